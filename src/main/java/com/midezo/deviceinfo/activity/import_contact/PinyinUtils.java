package com.midezo.deviceinfo.activity.import_contact;

/**
 * 汉字转拼音首字母；the address picker's converter, shared.
 */
public class PinyinUtils extends com.midezo.adddevice.activity.import_address.PinyinUtils {
}
