/*
 * Keeps ad, reward and device statistics as separate PrefsStore entries, and builds each key at
 * call time with StringDecoder.decode. Most methods are one-value setters and getters that return
 * a typed default when nothing is stored. A few combine a read and a write: the increment methods,
 * addToTotal, storeNetworkType and getOrCreateUuid. saveDeviceInfo collects values from
 * DeviceInfoUtils, Build, the app's resources and ConfigHolder, and writes each value to its own
 * entry. The class has no fields, so all shared state lives in PrefsStore.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.galvafen.game.R;

import java.util.UUID;

import wd.sqe.common.ConfigHolder;
import wd.sqe.util.PrefsStore;
import wd.sqe.common.TimeUtil;
import app.config.StringTable;
import app.sound.DeviceInfoUtils;
import wd.sqe.strings.StringDecoder;

/**
 * Holds only static helpers, and every read and write goes straight to PrefsStore. Callers
 * therefore see one another's values only through the stored entries.
 */
public class DeviceStatsReporter {

    /**
     * Skips the write when text is null or empty, so an earlier stored value survives such a call.
     */
    public static void storeNonEmptyText(String text) {
        if (!TextUtils.isEmpty(text)) {
            String pref_key = StringDecoder.decode("", "");
            PrefsStore.putString(pref_key, text);
        }
    }

    /**
     * Writes whatever it receives, so a null or empty argument replaces the earlier value, unlike
     * the storeNonEmpty variants.
     */
    public static void storeDollar(String text) {
        String pref_key = StringDecoder.decode("", "");
        PrefsStore.putString(pref_key, text);
    }

    /**
     * Returns the decoded default until a value has been written under this key.
     */
    public static String getStoredText() {
        String pref_key = StringDecoder.decode("", "");
        String digit = StringDecoder.decode("", "");
        return PrefsStore.getString(pref_key, digit);
    }

    public static void storeLong(long status) {
        String pref_key = StringDecoder.decode("", "");
        PrefsStore.putLong(pref_key, status);
    }

    /**
     * Writes whatever it receives, with no emptiness check.
     */
    public static void storeChannel(String text) {
        String pref_key = StringDecoder.decode("", "");
        PrefsStore.putString(pref_key, text);
    }

    public static String getStoredChannel() {
        String pref_key = StringDecoder.decode("", "");
        String default_value = StringDecoder.decode("", "");
        return PrefsStore.getString(pref_key, default_value);
    }

    public static void storeAppVersionCode(int versionCode) {
        String pref_key = StringDecoder.decode("", "");
        PrefsStore.putInt(pref_key, versionCode);
    }

    /**
     * Falls back to 103 rather than 0 when no version code has been stored, so callers can't use 0
     * to detect an unset value.
     */
    public static int getStoredAppVersionCode() {
        String pref_key = StringDecoder.decode("", "");
        int default_value = 103;
        return PrefsStore.getInt(pref_key, default_value);
    }

    /**
     * Uses the same null-or-empty guard as storeNonEmptyText.
     */
    public static void storeNonEmptyString(String text) {
        if (!TextUtils.isEmpty(text)) {
            String pref_key = StringDecoder.decode("", "");
            PrefsStore.putString(pref_key, text);
        }
    }

    /**
     * Returns 0 when the entry is unset.
     */
    public static int getStoredCounter() {
        String pref_key = StringDecoder.decode("", "");
        int default_value = 0;
        return PrefsStore.getInt(pref_key, default_value);
    }

    public static boolean isFlagSet() {
        String pref_key = StringDecoder.decode("", "");
        boolean default_value = false;
        return PrefsStore.getBoolean(pref_key, default_value);
    }

    public static void storeCoinAmount(String amount) {
        String pref_key = StringDecoder.decode("", "");
        PrefsStore.putString(pref_key, amount);
    }

    public static void storeFlag(boolean flag) {
        String pref_key = StringDecoder.decode("", "");
        PrefsStore.putBoolean(pref_key, flag);
    }

