/*
 * Adapts a shared Cleaner instance to UniffiCleaner, wrapping the Runnable each registration
 * returns in a RunnableAdapter whose clean runs it.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.Cleaner;
import com.belnonex.lib.CleanerHolder;

final class CleanerFactory implements UniffiCleaner {
    private final Cleaner cleaner = CleanerHolder.getInstance();

    @Override
    public final UniffiCleaner.Cleanable register(Object referent, Runnable action) {
        return new RunnableAdapter(cleaner.register(referent, action));
    }
}
