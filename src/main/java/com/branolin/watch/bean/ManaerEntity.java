package com.branolin.watch.bean;

/**
 * One watch-management entry: a drawable resource id and a name.
 */
public class ManaerEntity {
    /**
     * A drawable resource id, not a bitmap.
     */
    private int managerIcon;
    private String managerName;

    public ManaerEntity() {
    }

    public ManaerEntity(int managerIcon, String managerName) {
        this.managerIcon = managerIcon;
        this.managerName = managerName;
    }

    public int getManagerIcon() {
        return managerIcon;
    }

    public void setManagerIcon(int managerIcon) {
        this.managerIcon = managerIcon;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }
}