    /**
     * Returns false when the entry has never been written.
     */
    public static boolean isSyncPending() {
        return PrefsStore.getBoolean(StringDecoder.decode("", ""), false);
    }

    /**
     * Its value is the input that storeNetworkType translates.
     */
    public static String getStoredDefault() {
        String pref_key = StringDecoder.decode("", "");
        String default_value = StringDecoder.decode("", "");
        return PrefsStore.getString(pref_key, default_value);
    }

    /**
     * Reads getSessionCount, which gives 0 when unset, and stores that value plus one, so the
     * first call stores 1. The read and the write are separate calls, so the result assumes no
     * other writer runs between them.
     */
    public static void incrementSessionCount() {
        String pref_key = StringDecoder.decode("", "");
        PrefsStore.putInt(pref_key, getSessionCount() + 1);
    }

    public static void storeCount(int count) {
        String pref_key = StringDecoder.decode("", "");
        PrefsStore.putInt(pref_key, count);
    }

    public static String getStoredOrigin() {
        return PrefsStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static void storeCounter(int status) {
        String pref_key = StringDecoder.decode("", "");
        PrefsStore.putInt(pref_key, status);
    }


    /**
     * Uses the same null-or-empty guard as storeNonEmptyText.
     */
    public static void storeNonEmptyValue(String text) {
        if (!TextUtils.isEmpty(text)) {
            String pref_key = StringDecoder.decode("", "");
            PrefsStore.putString(pref_key, text);
        }
    }


    /**
     * Reads the running total as a string, parses it and adds the argument; for example, a stored
     * 2.5 plus an argument of 1.25 gives 3.75. The sum is written as its decimal string under the
     * key from the second decode.
     */
    public static void addToTotal(double total) {
        String pref_key = StringDecoder.decode("", "");
        String default_value = StringDecoder.decode("", "");
        String value = PrefsStore.getString(pref_key, default_value);
        // If parsing throws, the stack trace is printed and only the argument is carried forward,
        // so an unparsable stored value is replaced by the new amount alone.
        try {
            total += Double.parseDouble(value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String total_key = StringDecoder.decode("", "");
        PrefsStore.putString(total_key, "" + total);
    }

    public static void storeMarker(int status) {
        String sync_flag = StringDecoder.decode("", "");
        PrefsStore.putInt(sync_flag, status);
    }


    /**
     * Returns a string, so callers must parse it themselves, as addToTotal does for its own read.
     */
    public static String getRewardTotal() {
        String pref_key = StringDecoder.decode("", "");
        String default_value = StringDecoder.decode("", "");
        return PrefsStore.getString(pref_key, default_value);
    }

    /**
     * Generates and stores a new random UUID on every call, overwriting any earlier value.
     * getOrCreateUuid, by contrast, keeps a non-empty stored value.
     */
    public static void saveRandomUuid() {
        String pref_key = StringDecoder.decode("", "");
        String random_uuid = UUID.randomUUID().toString();
        PrefsStore.putString(pref_key, random_uuid);
    }

    /**
     * Translates the value from getStoredDefault through three case-insensitive comparisons. The
     * first match picks its paired replacement, and a fixed fallback is used when none of the
     * three matches. The result goes under a separate decoded key, and the source entry is left
     * unchanged.
     */
    public static void storeNetworkType() {
        String default_status = getStoredDefault();
        String translated_status = default_status;
        // The comparisons ignore case, so a stored value differing only in letter case from a
        // decoded constant still matches.
        if (default_status.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            translated_status = StringDecoder.decode("", "");
        } else {
            if (default_status.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                translated_status = StringDecoder.decode("", "");
            } else {
                if (default_status.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    translated_status = StringDecoder.decode("", "");
                } else {
                    // Reached for any value that none of the three comparisons matched.
                    translated_status = StringDecoder.decode("", "");

                }
            }
        }
        String statusKey = StringDecoder.decode("", "");
        PrefsStore.putString(statusKey, translated_status);
    }

    /**
     * Reads with an empty-string default and treats null or empty as missing. In that case it
     * creates a random UUID, writes it under the decoded save key and returns it. Otherwise it
     * returns the stored text unchanged.
     */
    public static String getOrCreateUuid() {
        String string = "";
        String pref_key = StringDecoder.decode("", "");
        String text = PrefsStore.getString(pref_key, string);
        if (TextUtils.isEmpty(text)) {
            text = UUID.randomUUID().toString();
            String save_key = StringDecoder.decode("", "");
            PrefsStore.putString(save_key, text);
        }
        return text;
    }


    public static String getStoredCoinAmount() {
        String pref_key = StringDecoder.decode("", "");
        String default_value = StringDecoder.decode("", "");
        return PrefsStore.getString(pref_key, default_value);
    }

    /**
     * Returns 1, not 0, when the entry is unset.
     */
    public static int getStartCount() {
        return PrefsStore.getInt(StringDecoder.decode("", ""), 1);
    }

    public static void storeAppVersionName(String text) {
        String pref_key = StringDecoder.decode("", "");
        PrefsStore.putString(pref_key, text);
    }


    public static void storeAppCode(String text) {
        String pref_key = StringDecoder.decode("", "");
        PrefsStore.putString(pref_key, text);
    }

    /**
     * Returns an empty string when the entry is unset.
     */
    public static String getStoredLocale() {
        return PrefsStore.getString(StringDecoder.decode("", ""), "");
    }

    /**
     * Adds one to the value from getCounter, which is 0 when unset, and writes the result back, so
     * the first call stores 1.
     */
    public static void incrementCounter() {
        String pref_key = StringDecoder.decode("", "");
        PrefsStore.putInt(pref_key, getCounter() + 1);
    }

    /**
     * The empty-string default lets callers use TextUtils.isEmpty to detect an unset balance.
     */
    public static String getStoredBalance() {
        String pref_key = StringDecoder.decode("", "");
        String default_value = "";
        return PrefsStore.getString(pref_key, default_value);
    }

    /**
     * Treats zero as no value and writes nothing. Otherwise it stores the raw long first, then
     * formats it with a decoded pattern. TimeUtil.formatWithLabel turns that text back into a
     * long, which storeLong writes under its own key.
     */
    public static void saveTimestamp(long timestamp) {
        if (timestamp == 0) {
            return;
        }
        String time_key = StringDecoder.decode("", "");
        PrefsStore.putLong(time_key, timestamp);
        String formatted = TimeUtil.formatTimestamp(timestamp, StringDecoder.decode("", ""));

        storeLong(TimeUtil.formatWithLabel(formatted, StringDecoder.decode("", "")));
    }

    public static String getStoredAction() {
        return PrefsStore.getString(StringDecoder.decode("", ""), "");
    }

    /**
     * Returns 0 when unset; incrementSessionCount builds on this value.
     */
    public static int getSessionCount() {
        String pref_key = StringDecoder.decode("", "");
        int session_count = PrefsStore.getInt(pref_key, 0);
        return session_count;
    }

    public static void storeEnabled(boolean enabled) {
        String pref_key = StringDecoder.decode("", "");
        PrefsStore.putBoolean(pref_key, enabled);

    }

    /**
     * Follows the same read, add one, write pattern as incrementSessionCount, but the read and the
     * write each decode their own key.
     */
    public static void incrementLaunchCount() {
        int launch_count;
        String launch_count_key = StringDecoder.decode("", "");
        launch_count = PrefsStore.getInt(launch_count_key, 0);
        launch_count = launch_count + 1;
        String launch_count_save_key = StringDecoder.decode("", "");
        PrefsStore.putInt(launch_count_save_key, launch_count);
    }

    /**
     * Each call overwrites the earlier snapshot, and the steps run in a fixed order. The method
     * needs ActivityTracker.getApplication to return a Context, because most lookups and the
     * locale read use it directly. The only read it makes back from PrefsStore is in the
     * country-code branch.
     */
    public static void saveDeviceInfo() {

        Context context = ActivityTracker.getApplication();
        String sim_operator_key = StringDecoder.decode("", "");
        String sim_operator = DeviceInfoUtils.getSimOperatorOrDefault(context);
        PrefsStore.putString(sim_operator_key, sim_operator);


        String os_version_key = StringDecoder.decode("", "");
        String os_version_prefix = StringDecoder.decode("", "");
        // Stores the Build.VERSION.RELEASE string behind a decoded prefix rather than alone.
        String os_version = os_version_prefix + Build.VERSION.RELEASE;

        PrefsStore.putString(os_version_key, os_version);


        String wifi_mac_address_key = StringDecoder.decode("", "");
        String wifi_mac_address = DeviceInfoUtils.getWifiMacAddress(context);
        PrefsStore.putString(wifi_mac_address_key, wifi_mac_address);


        String first_install_time_key = StringDecoder.decode("", "");
        long first_install_time = DeviceInfoUtils.getFirstInstallTime(context);
        PrefsStore.putLong(first_install_time_key, first_install_time);


        String last_update_time_key = StringDecoder.decode("", "");
        long last_update_time = DeviceInfoUtils.getLastUpdateTime(context);
        PrefsStore.putLong(last_update_time_key, last_update_time);


        String uptime_millis_key = StringDecoder.decode("", "");
        long uptime_millis = DeviceInfoUtils.getUptimeMillis();
        PrefsStore.putLong(uptime_millis_key, uptime_millis);


        String screen_density_key = StringDecoder.decode("", "");
        String screen_density = DeviceInfoUtils.getScreenDensity(context);
        PrefsStore.putString(screen_density_key, screen_density);


        String screen_height_key = StringDecoder.decode("", "");
        // The second argument chooses what getScreenDimension returns: 2 is stored under the
        // height key here and 1 under the width key below.
        int screen_height = DeviceInfoUtils.getScreenDimension(context, 2);
        PrefsStore.putInt(screen_height_key, screen_height);


        String screen_width_key = StringDecoder.decode("", "");
        int screen_width = DeviceInfoUtils.getScreenDimension(context, 1);
        PrefsStore.putInt(screen_width_key, screen_width);


        String battery_level_key = StringDecoder.decode("", "");
        int battery_level = DeviceInfoUtils.getBatteryLevel(context);
        PrefsStore.putInt(battery_level_key, battery_level);


        String mock_location_enabled_key = StringDecoder.decode("", "");
        // Converts the int result to a boolean by comparing it with 1, so any other value stores
        // false. isCharging and hasProxy follow the same rule.
        boolean mock_location_enabled = DeviceInfoUtils.isMockLocationEnabled(context) == 1;
        PrefsStore.putBoolean(mock_location_enabled_key, mock_location_enabled);


        String is_charging_key = StringDecoder.decode("", "");
        boolean is_charging = DeviceInfoUtils.isCharging(context) == 1;
        PrefsStore.putBoolean(is_charging_key, is_charging);


        String mac_address_2_key = StringDecoder.decode("", "");
        String mac_address_2 = DeviceInfoUtils.getMacAddress2(context);
        PrefsStore.putString(mac_address_2_key, mac_address_2);


        String eth0_network_key = StringDecoder.decode("", "");
        // Keeps the int result as an int instead of converting it to a boolean.
        int eth0_network = DeviceInfoUtils.hasEthernetInterface();
        PrefsStore.putInt(eth0_network_key, eth0_network);


        String sim_country_iso_key = StringDecoder.decode("", "");
        String sim_country_iso = DeviceInfoUtils.getCountryCode();
        PrefsStore.putString(sim_country_iso_key, sim_country_iso);


        // Compares two decoded constants, ignoring case. Only when they match is a value copied
        // from the StringTable.tokenPrefix entry, and the current country code is used when that
        // entry is absent.
        if (StringDecoder.decode("", "").equalsIgnoreCase(StringDecoder.decode("", ""))) {

            String network_country_iso_key = StringDecoder.decode("", "");
            String network_country_iso_old_value = PrefsStore.getString(StringTable.tokenPrefix,
                    DeviceInfoUtils.getCountryCode());
            PrefsStore.putString(network_country_iso_key, network_country_iso_old_value);
        }

        String sim_time_zone_key = StringDecoder.decode("", "");
        String sim_time_zone = DeviceInfoUtils.getTimeZoneName();
        PrefsStore.putString(sim_time_zone_key, sim_time_zone);


        String language_code_key = StringDecoder.decode("", "");
        // Reads the language of the resources' current configuration locale, not a SIM or network
        // value.
        String language_code = context.getResources().getConfiguration().locale.getLanguage();
        PrefsStore.putString(language_code_key, language_code);


        String name = "";
        String version = "";
        // When ConfigHolder has no config, name and version stay empty strings, and the formatted
        // value is still written with empty parts.
        ConfigHolder.Settings setting = ConfigHolder.getConfig();
        if (setting != null) {
            name = setting.getName();
            version = setting.getVersion();
        }

        // String.format fills the decoded pattern with name and then version. The pattern sets
        // their layout.
        String package_value = String.format(StringDecoder.decode("", ""), name, version);
        String package_key = StringDecoder.decode("", "");
        PrefsStore.putString(package_key, package_value);


        String sim_ready_state_key = StringDecoder.decode("", "");
        String sim_ready_state = DeviceInfoUtils.getUnknownValue();
        PrefsStore.putString(sim_ready_state_key, sim_ready_state);

        String permitted_mac_address_key = StringDecoder.decode("", "");
        String permitted_mac_address = DeviceInfoUtils.getMacAddressIfPermitted(context);
        PrefsStore.putString(permitted_mac_address_key, permitted_mac_address);

        String sim_ready_state_key_addition = StringDecoder.decode("", "");
        // Stores the int result as is, under its own key, next to the string result of
        // getUnknownValue.
        int sim_ready_state_addition = DeviceInfoUtils.getSimReadyState(context);
        PrefsStore.putInt(sim_ready_state_key_addition, sim_ready_state_addition);


        String wifi_bssid_addition_key = StringDecoder.decode("", "");
        // Selectors 1 and 2 pick two different results from getWifiBssidOrSsid, stored under the
        // BSSID key and the SSID key.
        String wifi_bssid_addition = DeviceInfoUtils.getWifiBssidOrSsid(context, 1);
        PrefsStore.putString(wifi_bssid_addition_key, wifi_bssid_addition);


        String wifi_ssid_key = StringDecoder.decode("", "");
        String wifi_ssid = DeviceInfoUtils.getWifiBssidOrSsid(context, 2);
        PrefsStore.putString(wifi_ssid_key, wifi_ssid);


        String has_proxy_key = StringDecoder.decode("", "");
        boolean has_proxy = DeviceInfoUtils.hasProxy(context) == 1;
        PrefsStore.putBoolean(has_proxy_key, has_proxy);
    }

    public static String getStoredEntry() {
        return PrefsStore.getString(StringDecoder.decode("", ""), "");
    }

    /**
     * Returns 0 when unset; incrementCounter builds on this value.
     */
    public static int getCounter(){
        return PrefsStore.getInt(StringDecoder.decode("", ""), 0);
    }

    /**
     * Uses the currency_symbol string resource as the default when no prefix is stored, and always
     * appends one space. For example, a stored "$" returns "$ ".
     */
    public static String getFormattedLabel() {
        String prefixKey = StringDecoder.decode("", "");
        String default_prefix = ActivityTracker.getApplication().getString(R.string.currency_symbol);
        String prefix = PrefsStore.getString(prefixKey, default_prefix);
        return prefix + " ";
    }
}
