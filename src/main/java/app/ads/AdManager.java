package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import wd.sqe.util.Logger2;

/**
 * The game's ads. No ad network is built into this app (none is rebuilt here), so no ad ever
 * loads: a show answers that no ad was shown, and the game is told that the video failed.
 */
public class AdManager {
    public static final AdManager instance = new AdManager();
    public static final long RETRY_MILLIS = 30000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Context context;
    public String appId;
    public String appKey;

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void init(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
        fetchBaseInfo();
    }

    /** Loads the ads; with no ad network nothing loads, and a load is tried again later. */
    public void fetchBaseInfo() {
        Logger2.log("no ad network: no ad loaded for " + appKey);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::fetchBaseInfo, RETRY_MILLIS);
    }

    /** No interstitial is ever loaded: it answers false, and loads one now if asked. */
    public boolean showInterstitial(boolean loadIfMissing) {
        if (loadIfMissing) {
            fetchBaseInfo();
        }
        return false;
    }

    public void showRewardedVideo() {
        RewardManager.reportFailure();
        fetchBaseInfo();
    }

    public void cancelPendingMessages() {
        handler.removeCallbacksAndMessages(null);
    }
}
