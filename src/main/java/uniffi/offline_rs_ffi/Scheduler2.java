/*
 * schedule takes an object and a Runnable and returns a Cancellable.
 */
package uniffi.offline_rs_ffi;

interface Scheduler2 {
    public interface Cancellable {
        public void cancel();
    }

    public Cancellable schedule(Object chunk, Runnable cleaner);
}
