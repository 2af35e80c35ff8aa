/*
 * Keeps Picasso JavaScript files and group-to-file name lists in DPCache, serialized as DPObject
 * under the "picasso" and "picasso_group_new" spaces. Before reading, getFromCache and
 * getJSListByGroup check a preference and, when it asks for a copy, load bundled assets into the
 * cache: hashtojs.txt maps file names to hashcodes and groupindex.txt maps group names to arrays
 * of file names. Each file name stores a JSFileGroup holding up to MAX_FILE_NUM versions, and
 * lookups match a version by hashcode or fall back to the last one added. Content is held either
 * as one string or as a string array that stringFor64 joins.
 */
package com.dianping.picassocache

import android.content.Context
import android.text.TextUtils
import com.dianping.archive.DPObject
import com.dianping.cache.DPCache
import com.meituan.android.paladin.Paladin
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import org.json.JSONObject

/**
 * Stateless apart from DPCache and the preference versions, and every read goes through
 * PicassoCache.context, which must be set before use.
 */
object PicassoCacheUtils {
    const val HASH_TO_JS_FILE = "hashtojs.txt"
    const val GROUP_INDEX = "groupindex.txt"
    const val MAX_FILE_NUM = 3

    init {
        Paladin.record(-3087677058050637663L)
    }

    fun getJSListByGroup(groupName: String): Array<String>? {
        // The copied version is recorded before syncing, so a repeated call only re-syncs when the
        // preference asks again.
        if (PicassoCachePreference.shouldCopyGroup(PicassoCache.context)) {
            PicassoCachePreference.updateLastCopiedGroupVersion(PicassoCache.context)
            syncGroupFileMap()
        }
        val parcelable = DPCache.getInstance().getParcelable(groupName, "picasso_group_new", 31539600000L, DPObject.CREATOR)
        if (parcelable != null) {
            // Returns the stored names array, which is null if the entry had no "groupName" array.
            return JSGroupNames(parcelable).names
        }
        return null
    }

    fun putJSListByGroup(groupName: String, file: JSGroupNames) {
        DPCache.getInstance().put(groupName, "picasso_group_new", file.toDPObject(), 31539600000L)
    }

    fun getJSList(name: String): List<JSFileBean> {
        // Returns a new list, so callers can change it without touching the cache; it is empty
        // when nothing is stored under name.
        var list = ArrayList<JSFileBean>()
        var fromCache = getFromCache(name)
        if (fromCache != null) {
            list.addAll(fromCache!!.jsFiles)
        }
        return list
    }

    /**
     * Read-modify-write of the whole group: the stored group is loaded, the file merged in by
     * addJSFile, and the group written back whole.
     */
    fun putSingleJS(name: String, file: JSFileBean) {
        var fromCache = getFromCache(name)
        if (fromCache == null) {
            fromCache = JSFileGroup(name)
        }
        fromCache?.addJSFile(file)
        putToCache(name, fromCache!!)
    }

    fun getSingleJS(name: String?, hashcode: String?, force: Boolean): String? {
        if (TextUtils.isEmpty(name)) {
            return null
        }
        // Without force a hashcode is required, since there is no fallback to pick from.
        if (!force && TextUtils.isEmpty(hashcode)) {
            return null
        }
        val group = getFromCache(name!!)
        if (group != null) {
            val jsFiles = group.jsFiles
            // An exact hashcode match wins over the fallback; if several entries shared a
            // hashcode, the first in list order is returned.
            if (!TextUtils.isEmpty(hashcode)) {
                for (bean in jsFiles) {
                    if (hashcode == bean.hashcode) {
                        return stringFor64(bean.content, bean.contentList)
                    }
                }
            }
            // With force, a missing or unmatched hashcode falls back to the last entry; e.g.
            // versions "a","b" and hashcode "c" return the content of "b".
            if (force && jsFiles.size > 0) {
                return stringFor64(jsFiles[jsFiles.size - 1].content, jsFiles[jsFiles.size - 1].contentList)
            }
        }
        return null
    }

