/*
 * Abstract title bar with four ViewStub slots: a left button, a middle button and two right
 * buttons. The constructor picks the layout, onPostActivityLayout looks up the stubs, and each
 * setter inflates one slot from a caller-given layout and registers this object as the new view's
 * click listener. onClick routes each press to one of four abstract handlers that subclasses
 * supply, so a subclass decides both which slots to fill and what a press does. Setters must run
 * after onPostActivityLayout, because the stub fields stay null until then.
 */
package com.sankuai.xm.ui.titlebar;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.R;

/**
 * 标题栏，右侧有两个按键按钮，另有左侧与中间按钮
 * 点击事件分发到 onFisrtRightViewClick/onSecondRightViewClick/onLeftViewClick/onMiddleViewClick，由子类实现
 */

public abstract class RightDoubleTitleBar extends AbstractTitleBar implements View.OnClickListener {
    /**
     * Shared by every guarded method below: when PatchProxy.isSupport reports a replacement
     * registered for that method, the call goes through PatchProxy.accessDispatch and the method's
     * own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by onPostActivityLayout; each is used up by its setter, which replaces it in the
     * layout with the inflated view.
     */
    private ViewStub middleViewStub;
    private ViewStub fisrtRightViewStub;
    private ViewStub secondRightViewStub;
    private ViewStub leftViewStub;

    /**
     * Inflated buttons, null until their setter runs; onClick and the getters treat null as an
     * empty slot.
     */
    protected View middleView;
    protected View fisrtRightView;
    protected View secondRightView;
    protected View leftView;

    public RightDoubleTitleBar(Activity activity) {
        super(activity);
        // When a redirect handles construction, setLayout below is not called here.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "8d99dd8c0a9df4d8fb50dfa75dab6353", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "8d99dd8c0a9df4d8fb50dfa75dab6353", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // onPostActivityLayout expects this layout to provide the four stub ids it looks up.
            setLayout(R.layout.titlebar_right_more);
        }
    }

    @Override
    public void onPostActivityLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb2f7d5101ee9d3744d3f242b1b2d4be", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb2f7d5101ee9d3744d3f242b1b2d4be", new Class[0], Void.TYPE);
            return;
        }
        super.onPostActivityLayout();
        // The stubs are looked up here rather than in the constructor, so every setter depends on
        // this call having run first.
        middleViewStub = (ViewStub) getViewById(R.id.middleViewStub);
        fisrtRightViewStub = (ViewStub) getViewById(R.id.firstRightViewStub);
        secondRightViewStub = (ViewStub) getViewById(R.id.secondRightViewStub);
        leftViewStub = (ViewStub) getViewById(R.id.leftViewStub);
    }

    /**
     * 设置顶层右侧按键按钮
     *
     * @param resId 布局资源
     * @return 填充后的按钮
     */
    public <T extends View> T setFisrtRightView(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "d0a953946ebc100889ef0259e13deb8a", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "d0a953946ebc100889ef0259e13deb8a", new Class[]{Integer.TYPE}, View.class);
        }
        // A ViewStub can inflate only once and then leaves its parent, so calling this setter a
        // second time throws instead of swapping the button.
        fisrtRightViewStub.setLayoutResource(resId);
        fisrtRightView = fisrtRightViewStub.inflate();
        // This registration is what lets onClick route presses on the new view to
        // onFisrtRightViewClick.
        fisrtRightView.setOnClickListener(this);
        // The cast to T is unchecked: if the caller assigns the result to a type that the inflated
        // root does not have, a ClassCastException is raised at the caller's assignment.
        return (T) fisrtRightView;
    }

    /**
     * 设置底层右侧按键按钮
     *
     * @param resId 布局资源
     * @return 填充后的按钮
     */
    public <T extends View> T setSecondRightView(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "fe3a7f2f704d7375627b754d9c9cc659", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "fe3a7f2f704d7375627b754d9c9cc659", new Class[]{Integer.TYPE}, View.class);
        }
        // Same single-use stub rule as setFisrtRightView: a second call on this slot throws.
        secondRightViewStub.setLayoutResource(resId);
        secondRightView = secondRightViewStub.inflate();
        secondRightView.setOnClickListener(this);
        return (T) secondRightView;
    }

    /**
     * 获取顶层右侧按键按钮，可用于修改图标与标签
     */
    public <T extends View> T getFisrtRightView() {
        // Null until setFisrtRightView has run; T is inferred from the caller's assignment and not
        // checked here.
        return fisrtRightView == null ? null : (T) fisrtRightView;
    }

    /**
     * 获取底层右侧按键按钮
     */
    public <T extends View> T getSecondRightView() {
        return secondRightView == null ? null : (T) secondRightView;
    }

    /**
     * 设置左侧按键按钮
     *
     * @param resId 布局资源
     * @return 注意返回类型为传入标签所属的类
     */
    public <T extends View> T setLeftView(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "d6c7ee89e71bbde85397c939e88e9632", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "d6c7ee89e71bbde85397c939e88e9632", new Class[]{Integer.TYPE}, View.class);
        }
        leftViewStub.setLayoutResource(resId);
        leftView = leftViewStub.inflate();
        leftView.setOnClickListener(this);
        return (T) leftView;
    }

    /**
     * 获取左侧按键按钮
     *
     * @return 注意返回类型为传入标签所属的类
     */
    public <T extends View> T getView() {
        // Returns leftView, which stays null until setLeftView runs.
        return leftView == null ? null : (T) leftView;
    }

    /**
     * 设置中间按键按钮
     *
     * @param resId 布局资源
     * @return 注意返回类型为传入标签所属的类
     */
    public <T extends View> T setMiddleView(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "3cb253aa2823d3b744478fdfb9556df5", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "3cb253aa2823d3b744478fdfb9556df5", new Class[]{Integer.TYPE}, View.class);
        }
        middleViewStub.setLayoutResource(resId);
        middleView = middleViewStub.inflate();
        middleView.setOnClickListener(this);
        return (T) middleView;
    }

    /**
     * 获取中间按键按钮
     */
    public <T extends View> T getMiddleView() {
        return middleView == null ? null : (T) middleView;
    }

    @Override
    public void onClick(View v) {
        // Slots are checked by view id in a fixed order (first right, second right, left, middle),
        // and the first match wins, so a view that shares its id with an earlier filled slot,
        // including two views with no id, goes to that earlier slot's handler.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ea8306a0844a938a92c2586e8a3e2058", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ea8306a0844a938a92c2586e8a3e2058", new Class[]{View.class}, Void.TYPE);
        } else if (fisrtRightView != null && v.getId() == fisrtRightView.getId()) {
            onFisrtRightViewClick(v);
        } else if (secondRightView != null && v.getId() == secondRightView.getId()) {
            onSecondRightViewClick(v);
        } else if (leftView != null && v.getId() == leftView.getId()) {
            onLeftViewClick(v);
        } else if (middleView != null && v.getId() == middleView.getId()) {
            onMiddleViewClick(v);
        }
    }

    /**
     * Subclasses must implement all four handlers, even for slots they never fill.
     */
    public abstract void onFisrtRightViewClick(View v);

    public abstract void onLeftViewClick(View v);

    public abstract void onMiddleViewClick(View v);

    public abstract void onSecondRightViewClick(View v);
}
