// Stand-in for the Weaver (first-screen paint) SDK's WeaverParser (outside SDK absent from the tree; not the original): only the members the app calls.
package com.meituan.android.common.weaver.interfaces;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns a stored event (type + JSON) back into a {@link WeaverEvent}. Event classes register a parser
 * for their types; {@link #parse} asks the registered parsers in order.
 */
public abstract class WeaverParser {

    private static final List<WeaverParser> PARSERS = new CopyOnWriteArrayList<>();

    public static void register(WeaverParser parser) {
        if (parser != null) {
            PARSERS.add(parser);
        }
    }

    /** The event of the first parser that knows the type, or null. */
    public static WeaverEvent parse(@NonNull String type, JSONObject jsonObject, long createMs) throws JSONException {
        for (WeaverParser parser : PARSERS) {
            WeaverEvent event = parser.fromJson(type, jsonObject, createMs);
            if (event != null) {
                return event;
            }
        }
        return null;
    }

    /** The event for the type, or null when this parser does not handle it. */
    public abstract WeaverEvent fromJson(@NonNull String type, JSONObject jsonObject, long createMs) throws JSONException;
}
