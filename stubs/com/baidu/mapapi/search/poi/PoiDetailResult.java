package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the map SDK's PoiDetailResult (no registry serves the SDK): the details of one
 * place, which the app never asks for.
 */
public class PoiDetailResult {
}
