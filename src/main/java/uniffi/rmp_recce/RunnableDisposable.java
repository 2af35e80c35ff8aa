/*
 * Lets a Runnable serve as a Cleaner.Cleanable; each clean call just runs it.
 */
package uniffi.rmp_recce;

final class RunnableDisposable implements Cleaner.Cleanable {
    private final Runnable runnable;

    RunnableDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void clean() {
        runnable.run();
    }
}
