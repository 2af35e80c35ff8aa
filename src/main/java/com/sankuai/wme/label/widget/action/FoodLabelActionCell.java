/*
 * Runs the bottom action bar of a step-by-step label flow, made of a previous image, a next button
 * and a complete button inside a relative cell. initView inflates the layout into this view and
 * binds the three widgets and their click handlers. The presenter made by createPresenter then
 * calls showPageState, showCompleteState or updateButtonState to decide which buttons show. Clicks
 * go straight to the ActionListener set by setLabelActionClickListener, so the cell keeps no step
 * state of its own. Every method except the listener setter first asks PatchProxy whether a
 * replacement is registered on changeRedirect; if so, it dispatches there and skips its own body.
 */
package com.sankuai.wme.label.widget.action;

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

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.cell.view.base.RelativeBaseCell;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;

public class FoodLabelActionCell extends RelativeBaseCell<IFoodLabelActionContact.IActionPresenter, IFoodLabelActionContact.ActionView> implements IFoodLabelActionContact.ActionView {
    /**
     * Receives the three click requests. It stays null until setLabelActionClickListener is
     * called, and the click handlers call it without a null check, so it must be set before any
     * button can be tapped.
     */
    private ActionListener listener;
    /**
     * Filled by FoodLabelActionCell_ViewBinding during initView, and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.action_next)
    public Button mActionNext;
    @BindView(R.id.action_previous)
    public ImageView mActionPreImg;
    @BindView(R.id.action_complete)
    public Button mActionComplete;

    static {
        b.a("4856b32fe2734a21853f16191c1c59a1");
    }

    /**
     * Replaces any earlier listener, because only one receiver is kept.
     */
    public void setLabelActionClickListener(@NonNull ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onPreviousRequested();

        void onNextRequested();

        void onCompleteRequested();
    }

