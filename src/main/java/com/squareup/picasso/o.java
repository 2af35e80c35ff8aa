package com.squareup.picasso;

import android.view.View;

/**
 * Reporter of load results: the view is the target's view if it has one, else null.
 */
public interface o<T, R> {
    void a(Exception exception, T model, View view, String module, boolean isFirstResource);

    void a(R resource, T model, View view, boolean isFromCache, boolean isFirstResource);
}
