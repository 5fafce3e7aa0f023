/*
 * Mutable key-value pair for one row of the no-disturb editing list; both strings are set by the
 * constructor, may be replaced through the setters, and neither is checked for null.
 */
package com.midezo.deviceinfo.activity.edit_no_disturb;

/**
 * 编辑免打扰时的一行：名称与取值
 */
public class EditNoDisturbBean {
    private String key;
    private String value;

    public EditNoDisturbBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
