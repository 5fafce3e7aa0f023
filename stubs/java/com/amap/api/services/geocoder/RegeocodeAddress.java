// Stand-in for AMap search SDK's RegeocodeAddress (com.amap.api:search; its searches need AMap's servers).
package com.amap.api.services.geocoder;

/**
 * The address found for a point; the city is null when it is not known (the stand-in's
 * addresses name no city).
 */
public class RegeocodeAddress {
    private String formatAddress;
    private String city;

    public RegeocodeAddress(String formatAddress, String city) {
        this.formatAddress = formatAddress;
        this.city = city;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }
}
