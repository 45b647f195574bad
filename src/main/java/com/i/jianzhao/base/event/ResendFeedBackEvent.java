/*
 * Empty event class whose type alone carries the signal.
 */
package com.i.jianzhao.base.event;

public class ResendFeedBackEvent {

}
