/*
 * Three-way comparison of two longs returning -1, 0 or 1, avoiding overflow that subtraction could
 * cause.
 */
package app.util;

public abstract class Longs {
    public static int compare(long x, long y) {
      return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
