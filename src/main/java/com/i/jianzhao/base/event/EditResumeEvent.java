/*
 * Event that carries one message string, set in the constructor and read through getMsg; it has no
 * setter.
 */
package com.i.jianzhao.base.event;

public class EditResumeEvent {
        private String mMsg;
        public EditResumeEvent(String msg) {
            mMsg = msg;
        }
        public String getMsg() {
            return mMsg;
        }
}
