/*
 * Holds the settings for one dark watermark, set through chained setters, and turns the string
 * settings into numeric codes for whatever applies the mark. Type names map through Type.getCode
 * to 0 for "img", 1 for "text" and -1 for anything else, and every getter branches on that code.
 * getMode picks the engine, isValid checks that the field the type needs is filled, and
 * getWatermarkResource returns what to draw. An "img" watermark relies on mMarkId, which MarkId
 * maps to a numeric picture code, and a "text" watermark relies on mText. Setters may be called in
 * any order because nothing is derived until a getter runs.
 */
package com.meituan.doraemon.api.upload;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 水印信息
 */
public class DarkWatermarkInfo {

    /**
     * Hook read by PatchProxy: when isSupport reports a patch for a method, the call goes to
     * accessDispatch and the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("db64b09a2fe92252563242ad565712f9");
    }

    /**
     * 水印类型：img 或 text
     */
    public static class Type {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final int TYPE_ING_CODE = 0;
        public static final int TYPE_TEXT_CODE = 1;
        /**
         * Fixed lookup from the type name passed in by the caller to its code; it is filled once
         * in the static block below and is not written anywhere else.
         */
        private static HashMap<String, Integer> typeMap = new HashMap<>();

        static {
            typeMap.put("img", TYPE_ING_CODE);
            typeMap.put("text", TYPE_TEXT_CODE);
        }

        public static int getCode(String typeName) {
            if (PatchProxy.isSupport(new Object[]{typeName}, null, changeQuickRedirect, true, "42d166306ee897dd4844a18ffcb4d7a9", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[]{typeName}, null, changeQuickRedirect, true, "42d166306ee897dd4844a18ffcb4d7a9");
            }
            // Unknown names and null both miss the map, so the result is -1; for example "image"
            // gives -1 while "text" gives 1.
            return typeMap.get(typeName) != null ? typeMap.get(typeName) : -1;
        }
    }

    /**
     * 水印模式
     */
    public static class Mode {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Chosen by getMode from the type: text watermarks get MODE_OPENCV and img watermarks get
         * MODE_SELF_DEV.
         */
        public static final int MODE_OPENCV = 0;
        public static final int MODE_SELF_DEV = 1;
    }

    /**
     * img 类型水印可用的图片名称
     */
    public static class MarkId {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Only these four names are accepted for img watermarks; each maps to the number that
         * getWatermarkResource returns as a string, for example "mt-logo" becomes "4".
         */
        private static HashMap<String, Integer> markIdMap = new HashMap<>();

        static {
            markIdMap.put("mt-waimai-logo", 1);
            markIdMap.put("mt-trip-logo", 2);
            markIdMap.put("mt-hotel-logo", 3);
            markIdMap.put("mt-logo", 4);
        }

        public static int getCode(String markId) {
            if (PatchProxy.isSupport(new Object[]{markId}, null, changeQuickRedirect, true, "19c003690e5ad441de8f414a9619afbb", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[]{markId}, null, changeQuickRedirect, true, "19c003690e5ad441de8f414a9619afbb");
            }
            // A name outside the map, or null, yields -1; isValid uses contains, so an info with
            // such a name is reported invalid before this -1 could be turned into a resource
            // string.
            return markIdMap.get(markId) != null ? markIdMap.get(markId) : -1;
        }

        public static boolean contains(String markId) {
            if (PatchProxy.isSupport(new Object[]{markId}, null, changeQuickRedirect, true, "2096f55ecea753b16f4f6d25ad8f9b68", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{markId}, null, changeQuickRedirect, true, "2096f55ecea753b16f4f6d25ad8f9b68");
            }
            return markIdMap.containsKey(markId);
        }
    }

    /**
     * Values are kept exactly as the caller set them; an unknown type is not rejected here but
     * makes the getters return -1, false or the empty string.
     */
    private String mType;
    private String mMarkId;
    private String mText;

    public int getType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e6f92a516a288c21c30452d1e922bb5", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e6f92a516a288c21c30452d1e922bb5");
        }
        // Returns the code, not the name: 0 for img, 1 for text, -1 when mType is unset or
        // unknown.
        return Type.getCode(mType);
    }

    public DarkWatermarkInfo setType(String type) {
        this.mType = type;
        return this;
    }

    public DarkWatermarkInfo setMarkId(String markId) {
        this.mMarkId = markId;
        return this;
    }

    public int getMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d43696607350e63d2eba087f0a64107", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d43696607350e63d2eba087f0a64107");
        }
        // The engine depends only on the type; a missing or unknown type gives -1, which matches
        // neither Mode constant.
        if (Type.getCode(mType) == Type.TYPE_ING_CODE) {
            return Mode.MODE_SELF_DEV;
        }

        if (Type.getCode(mType) == Type.TYPE_TEXT_CODE) {
            return Mode.MODE_OPENCV;
        }

        return -1;
    }

    public DarkWatermarkInfo setText(String text) {
        this.mText = text;
        return this;
    }

    public boolean isValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac7b06cd73096e6ad476d6b21bd2e598", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac7b06cd73096e6ad476d6b21bd2e598");
        }
        // img is valid only with one of the four known mark ids, text only with non-empty text
        // (null or "" fails), and any other type is invalid.
        if (Type.getCode(mType) == Type.TYPE_ING_CODE) {
            return MarkId.contains(mMarkId);
        }

        if (Type.getCode(mType) == Type.TYPE_TEXT_CODE) {
            return !TextUtils.isEmpty(mText);
        }

        return false;
    }

    public String getWatermarkResource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67826c3c5a6055ad168223b1370e3987", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67826c3c5a6055ad168223b1370e3987");
        }
        // Example: type "img" with mark id "mt-trip-logo" returns "2"; type "text" returns mText
        // as set, which is null if setText was never called; an unknown type returns the empty
        // string.
        if (Type.getCode(mType) == Type.TYPE_ING_CODE) {
            return String.valueOf(MarkId.getCode(mMarkId));
        }

        if (Type.getCode(mType) == Type.TYPE_TEXT_CODE) {
            return mText;
        }

        return "";
    }
}
