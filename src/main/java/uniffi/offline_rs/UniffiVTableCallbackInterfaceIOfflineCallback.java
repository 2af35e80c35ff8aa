/*
 * Java side of the IOfflineCallback vtable: register gives this class to the native library, which
 * then invokes on_response with a handle and raw arguments. on_response finds the Java object in
 * FfiConverterTypeIOfflineCallback's handle map, lifts the arguments and reports any Exception
 * through the status slot; uniffifree drops the handle.
 */
package uniffi.offline_rs;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceIOfflineCallback {
  public static void register() {
    UniffiLib.uniffi_offline_rs_fn_init_callback_vtable_iofflinecallback(
        UniffiVTableCallbackInterfaceIOfflineCallback.class);
  }

  @UniffiKeep
  public static void on_response(
      long uniffiHandle,
      byte isHit,
      byte[] resource,
      Void uniffiOutReturn,
      byte[][] uniffiCallStatus) {
    // The lookup sits outside the try, so anything it throws reaches the native caller instead of
    // the status slot.
    IOfflineCallback uniffiObj =
        FfiConverterTypeIOfflineCallback.INSTANCE.handleMap.get(uniffiHandle);
    try {
      uniffiObj.onResponse(
          FfiConverterBoolean.INSTANCE.lift(isHit),
          FfiConverterTypeOfflineResource.INSTANCE.lift(resource));
    } catch (java.lang.Exception e) {
      byte[] errBytes = FfiConverterString.INSTANCE.lower(e.toString());
      // The status is one code byte followed by the lowered message: a 10-byte message gives an
      // 11-byte array with byte 0 set to 2. A resource array with trailing bytes fails inside lift
      // and is reported this way too.
      byte[] callStatusBuffer = new byte[errBytes.length + 1];
      callStatusBuffer[0] = 2; // CALL_UNEXPECTED_ERROR
      System.arraycopy(errBytes, 0, callStatusBuffer, 1, errBytes.length);
      uniffiCallStatus[0] = callStatusBuffer;
    }
  }

  @UniffiKeep
  public static void uniffifree(long uniffiHandle) {
    FfiConverterTypeIOfflineCallback.INSTANCE.handleMap.remove(uniffiHandle);
  }
}
