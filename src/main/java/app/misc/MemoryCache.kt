/*
 * Holds values of any type by string key in one process-wide map that keeps insertion order. It
 * prints a line to standard output on each hit, put, remove and clear, but not when get misses.
 */
package app.misc

import strings.StringDecoder

object MemoryCache {
  private val cache = LinkedHashMap<String, Any>()
  
  fun get(key: String): Any? {
    val value = cache[key]
    if (value != null) {
      println(StringDecoder.decode("", "") + key + StringDecoder.decode("", "") + value + "]")
    }
    return value
  }
  
  /**
   * Reads through get and removes through remove, so a hit prints three lines and a miss prints
   * two; the value returned is the one held before removal.
   */
  fun getAndRemove(key: String): Any? {
    val value = get(key)
    println(StringDecoder.decode("", "") + key + StringDecoder.decode("", "") + value + "]")
    remove(key)
    return value
  }
  
  fun put(key: String, value: Any) {
    cache[key] = value
    println(StringDecoder.decode("", "") + key + StringDecoder.decode("", "") + value + "]")
  }
  
  fun remove(key: String) {
    cache.remove(key)
    println(StringDecoder.decode("", "") + key + "]")
  }
  
  fun clear() {
    cache.clear()
    println(StringDecoder.decode("", ""))
  }
}
