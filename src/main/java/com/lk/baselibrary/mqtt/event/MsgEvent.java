package com.lk.baselibrary.mqtt.event;

/**
 * 账号消息 (inside an "accountMessage" push), posted on EventBus. type is one of
 * applicationRrecord, applicationOvertime, checkedResults, identityTransfered, LoginOffLine,
 * systemUpdate, lowBattery, rail, sos, sms, photograph, CostFlow, Recall, unbind.
 * showDialog is set by MqttEventbus, not by the server.
 */
public class MsgEvent {
    private String type;
    private String imei;
    private String name;
    private String action;
    private String phone;
    private String content;
    private int battery;
    private String railName;
    private boolean showDialog;

    public String getType() {
        return type;
    }

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public int getBattery() {
        return battery;
    }

    public String getRailName() {
        return railName;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public String toString() {
        return "MsgEvent{type=" + type + ", imei=" + imei + ", name=" + name + ", action=" + action
                + ", phone=" + phone + ", content=" + content + ", battery=" + battery
                + ", railName=" + railName + ", showDialog=" + showDialog + "}";
    }
}
