/*
 * Adapts the shared library cleaner to this package's Cleaner interface, wrapping each
 * registration in a CleanupHandle.
 */
package uniffi.offline_rs;

final class CleanerBridge implements Cleaner {
    private final com.belnonex.lib.Cleaner cleaner = com.belnonex.lib.CleanerHolder.getInstance();

    @Override
    public final Cleaner.Cleanable register(Object obj, Runnable action) {
        return new CleanupHandle(cleaner.register(obj, action));
    }
}
