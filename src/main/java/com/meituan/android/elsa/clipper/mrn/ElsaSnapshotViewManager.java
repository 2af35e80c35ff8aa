/*
 * Exposes a React Native view group registered as ElsaClipperSnapshotView. The manager forwards
 * the JS snapshot and getThumbnail calls to the inner ElsaSnapshotView. Both paths first hide
 * every nested ElsaSnapshotExcludeView, render the view through SnapshotHelper, then show those
 * views again, so excluded content stays out of the image. A snapshot writes capture.png on the
 * calling thread and fires onSnapshotDone. A thumbnail composites the capture over an image loaded
 * from a caller path, scales it, writes thumbnail.jpg on a Jarvis executor and fires
 * onGetThumbnail. Both files use fixed names under the module's external storage directory, so
 * every call of a kind targets the same path.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.an;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.elsa.clipper.config.ClipperConstants;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ImageUtils2;
import com.meituan.android.elsa.clipper.utils.ReactMapUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;

@ReactModule(name = "ElsaClipperSnapshotView")
public class ElsaSnapshotViewManager extends EdfuBaseMRNViewGroupManager<ElsaSnapshotViewManager.ElsaSnapshotView> {

    /**
     * Hook read by PatchProxy: when isSupport reports a patch for a method, accessDispatch runs
     * the patch and, in each method of the manager except the constructor, the body below is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-1361269194697157874L);
    }

    public ElsaSnapshotViewManager(Class<ElsaSnapshotView> edfuBaseMRNView) {
        super(edfuBaseMRNView);
        Object[] objArr = {edfuBaseMRNView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The patch check runs only after super has returned, so a patch here can add work but
        // cannot replace the base constructor.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81f2a356d6c687bdca7e0569134f1be8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81f2a356d6c687bdca7e0569134f1be8");
        }
    }

    @Override
    public String[] getCallbackFunctions() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "de413e69c0823f7fc4f96e4a6f4310bf", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "de413e69c0823f7fc4f96e4a6f4310bf");
        }
        // These names must match the strings passed to sendEvent in captureSnapshot and
        // generateThumbnail, or the JS side will not receive the results.
        return new String[]{"onSnapshotDone", "onGetThumbnail"};
    }

    /**
     * Exposed to JS as snapshot rather than by the Java method name. The method returns nothing;
     * the outcome reaches JS only through the onSnapshotDone event.
     */
    @EdfuMRNFunction("snapshot")
    public void captureView(ElsaSnapshotView ElsaSnapshotView) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{ElsaSnapshotView}, this, changeQuickRedirect2, false, "b73a8ae5d287e8068f5155105b1af24d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ElsaSnapshotView}, this, changeQuickRedirect2, false, "b73a8ae5d287e8068f5155105b1af24d");
        } else {
            ElsaSnapshotView.captureSnapshot();
        }
    }

    @EdfuMRNFunction("getThumbnail")
    public void getThumbnail(ElsaSnapshotView ElsaSnapshotView, ReadableMap params) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{ElsaSnapshotView, params}, this, changeQuickRedirect2, false, "dfaac87b534bf72d4de6723d1d363901", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ElsaSnapshotView, params}, this, changeQuickRedirect2, false, "dfaac87b534bf72d4de6723d1d363901");
            return;
        }
        // Reads path, the background image for the composite, and width from the JS map. A
        // non-positive width is replaced by 180 inside generateThumbnail.
        ElsaSnapshotView.generateThumbnail(ReactMapUtils.getString(params, "path"), ReactMapUtils.getInt(params, "width"));
    }

    @NonNull
    @Override
    public ElsaSnapshotView createViewInstance(@NonNull an reactContext) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect2, false, "73ee05245763ee46e4e93a2de2501142", 4611686018427387904L)) {
            return (ElsaSnapshotView) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect2, false, "73ee05245763ee46e4e93a2de2501142");
        }
        return new ElsaSnapshotView(reactContext);
    }

    @SuppressLint("ViewConstructor")
    static class ElsaSnapshotView extends EdfuBaseMRNViewGroup {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Log tag used by both capture paths when an exception is caught.
         */
        public static final String TAG = "ElsaSnapshotView";

        /**
         * One helper per view. It is used on the calling thread for capture and on the executor
         * thread for loading and merging in generateThumbnail.
         */
        public final SnapshotHelper snapshotProxy = new SnapshotHelper();

        public ElsaSnapshotView(ReactContext reactContext) {
            super(reactContext);
        }

        /**
         * Captures this view as a PNG file and reports the result.
         */
        public final void captureSnapshot() {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "0c89553cfe13f482268a23b6a90b11db", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "0c89553cfe13f482268a23b6a90b11db");
                return;
            }
            // Excluded views stay hidden until after the event is sent. Exceptions from capture or
            // save are caught, so the restore at the end is still reached.
            setExcludedViewsVisibility(this, false);
            boolean success = true;
            // The path is computed before the capture, so the event reports it even when capture
            // or save failed.
            String saveDir = new File(CIPStorageCenter.requestExternalFilePath(getContext(), ClipperConstants.MODULE_NAME, null), "capture.png").getAbsolutePath();
            try {
                Bitmap bitmap = snapshotProxy.captureView(this);
                ImageUtils2.saveBitmap(bitmap, saveDir, Bitmap.CompressFormat.PNG);
                // Reached only after a successful save; if capture or save throws, the bitmap is
                // not recycled here.
                bitmap.recycle();
            } catch (Exception e) {
                success = false;
                ClipperLogger.logException(TAG, e);
            }

            WritableMap data = Arguments.createMap();
            // Success is sent as the integer 1 or 0, not as a boolean.
            data.putInt("success", success ? 1 : 0);
            data.putString("path", saveDir);
            sendEvent("onSnapshotDone", data);
            setExcludedViewsVisibility(this, true);
        }

        /**
         * Draws a snapshot of this view over the image at the given path and saves a scaled JPEG
         * in the background.
         */
        public final void generateThumbnail(final String path, int outputWidth) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{path, Integer.valueOf(outputWidth)}, this, changeQuickRedirect2, false, "e6fd60a47aa377747db8ecb08a942022", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{path, Integer.valueOf(outputWidth)}, this, changeQuickRedirect2, false, "e6fd60a47aa377747db8ecb08a942022");
                return;
            }
            // Example: an outputWidth of 0 or -5 becomes 180, while 320 stays 320.
            int scaledWidth = outputWidth <= 0 ? 180 : outputWidth;
            // The capture happens on the calling thread with excluded views hidden. They are shown
            // again right away, before the slower background work begins.
            setExcludedViewsVisibility(this, false);
            Bitmap foreground = snapshotProxy.captureView(this);
            setExcludedViewsVisibility(this, true);

            final String dstPath = new File(CIPStorageCenter.requestExternalFilePath(getContext(), ClipperConstants.MODULE_NAME, null), "thumbnail.jpg").getAbsolutePath();
            // Copied into a final local so the anonymous Runnable can read it.
            final int dstWidth = scaledWidth;
            Jarvis.obtainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    boolean success = true;
                    try {
                        // getWidth and getHeight are read on the executor thread when the task
                        // runs, so loading and merging use the view's size at that moment, not at
                        // capture time.
                        Bitmap background = snapshotProxy.loadThumbnail(path, getWidth(), getHeight());
                        Bitmap bitmap = snapshotProxy.mergeBitmaps(
                                background, foreground, getWidth(), getHeight());
                        // dstWidth is passed as both target dimensions. For example, the default
                        // gives 180 and 180.
                        bitmap = ImageUtils2.scaleBitmap(bitmap, dstWidth, dstWidth);
                        ImageUtils2.saveBitmap(bitmap, dstPath, Bitmap.CompressFormat.JPEG);
                        bitmap.recycle();
                        // The pre-captured foreground and the loaded background are recycled only
                        // after the merged bitmap has been scaled and saved.
                        if (foreground != null) {
                            foreground.recycle();
                        }
                        if (background != null) {
                            background.recycle();
                        }
                    } catch (Exception e) {
                        success = false;
                        ClipperLogger.logException(TAG, e);
                    }

                    WritableMap data = Arguments.createMap();
                    data.putString("thumbnail", dstPath);
                    data.putInt("success", success ? 1 : 0);
                    // Sent from the executor thread. The thumbnail field holds dstPath whether or
                    // not the write succeeded.
                    sendEvent("onGetThumbnail", data);
                }
            });
        }

        /**
         * Walks the tree depth first from surface. An ElsaSnapshotExcludeView is toggled between
         * VISIBLE and GONE, and its own children are not visited. Any other ViewGroup is searched
         * recursively. Showing sets VISIBLE on each matched view, whatever its visibility was
         * before it was hidden.
         */
        private void setExcludedViewsVisibility(ViewGroup surface, boolean isVisible) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // The boolean is boxed as a Byte of 1 or 0 for the patch argument array.
            if (PatchProxy.isSupport(new Object[]{surface, new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, "3c905be3664f51490ebeeafa5a1238a0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{surface, new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, "3c905be3664f51490ebeeafa5a1238a0");
                return;
            }
            int childCount = surface.getChildCount();
            for (int index = 0; index < childCount; ++index) {
                View child = surface.getChildAt(index);
                if (child instanceof ElsaSnapshotExcludeViewManager.ElsaSnapshotExcludeView) {
                    child.setVisibility(isVisible ? VISIBLE : GONE);
                } else if (child instanceof ViewGroup) {
                    setExcludedViewsVisibility((ViewGroup) child, isVisible);
                }
            }
        }
    }
}
