/*
 * Holds the state shared by Recce web views: source URL with a pending-load flag, scroll flag,
 * inline HTML, error and load-end callbacks, and a background delegate for common styling. setUrl
 * marks a load pending, and RecceOldTitansWrapper consumes it in onAfterUpdateTransaction by
 * calling resetPendingSource. Touches that begin on this view ask the parent not to intercept the
 * gesture.
 */
package com.meituan.android.recce.views.web;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.views.base.viewmanager.ICommonViewStyle;
import com.meituan.android.recce.views.base.viewmanager.RecceCommonStyleSetter;
import com.meituan.android.recce.views.view.RecceViewBackground;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Base implementation of Recce webview
 */

public class RecceWebViewImpl extends FrameLayout implements IRecceWebView, RecceCommonStyleSetter {
    static {
        Paladin.record(2270471741398697857L);
    }

    public static final String BLANK_URL = "about:blank";
    public static final String HTML_ENCODING = "UTF-8";
    public static final String HTML_MIME_TYPE = "text/html";
    public static ChangeQuickRedirect changeQuickRedirect;

    public String mUrl;
    public boolean mScrollEnabled;
    /**
     * Set by setUrl and cleared by resetPendingSource; setting the same URL again re-arms it.
     */
    public boolean isPendingLoad;

    public String mHtml;
    public OnErrorCallback mOnErrorCallback;
    public OnLoadEndCallback mOnLoadEndCallback;

    public RecceViewBackground mRecceViewBackground = new RecceViewBackground(this);

    public RecceWebViewImpl(@NonNull Context context) {
        super(context);
    }

    public RecceWebViewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public void setUrl(String newUrl) {
        // A null URL still marks a load pending, which RecceOldTitansWrapper turns into a blank
        // page.
        mUrl = newUrl;
        isPendingLoad = true;
    }


    public boolean isScrollEnabled() {
        return mScrollEnabled;
    }

    @Override
    public void setScrollEnabled(final boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    public boolean isPendingLoad() {
        return isPendingLoad;
    }

    public void setPendingLoad(boolean pendingLoad) {
        this.isPendingLoad = pendingLoad;
    }

    @Override
    public void setOnError(OnErrorCallback onErrorCallback) {
        this.mOnErrorCallback = onErrorCallback;
    }

    @Override
    public void setOnLoadEnd(OnLoadEndCallback onLoadEndCallback) {
        this.mOnLoadEndCallback = onLoadEndCallback;
    }

    public OnErrorCallback getOnErrorCallback() {
        return mOnErrorCallback;
    }

    public OnLoadEndCallback getOnLoadEndCallback() {
        return mOnLoadEndCallback;
    }

    public void setHTML(String source) {
        // Only stored here; it is pushed into the page after the next finished load, not at once.
        mHtml = source;
    }

    public String getHTML() {
        return mHtml;
    }

    public String getUpdateBodyJS(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "689192d9c053826aee2da174f60612c8", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "689192d9c053826aee2da174f60612c8");
        } else {
            // Backslashes are escaped first, so backslashes added for quotes and line breaks are
            // not doubled. Example: a, a quote, b, a newline and c become
            // javascript:setBodyHTML("a\"b\nc"), where \n is two characters.
            StringBuilder sb = new StringBuilder();
            //escape for a double-quoted JavaScript string literal
            content = content.replace("\\", "\\\\")
                    .replace("\"", "\\\"")
                    .replace("\n", "\\n")
                    .replace("\r", "\\r");
            sb.append("javascript:");
            sb.append("setBodyHTML");
            sb.append("(");
            sb.append("\"").append(content).append("\"");
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Clean up pending Uri to prevent repeat loading
     */
    public void resetPendingSource() {
        // getUrl returns null afterwards even though the loaded page stays on screen.
        mUrl = null;
        isPendingLoad = false;
    }

    /**
     * implement RecceCommonStyleSetter for common style application
     * @return the background delegate of this view
     */
    @Override
    public ICommonViewStyle getCommonStyleDelegate() {
        return mRecceViewBackground;
    }

    /**
     * Empty hook called after property updates; RecceOldTitansWrapper loads the pending source
     * here.
     */
    public void onAfterUpdateTransaction() {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, the parent is asked not to intercept the rest of this gesture, so scroll
        // containers don't take drags meant for the page. The FrameLayout result is still
        // returned, so child views keep getting the events.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                final ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                break;
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
