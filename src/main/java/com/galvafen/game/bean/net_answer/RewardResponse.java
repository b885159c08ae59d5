/*
 * A JSON-mapped reply in which both the account balance and the reward arrive as strings.
 */
package com.galvafen.game.bean.net_answer;

public class RewardResponse {
    public String accountDollar;
    public String rewardDollar;

    public String getAccountDollar() {
        return accountDollar;
    }

    public String getRewardDollar() {
        return rewardDollar;
    }
}
