package com.caldario.libs.utils;

import android.graphics.Bitmap;

/**
 * Every callback is an empty no-op, so subclasses override only the ones they need. Overloads
 * differ only in their extra arguments: tag, error codes, sizes, counts or attached data. Nothing
 * here decides which callback fires.
 */
public abstract class DownloadAdapter {

	/**
	 * 提示消息
	 * 
	 * @param msg	消息
	 */
	public void onMessage(String msg) {
	}

	/**
	 * 提示消息，带入回调中附加数据
	 * 
	 * @param msg	消息
	 * @param data	附加数据
	 */
	public <T> void onMessageWithData(String msg, T data) {
	}
	
	/**
	 * 失败
	 * 
	 * @param tag 附加数据
	 */
	public void onFailure(Object tag, int errcode, String msg) {
	}
	
	/**
	 * 失败
	 * 
	 * @param tag       附加数据
	 * @param errcode   错误码
	 * @param filesize  下载大小
	 */
	public void onFailureWithSize(Object tag, int errcode, long filesize, String msg) {
	}
	
	/**
	 * 失败
	 * 
	 * @param tag		附加数据
	 * @param errcode	错误码
	 */
	public void onFailureWithCounts(Object tag, int errcode, int reqcounts, long succounts, String msg) {
	}

	/**
	 * 错误
	 * 
	 * @param code 错误码
	 * @param msg  错误信息
	 */
	public void onError(Object tag, int errcode, int code, String msg) {
	}

	/**
	 * 错误，带入回调中附加数据
	 * 
	 * @param errcode 错误码
	 * @param msg  错误信息
	 * @param data 附加数据
	 */
	public void onErrorWithData(Object tag, int errcode, String msg, Object data) {
	
	}
	
	/**
	 * 错误，带入回调中下载文件大小
	 * 
	 * @param errcode 错误码
	 * @param msg  错误信息
	 * @param data 附加数据
	 */
	public void onErrorWithSize(Object tag, int errcode,long size, String msg, Object data) {
	}
	
	/**
	 * 错误
	 * 
	 * @param tag	附加数据
	 * @param code	错误码
	 * @param msg	错误信息
	 */
	public void onErrorWithCode(Object tag, int errcode, int code, String msg, Object data) {
	}
	
	/**
	 * 错误
	 * 
	 * @param tag      附加数据
	 * @param errcode  错误码
	 * @param code     错误码
	 * @param msg      错误信息
	 */
	public void onErrorFull(Object tag, int errcode,int code, long size, String msg, Object data) {
	}

	/**
	 * xml 错误
	 * 
	 * @param handler	xml 处理器
	 * @param code		错误码
	 * @param msg		错误信息
	 */
	public void onXmlError(ResponseXmlHandler handler, int code, String msg) {
	}

	/**
	 * xml 错误，带入回调中附加数据
	 * 
	 * @param handler	xml 处理器
	 * @param code		错误码
	 * @param msg		错误信息
	 * @param data		附加数据
	 */
	public void onXmlErrorWithData(ResponseXmlHandler handler, int code, String msg, Object data) {
	}

	/**
	 * 位图操作
	 * 
	 * @param bitmap 位图
	 */
	public void onBitmap(Bitmap bitmap) {
	}

	/**
	 * 位图操作，带入回调中附加数据
	 * 
	 * @param bitmap 位图
	 * @param data	 附加数据
	 */
	public void onBitmapWithData(Bitmap bitmap, Object data) {
	}

	/**
	 * 获取状态码
	 */
	public void onCode(int code) {
	}

	/**
	 * 获取状态码，带入回调中附加数据
	 * 
	 * @param code	状态码
	 * @param data	附加数据
	 */
	public void onCodeWithData(int code, Object data) {
	}
}
