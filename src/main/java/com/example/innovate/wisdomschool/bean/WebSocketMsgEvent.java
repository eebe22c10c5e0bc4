/*
 * Single shared event object: getEventInstance creates it on first call and returns it afterwards,
 * so each setMsg overwrites the one msg that every holder sees.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * webSocket 通知其他监听
 */

public class WebSocketMsgEvent {
    private static WebSocketMsgEvent msgEvent;
    private String msg;

    public static WebSocketMsgEvent getEventInstance() {
        if (msgEvent == null) {
            msgEvent = new WebSocketMsgEvent();
        }
        return msgEvent;
    }
    private WebSocketMsgEvent(){}
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
