/*
 * Adapts a Runnable to Scheduler2.Cancellable: each cancel call simply runs the wrapped action
 * again.
 */
package uniffi.offline_rs_ffi;

final class CleanableAction implements Scheduler2.Cancellable {
  private final Runnable action;

  CleanableAction(Runnable action) {
    this.action = action;
  }

  public final void cancel() {
    this.action.run();
  }
}
