/*
 * Shows a screen with a banner of fee rules built from a BoxFeeConfig and a list of WmProductSpuVo
 * entries, or an empty view when there are none. onCreate inflates the layout, binds views with
 * ButterKnife and builds the loader, adapter, presenter and divider-decorated list. onResume then
 * asks BoxFeeLoader for the config and starts the presenter, so both run again each time the
 * screen comes back to the front. List data, messages and progress state reach the screen through
 * the BoxFeeContract.View2 methods at the bottom. Every method but getActivity first asks
 * PatchProxy, through changeQuickRedirect, whether the call should go to accessDispatch; when it
 * does, the rest of that method is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.BoxFeeInputHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.adapter.BoxFeeAdapter;
import com.sankuai.wme.utils.text.ResourceUtils;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration2;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.wmproduct.boxfee.BoxFeeLoader;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.boxfee.view.BoxFeeContract;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.Arrays;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class HighBoxFeeActivity extends BaseTitleBackActivity implements BoxFeeContract.View2 {

    /**
     * Redirect holder read by every PatchProxy.isSupport check in this class; the anonymous
     * listener in onResume keeps its own separate one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fee-rule banner: tinted once in initData, then hidden or filled in each time a config
     * arrives.
     */
    @BindView(R.id.ly_report)
    public LinearLayout mLlFeeRule;
    /**
     * Shown in place of the list whenever showHighFeeSpuList receives an empty list.
     */
    @BindView(R.id.ll_bell_refundorder)
    public LinearLayout mLlEmptyView;
    @BindView(R.id.txt_listen_order)
    public RecyclerView mRecyclerView;

    /**
     * These three are created in initData during onCreate; onResume dereferences the loader and
     * presenter without null checks, relying on onResume always following onCreate in the activity
     * lifecycle.
     */
    private BoxFeeLoader mBoxFeeLoader;
    private BoxFeeAdapter mAdapter;
    private BoxFeeContract.Presenter mFeePresenter;

    public HighBoxFeeActivity() {
        // There is no return after dispatching because no statements follow in this constructor.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1db8b4bd0c45f21a43b7249161b2c3cb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1db8b4bd0c45f21a43b7249161b2c3cb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a redirect applies, super.onCreate, setContentView, binding and initData are all
        // skipped here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "09964105b100fd49bc94869884dcf167", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "09964105b100fd49bc94869884dcf167", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_box_fee_list);
        // Binding has to come before initData, which dereferences mLlFeeRule and mRecyclerView;
        // swapping the two calls would hit null fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4563b7065baec2833f4f5335b4bea6e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4563b7065baec2833f4f5335b4bea6e4", new Class[0], Void.TYPE);
            return;
        }
        // Background colour is set only here; onConfigLoaded changes just visibility and texts.
        mLlFeeRule.setBackgroundColor(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.color_orange_view_bg));
        // Passing this gives the presenter the View2 methods below; getNetWorkTag comes from the
        // base activity.
        mFeePresenter = new RecognizeResultPresenter(this, getNetWorkTag());
        mBoxFeeLoader = new BoxFeeLoader(this);
        mAdapter = new BoxFeeAdapter(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(this, 1, 0, getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.food_line_divide)));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68a887f94a3c8f9caecc9d3f30fa9df9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68a887f94a3c8f9caecc9d3f30fa9df9", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // The config is requested on every resume, not once, so the banner reflects the latest
        // config each time the screen returns.
        mBoxFeeLoader.loadConfig(new BoxFeeLoader.BoxFeeConfigListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onConfigLoaded(BoxFeeConfig config) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "93eb5e5755a95da3256379136db58455", 4611686018427387904L, new Class[]{BoxFeeConfig.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "93eb5e5755a95da3256379136db58455", new Class[]{BoxFeeConfig.class}, Void.TYPE);
                } else if (config == null) {
                    // A null config hides the whole banner rather than showing rule texts with no
                    // values.
                    HighBoxFeeActivity.this.mLlFeeRule.setVisibility(View.GONE);
                } else {
                    // The banner is made visible before its texts are filled, so if filling fails
                    // below it stays visible with whatever texts it already had.
                    HighBoxFeeActivity.this.mLlFeeRule.setVisibility(View.VISIBLE);
                    LinearLayout feeRuleLayout = HighBoxFeeActivity.this.mLlFeeRule;
                    // Rule filling makes its own PatchProxy check, against BoxFeeInputHelper's
                    // static redirect with no target instance.
                    if (PatchProxy.isSupport(new Object[]{feeRuleLayout, config}, null, BoxFeeInputHelper.changeQuickRedirect, true, "3afa456f4cc1032a2b0662fc6951ae7e", 4611686018427387904L, new Class[]{LinearLayout.class, BoxFeeConfig.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{feeRuleLayout, config}, null, BoxFeeInputHelper.changeQuickRedirect, true, "3afa456f4cc1032a2b0662fc6951ae7e", new Class[]{LinearLayout.class, BoxFeeConfig.class}, Void.TYPE);
                    } else if (feeRuleLayout != null && config != null) {
                        // Fill in the rule texts with the limit numbers highlighted
                        try {
                            // Any failure in this block, such as a missing child view causing a
                            // NullPointerException at setText, is caught below; texts set before
                            // the failure stay in place.
                            TextView ruleView = (TextView) feeRuleLayout.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_rule);
                            TextView limitFeeView = (TextView) feeRuleLayout.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_limit_fee);
                            TextView limitCountView = (TextView) feeRuleLayout.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_limit_count);
                            // Each hint is formatted with boxed config values: normalBoxPrice into
                            // hint1, highBoxPriceLimit into hint2, and highBoxPriceCount then
                            // canSetHighBoxCount into hint3.
                            String ruleText = ResourceUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.box_module_item_hint1, Double.valueOf(config.normalBoxPrice));
                            String limitFeeText = ResourceUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.box_module_item_hint2, Double.valueOf(config.highBoxPriceLimit));
                            String limitCountText = ResourceUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.box_module_item_hint3, Integer.valueOf(config.highBoxPriceCount), Integer.valueOf(config.canSetHighBoxCount));
                            int highlightColor = ResourceUtils.getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.color_orange_tip);
                            // Keywords are the values' Java string forms, e.g. a normalBoxPrice of
                            // 2.0 gives "2.0" and a highBoxPriceCount of 5 gives "5", highlighted
                            // in color_orange_tip.
                            ruleView.setText(TextHighlightUtils.highlightKeywords(ruleText, Arrays.asList("" + config.normalBoxPrice), highlightColor));
                            limitFeeView.setText(TextHighlightUtils.highlightKeywords(limitFeeText, Arrays.asList("" + config.highBoxPriceLimit), highlightColor));
                            // Two keywords here, one for each number placed in the count hint.
                            limitCountView.setText(TextHighlightUtils.highlightKeywords(limitCountText, Arrays.asList("" + config.highBoxPriceCount, "" + config.canSetHighBoxCount), highlightColor));
                        } catch (Exception e) {
                            // Errors are only logged, so a bad layout or format leaves the screen
                            // running with partial texts.
                            LogUtils.logError(e);
                        }
                    }
                }
            }
        });
        // The presenter is started on every resume, right after the config request is made.
        mFeePresenter.start();
    }

    @Override
    public void showHighFeeSpuList(List<WmProductSpuVo> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "b6f3f96814a332c3eb1c7fe40ca82762", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "b6f3f96814a332c3eb1c7fe40ca82762", new Class[]{List.class}, Void.TYPE);
        } else {
            // The adapter receives the list before the visibility switch, whether it is empty or
            // not.
            mAdapter.setData(list);
            // Exactly one of the empty view and the list ends up visible.
            if (CollectionUtils.isEmpty(list)) {
                mLlEmptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mLlEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "d27866b9ff42608563b2a1f96b57cc65", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "d27866b9ff42608563b2a1f96b57cc65", new Class[]{String.class}, Void.TYPE);
        } else {
            // Messages go straight to a toast with no further handling.
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public BaseActivity getActivity() {
        // Returns the activity itself as the BaseActivity the contract asks for, with no
        // PatchProxy check.
        return this;
    }

    @Override
    public void showProgressBar(String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "3ecf3ecd8edabe7d90b06a5a09afc595", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "3ecf3ecd8edabe7d90b06a5a09afc595", new Class[]{String.class}, Void.TYPE);
        } else {
            // Delegates to the inherited showProgress with the given text.
            showProgress(msg);
        }
    }

    @Override
    public void hideProgressBar() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff332cec4378e8fe85a46f5b1449c3bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff332cec4378e8fe85a46f5b1449c3bc", new Class[0], Void.TYPE);
        } else {
            // Delegates to the inherited hideProgress.
            hideProgress();
        }
    }
}
