/*
 * Response model for one device's profile, switch settings, battery level and last known location,
 * filled from JSON by Gson and extending BaseResponse. Every field carries @Expose, which matters
 * only when the Gson instance excludes fields lacking that annotation. Scalar settings are plain
 * ints, while measurements such as weight, height and the coordinates stay strings exactly as
 * received. The nested LastLocationBean holds the location object, and both classes override
 * toString for readable logs.
 */
package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

public class DeviceMsgResponse extends BaseResponse {

    /**
     * 体重
     */
    @Expose
    private String weight;
    /**
     * Like every int field here, stays 0 when the response omits its key, so a missing value and a
     * real 0 look the same to callers.
     */
    @Expose
    private int opFlower;
    /**
     * 性别
     */
    @Expose
    private String sex;
    /**
     * 手表设备SIM卡号码
     */
    @Expose
    private String my_phone;
    /**
     * 拒接陌生来电开关
     */
    @Expose
    private int opRejectStrangeCall;
    /**
     * 手表电量
     */
    @Expose
    private int battery;
    /**
     * Stored and returned unchanged; no range is enforced, so any int from the response is
     * accepted.
     */
    @Expose
    private int opSettingVolume;
    /**
     * 头像地址
     */
    @Expose
    private String avator;
    /**
     * 最后定位信息
     */
    @Expose
    private LastLocationBean lastLocation;
    /**
     * 发送短信开关状态
     */
    @Expose
    private int opSosSms;
    /**
     * 欠压信息开关状态
     */
    @Expose
    private int opLowBat;
    /**
     * 设备对应的厂商类型
     */
    @Expose
    private int vendor;
    /**
     * 与监护人的关系
     */
    @Expose
    private String relationship;
    /**
     * 最大设备等级id
     */
    @Expose
    private int max_level;
    /**
     * 手表手机号码
     */
    @Expose
    private String phone;
    /**
     * 生日
     */
    @Expose
    private String birthday;
    /**
     * 设备号码
     */
    @Expose
    private String imei;
    /**
     * 身高
     */
    @Expose
    private String height;
    /**
     * 与监护人的关系图片对应的id
     */
    @Expose
    private int relationship_image_id;
    /**
     * 别名
     */
    @Expose
    private String name;
    /**
     * 当前设备等级id
     */
    @Expose
    private int curr_level;
    /**
     * Assigned only by Gson or setOpLocationMode; nothing in this class derives it from other
     * fields.
     */
    @Expose
    private int opLocationMode;

    /**
     * Returns the raw string from the response, or null if the key was absent; no unit or numeric
     * parsing is applied.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getOpFlower() {
        return opFlower;
    }

    public void setOpFlower(int opFlower) {
        this.opFlower = opFlower;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMy_phone() {
        return my_phone;
    }

    public void setMy_phone(String my_phone) {
        this.my_phone = my_phone;
    }

    public int getOpRejectStrangeCall() {
        return opRejectStrangeCall;
    }

    public void setOpRejectStrangeCall(int opRejectStrangeCall) {
        this.opRejectStrangeCall = opRejectStrangeCall;
    }

    /**
     * Battery comes back as an int with no clamping, so callers get 0 both for an empty battery
     * and for a response without the key.
     */
    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getOpSettingVolume() {
        return opSettingVolume;
    }

    public void setOpSettingVolume(int opSettingVolume) {
        this.opSettingVolume = opSettingVolume;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    /**
     * Returns null when the response has no lastLocation object, so callers must check before
     * reading coordinates.
     */
    public LastLocationBean getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(LastLocationBean lastLocation) {
        this.lastLocation = lastLocation;
    }

    public int getOpSosSms() {
        return opSosSms;
    }

    public void setOpSosSms(int opSosSms) {
        this.opSosSms = opSosSms;
    }

    public int getOpLowBat() {
        return opLowBat;
    }

    public void setOpLowBat(int opLowBat) {
        this.opLowBat = opLowBat;
    }

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    /**
     * Underscore-named accessors keep the JSON spelling of their fields, so these level ids are
     * returned exactly as the response gave them.
     */
    public int getMax_level() {
        return max_level;
    }

    public void setMax_level(int max_level) {
        this.max_level = max_level;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getRelationship_image_id() {
        return relationship_image_id;
    }

    public void setRelationship_image_id(int relationship_image_id) {
        this.relationship_image_id = relationship_image_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCurr_level() {
        return curr_level;
    }

    public void setCurr_level(int curr_level) {
        this.curr_level = curr_level;
    }

    public int getOpLocationMode() {
        return opLocationMode;
    }

    public void setOpLocationMode(int opLocationMode) {
        this.opLocationMode = opLocationMode;
    }

    /**
     * Builds a one-line dump: string fields are wrapped in single quotes and print null as the
     * text null, for example sex='null', while ints print bare.
     */
    @Override
    public String toString() {
        // A null lastLocation is replaced by two spaces instead of throwing, so a response without
        // a location still logs, with nothing after lastLocation= but those spaces before the next
        // field.
        return "DeviceMsgResponse{" +
                "weight='" + weight + '\'' +
                ", opFlower=" + opFlower +
                ", sex='" + sex + '\'' +
                ", my_phone='" + my_phone + '\'' +
                ", opRejectStrangeCall=" + opRejectStrangeCall +
                ", battery=" + battery +
                ", opSettingVolume=" + opSettingVolume +
                ", avator='" + avator + '\'' +
                ", lastLocation=" + (lastLocation == null ? "  " : lastLocation.toString()) +
                ", opSosSms=" + opSosSms +
                ", opLowBat=" + opLowBat +
                ", vendor=" + vendor +
                ", relationship='" + relationship + '\'' +
                ", max_level=" + max_level +
                ", phone='" + phone + '\'' +
                ", birthday='" + birthday + '\'' +
                ", imei='" + imei + '\'' +
                ", height='" + height + '\'' +
                ", relationship_image_id=" + relationship_image_id +
                ", name='" + name + '\'' +
                ", curr_level=" + curr_level +
                ", opLocationMode=" + opLocationMode +
                '}';
    }

    /**
     * Static nested class, so it needs no enclosing DeviceMsgResponse and Gson can build it
     * directly when parsing the lastLocation object.
     */
    public static class LastLocationBean {

        /**
         * 时间戳
         */
        @Expose
        private long timestamp;
        /**
         * 经度
         */
        @Expose
        private String lon;
        /**
         * Radius, like lon and lat, is kept as text; nothing in this class parses or validates it.
         */
        @Expose
        private String radius;
        /**
         * 地址
         */
        @Expose
        private String address;
        /**
         * 纬度
         */
        @Expose
        private String lat;
        /**
         * 定位类型
         */
        @Expose
        private String loc_type;
        /**
         * 位置id
         */
        @Expose
        private String id;

        /**
         * A primitive long, so a location without a timestamp key reads as 0 rather than null.
         */
        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getRadius() {
            return radius;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLoc_type() {
            return loc_type;
        }

        public void setLoc_type(String loc_type) {
            this.loc_type = loc_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        /**
         * Same quoting rule as the outer toString: each string appears as key='value', giving
         * id='null' when the id is absent.
         */
        @Override
        public String toString() {
            return "LastLocationBean{" +
                    "timestamp=" + timestamp +
                    ", lon='" + lon + '\'' +
                    ", radius='" + radius + '\'' +
                    ", address='" + address + '\'' +
                    ", lat='" + lat + '\'' +
                    ", loc_type='" + loc_type + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
