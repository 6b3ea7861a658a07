/*
 * Serializable type carrying no fields of its own, only its serialization version id.
 */
package com.caldario.xixinbase.modules.person.bean;

import java.io.Serializable;

/**
 * 个人空间容量，按用户缓存在 "SPACE_SIZE" + userId 之下
 */
public class SpaceInfoSize implements Serializable {
	private static final long serialVersionUID = 1957390416628803351L;
}
