/*
 * One row of the refund-reason list: a reason text next to an icon whose selected state marks the
 * chosen reason. Rows come from the static inflate helper, which inflates item_part_refund_reason
 * and casts the result, so that layout's root must be this class. onFinishInflate then finds the
 * icon and text, and setReason and setReasonSelected rely on those lookups. Every method except
 * getView first offers its call to PatchProxy and skips its own body when a dispatch target is
 * supported.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.baseui.adapter.ItemView;
import com.sankuai.meituan.meituanwaimaibusiness.util.ViewInflater;

/**
 * 部分退款原因ItemView
 */
public class PartRefundReasonView extends LinearLayout implements ItemView{

    
    /**
     * Passed to each PatchProxy call in this class; the null receiver and the true flag appear
     * only in the static inflate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a row under parent from the item layout; the cast throws ClassCastException if the
     * layout's root is another view type.
     */
    public static PartRefundReasonView inflate(ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{parent}, null, changeQuickRedirect, true, "27aca58aabf744cb174d92dd5c09f741", 4611686018427387904L, new Class[]{ViewGroup.class}, PartRefundReasonView.class) ? (PartRefundReasonView) PatchProxy.accessDispatch(new Object[]{parent}, null, changeQuickRedirect, true, "27aca58aabf744cb174d92dd5c09f741", new Class[]{ViewGroup.class}, PartRefundReasonView.class) : (PartRefundReasonView) ViewInflater.inflate(parent, R.layout.item_part_refund_reason);
    }

    /**
     * Set in onFinishInflate and null before it, so the setters need a row that was inflated from
     * the layout.
     */
    private ImageView iconView;
    private TextView reasonText;

    /**
     * LayoutInflater builds this view through the two-argument constructor. Each of the three
     * constructors passes straight to LinearLayout and then runs its PatchProxy check, which has
     * no body of its own to skip.
     */
    public PartRefundReasonView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fcd1f0c75043e87cfa83706602e5d9a3", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fcd1f0c75043e87cfa83706602e5d9a3", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PartRefundReasonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "583220512c9cc0e64c71f41284d2c8e9", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "583220512c9cc0e64c71f41284d2c8e9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public PartRefundReasonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, changeQuickRedirect, false, "e778854ec53522fe0d3cadf1fde8de9b", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, changeQuickRedirect, false, "e778854ec53522fe0d3cadf1fde8de9b", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Runs once the row's children exist. The inner PatchProxy check gives the view lookup its own
     * dispatch point, separate from the one covering the whole method; in the unpatched path
     * super.onFinishInflate runs before the lookup.
     */
    @Override
    public void onFinishInflate() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6743bcc907e164194fe9ee261f633ef7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6743bcc907e164194fe9ee261f633ef7", new Class[0], Void.TYPE);
        } else {
            super.onFinishInflate();
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "deb6b4e111496a47e9d0a7ba65e03774", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "deb6b4e111496a47e9d0a7ba65e03774", new Class[0], Void.TYPE);
            } else {
                iconView = (ImageView) findViewById(R.id.iv_icon);
                reasonText = (TextView) findViewById(R.id.tv_reason);
            }
        }
    }

    /**
     * Only the icon's selected state changes; the reason text keeps its look.
     */
    public void setReasonSelected(boolean isSelected) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f05f099271c9c0513c8c12d2a0d567f9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f05f099271c9c0513c8c12d2a0d567f9", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            iconView.setSelected(isSelected);
        }
    }

    /**
     * Replaces the row's text but leaves the icon alone, so a reused row keeps its old selected
     * state until setReasonSelected is called.
     */
    public void setReason(String reason) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, "74c72eb45adcae0aa77bc25bf664268c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reason}, this, changeQuickRedirect, false, "74c72eb45adcae0aa77bc25bf664268c", new Class[]{String.class}, Void.TYPE);
        } else {
            reasonText.setText(reason);
        }
    }

    /**
     * Returns this view itself, so whatever holds the ItemView adds it directly.
     */
    @Override
    public final View getView() {
        return this;
    }
}
