/*
 * A plain JSON-mapped holder for the user's id, the registration time, and a nested list of
 * key/value parameters under rules.
 */
package com.galvafen.game.bean.net_answer;

import java.util.List;

/** The answer to the device request. */
public class DataResponse {
    public String userId;
    public long registerTime;
    public Rules rules;

    public String getUserId() {
        return userId;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public Rules getRules() {
        return rules;
    }

    public static class Rules {
        /**
         * This is null when the JSON omits it; every getter returns its field exactly as parsed.
         */
        public List<ResponseParams> responseParams;

        public List<ResponseParams> getResponseParams() {
            return responseParams;
        }
    }
}
