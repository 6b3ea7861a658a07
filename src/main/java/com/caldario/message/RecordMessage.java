/*
 * A message of type 6 describing a record: start and end positions, index and count within a local
 * resource, a title, a local file path and a URL, all exposed through getters.
 */
package com.caldario.message;

public class RecordMessage extends BaseMessage {
	/**
	 * 记录开始的位置
	 */
	private long startTime;
	/**
	 * 记录结束的位置
	 */
	private long endTime;
	/**
	 * 记录其所属资源本地位置
	 */
	private int index;
	/**
	 * 记录其所属资源本地数量
	 */
	private int count;

	/**
	 * 消息的标题
	 */
	private String title;
	/**
	 * 文件存放本地路径
	 */
	private String path;
	private String url;

	@Override
	public int getType() {
		return 6;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public int getIndex() {
		return index;
	}

	public int getCount() {
		return count;
	}

	public String getTitle() {
		return title;
	}

	public String getPath() {
		return path;
	}

	public String getUrl() {
		return url;
	}

}
