/*
 * Keeps a process-wide registry of icon fonts, keyed by the font name read from each glyph JSON
 * file. initialize must run first: it creates the map, captures the AssetManager, marks the
 * manager ready and loads the bundled font/wm_b_iconfont.ttf with its JSON. Each load builds a
 * Typeface and an input stream, and parseFontData turns the JSON into an IconFont that is
 * registered at most once per name. Lookups, removals and clears do nothing, or return null, until
 * initialize has run.
 */
package com.sankuai.wme.machpro.iconfont;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.foundation.utils.StringUtils2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IconFontManager {
    public static final String DEFAULT_FONT_NAME = "wm_b_iconfont";
    public static final String FONT_FILE_PATH = "font/wm_b_iconfont.ttf";
    public static final String GLYPH_FILE_PATH = "font/wm_b_iconfont.json";
    public static ChangeQuickRedirect changeQuickRedirect;
    public AssetManager assets;
    public ConcurrentHashMap<String, IconFont> fonts;
    /**
     * volatile, so a thread other than the initializing one sees the change; fonts and assets are
     * null while this is false.
     */
    public volatile boolean initialized;

    static {
        Paladin.record(-4583708928961758121L);
    }

    public static IconFontManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "032630e0ec55976069ebe9effd8a6bba", 4611686018427387904L)) {
            return (IconFontManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "032630e0ec55976069ebe9effd8a6bba");
        }
        return InstanceHolder.getInstance();
    }

    private IconFontManager() {
        this.fonts = null;
        this.assets = null;
        this.initialized = false;
    }

    /**
     * A null context or a second call does nothing. The flag is set before loading because
     * loadFontFromAssets returns early while initialized is false.
     */
    public final void initialize(Context context) {
        if (context != null && !this.initialized) {
            this.fonts = new ConcurrentHashMap<>();
            this.assets = context.getAssets();
            this.initialized = true;
            loadFontFromAssets(FONT_FILE_PATH, GLYPH_FILE_PATH);
        }
    }

    private boolean isInitialized() {
        return this.initialized;
    }

    /**
     * str is the font asset path and str2 the glyph JSON asset path. A missing or unreadable asset
     * throws inside the try; the exception is printed and the registry is left unchanged.
     */
    private void loadFontFromAssets(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "292b5831be3e10bd5ce7c7ad743e7c94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "292b5831be3e10bd5ce7c7ad743e7c94");
        } else if (this.initialized && !StringUtils2.isEmpty(str) && !StringUtils2.isEmpty(str2)) {
            try {
                parseFontData(Typeface.createFromAsset(this.assets, str), this.assets.open(Paladin.trace(str2)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like the asset loader but takes file paths: the first names the font file and the
     * second the glyph JSON. Before initialize it returns without loading.
     */
    public final void loadFontFromFile(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "898ac61297063d0d55a558c65222c6b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "898ac61297063d0d55a558c65222c6b7");
        } else if (this.initialized && !StringUtils2.isEmpty(str) && !StringUtils2.isEmpty(str2)) {
            try {
                parseFontData(Typeface.createFromFile(str), new FileInputStream(new File(str2)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null before initialize and for names never registered. The key is the JSON's font
     * value, not the file name.
     */
    public final IconFont getFont(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8254fed9953499a0a6d9fb48b2c0094", 4611686018427387904L)) {
            return (IconFont) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8254fed9953499a0a6d9fb48b2c0094");
        } else if (!this.initialized) {
            return null;
        } else {
            return this.fonts.get(str);
        }
    }

    private void removeFont(String str) {
        if (this.initialized) {
            this.fonts.remove(str);
        }
    }

    private void clearFonts() {
        if (this.initialized) {
            this.fonts.clear();
        }
    }

    private void parseFontData(Typeface typeface, InputStream inputStream) {
        Object[] objArr = {typeface, inputStream};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc23db215207303e8a253b076240d0b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc23db215207303e8a253b076240d0b3");
        } else if (inputStream != null && typeface != null) {
            // Lines are joined without separators, which JSON tolerates because whitespace between
            // tokens is optional.
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                    inputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            String content = sb.toString();
            HashMap hashMap = new HashMap();
            String str = "";
            try {
                // The JSON must be an object with a string font and an array glyphs, whose items
                // carry glyph-name and unicode strings. A failure part-way keeps the glyphs
                // already added and the font name if it was read.
                JSONObject jsonObject = new JSONObject(content);
                str = jsonObject.getString("font");
                JSONArray jsonArray = jsonObject.getJSONArray("glyphs");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject glyph = jsonArray.getJSONObject(i);
                    String string = glyph.getString("glyph-name");
                    String string2 = glyph.getString("unicode");
                    // Shorter values are skipped. Example: "&#xe601;" yields "e601", and 0xE601 =
                    // 58881 is stored as a one-character string.
                    if (string2.length() > 6) {
                        // four hex digits starting at index 3 give the glyph's code point
                        hashMap.put(string, String.valueOf((char) Integer.valueOf(string2.substring(3, 7), 16).intValue()));
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // Registration needs a non-default typeface, a font name and at least one glyph. For
            // example, a file whose glyphs all have short unicode values yields an empty map and
            // is dropped.
            if (typeface != Typeface.DEFAULT && !TextUtils.isEmpty(str) && hashMap.size() > 0) {
                IconFont iconFont = new IconFont(str, typeface, hashMap);
                // The first font registered under a name wins; a later load with the same name is
                // discarded rather than replacing it.
                if (this.initialized && !TextUtils.isEmpty(str) && !this.fonts.containsKey(str)) {
                    this.fonts.put(str, iconFont);
                }
            }
        }
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first used, which the JVM does once,
     * under its class-initialization lock.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static IconFontManager INSTANCE = new IconFontManager();

        public InstanceHolder() {
        }

        public static IconFontManager getInstance() {
            return INSTANCE;
        }
    }
}
