package app.config;

import static wd.sqe.strings.StringDecoder.decode;

public class NumericConstants {
    public static boolean enabled;

    public static final long secretId;
    public static final long info1;
    public static final long info2;
    public static final long info3;
    public static final long info4;

    static {
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        decode("", "");
        enabled = false;
        secretId = Long.parseLong(decode("", ""));
        info1 = Long.parseLong(decode("", ""));
        info2 = Long.parseLong(decode("", ""));
        info3 = Long.parseLong(decode("", ""));
        info4 = Long.parseLong(decode("", ""));
    }
}
