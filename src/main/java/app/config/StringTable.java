/*
 * Holds three string constants, each computed once by StringDecoder.decode when the class
 * initializes.
 */
package app.config;

import static wd.sqe.strings.StringDecoder.decode;

public class StringTable {
    public static final String tokenPrefix = decode("", "");
    public static final String primaryLabel = decode("", "");
    public static final String secondaryLabel = decode("", "");
}
