// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.ae;

/** The obfuscated MRN image loader: opens an image source's uri as a Picasso request. */
public final class c {

    private c() {
    }

    public static ae a(Context context, Uri uri) {
        return Picasso.k(context).a(uri);
    }
}
