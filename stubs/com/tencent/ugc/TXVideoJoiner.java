// Stand-in for the Tencent live SDK's TXVideoJoiner (not the original)
package com.tencent.ugc;

import android.content.Context;

import java.util.List;

/**
 * Video joiner without the SDK's media engine: it holds the paths and listeners it is given,
 * never previews, and answers a join with a failed TXJoinerResult through the join listener.
 */
public class TXVideoJoiner {

    /** Result of setVideoPathList: the list is accepted. */
    public static final int SUCCESS = 0;
    /** Result code reported when joining is not available (no media engine in this build). */
    public static final int JOIN_RESULT_FAILED = -1;

    public interface TXVideoPreviewListener {
        void onPreviewProgress(int timeMs);

        void onPreviewFinished();
    }

    public interface TXVideoJoinerListener {
        void onJoinProgress(float progress);

        void onJoinComplete(TXVideoEditConstants.TXJoinerResult result);
    }

    private List<String> videoPathList;
    private TXVideoPreviewListener previewListener;
    private TXVideoJoinerListener joinerListener;

    public TXVideoJoiner(Context context) {
    }

    public int setVideoPathList(List<String> videoPathList) {
        this.videoPathList = videoPathList;
        return SUCCESS;
    }

    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
    }

    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
        this.previewListener = listener;
    }

    public void setVideoJoinerListener(TXVideoJoinerListener listener) {
        this.joinerListener = listener;
    }

    public void startPlay() {
    }

    public void pausePlay() {
    }

    public void resumePlay() {
    }

    public void stopPlay() {
    }

    public void setSplitScreenList(List<TXVideoEditConstants.TXAbsoluteRect> rects, int canvasWidth, int canvasHeight) {
    }

    public void setVideoVolumes(List<Float> volumes) {
    }

    public void joinVideo(int videoCompressed, String videoOutputPath) {
        reportFailed();
    }

    public void splitJoinVideo(int videoCompressed, String videoOutputPath) {
        reportFailed();
    }

    public void cancel() {
    }

    private void reportFailed() {
        if (joinerListener != null) {
            TXVideoEditConstants.TXJoinerResult result = new TXVideoEditConstants.TXJoinerResult();
            result.retCode = JOIN_RESULT_FAILED;
            result.descMsg = "video joiner not available";
            joinerListener.onJoinComplete(result);
        }
    }
}
