/*
 * Holds the watch's last fix as a nested Location read from the location key. lat, lon and
 * timestamp are primitive doubles, so a missing key reads as 0.0, not null. That is why a null
 * location or a null id is the only sign that there is no fix.
 */
package com.dorrelix.location.retrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 手表最后一次定位；手表从未定位时 location 为空或其 id 为空
 */
public class LastLocationResponse extends BaseResponse {
    @Expose
    private Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Static nested class, so Gson can create it without an outer LastLocationResponse instance.
     */
    public static class Location {
        @Expose
        private String id;
        @Expose
        private double lat;
        @Expose
        private double lon;
        /**
         * 定位时间戳（秒）
         */
        @Expose
        private double timestamp;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        /**
         * Seconds, as a double. For a millisecond time multiply by 1000, so 1.5E9 becomes 1.5E12
         * ms.
         */
        public double getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(double timestamp) {
            this.timestamp = timestamp;
        }
    }
}
