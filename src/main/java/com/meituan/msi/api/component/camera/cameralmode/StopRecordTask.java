/*
 * Runs once recording has stopped and reports the result through a callback. It writes a JPEG
 * thumbnail next to the recorded video, then builds a StopRecordResp that holds provider URLs for
 * the video and the thumbnail plus a file URI. When the parameters ask for compression, the
 * response is sent only after the compressor reports back. A successful compression has by then
 * been renamed over the original video file. The callback field is cleared after its first use,
 * and an IOException or RuntimeException from the synchronous steps is reported through onFail
 * instead.
 */
package com.meituan.msi.api.component.camera.cameralmode;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.component.camera.CameraApi;
import com.meituan.msi.api.component.camera.CameraUtils;
import com.meituan.msi.api.component.camera.cameralmode.param.StopRecordParam;
import com.meituan.msi.api.component.camera.cameralmode.param.StopRecordResp;
import com.meituan.msi.api.video.compress.VideoCompressor;
import com.meituan.msi.provider.StorageProvider;
import com.meituan.msi.util.file.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public final class StopRecordTask implements Runnable {
    static {
        Paladin.record(-6831617036895058499L);
    }

    /**
     * Held weakly, so the thumbnail step is skipped if the context has already been collected.
     */
    public WeakReference<Context> contextRef;
    public String videoPath;
    public StopRecordParam stopParam;
    public CameraApi.ResultCallback callback;
    public StorageProvider fileProvider;

    public StopRecordTask(Context context,
                          String videoPath,
                          StopRecordParam stopParam,
                          CameraApi.ResultCallback callback,
                          StorageProvider fileProvider) {
        this.contextRef = new WeakReference<>(context);
        this.videoPath = videoPath;
        this.stopParam = stopParam;
        this.callback = callback;
        this.fileProvider = fileProvider;
    }

    @Override
    public void run() {
        File videoFile = new File(videoPath);
        try {
            // The thumbnail sits in the video's directory with ".mp4" swapped for ".jpg", so
            // "a.mp4" gives "a.jpg".
            File tmpThumbPath = new File(videoFile.getParentFile(), videoFile.getName().replace(".mp4", ".jpg"));
            // The thumbnail path is put into the response even when this step is skipped because
            // the context is gone.
            if (contextRef.get() != null) {
                saveThumbnail(contextRef.get(), Uri.fromFile(videoFile), tmpThumbPath);
            }
            StopRecordResp response = new StopRecordResp();
            // Only the bare file names are passed to the provider, not full paths.
            response.tempVideoPath = fileProvider.toUrl(videoFile.getName());
            response.tempThumbPath = fileProvider.toUrl(tmpThumbPath.getName());
            response.uri = Uri.fromFile(videoFile).toString();
            // A null parameter object means no compression, and the response is sent at once.
            if (stopParam != null && stopParam.compressed) {
                final Uri videoUri = Uri.parse(videoPath);
                // The compressed output goes to a generated ".mp4" name inside the provider's
                // cache directory.
                final String compressedPath = CameraUtils.getFilePath(new File(fileProvider.getCacheDir()),
                        fileProvider.resolvePathWithFlags(CameraUtils.generateFileName(".mp4"), 0));
                VideoCompressor.compress(videoUri, compressedPath,
                        0, 0,
                        2160000, new VideoCompressor.CompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onProgress(float percent) {

                            }

                            @Override
                            public void onResult(boolean result) {
                                if (result) {
                                    // Renaming onto the same file is avoided. After a successful
                                    // rename, the response paths built earlier point at the
                                    // compressed content.
                                    if (!FileUtils2.isSameFile(compressedPath, videoPath)) {
                                        new File(compressedPath).renameTo(videoFile);
                                    }
                                }
                                // Success is reported even when compression failed, and the
                                // uncompressed video is then kept. Setting callback to null stops
                                // a second report from this task.
                                if (callback != null) {
                                    callback.onSuccess(response);
                                    callback = null;
                                }
                            }
                        });
            } else {
                if (callback != null) {
                    callback.onSuccess(response);
                    callback = null;
                }
            }

        } catch (IOException | RuntimeException e) {
            if (callback != null) {
                callback.onFail(e.getMessage(), ApiError.error(57998));
                callback = null;
            }
        }
    }

    /**
     * Reads a frame chosen by the retriever and saves it as JPEG at quality 90. The retriever is
     * released in finally, so it is freed even when decoding or saving throws.
     */
    private boolean saveThumbnail(Context context, Uri videoPath, File outFile) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoPath);
            Bitmap bitmap = retriever.getFrameAtTime();
            return FileUtils2.saveBitmap(bitmap, outFile, Bitmap.CompressFormat.JPEG, 90);
        } finally {
            retriever.release();
        }
    }
}
