package com.lk.baselibrary.bean;

/**
 * Posted when a watch group was disbanded while MainActivity is showing, so it reloads its devices.
 */
public class ChangeChatGroupDisbandEvent {
}
