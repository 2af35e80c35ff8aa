/*
 * Shows attribute groups in a SkuFrameView, with an empty view whose add button opens another page
 * and a confirm button that checks required attributes. Control runs as follows: onActivityCreated
 * binds the views and initView attaches both listeners. A SpecPresenter created by
 * getPresenterFactory supplies the adapter through showSkuInfoView and receives confirmed clicks
 * through onClickView. When request 60011 returns RESULT_OK, onActivityResult builds a result
 * intent and passes it to onBackIntent, which sets the result and finishes. Several methods run
 * the presenter's logic inline behind PatchProxy checks on SpecPresenter.changeQuickRedirect or
 * SkuFrameView.changeQuickRedirect, and a true check replaces that step with
 * PatchProxy.accessDispatch.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.SkuInfoContract;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.presenter.SpecPresenter;
import com.sankuai.meituan.retail.view.adapter.SkuAttrAdapter2;
import com.sankuai.meituan.retail.widgets.SkuAttrDialog;
import com.sankuai.meituan.retail.widgets.SkuAttrView;
import com.sankuai.meituan.retail.widgets.SkuFrameView;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MVP view: the presenter calls showSkuInfoView, getPageIntent, getPageContext and
 * onBackIntent on it.
 */
public class ProductSkusActivity extends RetailMVPActivity<SpecPresenter> implements SkuInfoContract.SkuInfoView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These three fields are null until ButterKnife.bind in onActivityCreated, which assigns them
     * through ProductSkusActivity_ViewBinding using that class's own id lookups.
     */
    @BindView(R.layout.mrn_pull_refresh_header_loading_view)
    public Button mConfirmBtn;
    @BindView(R.layout.pxe_menu_item_view)
    public View mEmptyView;
    @BindView(2131497289)
    public SkuFrameView mFrameView;

    static {
        Paladin.record(-7797470266064923107L);
    }

    /**
     * The intent has no extras, so getPageIntent on a screen started this way returns an intent
     * without extras.
     */
    public static void startTestActivity(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "");
            return;
        } else {
            context.startActivity(new Intent(context, ProductSkusActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "")).intValue();
        } else {
            return Paladin.trace(R.layout.retail_product_skus_layout);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "");
            return;
        } else {
            super.onActivityCreated(bundle);
        }
        // Binding must follow super.onActivityCreated and precede initView, which dereferences all
        // three bound fields; if the PatchProxy branch is taken, neither step runs and the views
        // stay unwired.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public String getNetTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        } else {
            return getNetWorkTag();
        }
    }

    @Override
    public FragmentActivity getPageContext() {
        // The activity itself serves as the presenter's context.
        return this;
    }

    @Override
    public void showSkuInfoView(SkuAttrAdapter2 skuAttrAdapter2) {
        if (PatchProxy.isSupport(new Object[]{skuAttrAdapter2}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuAttrAdapter2}, this, changeQuickRedirect, false, "");
            return;
        } else {
            // Called by the presenter; each call replaces the adapter shown in the frame.
            mFrameView.setAdapter(skuAttrAdapter2);
        }
    }

    @Override
    public Intent getPageIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        } else {
            return getIntent();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // Requires the bound fields; if the empty view lacks a child with id addText, findViewById
        // returns null and the next step throws NullPointerException.
        setTitle("");
        mFrameView.setEmptyView(mEmptyView);
        mEmptyView.findViewById(R.id.addText).setOnClickListener(new AddTextClickListener());
        mConfirmBtn.setOnClickListener(new ConfirmClickListener());
    }

    @Override
    public PresenterProvider2<SpecPresenter> getPresenterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        } else {
            // getPresenter builds a new SpecPresenter on every call; the provider holds no
            // instance.
            return new PresenterProvider2<SpecPresenter>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                private SpecPresenter createPresenter() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        return (SpecPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
                    } else {
                        return new SpecPresenter();
                    }
                }

                @Override
                public final SpecPresenter getPresenter() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        return (SpecPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
                    } else {
                        return new SpecPresenter();
                    }
                }
            };
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "");
            return;
        }
        // The PrivacyAspect calls bracket the whole handling and are both skipped only when the
        // first PatchProxy branch returns early.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(i, i2, intent);
        // Example: request 60011 with result -1 (RESULT_OK), a non-null intent and no sku selected
        // forwards a result; the same request with result 0 leaves the screen open and forwards
        // nothing.
        if (getPresenter() != null) {
            SpecPresenter presenter = getPresenter();
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, presenter, SpecPresenter.changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, presenter, SpecPresenter.changeQuickRedirect, false, "");
            } else if (i == 60011 && i2 == -1 && intent != null && !presenter.isSkuSelected()) {
                // Hand the attributes and the returned format list back to the caller
                List<CategoryAttrAndValue> spuAttrs = presenter.adapter.attrList;
                // The format list comes from the returned intent, while the attributes and origin
                // styles come from the presenter; the casts at the next steps throw
                // ClassCastException unless attrList and originStyles are ArrayList instances.
                ArrayList formatList = intent.getParcelableArrayListExtra("food_format_list");
                Intent result = new Intent();
                result.putParcelableArrayListExtra("spuAttrs", (ArrayList) spuAttrs);
                result.putParcelableArrayListExtra("", formatList);
                result.putParcelableArrayListExtra("originStyle", (ArrayList) presenter.originStyles);
                // The audit flag is copied through, defaulting to false when the returned intent
                // lacks it.
                result.putExtra("is_food_format_page_trigger_audit",
                        intent.getBooleanExtra("is_food_format_page_trigger_audit", false));
                // Goes through the presenter's stored view; when that view is this activity,
                // onBackIntent sets the result and closes the screen.
                presenter.view.onBackIntent(result);
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onBackIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "");
            return;
        }
        // Result code -1 is RESULT_OK, so the caller's onActivityResult receives this intent as a
        // success.
        setResult(-1, intent);
        finish();
    }

    /**
     * Runs the presenter's add flow inline: a permission check, then navigation to the sku page
     * with the clicked view's context.
     */
    private final class AddTextClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private AddTextClickListener() {
        }

        @Override
        public final void onClick(View view) {
            // With no presenter the click is ignored.
            if (ProductSkusActivity.this.getPresenter() != null) {
                SpecPresenter presenter = ProductSkusActivity.this.getPresenter();
                Context context = view.getContext();
                if (PatchProxy.isSupport(new Object[]{context}, presenter, SpecPresenter.changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{context}, presenter, SpecPresenter.changeQuickRedirect, false, "");
                    return;
                }
                boolean hasPermission;
                if (PatchProxy.isSupport(new Object[0], presenter, SpecPresenter.changeQuickRedirect, false, "", 4611686018427387904L)) {
                    hasPermission = ((Boolean) PatchProxy.accessDispatch(new Object[0], presenter, SpecPresenter.changeQuickRedirect, false, "")).booleanValue();
                } else {
                    // Outside edit mode the add is always allowed; in edit mode it needs
                    // permission 112200 from ProductPermissionManager. Example: editMode true and
                    // permission false shows the no-permission toast and stops.
                    hasPermission = !presenter.editMode
                            || ProductPermissionManager.getInstance().hasPermission(112200L, false);
                }
                if (!hasPermission) {
                    ToastUtils2.showToast(R.string.retail_common_no_product_permission);
                    return;
                }
                if (PatchProxy.isSupport(new Object[]{context, "", ""}, presenter, SpecPresenter.changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{context, "", ""}, presenter, SpecPresenter.changeQuickRedirect, false, "");
                } else {
                    presenter.navigateToSkuPage(context, "", "");
                }
            }
        }
    }

    /**
     * Checks that every required attribute has a selection before passing the click to the
     * presenter.
     */
    private final class ConfirmClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ConfirmClickListener() {
        }

        @Override
        public final void onClick(View view) {
            if (ProductSkusActivity.this.getPresenter() != null) {
                SkuFrameView frameView = ProductSkusActivity.this.mFrameView;
                // Stays empty when the container has no children or every required attribute has a
                // selection; empty means the check passed.
                String str = "";
                if (PatchProxy.isSupport(new Object[0], frameView, SkuFrameView.changeQuickRedirect, false, "", 4611686018427387904L)) {
                    str = (String) PatchProxy.accessDispatch(new Object[0], frameView, SkuFrameView.changeQuickRedirect, false, "");
                } else {
                    // Walks container children in order, casting each to SkuAttrView; a child of
                    // another type throws ClassCastException.
                    int childCount = frameView.container.getChildCount();
                    if (childCount > 0) {
                        // Report the first required attribute that has nothing selected
                        for (int i = 0; i < childCount; i++) {
                            SkuAttrView skuAttrView = (SkuAttrView) frameView.container.getChildAt(i);
                            // Example: children A (optional, nothing chosen), B (required, nothing
                            // chosen), C (required, nothing chosen) give a message built from B's
                            // attribute name, and the loop stops there.
                            if (skuAttrView != null && skuAttrView.isRequired() && skuAttrView.getSelectedSkuItems().size() == 0) {
                                str = "" + skuAttrView.getSkuBean().getAttrName();
                                break;
                            }
                        }
                    }
                }
                // Only a passing check reaches the presenter, with the confirm button as the view;
                // otherwise the toast shows the attribute name and the presenter is not called.
                if (TextUtils.isEmpty(str)) {
                    ProductSkusActivity.this.getPresenter().onClickView(view);
                } else {
                    ToastUtils2.showToast(str);
                }
            }
        }
    }
}
