/*
 * Event that carries one message string; the three public constants are the message values defined
 * here, and each string equals its own constant name.
 */
package com.i.jianzhao.base.event;

public class FinishEvent {
    public static final String EVENT_FINISHED_ALL = "EVENT_FINISHED_ALL";
    public static final String EVENT_FINISHED_ALL_BUT_MAIN = "EVENT_FINISHED_ALL_BUT_MAIN";

    public static final String EVENT_FINISHED_AUTHOR = "EVENT_FINISHED_AUTHOR";
    private String mMsg;

    public FinishEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
