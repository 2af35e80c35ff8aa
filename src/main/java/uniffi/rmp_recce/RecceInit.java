package uniffi.rmp_recce;

public final class RecceInit {
  public static void initConfig(RecceConfig config) {
    // The native call writes its status buffer into _status[0].
    byte[][] _status = {{0}};
    UniffiLib.uniffi_rmp_recce_fn_func_recce_config_init(
        FfiConverterTypeRecceConfig.INSTANCE.lower(config), _status);
    byte[] _statusBuf = _status[0];
    // A zero first status byte means success, so there is nothing to check.
    if (_statusBuf[0] != 0) {
      RustCallStatus.checkCallStatus(_statusBuf);
    }
  }
}
