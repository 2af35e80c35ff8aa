package uniffi.rmp_recce;

// Minimal cleaner abstraction: registers an object together with an action to run for it.
interface Cleaner {
  /**
   * Returns a handle whose clean() runs the given action for obj.
   */
  public Cleanable register(Object obj, Runnable cleaner);

  public interface Cleanable {
    public void clean();
  }
}
