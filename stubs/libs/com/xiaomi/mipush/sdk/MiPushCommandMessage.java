// Stand-in for the Xiaomi push SDK: the result of a command such as "register".
package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage {
    private String command;
    private long resultCode;
    private final List<String> commandArguments = new ArrayList<>();

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}
