package com.lk.baselibrary.dao;

/**
 * 通讯录列表项：白名单联系人加上列表中的选中状态，只用于显示，不入库
 */
public class WhiteContactInfoUtli {

    //自增id
    private long long_id;
    //设备imei
    private String imei;
    //联系人id
    private String id;
    //名称
    private String name;
    //手机号
    private String phone;
    //类型
    private int type;
    //头像
    private String avator;
    //亲属类型
    private String relationship_image_id;
    //识别方式
    private String identity;
    //账号id	openid
    private String openid;
    //最后修改时间戳
    private double time;
    //删除模式下是否选中
    private boolean select;

    public long getLong_id() {
        return long_id;
    }

    public void setLong_id(long long_id) {
        this.long_id = long_id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getRelationship_image_id() {
        return relationship_image_id;
    }

    public void setRelationship_image_id(String relationship_image_id) {
        this.relationship_image_id = relationship_image_id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
