package com.midezo.adddevice.activity.import_address;

/**
 * One row of the letter-sorted list: a name, its number (here the country code), the section
 * letter and whether the row is ticked.
 */
public class ContactModel {
    private String name;
    private String phone;
    /**
     * 首字母（A-Z 或 #）
     */
    private String letters;
    private boolean choose;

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

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
