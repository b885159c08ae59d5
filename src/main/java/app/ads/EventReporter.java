/*
 * Builds tracking requests and hands them to ApiClient with callbacks that override nothing, so
 * responses are not handled here. Each method fills a request's extend-param map under decoded
 * keys and sets its method name with setM before sending. reportTrack adds a stored preference
 * value, the start count, the three caller arguments and the stored entry and locale.
 * reportSession sends only when a stored origin exists and then calls RewardManager.syncCount.
 */
package app.ads;

import android.text.TextUtils;

import com.galvafen.game.bean.net_ask.ReportRequest;
import com.galvafen.game.bean.net_ask.TrackRequest;
import com.galvafen.game.bean.net_ask.ZeusEvent;

import java.util.HashMap;
import java.util.Map;

import wd.sqe.net.ResponseCallback;
import app.config.StringTable;
import wd.sqe.strings.StringDecoder;
import wd.sqe.util.Logger2;
import wd.sqe.util.PrefsStore;

public class EventReporter {

    /**
     * Has no try/catch, so a null zeusEvent or a failure inside send propagates to the caller.
     */
    public static void reportEvent(ZeusEvent zeusEvent) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode("", ""), zeusEvent.getEvent());
        hashMap.put(StringDecoder.decode("", ""), zeusEvent.getMoney());
        TrackRequest trackRequest = new TrackRequest();
        trackRequest.setM(StringDecoder.decode("", ""));
        trackRequest.setExtendParam(hashMap);
        ApiClient.send(trackRequest, new ResponseCallback<String>() {});
    }

    /**
     * cls, action and label go in unchanged, and HashMap accepts null values; any exception is
     * logged and swallowed, so tracking failures do not reach callers such as
     * AdjustInitializer.init.
     */
    public static void reportTrack(String cls, String action, String label) {
        try {
            TrackRequest trackRequest = new TrackRequest();
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode("", ""), PrefsStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            hashMap.put(StringDecoder.decode("", ""), DeviceStatsReporter.getStartCount());
            hashMap.put(StringDecoder.decode("", ""), cls);
            hashMap.put(StringDecoder.decode("", ""), action);
            hashMap.put(StringDecoder.decode("", ""), label);
            hashMap.put(StringTable.primaryLabel, DeviceStatsReporter.getStoredEntry());
            hashMap.put(StringTable.secondaryLabel, DeviceStatsReporter.getStoredLocale());
            trackRequest.setExtendParam(hashMap);
            trackRequest.setM(StringDecoder.decode("", ""));
            ApiClient.send(trackRequest, new ResponseCallback<String>() {});
        } catch (Exception e) {
            Logger2.error(e.getMessage());
        }
    }

    /**
     * The caller supplies the whole body; only the method name is overwritten here before sending.
     */
    public static void sendReport(ReportRequest reportRequest) {
        try {
            reportRequest.setM(StringDecoder.decode("", ""));
            ApiClient.send(reportRequest, new ResponseCallback<String>() {});
        } catch (Exception e2) {
            Logger2.error(e2.getMessage());
        }
    }

    public static void reportSession() {
        // TextUtils.isEmpty treats null and "" alike, so nothing is sent until an origin has been
        // stored.
        if (!TextUtils.isEmpty(DeviceStatsReporter.getStoredOrigin())) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            TrackRequest trackRequest = new TrackRequest();
            trackRequest.setM(StringDecoder.decode("", ""));
            trackRequest.setExtendParam(hashMap);
            ApiClient.send(trackRequest, new ResponseCallback<String>() {});
        }
        // Runs whether or not the session request was sent.
        RewardManager.syncCount();
    }
}
