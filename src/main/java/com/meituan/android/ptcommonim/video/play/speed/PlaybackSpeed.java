/*
 * Defines the shared shape of a video playback speed option: each subclass reports its multiplier,
 * a display label and an integer code, and names the option that follows it. Callers can step
 * through the speeds by repeatedly taking getNext.
 */
package com.meituan.android.ptcommonim.video.play.speed;

import com.meituan.android.ptcommonim.video.play.PTIMPreviewFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class PlaybackSpeed {

    public static final float normalSpeed = 1f;
    public static final float speed15 = 1.5f;
    public static final float speed20 = 2f;

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String variableSpeedLabel = "变速";
    public static final String multiplierSpeedLabel = "倍速";
    public static final String speed15Label = "1.5倍";
    public static final String speed20Label = "2.0倍";

    private void applySpeed(final PTIMPreviewFragment fragment) {
        // If a patch redirect is registered for this method, the call is handed to it and returns
        // early, skipping the assignment below.
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "a49243ede5ad79088337cffc33d7b68b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "a49243ede5ad79088337cffc33d7b68b");
            return;
        }
        // Stores the following option, not this one, in the fragment's playbackSpeed field.
        fragment.playbackSpeed = getNext();
    }

    // The speed that follows this one when cycling through the options.
    public abstract PlaybackSpeed getNext();

    public abstract float getSpeed();

    public abstract String getLabel(boolean isVariableSpeed);

    public abstract int getCode();
}
