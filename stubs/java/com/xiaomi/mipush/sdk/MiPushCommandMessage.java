// Stand-in for the Xiaomi push SDK's MiPushCommandMessage (com.xiaomi.mipush.sdk): the result of a
// command (register, set-alias...).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String command;
    private final ArrayList<String> commandArguments;
    private final long resultCode;
    private final String reason;

    MiPushCommandMessage(String command, List<String> commandArguments, long resultCode, String reason) {
        this.command = command;
        this.commandArguments = new ArrayList<String>(commandArguments);
        this.resultCode = resultCode;
        this.reason = reason;
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    /** 0 on success. */
    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }
}
