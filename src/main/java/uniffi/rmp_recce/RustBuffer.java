/*
 * Carries a buffer's capacity, length and data as public long fields; the ByValue and ByReference
 * subclasses add no members, and copyFrom copies all three fields from another buffer.
 */
package uniffi.rmp_recce;

import java.nio.ByteBuffer;

public class RustBuffer {
  private void copyFrom(RustBuffer other) {
    this.capacity = other.capacity;
    this.len = other.len;
    this.data = other.data;
  }

  public long capacity;
  public long len;
  public long data;

  private ByteBuffer asByteBuffer() {
    return null;
  }

  public static final class ByValue extends RustBuffer {
  }

  public static final class ByReference extends RustBuffer {
  }

  private static ByReference fromPointer(long pointer) {
    return null;
  }

  private static void free(ByReference buffer) {
  }
}
