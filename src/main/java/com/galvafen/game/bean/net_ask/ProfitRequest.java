/*
 * A request carrying an arbitrary string-keyed map as its data field.
 */
package com.galvafen.game.bean.net_ask;

import java.util.Map;

public class ProfitRequest extends BaseRequest {
    public Map<String, Object> data;

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
