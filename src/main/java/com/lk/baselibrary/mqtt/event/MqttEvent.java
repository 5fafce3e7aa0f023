/*
 * Holds the fields of one pushed JSON message; which fields are filled depends on type. Fields
 * absent from a message keep Java defaults: null for strings and 0 for numbers. The class has only
 * getters and no setters or constructor arguments, so values can be set only by reflection, as a
 * JSON parser does.
 */
package com.lk.baselibrary.mqtt.event;

/**
 * MQTT 推送的公共格式, parsed from every pushed JSON. "type" says what happened:
 * chatGroupRemove (device_name, account_name, imei), chatGroupDisband (name, imei, operator),
 * deviceNowLocation (imei, lat, lon, radius, loc_type, address), chatGroupMessage and
 * accountMessage (their own classes), resetMessage. Also posted on EventBus.
 */
public class MqttEvent {
    private String type;
    private String imei;
    private String name;
    private String device_name;
    private String account_name;
    /**
     * Primitive int, so a push without badge reads as 0.
     */
    private int badge;
    private String operator;
    private String groupid;
    private String avator;
    private String memberid;
    private String phone;
    /**
     * lat and lon are primitive doubles, so a push without them reads as 0.0 and looks the same as
     * a real zero coordinate.
     */
    private double lat;
    private double lon;
    private int radius;
    private String loc_type;
    private String address;

    public String getType() {
        return type;
    }

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getAccount_name() {
        return account_name;
    }

    public int getBadge() {
        return badge;
    }

    public String getOperator() {
        return operator;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getAvator() {
        return avator;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getPhone() {
        return phone;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getRadius() {
        return radius;
    }

    public String getLoc_type() {
        return loc_type;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        // Prints every field except avator, for logging.
        return "MqttEvent{type=" + type + ", imei=" + imei + ", name=" + name
                + ", device_name=" + device_name + ", account_name=" + account_name
                + ", badge=" + badge + ", operator=" + operator + ", groupid=" + groupid
                + ", memberid=" + memberid + ", phone=" + phone + ", lat=" + lat + ", lon=" + lon
                + ", radius=" + radius + ", loc_type=" + loc_type + ", address=" + address + "}";
    }
}
