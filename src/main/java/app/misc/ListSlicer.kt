/*
 * Copies up to length elements, starting at index start, into a new list, or returns null for a
 * null list or an out-of-range start.
 */
package app.misc

class ListSlicer {
  
  companion object {
    @JvmStatic
    fun <T : Any?> slice(
            start: Int,
            length: Int,
            list: List<T>?,
    ): List<T>? {
      val end = start + length
      return list?.let {
        // An empty list always gives null because no start is in range; for example, start=1 and
        // length=2 on [a,b,c,d] gives [b,c].
        var result: List<T>? = if (start in 0..<it.size && end >= 0) it else null
        result?.let {
          result = ArrayList<T>()
          for (i in start..<it.size) {
            if (i >= end) break
            (result as ArrayList).add(it[i])
          }
        }
        result
      }
    }
  }
}
