// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.image;

import android.content.Context;
import android.net.Uri;

/**
 * An image source as JS gives it (a uri with an optional size), under the obfuscated name part of
 * the app uses. A source without a scheme names a drawable resource of the app.
 */
public class c {

    private final Context mContext;
    private String mSource;
    private double mWidth;
    private double mHeight;
    private Uri mUri;
    private boolean mIsResource;

    public c(Context context) {
        mContext = context;
    }

    /** Sets the source uri (or drawable name). */
    public void a(String source) {
        mSource = source;
        mIsResource = false;
        mUri = null;
        if (source == null) {
            return;
        }
        Uri uri = Uri.parse(source);
        if (uri.getScheme() == null) {
            mIsResource = true;
            int resId = h();
            uri = resId == 0 ? null : Uri.parse("res:/" + resId);
        }
        mUri = uri;
    }

    /** Sets the width. */
    public void a(double width) {
        mWidth = width;
    }

    /** Sets the height. */
    public void b(double height) {
        mHeight = height;
    }

    /** The width. */
    public double c() {
        return mWidth;
    }

    /** The height. */
    public double d() {
        return mHeight;
    }

    /** The source as a Uri: the uri itself, or res:/id for a drawable; null when unknown. */
    public Uri e() {
        return mUri;
    }

    /** Whether the source names a drawable resource rather than a uri. */
    public boolean f() {
        return mIsResource;
    }

    /** The id of the drawable the source names ("my-icon" is R.drawable.my_icon); 0 when none. */
    public int h() {
        if (!mIsResource || mSource == null || mSource.isEmpty()) {
            return 0;
        }
        String name = mSource.toLowerCase().replace("-", "_");
        return mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
    }

    /** Whether the source must be opened by the MRN image loader (com.facebook.react.c); this stand-in knows no such sources. */
    public boolean g() {
        return false;
    }

    /** The source to hand Picasso when it is neither a uri nor a drawable; none in this stand-in. */
    public String i() {
        return null;
    }

    /** The placeholder drawable's resource id; 0 when none (JS gives none here). */
    public int a() {
        return 0;
    }

    /** The error drawable's resource id; 0 when none (JS gives none here). */
    public int b() {
        return 0;
    }
}
