/*
 * Runs the launch sequence on a main-thread Handler and then opens MainActivity. init picks a
 * branch: with no stored origin it needs an ad id, read from preferences or from Adjust with a
 * 3-second fallback, and then registers the device through loadDeviceData; with a stored origin it
 * skips straight to the config step. Each network callback only posts a message, and loadState
 * records the stage reached so that duplicate messages are ignored. A failed request shows
 * NetErrorWindow, and its retry resets loadState to -1 before calling init again.
 */
package wd.sqe.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnDeviceIdsRead;
import com.android.game.MainActivity;
import com.galvafen.game.R;
import com.galvafen.game.bean.net_answer.DataResponse;
import com.galvafen.game.bean.net_answer.LoadResponse;
import com.galvafen.game.bean.net_answer.ParamResponse;
import com.galvafen.game.bean.net_ask.BaseRequest;
import com.galvafen.game.bean.net_ask.DeviceRequest;
import com.galvafen.game.bean.net_ask.ParamRequest;
import com.galvafen.game.widget.NetErrorWindow;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.concurrent.atomic.AtomicInteger;

import app.ads.ApiClient;
import app.ads.DeviceStatsReporter;
import app.ads.EventReporter;
import app.ads.RewardManager;
import wd.sqe.net.ResponseCallback;
import app.sound.AesGcmCipher;
import app.sound.DeviceInfoUtils;
import wd.sqe.util.JsonUtils;
import wd.sqe.util.Logger2;
import wd.sqe.util.PrefsStore;
import wd.sqe.strings.StringDecoder;

