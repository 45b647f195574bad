// Stand-in for the Xiaomi push SDK's command result (com.xiaomi.mipush.sdk.MiPushCommandMessage), which
// no registry serves: the outcome of a command such as setting an alias.
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
    private final String command;
    private final long resultCode;

    MiPushCommandMessage(String command, long resultCode) {
        this.command = command;
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return "command=" + command + ", resultCode=" + resultCode;
    }
}
