/*
 * Runs a portrait-locked screen that lists goods in a RecyclerView, with error and loading
 * overlays. It returns a string result to its caller, or a cancel. A CompleteProductPresenter2
 * comes from the factory returned by getPresenterFactory and drives the screen through the
 * ProductEntryView callbacks: showErrorView, showNewProgress, onInitRecyclerViewAdapter and
 * finishActivity. The close buttons and the cover view end the screen with a cancel result, and
 * activity results are passed on to the presenter. Most methods first ask PatchProxy.isSupport
 * and, when it returns true, hand the call to PatchProxy.accessDispatch and skip their own body.
 */
package com.sankuai.meituan.retail.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.ProductEntryContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.ocean.OceanReporter;
import com.sankuai.meituan.retail.presenter.CompleteProductPresenter2;

public class CompleteDialogActivity extends RetailMVPActivity<CompleteProductPresenter2> implements ProductEntryContract.ProductEntryView {
    static {
        Paladin.record(4880092753430753345L);
    }

    /**
     * Static redirect passed to each PatchProxy.isSupport guard in this class; the anonymous
     * classes declare their own field of the same name, which hides this one inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields stay null until ButterKnife.bind runs in onActivityCreated, which fills them
     * through CompleteDialogActivity_ViewBinding; each id is looked up as required, so a layout
     * missing one fails at bind time.
     */
    @BindView(R.id.cl_root)
    public View clRoot;
    @BindView(R.id.fl_cover)
    public View flCover;
    @BindView(R.id.rv_goods)
    public RecyclerView mRecyclerViewGoods;

    /**
     * Shown or hidden only by showErrorView.
     */
    @BindView(R.id.ll_error_view)
    public View mErrorView;

    @BindView(R.id.pb_loading)
    public ProgressBar mNewProgressBar;

