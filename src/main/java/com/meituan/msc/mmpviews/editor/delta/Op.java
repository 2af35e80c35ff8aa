package com.meituan.msc.mmpviews.editor.delta;

import java.util.Map;

/**
 * One insert of a Delta: a text (String) or an embed (a one-key Map, e.g. {"image": data}), with
 * its format attributes (null for none).
 */
public final class Op {
    public Object insert;
    public Map<String, Object> attributes;

    public Op(Object insert, Map<String, Object> attributes) {
        this.insert = insert;
        this.attributes = attributes;
    }

    /** Characters the op takes in the editor: a text's length, 1 for an embed. */
    public static int length(Op op) {
        if (op == null || op.insert == null) {
            return 0;
        }
        return op.insert instanceof String ? ((String) op.insert).length() : 1;
    }
}
