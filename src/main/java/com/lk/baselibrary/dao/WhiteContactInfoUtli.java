/*
 * Adds a delete-mode select flag, false by default, to a WhiteContactInfo list row.
 */
package com.lk.baselibrary.dao;

/**
 * 通讯录列表项：白名单联系人加上列表中的选中状态，只用于显示，不入库
 */
public class WhiteContactInfoUtli extends WhiteContactInfo {

    //删除模式下是否选中
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
