/*
 * Private getter and setter for a RustBuffer.ByReference, with no fields.
 */
package uniffi.rmp_recce;

public final class RustBufferHolder {
  private RustBuffer.ByReference getBuffer() {
    return null;
  }

  private void setBuffer(RustBuffer.ByReference buffer) {
  }
}
