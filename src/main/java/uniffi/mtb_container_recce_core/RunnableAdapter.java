/*
 * Presents a Runnable as a Cleanable whose clean simply runs it.
 */
package uniffi.mtb_container_recce_core;

final class RunnableAdapter implements UniffiCleaner.Cleanable {
    private final Runnable runnable;

    RunnableAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void clean() {
        this.runnable.run();
    }
}
