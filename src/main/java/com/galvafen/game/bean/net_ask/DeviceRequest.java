package com.galvafen.game.bean.net_ask;

import java.util.UUID;

/** Registers the device; its secret signs its time and id. */
public class DeviceRequest extends BaseRequest {
    public long requestTime = System.currentTimeMillis();
    public String requestId = UUID.randomUUID().toString();
    public String secret;

    public long getRequestTime() {
        return requestTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
