/* Stand-in for the push service SDK, which no registry serves: a message handed to the registered GTIntentService (an Intent whose "payload" extra holds the bytes) reaches its onReceiveMessageData. */
package com.igexin.sdk.message;

public class GTCmdMessage {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
