package com.galvafen.game.bean.net_answer;

/** The server's answer; data is sealed with AesGcmCipher. */
public class ParamResponse {
    public String data;

    public String getData() {
        return data;
    }
}
