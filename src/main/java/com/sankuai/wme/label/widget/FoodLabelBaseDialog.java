/*
 * Base for dialogs in the food label editor that fill the screen and are anchored to its bottom.
 * Subclasses provide the middle section through createContentView, and this class places it inside
 * a shared frame with a cancel icon, an action cell and a root cell. The constructor gets the
 * activity-scoped FoodLabelEditViewModel and makes the dialog non-cancelable. onCreate then
 * inflates the frame, inserts the subclass content, binds the views and stretches the window. A
 * tap on the cancel icon or on the blank root area closes the dialog through dismissDialog, while
 * the content area absorbs its own taps.
 */
package com.sankuai.wme.label.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.cell.view.root.RelativeRootCell;
import com.sankuai.wme.label.FoodLabelEditViewModel;
import com.sankuai.wme.label.widget.action.FoodLabelActionCell;

public abstract class FoodLabelBaseDialog extends AlertDialog {
    public static ChangeQuickRedirect patchRedirect;
    @BindView(2131493283)
    public ImageView mCancelImg;
    @BindView(2131493248)
    public FrameLayout mContentLayout;
    @BindView(2131492979)
    public RelativeRootCell mRootCell;
    @BindView(2131493247)
    public FoodLabelActionCell mActionCell;
    /**
     * The context passed to the constructor. It is also used to inflate the frame in onCreate.
     */
    protected Context context;
    /**
     * The edit view model shared with the host activity, so subclasses read and write the same
     * state that the screen uses.
     */
    protected FoodLabelEditViewModel viewModel;

    /**
     * Called once, from onCreate, before ButterKnife.bind runs, so the bound fields such as
     * mActionCell are still null while this method runs.
     */
    public abstract View createContentView();

    public FoodLabelBaseDialog(Context context) {
        super(context, R.style.foodlabel_dialog);
        Object[] objArr = {context};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "33fa7c38744253cf950af25ad754ae72", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "33fa7c38744253cf950af25ad754ae72");
            return;
        }
        this.context = context;
        // The context must be an Activity; any other Context makes this cast throw when the dialog
        // is constructed.
        this.viewModel = FoodLabelEditViewModel.ofActivity((Activity) context);
        // Back presses do not close the dialog, and neither do outside touches, since these also
        // depend on the cancelable flag. Only the handlers below dismiss it.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "f24a45c3c8b901677203c9313248da0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "f24a45c3c8b901677203c9313248da0f");
            return;
        }
        // Inflating with a null parent makes the frame's root layout parameters fall back to
        // defaults, and the window settings below then decide the size.
        View inflate = LayoutInflater.from(this.context).inflate(PaladinResolver.resolve(R.layout.product_label_base_layout), null);
        setContentView(inflate);
        ((FrameLayout) inflate.findViewById(R.id.custom_content)).addView(createContentView());
        ButterKnife.bind(this, inflate);
        // Runs after setContentView, so that the decor view whose padding is cleared below already
        // exists.
        applyFullScreenWindow();
    }

    private void applyFullScreenWindow() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "a772336225d2b96b2a8bea3ad4391482", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "a772336225d2b96b2a8bea3ad4391482");
            return;
        }
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Guards against null window attributes by starting from a fresh set of layout parameters.
        if (attributes == null) {
            attributes = new WindowManager.LayoutParams();
        }
        attributes.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT, so the window fills the screen in both directions, and the bottom
        // gravity anchors it to the bottom edge.
        attributes.width = -1;
        attributes.height = -1;
        // Removing the decor padding lets the root cell reach the screen edges, so taps anywhere
        // outside the content land on it.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }

    @OnClick({2131493283})
    public void onCancel() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "45cb471999ca507ef54600fc53da02f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "45cb471999ca507ef54600fc53da02f0");
        } else {
            dismissDialog();
        }
    }

    /**
     * Left empty on purpose: because the content area is clickable, taps inside it are handled
     * here and do not trigger onBlankClick on the root cell behind it.
     */
    @OnClick({2131493248})
    public void onContentClick() {
    }

    @OnClick({2131492979})
    public void onBlankClick() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "eca2972d3191c6a7ca7ebc950b6e3947", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "eca2972d3191c6a7ca7ebc950b6e3947");
        } else {
            dismissDialog();
        }
    }

    /**
     * The close paths for the cancel icon and for a blank tap both go through this method, so a
     * subclass can override it to run extra steps before dismissing.
     */
    public void dismissDialog() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "392744d21def58c0d2ce882417f11278", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "392744d21def58c0d2ce882417f11278");
        } else {
            dismiss();
        }
    }
}
