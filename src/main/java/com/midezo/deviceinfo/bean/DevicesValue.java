/*
 * Gson model for one watch's child profile plus its battery state. Every value is a String,
 * including numeric ones such as height, weight, battery and the level counts. Callers must
 * therefore parse them and handle null or non-numeric text.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 一台手表的宝贝资料；修改宝贝资料的 response 也是它
 */
public class DevicesValue extends BaseResponse {
    /**
     * The only field with no note.
     */
    @Expose
    private String imei;
    /**
     * 宝贝名字
     */
    @Expose
    private String name;
    /**
     * 性别：boy / girl
     */
    @Expose
    private String sex;
    /**
     * 生日 yyyy-MM-dd
     */
    @Expose
    private String birthday;
    /**
     * 身高（cm）
     */
    @Expose
    private String height;
    /**
     * 体重（kg）
     */
    @Expose
    private String weight;
    /**
     * 手表号码
     */
    @Expose
    private String phone;
    /**
     * 本机号码
     */
    @Expose
    private String my_phone;
    /**
     * 与宝贝的关系
     */
    @Expose
    private String relationship;
    /**
     * 关系头像编号（1-9）
     */
    @Expose
    private String relationship_image;
    /**
     * 头像地址
     */
    @Expose
    private String avator;

    /**
     * 电量百分比
     */
    @Expose
    private String battery;
    /**
     * 当前电量格数
     */
    @Expose
    private String curr_level;
    /**
     * 电量总格数，0 表示只按百分比显示
     */
    @Expose
    private String max_level;
    /**
     * Null when the JSON has no imei key.
     */
    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Returned unparsed, so text that does not follow yyyy-MM-dd passes through unchanged.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * The value is text, such as "120", and is neither parsed nor range-checked here.
     */
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMy_phone() {
        return my_phone;
    }

    public void setMy_phone(String my_phone) {
        this.my_phone = my_phone;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    /**
     * Returned as text; nothing here enforces the 1–9 range noted on the field.
     */
    public String getRelationship_image() {
        return relationship_image;
    }

    public void setRelationship_image(String relationship_image) {
        this.relationship_image = relationship_image;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    /**
     * A percentage as text, such as "80". It is not parsed or bounded, so a caller must handle
     * null or "abc".
     */
    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    /**
     * Read together with max_level: curr "3" of max "5" is three of five bars.
     */
    public String getCurr_level() {
        return curr_level;
    }

    public void setCurr_level(String curr_level) {
        this.curr_level = curr_level;
    }

    /**
     * Per the field note, "0" means show only the percentage; a null value is neither case, and
     * the caller decides.
     */
    public String getMax_level() {
        return max_level;
    }

    public void setMax_level(String max_level) {
        this.max_level = max_level;
    }
}
