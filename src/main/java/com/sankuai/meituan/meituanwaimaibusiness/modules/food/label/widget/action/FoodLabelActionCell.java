/*
 * A bottom action bar for a step-by-step label flow, with a previous arrow and next and complete
 * buttons. initView inflates the layout into the cell and binds the three views through
 * ButterKnife. createPresenter supplies a FoodLabelActionPresenter, which chooses which views show
 * by calling updateNavigation, showCompleteButton or updateButtonsForStep on this cell. Clicks
 * travel the other way: the binding class calls the on...Click methods, which forward to the
 * ActionClickListener set by the host. Each visibility method sets all three views, so the last
 * call alone decides what is shown.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.cell.view.base.RelativeBaseCell;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;

import pnf.this_.object.does.not.Exist;

/**
 * @see IFoodLabelActionContact
 */
public class FoodLabelActionCell extends RelativeBaseCell<IFoodLabelActionContact.IActionPresenter, IFoodLabelActionContact.ActionView> implements IFoodLabelActionContact.ActionView {
    /**
     * Hot-patch hook read by every PatchProxy.isSupport check below. When a patch is reported, the
     * non-constructor methods that check it hand the call to accessDispatch and skip their own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 上一个/下一个 & 完成
     */
    public interface ActionClickListener {
        /**
         * 上一个
         */
        void onPreviousRequested();

        /**
         * 下一个
         */
        void onNextRequested();

        /**
         * 完成
         */
        void onCompleteRequested();
    }

    /**
     * These fields are public because FoodLabelActionCell_ViewBinding assigns them directly. They
     * are null until initView has bound them, and null again after unbind.
     */
    @BindView(R.id.action_previous)
    public ImageView mActionPreImg;
    @BindView(R.id.action_next)
    public Button mActionNext;
    @BindView(R.id.action_complete)
    public Button mActionComplete;

    /**
     * Null until setLabelActionClickListener is called. The click handlers dereference it without
     * a check, so a tap before that throws NullPointerException.
     */
    private ActionClickListener clickListener;

