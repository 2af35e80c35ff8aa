package com.dianping.richtext;

import com.google.gson.Gson;

/**
 * Turns rich text models back into the JSON string form that RichTextHelper parses (short keys).
 */
public class RichTextModelUtils {
    public static final Gson GSON = new Gson();

    public static String toRichTextString(Object model) {
        if (model == null) {
            return null;
        }
        return GSON.toJson(model);
    }
}
