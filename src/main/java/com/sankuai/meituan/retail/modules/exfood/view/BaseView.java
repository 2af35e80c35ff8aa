/*
 * Abstract LinearLayout base that inflates the subclass's layout into itself and binds its views
 * with ButterKnife while it is being constructed. Both constructors cast the context to Activity,
 * so a non-Activity context throws ClassCastException.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sankuai.meituan.retail.modules.exfood.view.model.SkuFormCallback;

public abstract class BaseView extends LinearLayout implements SkuFormCallback {

    public final Activity activity;

    public BaseView(Context context) {
        super(context);
        this.activity = (Activity)context;
        bindViews();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
        bindViews();
    }

    /**
     * getLayoutId is called from the superclass constructor, before subclass field initialisers
     * run, so an override must not depend on subclass fields.
     */
    private void bindViews() {
        ButterKnife.bind(LayoutInflater.from(this.activity).inflate(getLayoutId(), this));
    }

    public abstract void initData();

    public abstract int getLayoutId();
}
