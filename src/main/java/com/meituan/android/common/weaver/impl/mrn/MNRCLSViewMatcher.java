/*
 * Extracts the image URI string from React Native round image views by reading their image source,
 * and yields null for any other view.
 */
package com.meituan.android.common.weaver.impl.mrn;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.react.views.image.RCTRoundImageView;
import com.facebook.react.views.image.c;
import com.meituan.android.common.weaver.impl.natives.matchers.AbstractViewMatcher;
import com.meituan.android.paladin.Paladin;

public class MNRCLSViewMatcher extends AbstractViewMatcher {

    static {
        Paladin.record(4869491724778961990L);
    }

    @Nullable
    @Override
    public String getImageSourceUri(View view) {
        // Null is returned for views of any other type, for a missing source, and for a source
        // with no URI.
        if (view instanceof RCTRoundImageView) {
            c source = ((RCTRoundImageView) view).getImageSource();
            if (source != null) {
                Uri uri = source.e();
                return uri == null ? null : uri.toString();
            }
        }
        return null;
    }
}
