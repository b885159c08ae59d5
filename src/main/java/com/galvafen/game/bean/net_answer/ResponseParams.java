/*
 * One key/value string pair from the rules list in DataResponse.
 */
package com.galvafen.game.bean.net_answer;

public class ResponseParams {
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