    fun getLastJS(name: String): PicassoCacheUtils.JSFileBean? {
        val fromCache = getFromCache(name)
        if (fromCache != null) {
            // Last in list order is the entry most recently passed to addJSFile, which always
            // appends.
            return fromCache.jsFiles.lastOrNull()
        }
        return null
    }

    private fun getFromCache(name: String): JSFileGroup? {
        if (PicassoCachePreference.shouldCopyJS(PicassoCache.context)) {
            // The version is recorded before syncing because syncBuildInJsToCache calls
            // putSingleJS, which comes back through getFromCache and this same check.
            PicassoCachePreference.updateLastCopiedJSVersion(PicassoCache.context)
            syncBuildInJsToCache()
        }
        val parcelable = DPCache.getInstance().getParcelable(name, "picasso", 31539600000L, DPObject.CREATOR)
        if (parcelable != null) {
            return JSFileGroup(parcelable)
        }
        return null
    }

    private fun syncBuildInJsToCache() {
        val context = PicassoCache.context
        val jsonString = getFromAssets(context!!, HASH_TO_JS_FILE)
        if (TextUtils.isEmpty(jsonString)) {
            return
        }
        // A malformed asset throws JSONException here, and it is not caught in this method.
        val hash2js = JSONObject(jsonString)
        for (jsName in hash2js.keys()) {
            val jsContext = PicassoCache.context
            val jsContent = getFromAssets(jsContext!!, jsName)
            val hashCode = hash2js.optString(jsName)
            // The current time is stamped on each bundled copy, so in addJSFile it sorts after
            // older cached versions and is appended last.
            val time = System.currentTimeMillis()
            val fileBean = JSFileBean(jsName, hashCode, time, jsContent, null)
            putSingleJS(jsName, fileBean)
        }
    }

    private fun syncGroupFileMap() {
        val context = PicassoCache.context
        val jsonString = getFromAssets(context!!, GROUP_INDEX)
        if (TextUtils.isEmpty(jsonString)) {
            return
        }
        val group2Js = JSONObject(jsonString)
        for (groupName in group2Js.keys()) {
            val jsonArray = group2Js.optJSONArray(groupName)
            // Filled with "" first because a non-null Array<String> needs an initial value.
            val jsNames = Array<String>(jsonArray.length(),{""})
            for (i in 0 until jsonArray.length()) {
                val jsName = jsonArray.optString(i)
                jsNames[i] = jsName
            }
            // Overwrites the whole name list for that group; entries for groups absent from the
            // asset are left as they are.
            putJSListByGroup(groupName, JSGroupNames(jsNames))
        }
    }

    private fun putToCache(name: String, group: JSFileGroup) {
        DPCache.getInstance().put(name, "picasso", group.toDPObject(), 31539600000L)
    }

    fun stringFor64(data: String?, dataArray: Array<String>?): String {
        // A non-empty single string takes precedence; the array is only joined when data is null
        // or empty.
        if (!TextUtils.isEmpty(data)) {
            return data!!
        }
        if (dataArray == null || dataArray.size == 0) {
            // Both empty yields "", never null.
            return ""
        }
        val builder = StringBuilder()
        for (item in dataArray) {
            builder.append(item)
        }
        return builder.toString()
    }

