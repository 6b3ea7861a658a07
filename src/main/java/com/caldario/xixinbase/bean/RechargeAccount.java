/*
 * A serializable class with no fields; only its serialVersionUID is declared.
 */
package com.caldario.xixinbase.bean;

import java.io.Serializable;

/**
 * 充值结果中的一个帐号
 */
public class RechargeAccount implements Serializable {
	private static final long serialVersionUID = -5406126830412187532L;
}
