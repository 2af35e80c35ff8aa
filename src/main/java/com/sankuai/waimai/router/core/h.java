package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A handler for requests: a(request) says whether it takes the request, a(request, callback) does
 * the work. b(request, callback) is how the router offers it a request: a request it does not take
 * is passed on at once; one it takes goes through its interceptors, in the order they were added,
 * and then to a(request, callback).
 */
public abstract class h {
    private final List<i> interceptors = new ArrayList<>();

    public abstract boolean a(j request);

    public abstract void a(j request, g callback);

    public h a(i interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public void b(j request, g callback) {
        if (!a(request)) {
            callback.a();
            return;
        }
        intercept(0, request, callback);
    }

    private void intercept(final int index, final j request, final g callback) {
        if (index == interceptors.size()) {
            a(request, UriCallback.of(callback));
            return;
        }
        interceptors.get(index).a(request, new UriCallback() {
            @Override
            public void a() {
                intercept(index + 1, request, callback);
            }

            @Override
            public void a(int resultCode) {
                callback.a(resultCode);
            }
        });
    }
}