    fun getFromAssets(context: Context, fileName: String): String {
        var str = ""
        var isError = false
        var inputStream: InputStream? = null
        try {
            // The file name passes through Paladin.trace before the asset is opened.
            inputStream = context.resources.assets.open(Paladin.trace(fileName))
            val buffer = ByteArray(inputStream!!.available())
            inputStream!!.read(buffer)
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            str = String(buffer)
        } catch (e: Exception) {
            e.printStackTrace()
            isError = true
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // Any exception yields "", which the sync methods treat as nothing to load.
        return if (isError) "" else str
    }

    class JSFileBean {
        var name: String = ""
        var time: Long = 0L
        var content: String? = null
        var contentList: Array<String>? = null
        var hashcode: String = ""
            set(value) {
                field = value
            }

        constructor(name: String, hashcode: String, time: Long, content: String?, contentList: Array<String>?) {
            this.name = name
            this.time = time
            this.content = content
            // content is always kept; contentList is only set when it has at least one item,
            // otherwise it stays null.
            if (contentList != null && contentList.isNotEmpty()) {
                this.contentList = contentList
            } else {
                this.content = content
            }
            this.hashcode = hashcode
        }

        constructor(dpObject: DPObject) {
            // Reads the same keys that toDPObject writes, so the two must be changed together.
            name = (dpObject.getString("name"))
            time = (dpObject.getLong("time"))
            content = (dpObject.getString("content"))
            contentList = (dpObject.getStringArray("contentList"))
            hashcode = (dpObject.getString("hashcode"))
        }

        fun toDPObject(): DPObject {
            return DPObject().edit()
                    .putString("name", name)
                    .putLong("time", time)
                    .putString("hashcode", hashcode)
                    .putString("content", content)
                    .putStringArray("contentList", contentList)
                    .generate()
        }
    }

    class JSFileGroup {
        var name: String = ""
        var jsFiles = ArrayList<JSFileBean>()
            set(value) {
                field = value
            }

        constructor(name: String, jsFiles: ArrayList<JSFileBean>) {
            this.name = name
            this.jsFiles = jsFiles
        }

        constructor(name: String) {
            this.name = name
            jsFiles = ArrayList<JSFileBean>()
        }

        constructor(dpObject: DPObject) {
            name = (dpObject.getString("name"))
            jsFiles = ArrayList()
            val files = dpObject.getArray("jsFiles")
            // A group stored with no "jsFiles" array loads as an empty list.
            if (files == null || files?.size == 0) {
                return
            }
            for (file in files) {
                jsFiles.add(JSFileBean(file))
            }
        }

        // Replaces a file with the same hashcode and keeps at most MAX_FILE_NUM entries, dropping the oldest
        fun addJSFile(jsFileBean: JSFileBean) {
            // If several entries share the new hashcode, only the last one seen is removed.
            var shouldRemove: JSFileBean? = null
            for (bean in jsFiles) {
                if (TextUtils.equals(jsFileBean.hashcode, bean.hashcode)) {
                    shouldRemove = bean
                }
            }
            if (shouldRemove != null) {
                jsFiles.remove(shouldRemove)
            }

            // Sorting by time oldest first puts the entry to drop at index 0.
            Collections.sort(jsFiles, object : Comparator<JSFileBean> {
                override fun compare(p0: JSFileBean, p1: JSFileBean): Int {
                    return p0.time.compareTo(p1.time)
                }
            })
            // Example with MAX_FILE_NUM 3: times 10, 20, 30 plus a new hashcode drops 10 and gives
            // 20, 30, new; if the new hashcode matched the entry at 20, that entry is removed
            // first, size becomes 2, and nothing else is dropped.
            if (jsFiles.size >= MAX_FILE_NUM) {
                jsFiles.removeAt(0)
            }
            jsFiles.add(jsFileBean)
        }

        fun toDPObject(): DPObject {
            val convertList = ArrayList<DPObject>()
            for (bean in jsFiles) {
                convertList.add(bean.toDPObject())
            }
            // Each bean is nested as its own DPObject under "jsFiles", matching the DPObject
            // constructor.
            return DPObject().edit()
                    .putString("name", name)
                    .putArray("jsFiles", convertList.toTypedArray())
                    .generate()
        }
    }

    class JSGroupNames {
        var names: Array<String>? = null

        constructor(dpObject: DPObject) {
            // Names are stored under the key "groupName", and toDPObject writes that same key.
            names = dpObject.getStringArray("groupName")
        }

        constructor(names: Array<String>) {
            this.names = names
        }

        fun toDPObject(): DPObject {
            return DPObject().edit()
                    .putStringArray("groupName", names)
                    .generate();
        }
    }
}
