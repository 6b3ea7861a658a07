/*
 * Neither class has setters, and getData may return null, so check it before reading remainDays.
 */
package com.caldario.xixinbase.bean;

/**
 * 权限查询的结果，data 为空时表示没有该权限的信息
 */
public class RightResult {
	private RightData data;

	public RightData getData() {
		return data;
	}

	public static class RightData {
		private int remainDays;

		public int getRemainDays() {
			return remainDays;
		}
	}
}
