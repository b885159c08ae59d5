/*
 * MainActivity hosts the Cocos2d-x GL view and exposes static entry points that take and return
 * strings and primitives for sound, ads, rewards, event tracking, withdrawal screens and message
 * encryption. Each lifecycle callback passes its event on to the SDKWrapper singleton. Most pass
 * it after the superclass runs, but onStart, onConfigurationChanged and onRestoreInstanceState
 * pass it first. onCreate sets up the SDK wrapper, ads and launcher registration only when this
 * instance is the task root, and onDestroy undoes them under the same check. The event and ad
 * entry points share the NumericConstants.enabled switch: while it is true, they report nothing
 * and show no ads.
 */
package com.android.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.android.game.activity.MineActivityImpl;
import com.galvafen.game.activity.MineActivity;
import com.galvafen.game.bean.net_ask.ZeusEvent;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Locale;
import java.util.Map;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

import app.ads.ActivityTracker;
import app.ads.AdManager;
import app.ads.DeviceStatsReporter;
import app.ads.EventReporter;
import app.ads.RewardManager;
import wd.sqe.activity.GameActivityBase;
import app.config.ConfigStrings;
import app.config.NumericConstants;
import app.sound.AesGcmCipher;
import app.sound.NotificationHelper;
import app.sound.SoundPlayer;
import wd.sqe.strings.StringDecoder;
import wd.sqe.util.ActivityHelper;
import wd.sqe.util.ActivityLauncher;
import wd.sqe.util.Logger2;
import wd.sqe.util.PrefsStore;
import wd.sqe.util.SdkInitializer;
import wd.sqe.util.VibratorHelper;

/**
 * Activity whose static methods need no instance, while the overrides tie per-instance lifecycle
 * to shared SDK singletons.
 */
public class MainActivity extends GameActivityBase {

    /**
     * Records this instance as ActivityTracker's current activity.
     */
    public void setActivity(){
        ActivityTracker.setCurrentActivity(this);
    }

    public static String getServerIP() {
        String httpURL = ConfigStrings.getServerUrl();
        // Drops the final character only when the decoded text's last occurrence begins at the
        // last index. Null or empty URLs are logged and returned unchanged.
        if (!TextUtils.isEmpty(httpURL) && httpURL.contains(StringDecoder.decode("", "")) && httpURL.lastIndexOf(StringDecoder.decode("", "")) == httpURL.length() - 1) {
            httpURL = httpURL.substring(0, httpURL.length() - 1);
        }
        Logger2.log(httpURL);
        return httpURL;
    }

    public static void playMergeAudio(String combo) {
        // parseInt throws NumberFormatException for non-numeric input. Pitch rises 0.1 per combo
        // step, so "0" gives 1.0 and "3" gives 1.3.
        int i =Integer.parseInt(combo);
        float pitch = (float)(1+ 0.1*i);
        SoundPlayer.getInstance().playSound(pitch);
        long[] pattern = {40, 10, 10, 60};
        // A single 120 ms vibration is requested first, then the pattern with repeat index -1.
        VibratorHelper.vibrate(120);
        VibratorHelper.vibratePattern(pattern, -1);

    }

    public static String getTotalReward() {
        Logger2.log(StringDecoder.decode("", ""));
        // Each query releases the NotificationHelper singleton as a side effect before the total
        // is read.
        NotificationHelper.getInstance().release();
        return DeviceStatsReporter.getRewardTotal();
    }

    public static int getmaxValueReward() {
        return RewardManager.getNextAmount();
    }

    public static int getMyLevel() {
        return DeviceStatsReporter.getStoredCounter();
    }

    public static void getEveryRewardAmount() {
    }

    public static String getLanguage() {
        return RewardManager.getLanguage();
    }

    public static void getMergeReward() {
        RewardManager.claimMergeReward();
    }

    public static void buryPoint(String eventName, String eventValue) {
        // The two-argument overload behaves the same but reports an empty key.
        if (NumericConstants.enabled) {
            return;
        }
        // The reported name is the decoded prefix followed by eventName.
        EventReporter.reportTrack(StringDecoder.decode("", "") + eventName, "", eventValue);
    }

    public static void buryPoint(String eventName, String eventKey, String eventValue) {
        if (NumericConstants.enabled) {
            return;
        }
        EventReporter.reportTrack(StringDecoder.decode("", "") + eventName, eventKey, eventValue);
    }

    public static void buryZeusEvent(String eventName, String eventValue) {
        if (NumericConstants.enabled) {
            return;
        }
        // The value travels in the event's money field rather than as a key/value pair.
        ZeusEvent zeusEvent = new ZeusEvent();
        zeusEvent.setEvent(eventName);
        zeusEvent.setMoney(eventValue);
        EventReporter.reportEvent(zeusEvent);
    }

    public static void showInterstitialAd() {
        // In disabled mode, reportStop is called instead of any ad or tracking.
        if (NumericConstants.enabled) {
            RewardManager.reportStop();
            return;
        }
        // When the flag is set, the flag value is tracked and reportEvent runs. A false return
        // from showInterstitial also leads to reportEvent, so both no-ad paths end the same way.
        if (DeviceStatsReporter.isFlagSet()) {
            EventReporter.reportTrack(StringDecoder.decode("", ""), StringDecoder.decode("", "") + DeviceStatsReporter.isFlagSet(), StringDecoder.decode("", ""));
            RewardManager.reportEvent();
            return;
        }
        boolean shown = AdManager.getInstance().showInterstitial(true);
        if (!shown) {
            RewardManager.reportEvent();
        }
    }

