package app.config;

import static wd.sqe.strings.StringDecoder.decode;

public class NumericConstants {
    public static boolean enabled;

    public static final long value1;
    public static final long value2;
    public static final long value3;
    public static final long value4;
    public static final long value5;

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
        value1 = Long.parseLong(decode("", ""));
        value2 = Long.parseLong(decode("", ""));
        value3 = Long.parseLong(decode("", ""));
        value4 = Long.parseLong(decode("", ""));
        value5 = Long.parseLong(decode("", ""));
    }
}
