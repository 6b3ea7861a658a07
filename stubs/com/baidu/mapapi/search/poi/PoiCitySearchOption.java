package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the map SDK's PoiCitySearchOption (no registry serves the SDK): what to search for,
 * in which city, and which page of results.
 */
public class PoiCitySearchOption {

	String city;
	String keyword;
	int pageNum;

	public PoiCitySearchOption city(String city) {
		this.city = city;
		return this;
	}

	public PoiCitySearchOption keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}

	public PoiCitySearchOption pageNum(int pageNum) {
		this.pageNum = pageNum;
		return this;
	}
}
