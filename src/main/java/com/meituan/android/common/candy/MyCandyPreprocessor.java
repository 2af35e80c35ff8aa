/*
 * Extends CandyPreprocessor with its own percent-encoding step. specialPercentEncode walks the
 * input one char at a time, swaps each of the five characters ! ' ( ) * for its %XX form and
 * copies every other char unchanged. The replacement table is a static map filled once when the
 * class loads and shared by all instances.
 */
package com.meituan.android.common.candy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class MyCandyPreprocessor extends CandyPreprocessor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys are one-character strings because lookups use String.valueOf(ch); the values use
     * uppercase hex, for example * maps to %2A.
     */
    public static final Map<String, String> sEncodingMap = new HashMap<>();

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch takes over class initialization, this code does not fill the table, and
        // specialPercentEncode then returns its input unchanged.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6db5edf8294b94b32a0f8178434ad00f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6db5edf8294b94b32a0f8178434ad00f", new Class[0], Void.TYPE);
        } else {
            sEncodingMap.put("!", "%21");
            sEncodingMap.put("'", "%27");
            sEncodingMap.put("(", "%28");
            sEncodingMap.put(")", "%29");
            sEncodingMap.put("*", "%2A");
        }
    }

    public MyCandyPreprocessor(CandyOriginalMaterial candyOriginalMaterial) {
        super(candyOriginalMaterial);
        if (PatchProxy.isSupport(new Object[]{candyOriginalMaterial}, this, changeQuickRedirect, false, "aa2feceb0481ac753d2bc3a82b13f852", 4611686018427387904L, new Class[]{CandyOriginalMaterial.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{candyOriginalMaterial}, this, changeQuickRedirect, false, "aa2feceb0481ac753d2bc3a82b13f852", new Class[]{CandyOriginalMaterial.class}, Void.TYPE);
        }
    }

    @Override
    public String specialPercentEncode(String text) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "ae66cdac34e5cbdba58260f90932eee9", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "ae66cdac34e5cbdba58260f90932eee9", new Class[]{String.class}, String.class);
        } else if (text == null) {
            return null;
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            // Replace each character that has a mapped encoding, keep the rest
            for (char ch : text.toCharArray()) {
                String original = String.valueOf(ch);
                String encoded = sEncodingMap.get(original);
                if (encoded == null) {
                    encoded = original;
                }
                stringBuffer.append(encoded);
            }
            return stringBuffer.toString();
        }
    }
}
