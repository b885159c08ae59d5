/*
 * A request that adds a free-form string-keyed map, extendParam, alongside the inherited m.
 */
package com.galvafen.game.bean.net_ask;

import java.util.Map;

public class TrackRequest extends BaseRequest {
    public Map<String, Object> extendParam;

    public void setExtendParam(Map<String, Object> extendParam) {
        this.extendParam = extendParam;
    }
}
