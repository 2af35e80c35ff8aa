package com.meituan.msc.modules.page.render;

import com.meituan.android.common.weaver.interfaces.ffp.FFPPageInfo;

import java.util.Collections;
import java.util.Map;

/**
 * Base of the page renderers (web view, native). Renderers add their own tags to a page's FFP
 * report through getFFPTags.
 */
public abstract class BaseRenderer {

    /**
     * The tags this renderer adds to the FFP report of the page; none by default.
     */
    public Map<String, Object> getFFPTags(FFPPageInfo info) {
        return Collections.emptyMap();
    }
}
