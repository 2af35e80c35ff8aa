// Stand-in for the Meituan speech SDK's RecordConfig: written from the app's calls (not the original).
package com.meituan.ai.speech.sdk.record;

/**
 * Options of the microphone recording; the privacy scene token authorises microphone use.
 */
public class RecordConfig {
    private String privacySceneToken;

    public void setPrivacySceneToken(String privacySceneToken) {
        this.privacySceneToken = privacySceneToken;
    }
}
