/*
 * Describes a native buffer by its capacity, length and data fields. RustBufferValue and
 * RustBufferByReference subclasses tell value use apart from by-reference use. allocate fills in
 * only the capacity field.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

public class RustBuffer {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-377591960464648884L);
  }

  public static final class RustBufferByReference extends RustBuffer {
    public static ChangeQuickRedirect changeQuickRedirect;
  }

  public static final class RustBufferValue extends RustBuffer {
    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * Buffers cross the boundary as byte[] here, so this value only records the requested capacity.
   */
  public static RustBufferValue allocate(long capacity) {
    // len and data keep their default of 0 on the new value.
    RustBufferValue buf = new RustBufferValue();
    buf.capacity = capacity;
    return buf;
  }

  public static RustBufferValue fromHandle(long handle) {
    return null;
  }


  private ByteBuffer asByteBuffer() {
    return null;
  }

  /**
   * Requested size, the one field allocate sets.
   */
  public long capacity;

  public long len;

  /**
   * Raw data address kept as a long; it is copied as-is and never dereferenced in Java.
   */
  public long data;

  private static void free(RustBufferValue buf) {
  }

  private void copyFrom(RustBuffer rbuf) {
    Object[] args = {rbuf};
    ChangeQuickRedirect changeQuickRedirect = RustBuffer.changeQuickRedirect;
    // When a patch is installed, PatchProxy runs it in place of the field copy and returns.
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ca4254d04a131f915d4d6adc5008a319", 4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ca4254d04a131f915d4d6adc5008a319");
      return;
    }
    // Copies all three fields, so this buffer then describes the same data as rbuf.
    capacity = rbuf.capacity;
    len = rbuf.len;
    data = rbuf.data;
  }
}
