/*
 * A banner at the top of the product screen that shows the product's audit status, plus a reject
 * link that opens the rejection reason in a dialog. The attribute-set constructor inflates the
 * layout into this view and has ButterKnife fill the three annotated fields through
 * FoodToptipView_ViewBinding. showAuditStatus then writes the status text and colour and shows or
 * hides the reject link. Both constructors keep the context as an Activity, which the colour
 * lookup and the dialog rely on.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;

/**
 * Description : 顶部审核状态提示
 */
public class FoodToptipView extends RelativeLayout {
    static {
        b.a("cb3a82d0c9956fef52e05dfae9efb4ba");
    }

    /**
     * Checked at the start of each method and constructor: when PatchProxy.isSupport reports a
     * replacement, accessDispatch runs it and the method returns early, skipping the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cast from the constructor's context. Any context that is not an Activity fails with
     * ClassCastException while the view is being built.
     */
    private Activity activity;

    /**
     * Assigned by ButterKnife.bind in the attribute-set constructor. The single-argument
     * constructor never binds, so these fields stay null on a view built that way.
     */
    @BindView(R.id.tv_food_toptip)
    public TextView tvFoodToptip;

    @BindView(R.id.txt_reject)
    public TextView txtReject;

    @BindView(R.id.ll_food_toptip)
    public LinearLayout llFoodToptip;

    public FoodToptipView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26c9ff5bedbf339e0d3cc9a629a06420", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26c9ff5bedbf339e0d3cc9a629a06420");
            return;
        }
        this.activity = (Activity) context;
    }

    public FoodToptipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a54aa9d5b9e71982fdceab73391bc8bc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a54aa9d5b9e71982fdceab73391bc8bc");
            return;
        }
        // Inflating with this view as the root attaches the layout's children to it and returns
        // this view. ButterKnife then searches that view for the ids.
        View inflate = LayoutInflater.from(context).inflate(b.a(R.layout.view_food_toptip), this);
        this.activity = (Activity) context;
        // Must come after inflation, because binding looks the ids up among the inflated children
        // and fails if any of them is absent.
        ButterKnife.bind(this, inflate);
    }

    /**
     * Requires a non-null status and a view built by the attribute-set constructor. For example,
     * status 3 gives the describe text the reject colour, shows the reject link, and a tap on the
     * link shows the memo. Any other status, such as 1, gives the text the normal colour and sets
     * the link to GONE, so it takes no space.
     */
    public final void showAuditStatus(final WmAuditStatus wmAuditStatus) {
        Object[] objArr = {wmAuditStatus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f509957a50e3d38b70f89dc81fca4911", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f509957a50e3d38b70f89dc81fca4911");
            return;
        }
        this.tvFoodToptip.setText(wmAuditStatus.describe);
        if (wmAuditStatus.status == 3) {
            this.tvFoodToptip.setTextColor(this.activity.getResources().getColor(R.color.food_audit_status_reject));
            this.txtReject.setVisibility(View.VISIBLE);
            // Each call installs a new listener that replaces the previous one. The listener
            // captures this status object, so the dialog shows the memo of the most recent
            // rejected status passed in.
            this.txtReject.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Object[] objArr2 = {view};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "9d9588c10dda8b40cb2ff6bea04186a5", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "9d9588c10dda8b40cb2ff6bea04186a5");
                    } else {
                        DialogHelper.showDialog(activity, "审核不通过", wmAuditStatus.memo, "我知道了", null);
                    }
                }
            });
            return;
        }
        // Reached for every status other than 3. The colour and the link visibility are reset here
        // because the same view may have shown a rejected status earlier.
        this.tvFoodToptip.setTextColor(this.activity.getResources().getColor(R.color.food_audit_status_normal));
        this.txtReject.setVisibility(View.GONE);
    }
}
