// Stand-in for AMap search SDK's RegeocodeResult (com.amap.api:search; its searches need AMap's servers).
package com.amap.api.services.geocoder;

/**
 * A reverse-geocoding answer: the query and the address found.
 */
public class RegeocodeResult {
    private RegeocodeQuery query;
    private RegeocodeAddress address;

    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return query;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
