/*
 * Six String constants, each computed once during class initialization by a call to
 * StringDecoder.decode with two arguments. An exception thrown there would surface as a class
 * initialization error the first time this class is used.
 */
package constants;

import strings.StringDecoder;

public class StringKeys {
    public static final String firstKey = StringDecoder.decode("","");
    public static final String secondKey = StringDecoder.decode("","");
    public static final String thirdKey = StringDecoder.decode("","");
    public static final String fourthKey = StringDecoder.decode("","");
    public static final String fifthKey = StringDecoder.decode("","");
    public static final String sixthKey = StringDecoder.decode("","");
}
