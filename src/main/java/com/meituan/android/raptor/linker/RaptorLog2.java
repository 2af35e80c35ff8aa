package com.meituan.android.raptor.linker;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

/**
 * A point reported from native code. For name "knb" the message is the context id, and spans
 * wait for later web points to close them.
 */
public final class RaptorLog2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String category;
    public String name;
    public long timestamp;
    public String message;
    public List<PendingPoint> spans;
    public Map<String, Object> extras;

    public RaptorLog2(String category, String name, long timestamp, String message, List<PendingPoint> spans,
                      Map<String, Object> extras) {
        this.category = category;
        this.name = name;
        this.timestamp = timestamp;
        this.message = message;
        this.spans = spans;
        this.extras = extras;
    }
}
