/*
 * Resolves JavaScript contents for a group, a single name or a list of names. It combines contents
 * the caller supplies with what PicassoCacheUtils has stored, and builds a header value that
 * describes the cached names and hashcodes. init must run first, since it initialises DPCache and
 * keeps the application context. getJSMapFromJSArray writes supplied contents and the group's name
 * list back to the store, and headerForParam later reads that list.
 */
package com.dianping.picassocache

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.dianping.cache.DPCache

import org.json.JSONException

@SuppressLint("StaticFieldLeak") object PicassoCache {
    /**
     * Null until init runs; init stores the application context rather than the context passed in.
     */
    var context: Context? = null

    fun init(context: Context) {
        DPCache.init(context)
        this.context = context.applicationContext
    }

    @Throws(JSONException::class)
    fun getJSMapFromJSArray(params: PicassoCacheParameters, js: Array<PicassoJSContent>?, deleteGroupFiles: Boolean = true): HashMap<String, String> {
        // If all three selectors are empty, an empty map is returned and nothing is written.
        if (TextUtils.isEmpty(params.jsGroup)
                && TextUtils.isEmpty(params.jsName)
                && params.jsArray == null) {
            Log.e("PicassoCache","params error")
            return HashMap<String, String>()
        }

        //result JSMap
        val JSMap = HashMap<String, String>()

        //Names
        val realGroupJSNames = ArrayList<String>()//fill into JSGroupNames
        val jsNamesList = ArrayList<String>()

        if (!TextUtils.isEmpty(params.jsGroup)) {
            // With deleteGroupFiles false, the group's previously recorded names are kept, so they
            // stay in the list rewritten at the end. By default that list is replaced by the names
            // found in js.
            if (!deleteGroupFiles) {
                val oldJSNamesInThisGroup = PicassoCacheUtils.getJSListByGroup(params.jsGroup!!)
                if (oldJSNamesInThisGroup != null && oldJSNamesInThisGroup.isNotEmpty()) {
                    realGroupJSNames.addAll(oldJSNamesInThisGroup)//add old JS
                }
            }

        } else if (!TextUtils.isEmpty(params.jsName)) {
            jsNamesList.add(params.jsName!!)
        } else if (params.jsArray != null) {
            // A name that appears more than once in jsArray is added only once.
            for (jsName in params.jsArray!!) {
                if (!jsNamesList.contains(jsName)) {
                    jsNamesList.add(jsName)
                }
            }
        }

        if (js != null) {
            for (content in js) {
                val jsName = content.name

                if (jsName == null || TextUtils.isEmpty(jsName)) {
                    continue
                }

                // Without a group, contents whose names were not requested are skipped.
                if (TextUtils.isEmpty(params.jsGroup) && !jsNamesList.contains(jsName)) {
                    continue
                }

                val hashcode = content.hashcode
                val expectedHashCode = PicassoCacheUtils.stringFor64(content.content, content.contentList)
                // A non-empty stringFor64 result means content was supplied. The content is stored
                // and that result is mapped. Otherwise the cached file for this hashcode is read,
                // and an empty read is left out of the map.
                if (!TextUtils.isEmpty(expectedHashCode)) {
                    PicassoCacheUtils.putSingleJS(jsName, PicassoCacheUtils.JSFileBean(jsName, hashcode, System.currentTimeMillis(), content.content, content.contentList))
                    JSMap[jsName] = expectedHashCode
                } else {
                    //no content, use local
                    val fileAsString = PicassoCacheUtils.getSingleJS(jsName, hashcode, false)
                    if (!TextUtils.isEmpty(fileAsString)) {
                        JSMap[jsName] = fileAsString!!
                    }
                }

                if (!realGroupJSNames.contains(jsName)) {
                    realGroupJSNames.add(jsName)
                }
                // Names handled here are removed, so the final loop falls back to the cache only
                // for requested names that js did not cover. For example, jsArray [a, b] with js
                // holding only a leaves b for that loop.
                jsNamesList.remove(jsName)
            }

            //refresh cache
            if (!TextUtils.isEmpty(params.jsGroup)) {
                PicassoCacheUtils.putJSListByGroup(params.jsGroup!!, PicassoCacheUtils.JSGroupNames(realGroupJSNames.toTypedArray()))
            }
        } else {
            //no content given, use the cached files of the group
            if (!TextUtils.isEmpty(params.jsGroup)) {
                val oldJSNamesInThisGroup = PicassoCacheUtils.getJSListByGroup(params.jsGroup!!)
                if (oldJSNamesInThisGroup != null) {
                    for (name in oldJSNamesInThisGroup) {
                        // Every name recorded for the group is read from the cache, and empty
                        // reads are left out.
                        val singleJSBean = PicassoCacheUtils.getSingleJS(name, null, true)
                        if (!TextUtils.isEmpty(singleJSBean)) {
                            JSMap[name] = singleJSBean!!
                        }
                    }
                }
            }
        }

        //try add single js
        for (name in jsNamesList) {
            // In group mode this list stays empty, so this loop only does work for jsName or
            // jsArray.
            val singleJSBean = PicassoCacheUtils.getSingleJS(name, null, true)
            if (!TextUtils.isEmpty(singleJSBean)) {
                JSMap[name] = singleJSBean!!
            }
        }
        return JSMap
    }

