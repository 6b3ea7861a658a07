/*
 * Serializable type with no fields beyond its serialization version id.
 */
package com.caldario.xixinbase.modules.person.bean;

import java.io.Serializable;

/**
 * 班级点评下的一条回复
 */
public class ClassReplys implements Serializable {
	private static final long serialVersionUID = 6180275934902713358L;
}
