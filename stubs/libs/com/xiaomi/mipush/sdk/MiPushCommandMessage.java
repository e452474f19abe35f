// Stand-in for the Xiaomi push SDK: the result of a command such as "register".
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    private String command;
    private long resultCode;
    private final ArrayList<String> commandArguments = new ArrayList<>();

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setResultCode(long resultCode) {
        this.resultCode = resultCode;
    }

    public void setCommandArguments(List<String> commandArguments) {
        // Adds to the list where the SDK replaces it, so a second call keeps the first list's
        // items, and a null list throws here.
        this.commandArguments.addAll(commandArguments);
    }
}
