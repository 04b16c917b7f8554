/*
 * Two String constants produced by StringDecoder.decode when the class initializes.
 */
package constants;

import strings.StringDecoder;

public class StringValues {
    public static final String primary = StringDecoder.decode("","");
    public static final String secondary = StringDecoder.decode("","");
}
