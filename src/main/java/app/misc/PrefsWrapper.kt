/*
 * Wraps one named SharedPreferences file, reading straight from the preferences and writing
 * through a single editor created at construction. Every write method commits synchronously and
 * returns this wrapper, so calls can be chained. The plain getters fall back to false, -1, an
 * empty string or an empty set when a key is absent, and the OrDefault variants let callers pick
 * the fallback.
 */
package app.misc

import android.content.Context
import android.content.SharedPreferences

class PrefsWrapper private constructor(private val prefs: SharedPreferences) {
  
  /**
   * Every write shares this editor: each method stages one change and commits it at once, so no
   * staged change is left waiting for a later call.
   */
  private val editor = prefs.edit()
  
  fun forget(key: String) = apply {
    editor.remove(key)
    editor.commit()
  }
  
  fun clear() = apply {
    editor.clear()
    editor.commit()
  }
  
  /**
   * getBoolean passes false explicitly, while the numeric getters rely on the -1 defaults declared
   * on the OrDefault methods below.
   */
  fun getBoolean(key: String) = getBooleanOrDefault(key, false)
  
  fun getFloat(key: String) = getFloatOrDefault(key)
  
  fun getInt(key: String) = getIntOrDefault(key)
  
  fun getLong(key: String) = getLongOrDefault(key)
  
  fun getString(key: String) = getStringOrDefault(key, "")
  
  fun getStringSet(key: String) = getStringSetOrDefault(key, HashSet())
  
  fun getBooleanOrDefault(key: String, defValue: Boolean = false) = prefs.getBoolean(key, defValue)
  
  fun getFloatOrDefault(key: String, defValue: Float = -1F) = prefs.getFloat(key, defValue)
  
  fun getIntOrDefault(key: String, defValue: Int = -1) = prefs.getInt(key, defValue)
  
  fun getLongOrDefault(key: String, defValue: Long = -1L) = prefs.getLong(key, defValue)
  
  fun getStringOrDefault(key: String, defValue: String = "") = prefs.getString(key, defValue)
  
  fun getStringSetOrDefault(key: String, defValue: Set<String> = HashSet<String>()): Set<String>? =
      prefs.getStringSet(key, defValue)
  
  fun putBoolean(key: String, defValue: Boolean) = apply {
    editor.putBoolean(key, defValue)
    editor.commit()
  }
  
  fun putFloat(key: String, defValue: Float) = apply {
    editor.putFloat(key, defValue)
    editor.commit()
  }
  
  fun putInt(key: String, defValue: Int) = apply {
    editor.putInt(key, defValue)
    editor.commit()
  }
  
  fun putLong(key: String, defValue: Long) = apply {
    editor.putLong(key, defValue)
    editor.commit()
  }
  
  fun putString(key: String, defValue: String) = apply {
    editor.putString(key, defValue)
    editor.commit()
  }
  
  fun putStringSet(key: String, defValue: Set<String>) = apply {
    editor.putStringSet(key, defValue)
    editor.commit()
  }
  
  companion object {
    @JvmStatic
    fun open(context: Context, name: String): PrefsWrapper {
      return PrefsWrapper(
              context.getSharedPreferences(name, Context.MODE_APPEND)
      )
    }
  }
}
