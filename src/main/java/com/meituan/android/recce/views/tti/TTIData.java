package com.meituan.android.recce.views.tti;

/**
 * Time-to-interactive state of one Recce page: NotReady until the TTI view is laid out, Ready
 * once it is, Reported after the TTI event has been sent. extraTag is sent along with it.
 */
public class TTIData {

    public enum TTIStatus {
        NotReady,
        Ready,
        Reported
    }

    private volatile TTIStatus ttiStatus = TTIStatus.NotReady;
    private volatile String extraTag;

    public TTIStatus getTtiStatus() {
        return ttiStatus;
    }

    public void setTtiStatus(TTIStatus ttiStatus) {
        this.ttiStatus = ttiStatus;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }
}
