/*
 * Shows a horizontal banner with a product's audit state. The constructor inflates the layout into
 * this view and binds its two text views, and updateAuditStatus then restyles the banner. Status 3
 * gets the rejected look plus a visible reject link that opens a dialog with the memo. Every other
 * status gets the in-progress look with the link hidden.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.utils.text.TextResources;

public class FoodToptipView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set from the constructor's context by a cast, so this view must be created with an Activity
     * context or construction fails with ClassCastException. It is used to read text colors.
     */
    public final Activity activity;

    /**
     * Filled by ButterKnife.bind in the constructor. It is shown only for the rejected status, and
     * clicking it opens the memo dialog.
     */
    @BindView(R.id.txt_reject)
    public TextView txtReject;

    @BindView(R.id.tv_food_toptip)
    public TextView tvFoodToptip;

    static {
        Paladin.record(6270204417423545579L);
    }

    public FoodToptipView(Context context) {
        // Passes no attributes, so both constructors share the same inflate-and-bind setup.
        this(context, null);
    }

    public FoodToptipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflate = LayoutInflater.from(context);
        // Inflating with this view as parent attaches the layout's views directly under it, so
        // binding against rootView finds both ids.
        View rootView = inflate.inflate(Paladin.trace(R.layout.retail_view_food_toptip), this);

        activity = (Activity) context;
        // Binding has to follow inflation. Until it runs, both TextView fields are null and
        // updateAuditStatus would throw.
        ButterKnife.bind(this, rootView);

        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.retail_product_create_edit_header_background_color));
    }

    /**
     * 更新审核状态
     */
    public void updateAuditStatus(WmAuditStatus status) {
        // status must not be null. Its describe text is shown in both branches.
        tvFoodToptip.setText(status.describe);
        // 3: rejected
        if (status.status == 3) {
            setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_product_audit_status_rejected_bg)));

            tvFoodToptip.setTextColor(activity.getResources().getColor(R.color.retail_product_audit_status_rejected_text));
            tvFoodToptip.setCompoundDrawablesWithIntrinsicBounds(TextResources.getDrawable(Paladin.trace(R.drawable.retail_product_audit_status_rejected_icon)),
                    null, null, null);
            txtReject.setVisibility(View.VISIBLE);

            // The listener captures this call's status, so each later call replaces it with one
            // that shows the new memo.
            txtReject.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(getContext(), R.style.Theme_RooDesign))
                            .setTitle(TextResources.getString(R.string.retail_audit_reject_dialog_title_tip))
                            .setMessage(status.memo) // 打回详情原因
                            .setPositiveButton(R.string.retail_common_dialog_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Only closes the dialog; the confirm button does nothing
                                    // else.
                                    if (dialogInterface != null) {
                                        dialogInterface.dismiss();
                                    }
                                }
                            })
                            .show();
                }
            });
        } else {
            setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_product_audit_status_doing_bg)));

            tvFoodToptip.setTextColor(activity.getResources().getColor(R.color.retail_product_audit_status_doing_text));
            tvFoodToptip.setCompoundDrawablesWithIntrinsicBounds(TextResources.getDrawable(Paladin.trace(R.drawable.retail_product_audit_status_auditing_icon)),
                    null, null, null);
            // GONE rather than INVISIBLE, so the hidden link takes no room in the row.
            txtReject.setVisibility(View.GONE);
        }
    }
}
