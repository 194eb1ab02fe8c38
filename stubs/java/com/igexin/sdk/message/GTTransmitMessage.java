/* Stand-in for the push service SDK, which no registry serves: a message handed to the registered GTIntentService (an Intent whose "payload" extra holds the bytes) reaches its onReceiveMessageData. */
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
