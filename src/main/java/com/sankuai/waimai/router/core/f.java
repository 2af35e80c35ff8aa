package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The root handler that the router starts every request on (installed with router.b.a(root)). Its
 * own interceptors run first, then its handlers are offered the request in the order they were
 * added (b(handler)); the first that ends it decides the result code. A request that no handler
 * ends completes with 404, one with an empty uri with 400. The request's listener and then h, the
 * listener for every request, are told the result.
 */
public class f extends h {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_NOT_FOUND = 404;

    public e h;
    private final List<h> handlers = new ArrayList<>();

    public f b(h handler) {
        handlers.add(handler);
        return this;
    }

    @Override
    public boolean a(j request) {
        return true;
    }

    @Override
    public void a(j request, g callback) {
        offer(0, request, callback);
    }

    private void offer(final int index, final j request, final g callback) {
        if (index == handlers.size()) {
            callback.a();
            return;
        }
        handlers.get(index).b(request, new UriCallback() {
            @Override
            public void a() {
                offer(index + 1, request, callback);
            }

            @Override
            public void a(int resultCode) {
                callback.a(resultCode);
            }
        });
    }

    /**
     * Starts a request on this root.
     */
    public void c(final j request) {
        if (request.e == null || request.e.toString().isEmpty()) {
            complete(request, CODE_BAD_REQUEST, "empty uri");
            return;
        }
        b(request, new UriCallback() {
            @Override
            public void a() {
                complete(request, CODE_NOT_FOUND, "no route for " + request.e);
            }

            @Override
            public void a(int resultCode) {
                complete(request, resultCode, "");
            }
        });
    }

    private void complete(j request, int resultCode, String message) {
        request.complete(resultCode, message);
        d.c("route " + request.e + " -> " + resultCode + (message.isEmpty() ? "" : " (" + message + ")"));
        e listener = request.a();
        if (listener != null) {
            notify(listener, request, resultCode);
        }
        if (h != null) {
            notify(h, request, resultCode);
        }
    }

    private static void notify(e listener, j request, int resultCode) {
        if (resultCode == CODE_SUCCESS) {
            listener.a(request);
        } else {
            listener.a(request, resultCode);
        }
    }
}
