package com.galvafen.game.bean.net_ask;

/** A request to the game's server; m names the server's method. */
public class BaseRequest {
    public String m;

    public void setM(String m) {
        this.m = m;
    }
}
