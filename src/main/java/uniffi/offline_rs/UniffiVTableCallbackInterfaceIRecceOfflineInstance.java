/*
 * Java side of the IRecceOfflineInstance vtable, with one static entry point per method. Each
 * finds the Java object in FfiConverterTypeIRecceOfflineInstance's handle map by uniffiHandle,
 * lifts the raw arguments with the matching converters and calls the object. Any Exception thrown
 * while lifting or calling becomes code 2 plus its toString bytes in uniffiCallStatus[0].
 * uniffifree removes the handle when the native side gives it up.
 */
package uniffi.offline_rs;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceIRecceOfflineInstance {
  public static void register() {
    UniffiLib.uniffi_offline_rs_fn_init_callback_vtable_irecceofflineinstance(
        UniffiVTableCallbackInterfaceIRecceOfflineInstance.class);
  }

  @UniffiKeep
  public static void prefetch(
      long uniffiHandle, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
    // Looked up before the try, so a failure here is not turned into a status code.
    IRecceOfflineInstance uniffiObj =
        FfiConverterTypeIRecceOfflineInstance.INSTANCE.handleMap.get(uniffiHandle);
    try {
      uniffiObj.prefetch();
    } catch (java.lang.Exception e) {
      // Same status layout as the other callbacks: byte 0 holds 2, and the message bytes follow
      // from index 1.
      byte[] errBytes = FfiConverterString.INSTANCE.lower(e.toString());
      byte[] callStatusBuffer = new byte[errBytes.length + 1];
      callStatusBuffer[0] = 2; // CALL_UNEXPECTED_ERROR
      System.arraycopy(errBytes, 0, callStatusBuffer, 1, errBytes.length);
      uniffiCallStatus[0] = callStatusBuffer;
    }
  }

  @UniffiKeep
  public static void get_resource_path(
      long uniffiHandle,
      byte[] info,
      byte[] options,
      long callback,
      Void uniffiOutReturn,
      byte[][] uniffiCallStatus) {
    IRecceOfflineInstance uniffiObj =
        FfiConverterTypeIRecceOfflineInstance.INSTANCE.handleMap.get(uniffiHandle);
    try {
      // info and options are serialized buffers, but callback is a handle lifted into an
      // IOfflineCallback object that the implementation may call later with the result.
      uniffiObj.getResourcePath(
          FfiConverterTypeOfflineInfo.INSTANCE.lift(info),
          FfiConverterMapStringString.INSTANCE.lift(options),
          FfiConverterTypeIOfflineCallback.INSTANCE.lift(callback));
    } catch (java.lang.Exception e) {
      byte[] errBytes = FfiConverterString.INSTANCE.lower(e.toString());
      byte[] callStatusBuffer = new byte[errBytes.length + 1];
      callStatusBuffer[0] = 2; // CALL_UNEXPECTED_ERROR
      System.arraycopy(errBytes, 0, callStatusBuffer, 1, errBytes.length);
      uniffiCallStatus[0] = callStatusBuffer;
    }
  }

  @UniffiKeep
  public static void check_bundle_cache(
      long uniffiHandle,
      byte[] name,
      byte[] variant,
      byte[] uniffiOutReturn,
      byte[][] uniffiCallStatus) {
    IRecceOfflineInstance uniffiObj =
        FfiConverterTypeIRecceOfflineInstance.INSTANCE.handleMap.get(uniffiHandle);
    try {
      // The boolean result is lowered to a byte before being written out.
      byte __uniffiResult =
          FfiConverterBoolean.INSTANCE.lower(
              uniffiObj.checkBundleCache(
                  FfiConverterString.INSTANCE.lift(name),
                  FfiConverterString.INSTANCE.lift(variant)));
      // The out slot is written only on success; if an exception is thrown, uniffiOutReturn[0]
      // keeps its prior value and the status slot carries the error.
      uniffiOutReturn[0] = __uniffiResult;
    } catch (java.lang.Exception e) {
      byte[] errBytes = FfiConverterString.INSTANCE.lower(e.toString());
      byte[] callStatusBuffer = new byte[errBytes.length + 1];
      callStatusBuffer[0] = 2; // CALL_UNEXPECTED_ERROR
      System.arraycopy(errBytes, 0, callStatusBuffer, 1, errBytes.length);
      uniffiCallStatus[0] = callStatusBuffer;
    }
  }

  @UniffiKeep
  public static void uniffifree(long uniffiHandle) {
    // Removes the entry from the map the methods above read; after this the handle must not be
    // passed to them.
    FfiConverterTypeIRecceOfflineInstance.INSTANCE.handleMap.remove(uniffiHandle);
  }
}
