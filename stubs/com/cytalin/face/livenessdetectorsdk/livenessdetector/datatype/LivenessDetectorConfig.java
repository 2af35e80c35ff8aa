// Stand-in for the Cytalin face liveness SDK (LivenessDetectorConfig; not the original): the detection strategy fields the app sets.
package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

import java.util.List;

public class LivenessDetectorConfig {
    public int totalActions;
    public List<Integer> candidateActionList;
    public int actionOrderSeed;
    public int minPass;
    public int maxFail;
    public int timeoutMs;

    /**
     * The SDK's parameter check; this stand-in accepts every configuration.
     */
    public void validate() throws Exception {
    }
}
