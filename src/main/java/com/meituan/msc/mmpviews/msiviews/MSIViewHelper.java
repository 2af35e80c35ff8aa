package com.meituan.msc.mmpviews.msiviews;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers of the MSI components' layout nodes: the style keys a placeholder style hands to the MSI
 * view, the conversion of their values, the page id of a node's context and the tags of the nodes
 * made on the native side.
 */
public final class MSIViewHelper {

    /** The text style keys that an input or textarea placeholder style takes. */
    public static final Set<String> supportedStyleKeys = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "color", "fontSize", "fontWeight", "fontFamily", "fontStyle", "letterSpacing", "lineHeight", "textAlign")));

    /** Native-side nodes count down from -1, so their tags never meet the positive tags of the page's nodes. */
    private static final AtomicInteger tagSeed = new AtomicInteger();

    private MSIViewHelper() {
    }

    /** A "px" length becomes its number; any other value is passed on as it is. */
    public static Object convertStyleValue(String key, Object value) {
        if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.endsWith("px")) {
                try {
                    return Double.parseDouble(text.substring(0, text.length() - 2).trim());
                } catch (NumberFormatException e) {
                    return value;
                }
            }
        }
        return value;
    }

    /** The page id of the runtime the context belongs to; -1 when it is no page context. */
    public static int getPageId(Context context) {
        return CompatMRNScene.getRuntimeId(context);
    }

    /** A new tag for a node made on the native side. */
    public static int nextTag() {
        return tagSeed.decrementAndGet();
    }
}
