// Stand-in for the edfu mbar scan library's scan settings builder (not the original; the app names it ListenerFactory.Callback2): collects the settings and builds the ScanConfig the scan view takes.
package com.meituan.android.edfu.mbar.util;

import android.graphics.RectF;

public class ListenerFactory {

    public static class Callback2 {
        public String sceneToken;
        public boolean darkOpen;
        public boolean autoZoomerOpen;
        public boolean zoomRestoreOpen;
        public boolean multiCodeScanTrigger;
        public int maxNumber;
        public int multiFrameNumber;
        public int codeFormat;
        public int codeSubFormat;
        /** Part of the frame scanned, as fractions of its width and height. */
        public RectF scanRect;

        public void setMultiFrameNumber(int multiFrameNumber) {
            this.multiFrameNumber = multiFrameNumber;
        }

        public ScanConfig build() {
            ScanConfig.Builder builder = new ScanConfig.Builder();
            builder.privacyToken = sceneToken;
            return builder.build();
        }
    }
}
