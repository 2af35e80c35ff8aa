/*
 * Small compass image that is rotated to the map's bearing and hidden while disabled. Construction
 * runs init, which disables the view, so a new compass is transparent and INVISIBLE until
 * setEnabled(true). setCompassAngle always records the angle but only rotates and shows the view
 * while enabled; setEnabled and setCompassAngle both cancel any held animator first so a pending
 * animation cannot override the alpha or rotation they set. Each method first offers the call to
 * PatchProxy and returns early when a redirect exists.
 */
package com.meituan.mtmap.mtsdk.core.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CompassView extends AppCompatImageView {
    /**
     * Static redirect holder consulted by every method here; with nothing registered, each method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Durations are in milliseconds; FADE_DURATION and RESET_DURATION are 500 ms.
     */
    private static final long FADE_DURATION = 500L;
    public static final long RESET_DURATION = 500L;
    public static final long ROTATE_DURATION = 150L;
    /**
     * Last bearing in degrees given to setCompassAngle, kept even while the view is disabled;
     * isNorth reads it.
     */
    private float compassAngle = 0.0F;
    /**
     * Only cancelAnimation reads this, and it always resets it to null after cancelling.
     */
    private ViewPropertyAnimatorCompat animator;

    static {
        PaladinResolver.resolve("0363e2b1f5b3d29dbda604b8e7622999");
    }

    public CompassView(Context context) {
        super(context);
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = CompassView.changeQuickRedirect;
        // The super constructor has already run, so a redirect replaces only the init step.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "401232a95ce3a9103f6514a1c0f2f620", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "401232a95ce3a9103f6514a1c0f2f620");
            return;
        }
        // init calls setEnabled(false), which also resets alpha and visibility, so every
        // constructor leaves the compass hidden.
        this.init(context);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] os = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = CompassView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9b71f828cf7e7a2ea6a27a03b9298f1f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9b71f828cf7e7a2ea6a27a03b9298f1f");
            return;
        }
        this.init(context);
    }

    public CompassView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Object[] os = {context, attrs, new Integer(defStyle)};
        ChangeQuickRedirect changeQuickRedirect = CompassView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d81dc2225bbcd858cbca6e2b7f6a12df", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d81dc2225bbcd858cbca6e2b7f6a12df");
            return;
        }
        this.init(context);
    }

    private void init(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = CompassView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "007d12acd98c3f6d90caa3da58322c25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "007d12acd98c3f6d90caa3da58322c25");
            return;
        }
        // INVISIBLE rather than GONE, so the view keeps its layout space while hidden.
        this.setEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        // A 5 dp square converted to pixels and truncated, e.g. density 3.0 gives 15 px and
        // density 1.5 gives 7 px.
        int size = (int) (5.0F * density);
        this.setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }

    private void cancelAnimation() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompassView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "6b82f77235ef6af74d3333b3170a0171", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "6b82f77235ef6af74d3333b3170a0171");
            return;
        }
        if (this.animator != null) {
            this.animator.cancel();
        }

        this.animator = null;
    }

    private boolean isNorth() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompassView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "bb19680fc1ed4a767ad63b207cfb9a63", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "bb19680fc1ed4a767ad63b207cfb9a63");
        }
        // True within 1 degree of north on either side, by absolute value: 0.5 and -359.5 count as
        // north, 358 and 2 do not.
        return Math.abs(this.compassAngle) >= 359.0D || Math.abs(this.compassAngle) <= 1.0D;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        Object[] os = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CompassView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "558282ccbceb5090d7d335d79d551740", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "558282ccbceb5090d7d335d79d551740");
            return;
        }
        super.setEnabled(enabled);
        // Both branches cancel any held animator first so it cannot later change the alpha set
        // here; enabling does not reapply compassAngle as rotation.
        if (enabled) {
            this.cancelAnimation();
            this.setAlpha(1.0F);
            this.setVisibility(VISIBLE);
        } else {
            this.cancelAnimation();
            this.setAlpha(0.0F);
            this.setVisibility(INVISIBLE);
        }

    }

    public final void setCompassAngle(double compassAngle) {
        Object[] os = {new Double(compassAngle)};
        ChangeQuickRedirect changeQuickRedirect = CompassView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7966a4be25b238c7aab2076d4788ff8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7966a4be25b238c7aab2076d4788ff8c");
            return;
        }
        // Stored before the enabled check so a bearing set while hidden is still recorded.
        this.compassAngle = (float) compassAngle;
        if (!this.isEnabled()) {
            return;
        }
        this.cancelAnimation();
        this.setAlpha(1.0F);
        this.setVisibility(VISIBLE);
        // Rotation is in degrees and applied directly without animation, e.g. a bearing of 90.0
        // turns the image a quarter turn clockwise.
        this.setRotation(this.compassAngle);
    }

    private void animateRotationTo(int angle) {
        Object[] os = {new Integer(angle)};
        ChangeQuickRedirect changeQuickRedirect = CompassView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "771822110c7f219a1577d2deead3efe4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "771822110c7f219a1577d2deead3efe4");
            return;
        }
        // Animates the view's rotation property from the given angle back to 0, e.g. 45 returns to
        // upright over 150 ms; this animator is not stored in the animator field.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation",
                new float[]{(float) angle, 0.0F});
        animator.setDuration(150L);
        animator.start();
    }

    public final void setCompassImage(Drawable compassImage) {
        Object[] os = {compassImage};
        ChangeQuickRedirect changeQuickRedirect = CompassView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b12825415f0d010ed3f86f620aece87f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b12825415f0d010ed3f86f620aece87f");
            return;
        }
        // Passing null clears the image through ImageView.setImageDrawable.
        this.setImageDrawable(compassImage);
    }

    private Drawable getCompassImage() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompassView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8984df5b376a4e7de66081fffad8c1c7", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8984df5b376a4e7de66081fffad8c1c7");
        }
        return this.getDrawable();
    }
}
