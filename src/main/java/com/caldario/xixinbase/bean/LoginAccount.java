/*
 * A plain holder for one remembered account, with a getter and a setter for account, pwd and
 * header and no other logic.
 */
package com.caldario.xixinbase.bean;

/**
 * 登录过的帐号，一行 login_account_table
 */
public class LoginAccount {
	private String account;
	private String pwd;
	private String header;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}
}
