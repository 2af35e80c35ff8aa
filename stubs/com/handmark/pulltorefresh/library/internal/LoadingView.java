// Stand-in for the pull-to-refresh library's LoadingView (com.handmark.pulltorefresh fork): the header view its list shows while pulling (not the original).
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * Header shown by a pull-to-refresh view. The library calls a() while pulling, b() on release,
 * c() while refreshing, d() on reset and a(float) with the pulled fraction.
 */
public abstract class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        super(context);
    }

    /** Pulling. */
    public abstract void a();

    /** Released. */
    public abstract void b();

    /** Refreshing. */
    public abstract void c();

    /** Reset. */
    public abstract void d();

    /** Pulled fraction of the header's height. */
    public abstract void a(float scaleOfLayout);

    public abstract void setFrameImageBackground(Drawable drawable);

    public abstract void setFrameImageVisibility(int visibility);

    public abstract void setPullImageDrawable(Drawable drawable);

    public abstract void setPullImageDrawable(Drawable drawable, boolean isGifImage);

    public abstract void setPullImageVisibility(int visibility);
}
