/*
 * Configures and starts the Adjust attribution SDK and forwards lifecycle and attribution events
 * to it. init builds an AdjustConfig from decoded token and environment strings plus the
 * NumericConstants app secret, and registers this object both as attribution listener and as
 * lifecycle callbacks. It then reports a tracking event and sets a preference flag. Once
 * registered, resumed and paused activities drive Adjust.onResume and Adjust.onPause, and
 * attribution changes go to RewardManager.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import app.config.NumericConstants;
import wd.sqe.strings.StringDecoder;
import wd.sqe.util.PrefsStore;

public class AdjustInitializer implements Application.ActivityLifecycleCallbacks, OnAttributionChangedListener {

    /**
     * volatile together with the double-checked lock in getInstance means threads share one fully
     * built instance.
     */
    public static volatile AdjustInitializer instance;

    public static AdjustInitializer getInstance() {
        if (instance == null) {
            synchronized (AdjustInitializer.class) {
                if (instance == null) {
                    instance = new AdjustInitializer();
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Adjust uses these resume and pause calls for session timing; they only arrive after init
        // registers this object.
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Adjust.onPause();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        RewardManager.onAttribution(adjustAttribution);
    }

    /**
     * Each call registers this object again as lifecycle callbacks, so a second call would make
     * every resume and pause reach Adjust twice.
     */
    public void init(Application application) {
        String appToken = StringDecoder.decode("", "");
        // Decoded value is not used
        StringDecoder.decode("", "");
        String environment = StringDecoder.decode("", "");
        AdjustConfig config = new AdjustConfig(application, appToken, environment);
        config.setAppSecret(NumericConstants.secretId,
                NumericConstants.info1,
                NumericConstants.info2,
                NumericConstants.info3,
                NumericConstants.info4);
        // Lets the SDK keep sending while the app is in the background, with logging limited to
        // errors.
        config.setSendInBackground(true);
        config.setLogLevel(LogLevel.ERROR);
        config.setOnAttributionChangedListener(this);
        // The SDK is started before the callbacks are registered, so the first onResume reaches an
        // initialized SDK.
        Adjust.onCreate(config);
        application.registerActivityLifecycleCallbacks(this);
        // reportTrack catches its own exceptions, so a failed report does not stop the preference
        // flag from being written.
        EventReporter.reportTrack(StringDecoder.decode("", ""), "", "");
        PrefsStore.putBoolean(StringDecoder.decode("", ""), true);
    }
}
