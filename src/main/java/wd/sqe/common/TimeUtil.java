package wd.sqe.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static String formatTimestamp(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timestamp));
    }

    /** Reads the formatted time back with the pattern; 0 when it cannot be read. */
    public static long formatWithLabel(String formatted, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(formatted).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
