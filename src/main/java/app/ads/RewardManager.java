/*
 * Coordinates the reward-money flow between a Cocos2d-x JavaScript game layer, a remote API and
 * locally stored preferences. Server calls go through ApiClient with request objects or encrypted
 * text. Replies are decrypted by AesGcmCipher and parsed with JsonUtils, their balances are stored
 * through DeviceStatsReporter, and results are pushed back into the game as script strings passed
 * to evalJs, which queues them on the GL thread. claimMergeReward fills the shared static
 * profitCache, which requestReward later reads by type, so a claim must complete before a matching
 * request can send anything. Other static helpers set up preferences, logging and toasts, build
 * signed request parameters, record attribution once, and format the stored balance for display.
 */
package app.ads;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.multidex.MultiDex;

import com.adjust.sdk.AdjustAttribution;
import com.blankj.utilcode.util.ToastUtils;
import com.galvafen.game.R;
import com.galvafen.game.bean.net_answer.ParamResponse;
import com.galvafen.game.bean.net_answer.ProfitResponse;
import com.galvafen.game.bean.net_answer.RewardResponse;
import com.galvafen.game.bean.net_answer.WithdrawResponse;
import com.galvafen.game.bean.net_ask.AttributionRequest;
import com.galvafen.game.bean.net_ask.BaseRequest;
import com.galvafen.game.bean.net_ask.ParamRequest;
import com.galvafen.game.bean.net_ask.ProfitRequest;
import com.galvafen.game.bean.net_ask.ZeusEvent;
import com.galvafen.game.bean.work.DefaultConfigBean;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

import app.sound.AesGcmCipher;
import wd.sqe.common.StartupManager;
import app.sound.DeviceInfoUtils;
import wd.sqe.net.ResponseCallback;
import wd.sqe.strings.StringDecoder;
import wd.sqe.util.PrefsStore;
import wd.sqe.utils.DigitUtils;
import wd.sqe.util.JsonUtils;
import wd.sqe.utils.LocaleHelper;
import wd.sqe.util.Logger2;

public class RewardManager {
    /**
     * Keyed by a type string and shared across threads: claimMergeReward's response callback
     * writes it and requestReward reads it. setProfitCache can replace it wholesale, which is why
     * both users check it for null.
     */
    public static ConcurrentHashMap<String, ProfitResponse> profitCache = new ConcurrentHashMap<>();

