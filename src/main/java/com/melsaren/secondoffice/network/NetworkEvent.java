/*
 * Holds a connected flag and a display message, both settable after construction; the connectivity
 * receiver posts instances of it on the EventBus default bus.
 */
package com.melsaren.secondoffice.network;

public class NetworkEvent {
    private boolean isConnected;
    private String message;

    public NetworkEvent(boolean isConnected, String message) {
        this.isConnected = isConnected;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
