/*
 * Base for dialogs that sit full-width at the bottom of the screen. The constructor inflates the
 * subclass layout from getLayoutId(), adds it as match-parent content, binds ButterKnife views to
 * the subclass, then hands the view to onViewBound. show() widens the window to the display width
 * and pins it to the bottom before showing.
 */
package com.sankuai.meituan.retail.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public abstract class BottomDialog2 extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Window animation applied in the constructor; subclasses may override it to pick another
     * style.
     */
    public int getAnimStyle() {
        return R.style.retail_correct_dialog_anim_bottom2top;
    }

    public abstract int getLayoutId();

    public void onViewBound(Context context, View view) {
    }

    /**
     * getLayoutId, getAnimStyle and onViewBound all run from this constructor, before a subclass's
     * own field initializers and constructor body, so overrides must not depend on subclass
     * instance fields.
     */
    public BottomDialog2(Context context) {
        super(context, R.style.retail_bottom_dialog_style);
        View inflate = LayoutInflater.from(context).inflate(getLayoutId(), new LinearLayout(context), false);
        // -1 is MATCH_PARENT for both width and height.
        addContentView(inflate, new ViewGroup.LayoutParams(-1, -1));
        setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(getAnimStyle());
        ButterKnife.bind(this, inflate);
        onViewBound(context, inflate);
    }

    private void initContentView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(getLayoutId(), new LinearLayout(context), false);
        addContentView(inflate, new ViewGroup.LayoutParams(-1, -1));
        setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(getAnimStyle());
        ButterKnife.bind(this, inflate);
        onViewBound(context, inflate);
    }

    public void show() {
        try {
            int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = screenWidth;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