    /**
     * Picks the next withdrawal target: the smallest amount in the encrypted withdraw response
     * stored in preferences that is strictly greater than the stored current balance. It falls
     * back to 2000 when nothing is stored, the list is empty, or no amount exceeds the balance.
     * Example: amounts 5, 10 and 20 with a balance of 7 give differences of -2, 3 and 13, so 10 is
     * chosen.
     */
    public static int getNextAmount() {
        Logger2.log(StringDecoder.decode("", ""));
        int amount = 2000;
        String result = PrefsStore.getString(StringDecoder.decode("", ""), "");
        String unit = PrefsStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if(!TextUtils.isEmpty(result)) {
            // The stored value is ciphertext, so it is decrypted before being parsed into a
            // WithdrawResponse.
            WithdrawResponse withdrawResponse = JsonUtils.fromJson(AesGcmCipher.decryptText(result), WithdrawResponse.class);
            if(withdrawResponse.getAmounts() == null || withdrawResponse.getAmounts().isEmpty()) {
                return amount;
            } else {
                // Stays 0 if the stored balance is missing or unparsable, so every positive amount
                // then counts as above the balance.
                double currentDollar = 0;
                try {
                    String current = PrefsStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    Logger2.log(StringDecoder.decode("", "") + current);
                    currentDollar = Double.parseDouble(current);
                    Logger2.log(StringDecoder.decode("", "") + currentDollar);
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                // pick the smallest amount still above the current balance
                double maxDrop = Integer.MAX_VALUE;
                List<WithdrawResponse.Amount> amounts = withdrawResponse.getAmounts();
                for(WithdrawResponse.Amount temp: amounts) {
                    // If parsing fails, value keeps the current amount (2000 or an earlier pick)
                    // instead of skipping the entry. Example: with 10 already picked, a bad entry
                    // compares as 10, its difference equals maxDrop rather than being smaller, and
                    // nothing changes.
                    int value = amount;
                    try{
                        // The text goes through stripNonDigits before integer parsing, and a
                        // NumberFormatException is caught below.
                        value = Integer.parseInt(stripNonDigits(temp.getAmount()));
                        if(unit.equalsIgnoreCase(StringDecoder.decode("", ""))){
                            // In the matching unit each listed amount is scaled by 1000, e.g. 10
                            // becomes 10000, before it is compared with the balance.
                            value = 1000 * value;
                        }
                        Logger2.log(StringDecoder.decode("", "") + value);
                    }catch (Throwable t) {
                        t.printStackTrace();
                        Logger2.log(StringDecoder.decode("", "")+t.getMessage());
                    }
                    double tempDrop = value - currentDollar;
                    // A strictly positive difference excludes an amount equal to the balance, and
                    // the strict comparison keeps the first of several equally close candidates.
                    if(tempDrop > 0 && maxDrop > tempDrop) {
                        maxDrop = tempDrop;
                        amount = value;
                    }
                }
            }
        }
        Logger2.log(StringDecoder.decode("", "") + amount);
        // The +1 for the matching unit is applied to whatever was chosen, including the default,
        // so 2000 becomes 2001.
        if(unit.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            amount += 1;
        }
        return amount;
    }

    /**
     * Returns a fresh single-entry map holding DeviceStatsReporter's stored text under a decoded
     * key.
     */
    public static Map<String, String> getDeviceInfo() {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), DeviceStatsReporter.getStoredText());
        Logger2.log(DeviceStatsReporter.getStoredText());
        return map;
    }

    /**
     * Synchronized so two callers cannot both read a positive counter and report it twice. The
     * marker and counter are reset to 0 before the two track events go out. Nothing is sent when
     * the counter is 0 or negative, and the session count is reported but not reset here.
     */
    public static synchronized void syncCount() {
        int count = DeviceStatsReporter.getCounter();
        int sessionCount = DeviceStatsReporter.getSessionCount();
        if(count > 0) {
            DeviceStatsReporter.storeMarker(0);
            DeviceStatsReporter.storeCounter(0);
            EventReporter.reportTrack(StringDecoder.decode("", ""), count+"", "");
            EventReporter.reportTrack(StringDecoder.decode("", ""), sessionCount + "", "");
        }
    }

    /**
     * Compiles the pattern from a decoded string on every call. A null input makes matcher throw;
     * getNextAmount calls this inside its try block.
     */
    public static String stripNonDigits(String input) {
        Pattern nonDigitsPattern = Pattern.compile(StringDecoder.decode("", ""));
        return nonDigitsPattern.matcher(input).replaceAll("").trim();
    }

    /**
     * Copies the config into DeviceStatsReporter and PrefsStore, configures Logger2 and the
     * default toast style, stores a random UUID, counts a launch and triggers StartupManager. If
     * any step throws, the remaining setup is skipped, but the catch branch still runs the same
     * tail: a session report and the one-time timestamp.
     */
    public static void init(Application application, DefaultConfigBean bean) {
        try{
            DeviceStatsReporter.storeChannel(bean.getChannel());
            DeviceStatsReporter.storeAppCode(bean.getAppCode());
            DeviceStatsReporter.storeAppVersionCode(bean.getAppVersionCode());
            DeviceStatsReporter.storeAppVersionName(bean.getAppVersionName());

            PrefsStore.putString(StringDecoder.decode("", ""), bean.getAppName());
            PrefsStore.putBoolean(StringDecoder.decode("", ""), bean.isDebug());
            PrefsStore.putString(StringDecoder.decode("", ""), application.getResources().getString(R.string.config_default_value));

            Logger2.getInstance().setEnabled(false);
            Logger2.getInstance().setTag(StringDecoder.decode("", ""));
            Logger2.getInstance().setLevel(Log.DEBUG);
            Logger2.getInstance().setStyle(1);

            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.getDefaultMaker().setBgColor(application.getResources().getColor(R.color.colorTransparentBackground));
            ToastUtils.getDefaultMaker().setTextSize(15);
            ToastUtils.getDefaultMaker().setTextColor(application.getResources().getColor(R.color.colorValue));

            DeviceStatsReporter.saveRandomUuid();
            DeviceStatsReporter.incrementLaunchCount();

            StartupManager.getInstance().onStartup();
        }catch (Throwable t){
            EventReporter.reportSession();
            // A stored 0 means no first-run time has been saved yet, so the current time is
            // written only once across launches.
            if(PrefsStore.getLong(StringDecoder.decode("", ""), 0) == 0) {
                PrefsStore.putLong(StringDecoder.decode("", ""), System.currentTimeMillis());
            }
            return;
        }
        EventReporter.reportSession();
        if(PrefsStore.getLong(StringDecoder.decode("", ""), 0) == 0) {
            PrefsStore.putLong(StringDecoder.decode("", ""), System.currentTimeMillis());
        }
    }
    /**
     * Saves device info only when no origin is stored yet and records the network type. Failures
     * there are swallowed, so AdManager is initialized even if the preference steps throw.
     */
    public static void initWithContext(Context context){
        try{
            if(TextUtils.isEmpty(DeviceStatsReporter.getStoredOrigin())) {
                DeviceStatsReporter.saveDeviceInfo();
            }
            PrefsStore.putString(StringDecoder.decode("", ""), DeviceInfoUtils.getNetworkType(context));

        }catch (Throwable t){

        }
        AdManager.getInstance().init(context);
    }


    /**
     * reportEvent, reportStop, reportStart and reportFailure each send one fixed decoded script to
     * the game. Nothing the script does comes back to Java.
     */
    public static void reportEvent() {
        try{
            evalJs(StringDecoder.decode("", ""));
        }catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * Builds a two-field JSON object (extraValue, then value) and places it between a decoded
     * prefix and suffix to form a script call. A value JSONObject rejects makes put throw, and
     * that exception is caught and printed here.
     */
    public static void reportEventWithProperty(Object value, String extraValue) {
        try{
            JSONObject jsonObjectParam = new JSONObject();
            jsonObjectParam.put(StringDecoder.decode("", ""), extraValue);
            jsonObjectParam.put(StringDecoder.decode("", ""), value);
            evalJs(StringDecoder.decode("", "") + jsonObjectParam +
                    StringDecoder.decode("", ""));

        }catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * Logs the script and queues it on the Cocos GL thread. Evaluation happens later on that
     * thread and errors there are only logged, so callers cannot learn whether a script ran.
     */
    public static void evalJs(final String script) {
        try{
            Logger2.log(StringDecoder.decode("", "") + script);
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        Cocos2dxJavascriptJavaBridge.evalString(script);
                    }catch (Throwable t) {
                        Logger2.log(StringDecoder.decode("", "") + t.getMessage());
                    }
                }
            });
        }catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void startService() {
        AdManager.getInstance().fetchBaseInfo();
    }


    /**
     * Does nothing when a stored flag is set. Otherwise it proceeds only if the stored last click
     * time is at most 300 minutes old, then compares value times 1000 with a stored threshold
     * (default 1). When the threshold is reached, Adjust is initialized, the enabled flag is
     * stored and a track event is sent. Example: value 0.5 gives 500, which fires with a threshold
     * of 400 but not with 600.
     */
    public static void checkAdCondition(double value) {
        try{
            boolean disableVerify = PrefsStore.getBoolean(StringDecoder.decode("", ""), false);
            if(disableVerify) {
                return;
            }
            long lastClickTime = PrefsStore.getLong(StringDecoder.decode("", ""), 0);
            // AlarmManager.INTERVAL_DAY/24/60 is 60000 ms, so this counts whole minutes since the
            // click. With no stored click time (0) the result is enormous and the check below
            // fails.
            long minutes = (System.currentTimeMillis() - lastClickTime)/ (AlarmManager.INTERVAL_DAY/24/60);
            Logger2.log(StringDecoder.decode("", "") + minutes);
            if(minutes <= 60 * 5) {
                double gold = value * 1000;
                double cd = PrefsStore.getDouble(StringDecoder.decode("", ""), 1f);
                if(gold >= cd) {
                    AdjustInitializer.getInstance().init(ActivityTracker.getApplication());
                    DeviceStatsReporter.storeEnabled(true);
                    EventReporter.reportTrack(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + gold + StringDecoder.decode("", "") + cd , StringDecoder.decode("", "") + minutes);
                }
            }

        }catch (Throwable t) {

        }
    }

    /**
     * Increments a persisted claim counter, then posts a ParamRequest. On error it reports failure
     * events carrying the counter. On success it decrypts a ProfitResponse, caches it for
     * requestReward, adds its dollar amount to the running total and pushes the result to the game
     * script. When isNew is 1 it also stores the dollar value and submits a follow-up
     * ProfitRequest. When isNew and showAdv are both 0 it calls requestReward directly with
     * multiple 0.0.
     */
    public static void claimMergeReward() {
        int count = PrefsStore.getInt(StringDecoder.decode("", ""), 0);
        count += 1;
        PrefsStore.putInt(StringDecoder.decode("", ""), count);
        // Copied into a final local so the asynchronous callbacks report this claim's number even
        // if another claim increments the stored counter first.
        final int finalCount = count;
        BaseRequest request = new ParamRequest();
        request.setM(StringDecoder.decode("", ""));
        ApiClient.post(request, new ResponseCallback<ParamResponse>() {
            @Override
            public void onError(Throwable t) {
                ZeusEvent event = new ZeusEvent();
                event.setEvent(StringDecoder.decode("", ""));
                event.setMoney(StringDecoder.decode("", ""));
                EventReporter.reportEvent(event);
                EventReporter.reportTrack(StringDecoder.decode("", ""), StringDecoder.decode("", "") + finalCount, t.getMessage());
                reportFailure();
            }

            @Override
            public void onNext(ParamResponse response) {
                String text = AesGcmCipher.decryptText(response.getData());
                Logger2.log(text);
                ProfitResponse profitResponse = JsonUtils.fromJson(text, ProfitResponse.class);

                try{
                    // Has its own try block, so a failure building the follow-up request does not
                    // stop the caching and script update below.
                    if(profitResponse.getIsNew() == 1) {
                        DeviceStatsReporter.storeDollar(profitResponse.getRewardDollar()+"");
                        ProfitRequest profitRequest = new ProfitRequest();
                        profitRequest.setM(StringDecoder.decode("", ""));
                        Map<String, Object> map = new HashMap<>();
                        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        map.put(StringDecoder.decode("", ""), "");
                        map.put(StringDecoder.decode("", ""), profitResponse.getExtData());
                        profitRequest.setData(map);
                        EventReporter.reportTrack(StringDecoder.decode("", ""), StringDecoder.decode("", "") + finalCount 
                                + StringDecoder.decode("", "") + profitResponse.getRewardDollar(), finalCount+"");
                        submitReport(JsonUtils.toJson(profitRequest));
                    }
                }catch (Throwable t) {

                }
                // Recreates the cache if setProfitCache left it null, since requestReward looks
                // results up here.
                if(getProfitCache() == null) {
                    setProfitCache(new ConcurrentHashMap<String, ProfitResponse>());
                }
                getProfitCache().put(StringDecoder.decode("", ""), profitResponse);
                DeviceStatsReporter.addToTotal(profitResponse.getRewardDollar());
                if(profitResponse.getShowAdv() == 0 && profitResponse.getIsNew() == 0) {
                    // requestReward sends nothing unless the cache already holds its type, which
                    // is why the put above must come first.
                    requestReward(StringDecoder.decode("", ""), 0.0);
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode("", ""), profitResponse.getRewardDollar());
                    jsonObject.put(StringDecoder.decode("", ""), profitResponse.getIsNew());
                    jsonObject.put(StringDecoder.decode("", ""), profitResponse.getShowAdv());
                    evalJs(StringDecoder.decode("", "") + jsonObject.toString() + StringDecoder.decode("", ""));
                }catch (Throwable t) {
                    t.printStackTrace();
                    reportFailure();
                }
                ZeusEvent event = new ZeusEvent();
                event.setEvent(StringDecoder.decode("", ""));
                event.setMoney(String.valueOf(profitResponse.getRewardDollar()));
                EventReporter.reportEvent(event);

                // New responses were already tracked in the follow-up branch above, so this track
                // covers only the other responses.
                if(profitResponse.getIsNew() != 1) {
                    EventReporter.reportTrack(StringDecoder.decode("", ""), StringDecoder.decode("", "") + finalCount
                            + StringDecoder.decode("", "") + profitResponse.getRewardDollar(), StringDecoder.decode("", "") + profitResponse.getShowAdv());
                }
            }
        }, true);
    }


    /**
     * Builds the common request parameters: stored identifiers, the current time, a fresh random
     * UUID and a signature, plus hour, channel, persistent UUID and language. The time and UUID
     * placed in the map are the same values passed to buildSignature; otherwise the signature
     * would not match the fields sent.
     */
    public static Map<String,Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("", ""), DeviceStatsReporter.getStoredText());
        long currentTime = System.currentTimeMillis();
        params.put(StringDecoder.decode("", ""), currentTime);
        String uuid = UUID.randomUUID().toString();
        params.put(StringDecoder.decode("", ""), uuid);
        params.put(StringDecoder.decode("", ""), DeviceStatsReporter.getStoredOrigin());
        String signature = buildSignature(currentTime, uuid);
        params.put(StringDecoder.decode("", ""), signature);
        params.put(StringDecoder.decode("", ""), DeviceStatsReporter.getStoredDefault());
        params.put(StringDecoder.decode("", ""), DeviceInfoUtils.getCurrentHour());
        params.put(StringDecoder.decode("", ""), DeviceStatsReporter.getStoredChannel());
        params.put(StringDecoder.decode("", ""), DeviceStatsReporter.getOrCreateUuid());
        params.put(StringDecoder.decode("", ""), Locale.getDefault().getLanguage());
        return params;
    }


    /**
     * Concatenates the origin (only when non-empty), the stored text, the time and the UUID,
     * uppercases the result and hashes it with DigitUtils.hash. Example: origin "ab", text "cd",
     * time 12 and uuid "ef" give "ABCD12EF". Any exception returns the empty string.
     */
    public static String buildSignature(long currentTime, String uuid) {
        String sign = "";
        try{
            StringBuilder builder = new StringBuilder();
            String origin = DeviceStatsReporter.getStoredOrigin();
            if(TextUtils.isEmpty(origin)) {

            }else {
                builder.append(origin);
            }
            builder.append(DeviceStatsReporter.getStoredText());
            builder.append(currentTime);
            builder.append(uuid);
            String temp = builder.toString().toUpperCase();
            sign = DigitUtils.hash(temp);
        }catch (Exception e) {

        }
        return sign;

    }


    /**
     * Sends a ProfitRequest only when profitCache holds the given type; otherwise it does nothing.
     * The cached response supplies extData and the reward amount used for tracking. multiple is
     * sent as-is and logged times 1000, e.g. 0.5 becomes 500.0. On success the account balance is
     * stored, and when report is true the reward goes to the game with either a random factor or a
     * fixed decoded string. On error the game receives 0 through reportValue.
     */
    public static void requestReward(String type, double multiple, boolean randomAfterModify, boolean report) {
        try{
            if(profitCache != null && profitCache.containsKey(type)) {
                // The entry is read but not removed, so repeated calls with the same type reuse
                // the same cached response.
                ProfitResponse profitResponse = profitCache.get(type);
                Map<String, Object> param = new HashMap<>();
                param.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                param.put(StringDecoder.decode("", ""), multiple);
                String amount="";
                if(profitResponse != null) {
                    param.put(StringDecoder.decode("", ""), profitResponse.getExtData());
                    amount += profitResponse.getRewardDollar() + "";
                }
                int counter = PrefsStore.getInt(StringDecoder.decode("", ""), 0);
                EventReporter.reportTrack(StringDecoder.decode("", ""), StringDecoder.decode("", "") + counter +
                        StringDecoder.decode("", "") + amount, StringDecoder.decode("", "") + multiple * 1000.0);
                ProfitRequest request = new ProfitRequest();
                request.setM(StringDecoder.decode("", ""));
                request.setData(param);
                ApiClient.post(request, new ResponseCallback<ParamResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        reportValue(0);
                    }

                    @Override
                    public void onNext(ParamResponse response) {
                        String result = AesGcmCipher.decryptText(response.getData());
                        Logger2.log(result);
                        RewardResponse rewardResponse = JsonUtils.fromJson(result, RewardResponse.class);
                        DeviceStatsReporter.storeDollar(rewardResponse.getAccountDollar());
                        if (report) {
                            String reward = rewardResponse.getRewardDollar();
                            if(randomAfterModify) {
                                reportEventWithProperty(reward,  randomNumberString());
                            }else {
                                reportEventWithProperty(reward,  StringDecoder.decode("", ""));
                            }
                        }
                        ZeusEvent event = new ZeusEvent();
                        event.setEvent(StringDecoder.decode("", ""));
                        event.setMoney(rewardResponse.getRewardDollar());
                        EventReporter.reportEvent(event);
                    }
                }, true);
            }
        }catch (Throwable t) {

        }

    }

    /**
     * Math.random() + 1 lies in [1, 2). Values above 1.5 are lowered by 0.5, so the result always
     * falls in [1, 1.5]; for example, 1.8 becomes 1.3. The number is formatted with a decoded
     * pattern, then a decoded replacement is applied.
     */
    public static String randomNumberString() {
        double temp = Math.random() + 1;
        if(temp > 1.5) {
            temp = temp - 0.5;
        }
        return String.format(StringDecoder.decode("", ""), temp).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }


    /**
     * Simply forwards to sendReport.
     */
    public static void submitReport(String json) {
        sendReport(json);
    }

    /**
     * Encrypts the JSON text before posting it. The decrypted reply's balance is stored and its
     * reward is passed to the game through reportValue. Errors are only logged, so on failure the
     * game gets no value from this path.
     */
    public static void sendReport(String json) {
        String newStr = AesGcmCipher.encryptText(json);
        ApiClient.post(newStr, new ResponseCallback<ParamResponse>() {
            @Override
            public void onError(Throwable t) {
                Logger2.log(t.getMessage());
            }

            @Override
            public void onNext(ParamResponse response) {
                String text = AesGcmCipher.decryptText(response.getData());
                Logger2.log(text);
                RewardResponse rewardResponse = JsonUtils.fromJson(text, RewardResponse.class);
                DeviceStatsReporter.storeDollar(rewardResponse.getAccountDollar());
                reportValue(rewardResponse.getRewardDollar());

                ZeusEvent event = new ZeusEvent();
                event.setEvent(StringDecoder.decode("", ""));
                event.setMoney(rewardResponse.getRewardDollar());
                EventReporter.reportEvent(event);
            }
        }, true);
    }


    public static void reportStop() {
        try{
            evalJs(StringDecoder.decode("", ""));
        }catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void reportStart() {
        try{
            evalJs(StringDecoder.decode("", ""));
        }catch (Throwable t) {
            t.printStackTrace();
        }
    }



    //    adjust

    public static void onAttribution(AdjustAttribution attribution) {
        // Sends the attribution to the server until one post succeeds. The recorded flag is set
        // only in onNext, so a failed post lets a later callback try again. Network and adgroup
        // are stored locally before the post, whatever its outcome.
        try{
            if(attribution != null) {
                boolean isCallbackRecorded = PrefsStore.getBoolean(StringDecoder.decode("", ""), false);
                if(!isCallbackRecorded) {
                    final AttributionRequest request = new AttributionRequest();
                    request.setM(StringDecoder.decode("", ""));
                    request.setFbInstallReferrer(attribution.fbInstallReferrer);
                    request.setAdgroup(attribution.adgroup);
                    request.setAdid(attribution.adid);
                    request.setCampaign(attribution.campaign);
                    request.setClickLabel(attribution.clickLabel);
                    // A NaN cost is replaced by 0.0 so the request always carries a plain number.
                    if(Double.isNaN(attribution.costAmount)) {
                        request.setCostAmount(0.0);
                    }else {
                        request.setCostAmount(attribution.costAmount);
                    }
                    request.setCostCurrency(attribution.costCurrency);
                    request.setCostType(attribution.costType);
                    request.setCreative(attribution.creative);
                    request.setEvent(StringDecoder.decode("", ""));
                    request.setNetwork(attribution.network);
                    request.setTrackerName(attribution.trackerName);
                    request.setTrackerToken(attribution.trackerToken);
                    request.setDeepLinkUrl("");
                    request.setGgClickTime("");
                    DeviceStatsReporter.storeNonEmptyText(attribution.network);
                    DeviceStatsReporter.storeNonEmptyValue(attribution.adgroup);
                    ApiClient.postWithCallback(request, new ResponseCallback<String>() {
                        @Override
                        public void onNext(String code) {
                            PrefsStore.putBoolean(StringDecoder.decode("", ""), true);
                            EventReporter.reportTrack(StringDecoder.decode("", ""), JsonUtils.toJson(request), code);
                        }
                    });
                }
            }
        }catch (Throwable t) {

        }
    }

    public static void releaseResources() {
        AdManager.getInstance().cancelPendingMessages();

    }

    /**
     * Returns the current locale's language only when it matches one of three decoded codes. Any
     * other language, or an exception, yields the decoded default.
     */
    public static String getLanguage() {
        String language = StringDecoder.decode("", "");
        try{
            Locale locale = LocaleHelper.getCurrentLocale();
            String current = locale.getLanguage();
            Logger2.log(current);
            if(!current.equalsIgnoreCase(StringDecoder.decode("", ""))
                    && !current.equalsIgnoreCase(StringDecoder.decode("", "")) &&
                    !current.equalsIgnoreCase(StringDecoder.decode("", ""))) {

                return language;
            }
            language = current;
        }catch (Exception e) {

        }

        return language;
    }


    public static void reportFailure() {
        try{
            evalJs(StringDecoder.decode("", ""));
        }catch (Throwable t) {

        }
    }

    /**
     * Parses the stored balance, using 0.0 if it is unparsable, and formats it with decoded
     * patterns. Above 1000, the matching unit divides the value by 1000 and appends a decoded
     * suffix; for example, 2500 is formatted as 2.5 with the suffix. A final decoded replacement
     * is applied to every result.
     */
    public static String formatMoney() {
        String moneyStr = DeviceStatsReporter.getStoredBalance();
        double money;
        try{
            money = Double.parseDouble(moneyStr);
        }catch (Throwable t) {
            t.printStackTrace();
            money = 0.0;
        }
        if(money > 1000) {
            String unit = PrefsStore.getString(StringDecoder.decode("", ""), "");
            if(unit.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                money = money / 1000;
                moneyStr = String.format(StringDecoder.decode("", ""), money);
                moneyStr += StringDecoder.decode("", "");
            }else {
                moneyStr = String.format(StringDecoder.decode("", ""), money);
            }
        }else {
            moneyStr = String.format(StringDecoder.decode("", ""), money);
        }

        return moneyStr.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static void installMultiDex(Application application) {
        MultiDex.install(application);
    }

    /**
     * Wraps a single value in JSON and sends it to the game. requestReward passes 0 on failure,
     * and sendReport passes the reward on success.
     */
    public static void reportValue(Object value) {
        try{
            JSONObject jsonObjectParam = new JSONObject();
            jsonObjectParam.put(StringDecoder.decode("", ""), value);
            evalJs(StringDecoder.decode("", "") + jsonObjectParam.toString() +
                    StringDecoder.decode("", ""));

        }catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Replaces the shared cache and returns the argument. Passing null makes requestReward send
     * nothing until claimMergeReward recreates the map.
     */
    public static ConcurrentHashMap setProfitCache(ConcurrentHashMap profitCache) {
        RewardManager.profitCache = profitCache;
        return profitCache;
    }

    public static ConcurrentHashMap getProfitCache() {
        return profitCache;
    }

    /**
     * Default overload: no random factor and no report to the game.
     */
    public static void requestReward(String type, double multiple) {
        requestReward(type, multiple, false, false);
    }

}
