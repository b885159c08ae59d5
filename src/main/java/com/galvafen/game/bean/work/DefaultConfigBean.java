/*
 * A plain settings holder that AppContext.readConfig maps from JSON and passes to
 * RewardManager.init. appVersionCode is an int, debug is a boolean, and all other fields are
 * strings.
 */
package com.galvafen.game.bean.work;

/** The app's settings, read at start from res/raw/default_config.json. */
public class DefaultConfigBean {
    public String channel;
    public String appCode;
    public int appVersionCode;
    public String appVersionName;
    public String appName;
    public boolean debug;

    public String getChannel() {
        return channel;
    }

    public String getAppCode() {
        return appCode;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isDebug() {
        return debug;
    }
}
