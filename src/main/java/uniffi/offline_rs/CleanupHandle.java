/*
 * Wraps a Runnable as a Cleanable; each clean() call runs that Runnable directly.
 */
package uniffi.offline_rs;

final class CleanupHandle implements Cleaner.Cleanable {
    private final Runnable runnable;

    CleanupHandle(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void clean() {
        this.runnable.run();
    }
}
