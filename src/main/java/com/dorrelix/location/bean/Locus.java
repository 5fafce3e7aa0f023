/*
 * Holds one located point of a device track as a plain bean. Gson fills it from JSON through the
 * @SerializedName keys, and LocusDao stores and reloads it through the seven-argument constructor
 * and the setters. The JSON key timestamp lands in the field stamp and loc_type lands in
 * locationType, so a field can be renamed without changing the wire format only while its
 * annotation keeps the old key.
 */
package com.dorrelix.location.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One point of a watch's track: position, time, address and how it was located (GPS, WIFI or
 * LBS).
 */
public class Locus {

    @SerializedName("id")
    @Expose
    private String id;
    private String device_id;
    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lon")
    @Expose
    private double lon;
    // 定位时间戳（秒）
    @SerializedName("timestamp")
    @Expose
    private double stamp;
    @SerializedName("address")
    @Expose
    private String address;
    // 定位方式 GPS/WIFI/LBS
    @SerializedName("loc_type")
    @Expose
    private String locationType;

    /**
     * Leaves the numbers at 0.0 and the strings null. Gson can use it to create the object before
     * it fills the fields.
     */
    public Locus() {
    }

    /**
     * The argument order matches the column order in which LocusDao.readEntity passes values, from
     * id first to locationType last.
     */
    public Locus(String id, String device_id, double lat, double lon, double stamp, String address, String locationType) {
        this.id = id;
        this.device_id = device_id;
        this.lat = lat;
        this.lon = lon;
        this.stamp = stamp;
        this.address = address;
        this.locationType = locationType;
    }

    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getDevice_id() {
        return this.device_id;
    }
    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
    public double getLat() {
        return this.lat;
    }
    public void setLat(double lat) {
        this.lat = lat;
    }
    public double getLon() {
        return this.lon;
    }
    public void setLon(double lon) {
        this.lon = lon;
    }
    public double getStamp() {
        return this.stamp;
    }
    public void setStamp(double stamp) {
        this.stamp = stamp;
    }
    public String getAddress() {
        return this.address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getLocationType() {
        return this.locationType;
    }
    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    @Override
    public String toString() {
        return "Locus{" +
                "id='" + id + '\'' +
                ", device_id='" + device_id + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", stamp=" + stamp +
                ", address='" + address + '\'' +
                ", locationType='" + locationType + '\'' +
                '}';
    }
}
