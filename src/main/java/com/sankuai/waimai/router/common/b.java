package com.sankuai.waimai.router.common;

import android.content.Context;
import android.os.Bundle;

import com.sankuai.waimai.router.components.h;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.e;

/**
 * A request to open a page: context and url, plus what the started activity gets (extras, intent
 * flags, request code, animations) and who is told the result.
 */
public class b extends UriRequest {

    public b(Context context, String url) {
        super(context, url);
    }

    /**
     * Intent flags for the started activity.
     */
    public b b(int flags) {
        a(h.FLAGS, flags);
        return this;
    }

    /**
     * Starts the activity for a result with this request code (from an activity).
     */
    public b a(int requestCode) {
        a(h.REQUEST_CODE, requestCode);
        return this;
    }

    /**
     * Adds extras for the started activity.
     */
    public b a(Bundle extras) {
        Bundle bundle = a(Bundle.class, h.INTENT_EXTRA);
        if (bundle == null) {
            bundle = new Bundle();
            a(h.INTENT_EXTRA, bundle);
        }
        bundle.putAll(extras);
        return this;
    }

    /**
     * Enter and exit animations for the started activity (from an activity).
     */
    public b a(int enterAnim, int exitAnim) {
        a(h.ANIMATION, new int[]{enterAnim, exitAnim});
        return this;
    }

    public b a(e listener) {
        b(listener);
        return this;
    }
}