    /**
     * The whole loading overlay, toggled by showNewProgress.
     */
    @BindView(R.id.rl_loading)
    public RelativeLayout mRlLoading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ee794628d84e825992f1290eb61d94b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ee794628d84e825992f1290eb61d94b0");
            return;
        }
        // Portrait is fixed before the base onCreate runs, so base setup already happens in that
        // orientation.
        fixedOrientation(Configuration.ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a2ad73098af29c58fd4317b5b2e891b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a2ad73098af29c58fd4317b5b2e891b");
            return;
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25272045a7cd6ca3577ee16c094b642f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25272045a7cd6ca3577ee16c094b642f");
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Guard pattern used throughout: if isSupport reports a dispatch, accessDispatch handles
        // the call and the return skips the body below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "03afcf438fa966538348343519ee38e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "03afcf438fa966538348343519ee38e6");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Binding must come before the listener below, or flCover is still null and
        // setOnClickListener throws.
        ButterKnife.bind(this);
        // Tapping the cover passes null, which finishActivity turns into RESULT_CANCELED.
        flCover.setOnClickListener(v -> finishActivity(null));
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee655a969c0ad6b79d9d9feff0944209", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee655a969c0ad6b79d9d9feff0944209");
        }
        // The layout id goes through Paladin.trace before the base class uses it.
        return Paladin.trace(R.layout.retail_layout_complete_dialog);
    }

    @Override
    public PresenterProvider2<CompleteProductPresenter2> getPresenterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23e6c1c8de617ba92a74c1407d4d6000", 4611686018427387904L)) {
            return (PresenterProvider2<CompleteProductPresenter2>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23e6c1c8de617ba92a74c1407d4d6000");
        }
        // Each getPresenter call builds a new CompleteProductPresenter2; the provider keeps no
        // instance of its own.
        return new PresenterProvider2<CompleteProductPresenter2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public CompleteProductPresenter2 getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32c1155bfdb949310f8ee850c0f1c979", 4611686018427387904L)) {
                    return (CompleteProductPresenter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32c1155bfdb949310f8ee850c0f1c979");
                }
                return new CompleteProductPresenter2();
            }

            private CompleteProductPresenter2 newPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32c1155bfdb949310f8ee850c0f1c979", 4611686018427387904L)) {
                    return (CompleteProductPresenter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32c1155bfdb949310f8ee850c0f1c979");
                }
                return new CompleteProductPresenter2();
            }
        };
    }

    @Override
    public Intent getPageIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b74a4f3d8c003e5660035d6dcd2c4351", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b74a4f3d8c003e5660035d6dcd2c4351");
        }
        // Hands the launching Intent to the presenter side, which reads its start data through
        // this view method.
        return getIntent();
    }

    @Override
    public void showErrorView(boolean bl) {
        // The boolean is packed as a Byte, 1 for true and 0 for false, so it fits the Object[]
        // argument list of the dispatch.
        if (PatchProxy.isSupport(new Object[]{new Byte(bl ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "665e14fc0a2fa6f9df1c307eb07fc8e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(bl ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "665e14fc0a2fa6f9df1c307eb07fc8e1");
            return;
        }
        // GONE, not INVISIBLE, so a hidden error view takes no layout space.
        mErrorView.setVisibility(bl ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNewProgress(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b5160cff6124097929a9fcb7a52a6cf3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b5160cff6124097929a9fcb7a52a6cf3");
            return;
        }
        mRlLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finishActivity(String resultData) {
        if (PatchProxy.isSupport(new Object[]{resultData}, this, changeQuickRedirect, false, "16acfdc3864a467a8a840c07f73471a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resultData}, this, changeQuickRedirect, false, "16acfdc3864a467a8a840c07f73471a8");
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty: "abc" gives RESULT_OK with extra
        // resultData="abc", while null or "" gives RESULT_CANCELED with no Intent.
        if (!TextUtils.isEmpty(resultData)) {
            Intent data = new Intent();
            data.putExtra("resultData", resultData);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        // Finishes in either case; the result set above is what the caller receives.
        finish();
    }

    @Override
    public void onInitRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "f8e5ab38de70449fb6885668e32f3d99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "f8e5ab38de70449fb6885668e32f3d99");
            return;
        }
        // A new vertical LinearLayoutManager is set on every call, replacing any earlier one
        // together with the adapter.
        mRecyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewGoods.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "8a5014336d752fd2ee9f7f006eddbaea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "8a5014336d752fd2ee9f7f006eddbaea");
            return;
        }
        // The before/after PrivacyAspect calls wrap both the base handling and the presenter's
        // handling of the result.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter may not exist yet, so the result is only forwarded when it does.
        if (getPresenter() != null) {
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    @OnClick({R.id.rl_close, R.id.iv_close})
    public void clickClose() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e8fa6f5a1153ccbf329589cd90fe985", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e8fa6f5a1153ccbf329589cd90fe985");
            return;
        }

        // The report is sent only when a presenter exists; the screen closes with a cancel result
        // either way.
        if (getPresenter() != null) {
            OceanReporter.reportStSpuShow(getPresenter().getSource(), getPresenter().spId);
        }
        finishActivity(null);
    }

    /**
     * Bound by CompleteDialogActivity_ViewBinding to retail_system_error_reload_btn.
     */
    @OnClick(R.id.retail_system_error_reload_btn)
    public void reloadConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adfcc924078432a72e4466b21209fc47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adfcc924078432a72e4466b21209fc47");
            return;
        }
        // With no presenter the tap does nothing.
        if (getPresenter() != null) {
            CompleteProductPresenter2 presenter = getPresenter();
            // The presenter's reload entry is patchable on its own
            if (PatchProxy.isSupport(new Object[0], presenter, CompleteProductPresenter2.changeQuickRedirect, false, "be17f8c6ee598834dc8db37b0b8d7350", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], presenter, CompleteProductPresenter2.changeQuickRedirect, false, "be17f8c6ee598834dc8db37b0b8d7350");
            } else {
                // Reached only when the presenter-level guard reports no dispatch.
                presenter.loadCompleteConfig();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "736fd8cb0922b7743c55903b3a501410", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "736fd8cb0922b7743c55903b3a501410");
        }

        // For the home item the presenter is released and true is returned, which consumes the
        // event, so the base handler never sees it; other items fall through to super.
        if (item.getItemId() == android.R.id.home) {
            if (getPresenter() != null) {
                getPresenter().release();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46098f06ee3edfd890b1389b3c77cf34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46098f06ee3edfd890b1389b3c77cf34");
            return;
        }
        // This method only releases the presenter and does not call super.onBackPressed, so it
        // does not finish the screen itself.
        if (getPresenter() != null) {
            getPresenter().release();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Returns the bound field, so it is null before binding and after unbind.
        return mRecyclerViewGoods;
    }

    @Override
    public CompleteDialogActivity getPageActivity() {
        // Typed as this class, so callers get the concrete activity rather than a plain Activity.
        return CompleteDialogActivity.this;
    }

    @Override
    public boolean isNewTheme() {
        // Constant true for this screen.
        return true;
    }
}
