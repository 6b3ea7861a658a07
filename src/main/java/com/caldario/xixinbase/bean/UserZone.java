/*
 * Serializable type with no fields beyond its serialVersionUID.
 */
package com.caldario.xixinbase.bean;

import java.io.Serializable;

/**
 * 用户空间
 */
public class UserZone implements Serializable {
	private static final long serialVersionUID = -8790349626703811460L;
}
