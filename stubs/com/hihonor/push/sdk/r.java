// Stand-in for the Honor push SDK's init task (the SDK is not served by any registry; not the original): without the SDK there is nothing to initialize.
package com.hihonor.push.sdk;

public final class r implements Runnable {
    public final ai a;
    public final bc b;

    public r(ai client, bc config) {
        this.a = client;
        this.b = config;
    }

    @Override
    public void run() {
    }
}
