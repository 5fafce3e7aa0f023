// Stand-in for AMap search SDK's GeocodeResult (com.amap.api:search; its searches need AMap's servers).
package com.amap.api.services.geocoder;

/**
 * A geocoding (address to point) answer; the app never asks for one, so none is made.
 */
public class GeocodeResult {
}
