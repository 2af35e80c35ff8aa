/*
 * Maps an Animation to the Android Animator that plays it, chosen by the animation's type. Marker
 * animations become MarkerAnimator subclasses, emerge animations drive a polyline and frame
 * animations drive a pictorial, so the target object must match the type.
 */
package com.sankuai.meituan.mapsdk.mt.animation;

import android.animation.Animator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMarker;
import com.sankuai.meituan.mapsdk.maps.interfaces.IPictorial;
import com.sankuai.meituan.mapsdk.maps.interfaces.IPolyline;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;
import com.sankuai.meituan.mapsdk.maps.model.animation.EmergeAnimation;
import com.sankuai.meituan.mapsdk.maps.model.animation.FrameAnimation;

public final class AnimatorFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1844143320443986436L);
    }

    public static Animator create(final Object target, final Animation animation) {
        Object[] objArr = {target, animation};
        ChangeQuickRedirect changeQuickRedirect = AnimatorFactory.changeQuickRedirect;
        // When the patch hook reports support, its dispatched result is returned and the switch
        // below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "f26ff0453bd2b48b4003f1e95fd53116",
                4611686018427387904L)) {
            return (Animator) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "f26ff0453bd2b48b4003f1e95fd53116");
        }
        // Target and animation are cast without checks, so a SCALE animation given a polyline
        // target throws ClassCastException. Sets call back into this method for each child.
        switch (animation.getType()) {
            case ALPHA:
                return new AlphaAnimator((IMarker) target, animation);
            case SCALE:
                return new ScaleAnimator((IMarker) target, animation);
            case TRANSLATE:
                return new TranslateAnimator((IMarker) target, animation);
            case ROTATE:
                return new RotateAnimator((IMarker) target, animation);
            case SET:
                return new AnimationSetAnimator((IMarker) target, animation);
            case EMERGE:
                return new EmergeAnimator((IPolyline) target, (EmergeAnimation) animation);
            case FRAME:
                return new FrameAnimator((IPictorial) target, (FrameAnimation) animation);
            default:
                // Any other type yields null, which callers must handle.
                return null;
        }
    }
}
