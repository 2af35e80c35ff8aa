/*
 * A size value that is either an IntSize holding an Integer or a FloatSize holding a Float. The
 * abstract base has no members, so callers tell the two apart by subclass and read its public
 * final value.
 */
package uniffi.mtb_container_recce_core;

public abstract class RecceRootViewSize {
    
    public static final class IntSize extends RecceRootViewSize {
        public IntSize (
            Integer value) {
            super();
            
            this.value = value;
        }
        
        public final Integer value;

    }

    public static final class FloatSize extends RecceRootViewSize {
        public FloatSize (
            Float value) {
            super();
            
            this.value = value;
        }
        
        public final Float value;

    }

}
