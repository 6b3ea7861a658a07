package com.caldario.xixinbase.bean;

/**
 * 省市区，一行城市库：type 为级别，refrence 为上一级的 zoneNum
 */
public class City {
	private int id;
	private int type;
	/**
	 * The spelling refrence is carried into getRefrence and setRefrence, so all three names must
	 * change together.
	 */
	private int refrence;
	private int zoneNum;
	private String zoneStr;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getRefrence() {
		return refrence;
	}

	public void setRefrence(int refrence) {
		this.refrence = refrence;
	}

	public int getZoneNum() {
		return zoneNum;
	}

	public void setZoneNum(int zoneNum) {
		this.zoneNum = zoneNum;
	}

	public String getZoneStr() {
		return zoneStr;
	}

	public void setZoneStr(String zoneStr) {
		this.zoneStr = zoneStr;
	}
}
