package com.example.innovate.wisdomschool.event.eventbus;

/**
 * Explain : 黏性观察者事件
 */
public class EventBusStickyMessage{
}
