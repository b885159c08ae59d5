/*
 * A JSON-mapped configuration reply wrapping one Conf object, which holds an audit flag and an
 * integer merge count.
 */
package com.galvafen.game.bean.net_answer;

/** The answer to the config request. */
public class LoadResponse {
    public Conf conf;

    public Conf getConf() {
        return conf;
    }

    public static class Conf {
        public boolean audit;
        public int mergeNum;

        public boolean isAudit() {
            return audit;
        }

        public int getMergeNum() {
            return mergeNum;
        }
    }
}
