/*
 * Prepares the controller's player to load a source and hands the outcome to a callback. It
 * re-applies mute, re-installs the current clip, and registers a source callback that carries the
 * list, latch, flag and string. It then attaches the holder's listener and calls load with that
 * string. The callback and listener are set before load, so events raised by that load reach them.
 */
package com.meituan.android.ptcommonim.video.play.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ResetPlayerTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean flag;
    public final PlayerController.PlayerHolder holder;
    public final CountDownLatch latch;
    public final List list;
    public final String text;

    public ResetPlayerTask(PlayerController.PlayerHolder playerHolder, List list, CountDownLatch countDownLatch, boolean z, String str) {
        this.holder = playerHolder;
        this.list = list;
        this.latch = countDownLatch;
        this.flag = z;
        this.text = str;
    }

    private static Runnable createResetPlayerTask(PlayerController.PlayerHolder playerHolder, List list, CountDownLatch countDownLatch, boolean z, String str) {
        return new ResetPlayerTask(playerHolder, list, countDownLatch, z, str);
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerController.PlayerHolder playerHolder = this.holder;
        List list = this.list;
        CountDownLatch countDownLatch = this.latch;
        boolean z = this.flag;
        String str = this.text;
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[]
        // argument array.
        Object[] objArr = {playerHolder, list, countDownLatch, new Byte(z ? (byte) 1 : (byte) 0), str};
        ChangeQuickRedirect changeQuickRedirect2 = PlayerController.PlayerHolder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2cb5240604cab1c1362563d9dbabbaa6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2cb5240604cab1c1362563d9dbabbaa6");
            return;
        }
        // Mute is re-applied as volume 0 on the player before the new load begins.
        if (PlayerController.isMuted(playerHolder.controller)) {
            PlayerController.getPlayer(playerHolder.controller).setVolume(0.0f);
        }
        // A non-null clip is wrapped in a one-element list. When the clip is null, setClips is not
        // called and the player keeps whatever clips it already had.
        if (PlayerController.getClip(playerHolder.controller) != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(PlayerController.getClip(playerHolder.controller));
            PlayerController.getPlayer(playerHolder.controller).setClips(arrayList);
        }
        // The latch is handed to the callback rather than counted down here, so any count down
        // happens on the callback path.
        PlayerController.getPlayer(playerHolder.controller).setSourceCallback(new PlayerController$PlayerHolder$1(playerHolder, list, countDownLatch, z, str));
        PlayerController.getPlayer(playerHolder.controller).setListener(playerHolder.listener);
        // Called last, after the callback and listener are in place. The string goes in as the
        // source argument, alongside the fixed value 2.
        PlayerController.getPlayer(playerHolder.controller).load(2, str);
    }
}
