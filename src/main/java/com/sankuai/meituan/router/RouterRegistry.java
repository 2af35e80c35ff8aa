// Stand-in for the Meituan page router's RouterRegistry (com.sankuai.meituan.router, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps the registered Router.Handlers, highest priority first, and offers a page-start Intent to
 * those that claim its address.
 */
public class RouterRegistry {
    private static final List<Router.Handler> HANDLERS = new ArrayList<>();

    public static synchronized void register(Router.Handler handler) {
        if (handler == null || HANDLERS.contains(handler)) {
            return;
        }
        HANDLERS.add(handler);
        Collections.sort(HANDLERS, new Comparator<Router.Handler>() {
            @Override
            public int compare(Router.Handler a, Router.Handler b) {
                return b.getPriority() - a.getPriority();
            }
        });
    }

    /** Offers the Intent to the handlers claiming its address; true once one ends routing. */
    public static synchronized boolean dispatch(Context context, Intent intent, int requestCode, Bundle options) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) {
            return false;
        }
        String address = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();
        for (Router.Handler handler : new ArrayList<>(HANDLERS)) {
            String[] filters = handler.uriWithoutQueryFilter();
            if (filters == null) {
                continue;
            }
            for (String filter : filters) {
                if (TextUtils.equals(filter, address)) {
                    if (handler.processIntent(context, intent, requestCode, options)) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }
}
