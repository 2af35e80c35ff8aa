package uniffi.offline_rs;

import java.util.Map;

/**
 * Reporter used by the offline loader.
 */
public interface OfflineReporter {
    /**
     * Generate report for LX service
     */
    void reportLx(String serviceName, Map<String,String> params, com.belnonex.lib.SimpleOptional<Float> sampleRatio);
    /**
     * Generate report for Raptor service
     */
    void reportRaptor(String serviceName,
            Map<String,String> params, com.belnonex.lib.SimpleOptional<Float> sampleRatio);
}
