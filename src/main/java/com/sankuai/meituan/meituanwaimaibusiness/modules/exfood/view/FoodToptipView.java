/*
 * A banner that shows a food item's audit status text, coloured by status, with a reject link that
 * opens a dialog for rejected items. The two-argument constructor, used for XML inflation,
 * inflates view_food_toptip into this view and binds the annotated fields with ButterKnife. The
 * one-argument constructor only records the activity. Both cast the Context to Activity, which is
 * later used for colour resources and as the dialog host. showAuditStatus is the entry point and
 * needs the fields bound first.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.dialog.DialogUtils;

import pnf.this_.object.does.not.Exist;

public class FoodToptipView extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Context cast to Activity at construction, then used for colour lookup and as the dialog's
     * host.
     */
    private Activity activity;
    @BindView(R.id.btn_food_recycler)
    public LinearLayout llFoodToptip;
    @BindView(R.id.question_title)
    public TextView tvFoodToptip;
    @BindView(R.id.question_desc)
    public TextView txtReject;

    /**
     * Static accessor that lets the anonymous click listener reach the private activity field of
     * the enclosing view.
     */
    public static Activity getHostActivity(FoodToptipView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.activity;
    }

    public FoodToptipView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "b7492590372da007d742b49019a9a25b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "b7492590372da007d742b49019a9a25b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Throws ClassCastException when the view is created from a context that is not an
        // Activity.
        this.activity = (Activity) context;
    }

    public FoodToptipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "f7778501c2cfae6edf6fc10f9124e891", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "f7778501c2cfae6edf6fc10f9124e891", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Inflating with this as the root attaches the layout's children directly under this view
        // and returns this, so ButterKnife searches this view's own subtree.
        View view = LayoutInflater.from(context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_food_toptip, this);
        this.activity = (Activity) context;
        // Must follow inflation, because the views being bound only exist after it.
        ButterKnife.bind(this, view);
    }

    public final void showAuditStatus(final WmAuditStatus auditStatus) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{auditStatus}, this, patchRedirect, false, "4a96d183a18a116f28fee11b4eb6d597", 4611686018427387904L, new Class[]{WmAuditStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{auditStatus}, this, patchRedirect, false, "4a96d183a18a116f28fee11b4eb6d597", new Class[]{WmAuditStatus.class}, Void.TYPE);
            return;
        }
        // auditStatus must be non-null, and its describe text is shown whatever the status is.
        this.tvFoodToptip.setText(auditStatus.describe);
        // Only status 3 is treated as rejected: it gets the reject colour, a visible link and a
        // dialog listener. Any other value, for example 1, falls through to the normal colour with
        // the link hidden.
        if (auditStatus.status == 3) {
            this.tvFoodToptip.setTextColor(this.activity.getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.food_audit_status_reject));
            this.txtReject.setVisibility(View.VISIBLE);
            // A new listener replaces any earlier one and captures this auditStatus, so the dialog
            // shows the memo from the latest rejected status.
            this.txtReject.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "5b5a201eafbc4a454875fdc685aa4475", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "5b5a201eafbc4a454875fdc685aa4475", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Shows a simple dialog on the host activity with a fixed title, the status's
                    // memo as the body, one dismiss label and null as the last argument.
                    DialogUtils.showSimpleDialog(FoodToptipView.getHostActivity(FoodToptipView.this), "审核不通过", auditStatus.memo, "我知道了", null);
                }
            });
            return;
        }
        // For a status that is not rejected, an earlier listener stays attached, but the link is
        // GONE and therefore cannot be tapped.
        this.tvFoodToptip.setTextColor(this.activity.getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.food_audit_status_normal));
        this.txtReject.setVisibility(View.GONE);
    }
}
