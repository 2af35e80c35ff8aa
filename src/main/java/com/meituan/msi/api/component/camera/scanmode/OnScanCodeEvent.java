/*
 * Carries the outcome of one camera code scan. The constructor hands cameraId to the base event
 * and stores the decoded type, result text, charset, scan area and an MTParam block, and
 * getEventName labels the event "camera.onScanCode". MTParam adds image width and height, text, a
 * multi-code flag and a list of MultiCodeResult entries.
 */
package com.meituan.msi.api.component.camera.scanmode;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.component.camera.event.BaseCameraEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@MsiSupport
public class OnScanCodeEvent extends BaseCameraEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;
    public String result;
    public String charSet;
    public int[] scanArea;
    public MTParam _mt;

    static {
        Paladin.record(-2818532823294682755L);
    }

    public OnScanCodeEvent(int cameraId, String type, String result, String charSet, int[] scanArea, MTParam _mt) {
        super(cameraId);
        // cameraId is boxed so that the patch proxy receives every constructor argument, in
        // declaration order, as one Object array.
        Object[] args = {new Integer(cameraId), type, result, charSet, scanArea, _mt};
        ChangeQuickRedirect changeQuickRedirect = OnScanCodeEvent.changeQuickRedirect;
        // Hot-patch dispatch: a patched constructor body replaces the one below
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "44dd4579427f8cb7c3c74867573ec312",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "44dd4579427f8cb7c3c74867573ec312");
            // On the patched path the method returns here, so the field assignments below are
            // skipped.
            return;
        }
        this.type = type;
        this.result = result;
        this.charSet = charSet;
        this.scanArea = scanArea;
        this._mt = _mt;
    }

    @Override
    public String getEventName() {
        return "camera.onScanCode";
    }

    @MsiSupport
    public static class MTParam {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<MultiCodeResult> multiCodeResult;
        public int imgWidth;
        public int imgHeight;
        public String text;
        public boolean isMultiCodeScan;

    }

    @MsiSupport
    public static class MultiCodeResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        public float x0;
        public float x1;
        public float y0;
        public float y1;
        public String result;
        /**
         * This type is a float, unlike the String type field of the outer event.
         */
        public float type;
        public float confidence;
        public int isNative;
    }
}
