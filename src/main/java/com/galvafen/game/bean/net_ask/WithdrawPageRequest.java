/*
 * A request that adds one string field, type, to the inherited m.
 */
package com.galvafen.game.bean.net_ask;

public class WithdrawPageRequest extends BaseRequest {
    public String type;

    public void setType(String type) {
        this.type = type;
    }
}
