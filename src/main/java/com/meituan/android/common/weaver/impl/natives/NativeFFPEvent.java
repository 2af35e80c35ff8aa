// Stand-in for the Weaver (first-screen paint) SDK's NativeFFPEvent (outside SDK absent from the tree; not the original): only the members the app calls.
package com.meituan.android.common.weaver.impl.natives;

import java.util.HashMap;
import java.util.Map;

/**
 * A native first-frame-paint record: named values collected for one page.
 */
public class NativeFFPEvent {
    public final Map<String, Object> values = new HashMap<>();

    public NativeFFPEvent with(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
