// Stand-in for AMap search SDK's InputtipsQuery (com.amap.api:search; its searches need AMap's servers).
package com.amap.api.services.help;

/**
 * What to give tips for: a keyword, a city ("" for the whole country) and POI type codes.
 */
public class InputtipsQuery {
    private final String keyword;
    private final String city;
    private String type;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
