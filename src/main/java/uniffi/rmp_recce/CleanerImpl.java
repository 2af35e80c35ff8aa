/*
 * Adapts the shared cleaner from CleanerHolder.getInstance() to this package's Cleaner, wrapping
 * each returned registration in a RunnableDisposable.
 */
package uniffi.rmp_recce;

import com.belnonex.lib.CleanerHolder;

final class CleanerImpl implements Cleaner {
    private final com.belnonex.lib.Cleaner cleanerDelegate = CleanerHolder.getInstance();

    @Override
    public final Cleaner.Cleanable register(Object obj, Runnable cleanup) {
        return new RunnableDisposable(cleanerDelegate.register(obj, cleanup));
    }
}
