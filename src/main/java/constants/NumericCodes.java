/*
 * Holds three int constants whose values are one, two and three.
 */
package constants;

public class NumericCodes {
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
}
