// Stand-in for the Honor push SDK's token request (the SDK is not served by any registry; not the original): holds the client, callback and flag the request was made with.
package com.hihonor.push.sdk;

public final class u {
    public final ai a;
    public final b<?> b;
    public final boolean c;

    public u(ai client, b<?> callback, boolean flag) {
        this.a = client;
        this.b = callback;
        this.c = flag;
    }
}
