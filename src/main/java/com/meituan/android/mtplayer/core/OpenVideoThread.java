/*
 * Opens the view's data source on a background thread. It reuses or creates the view's engine,
 * wraps the retained SurfaceTexture in a Surface once, sets the surface and data source, prepares,
 * and posts the start-prepare code through the view's coalescing handler.
 */
package com.meituan.android.mtplayer.core;

import android.view.Surface;

import com.meituan.android.mtplayer.video.utils.PlayerLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class OpenVideoThread extends Thread {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final MeituanTextureVideoView view;

   public OpenVideoThread(MeituanTextureVideoView view) {
      this.view = view;
   }

   @Override
   public void run() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f37c8cfe46a7bdf5aa45043757ef0053", 4611686018427387904L, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f37c8cfe46a7bdf5aa45043757ef0053", new Class[0], Void.TYPE);
      } else {
         // The engine is null after release(), so it is recreated with the view's callback and
         // stored back, so the view's controls act on the same instance.
         PlayerEngine player = MeituanTextureVideoView.readPlayer(view);
         if (player == null) {
            PlayerLog.info(MeituanTextureVideoView.getLogTag(), "openVideo() mPlayer is null, create mPlayer");
            player = new DefaultVideoPlayer(MeituanTextureVideoView.readPlayerCallback(view));
            MeituanTextureVideoView.writePlayer(view,player);
         }

         if (MeituanTextureVideoView.readSurface(view) == null) {
            MeituanTextureVideoView.writeSurface(view,new Surface(MeituanTextureVideoView.readSurfaceTexture(view)));
         }

         player.setSurface(MeituanTextureVideoView.readSurface(view));
         player.setDataSource(MeituanTextureVideoView.readPlayParam(view));
         player.prepare();
         MeituanTextureVideoView.postEmptyMessage(view, MeituanTextureVideoView.readEventHandler(view), 1);
      }
   }
}
