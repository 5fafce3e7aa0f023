/*
 * Models the country-code list response. On top of the BaseResponse fields it carries a list of
 * Country entries, each a name and an integer code. Every field is marked @Expose, so Gson still
 * reads it when the parser is set to skip fields without that annotation.
 */
package com.midezo.adddevice.activity.import_address;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 国家 / 地区区号列表 response
 */
public class CountryBean extends BaseResponse {
    /**
     * Gson leaves this null when the response has no such field, so callers see null rather than
     * an empty list.
     */
    @Expose
    private List<Country> countrys;

    public List<Country> getCountrys() {
        return countrys;
    }

    public void setCountrys(List<Country> countrys) {
        this.countrys = countrys;
    }

    public static class Country {
        /**
         * 国家 / 地区名
         */
        @Expose
        private String country;
        /**
         * 区号，如 86
         */
        @Expose
        private int country_code;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * Returns 0 when the code was absent from the JSON, since the field is a primitive int.
         */
        public int getCountry_code() {
            return country_code;
        }

        public void setCountry_code(int country_code) {
            this.country_code = country_code;
        }
    }
}
