/*
 * Counts the camera frames of a card scan and reports timing and frame-count metrics whenever a
 * frame's inspection code is 0. It also passes selected frames to the base uploader, together with
 * the codes of the last few uploaded frames. onInspectResult drives the flow: it updates the
 * counters through countFrame, asks shouldUpload, slides the code window and then calls
 * uploadDirectly. start must run before the first inspection result, because it creates
 * recentCodes and sets scanStartTime. Every method first asks PatchProxy.isSupport and, when that
 * returns true, runs PatchProxy.accessDispatch instead of its own body.
 */
package com.meituan.android.edfu.cardscanner.upload;

import com.meituan.android.edfu.cardscanner.config.RecognizeConfig;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.edfu.cardscanner.tools.MetricReporter;
import com.meituan.android.edfu.edfucamera.argorithm.RawImage;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Deque;
import java.util.LinkedList;

public final class CardScanUploader extends BaseUploader {

    public static ChangeQuickRedirect changeQuickRedirect;
    // Result codes of the most recent uploaded frames, at most 5
    public Deque<Integer> recentCodes;
    /**
     * Counts every frame passed to countFrame; this class never resets it.
     */
    public int frameCount;
    /**
     * Frames from the first frame with a code other than 10 up to and including the next code-0
     * frame; reset to 0 after each metric report.
     */
    public int validFrameCount;
    public long scanStartTime;
    public long validScanStartTime;

    static {
        Paladin.record(3837608001420900846L);
    }

    public CardScanUploader(RecognizeConfig config) {
        super(config);
        Object[] objArr = {config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3f6c05b992f9db87d578ca1ebeb52fb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3f6c05b992f9db87d578ca1ebeb52fb");
        }
    }

    @Override
    public final String getType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c487a8814eeff0633cdbd3333c80e654", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c487a8814eeff0633cdbd3333c80e654");
        }
        return "scan";
    }

    @Override
    public final void onInspectResult(Object o, MultiInspectResult result) {
        RawImage image = (RawImage) o;
        Object[] objArr = {image, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96baa8241870cbdabeff9ad7682f7a8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96baa8241870cbdabeff9ad7682f7a8b");
        } else {
            countFrame(result.code);
            // shouldUpload is told only whether this frame's code is 0, and the window changes
            // only when it returns true, so the codes of frames that are not uploaded are never
            // kept.
            if (shouldUpload(result.code == 0)) {
                // Dropping the oldest code before adding keeps at most five, oldest first; for
                // example, window 4,4,7,7,2 followed by code 0 becomes 4,7,7,2,0.
                if (this.recentCodes.size() >= 5) {
                    this.recentCodes.removeFirst();
                }
                this.recentCodes.addLast(Integer.valueOf(result.code));
                uploadDirectly(image, this.recentCodes);
            }
        }
    }

    private void countFrame(int checkResultCode) {
        Object[] objArr = {Integer.valueOf(checkResultCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ad942360c6c4044839fb0a0cd5a4461", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ad942360c6c4044839fb0a0cd5a4461");
            return;
        }
        this.frameCount++;
        // Valid frames are counted from the first frame whose code is not 10
        int i = this.validFrameCount;
        // Example: codes 10,10,3,5,0 give frameCount 5 and validFrameCount 3, and the valid time
        // is measured from the code-3 frame. A code-0 frame that arrives while validFrameCount is
        // 0 both starts and ends a run, so its count is 1.
        if (i == 0 && checkResultCode != 10) {
            this.validScanStartTime = System.currentTimeMillis();
            this.validFrameCount++;
        } else if (i > 0) {
            this.validFrameCount = i + 1;
        }
        if (checkResultCode == 0) {
            MetricReporter.getInstance().reportMetric("cardscanner_scan_total_time", System.currentTimeMillis() - this.scanStartTime);
            MetricReporter.getInstance().reportMetric("cardscanner_frame_count", this.frameCount);
            MetricReporter.getInstance().reportMetric("cardscanner_valid_frame_count", this.validFrameCount);
            MetricReporter.getInstance().reportMetric("cardscanner_valid_scan_time", System.currentTimeMillis() - this.validScanStartTime);
            // Only the valid run is reset; scanStartTime and frameCount carry on, so later reports
            // still measure from start.
            this.validFrameCount = 0;
        }
    }

    @Override
    public final void start() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad92411db1feb1f3ea001bdcb43c4bf0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad92411db1feb1f3ea001bdcb43c4bf0");
            return;
        }
        // Each call clears the recent-code window and restarts the total scan clock.
        super.start();
        this.recentCodes = new LinkedList();
        this.scanStartTime = System.currentTimeMillis();
    }
}
