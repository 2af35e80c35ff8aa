/*
 * Provides a full-screen, bottom-anchored dialog frame that the back key cannot cancel, for the
 * food label screens. The constructor keeps the context and fetches FoodLabelEditViewModel from
 * the hosting activity. onCreate inflates a shared frame, places the subclass's
 * createContentView() result inside its custom_content container, binds views with ButterKnife and
 * then sizes the window. Subclasses supply only the content view and reuse the bound cancel image,
 * content frame, action cell and root cell. Closing goes through dismissDialog, reached from the
 * cancel button or a tap on the root layout around the content.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelEditViewModel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.cell.view.root.RelativeRootCell;

import pnf.this_.object.does.not.Exist;

public abstract class FoodLabelBaseDialog extends AlertDialog {
    /**
     * Redirect slot passed to PatchProxy.isSupport at the top of each method; when that check
     * succeeds, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    protected Context context;
    /**
     * Obtained from the hosting activity; subclasses publish their results here, as
     * FoodLabelCategoryDialog does with its chosen categories.
     */
    protected FoodLabelEditViewModel viewModel;
    /**
     * These four fields are filled by ButterKnife.bind in onCreate, so they are null until the
     * dialog is first shown.
     */
    @BindView(R.id.label_star)
    public ImageView mCancelImg;
    @BindView(R.id.label_descriptions)
    public FrameLayout mContentLayout;
    @BindView(R.id.labels)
    public FoodLabelActionCell mActionCell;
    @BindView(R.id.label_title)
    public RelativeRootCell mRootCell;

    public FoodLabelBaseDialog(Context context) {
        super(context, com.sankuai.meituan.meituanwaimaibusiness.R.style.foodlabel_dialog);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "ef3c6b572c854d7df247ac4e4f28d994", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "ef3c6b572c854d7df247ac4e4f28d994", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.viewModel = FoodLabelEditViewModel.obtain((Activity) context);
        // With cancelable off, the back key and outside touches do not close the dialog; it closes
        // through dismissDialog or an explicit dismiss call.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "4ffc008efed0291eaf3bdb9af1cad612", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "4ffc008efed0291eaf3bdb9af1cad612", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        View inflate = LayoutInflater.from(this.context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.main_label_base_layout, null);
        setContentView(inflate);
        ((FrameLayout) inflate.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.custom_content)).addView(createContentView());
        // Binding runs after the subclass content is added, so lookups that reach into that
        // content find it in the tree; createContentView runs earlier, so it must not touch the
        // bound fields.
        ButterKnife.bind(this, inflate);
        // Window attributes are applied after setContentView, once the window's decor view exists.
        setupWindow();
    }

    // Stretch the dialog over the whole screen, anchored at the bottom, without decor padding.
    private void setupWindow() {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1f626df7d852bc4038d58f240b8d496c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1f626df7d852bc4038d58f240b8d496c", new Class[0], Void.TYPE);
            return;
        }
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Falls back to new params if the window has none, so the gravity and size below can still
        // be set.
        if (attributes == null) {
            attributes = new WindowManager.LayoutParams();
        }
        attributes.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT, so both width and height fill the screen.
        attributes.width = -1;
        attributes.height = -1;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }

    @OnClick({R.id.dialog_cancel})
    public void onCancel() {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8ef24b4aea5e3025e5ae33d61adc2d5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8ef24b4aea5e3025e5ae33d61adc2d5c", new Class[0], Void.TYPE);
        } else {
            dismissDialog();
        }
    }

    /**
     * Taps on the root layout around the content close the dialog, even though
     * setCancelable(false) blocks the normal outside-touch cancel.
     */
    @OnClick({R.id.base_dialog_layout})
    public void onBlankClick() {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d88d3b14a7ceb8829bb4d88aba036995", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d88d3b14a7ceb8829bb4d88aba036995", new Class[0], Void.TYPE);
        } else {
            dismissDialog();
        }
    }

    /**
     * The empty handler still makes custom_content clickable, so taps inside the content are
     * consumed there and never reach the root layout's onBlankClick.
     */
    @OnClick({R.id.custom_content})
    public void onContentClick() {
    }

    /**
     * Shared close path for both click handlers; it only calls dismiss, and since it is public and
     * not final a subclass can override it.
     */
    public void dismissDialog() {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d586bc041dbe84e0c6fe1a50909c1a2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d586bc041dbe84e0c6fe1a50909c1a2c", new Class[0], Void.TYPE);
        } else {
            dismiss();
        }
    }

    /**
     * Called once from onCreate, before binding; the returned view is added to the custom_content
     * frame.
     */
    public abstract View createContentView();
}
