/*
 * Records a device's last known position as latitude and longitude in doubles, an address string
 * and a timestamp, tied to the device by imei. It has no Gson or Parcel support, only accessors.
 */
package com.lk.baselibrary.dao;

/**
 * 设备最后位置表
 */
public class DeviceLocation {
    //设备imei
    private String imei;
    //纬度
    private double lat;
    //经度
    private double lon;
    //地址
    private String address;
    //定位时间戳
    private long timestamp;

    public DeviceLocation() {
    }

    /**
     * Latitude comes before longitude and both are doubles, so passing them swapped still
     * compiles.
     */
    public DeviceLocation(String imei, double lat, double lon, String address, long timestamp) {
        this.imei = imei;
        this.lat = lat;
        this.lon = lon;
        this.address = address;
        this.timestamp = timestamp;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The long timestamp is stored as given; its unit is whatever the code that fills it uses.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
