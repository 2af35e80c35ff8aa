/*
 * Fills the fourteen view fields of a MeituanLogisticsItemViewFactory.ViewHolder from an inflated
 * row, and clears them again. inject looks up each required id through the ButterKnife Finder,
 * casts the result where the field is narrower than View, and wires the fee value view's click to
 * the holder's dynamicPrice(). reset nulls the same fields. Each method first asks PatchProxy
 * whether changeQuickRedirect takes the call; if it does, the call goes to accessDispatch and the
 * method's own body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.itemviewfactory;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class MeituanLogisticsItemViewFactory$ViewHolder$$ViewInjector {
    /**
     * Static hook read by every PatchProxy check in this class; when it makes isSupport true, the
     * method's work is handed to accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MeituanLogisticsItemViewFactory$ViewHolder$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d08dd4e476fc409f13f27f1a6917fd7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d08dd4e476fc409f13f27f1a6917fd7", new Class[0], Void.TYPE);
        }
    }

    /**
     * obj is the root that the finder searches, normally the row view passed to the ViewHolder
     * constructor. The fields are filled in a fixed sequence, and the click listener is attached
     * only after the fee value view has been found.
     */
    public static void inject(ButterKnife.Finder finder2, final MeituanLogisticsItemViewFactory.ViewHolder viewHolder, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] objArr = {finder2, viewHolder, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Void.TYPE;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b1eb59aee548ba3b3892397f42ed78aa", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, MeituanLogisticsItemViewFactory.ViewHolder.class, Object.class}, cls)) {
            PatchProxy.accessDispatch(new Object[]{finder2, viewHolder, obj}, null, changeQuickRedirect, true, "b1eb59aee548ba3b3892397f42ed78aa", new Class[]{ButterKnife.Finder.class, MeituanLogisticsItemViewFactory.ViewHolder.class, Object.class}, cls);
            return;
        }
        // findRequiredView fails when the id is absent from the layout; the quoted text names the
        // field in that failure, so a layout missing any of these ids breaks injection instead of
        // leaving a null field.
        viewHolder.mTxtLogisticsScopeNum = (TextView) finder2.findRequiredView(obj, R.id.txt_logistics_scope_num, "field 'mTxtLogisticsScopeNum'");
        viewHolder.mPeriodName = (TextView) finder2.findRequiredView(obj, R.id.periodName, "field 'mPeriodName'");
        viewHolder.mPeriodRemarkView = (ImageView) finder2.findRequiredView(obj, R.id.periodRemarkView, "field 'mPeriodRemarkView'");
        viewHolder.mStartLogisticsPrice = (TextView) finder2.findRequiredView(obj, R.id.start_logistics_price, "field 'mStartLogisticsPrice'");
        // mLogisticsFee and the other fields declared as plain View are stored without a cast.
        viewHolder.mLogisticsFee = finder2.findRequiredView(obj, R.id.logistics_fee, "field 'mLogisticsFee'");
        // A single lookup serves both the field and the click binding, which is why the
        // description names both the field and the method.
        View findRequiredView = finder2.findRequiredView(obj, R.id.logistics_fee_value, "field 'mLogisticsFeeValue' and method 'dynamicPrice'");
        viewHolder.mLogisticsFeeValue = (TextView) findRequiredView;
        // setOnClickListener also marks the view clickable; bind later sets clickability
        // explicitly depending on the fee type.
        findRequiredView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ab8b816ca029133b97836ae117917d29", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ab8b816ca029133b97836ae117917d29", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Calls into the holder captured by this injection, which then opens the
                    // dynamic price screen.
                    viewHolder.dynamicPrice();
                }
            }
        });
        viewHolder.mValidFlag = finder2.findRequiredView(obj, R.id.valid_flag, "field 'mValidFlag'");
        viewHolder.mDividerLogisticFeeHorizontal = finder2.findRequiredView(obj, R.id.divider_logistic_fee_horizontal, "field 'mDividerLogisticFeeHorizontal'");
        viewHolder.mTxtLogisticsStatusLabel = (TextView) finder2.findRequiredView(obj, R.id.txt_logistics_status_label, "field 'mTxtLogisticsStatusLabel'");
        viewHolder.mImgLogisticsStatusRight = (ImageView) finder2.findRequiredView(obj, R.id.img_logistics_status_right, "field 'mImgLogisticsStatusRight'");
        viewHolder.mTxtLogisticsAuditTip = (TextView) finder2.findRequiredView(obj, R.id.txt_logistics_audit_tip, "field 'mTxtLogisticsAuditTip'");
        viewHolder.mRlLogisticStatus = (RelativeLayout) finder2.findRequiredView(obj, R.id.rl_logistic_status, "field 'mRlLogisticStatus'");
        viewHolder.mPeriodContainer = finder2.findRequiredView(obj, R.id.period_container, "field 'mPeriodContainer'");
        viewHolder.mShowScopeTextView = (TextView) finder2.findRequiredView(obj, R.id.logistics_show_scope, "field 'mShowScopeTextView'");
    }

    /**
     * Drops the holder's references to every injected view, mirroring inject field by field.
     */
    public static void reset(MeituanLogisticsItemViewFactory.ViewHolder viewHolder) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewHolder}, null, changeQuickRedirect, true, "5d9bd8958fe47d9e8a5ea8e7659619a7", 4611686018427387904L, new Class[]{MeituanLogisticsItemViewFactory.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, null, changeQuickRedirect, true, "5d9bd8958fe47d9e8a5ea8e7659619a7", new Class[]{MeituanLogisticsItemViewFactory.ViewHolder.class}, Void.TYPE);
            return;
        }
        viewHolder.mTxtLogisticsScopeNum = null;
        viewHolder.mPeriodName = null;
        viewHolder.mPeriodRemarkView = null;
        viewHolder.mStartLogisticsPrice = null;
        viewHolder.mLogisticsFee = null;
        viewHolder.mLogisticsFeeValue = null;
        viewHolder.mValidFlag = null;
        viewHolder.mDividerLogisticFeeHorizontal = null;
        viewHolder.mTxtLogisticsStatusLabel = null;
        viewHolder.mImgLogisticsStatusRight = null;
        viewHolder.mTxtLogisticsAuditTip = null;
        viewHolder.mRlLogisticStatus = null;
        viewHolder.mPeriodContainer = null;
        viewHolder.mShowScopeTextView = null;
    }
}
