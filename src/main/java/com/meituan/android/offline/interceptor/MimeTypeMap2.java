/*
 * Lazily created singleton that maps file extensions to MIME types, loaded from a JSON asset.
 * init2 has to run once with a Context before any lookup; it stores the application context, reads
 * the asset as UTF-8 and parses it with Gson into mimeMap. Callers such as ResponseFactory read
 * context and mimeMap directly, treating a null context as not initialised and a null or empty map
 * as no mapping.
 */
package com.meituan.android.offline.interceptor;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

public final class MimeTypeMap2 {
    public static MimeTypeMap2 INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7774937873310259468L);
    }

    /**
     * Application context; a non-null value marks init2 as done, so later init2 calls return at
     * once.
     */
    public Context context;
    /**
     * Null when the asset was missing or empty, or when it parsed to an empty map.
     */
    public Map<String, String> mimeMap;


    /**
     * Sets context before the map is parsed, so lookups return null until mimeMap is assigned at
     * the end.
     */
    public final void init2(Context context) {
        if (this.context != null) {
            return;
        }
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held by the singleton.
        this.context = context.getApplicationContext();

        String readMimeJson = readMimeJson(this.context);

        Object[] objArr = new Object[]{readMimeJson};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Map map = null;
        // Uses the same patch key as parseMimeMap, so a patch for that key also replaces this
        // parse.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5656a3dcb0630aad0efa1a820c84d3d7", 4611686018427387904L)) {
            map = (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5656a3dcb0630aad0efa1a820c84d3d7");
        } else {
            Map map2 = (Map) new Gson().fromJson(readMimeJson, new MimeMapTypeToken().getType());
            // On this path an empty map is stored as null, so mimeMap is either null or non-empty.
            if (map2 != null && map2.size() != 0) {
                map = map2;
            }
        }
        this.mimeMap = map;

    }

    /**
     * Double-checked lazy creation: the unlocked check skips locking once INSTANCE is set, and the
     * check inside the lock stops two threads that both saw null from creating two instances. The
     * new instance is empty until init2 runs.
     */
    public static MimeTypeMap2 getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "59565820e2c92f464a7fcd27fdebad8d", 4611686018427387904L)) {
            return (MimeTypeMap2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "59565820e2c92f464a7fcd27fdebad8d");
        }
        if (INSTANCE == null) {
            synchronized (MimeTypeMap2.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MimeTypeMap2();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Reads the whole asset into one byte array sized by available() and decodes it as UTF-8;
     * returns null when opening or reading throws, or when the asset is empty.
     */
    private static String readMimeJson(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6069171f3b47cef5931a25e9852612a5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6069171f3b47cef5931a25e9852612a5");
        }
        byte[] bArr;

        AssetManager assets = context.getResources().getAssets();
        InputStream open = null;
        try {
            open = assets.open(Paladin.trace("mimes.json"));
            bArr = new byte[open.available()];
            open.read(bArr);
        } catch (IOException e2) {
            e2.printStackTrace();
            bArr = null;
        } finally {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
        if (bArr == null || bArr.length == 0) {
            return null;
        }

        return EncodingUtils.getString(bArr, "utf-8");
    }

    /**
     * Parses the JSON text into a string map; null or empty input, or an empty object, gives null,
     * and Gson's JsonSyntaxException for malformed JSON propagates.
     */
    private static Map<String, String> parseMimeMap(String jsonStr) {
        Object[] objArr = {jsonStr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5656a3dcb0630aad0efa1a820c84d3d7", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5656a3dcb0630aad0efa1a820c84d3d7");
        }
        Map<String, String> map = (Map) new Gson().fromJson(jsonStr, new MimeMapTypeToken().getType());
        if (map == null || map.size() == 0) {
            return null;
        }
        return map;
    }


    /**
     * Looks the key up in mimeMap exactly as given, with no lowercasing or dot stripping; returns
     * null before init2, when no map was loaded, or when the key is absent.
     */
    private String lookupMimeType(String str) {
        if (this.context == null) {
            Log.e("MimeTypeMap", "error, MimeTypeMap does not call init()");
            return null;
        }
        if (this.mimeMap == null || this.mimeMap.size() == 0) {
            return null;
        }
        return this.mimeMap.get(str);
    }
}
