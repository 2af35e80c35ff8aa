/*
 * Decides whether a URL string is allowed and resolves it to a non-null string.
 */
package com.sankuai.meituan.wmnetwork;

import android.support.annotation.NonNull;

public interface UrlProcessor {
    boolean isAllowed(@NonNull String str);

    @NonNull
    String resolve(@NonNull String str);
}
