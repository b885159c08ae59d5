/*
 * A standalone pair of event name and money, both strings. Unlike the request types, it does not
 * extend BaseRequest.
 */
package com.galvafen.game.bean.net_ask;

public class ZeusEvent {
    public String event;
    public String money;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
