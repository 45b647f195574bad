/*
 * Event with no fields; its type alone signals that the state it names has been reached.
 */
package com.i.jianzhao.base.event;

/**
 * 职位申请完成事件
 */
public class JobAppliedEvent {

    public JobAppliedEvent()
    {

    }

}
