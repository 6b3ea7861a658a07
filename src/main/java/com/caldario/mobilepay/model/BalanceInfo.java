/*
 * A read-only holder for an account balance and a flag telling whether a password is set.
 */
package com.caldario.mobilepay.model;

public class BalanceInfo {
	private double balance;
	private boolean passwordSet;
	
	public double getBalance() {
		return balance;
	}

	public boolean isPasswordSet() {
		return passwordSet;
	}
}
