// Stand-in for com.meituan.v8jse.JSArray: Meituan's V8 binding array, only the members the app calls (not the original).
package com.meituan.v8jse;

import java.util.List;

/**
 * The arguments of a JS call into Java, by index.
 */
public class JSArray extends JSObject {
    private final List<JSValue> items;

    public JSArray(List<JSValue> items) {
        super(null);
        this.items = items;
    }

    public int length() {
        return items.size();
    }

    public JSValue get(int index) {
        return items.get(index);
    }
}
