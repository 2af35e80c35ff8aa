/*
 * One row of the refund reason list. It shows a selection icon, the reason text and an optional
 * tip. When a tip is present, the icon sits closer to the top.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.bean.PartRefundPreviewResponse;
import com.sankuai.wme.baseui.adapter.ItemView;
import com.sankuai.wme.utils.DisplayUtil2;

public class RetailPartRefundReasonView extends ConstraintLayout implements ItemView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView iconView;
    public TextView reasonView;
    public TextView tipView;
    public int tipMarginTop;
    /**
     * Both margins are computed in pixels once, in every constructor, so that setReason only
     * applies them.
     */
    public int defaultMarginTop;

    static {
        Paladin.record(7580808392030391448L);
    }

    public RetailPartRefundReasonView(Context context) {
        super(context);
        initDimensions();
    }

    public RetailPartRefundReasonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions();
    }

    public RetailPartRefundReasonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimensions();
    }

    private void initDimensions() {
        this.defaultMarginTop = DisplayUtil2.dpToPx(22.0f);
        this.tipMarginTop = DisplayUtil2.dpToPx(15.0f);
    }

    /**
     * Inflates the row layout without attaching it to the parent; the cast requires that layout's
     * root to be this class.
     */
    public static RetailPartRefundReasonView create(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, null, changeQuickRedirect, true, "e1a1713c32d05e0c358888e835c56281", 4611686018427387904L)) {
            return (RetailPartRefundReasonView) PatchProxy.accessDispatch(new Object[]{parent}, null, changeQuickRedirect, true, "e1a1713c32d05e0c358888e835c56281");
        }
        return (RetailPartRefundReasonView) LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_order_item_part_refund_reason), parent, false);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The child views are found only after inflation finishes, so setReason and
        // setReasonSelected need an inflated view.
        bindViews();
    }

    @Override // com.sankuai.wme.baseui.adapter.ItemView
    public View getView() {
        return this;
    }

    private void bindViews() {
        this.iconView = (ImageView) findViewById(R.id.iv_icon);
        this.reasonView = (TextView) findViewById(R.id.tv_reason);
        this.tipView = (TextView) findViewById(R.id.tv_tip);
    }

    /**
     * Selection is shown only through the icon's selected drawable state.
     */
    public void setReasonSelected(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "4aa5a76a8639d1fb1ea9b8e6afa12ca9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "4aa5a76a8639d1fb1ea9b8e6afa12ca9");
        } else {
            this.iconView.setSelected(selected);
        }
    }

    /**
     * A reason with a tip shows the tip and sets the icon's top margin to 15dp. Without a tip, the
     * tip is hidden and the margin is 22dp. Either way the right and bottom margins are reset to
     * 0. A null reason leaves the row unchanged.
     */
    public void setReason(PartRefundPreviewResponse.Reason reason) {
        if (PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, "b9829773e8a64fa74bf110a627417638", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reason}, this, changeQuickRedirect, false, "b9829773e8a64fa74bf110a627417638");
        } else if (reason != null) {
            this.reasonView.setText(reason.reasonDesc);
            if (!TextUtils.isEmpty(reason.tips)) {
                this.tipView.setText(reason.tips);
                this.tipView.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.iconView.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin, this.tipMarginTop, 0, 0);
                // Setting the layout params again triggers a new layout, so the changed margin is
                // applied.
                this.iconView.setLayoutParams(layoutParams);
                return;
            }
            this.tipView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) this.iconView.getLayoutParams();
            layoutParams2.setMargins(layoutParams2.leftMargin, this.defaultMarginTop, 0, 0);
            this.iconView.setLayoutParams(layoutParams2);
        }
    }
}
