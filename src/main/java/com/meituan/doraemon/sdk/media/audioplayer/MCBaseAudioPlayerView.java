/*
 * Abstract FrameLayout base for views built around an MCAudioPlayer, which is handed in at
 * construction and kept for subclasses and for getAudioPlayer.
 */
package com.meituan.doraemon.sdk.media.audioplayer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class MCBaseAudioPlayerView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    protected MCAudioPlayer audioPlayer;

    /**
     * super(context) must run first, as Java requires; the player is stored only when PatchProxy
     * does not redirect the call.
     */
    public MCBaseAudioPlayerView(@NonNull Context context, @NonNull MCAudioPlayer audioPlayer) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, audioPlayer}, this, changeQuickRedirect, false, "ac9a491e8516efdfaaa351e235682319", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, audioPlayer}, this, changeQuickRedirect, false, "ac9a491e8516efdfaaa351e235682319");
            return;
        }
        this.audioPlayer = audioPlayer;
    }

    public MCAudioPlayer getAudioPlayer() {
        return this.audioPlayer;
    }
}
