package com.meituan.msc.mmpviews.editor.delta;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The editor's document as a list of inserts ({"ops": [{"insert": ..., "attributes": {...}}]}),
 * the form the page sets and reads the contents in.
 */
public final class Delta {
    public final List<Op> ops = new ArrayList<>();
    /** Images of this document still loading. */
    public final AtomicInteger loadingImageCount = new AtomicInteger();

    public Delta() {
    }

    /** Parses {"ops": [...]}; text that is no such JSON gives an empty delta. */
    public Delta(String json) {
        if (json == null) {
            return;
        }
        try {
            JSONArray array = new JSONObject(json).optJSONArray("ops");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null || !item.has("insert")) {
                    continue;
                }
                Object insert = item.get("insert");
                if (insert instanceof JSONObject) {
                    insert = toMap((JSONObject) insert);
                }
                JSONObject attributes = item.optJSONObject("attributes");
                push(new Op(insert, attributes == null ? null : toMap(attributes)));
            }
        } catch (JSONException e) {
            ops.clear();
        }
    }

    public Delta(String text, Map<String, Object> attributes) {
        insert(text, attributes);
    }

    private static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.opt(key));
        }
        return map;
    }

    public Delta insert(String text, Map<String, Object> attributes) {
        if (text != null && !text.isEmpty()) {
            push(new Op(text, attributes == null || attributes.isEmpty() ? null : attributes));
        }
        return this;
    }

    /** Adds op at the end; a text with the same attributes as the last text joins it. */
    public void push(Op op) {
        if (op == null || Op.length(op) == 0) {
            return;
        }
        if (!ops.isEmpty()) {
            Op last = ops.get(ops.size() - 1);
            if (last.insert instanceof String && op.insert instanceof String && sameAttributes(last.attributes, op.attributes)) {
                ops.set(ops.size() - 1, new Op((String) last.insert + op.insert, last.attributes));
                return;
            }
        }
        ops.add(new Op(op.insert, op.attributes));
    }

    private static boolean sameAttributes(Map<String, Object> a, Map<String, Object> b) {
        if (a == null || a.isEmpty()) {
            return b == null || b.isEmpty();
        }
        return a.equals(b);
    }

    public void append(Delta other) {
        if (other == null) {
            return;
        }
        for (Op op : other.ops) {
            push(op);
        }
    }

    public int length() {
        int length = 0;
        for (Op op : ops) {
            length += Op.length(op);
        }
        return length;
    }

    public boolean endWithNewLine() {
        if (ops.isEmpty()) {
            return false;
        }
        Object insert = ops.get(ops.size() - 1).insert;
        return insert instanceof String && ((String) insert).endsWith("\n");
    }

    /**
     * Splits the ops so that one starts at index and returns its position in ops (ops.size() when
     * index is at or past the end).
     */
    private int splitAt(int index) {
        int position = 0;
        for (int i = 0; i < ops.size(); i++) {
            Op op = ops.get(i);
            int length = Op.length(op);
            if (index <= position) {
                return i;
            }
            if (index < position + length) {
                String text = (String) op.insert;
                int cut = index - position;
                ops.set(i, new Op(text.substring(0, cut), op.attributes));
                ops.add(i + 1, new Op(text.substring(cut), op.attributes));
                return i + 1;
            }
            position += length;
        }
        return ops.size();
    }

    /** Inserts text at index with the attributes of the text it is typed after. */
    public void insertTextAt(int index, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        int at = splitAt(index);
        Map<String, Object> attributes = null;
        if (at > 0 && ops.get(at - 1).insert instanceof String) {
            attributes = ops.get(at - 1).attributes;
        }
        ops.add(at, new Op(text, attributes));
        normalize();
    }

    /** Inserts the image at index as an {"image": image} embed and returns its op. */
    public Op insertImageAt(int index, JSONObject image) {
        if (image == null) {
            return null;
        }
        Map<String, Object> insert = new HashMap<>();
        insert.put("image", image);
        Op op = new Op(insert, null);
        ops.add(splitAt(index), op);
        return op;
    }

    public void deleteAt(int index, int length) {
        if (length <= 0) {
            return;
        }
        int from = splitAt(index);
        int to = splitAt(index + length);
        for (int i = to - 1; i >= from; i--) {
            ops.remove(i);
        }
        normalize();
    }

    /** Joins neighbouring texts with the same attributes again after a split. */
    private void normalize() {
        List<Op> old = new ArrayList<>(ops);
        ops.clear();
        for (Op op : old) {
            push(op);
        }
    }

    @Override
    public String toString() {
        JSONArray array = new JSONArray();
        try {
            for (Op op : ops) {
                JSONObject item = new JSONObject();
                item.put("insert", op.insert instanceof Map ? new JSONObject((Map<?, ?>) op.insert) : op.insert);
                if (op.attributes != null && !op.attributes.isEmpty()) {
                    item.put("attributes", new JSONObject(op.attributes));
                }
                array.put(item);
            }
            return new JSONObject().put("ops", array).toString();
        } catch (JSONException e) {
            return "{\"ops\":[]}";
        }
    }
}
