/*
 * Wraps an EventType and an optional payload into an Event and posts it on the default EventBus,
 * where any registered subscriber that takes an Event receives it.
 */
package com.branolin.watch.utils;

import org.greenrobot.eventbus.EventBus;

public class Event {
    public EventType eventType;
    public Object data;

    public Event(EventType eventType,Object data){
        this.eventType = eventType;
        this.data = data;
    }

    public static void post(Event.EventType eventType){
        // The payload is null for events that carry only a type.
        post(eventType, null);
    }

    public static void post(Event.EventType eventType,Object data){
        Event event = new Event(eventType,data);
        EventBus.getDefault().post(event);
    }

    /**
     * 消息类型
     */
    public enum EventType{
        ChooseMoreFragment,
        onBackPressed,
        ChatNumber,
        checkDeviceCount,
        end,
    }
}
