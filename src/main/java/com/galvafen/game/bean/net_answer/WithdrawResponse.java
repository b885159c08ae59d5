/*
 * The data nests below the balance: each Amount carries one RuleGroup, and each RuleGroup holds a
 * list of Rule entries. A Rule pairs a required count with a current progress count. The field
 * names with underscores are kept exactly as they stand, because the mapper fills fields by the
 * names given here.
 */
package com.galvafen.game.bean.net_answer;

import java.util.List;

/** The withdraw page: the account's balance and the gears (amounts) with their rules. */
public class WithdrawResponse {
    public String accountDollar;
    public String account;
    public List<Amount> amounts;

    public String getAccountDollar() {
        return accountDollar;
    }

    public String getAccount() {
        return account;
    }

    public List<Amount> getAmounts() {
        return amounts;
    }

    public static class Amount {
        /**
         * The amount is kept as the server's text; GearAdapter displays it without parsing.
         */
        public String amount;
        public RuleGroup ruleGroup;

        public String getAmount() {
            return amount;
        }

        public RuleGroup getRuleGroup() {
            return ruleGroup;
        }
    }

    public static class RuleGroup {
        public String btn_toast;
        public String group_title;
        /**
         * This may be null when the reply omits it, so read it through getRules with a null check.
         */
        public List<Rule> rules;

        public String getBtn_toast() {
            return btn_toast;
        }

        public String getGroup_title() {
            return group_title;
        }

        public List<Rule> getRules() {
            return rules;
        }
    }

    public static class Rule {
        public String rule_title;
        public String rule_content;
        /**
         * Both counts are plain ints; the code here never compares them with each other.
         */
        public int rule_require;
        public int rule_progress;

        public String getRule_title() {
            return rule_title;
        }

        public String getRule_content() {
            return rule_content;
        }

        public int getRule_require() {
            return rule_require;
        }

        public int getRule_progress() {
            return rule_progress;
        }
    }
}
