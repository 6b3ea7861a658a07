/*
 * A serializable bean that carries the details of one order. Each field has a plain getter and
 * setter that store the value as given, with no validation or defaults.
 */
package com.caldario.mobilepay.model;

import com.caldario.libs.utils.UrlConfig;

import java.io.Serializable;

public class OrderInfo implements Serializable {
	private String orderNo;
	private long createTime;
	private String productName;
	private String productDesc;
	private double amount;
	private int quantity;
	private String merchantName;
	/**
	 * The class implements Serializable, so the UrlConfig held here must itself be serializable
	 * when an instance is written out, or serialization throws.
	 */
	private UrlConfig payResult;
	private String remark;
	
	
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public UrlConfig getPayResult() {
		return payResult;
	}

	public void setPayResult(UrlConfig payResult) {
		this.payResult = payResult;
	}
	
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
