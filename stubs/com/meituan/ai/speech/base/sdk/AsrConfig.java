// Stand-in for the Meituan speech SDK's AsrConfig: written from the app's calls (not the original).
package com.meituan.ai.speech.base.sdk;

public class AsrConfig {
    private int needPunctuation;
    private int normalizeText;
    private int asrModel;
    private int asrSubModelId;
    private int ignoreTempResult;
    private int recordSoundMaxTime;
    private String bizData;
    private int resultCount;
    private boolean supportVad16;
    private boolean supportCodec;
    private int scene;

    public void setNeedPunctuation(int needPunctuation) {
        this.needPunctuation = needPunctuation;
    }

    public void setNormalizeText(int normalizeText) {
        this.normalizeText = normalizeText;
    }

    public void setAsrModel(int asrModel) {
        this.asrModel = asrModel;
    }

    public void setAsrSubModelId(int asrSubModelId) {
        this.asrSubModelId = asrSubModelId;
    }

    /** 1 drops partial results, 0 delivers them. */
    public void setIgnoreTempResult(int ignoreTempResult) {
        this.ignoreTempResult = ignoreTempResult;
    }

    public int isIgnoreTempResult() {
        return ignoreTempResult;
    }

    /** Longest recording in milliseconds. */
    public void setRecordSoundMaxTime(int recordSoundMaxTime) {
        this.recordSoundMaxTime = recordSoundMaxTime;
    }

    public void setBizData(String bizData) {
        this.bizData = bizData;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public void setSupportVad16(boolean supportVad16) {
        this.supportVad16 = supportVad16;
    }

    public void setSupportCodec(boolean supportCodec) {
        this.supportCodec = supportCodec;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
