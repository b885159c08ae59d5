package wd.sqe.strings;

/**
 * The one decoder of the app's hidden strings. The hidden text is gone, so it decodes nothing:
 * it gives its input back as it is.
 */
public class StringDecoder {

    public static String decode(String text, String key) {
        return text;
    }
}
