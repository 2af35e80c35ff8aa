/*
 * Declares one call that returns custom statistics tags as a map from string to string.
 */
package uniffi.mtb_container_recce_core;

import java.util.Map;

public interface RecceCustomTagsProviderInterface {
    
    Map<String,String> getCustomStatisticsTags();
    
}
