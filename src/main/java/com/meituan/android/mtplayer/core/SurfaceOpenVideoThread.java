package com.meituan.android.mtplayer.core;

import com.meituan.android.mtplayer.video.utils.PlayerLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Opens a MeituanVideoView's engine (SurfaceView form of OpenVideoThread) off the calling thread. It does nothing if the surface holder is null by
 * the time it runs.
 */
public class SurfaceOpenVideoThread extends Thread {
    public static ChangeQuickRedirect patchRedirect;
    public final MeituanVideoView videoView;

    public SurfaceOpenVideoThread(MeituanVideoView meituanVideoView) {
        this.videoView = meituanVideoView;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e1c44b59060bc91dec8e029157a47e0f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e1c44b59060bc91dec8e029157a47e0f", new Class[0], Void.TYPE);
        } else if (MeituanVideoView.getSurfaceHolder(this.videoView) != null) {
            PlayerEngine player = MeituanVideoView.getPlayer(this.videoView);
            // An existing engine is reused. Only a missing one is created, with the view's
            // callback.
            if (player == null) {
                PlayerLog.debug(MeituanVideoView.getLogTag(), "openVideo() mPlayer is null, create mPlayer");
                player = new DefaultVideoPlayer(MeituanVideoView.getPlayerCallback(this.videoView));
                MeituanVideoView.setPlayer(this.videoView, player);
            }
            // The display and data source are set before prepare(). MSG_START_PREPARE is posted
            // only after prepare() returns.
            player.setDisplay(MeituanVideoView.getSurfaceHolder(this.videoView));
            player.setDataSource(MeituanVideoView.getPlayParam(this.videoView));
            player.prepare();
            MeituanVideoView.dispatchEmptyMessage(this.videoView, MeituanVideoView.getHandler(this.videoView), 1);
        }
    }
}