    public static void showVideoAd() {
        if (NumericConstants.enabled) {
            RewardManager.reportStop();
            return;
        }
        if (DeviceStatsReporter.isFlagSet()) {
            EventReporter.reportTrack(StringDecoder.decode("", ""), StringDecoder.decode("", "") + DeviceStatsReporter.isFlagSet(), StringDecoder.decode("", ""));
            RewardManager.reportEvent();
            return;
        }
        // Unlike the interstitial path, this method does not follow a failed show with
        // reportEvent.
        AdManager.getInstance().showRewardedVideo();
    }

    public static void PrivacyPolicy() {
        Uri uri = Uri.parse(StringDecoder.decode("","")); //指定网址
        Intent in = new Intent(StringDecoder.decode("",""), uri);           //指定Action
        // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the launching context is not an
        // Activity.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityHelper.launch(in);
    }

    public static void TermsofUse() {
        Uri uri = Uri.parse(StringDecoder.decode("","")); //指定网址
        Intent in = new Intent(StringDecoder.decode("",""), uri);           //指定Action
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityHelper.launch(in);
    }



    public static void moneyDrawCash() {
        EventReporter.reportTrack(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Account type 1 is set before MineActivity starts so the screen reads it on open.
        // coinDrawCash sets 0, and showWithdraw keeps whatever value was set last.
        MineActivityImpl.setAccountType(1);
        MineActivity.start(Cocos2dxActivity.getContext());
    }

    public static boolean requestIsWhiteBao() {
        // Returns false on every call.
        return false;
    }

    public static void coinDrawCash() {
        EventReporter.reportTrack(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        MineActivityImpl.setAccountType(0);
        MineActivity.start(Cocos2dxActivity.getContext());
    }

    public static void showWithdraw() {
        EventReporter.reportTrack(StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
        MineActivity.start(Cocos2dxActivity.getContext());
    }

    public static String getCommonParm() {
        JSONObject jsonObject = new JSONObject();
        try {
            Map<String, Object> params = RewardManager.buildParams();
            // RewardManager params are copied first, so any of the fixed keys below that matches a
            // param name overwrites the param's value.
            if (params != null && !params.isEmpty()) {
                for (String key : params.keySet()) {
                    jsonObject.put(key, params.get(key));
                }
            }
            jsonObject.put(StringDecoder.decode("", ""), RewardManager.getLanguage());
            // Locale.ROOT keeps lowercasing independent of the device locale. If getStoredDefault
            // returns null, the thrown exception is swallowed and later keys are skipped.
            jsonObject.put(StringDecoder.decode("", ""), DeviceStatsReporter.getStoredDefault().toLowerCase(Locale.ROOT));
            // Falls back to 5 when the preference has never been stored.
            jsonObject.put(StringDecoder.decode("", ""), PrefsStore.getInt(StringDecoder.decode("", ""), 5));
            // A constant 3 is sent with every call.
            jsonObject.put(StringDecoder.decode("", ""), 3);
            jsonObject.put(StringDecoder.decode("", ""), DeviceStatsReporter.getStoredOrigin());

        } catch (Exception e) {

        }
        // Puts made before any exception are kept, so a partial object can be returned.
        Logger2.log(jsonObject.toString());
        return jsonObject.toString();
    }

    public static String encodeMesPack(String text) {
        try {
            // Any Throwable, including errors, is turned into a returned string instead of
            // propagating.
            return AesGcmCipher.encryptText(text);
        } catch (Throwable e) {
            e.printStackTrace();
            // Callers receive the decoded prefix plus the exception message, so they must tell
            // this error string apart from real ciphertext. decodeMesPack follows the same
            // contract.
            return StringDecoder.decode("", "")+e.getMessage();
        }
    }

    public static String decodeMesPack(String text) {
        try {
            return AesGcmCipher.decryptText(text);

        } catch (Throwable e) {
            e.printStackTrace();
            return StringDecoder.decode("", "")+e.getMessage();
        }
    }@Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SdkInitializer runs for every instance, before the task-root check.
        SdkInitializer.initialize(this);
        if (!isTaskRoot()) {
            // Another instance was launched into an existing task; skip initialization
            return;
        }
        // Wrapper setup precedes ad init and launcher registration, which are guarded by the same
        // root check.
        SDKWrapper.getInstance().init(this);
        // DO OTHER INITIALIZATION BELOW
        AdManager.getInstance().init("", StringDecoder.decode("",""));
        ActivityLauncher.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        // Every resume, including the first after onCreate, sends a tracking event.
        EventReporter.reportTrack(StringDecoder.decode("",""), StringDecoder.decode("",""), "");
    }

    @Override
    public void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Mirrors onCreate, so only the root instance tears down what it set up. Any Throwable
            // during cleanup is ignored after super.onDestroy has already run.
            if (!isTaskRoot()) {
                return;
            }
            SDKWrapper.getInstance().onDestroy();
            RewardManager.releaseResources();
            ActivityLauncher.unregister(this);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not finish the activity.
        SDKWrapper.getInstance().onBackPressed();
        // With false, the task moves to the background only when this activity is its root.
        super.moveTaskToBack(false);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The wrapper sees the new configuration before the superclass handles it.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the newest one.
        setIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SDKWrapper.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The wrapper restores state before the superclass does, the reverse of the save order.
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Each touch is handed to DetectTouchUtils before normal dispatch, and the result comes
        // only from the superclass.
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }

}
