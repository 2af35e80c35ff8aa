// Stand-in for the Weaver (first-screen paint) SDK's AbstractViewMatcher (outside SDK absent from the tree; not the original): only the members the app calls.
package com.meituan.android.common.weaver.impl.natives.matchers;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.common.weaver.impl.natives.PagePathHelper;

/**
 * Recognises one kind of content view during the first-screen checks. {@link #match(View)} gives the
 * short type letter of a view ("I" image, "T" text, ...) or null; {@link #match(View, PagePathHelper)}
 * says whether the view counts as rendered.
 */
public abstract class AbstractViewMatcher {

    /**
     * Type letter of the view, or null when this matcher does not know it. By default a view with an
     * image source ({@link #getImageSourceUri}) is an image.
     */
    @Nullable
    public String match(View view) {
        return getImageSourceUri(view) != null ? "I" : null;
    }

    public boolean match(View view, @Nullable PagePathHelper helper) {
        return false;
    }

    /** URI of the image the view shows, for image views of other frameworks; null by default. */
    @Nullable
    public String getImageSourceUri(View view) {
        return null;
    }

    /** True when the matcher decides about rendering on its own, outside the grid check. */
    public boolean outDetectRender() {
        return false;
    }

    public String getViewType() {
        return null;
    }

    /** Drops state kept between checks of one page. */
    public void clear() {
    }
}
