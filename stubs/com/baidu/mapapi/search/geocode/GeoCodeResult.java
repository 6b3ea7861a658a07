package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the map SDK's GeoCodeResult (no registry serves the SDK): the answer to an address
 * search, which the app never asks for.
 */
public class GeoCodeResult extends SearchResult {
}
