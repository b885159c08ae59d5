/*
 * A JSON-mapped reply carrying isNew and showAdv as ints, a reward amount as a double, and untyped
 * extra data.
 */
package com.galvafen.game.bean.net_answer;

public class ProfitResponse {
    public int isNew;
    public double rewardDollar;
    public Object extData;
    public int showAdv;

    public int getIsNew() {
        return isNew;
    }

    public double getRewardDollar() {
        return rewardDollar;
    }

    public Object getExtData() {
        return extData;
    }

    public int getShowAdv() {
        return showAdv;
    }
}
