/*
 * Captures a controller and a volume, and defers PlayerController.applyVolume until the Runnable
 * runs on whatever executes it.
 */
package com.meituan.android.ptcommonim.video.play.manager;

import com.meituan.robust.ChangeQuickRedirect;

public final class SetVolumeTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlayerController player;
    public final float volume;

    private SetVolumeTask(PlayerController playerController, float f) {
        this.player = playerController;
        this.volume = f;
    }

    /**
     * The only way to build one, since the constructor is private. The float is passed on
     * unchanged.
     */
    public static Runnable createVolumeTask(PlayerController playerController, float f) {
        return new SetVolumeTask(playerController, f);
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerController.applyVolume(this.player, this.volume);
    }
}
