/*
 * Tracks whether this Flutter route fragment is really on screen and reports each change through
 * onHiddenChanged. Three flags hold the state: created is set in onCreate, userVisible mirrors the
 * last setUserVisibleHint value, and visibleToUser keeps the last reported result. Once created,
 * setUserVisibleHint calls dispatchVisibilityChange, which recomputes visibility from the parent,
 * the hint, isVisible and isResumed. It fires only when the result differs.
 */
package com.sankuai.wme.order.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.baseui.fragment.BaseStatisticFragment;
import com.sankuai.wme.baseui.fragment.VisibilityAware;

import io.flutter.embedding.android.RenderMode;

/**
 * 记录flutter fragment 生命周期，控制fragment可见性  .
 */
public class CommonFlutterRouteFragment extends FlutterRouteFragment implements VisibilityAware {
    /**
     * Read by every method's PatchProxy check; while isSupport accepts a call, accessDispatch runs
     * in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final  String TAG = "CommonFlutterRouteFragment";
    static {
        b.a("b9d0b991f38c770c606216ae8212445a");
    }
    /**
     * All flags start false, so the first dispatch that finds the fragment visible counts as a
     * change; if PatchProxy takes the constructor over, Java's default false gives the same start.
     */
    public CommonFlutterRouteFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e4b6a2555423bcc0106ee6c81010eb60", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e4b6a2555423bcc0106ee6c81010eb60");
        } else {
            this.userVisible = false;
            this.created = false;
            this.visibleToUser = false;
        }
    }


    @NonNull
    @Override
    public RenderMode getRenderMode() {
        return RenderMode.texture;
    }
    /**
     * In this class, after construction, only onCreate sets created, only setUserVisibleHint
     * writes userVisible and only dispatchVisibilityChange writes visibleToUser.
     */
    protected boolean userVisible,created,visibleToUser;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fa3d753bae64dcae2948ba72738d8da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5fa3d753bae64dcae2948ba72738d8da");
            return;
        }
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so hints that arrive before this point are stored but never
        // dispatched.
        created = true;
    }

    @Override
    public final void dispatchVisibilityChange() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "095c0377f3afbbd0f539494f03da4d01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "095c0377f3afbbd0f539494f03da4d01");
            return;
        }
        // Acts only on a real change. Repeating a call with the same state never calls onHiddenChanged again.
        boolean newVisibleToUser = isEffectivelyVisible();
        if (visibleToUser == newVisibleToUser) {
            return;
        }
        visibleToUser = newVisibleToUser;
        // hidden指示fragment是否可见,和visible是反向关系
        onHiddenChanged(!visibleToUser);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Object[] objArr = {Byte.valueOf(isVisibleToUser ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4115a7438533cd3f6e63c8f2d496e56c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4115a7438533cd3f6e63c8f2d496e56c");
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the created check, so a hint given before onCreate is still seen by a
        // later dispatchVisibilityChange call.
        userVisible = isVisibleToUser;
        // onCreate()之前不处理可见性变化
        if (!created){
            return;
        }
        dispatchVisibilityChange();
    }

    private boolean isEffectivelyVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd186b3a8ebd567accee11a773807f6b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd186b3a8ebd567accee11a773807f6b");
        }
        // No parent counts as visible; a BaseStatisticFragment parent is read from its visible
        // field, and any other parent from isVisible.
        Fragment parent = getParentFragment();
        boolean parentVisible = true;
        if (parent != null) {
            if (parent instanceof BaseStatisticFragment) {
                parentVisible = ((BaseStatisticFragment)parent).visible;
            } else {
                parentVisible = parent.isVisible();
            }
        }

        // All four must hold: with userVisible true but the fragment not yet resumed the result is
        // false, so visibleToUser stays false and nothing fires.
        return parentVisible && userVisible && isVisible() && isResumed();
    }

}
