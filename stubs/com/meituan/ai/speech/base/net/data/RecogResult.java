// Stand-in for the Meituan speech SDK's RecogResult: written from the app's calls (not the original).
package com.meituan.ai.speech.base.net.data;

/**
 * A (partial or final) recognition result.
 */
public class RecogResult {
    private String text;

    public String getText() {
        return text;
    }
}
