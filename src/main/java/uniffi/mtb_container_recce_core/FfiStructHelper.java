/*
 * Declares two private helpers typed around FfiStruct.FfiStructB, one returning such a value and
 * one taking it.
 */
package uniffi.mtb_container_recce_core;

public final class FfiStructHelper {
    
    private FfiStruct.FfiStructB makeB() {
        return null;
    }
    
    private void consumeB(FfiStruct.FfiStructB b) {}
    
}
