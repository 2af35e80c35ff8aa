package com.meituan.msc.jse.bridge;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array given as its text, parsed on first use: a native call whose arguments are never
 * read costs no parsing. Text that is not a JSON array reads as an empty array.
 */
public class LazyParseJSONArray extends JSONArray {

    private String json;

    public LazyParseJSONArray(String json) {
        this.json = json;
    }

    private synchronized void ensureParsed() {
        String text = json;
        if (text == null) {
            return;
        }
        json = null;
        try {
            JSONArray parsed = new JSONArray(text);
            for (int i = 0; i < parsed.length(); i++) {
                super.put(parsed.opt(i));
            }
        } catch (JSONException e) {
            // not an array: stays empty
        }
    }

    @Override
    public int length() {
        ensureParsed();
        return super.length();
    }

    @Override
    public Object opt(int index) {
        ensureParsed();
        return super.opt(index);
    }

    @Override
    public Object get(int index) throws JSONException {
        ensureParsed();
        return super.get(index);
    }

    @Override
    public boolean isNull(int index) {
        ensureParsed();
        return super.isNull(index);
    }

    @Override
    public JSONArray put(Object value) {
        ensureParsed();
        return super.put(value);
    }

    @Override
    public JSONArray put(int index, Object value) throws JSONException {
        ensureParsed();
        return super.put(index, value);
    }

    @Override
    public String toString() {
        ensureParsed();
        return super.toString();
    }

    @Override
    public String toString(int indentSpaces) throws JSONException {
        ensureParsed();
        return super.toString(indentSpaces);
    }
}
