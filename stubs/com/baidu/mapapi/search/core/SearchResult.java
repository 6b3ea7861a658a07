package com.baidu.mapapi.search.core;

/**
 * Stand-in for the map SDK's SearchResult (no registry serves the SDK). The stand-in searches do
 * not fail, so every result says NO_ERROR.
 */
public class SearchResult {

	public enum ERRORNO {
		NO_ERROR
	}

	public ERRORNO error = ERRORNO.NO_ERROR;
}
