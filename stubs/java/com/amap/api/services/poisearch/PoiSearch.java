// Stand-in for AMap search SDK's PoiSearch (com.amap.api:search; its searches need AMap's servers).
// The app only declares a field of this type and never searches.
package com.amap.api.services.poisearch;

/**
 * A POI search; nothing in the app starts one.
 */
public class PoiSearch {
}
