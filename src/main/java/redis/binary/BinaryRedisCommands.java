/*
 * Declares commands over binary keys and values whose results come back wrapped in Jedis Response
 * objects. Each call yields a holder whose value is read with get() once the pipeline or
 * transaction that issued it has synced. Most methods take byte[] arguments, many ending in a
 * byte[] varargs list, and several return collections of byte arrays.
 */
package redis.binary;

import java.util.List;
import java.util.Map;
import java.util.Set;

import redis.clients.jedis.BitOP;
import redis.clients.jedis.GeoUnit;
import redis.clients.jedis.ZParams;
import redis.clients.jedis.args.ListDirection;
import redis.clients.jedis.Response;
import redis.clients.jedis.SortingParams;
import redis.clients.jedis.Tuple;
import redis.params.GeoSearchParam;
import redis.params.JsonUtils;
import redis.clients.jedis.ScanParams;
import redis.params.StringDecoder;
import redis.clients.jedis.params.XReadParams;

public interface BinaryRedisCommands {
  Response<byte[]> lpopCount(final byte[] key, final byte[] element, int delta);

  Response<Boolean> setbitFlag(final byte[] key, final byte[] value, boolean delta);

  /**
   * The destination is a separate parameter ahead of the varargs, so it is always supplied.
   * Calling with only a destination passes an empty keys array, not null.
   */
  Response<Long> sunionStore(final byte[] dstkey, final byte[]... keys);

  Response<Long> delKeys(final byte[]... keys);

  /**
   * Every byte array here goes through the varargs array, so each one's meaning depends only on
   * its position within it.
   */
  Response<List<byte[]>> zrangeByScoreBin(final double min, byte[]... delta);

  Response<Long> linsert(final byte[] key, final SortingParams where,
                                      final byte[] pivot);

  Response<byte[]> getSetBytes(final byte[] key, final byte[] value);

  Response<Long> zinterstore(final byte[] dstkey, final ZParams params,
                                          final byte[]... keys);

  Response<Long> setrangeBin(final byte[] key, final byte[] key0, final byte[] key1);

  Response<String> georadiusStoreBin(final String geoUnit, final int otherUnit, final int otherContainer, final int otherSetting, final StringDecoder otherStringDecoder, final byte[]... otherDecoder);

  Response<Long> sremKeys(final byte[] pattern, final byte[]... patterns);

  /**
   * byte[] does not override equals or hashCode, so contains and deduplication on a returned
   * Set<byte[]> compare array references, not contents. Use Arrays.equals to compare contents.
   */
  Response<Set<byte[]>> smembersBin(final byte[] pattern);

  Response<Long> zcount(final byte[] pattern, final byte[] pattern0);

  Response<byte[]> blmoveTimeout(byte[] bytes, byte[] bytes0, ListDirection from, ListDirection to, double newCapacity);

  Response<List<byte[]>> mgetBin(final byte[]... patterns);

  @Deprecated
  Response<List<byte[]>> xreadLegacy(final int pattern, final long pattern0, final Map<byte[], byte[]> pattern1);

  Response<Long> unlinkKeys(final byte[]... patterns);

  Response<List<byte[]>> zrevrangeByScoreBin(double min, byte[]... delta);

  Response<Long> touchKeys(final byte[]... patterns);

  Response<Long> sdiffCount(final byte[] pattern, final byte[] pattern0);

  Response<Long> geosearchStoreBin(final byte[] pattern, final byte[] pattern0, final double pattern1, final GeoUnit pattern2, final GeoSearchParam pattern3, final JsonUtils pattern4);

  Response<Long> existsCount(final byte[]... patterns);

  Response<String> scriptLoadBin(final byte[] scriptBin, final byte[]... keys);

  Response<String> watchKeys(final byte[]... patterns);

  Response<Set<byte[]>> sunionBin(final byte[]... patterns);

  Response<String> setexBin(final byte[] pattern, final byte[] pattern0);

  Response<List<byte[]>> zrangeByLexBin(double secs, byte[]... delta);

  Response<Long> pexpireBin(final byte[] pattern, final byte[] pattern0);

  /**
   * Returns Tuple elements, which pair each member with a score, rather than bare byte arrays.
   */
  Response<Set<Tuple>> zunionWithScores(final ZParams pattern, final byte[]... patterns);

  Response<Set<Tuple>> zdiffWithScores(final byte[]... patterns);

  Response<String> mset(final byte[]... patterns);

  /**
   * Also deprecated, and its Map parameter has the same reference-based key matching as
   * xreadLegacy.
   */
  @Deprecated
  Response<List<byte[]>> scanBinLegacy(final byte[] pattern, final byte[] pattern0, final int pattern1, final long pattern2, final boolean pattern3, final Map<byte[], byte[]> pattern4);

  Response<List<byte[]>> blpopBin(final byte[]... patterns);

  Response<List<byte[]>> zrevrangeByLexBin(double secs, byte[]... delta);

  Response<Long> sinterCount(final byte[]... patterns);

  Response<Long> pfaddBin(final byte[]... patterns);

  Response<Set<Tuple>> zinterWithScores(final ZParams pattern, final byte[]... patterns);

  Response<Long> bitopBin(final BitOP pattern, final byte[] pattern0, final byte[]... patterns);

  Response<Long> geoaddBin(final byte[] pattern, final double pattern0, final double pattern1, final double pattern2, final GeoUnit pattern3, final GeoSearchParam pattern4, final JsonUtils pattern5);

  Response<byte[]> randomKeyBin();

  Response<Set<byte[]>> zunionBin(final ZParams pattern, final byte[]... patterns);

  /**
   * The trailing varargs is generic (Map.Entry<byte[], byte[]>), as it is in xreadBin. Each call
   * site therefore creates a generic array and gets an unchecked warning unless that warning is
   * suppressed.
   */
  Response<List<byte[]>> hscanBin(final byte[] pattern, final byte[] pattern0, final ScanParams pattern1, final Map.Entry<byte[], byte[]>... entries);

  Response<Boolean> setbitIfFlag(final byte[] pattern, final byte[] pattern0, final int pattern1, final boolean pattern2);

  Response<Set<byte[]>> sdiffBin(final byte[]... patterns);

  Response<Long> zremBin(final byte[] pattern, final byte[]... patterns);

  Response<List<byte[]>> blpopSecondsBin(final byte[]... patterns);

  Response<byte[]> lmoveBin(final byte[] pattern, final byte[] pattern0, final ListDirection pattern1, final ListDirection pattern2);

  Response<Set<byte[]>> sunionSetBin(byte[]... keys);

  Response<Set<byte[]>> zinterBin(final ZParams pattern, final byte[]... patterns);

  Response<String> pingBin();

  Response<Long> zcountBin(final byte[] pattern, final byte[]... patterns);

  Response<Long> zunionstore(final byte[] pattern, final ZParams pattern0, final byte[]... patterns);

  Response<List<byte[]>> xreadBin(final XReadParams pattern, final Map.Entry<byte[], byte[]>... entries);

  Response<Long> sremBin(final byte[] pattern, final byte[]... patterns);

  Response<Long> lpushxBin(final byte[] pattern, final byte[]... patterns);

  /**
   * Takes only varargs, so a call with no arguments compiles and passes an empty array.
   */
  Response<Set<byte[]>> sunionCountBin(byte[]... delta);
}
