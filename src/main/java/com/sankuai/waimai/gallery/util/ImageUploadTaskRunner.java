package com.sankuai.waimai.gallery.util;

import android.content.Context;

import com.sankuai.waimai.gallery.api.GalleryApi;
import com.sankuai.waimai.gallery.api.ImageProcessor;

/**
 * Uploads gallery images one task at a time through the host's ImageProcessor (GalleryApi); a
 * task's result is the uploaded url, and its percent follows the processor's progress.
 */
public class ImageUploadTaskRunner extends TaskQueueRunner<ImageTask, String> {

    public final Context context;

    public ImageUploadTaskRunner(Context context) {
        super();
        this.context = context;
    }

    @Override
    public String doTask(final ImageTask task, int attempt) throws Throwable {
        ImageProcessor processor = GalleryApi.getService();
        if (processor == null) {
            throw new IllegalStateException("no ImageProcessor set through GalleryApi");
        }
        String url = processor.process(context, task.getImageUrl(), new ProcessCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                if (totalSize > 0) {
                    task.setPercent((int) (currentSize * 100 / totalSize));
                }
            }
        });
        if (url != null) {
            task.setUploadedUrl(url);
        }
        return url;
    }
}
