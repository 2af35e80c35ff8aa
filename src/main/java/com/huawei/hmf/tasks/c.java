/*
 * Holds one internal state object; b() sets its done flag, unless already set, and runs every
 * runnable in its list while holding the state's lock.
 */
package com.huawei.hmf.tasks;

public final class c {
    private com.huawei.hmf.tasks.a.c a;

    /**
     * Returns the internal state itself, typed as b.
     */
    private b a() {
        return a;
    }

    /**
     * Marks the token as done and runs its registered runnables.
     */
    private void b() {
        com.huawei.hmf.tasks.a.c state = this.a;
        if (!state.c) {
            synchronized (state.b) {
                state.c = true;
                for (Runnable run : state.a) {
                    run.run();
                }
            }
        }
    }

    public c() {
        this.a = new com.huawei.hmf.tasks.a.c();
    }
}
