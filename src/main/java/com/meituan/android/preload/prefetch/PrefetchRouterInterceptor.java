/*
 * Router interceptor that passes each request's fields e and f_3 to PrefetchCenter.rewriteUri and,
 * if a URI comes back, gives it to request.a. Any exception is swallowed and callback.a() sits in
 * finally, so it is reached on every path.
 */
package com.meituan.android.preload.prefetch;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.i;
import com.sankuai.waimai.router.core.j;

public final class PrefetchRouterInterceptor implements i {

    static {
        Paladin.record(613351408160591917L);
    }

    @Override
    public final void a(@NonNull j request, @NonNull g callback) {
        try {
            Uri newUri = PrefetchCenter.rewriteUri(request.e, request.f_3);
            if (newUri != null) {
                request.a(newUri);
            }
        } catch (Exception ignored) {
        } finally {
            callback.a();
        }
    }
}
