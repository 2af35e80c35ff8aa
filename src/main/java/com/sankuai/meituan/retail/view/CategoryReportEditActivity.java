/*
 * Screen where a user types a name to report for a category passed in through the intent.
 * onActivityCreated reads the CategoryValue extra, closes the screen if it is missing, and
 * otherwise shows the category's name path with commas turned into ">". Editing the name recolors
 * the report button, and tapping it hands the trimmed name, the category id and the network tag to
 * ReportCategoryPresenter.submitVideo. The modify action opens the category select route. The view
 * fields are only usable after ButterKnife.bind runs in onActivityCreated.
 */
package com.sankuai.meituan.retail.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.VideoNameContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.presenter.ReportCategoryPresenter;
import com.sankuai.meituan.retail.util.sniffer.CategorySniffer;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

public class CategoryReportEditActivity extends RetailMVPActivity<ReportCategoryPresenter> implements VideoNameContract.VideoNameView {
    static {
        Paladin.record(1061104931319193347L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View fields are null until ButterKnife.bind fills them through
     * CategoryReportEditActivity_ViewBinding, and that binding's unbind sets them back to null.
     */
    @BindView(R.layout.retail_shop_category_dailog_success)
    public LinearLayoutCompat mLlModify;
    @BindView(R.id.tvParentNamePath)
    public TextView mTvParentNamePath;
    @BindView(R.layout.retail_activity_poster_list)
    public EditText mEtReportName;
    @BindView(R.id.tvReport)
    public TextView mTvReport;
    @BindView(R.id.tvModify)
    public TextView mTvModify;
    /**
     * Category being reported, read from the "category_tree_value" extra; the handlers below
     * recheck it for null before use.
     */
    public CategoryValue mCategoryValue;

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b6c2fe89455012c357dfef9a98bce25", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b6c2fe89455012c357dfef9a98bce25")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_category_report_activity);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity
    public PresenterProvider2<ReportCategoryPresenter> getPresenterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "763f495ad2a43d33a426400ea8405ed2", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "763f495ad2a43d33a426400ea8405ed2");
        }
        return new PresenterProvider2<ReportCategoryPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2
            public ReportCategoryPresenter getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "383e54800d53725982bee89be27b6e19", 4611686018427387904L)) {
                    return (ReportCategoryPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "383e54800d53725982bee89be27b6e19");
                }
                return new ReportCategoryPresenter();
            }
        };
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "17bf7a14b9d978f1ebce800ca36add25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "17bf7a14b9d978f1ebce800ca36add25");
            return;
        }
        // Binding has to follow super and come before initView, which writes to mTvParentNamePath.
        super.onActivityCreated(bundle);
        ButterKnife.bind(this);
        this.mCategoryValue = (CategoryValue) getIntent().getParcelableExtra("category_tree_value");
        // Without the extra the screen records the miss with CategorySniffer and finishes; the
        // return keeps initView and the present-report from running.
        if (this.mCategoryValue == null) {
            CategorySniffer.reportIntentDataNull();
            finish();
            return;
        }
        CategorySniffer.reportIntentDataPresent();
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77f58409f9fcf880c8fec3e69edc6d28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77f58409f9fcf880c8fec3e69edc6d28");
            return;
        }
        if (this.mCategoryValue == null) {
            return;
        }
        // A namePath of "Food,Fruit,Apple" is shown as "Food>Fruit>Apple"; a null or empty
        // namePath shows an empty label.
        String path = "";
        if (!TextUtils.isEmpty(this.mCategoryValue.namePath)) {
            path = this.mCategoryValue.namePath.replace(",", ">");
        }
        this.mTvParentNamePath.setText(path);
    }

    @OnClick({2131494931})
    public void onModify(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b194e5db4ae2c14ca79ab048a928df13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b194e5db4ae2c14ca79ab048a928df13");
        } else {
            // Starts the category select route from this activity; this class handles no result
            // coming back from it.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/commodity/category/report/select").start(this);
        }
    }

    @OnClick({R.id.tvReport})
    public void onReportClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "54957e6ce160dd7570bb0838cfa1c23b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "54957e6ce160dd7570bb0838cfa1c23b");
            return;
        }
        // The name is trimmed, so "  Apple " is sent as "Apple" and a field holding only spaces
        // submits nothing.
        String text = this.mEtReportName.getText().toString().trim();
        if (getPresenter() == null || TextUtils.isEmpty(text) || this.mCategoryValue == null) {
            return;
        }
        getPresenter().submitVideo(text, this.mCategoryValue.id, getNetWorkTag());
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = {2131493993})
    public void onReportTextChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f6fd84042d6fa735e1474632a8347b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f6fd84042d6fa735e1474632a8347b9");
        } else if (!TextUtils.isEmpty(this.mEtReportName.getText().toString().trim())) {
            this.mTvReport.setBackgroundResource(R.color.retail_theme_color);
        } else {
            this.mTvReport.setBackgroundResource(R.color.retail_text_color_gray_light);
        }
    }

    @Override // com.sankuai.meituan.retail.VideoNameContract.VideoNameView
    public FragmentActivity getFragmentActivity() {
        // Returns the activity itself for the VideoNameView contract.
        return this;
    }
}
