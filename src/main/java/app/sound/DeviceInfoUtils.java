package app.sound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.ads.ActivityTracker;
import wd.sqe.strings.StringDecoder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TimeZone;

public class DeviceInfoUtils {

    public static final String UNKNOWN_VALUE = StringDecoder.decode("", "");

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        return StringDecoder.decode("", "");
    }

    public static final String WIFI_SERVICE_NAME = StringDecoder.decode("", "");

    /**
     * Returns the BSSID when flag is 1, otherwise the SSID.
     */
    public static String getWifiBssidOrSsid(Context context, int flag) {
        String BSSID = "";
        String SSID = "";
        try {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(WIFI_SERVICE_NAME);
            if (null != wifiMgr) {
                WifiInfo wifi = wifiMgr.getConnectionInfo();
                if (null != wifi) {
                    BSSID = wifi.getBSSID();
                    SSID = wifi.getSSID().replaceAll(StringDecoder.decode("", ""), "");
                }
            }
        } catch (Throwable e) {
            // fall back to the defaults below
        }
        BSSID = TextUtils.isEmpty(BSSID) || StringDecoder.decode("", "").equals(BSSID) ?
                StringDecoder.decode("", "") : BSSID;
        SSID = TextUtils.isEmpty(SSID) || SSID.contains(UNKNOWN_VALUE) ?
                StringDecoder.decode("", "") : SSID;
        return flag == 1 ? BSSID : SSID;
    }

    public static int hasProxy(Context context) {
        boolean proxyExists = false;
        try {
            String proxyAddress;
            int proxyPort;
            boolean useSystemProperty = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
            if (useSystemProperty) {
                proxyAddress = System.getProperty(StringDecoder.decode("", ""));
                String portStr = System.getProperty(StringDecoder.decode("", ""));
                proxyPort = Integer.parseInt((portStr != null ? portStr : StringDecoder.decode("", "")));
            } else {
                proxyAddress = Proxy.getHost(context);
                proxyPort = Proxy.getPort(context);
            }
            proxyExists = (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            proxyExists = false;
        }
        return proxyExists ? 1 : 0;
    }

    public static String getScreenDensity(Context context) {
        try {
            float density = context.getResources().getDisplayMetrics().density;
            return density <= 0 ? StringDecoder.decode("", "") : String.valueOf(density);
        } catch (Exception e) {
            return StringDecoder.decode("", "");
        }
    }

    public static int getScreenDimension(Context context, int flag) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        if (flag == 1) {
            return width <= 0 ? -1 : width;
        } else {
            return height <= 0 ? -1 : height;
        }
    }

    public static int isCharging(Context context) {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(StringDecoder.decode("", "")));
        if (batteryStatus != null) {
            int status = batteryStatus.getIntExtra(StringDecoder.decode("", ""), -1);
            return (status != 0) ? 1 : 0;
        } else {
            return -1;
        }
    }

    public static String getSerialNumber() {
        String serial;
        String cmd = execCommandLine(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        if (null == cmd) {
            serial = StringDecoder.decode("", "");
        } else {
            if (0 < cmd.length() && cmd.contains(StringDecoder.decode("", ""))) {
                int startIndex = cmd.indexOf(StringDecoder.decode("", "")) + 6;
                cmd = cmd.substring(startIndex, cmd.length() - 1);
            }
            serial = cmd;
        }
        return serial;
    }

    public static String getMacAddressFromSystem(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            String mac = getMacAddressIfPermitted(context);
            if (!TextUtils.isEmpty(mac)) {
                return mac;
            }
        }
        String mac = "";
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode("", ""));
            InputStreamReader input = new InputStreamReader(process.getInputStream());
            LineNumberReader lnr = new LineNumberReader(input);
            String line = "";
            // take the first line of the command output
            while (line != null) {
                line = lnr.readLine();
                if (line != null) {
                    mac = line.trim();
                    break;
                }
            }
            process.destroy();
        } catch (Exception e) {
            mac = "";
        }
        if (mac == null || "".equals(mac)) {
            try {
                mac = readFileToString(StringDecoder.decode("", "")).toUpperCase().substring(0, 17);
            } catch (Exception e) {
                // keep the empty value
            }
        }
        return mac;
    }

    public static String getMacAddress2(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getMacAddressFromSystem(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return !TextUtils.isEmpty(getMacAddressFromSystem(context)) ? getMacAddressFromSystem(context) :
                    (!TextUtils.isEmpty(getMacFromInterfaces()) ? getMacFromInterfaces() : getSerialNumber());
        } else {
            return StringDecoder.decode("", "");
        }
    }

    public static boolean isAdbEnabled(Context context) {
        try {
            int adbEnabled;
            adbEnabled = Settings.Global.getInt(context.getContentResolver(),
                    StringDecoder.decode("", ""), 0);
            if (adbEnabled == 1) {
                return true;
            }
            adbEnabled = Settings.System.getInt(context.getContentResolver(),
                    StringDecoder.decode("", ""), 0);
            return adbEnabled == 1;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    public static String getTimeZoneName() {
        TimeZone aDefault = TimeZone.getDefault();
        return aDefault.getDisplayName(false, TimeZone.SHORT);
    }

    public static boolean isPermissionGranted(Context context) {
        return (context.checkCallingOrSelfPermission(StringDecoder.decode("", "")) ==
                PackageManager.PERMISSION_GRANTED);
    }

    public static String getMacAddressIfPermitted(Context context) {
        if (isPermissionGranted(context)) {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(WIFI_SERVICE_NAME);
            String macAddress = "";
            try {
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                macAddress = wifiInfo.getMacAddress();
            } catch (Exception e) {
                macAddress = "";
                return macAddress;
            }
            return macAddress;
        } else {
            return "";
        }
    }

    public static String getWifiMacAddress(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(WIFI_SERVICE_NAME);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }

    public static long getFirstInstallTime(Context context) {
        long time = -1;
        try {
            PackageManager pkgIns = context.getPackageManager();
            PackageInfo packageInfo = pkgIns.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                time = packageInfo.firstInstallTime;
            }
        } catch (Exception e) {
        }
        return time;
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        StringBuilder strBuilder = new StringBuilder();
        for (byte b : bytes) {
            strBuilder.append(String.format(StringDecoder.decode("", ""), b));
        }
        if (strBuilder.length() > 0) {
            strBuilder.deleteCharAt(strBuilder.length() - 1);
        }

        return strBuilder.toString();
    }

    /**
     * Returns the first hardware address found among the network interfaces.
     */
    public static String getMacFromInterfaces() {
        Enumeration<NetworkInterface> networkInterfaces = null;
        String macAdress = null;
        try {
            networkInterfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        if (networkInterfaces == null) {
            return null;
        }
        while (networkInterfaces.hasMoreElements()) {
            NetworkInterface ni = networkInterfaces.nextElement();
            try {
                byte[] hardwareAddress = ni.getHardwareAddress();
                if (hardwareAddress == null) {
                    continue;
                }
                macAdress = bytesToHex(hardwareAddress);
                if (macAdress != null) {
                    return macAdress;
                }
            } catch (SocketException e) {
                e.printStackTrace();
                continue;
            }
        }
        return macAdress;

    }

    public static final String NETWORK_2G = StringDecoder.decode("", "");
    public static final String NETWORK_3G = StringDecoder.decode("", "");
    public static final String NETWORK_4G = StringDecoder.decode("", "");
    public static final String NETWORK_5G = StringDecoder.decode("", "");

    public static String getNetworkType(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode("", ""));
        if (null == conMgr) {
            return UNKNOWN_VALUE;
        }

        try {
            NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
            if (null == activeNetworkInfo || !activeNetworkInfo.isAvailable()) {
                return UNKNOWN_VALUE;
            }

            NetworkInfo wifiNetworkInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (null != wifiNetworkInfo) {
                NetworkInfo.State network = wifiNetworkInfo.getState();
                if (null != network && (network == NetworkInfo.State.CONNECTED || network == NetworkInfo.State.CONNECTING)) {
                    return WIFI_SERVICE_NAME;
                }
            }

            TelephonyManager teleMgr = (TelephonyManager) context.getSystemService(StringDecoder.decode("", ""));
            if (null == teleMgr) {
                return UNKNOWN_VALUE;
            }

            switch (teleMgr.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return NETWORK_2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case 19: // LTE carrier aggregation, which has no public name in the SDK
                    return NETWORK_4G;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return NETWORK_5G;
                default:
                    return UNKNOWN_VALUE;
            }
        } catch (Throwable t) {
            return UNKNOWN_VALUE;
        }
    }

    public static String getSystemSettingString(Context context) {
        if (null == context) {
            return StringDecoder.decode("", "");
        }
        String str = Settings.System.getString(context.getContentResolver(), StringDecoder.decode("", ""));
        return TextUtils.isEmpty(str) ? StringDecoder.decode("", "") : str;
    }

    public static String getSimOperator(Context context) {
        TelephonyManager telMgr = ((TelephonyManager) context
                .getSystemService(StringDecoder.decode("", "")));
        if (null != telMgr) {
            return telMgr.getSimOperator();
        }
        return null;
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }


    /**
     * Runs the command and returns the first output line containing the keywords,
     * or null when none does.
     */
    public static String execCommandLine(String cmd, String keywords) {
        Process p = null;
        String strLine = null;
        try {
            p = Runtime.getRuntime().exec(cmd);
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            BufferedReader input = new BufferedReader(ir);

            while ((strLine = input.readLine()) != null && !strLine.contains(keywords)) {
                // skip the lines without the keywords
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            strLine = null;
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
        return strLine;
    }

    public static long getUptimeMillis() {
        if (SystemClock.elapsedRealtimeNanos() == 0) {
            return -1;
        }
        return SystemClock.elapsedRealtimeNanos() / 1000000;
    }

    public static int hasEthernetInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return 0;
            }

            List<NetworkInterface> list = Collections.list(interfaces);
            for (NetworkInterface intf : list) {
                if (intf.isUp() && intf.getInterfaceAddresses().size() != 0) {
                    if (StringDecoder.decode("", "").equalsIgnoreCase(intf.getName()) ||
                            StringDecoder.decode("", "").equalsIgnoreCase(intf.getName())) {
                        return 1;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return 0;
    }

    public static int getBatteryLevel(Context context) {
        try {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(StringDecoder.decode("", "")));
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra(StringDecoder.decode("", ""), -1);
                if (level != 0) {
                    return level;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    public static int isMockLocationEnabled(Context context) {
        try {
            boolean isEnabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode("", ""), 0) > 0;
            return isEnabled ? 1 : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getUnknownValue() {
        return StringDecoder.decode("", "");
    }


    public static String readFileToString(String strPath) throws Exception {
        FileReader fr = new FileReader(strPath);
        String fileContent = readFully(fr);
        fr.close();
        return fileContent;
    }

    public static String readFully(Reader reader) throws Exception {
        StringBuilder buffer = new StringBuilder();
        char[] tmp = new char[4096];
        int l;
        while ((l = reader.read(tmp)) >= 0) {
            buffer.append(tmp, 0, l);
        }
        return buffer.toString();
    }

    public static String getSimOperatorOrDefault(Context context) {
        String simOperator = getSimOperator(context);
        if (null == simOperator || "".equals(simOperator)) {
            return StringDecoder.decode("", "");
        }
        return simOperator;
    }

    public static int getSimReadyState(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode("", ""));
            if (null != tm) {
                int simState = tm.getSimState();
                return (simState == TelephonyManager.SIM_STATE_READY) ? 1 : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getCountryCode() {
        String countryCode = "";
        try {
            TelephonyManager tm = (TelephonyManager) ActivityTracker.getApplication().getSystemService(StringDecoder.decode("", ""));
            countryCode = tm.getNetworkCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
            countryCode = "";
        }
        return countryCode;
    }

    public static long getLastUpdateTime(Context context){
        long time = -1;
        try {
            PackageManager pkgIns = context.getPackageManager();
            PackageInfo packageInfo = pkgIns.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                time = packageInfo.lastUpdateTime;
            }
        } catch (Exception e) {
        }
        return time;
    }
}
