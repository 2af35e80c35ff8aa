/*
 * Maps an Animation to a concrete Animator by its type, casting the untyped target to what that
 * animator drives: a MarkerOverlay for the first five types, an IPolyline for EMERGE and an
 * IPictorial for FRAME. GroupAnimator calls back into create for each child of a SET, so nested
 * sets are built recursively.
 */
package com.sankuai.meituan.mapsdk.api.model.animation;

import android.animation.Animator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.core.interfaces.MarkerOverlay;
import com.sankuai.meituan.mapsdk.maps.interfaces.IPictorial;
import com.sankuai.meituan.mapsdk.maps.interfaces.IPolyline;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;
import com.sankuai.meituan.mapsdk.maps.model.animation.EmergeAnimation;
import com.sankuai.meituan.mapsdk.maps.model.animation.FrameAnimation;

public final class AnimatorFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2849316758062796469L);
    }

    public static Animator create(Object object, Animation animation) {
        // A target of the wrong class for the animation's type throws ClassCastException in that
        // case. EMERGE and FRAME also cast the Animation to its subclass. A type with no case
        // returns null instead of an Animator.
        switch (animation.getType()) {
            case ALPHA:
                return new AlphaAnimator((MarkerOverlay) object, animation);
            case SCALE:
                return new ListenerFactory((MarkerOverlay) object, animation);
            case TRANSLATE:
                return new RenewalCallback((MarkerOverlay) object, animation);
            case ROTATE:
                return new RotateAnimator((MarkerOverlay) object, animation);
            case SET:
                return new GroupAnimator((MarkerOverlay) object, animation);
            case EMERGE:
                return new ErrorInfo2((IPolyline) object, (EmergeAnimation) animation);
            case FRAME:
                return new ChangeAccountCallback((IPictorial) object, (FrameAnimation) animation);
            default:
                return null;
        }
    }
}
