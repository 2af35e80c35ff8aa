/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.monitor;

import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;

import java.util.List;
import java.util.Map;

/** Where the engine reports its metrics, errors and logs; the app supplies it. */
public interface a {
    void a(int code, String cmd, int duration);

    void a(Map<String, Number> values, Map<String, String> tags);

    void a(String key, List<Float> values, Map<String, String> tags);

    void a(String module, String type, String description, Map<String, Object> extra);

    void b(String module, String type, String description, Map<String, Object> extra);

    void a(int level, String tag, String message);

    void a(b speedInfo);

    void a(Class clazz, String tag, String message);

    /** A first-frame-paint report of a page, with the page's extra tags. */
    void a(FFPReportListener.IReportEvent reportEvent, Map<String, Object> extra);
}
