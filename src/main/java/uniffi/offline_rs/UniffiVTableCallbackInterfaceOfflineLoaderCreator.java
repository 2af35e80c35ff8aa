/*
 * Java side of the OfflineLoaderCreator vtable. create_offline_instance_ffi finds the creator that
 * FfiConverterTypeOfflineLoaderCreator.lower stored in its handleMap, lifts the optional reporter
 * and asks the creator for an instance. It returns that instance as a lowered handle in the long
 * out slot, or reports an Exception as code 2 plus a message.
 */
package uniffi.offline_rs;

import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceOfflineLoaderCreator {
  public static void register() {
    UniffiLib.uniffi_offline_rs_fn_init_callback_vtable_offlineloadercreator(
        UniffiVTableCallbackInterfaceOfflineLoaderCreator.class);
  }

  @UniffiKeep
  public static void create_offline_instance_ffi(
      long uniffiHandle,
      byte[] reporter,
      long[] uniffiOutReturn,
      byte[][] uniffiCallStatus) {
    // The lookup is outside the try, so anything it throws reaches the native caller instead of
    // the status slot.
    OfflineLoaderCreator uniffiObj =
        FfiConverterTypeOfflineLoaderCreator.INSTANCE.handleMap.get(uniffiHandle);
    try {
      // The new instance is lowered through FfiConverterTypeIRecceOfflineInstance, so later native
      // calls can reach it through the IRecceOfflineInstance vtable. The slot stays unwritten if
      // anything throws.
      uniffiOutReturn[0] =
          FfiConverterTypeIRecceOfflineInstance.INSTANCE.lower(
              uniffiObj.createOfflineInstance(
                  FfiConverterOptionalTypeOfflineReporter.INSTANCE.lift(reporter)));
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
    // Releases the handle that lower created in FfiConverterTypeOfflineLoaderCreator.
    FfiConverterTypeOfflineLoaderCreator.INSTANCE.handleMap.remove(uniffiHandle);
  }
}
