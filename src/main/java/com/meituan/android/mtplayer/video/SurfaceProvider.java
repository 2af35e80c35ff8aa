/*
 * Contract for an object that owns a render target, exposes it as a Surface or SurfaceHolder,
 * takes a PlayerSurfaceSink to attach and frees its resources on release.
 */
package com.meituan.android.mtplayer.video;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.meituan.android.mtplayer.video.player.PlayerSurfaceSink;

public interface SurfaceProvider {

    public abstract void attachPlayer(PlayerSurfaceSink playerSurfaceSink);

    public abstract SurfaceHolder getSurfaceHolder();

    public abstract Surface getSurface();

    public abstract void release();
}
