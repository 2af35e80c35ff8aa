/*
 * Narrows the FFPView matcher to FFPSelfRenderView, accepting a view only when its declared type
 * is non-empty and enabled by the remote per-type switch, and then reusing the parent's listener
 * registration. It also maps the type to a one-letter code: waim_video and msv_video give "V",
 * mobike_scan_view gives "C", and anything else gives "U".
 */
package com.meituan.android.common.weaver.impl.view;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.meituan.android.common.weaver.impl.natives.INativeEnd;
import com.meituan.android.common.weaver.impl.natives.PagePathHelper;

public class SelfRenderViewMatcher extends FFPViewMatcher {

    public static final String WAIM_VIDEO = "waim_video";
    public static final String MSV_VIDEO = "msv_video";
    public static final String MOBIKE_SCAN_VIEW = "mobike_scan_view"; // 扫车View

    /**
     * Set to the last self-render view passed to match, before its type is checked, so getViewType
     * reports that view even if it was rejected.
     */
    public FFPSelfRenderView ffpSelfRenderView;

    public SelfRenderViewMatcher(INativeEnd nativeEnd) {
        super(nativeEnd);
    }

    @Override
    public boolean match(View view, @Nullable PagePathHelper pagePathHelper) {
        if (view instanceof FFPSelfRenderView) {
            return matchFFPSelfRenderView(view);
        }

        return false;
    }

    private boolean matchFFPSelfRenderView(View view) {
        ffpSelfRenderView = (FFPSelfRenderView) view;
        String viewType = ffpSelfRenderView.getViewType();
        // Empty or disabled types return false without registering a listener; otherwise matchView
        // returns true only for a view that has already rendered.
        return !TextUtils.isEmpty(viewType) && RemoteConfig.sConfig.enableViewType(viewType) && matchView(ffpSelfRenderView);
    }

    @Override
    public String getViewType() {
        if (ffpSelfRenderView != null) {
            String viewType = ffpSelfRenderView.getViewType();
            if (viewType != null) {
                switch (viewType) {
                    case WAIM_VIDEO:
                    case MSV_VIDEO:
                        return "V";
                    case MOBIKE_SCAN_VIEW:
                        return "C";
                    default:
                        return "U";
                }
            }
        }
        // Also the result before any self-render view has been matched.
        return "U";
    }

    @Nullable
    @Override
    public String match(View view) {
        if (view instanceof FFPSelfRenderView) {
            String viewType = ((FFPSelfRenderView) view).getViewType();
            if (TextUtils.isEmpty(viewType)) {
                // The parent skips its "L" branch for self-render views, so this yields the base
                // matcher's result.
                return super.match(view);
            }
            switch (viewType) {
                case WAIM_VIDEO:
                case MSV_VIDEO:
                    return "V";
                case MOBIKE_SCAN_VIEW:
                    return "C";
                default:
                    return super.match(view);
            }
        }
        // Plain FFPView instances still get "L" from the parent.
        return super.match(view);
    }
}
