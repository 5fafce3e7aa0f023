package com.lk.baselibrary.bean;

/**
 * Posted after the user's phone number was bound, so the home screen updates its bind status.
 */
public class BindPhoneEvent {
}
