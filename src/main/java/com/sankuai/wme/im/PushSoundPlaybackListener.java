/*
 * Relays SoundManager playback callbacks to a PushSoundManager, acting only when the media id
 * equals the sound type the manager last played. A start is forwarded as STATUS_START. Completion
 * sends STATUS_COMPLETE and then stores the name-to-URL mapping, so later plays use the cached
 * file. Errors are also sent as STATUS_COMPLETE but store no mapping, stops are ignored, and each
 * boolean callback returns false.
 */
package com.sankuai.wme.im;

import com.sankuai.wme.media.MediaService;
import com.sankuai.wme.utils.AppLogger;

final class PushSoundPlaybackListener implements MediaService.MediaPlaybackListener {

    private final PushSoundManager manager;

    PushSoundPlaybackListener(PushSoundManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onStop(int mediaId) {
        return false;
    }

    @Override
    public boolean onComplete(int mediaId) {
        if(mediaId == PushSoundManager.getSoundId(manager)){
            AppLogger.i(PushSoundManager.TAG, "onComplete" + mediaId);
            manager.setStatus(PushSoundManager.STATUS_COMPLETE, PushSoundManager.getSoundName(manager)); //播放完成
            manager.saveSoundMapping(PushSoundManager.getSoundName(manager), PushSoundManager.getSoundPath(manager));
        }
        return false;
    }

    @Override
    public void onStart(int mediaId) {
        AppLogger.i(PushSoundManager.TAG, "onStart" + mediaId);
        if(mediaId == PushSoundManager.getSoundId(manager)){
            manager.setStatus(PushSoundManager.STATUS_START, PushSoundManager.getSoundName(manager)); //播放开始
        }
    }

    @Override
    public boolean onError(int mediaId, String message) {
        AppLogger.i(PushSoundManager.TAG, "onError" + mediaId);
        if(mediaId == PushSoundManager.getSoundId(manager)){
            manager.setStatus(PushSoundManager.STATUS_COMPLETE, PushSoundManager.getSoundName(manager)); //播放完成
        }
        return false;
    }
}
