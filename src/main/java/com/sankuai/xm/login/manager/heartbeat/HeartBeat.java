/*
 * Tracks an adaptive heartbeat interval in seconds: probing raises curHeart by step toward
 * maxHeart and keeps the last good value in successHeart, while failures fall back to that value
 * or to minHeart.
 */
package com.sankuai.xm.login.manager.heartbeat;

import java.io.Serializable;

public class HeartBeat implements Serializable {

    /**
     * Seconds: 270, 600, step 60.
     */
    public int minHeart = 4 * 60 + 30;
    public int maxHeart = 10 * 60;
    public int step     = 60;
    public int successHeart;
    public int curHeart;

    public int     detectType = DETECT.PROBE;
    public long markTime   = 0;

    public static class DETECT {
        public static final int STABLE = 0;
        public static final int PROBE  = 1;
        public static final int FIXED  = 2;
    }

    public HeartBeat() {
        successHeart = minHeart;
        curHeart = successHeart;
    }

    public boolean isStable() {
        return detectType == DETECT.STABLE;
    }

    public boolean isProbe() {
        return detectType == DETECT.PROBE;
    }

    public boolean isFixed() {
        return detectType == DETECT.FIXED;
    }

    public void setDetectType(int type) {
        detectType = type;
    }

    public void markDetectTimeStamp(){
        markTime = System.currentTimeMillis();
    }

    public boolean isValidDetect(){
        if(markTime == 0){
            return false;
        }

        // Valid only after a full curHeart interval, e.g. 330 s needs 330000 ms since the mark.
        if((System.currentTimeMillis() - markTime) < curHeart * 1000L){
            return false;
        }
        return true;
    }

    public void increaseStep() {
        // From 270: 330, 390 ... 630; the call that sees 630 clamps both to 600 and turns stable.
        if (curHeart >= maxHeart) {
            successHeart = maxHeart;
            curHeart = maxHeart;
            detectType = DETECT.STABLE;
        } else {
            successHeart = curHeart;
            curHeart = curHeart + step;
        }
    }

    public void detectFailed() {
        if (isProbe()) {
            // No success above the minimum: keep probing at 270; otherwise settle stable on the
            // last good interval.
            if (successHeart <= minHeart) {
                curHeart = minHeart;
                detectType = DETECT.PROBE;
            } else {
                curHeart = successHeart;
                detectType = DETECT.STABLE;
            }
        } else if (isStable()) {
            successHeart = minHeart;
            curHeart = successHeart;
            detectType = DETECT.PROBE;
        }
    }
}
