/*
 * A command posted as an event: cmdType names it, and the CMD_ constants are the names defined
 * here.
 */
package com.i.jianzhao.base.event;

public class CommandEvent {
    public static final String CMD_SHOW_MESSAGE_VIEW = "CMD_SHOW_MESSAGE_VIEW";
    public static final String CMD_HIDDEN_MESSAGE_VIEW = "CMD_HIDDEN_MESSAGE_VIEW";

    private String cmdType;

    public CommandEvent(String cmdType) {
        this.cmdType = cmdType;
    }

    public String getCmdType() {
        return cmdType;
    }
}
