/*
 * Adapts a TXVideoJoiner to the library's UgcEventListener interface, so callers drive clip
 * joining and preview through generic method names. The constructor creates one joiner, and every
 * interface method forwards to it. Lifecycle-style calls map onto playback exactly as written:
 * onStart starts, onStop pauses, onPause resumes and onResume stops the preview. Private helpers
 * translate library regions into SDK rects and SDK join results into library status objects.
 * Anonymous listeners relay the SDK's preview and join callbacks to the caller's state and
 * progress callbacks.
 */
package com.sankuai.meituan.mtlive.ugc.tx;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.ugc.library.UgcLibraryConstants;
import com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEventListener;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoJoiner;

import java.util.ArrayList;
import java.util.List;

public class MTTxUgcVideoJoiner implements UgcEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single joiner created in the constructor and used by every method. It is public, so
     * outside code can also call it and share its state.
     */
    public TXVideoJoiner videoJoiner;

    static {
        Paladin.record(5291477519459987741L);
    }

    public MTTxUgcVideoJoiner(Context context) {
        videoJoiner = new TXVideoJoiner(context);
    }

    @Override
    public final int countItems(List<String> list) {
        // Hands the clip paths to the joiner and returns the joiner's int result unchanged;
        // nothing here counts the list itself.
        return videoJoiner.setVideoPathList(list);
    }

    @Override
    public final void setConfig(UgcLibraryConstants.PreviewHolder holder) {
        // A null holder becomes a null preview param, which is still passed on to initWithPreview.
        videoJoiner.initWithPreview(toPreviewParam(holder));
    }

    private TXVideoEditConstants.TXPreviewParam toPreviewParam(UgcLibraryConstants.PreviewHolder holder) {
        if (holder == null) {
            return null;
        }
        // Copies the holder's container to the render view and its index to the render mode.
        TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
        param.videoView = holder.container;
        param.renderMode = holder.index;
        return param;
    }

    @Override
    public final void setStateCallback(final UgcEventListener.StateCallback callback) {
        // A null callback clears the preview listener, so an earlier listener does not keep
        // firing.
        if (callback == null) {
            videoJoiner.setTXVideoPreviewListener(null);
        } else {
            videoJoiner.setTXVideoPreviewListener(new TXVideoJoiner.TXVideoPreviewListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onPreviewProgress(int i) {
                    // The preview progress value reaches onState as is, and the end of preview is
                    // reported through onReady.
                    callback.onState(i);
                }

                @Override
                public final void onPreviewFinished() {
                    callback.onReady();
                }
            });
        }
    }

    @Override
    public final void onStart() {
        videoJoiner.startPlay();
    }

    @Override
    public final void onStop() {
        videoJoiner.pausePlay();
    }

    @Override
    public final void onPause() {
        videoJoiner.resumePlay();
    }

    @Override
    public final void onResume() {
        videoJoiner.stopPlay();
    }

    @Override
    public final void setProgressCallback(UgcEventListener.ProgressCallback callback) {
        // Uses the same null rule as setStateCallback, applied here to the join listener.
        if (callback == null) {
            videoJoiner.setVideoJoinerListener(null);
        } else {
            videoJoiner.setVideoJoinerListener(new TXVideoJoiner.TXVideoJoinerListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onJoinProgress(float progress) {
                    // When PatchProxy reports a patch for this method, the patched body runs and
                    // this one returns early. The same guard opens each helper below.
                    if (PatchProxy.isSupport(new Object[]{Float.valueOf(progress)}, this, changeQuickRedirect, false, "37774405706d2236ad69c37646d8c9d4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{Float.valueOf(progress)}, this, changeQuickRedirect, false, "37774405706d2236ad69c37646d8c9d4");
                        return;
                    }
                    if (callback != null) {
                        callback.onProgress(progress);
                    }
                }

                @Override
                public final void onJoinComplete(TXVideoEditConstants.TXJoinerResult txJoinerResult) {
                    if (PatchProxy.isSupport(new Object[]{txJoinerResult}, this, changeQuickRedirect, false, "d517df5efa7a998bf01b4877c273bb48", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{txJoinerResult}, this, changeQuickRedirect, false, "d517df5efa7a998bf01b4877c273bb48");
                        return;
                    }
                    if (callback != null) {
                        // Converts the result through the static helper, passing the outer
                        // instance as the receiver for its patch check.
                        callback.onResult(convertJoinerResult(MTTxUgcVideoJoiner.this, txJoinerResult));
                    }
                }
            });
        }
    }

    @Override
    public final void applySegments(List<UgcLibraryConstants.Region2> regions, int vertical, int horizontal) {
        // Converts the regions to absolute rects in list order, then passes them together with the
        // two grid values.
        videoJoiner.setSplitScreenList(toAbsoluteRects(regions), vertical, horizontal);
    }

    @Override
    public final void setVolumes(List<Float> volumes) {
        // Passes the volume list as given; nothing here checks its length against the path list.
        videoJoiner.setVideoVolumes(volumes);
    }

    @Override
    public final void onEvent(int index, String thumbPath) {
        // Forwards index and thumbPath unchanged to joinVideo. onError does the same with
        // splitJoinVideo.
        videoJoiner.joinVideo(index, thumbPath);
    }

    @Override
    public final void onError(int index, String thumbPath) {
        videoJoiner.splitJoinVideo(index, thumbPath);
    }

    @Override
    public final void onRelease() {
        // Release only calls cancel on the joiner; the joiner field is neither cleared nor
        // rebuilt.
        videoJoiner.cancel();
    }

    private List<TXVideoEditConstants.TXAbsoluteRect> toAbsoluteRects(List<UgcLibraryConstants.Region2> regions) {
        if (PatchProxy.isSupport(new Object[]{regions}, this, changeQuickRedirect, false, "4f4971937a8ecd219f01c5551700941b", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{regions}, this, changeQuickRedirect, false, "4f4971937a8ecd219f01c5551700941b");
        }
        // A null list yields null, and an empty list yields an empty list. Each entry maps one to
        // one, so a null entry becomes a null rect at the same position.
        if (null == regions) {
            return null;
        }
        List<TXVideoEditConstants.TXAbsoluteRect> rectList = new ArrayList<>();
        for (UgcLibraryConstants.Region2 region : regions) {
            rectList.add(toAbsoluteRect(region));
        }
        return rectList;
    }

    private TXVideoEditConstants.TXAbsoluteRect toAbsoluteRect(UgcLibraryConstants.Region2 region) {
        if (PatchProxy.isSupport(new Object[]{region}, this, changeQuickRedirect, false, "145a6f33a16b6bd07ffec9fd4d689230", 4611686018427387904L)) {
            return (TXVideoEditConstants.TXAbsoluteRect) PatchProxy.accessDispatch(new Object[]{region}, this, changeQuickRedirect, false, "145a6f33a16b6bd07ffec9fd4d689230");
        }
        if (null == region) {
            return null;
        }
        // Fields copy across unchanged. For example, a region with left 0, top 0, right 360 and
        // bottom 640 gives x 0, y 0, width 360 and height 640.
        TXVideoEditConstants.TXAbsoluteRect rect = new TXVideoEditConstants.TXAbsoluteRect();
        rect.x = region.left;
        rect.y = region.top;
        rect.width = region.right;
        rect.height = region.bottom;
        return rect;
    }

    // Static variant used by the join listener
    public static UgcLibraryConstants.ResponseStatus convertJoinerResult(MTTxUgcVideoJoiner mtTxUgcVideoJoiner, TXVideoEditConstants.TXJoinerResult txJoinerResult) {
        // The patch check uses the passed instance as its receiver. Otherwise retCode is copied to
        // code and descMsg to message, and a null result returns null.
        if (PatchProxy.isSupport(new Object[]{txJoinerResult}, mtTxUgcVideoJoiner, changeQuickRedirect, false, "752255696361da0f7052b355cbc3cb4c", 4611686018427387904L)) {
            return (UgcLibraryConstants.ResponseStatus) PatchProxy.accessDispatch(new Object[]{txJoinerResult}, mtTxUgcVideoJoiner, changeQuickRedirect, false, "752255696361da0f7052b355cbc3cb4c");
        } else if (txJoinerResult == null) {
            return null;
        } else {
            UgcLibraryConstants.ResponseStatus status = new UgcLibraryConstants.ResponseStatus();
            status.code = txJoinerResult.retCode;
            status.message = txJoinerResult.descMsg;
            return status;
        }
    }

    /**
     * An instance twin of convertJoinerResult, with the same patch key and the same field mapping.
     */
    private UgcLibraryConstants.ResponseStatus convertResult(TXVideoEditConstants.TXJoinerResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "752255696361da0f7052b355cbc3cb4c", 4611686018427387904L)) {
            return (UgcLibraryConstants.ResponseStatus) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "752255696361da0f7052b355cbc3cb4c");
        } else if (result == null) {
            return null;
        } else {
            UgcLibraryConstants.ResponseStatus status = new UgcLibraryConstants.ResponseStatus();
            status.code = result.retCode;
            status.message = result.descMsg;
            return status;
        }
    }
}