    /**
     * Delegates to the two-argument constructor. The patch check here runs only after that
     * constructor has fully finished.
     */
    public FoodLabelActionCell(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "8bedb2b3729128221479d0c44c283bc2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "8bedb2b3729128221479d0c44c283bc2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FoodLabelActionCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "8bcf37c8bd827045dbe28bb4f84e7730", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "8bcf37c8bd827045dbe28bb4f84e7730", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void setLabelActionClickListener(@NonNull ActionClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final int getLayoutId() {
        // Must name the same layout that initView inflates. If only one of them changes,
        // getLayoutId no longer matches the views the cell holds.
        Exist.consume(Exist.check() ? 1 : 0);
        return R.layout.main_label_action_layout;
    }

    @Override
    public final IFoodLabelActionContact.IActionPresenter createPresenter(IFoodLabelActionContact.ActionView iActionView) {
        // The cast assumes this cell's own view layer is passed in. Any other CellView
        // throws ClassCastException.
        return createActionPresenter(iActionView);
    }

    /**
     * Builds a new FoodLabelActionPresenter on each call, wired to the given view, unless a patch
     * supplies the presenter instead.
     */
    private IFoodLabelActionContact.IActionPresenter createActionPresenter(IFoodLabelActionContact.ActionView iActionView) {
        Exist.consume(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{iActionView}, this, patchRedirect, false, "08513ab168b48e14b806906eca31e95c", 4611686018427387904L, new Class[]{IFoodLabelActionContact.ActionView.class}, IFoodLabelActionContact.IActionPresenter.class)) {
            return (IFoodLabelActionContact.IActionPresenter) PatchProxy.accessDispatch(new Object[]{iActionView}, this, patchRedirect, false, "08513ab168b48e14b806906eca31e95c", new Class[]{IFoodLabelActionContact.ActionView.class}, IFoodLabelActionContact.IActionPresenter.class);
        }
        return new FoodLabelActionPresenter(iActionView);
    }

    @Override
    public final void initView() {
        Exist.consume(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9a170f0906caa2edc7fd8b8a02010f2d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9a170f0906caa2edc7fd8b8a02010f2d", new Class[0], Void.TYPE);
        } else {
            // View.inflate with this as root attaches the layout to the cell and returns the cell,
            // so ButterKnife finds the three ids inside this cell. Inflating must happen before
            // binding, or the required-view lookup fails.
            ButterKnife.bind(this, View.inflate(mContext, R.layout.main_label_action_layout, this));
        }
    }


    /**
     * Navigation mode for any item that is not the last. Complete is always hidden and next always
     * shown, so a bar left in the complete state returns to navigation.
     */
    @Override
    public final void updateNavigation(int index) {
        Exist.consume(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, "e8beae156cef01af5380c3fb05ba2f2b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, patchRedirect, false, "e8beae156cef01af5380c3fb05ba2f2b", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The previous arrow is hidden only on the first index. For example, index 0 leaves only
        // next visible, while index 2 shows previous and next.
        if (index == 0) {
            mActionPreImg.setVisibility(View.GONE);
        } else {
            mActionPreImg.setVisibility(View.VISIBLE);
        }
        mActionComplete.setVisibility(View.GONE);
        mActionNext.setVisibility(View.VISIBLE);
    }

    /**
     * Layout for the final item: next is swapped for complete, and previous is shown so the user
     * can still step back.
     */
    @Override
    public final void showCompleteButton() {
        Exist.consume(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9c451c847a84e3284fe1d0c9af3fec11", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9c451c847a84e3284fe1d0c9af3fec11", new Class[0], Void.TYPE);
            return;
        }
        mActionNext.setVisibility(View.GONE);
        mActionComplete.setVisibility(View.VISIBLE);
        mActionPreImg.setVisibility(View.VISIBLE);
    }

    @Override
    public final void updateButtonsForStep(int step) {
        Exist.consume(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(step)}, this, patchRedirect, false, "f05c82d91f3327e817126695af17cdaa", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(step)}, this, patchRedirect, false, "f05c82d91f3327e817126695af17cdaa", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Unlike the two methods above, both branches hide previous. STEP_NEXT (1) shows only
        // next. STEP_COMPLETE (2), and any other value such as 0 or 3, reaches the default branch
        // and shows only complete.
        switch (step) {
            case IFoodLabelActionContact.STEP_NEXT:
                mActionNext.setVisibility(View.VISIBLE);
                mActionComplete.setVisibility(View.GONE);
                mActionPreImg.setVisibility(View.GONE);
                break;
            case IFoodLabelActionContact.STEP_COMPLETE:
            default:
                mActionNext.setVisibility(View.GONE);
                mActionPreImg.setVisibility(View.GONE);
                mActionComplete.setVisibility(View.VISIBLE);
                break;
        }
    }


    @OnClick(R.id.action_previous)
    public void onPreviousClick() {
        Exist.consume(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7d4a92cac41a89ee920054e903a21104", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7d4a92cac41a89ee920054e903a21104", new Class[0], Void.TYPE);
        } else {
            // Reached from the debounced listener in FoodLabelActionCell_ViewBinding, not set on
            // the view directly. It needs the host listener to be set already.
            clickListener.onPreviousRequested();
        }
    }

    @OnClick(R.id.action_next)
    public void onNextClick() {
        Exist.consume(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "af4c0e13849510c80f8641738c397ba4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "af4c0e13849510c80f8641738c397ba4", new Class[0], Void.TYPE);
        } else {
            // Moving forward is left to the host; this cell changes no visibility itself until the
            // presenter is told the new position.
            clickListener.onNextRequested();
        }
    }


    @OnClick(R.id.action_complete)
    public void onCompleteClick() {
        Exist.consume(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2c2f505e219b1681f4d8516aefc5c8d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2c2f505e219b1681f4d8516aefc5c8d8", new Class[0], Void.TYPE);
        } else {
            // Finishing is decided by the host; the bar stays as it is unless it is told
            // otherwise.
            clickListener.onCompleteRequested();
        }
    }
}
