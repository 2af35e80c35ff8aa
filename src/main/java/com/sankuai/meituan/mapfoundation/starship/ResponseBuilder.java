/*
 * Copies a Response2 into an HttpResponse2 whose body can be replaced before that same instance is
 * handed back as a Response2.
 */
package com.sankuai.meituan.mapfoundation.starship;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ResponseBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HttpResponse2 response;

    static {
        Paladin.record(-6879123771951200184L);
    }

    public ResponseBuilder(Response2 original) {
        this.response = new HttpResponse2(original);
    }

    private ResponseBuilder setBody(Response2.Body2 body) {
        // Replaces the body on the held copy only and returns this so that calls can be chained.
        this.response.body = body;
        return this;
    }

    private Response2 build() {
        return this.response;
    }
}
