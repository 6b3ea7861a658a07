/*
 * Serializable bean describing one service address by its parts: name, full url, host, domain,
 * port, path, version, access token, remark and level. ConfigProvider.getConfig returns one. The
 * class only stores what the setters give it and derives nothing, so url and the separate parts
 * are never checked against each other.
 */
package com.caldario.libs.utils;

import java.io.Serializable;

/**
 * 服务地址配置
 */
public class UrlConfig implements Serializable {

	/** URL名称 */
	private String name;

	/** URL字串 */
	private String url;

	/** URL主机 */
	private String host;

	/** URL域名 */
	private String domain;

	/** URL端口 */
	private String port;

	/** URL发布路径 */
	private String path;

	/** URL版本 */
	private String version;

	/** URL访问令牌 */
	private String token;

	/** URL备注 */
	private String remark;

	/** URL级别 */
	private int level;

	/**
	 * 获取URL名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置URL名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取URL字串
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 设置URL字串
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 获取URL主机
	 */
	public String getHost() {
		return host;
	}

	/**
	 * 设置URL主机
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * 获取URL域名
	 */
	public String getDomain() {
		return domain;
	}

	/**
	 * 设置URL域名
	 */
	public void setDomain(String domain) {
		this.domain = domain;
	}

	/**
	 * 获取URL端口
	 */
	public String getPort() {
		// The port is held as text and is null until set; callers needing a number must parse it.
		return port;
	}

	/**
	 * 设置URL端口
	 */
	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * 获取URL路径
	 */
	public String getPath() {
		return path;
	}

	/**
	 * 设置URL的路径
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * 获取URL版本
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * 设置URL版本
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * 获取URL访问令牌
	 */
	public String getToken() {
		return token;
	}

	/**
	 * 设置URL访问令牌
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * 获取URL级别
	 */
	public int getLevel() {
		// The only numeric field, so it reads 0 rather than null before setLevel is called.
		return level;
	}

	/**
	 * 设置URL级别
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * 获取 备注
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 设置备注
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
