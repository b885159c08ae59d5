/*
 * Stores the Application instance in attachBaseContext, so get() already works before onCreate,
 * and calls the multidex install there. onCreate then registers ActivityTracker for lifecycle
 * events and passes the parsed default_config settings to RewardManager.init.
 */
package wd.sqe.app;

import android.app.Application;
import android.content.Context;

import com.galvafen.game.R;
import com.galvafen.game.bean.work.DefaultConfigBean;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.ads.ActivityTracker;
import app.ads.RewardManager;
import wd.sqe.util.JsonUtils;

/** The app's Application: it keeps itself for get() and sets the app up with its shipped settings. */
public class AppContext extends Application {
    public static AppContext instance;

    public static Application get() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        // This is called in attachBaseContext, so the install precedes everything onCreate loads.
        RewardManager.installMultiDex(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        RewardManager.init(this, readConfig());
    }

    public DefaultConfigBean readConfig() {
        try (InputStream in = getResources().openRawResource(R.raw.default_config)) {
            return JsonUtils.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), DefaultConfigBean.class);
        } catch (IOException e) {
            // A missing or unreadable config stops startup with an unchecked exception instead of
            // continuing with no settings.
            throw new IllegalStateException(e);
        }
    }
}
