package com.sankuai.wme.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Audit status card. Every child view comes from layout_audit_status and is reached through the
 * bound fields.
 */
public class AuditStatusView extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Status codes 0 to 3. Nothing in this class reads them; callers use them to decide which
     * parts of the card to show.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PASSED = 1;
    public static final int STATUS_REJECTED = 2;
    public static final int STATUS_PENDING = 3;

    @BindView(R.id.tv_major_category)
    public TextView tvMajorCategory;
    @BindView(R.id.tv_secondly_category)
    public TextView tvSecondlyCategory;
    @BindView(R.id.tv_audit_status)
    public TextView tvAuditStatus;
    @BindView(R.id.tv_audit_name)
    public TextView tvAuditName;
    @BindView(R.id.ll_audit_category)
    public LinearLayout llAuditCategory;
    @BindView(R.id.tv_audit_limit)
    public TextView tvAuditLimit;
    @BindView(R.id.gv_audit_images)
    public GridView gvAuditImages;
    @BindView(R.id.tv_audit_date)
    public TextView tvAuditDate;
    @BindView(R.id.tv_audit_reject_title)
    public TextView tvAuditRejectTitle;
    @BindView(R.id.tv_audit_desc)
    public TextView tvAuditDesc;
    @BindView(R.id.iv_audit_logo)
    public ImageView ivAuditLogo;

    @BindView(R.id.ll_audit_layout)
    public LinearLayout llAuditLayout;
    @BindView(R.id.ll_audit_reject_layout)
    public LinearLayout llAuditRejectLayout;

    static {
        Paladin.record(9177897563613779961L);
    }

    /**
     * There is no single-argument constructor, so code that creates this view must pass an
     * AttributeSet, even a null one.
     */
    public AuditStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    private void bindViews() {
        // The layout is inflated with this view as its root, so its views become children of the
        // FrameLayout. Binding has to come after inflation or the required lookups fail.
        View _view = View.inflate(getContext(), Paladin.trace(R.layout.layout_audit_status), this);
        ButterKnife.bind(this, _view);
    }

}
