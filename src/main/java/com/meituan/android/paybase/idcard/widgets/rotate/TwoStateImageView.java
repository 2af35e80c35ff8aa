/*
 * Image view whose enabled state also sets its image alpha: while alpha switching is on, enabling
 * draws it fully opaque and disabling dims it. The two-argument constructor turns switching on,
 * and the one-argument constructor reaches that state by delegating to it. Each method first asks
 * PatchProxy whether a patch redirect is installed and, if so, hands the call to it instead of
 * running its own body.
 */
package com.meituan.android.paybase.idcard.widgets.rotate;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ImageView that dims itself when disabled, as long as alpha
 * switching is turned on.
 */
public class TwoStateImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values are on the 0–255 scale of ImageView.setAlpha(int): 0x66 is 102, about 40% opacity,
     * and 0xff is 255, fully opaque.
     */
    private static final int DISABLED_ALPHA = 0x66;
    private static final int ENABLED_ALPHA = 0xff;

    /**
     * Gates whether setEnabled touches alpha; false until the two-argument constructor sets it,
     * which it skips when a patch redirect handles the constructor.
     */
    private boolean alphaEnabled;

    public TwoStateImageView(Context context) {
        // Delegation means alphaEnabled is initialised by the two-argument constructor; the patch
        // check afterwards has nothing left to skip.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9d51b80fa375897e6b12e6b9346a8a0a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9d51b80fa375897e6b12e6b9346a8a0a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TwoStateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "82b6cad56c37bd6a8b458733f94926db", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "82b6cad56c37bd6a8b458733f94926db", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.alphaEnabled = true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte((enabled ? (byte) 1 : (byte) 0))}, this, changeQuickRedirect, false, "c4fbe8f7246cf6b38ace9e39a1768274", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((enabled ? (byte) 1 : (byte) 0))}, this, changeQuickRedirect, false, "c4fbe8f7246cf6b38ace9e39a1768274", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The base enabled state is updated first, whether or not alpha switching is on; only then
        // is the alpha chosen from the new state.
        super.setEnabled(enabled);
        if (this.alphaEnabled) {
            if (enabled) {
                setAlpha(ENABLED_ALPHA);
            } else {
                setAlpha(DISABLED_ALPHA);
            }
        }
    }

    /**
     * Turning switching off leaves whatever alpha is current; later setEnabled calls just stop
     * changing it.
     */
    private void setAlphaEnabled(boolean enabled) {
        this.alphaEnabled = enabled;
    }
}
