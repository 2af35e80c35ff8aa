/*
 * Wraps MediaService.releasePlayer in a Runnable, so the release can run as a posted or scheduled
 * task.
 */
package com.sankuai.meituan.print.connect.music;

final class MediaServiceReleaseTask implements Runnable {

    private final MediaService mediaService;

    public MediaServiceReleaseTask(MediaService mediaService) {
        this.mediaService = mediaService;
    }

    @Override
    public final void run() {
        mediaService.releasePlayer();
    }
}
