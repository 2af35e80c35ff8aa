// Stand-in for the Meituan speech SDK's AsrConfig: written from the app's calls (not the original).
package com.meituan.ai.speech.base.sdk;

/**
 * Options of one recognition: whether punctuation is added and numbers/text are normalised (1 on,
 * 0 off).
 */
public class AsrConfig {
    private int needPunctuation;
    private int normalizeText;

    public void setNeedPunctuation(int needPunctuation) {
        this.needPunctuation = needPunctuation;
    }

    public void setNormalizeText(int normalizeText) {
        this.normalizeText = normalizeText;
    }
}
