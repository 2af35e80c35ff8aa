/*
 * Builds one selectable row of a refund reason list, pairing a selection icon with the reason
 * text. Child views are bound in onFinishInflate, and selection is kept only in the icon's
 * selected flag.
 */
package com.sankuai.wme.order.today.partrefund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.adapter.ItemView;

public class PartRefundReasonView extends LinearLayout implements ItemView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView iconView;
    public TextView reasonView;

    static {
        Paladin.trace("f41d10b84475c1be9f823620121b24bd");
    }

    public PartRefundReasonView(Context context) {
        super(context);
    }

    public PartRefundReasonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartRefundReasonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static PartRefundReasonView inflate3(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, null, changeQuickRedirect, true, "420988ee993e1bc302ed58ddd72db35f", 4611686018427387904L)) {
            return (PartRefundReasonView) PatchProxy.accessDispatch(new Object[]{parent}, null, changeQuickRedirect, true, "420988ee993e1bc302ed58ddd72db35f");
        }
        // The parent supplies only the layout params; false keeps the row detached so the caller
        // adds it.
        return (PartRefundReasonView) LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.item_part_refund_reason), parent, false);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // iconView and reasonView stay null until this runs, so the setters need a row inflated
        // from the layout.
        initViews();
    }

    private void initViews() {
        iconView = (ImageView) findViewById(R.id.iv_icon);
        reasonView = (TextView) findViewById(R.id.tv_reason);
    }

    public void setReasonSelected(boolean selected) {
        iconView.setSelected(selected);
    }

    public void setReason(String reason) {
        // When the PatchProxy redirect reports support, the call goes to it, and the return skips
        // setting the text here.
        if (PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, "7638421b35fe0bfb7e6bbaee37ea4d96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reason}, this, changeQuickRedirect, false, "7638421b35fe0bfb7e6bbaee37ea4d96");
            return;
        }
        reasonView.setText(reason);
    }

    @Override
    public View getView() {
        return this;
    }
}
