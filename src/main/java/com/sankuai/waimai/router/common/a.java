package com.sankuai.waimai.router.common;

import android.content.Context;

import com.sankuai.waimai.router.regex.RegexAnnotationHandler;

/**
 * The app's root handler. It holds the page table (a), the uri route table (b) and the regex table.
 * On the first request the three are filled from the generated tables and put after the handlers
 * added so far (b(handler) in a subclass's constructor), in that order: page, uri, regex.
 * <p>
 * scheme and host are what an empty scheme or host in a uri route stands for; without them (null)
 * such a route takes any scheme and host. The context is not kept: each request carries its own.
 */
public class a extends com.sankuai.waimai.router.core.f {
    public final PageAnnotationHandler a;
    public final UriAnnotationHandler b;
    private final RegexAnnotationHandler regex;
    private boolean loaded;

    public a(Context context) {
        this(context, null, null);
    }

    public a(Context context, String scheme, String host) {
        this.a = new PageAnnotationHandler();
        this.b = new UriAnnotationHandler(scheme, host);
        this.regex = new RegexAnnotationHandler();
    }

    @Override
    public void c(com.sankuai.waimai.router.core.j request) {
        load();
        super.c(request);
    }

    private synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        this.a.load();
        this.b.load();
        this.regex.load();
        b(this.a);
        b(this.b);
        b(this.regex);
    }
}
