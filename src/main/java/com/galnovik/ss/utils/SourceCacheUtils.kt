/*
 * Keeps one JSON cache file under the application cache path, holding a page-config list and a
 * video-source list under two decoded keys. appendSources and writeCacheText write the file with
 * fastjson2: the first merges new sources into the existing array, the second replaces the whole
 * file with any JSON object text. restoreCache copies a string read through ColorUtils into the
 * file by way of writeCacheText. Reading is a chain: readCacheText, then readCacheJson, then
 * readSourceConfig. The first two return null on failure, and readSourceConfig reports through the
 * ValueConsumer's onResult or accept.
 */
package com.galnovik.ss.utils

import android.content.Context
import android.text.TextUtils
import app.callback.ValueConsumer
import app.misc.ColorUtils
import app.misc.JsonValidator
import strings.StringDecoder
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONArray
import com.alibaba.fastjson2.JSONObject
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.galnovik.ss.application.Application
import com.galnovik.ss.entity.FragmentPage
import com.galnovik.ss.source.engine.entity.VideoSource
import java.io.File
import java.io.IOException

class SourceCacheUtils {

    companion object {
        /**
         * These paths are fixed from Application.cachePath when the companion is first initialised
         * and do not follow later changes to it.
         */
        private val cacheDir: String =
            Application.cachePath + StringDecoder.decode("", "")
        private val cacheFile: String =
            cacheDir + StringDecoder.decode("", "")
        private val sourceKey: String = StringDecoder.decode("", "")
        private val configKey: String = StringDecoder.decode("", "")

        /**
         * Runs once, on first use of the companion. The write methods still check the directory
         * again, because it may have been removed since.
         */
        init {
            val file = File(cacheDir)
            if (!file.exists()) {
                file.mkdirs()
            }
        }

        @JvmStatic
        fun cachePages(vararg pages: FragmentPage) {

        }


        @JvmStatic
        @Throws(IOException::class)
        fun appendSources(vararg sources: VideoSource) {
            val file = File(cacheFile)
            var jsonText = StringDecoder.decode("", "")
            // If creating or reading the file fails, jsonText keeps its decoded default, so the
            // method goes on instead of throwing here.
            kotlin.runCatching {
                val dir = File(cacheDir)
                if (!dir.exists()) {
                    dir.mkdir()
                }
                if (!file.exists()) {
                    file.createNewFile()
                }
                file.readText()
            }.run {
                if (this.isSuccess) {
                    jsonText = this.getOrThrow()
                }
            }
            var sourceJson = JSONArray()
            // Invalid text, a missing key or a non-array value all leave sourceJson as a fresh
            // empty array.
            runCatching {
                JSON.parseObject(jsonText).getJSONArray(sourceKey)
            }.run {
                if (this.isSuccess) {
                    this.getOrNull()?.run {
                        sourceJson = this
                    }
                }
            }
            // New sources are appended with no duplicate check. A file holding [a] plus a call
            // with b and c gives [a, b, c], and appending a again stores it twice.
            sources.forEach {
                sourceJson.add(it)
            }
            // Parsing the text again keeps every other top-level key, such as the page config, in
            // the rewritten file. This parse is outside runCatching, so malformed text throws out
            // of the method; a null result is replaced by a new object.
            val root = JSON.parseObject(jsonText) ?: JSONObject()
            root.run {
                this[sourceKey] = sourceJson
                this.toJSONString().run {
                    // writeText replaces the whole file, and an IOException here reaches the
                    // caller.
                    file.writeText(this)
                }
            }
        }


        @JvmStatic
        fun readCacheText(): String? {
            val file = File(cacheFile)
            if (file.exists()) {
                runCatching {
                    file.readText()
                }.run {
                    if (this.isSuccess) {
                        return this.getOrThrow()
                    } else {
                        this.exceptionOrNull()?.run {
                            println(StringDecoder.decode("", "") + this.message)
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun readCacheJson(): JsonElement? {
            val res = readCacheText()
            if (res != null) {
                runCatching {
                    JsonParser.parseString(res)
                }.run {
                    if (this.isSuccess) {
                        return this.getOrThrow()
                    } else {
                        this.exceptionOrNull()?.printStackTrace()
                    }
                }
            }
            return null
        }

        /**
         * 读取缓存中的页面配置与视频源列表
         */
        @JvmStatic
        fun readSourceConfig(callback: ValueConsumer<Pair<List<FragmentPage>, List<VideoSource>>, String>): Unit {
            val root = readCacheJson()
            root?.run {
                // asJsonObject is outside runCatching, so a cached root that is not an object
                // throws to the caller instead of reaching the callback.
                val rootJson = this.asJsonObject
                runCatching {
                    val pageListType = object : TypeToken<List<FragmentPage>>() {}.type
                    val sourceListType = object : TypeToken<List<VideoSource>>() {}.type
                    Gson().run {
                        // If a key is missing, get returns null and Gson returns null for that
                        // list, so either half of the Pair can be null.
                        Pair(
                            fromJson<List<FragmentPage>>(rootJson.get(configKey), pageListType),
                            fromJson<List<VideoSource>>(rootJson.get(sourceKey), sourceListType)
                        )
                    }
                }.run {
                    // When a root exists, exactly one of accept (with the possibly null exception
                    // message) or onResult is called.
                    val err = this.exceptionOrNull()
                    err?.run {
                        this.printStackTrace()
                        callback.accept(this.message)
                    }
                    if (this.isSuccess) {
                        val config = this.getOrThrow()
                        callback.onResult(config)
                    }
                }
            } ?: kotlin.run {
                // A missing, unreadable or unparseable cache is reported through accept with a
                // decoded message.
                callback.accept(StringDecoder.decode("", ""))
            }
        }


        /**
         * 缓存新配置
         */
        @JvmStatic
        fun writeCacheText(config: String): Boolean {
            var result = false
            // Only a JSON object is written. Arrays or invalid text leave the file untouched and
            // return false.
            if (JsonValidator.isJsonObject(config)) {
                val file = File(cacheFile)
                kotlin.runCatching {
                    val dir = File(cacheDir)
                    if (!dir.exists()) {
                        // mkdir creates only the last directory level, unlike the mkdirs call in
                        // init.
                        dir.mkdir()
                    }
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    file.writeText(config)
                }.run {
                    val err = this.exceptionOrNull()
                    err?.run {
                        this.printStackTrace()
                        println(StringDecoder.decode("", "") + this.message)
                    }
                    if (this.isSuccess) {
                        // True only when the whole write succeeded.
                        result = true
                        println(StringDecoder.decode("", ""))
                    }
                }
            } else {
                println(StringDecoder.decode("", ""))
            }
            return result
        }





        @JvmStatic
        fun restoreCache(context: Context) {
            // A null or empty stored string is skipped. Anything else still goes through
            // writeCacheText's JSON-object check, and its boolean result is ignored.
            ColorUtils.readString(
                context, StringDecoder.decode("", "")
            ).run {
                if (!TextUtils.isEmpty(this)) {
                    this?.run {
                        writeCacheText(this)
                    }
                }
            }
        }

    }


}
