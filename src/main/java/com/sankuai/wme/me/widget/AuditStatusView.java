/*
 * Shows one audit record as a card. The layout is inflated into this FrameLayout at construction,
 * and its child views are bound into the public fields. Callers pick the visible content block
 * with setAuditType and set the status with setAuditStatus, which also hides the whole card or
 * toggles the reject block. They then fill the texts, logo or image grid through the setters,
 * which rely on the fields bound in the constructor.
 */
package com.sankuai.wme.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.imageloader.ImageLoader2;

public class AuditStatusView extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Status codes taken by setAuditStatus.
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
     * This is the only constructor, so the view comes from XML or an explicit attribute set, and
     * binding has run before any setter can be called.
     */
    public AuditStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    private void bindViews() {
        // Inflating with this as the root attaches the layout's children to the card and returns
        // the card itself. ButterKnife then looks the bound ids up inside this view and fills the
        // fields through AuditStatusView_ViewBinding.
        View _view = View.inflate(getContext(), Paladin.trace(R.layout.layout_audit_status), this);
        ButterKnife.bind(this, _view);
    }

    /**
     * Which audited item the card shows: 0 a name, 1 plaque images, 2 a category pair, 3 a logo.
     */
    public void setAuditType(int type) {
        // Each block is compared with the type on its own, so exactly one shows for 0 to 3 and any
        // other value hides all four.
        tvAuditName.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        gvAuditImages.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        llAuditCategory.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        ivAuditLogo.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * STATUS_NONE hides the card. The reject reason shows only for STATUS_REJECTED.
     */
    public void setAuditStatus(int status) {
        // A status outside the four constants still shows the card. It falls to the default
        // branch, which leaves the status label blank, and the reject block stays hidden.
        setVisibility(status == STATUS_NONE ? View.GONE : View.VISIBLE);
        switch (status) {
            case STATUS_PASSED:
                tvAuditStatus.setText("审核通过");
                break;
            case STATUS_REJECTED:
                tvAuditStatus.setText("审核驳回");
                break;
            case STATUS_PENDING:
                tvAuditStatus.setText("审核中");
                break;
            default:
                tvAuditStatus.setText("");
                break;
        }
        llAuditRejectLayout.setVisibility(status == STATUS_REJECTED ? View.VISIBLE : View.GONE);
    }

    public void setAuditName(String name) {
        tvAuditName.setText(name);
    }

    public void setMajorCategory(String category) {
        tvMajorCategory.setText(category);
    }

    public void setSecondlyCategory(String category) {
        tvSecondlyCategory.setText(category);
    }

    public void setAuditDate(String date) {
        tvAuditDate.setText(date);
    }

    public void setAuditDesc(String desc) {
        tvAuditDesc.setText(desc);
    }

    public void setAuditLogo(String url) {
        ImageLoader2.getInstance().with(getContext()).load(url).into(ivAuditLogo);
    }

    /**
     * Shows the audited images in the grid, each loaded from its url.
     */
    public void setAuditImageUrls(ArrayList<String> urls) {
        // The resource id 0 is never inflated because getView is overridden, and the adapter
        // serves the urls list passed in.
        gvAuditImages.setAdapter(new ArrayAdapter<String>(getContext(), 0, urls) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled ImageView is reused as is. Only a view made here for a null
                // convertView gets its size and crop set.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                if (convertView == null) {
                    // The tile side is 80 dp turned into pixels and truncated: density 1.5 gives
                    // 120 px and density 3 gives 240 px.
                    int size = (int) (80 * getContext().getResources().getDisplayMetrics().density);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // Each bind loads the url at this position again, so a reused view shows the
                // current row's image.
                ImageLoader2.getInstance().with(getContext()).load(getItem(position)).into(imageView);
                return imageView;
            }
        });
    }

}
