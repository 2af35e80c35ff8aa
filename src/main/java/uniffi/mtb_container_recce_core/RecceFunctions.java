/*
 * Static entry points into the native library: one passes a RecceConfig to the native config-init
 * function and one registers a PageContext. Each lowers its argument and checks the status byte
 * the native call fills in.
 */
package uniffi.mtb_container_recce_core;

public final class RecceFunctions {

    static public void initRecceConfig(RecceConfig config) {
        byte[][] outError = new byte[][] { new byte[1] };
        UniffiLib.uniffi_mtb_container_recce_core_fn_func_recce_config_init(
            FfiConverterTypeRecceConfig.INSTANCE.lower(config), outError);
        // The status is checked only when the native call set a non-zero first byte.
        if (outError[0][0] != 0) {
            RustCallStatus.checkCallStatus(outError[0]);
        }
    }

    static public void registerPageContext(PageContext context) {
        byte[][] outError = new byte[][] { new byte[1] };
        // The context is lowered with FfiConverterTypePageContext before it crosses into native
        // code.
        UniffiLib.uniffi_mtb_container_recce_core_fn_func_register_page_context(
            FfiConverterTypePageContext.INSTANCE.lower(context), outError);
        if (outError[0][0] != 0) {
            RustCallStatus.checkCallStatus(outError[0]);
        }
    }

}
