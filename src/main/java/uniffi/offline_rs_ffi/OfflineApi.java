/*
 * Two static entry points into the native library, each passing a one-element status holder whose
 * first byte stays zero on success; a nonzero first byte is handed to
 * RustCallStatus.checkCallStatus. getOfflineLoaderCreator lifts the returned handle into an
 * OfflineLoaderCreator, and setAndroidAssets lowers the assets object before its call.
 */
package uniffi.offline_rs_ffi;

public final class OfflineApi {
  /**
   * Get the global offline loader creator instance
   */
  public static OfflineLoaderCreator getOfflineLoaderCreator() {
        byte[][] _status = {{0}};
        long _retval = UniffiLib.uniffi_offline_rs_ffi_fn_func_get_offline_loader_creator(_status);
        byte[] _status2 = _status[0];
        if (_status2[0] != 0) {
            RustCallStatus.checkCallStatus(_status2);
        }
        return FfiConverterTypeOfflineLoaderCreator.INSTANCE.lift(_retval);
  }
  /**
   * Initialize android interop API
   */
  public static void setAndroidAssets(AndroidAssets assets) {
        byte[][] _status = {{0}};
        UniffiLib.uniffi_offline_rs_ffi_fn_func_set_android_assets(FfiConverterTypeAndroidAssets.INSTANCE.lower(assets), _status);
        byte[] _status2 = _status[0];
        if (_status2[0] != 0) {
            RustCallStatus.checkCallStatus(_status2);
        }
  }
}
