/*
 * An abstract bottom-anchored input dialog with a title, a cancel button, a done button and a
 * frame that subclasses fill. onCreate inflates the layout and binds titleView. It wires cancel to
 * onCancelClicked and done to onConfirmClicked, then hands the container to initContentView. After
 * that it sets the window to full width at the bottom and calls initData last. Both buttons and
 * the back key end in dismiss() by default, and subclasses override these hooks to change that.
 */
package com.sankuai.wme.wmproduct.food.edit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public abstract class BaseEditFoodInputDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreate assigns it from tv_title, so anything that writes the title must run
     * after the dialog is created.
     */
    public TextView titleView;

    /**
     * Receives the layout's fl_container frame. It is called after the buttons are wired and
     * before the window attributes are applied or initData runs.
     */
    public abstract void initContentView(@NonNull FrameLayout frameLayout);

    /**
     * Runs last in onCreate, so views added in initContentView and the configured window already
     * exist when data is loaded into them.
     */
    public abstract void initData();

    /**
     * Every public construction uses the FoodEditBlurDialogTheme style, and subclasses cannot
     * choose another theme because the two-argument constructor is private.
     */
    public BaseEditFoodInputDialog(Context context) {
        this(context, R.style.FoodEditBlurDialogTheme);
    }

    private BaseEditFoodInputDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * A no-op hook that runs after width, height and gravity have been applied, and only when
     * getWindow() returned a window, so subclasses can adjust it further.
     */
    public void onWindowConfigured(@NonNull Window window) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(Paladin.trace(R.layout.base_edit_food_input_dialog));
        FrameLayout contentContainer = (FrameLayout) findViewById(R.id.fl_container);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseEditFoodInputDialog.this.onCancelClicked();
            }
        });
        findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseEditFoodInputDialog.this.onConfirmClicked();
            }
        });
        initContentView(contentContainer);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch, the whole window setup is replaced by the dispatched
        // call, but initData below still runs either way.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e57d9a97cd63a17c81a54ef63ec076e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e57d9a97cd63a17c81a54ef63ec076e");
        } else {
            // Full-width dialog anchored to the bottom of the screen
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Falls back to fresh layout params so the size and gravity can still be set if
                // the window returns none.
                if (attributes == null) {
                    attributes = new WindowManager.LayoutParams();
                }
                // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the dialog fills
                // the screen width and is as tall as its content.
                attributes.width = -1;
                attributes.height = -2;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
                onWindowConfigured(window);
            }
        }
        initData();
    }

    /**
     * By default done only dismisses, unless a patch takes the call; subclasses override it to act
     * on the input first.
     */
    public void onConfirmClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24d869f3a6210c8cc732c7c87b6696c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24d869f3a6210c8cc732c7c87b6696c4");
        } else {
            dismiss();
        }
    }

    public void onCancelClicked() {
        dismiss();
    }

    /**
     * Routes the back key through onCancelClicked, so a subclass override of cancel also decides
     * what back does, instead of the platform cancel that setCancelable(false) turns off.
     */
    @Override
    public void onBackPressed() {
        onCancelClicked();
    }

    /**
     * Dereferences titleView, so it needs onCreate to have run first.
     */
    private void setTitleText(@NonNull String title) {
        Object[] objArr = {title};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2289c4b2accce6f953a29fcbba5cc9d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2289c4b2accce6f953a29fcbba5cc9d2");
        } else {
            this.titleView.setText(title);
        }
    }

    /**
     * Repeats the window setup done inline in onCreate and shares its patch identifier; each call
     * reapplies the attributes and invokes onWindowConfigured again.
     */
    private void configureWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e57d9a97cd63a17c81a54ef63ec076e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e57d9a97cd63a17c81a54ef63ec076e");
            return;
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes == null) {
                attributes = new WindowManager.LayoutParams();
            }
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
            onWindowConfigured(window);
        }
    }
}
