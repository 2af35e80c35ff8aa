// Stand-in for the Honor push SDK's task runner (the SDK is not served by any registry; not the original): runs the task on the calling thread.
package com.hihonor.push.sdk;

public final class k {

    private k() {
    }

    public static void a(Runnable task) {
        if (task != null) {
            task.run();
        }
    }
}
