/*
 * Plain data holder for one WATCHINFO row: a nullable auto-increment Long id, the device IMEI and
 * a name. watchinfoDao fills it through the three-argument constructor or the setters.
 */
package com.lk.baselibrary.dao;

/**
 * 手表信息表
 */
public class watchinfo {
    //自增id
    private Long id;
    //设备imei
    private String imei;
    //名称
    private String name;

    public watchinfo() {
    }

    public watchinfo(Long id, String imei, String name) {
        this.id = id;
        this.imei = imei;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
}