    /**
     * Shared hook passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeRedirect;

    public FoodLabelActionCell(Context context) {
        // Delegates to the two-argument constructor first, so that constructor's setup and patch
        // check run before this one's patch check.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false, "ef53e662ab6e9f8a793f4d2819b5f7f0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false, "ef53e662ab6e9f8a793f4d2819b5f7f0");
            return;
        }
    }

    public FoodLabelActionCell(Context context, @Nullable AttributeSet attrs) {
        // Java requires the superclass call first, so super(context, attrs) runs whether or not a
        // patch takes over the rest.
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeRedirect, false, "74b5c591ffb9f8725838d31a2112a5a9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeRedirect, false, "74b5c591ffb9f8725838d31a2112a5a9");
            return;
        }
    }

    private IFoodLabelActionContact.IActionPresenter createActionPresenter(IFoodLabelActionContact.ActionView mUI) {
        if (PatchProxy.isSupport(new Object[]{mUI}, this, changeRedirect, false, "4e8891569b8a63d3ecb081fc62378aeb", 4611686018427387904L)) {
            return (IFoodLabelActionContact.IActionPresenter) PatchProxy.accessDispatch(new Object[]{mUI}, this, changeRedirect, false, "4e8891569b8a63d3ecb081fc62378aeb");
        }
        return new FoodLabelActionPresenter(mUI);
    }

    @Override
    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "43683f424d786e5daa3881a7201c4ec7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "43683f424d786e5daa3881a7201c4ec7");
            return;
        }
        //inflate布局
        View view = View.inflate(mContext, getLayoutId(), this);
        // Passing this as the root attaches the layout to the cell and returns the cell itself, so
        // view is this. ButterKnife.bind then uses FoodLabelActionCell_ViewBinding to fill the
        // three fields and wire their clicks. It must come after inflation, or the ids could not
        // be found.
        ButterKnife.bind(this, view);
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "b3f6e65db91f6b872868c613edea8596", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "b3f6e65db91f6b872868c613edea8596");
        }
        // Returns the action layout resource after passing it through b.a; initView inflates
        // whatever id this yields.
        return b.a(R.layout.product_label_action_layout);
    }

    @Override
    public final IFoodLabelActionContact.IActionPresenter createPresenter(IFoodLabelActionContact.ActionView mUI) {
        IFoodLabelActionContact.ActionView actionView = mUI;
        if (PatchProxy.isSupport(new Object[]{actionView}, this, changeRedirect, false, "4e8891569b8a63d3ecb081fc62378aeb", 4611686018427387904L)) {
            return (IFoodLabelActionContact.IActionPresenter) PatchProxy.accessDispatch(new Object[]{actionView}, this, changeRedirect, false, "4e8891569b8a63d3ecb081fc62378aeb");
        }
        // Gives the base cell a FoodLabelActionPresenter that holds the view it was handed, which
        // is how onStepChanged and onStepSelected reach this cell's visibility methods.
        return new FoodLabelActionPresenter(actionView);
    }

    @Override
    public final void showPageState(int step) {
        if (PatchProxy.isSupport(new Object[]{step}, this, changeRedirect, false, "8ed57876ea1e757f134d28ad7770bb6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{step}, this, changeRedirect, false, "8ed57876ea1e757f134d28ad7770bb6a");
            return;
        }
        // Only step 0 hides the previous image. For example, step 0 hides it and step 2 shows it,
        // and both steps show next and hide complete.
        if (step == 0) {
            mActionPreImg.setVisibility(GONE);
        } else {
            mActionPreImg.setVisibility(VISIBLE);
        }
        mActionComplete.setVisibility(GONE);
        mActionNext.setVisibility(VISIBLE);
    }

    @Override
    public final void showCompleteState() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "c64e1188cc75ba325caef7a3b4040f89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "c64e1188cc75ba325caef7a3b4040f89");
            return;
        }
        // On the last step, next is swapped for complete while previous stays visible.
        mActionNext.setVisibility(GONE);
        mActionComplete.setVisibility(VISIBLE);
        mActionPreImg.setVisibility(VISIBLE);
    }

    @Override
    public final void updateButtonState(int nextState) {
        if (PatchProxy.isSupport(new Object[]{nextState}, this, changeRedirect, false, "a5807595c5ead043e6698dd45f375cf3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{nextState}, this, changeRedirect, false, "a5807595c5ead043e6698dd45f375cf3");
            return;
        }
        // Only the value 1 shows next. Any other value, such as 0 or 2, shows complete instead.
        // Previous is hidden in both branches, unlike in showPageState.
        if (nextState != 1) {
            mActionNext.setVisibility(GONE);
            mActionPreImg.setVisibility(GONE);
            mActionComplete.setVisibility(VISIBLE);
        } else {
            mActionNext.setVisibility(VISIBLE);
            mActionComplete.setVisibility(GONE);
            mActionPreImg.setVisibility(GONE);
        }
    }

    /**
     * 点击上一步
     */
    @OnClick(R.id.action_previous)
    public void onPreviousClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "98f109c45a41bc167ef5d74ca5fc2db8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "98f109c45a41bc167ef5d74ca5fc2db8");
            return;
        }
        // Forwards to the listener, which must already be set; a tap before
        // setLabelActionClickListener would throw NullPointerException here.
        listener.onPreviousRequested();
    }

    /**
     * 点击下一步
     */
    @OnClick(R.id.action_next)
    public void onNextClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "2a431e191779070f8baf6beda7a10c33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "2a431e191779070f8baf6beda7a10c33");
            return;
        }
        // Same precondition as the previous handler: the listener must be set first.
        listener.onNextRequested();
    }

    /**
     * 点击完成
     */
    @OnClick(R.id.action_complete)
    public void onCompleteClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "73b0544e6ee9a28834102c9b8e8fe8b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "73b0544e6ee9a28834102c9b8e8fe8b9");
            return;
        }
        // Same precondition: the listener must be set before complete can be tapped.
        listener.onCompleteRequested();
    }
}