    /**
     * Builds a single header entry under the key picasso. The group form joins name:hashcode pairs
     * with | and ends with ;group, giving for example a:1|b:2;g, or just ;g when the group has no
     * recorded names. The name form lists each name with its stored hashcodes joined by commas,
     * entries joined by |, for example a:1,2|b:0.
     */
    @Throws(JSONException::class)
    fun headerForParam(params: PicassoCacheParameters): HashMap<String, String> {
        val fileHashCodeListBuilder = StringBuilder()
        if (TextUtils.isEmpty(params.jsGroup)
                && TextUtils.isEmpty(params.jsName)
                && params.jsArray == null) {
            Log.e("PicassoCache","params error")
            return HashMap<String, String>()
        } else if (!TextUtils.isEmpty(params.jsGroup)) {

            val JSListInThisGroup = PicassoCacheUtils.getJSListByGroup(params.jsGroup!!)

            if (JSListInThisGroup != null && JSListInThisGroup.isNotEmpty()) {
                for (js: String in JSListInThisGroup) {
                    val jsFileBean = PicassoCacheUtils.getLastJS(js)
                    // A null lookup appends the text null for both the name and the hashcode.
                    fileHashCodeListBuilder.append(jsFileBean?.name)
                    fileHashCodeListBuilder.append(":")
                    fileHashCodeListBuilder.append(jsFileBean?.hashcode)
                    fileHashCodeListBuilder.append("|")
                }
                // Drops the trailing |.
                fileHashCodeListBuilder.deleteCharAt(fileHashCodeListBuilder.length - 1)
            }

            fileHashCodeListBuilder.append(";" + params.jsGroup)
        } else {

            // jsArray is non-null here, because the first check already rejected the case where
            // all three selectors are empty, and both jsGroup and jsName are empty at this point.
            val jsList = if (!TextUtils.isEmpty(params.jsName)) arrayOf(params.jsName!!) else params.jsArray!!
            for (jsName in jsList) {
                fileHashCodeListBuilder.append(jsName)
                fileHashCodeListBuilder.append(":")
                val list = PicassoCacheUtils.getJSList(jsName)

                if (list.isNotEmpty()) {
                    for (i in list) {
                        fileHashCodeListBuilder.append(i.hashcode)
                        fileHashCodeListBuilder.append(",")
                    }
                    fileHashCodeListBuilder.deleteCharAt(fileHashCodeListBuilder.length - 1)
                } else {
                    // 0 marks a name that has no stored versions.
                    fileHashCodeListBuilder.append("0")
                }
                fileHashCodeListBuilder.append("|")
            }
            // Removes the final |; the builder is empty only when jsArray is empty.
            if (fileHashCodeListBuilder.isNotEmpty()) {
                fileHashCodeListBuilder.deleteCharAt(fileHashCodeListBuilder.length - 1)
            }
        }

        val result = HashMap<String, String>()
        result.put("picasso", fileHashCodeListBuilder.toString())
        return result
    }
}
