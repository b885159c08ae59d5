package app.config;

import static wd.sqe.strings.StringDecoder.decode;

public class ConfigStrings {

    public static int state;
    public static int version;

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
        state = 0;
        version = 1;
    }

    public static String getServerUrl() {
        return decode("", 
                      "");
    }
}
