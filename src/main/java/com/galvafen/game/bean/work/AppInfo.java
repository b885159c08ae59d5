/*
 * Holds one adjustment flag, reachable both as a public field and through its accessors.
 */
package com.galvafen.game.bean.work;

public class AppInfo {

    public boolean enAdjust;

    public boolean isEnAdjust() {
        return enAdjust;
    }

    public void setEnAdjust(boolean enAdjust) {
        this.enAdjust = enAdjust;
    }
}