public class SplashActivity extends BaseActivity {
    /**
     * Stage marker: -1 means idle or reset for retry, 0 means init has run, 1 means the device
     * request was sent, and 2 means the config request was sent. Each handler case checks it so
     * that a repeated message cannot start a second request.
     */
    public final AtomicInteger loadState = new AtomicInteger(-1);
    /**
     * Bound to the main looper, so state changes posted from network callbacks are handled one at
     * a time on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HandlerMsg.NO_NET:
                    showNetError();
                    break;
                case HandlerMsg.REQ_DATA:
                    // Clearing both pending messages makes the ad-id callback and the 3-second
                    // timeout race safely: whichever arrives first runs, and the other is removed
                    // or rejected by the stage check.
                    handler.removeMessages(HandlerMsg.GAID_ERROR);
                    handler.removeMessages(HandlerMsg.REQ_DATA);
                    // Uses >= so that a late REQ_DATA arriving after the config stage (2) is also
                    // ignored.
                    if (loadState.get() >= 1)return;
                    loadState.set(1);
                    loadDeviceData();
                    break;
                case HandlerMsg.START_MAIN:
                    openMainActivity();
                    break;
                case HandlerMsg.REQ_CONFIG:
                    // Only the config stage itself is guarded, because the stored-origin path in
                    // init jumps here directly from stage 0.
                    if (loadState.get() == 2)return;
                    loadState.set(2);
                    RewardManager.startService();
                    loadConfig();
                    RewardManager.syncCount();
                    break;
                case HandlerMsg.GAID_ERROR:
                    // ad id was not read in time, go on without it
                    handler.sendEmptyMessage(HandlerMsg.REQ_DATA);
                    break;
            }
        }
    };

    public final void showNetError() {
        // Bumps one counter when the error window appears and another in onRetry, so shows and
        // retries are counted separately.
        DeviceStatsReporter.incrementCounter();
        NetErrorWindow.show(new NetErrorWindow.RetryCallback() {
            @Override
            public void onRetry() {
                DeviceStatsReporter.incrementSessionCount();
                NetErrorWindow.dismiss();
                // The reset is needed because init returns early while the state is 0, and a
                // failure always happens at stage 1 or 2.
                loadState.set(-1);
                init();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    public final void init() {
        // A second call while the state is still 0 does nothing; onRetry resets the state to -1
        // first so that this guard lets the retry through.
        if (loadState.get() == 0) return;
        loadState.set(0);
        Logger2.log(StringDecoder.decode("",""));
        RewardManager.initWithContext(this);
        // An empty stored origin means the device has no registration yet, so the device-data
        // request must run before config.
        if (TextUtils.isEmpty(DeviceStatsReporter.getStoredOrigin())) {
            String lastAdId = PrefsStore.getString(StringDecoder.decode("",""),"");
            Logger2.log(StringDecoder.decode("","")+lastAdId);
            // A previously saved ad id lets the device request start at once without asking Adjust
            // again.
            if (!TextUtils.isEmpty(lastAdId)){
                handler.sendEmptyMessage(HandlerMsg.REQ_DATA);
                return;
            }
            Adjust.getGoogleAdId(this, new OnDeviceIdsRead() {
                @Override
                public void onGoogleAdIdRead(String s) {
                    // The id read from Adjust is saved, so on a later launch the check above finds
                    // it and skips this lookup.
                    PrefsStore.saveString(StringDecoder.decode("",""),s);
                    handler.sendEmptyMessage(HandlerMsg.REQ_DATA);
                }
            });
            // Fallback: if Adjust has not answered within 3000 ms, GAID_ERROR sends REQ_DATA
            // anyway and the request goes out without a saved id.
            handler.sendEmptyMessageDelayed(HandlerMsg.GAID_ERROR, 3000);
        }else {
            Logger2.log(StringDecoder.decode("",""));
            handler.sendEmptyMessage(HandlerMsg.REQ_CONFIG);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent flagged as brought-to-front only closes this screen and does not run the
        // sequence again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The boolean extra only selects which of the two tracking events is sent; both append the
        // device id, and init follows either way.
        if (getIntent().getBooleanExtra(StringDecoder.decode("",""),false)) {
            EventReporter.reportTrack(StringDecoder.decode("",""),StringDecoder.decode("",""),
                    StringDecoder.decode("","")+ DeviceInfoUtils.getDeviceId(getApplication()));
        }else {
            EventReporter.reportTrack(StringDecoder.decode("",""),StringDecoder.decode("",""),
                    StringDecoder.decode("","")+ DeviceInfoUtils.getDeviceId(getApplication()));
        }
        init();
    }

    public final void loadConfig() {
        BaseRequest baseRequest = new ParamRequest();
        baseRequest.setM(StringDecoder.decode("",""));
        ApiClient.send(baseRequest, new ResponseCallback<ParamResponse>() {
            @Override
            public void onError(Throwable e) {
                handler.sendEmptyMessage(HandlerMsg.NO_NET);
                EventReporter.reportTrack(StringDecoder.decode("",""),StringDecoder.decode("",
                        ""),e.getMessage());
            }

            @Override
            public void onNext(ParamResponse jsonResponse) {
                // The payload arrives encrypted; it is decrypted and then parsed as JSON into
                // LoadResponse.
                String data = AesGcmCipher.decryptText(jsonResponse.getData());
                LoadResponse loadResponse = JsonUtils.fromJson(data, LoadResponse.class);
                Logger2.log(data);
                // The conf section supplies a flag and an integer, both stored before MainActivity
                // is started.
                DeviceStatsReporter.storeFlag(loadResponse.getConf().isAudit());
                PrefsStore.saveInt(StringDecoder.decode("",""),loadResponse.getConf().getMergeNum());
                handler.sendEmptyMessage(HandlerMsg.START_MAIN);
                EventReporter.reportTrack(StringDecoder.decode("",""),
                        StringDecoder.decode("","")
                        ,"");
            }
        });
    }

    public final void openMainActivity() {
        EventReporter.reportTrack(StringDecoder.decode("",""),"","");
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // NEW_TASK is set on the intent, and finish() follows so that Back does not return to the
        // splash screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityWithSafeDk(this, intent);
        finish();
    }

    public final void loadDeviceData() {
        EventReporter.reportTrack(StringDecoder.decode("",""),StringDecoder.decode("","")
                , "");
        DeviceRequest deviceRequest = new DeviceRequest();
        // The signature is built from the request's own time and id, so it has to be set after
        // construction and before sending.
        deviceRequest.setSecret(RewardManager.buildSignature(deviceRequest.getRequestTime(), deviceRequest.getRequestId()));
        ApiClient.send(deviceRequest, new ResponseCallback<ParamResponse>() {
            @Override
            public void onError(Throwable e) {
                Logger2.log(e.getMessage());
                handler.sendEmptyMessage(HandlerMsg.NO_NET);
                EventReporter.reportTrack(StringDecoder.decode("",""),
                        StringDecoder.decode("","")
                        , e.getMessage());
            }

            @Override
            public void onNext(ParamResponse jsonResponse) {
                String data = AesGcmCipher.decryptText(jsonResponse.getData());
                Logger2.log(data);
                DataResponse dataResponse = JsonUtils.fromJson(data, DataResponse.class);
                // Stores the user id, the network type and the registration time from the
                // decrypted response.
                DeviceStatsReporter.storeNonEmptyString(dataResponse.getUserId());
                DeviceStatsReporter.storeNetworkType();
                DeviceStatsReporter.saveTimestamp(dataResponse.getRegisterTime());
                // Only the first response parameter is checked. A missing rules section, an empty
                // list or a value that is not a number is caught here, so the config step still
                // runs.
                try {
                    String key = dataResponse.getRules().getResponseParams().get(0).getKey();
                    if (key.equals(StringDecoder.decode("",""))) {
                        // Float.valueOf parses the text value, for example "1.5" becomes 1.5f,
                        // before it is saved in preferences and reported.
                        float value = Float.valueOf(dataResponse.getRules().getResponseParams().get(0).getValue());
                        PrefsStore.saveFloat(StringDecoder.decode("",""),value);
                        EventReporter.reportTrack(StringDecoder.decode("",""),StringDecoder.decode("","")+key, StringDecoder.decode("","")+value);
                    }
                } catch (Throwable e) {
                    Logger2.log(e.getMessage());
                }
                handler.sendEmptyMessage(HandlerMsg.REQ_CONFIG);
                EventReporter.reportTrack(StringDecoder.decode("",""),
                        StringDecoder.decode("",""),"");
            }
        });
    }

    /**
     * Static, so any activity can be passed in. A null intent returns without starting anything;
     * otherwise SafeDK inspects the intent for an ad click before the normal startActivity call.
     */
    public static void startActivityWithSafeDk(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        activity.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is passed to SafeDK's detector first, and then normal dispatch runs
        // unchanged.
        DetectTouchUtils.activityOnTouch("butterknife", event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * The message codes only need to be unique within this handler; their numeric order has no
     * link to the order of the steps.
     */
    private static class HandlerMsg {
        static final int NO_NET = 0x101;
        static final int REQ_DATA = 0x103;
        static final int START_MAIN = 0x102;
        static final int REQ_CONFIG = 0x100;
        static final int GAID_ERROR = 0x104;
    }
}
