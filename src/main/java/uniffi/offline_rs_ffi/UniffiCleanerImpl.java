/*
 * Registers each object and action pair with the shared CleanerHolder cleaner and wraps the
 * returned Runnable as a CleanableAction.
 */
package uniffi.offline_rs_ffi;

final class UniffiCleanerImpl implements Scheduler2 {
  private final com.belnonex.lib.Cleaner cleaner = com.belnonex.lib.CleanerHolder.getInstance();

  public final Scheduler2.Cancellable schedule(Object obj, Runnable action) {
    return new CleanableAction(cleaner.register(obj, action));
  }
}
