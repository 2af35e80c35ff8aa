// Stand-in for Titans' ContentResolverProvider (outside code, not served by a registry; not the original): hands out the privacy-checked content resolver for a scene token.
package com.sankuai.titans.result.util;

import android.content.Context;

import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;

public final class ContentResolverProvider {

    private ContentResolverProvider() {
    }

    public static PrivacyContentResolver getContentResolver(Context context, String token) {
        return Privacy.createContentResolver(context, token);
    }
}
