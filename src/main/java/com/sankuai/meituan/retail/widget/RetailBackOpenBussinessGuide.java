/*
 * A ConstraintLayout bar that inflates its own layout into itself and binds one button. Tapping
 * the button calls BackOpenCallback.onBackOpen on the callback most recently passed to
 * setCallback. Both constructors inflate and bind, so the bar works the same whether it is
 * declared in XML or built in code.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 返回开店引导条
 */
public class RetailBackOpenBussinessGuide extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6613771042324155450L);
    }

    @BindView(R.id.retail_product_back_open_bussiness_btn)
    public View backButton;

    /**
     * Stays null until setCallback is called; clicks are ignored while it is null.
     */
    public BackOpenCallback callback = null;

    public RetailBackOpenBussinessGuide(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's views to the bar and returns the
        // bar, so ButterKnife looks for the button inside the bar itself.
        ButterKnife.bind(this,
                LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_back_open_bussiness_guide), this));
    }

    public RetailBackOpenBussinessGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this,
                LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_back_open_bussiness_guide), this));
    }

    @OnClick(R.id.retail_product_back_open_bussiness_btn)
    public void clickBackOpenBussiness(){
        if (callback == null) {
            return;
        }

        callback.onBackOpen();
    }

    public void setCallback(BackOpenCallback callback) {
        this.callback = callback;
    }

    public interface BackOpenCallback{
        void onBackOpen();
    }
}
