/*
 * Captures a controller, an int state and a message, and defers PlayerController.applyState until
 * the Runnable is executed on whichever thread or queue runs it.
 */
package com.meituan.android.ptcommonim.video.play.manager;

import com.meituan.robust.ChangeQuickRedirect;

public final class SetStateTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String message;
    public final PlayerController player;
    public final int state;

    private SetStateTask(PlayerController playerController, int i, String str) {
        this.player = playerController;
        this.state = i;
        this.message = str;
    }

    /**
     * The constructor is private, so instances come only from this factory, typed as a plain
     * Runnable.
     */
    public static Runnable createSetStateTask(PlayerController playerController, int i, String str) {
        return new SetStateTask(playerController, i, str);
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerController.applyState(this.player, this.state, this.message);
    }
}
