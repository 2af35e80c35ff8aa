/*
 * Holds three long values in one plain struct type, with two empty subclasses that give the same
 * layout distinct types; copyFrom copies all three fields from another instance.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public class FfiStruct {
    public long firstValue;
    public long secondValue;
    public long thirdValue;

    private void copyFrom(FfiStruct other) {
        firstValue = other.firstValue;
        secondValue = other.secondValue;
        thirdValue = other.thirdValue;
    }

    private ByteBuffer toByteBuffer() {
        return null;
    }

    private static FfiStructB fromAddress(long address) {
        return null;
    }

    private static void destroy(FfiStructB value) {}
    
    public static final class FfiStructA extends FfiStruct {
    }

    public static final class FfiStructB extends FfiStruct {
    }

}
