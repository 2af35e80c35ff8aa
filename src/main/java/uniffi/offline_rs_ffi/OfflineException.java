/*
 * Checked exception whose private constructor lets only its nested variants be created. Each
 * variant corresponds to one tag in the error converter.
 */
package uniffi.offline_rs_ffi;

public class OfflineException extends Exception {
    // Each variant is a nested class
    
    public static class UnKnown extends OfflineException {
        
        String v1;
        
        public UnKnown(String v1) {
            // The message is "=" plus v1, so a v1 of "x" gives "=x" and null gives "=null".
            super("=" + v1);
            this.v1 = v1;
            
        }
        
        public String v1() {
            return this.v1;
        }
        
    }
    
    public static class RegionParseException extends OfflineException {
        
        public RegionParseException() {
            // An empty StringBuilder gives an empty message.
            super(new StringBuilder().toString());
            
        }
        
    }
    
    public static class RecceConfigNotInited extends OfflineException {
        
        public RecceConfigNotInited() {
            super(new StringBuilder().toString());
            
        }
        
    }
    
    private OfflineException(String message) {
        super(message);
    }
    

}
