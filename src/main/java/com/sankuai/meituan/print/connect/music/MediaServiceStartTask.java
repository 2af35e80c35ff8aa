/*
 * Wraps MediaService.startPlayback in a Runnable, so the start can run as a posted or scheduled
 * task.
 */
package com.sankuai.meituan.print.connect.music;

final class MediaServiceStartTask implements Runnable{

    private final MediaService mediaService;

    MediaServiceStartTask(MediaService mediaService) {
        this.mediaService = mediaService;
    }

    @Override
    public final void run() {
        mediaService.startPlayback();
    }
}
