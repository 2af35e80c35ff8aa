/*
 * Loads a theme's posters from the server using the intent extras, then builds one ViewPager page
 * and one indicator radio button per poster and publishes the result to the activity-scoped
 * PosterRelateViewModel. mRelateInfo is set by the load callback and read later by the confirm and
 * bind requests. When the product picker returns, the chosen products replace that poster's list,
 * the ViewModel is refreshed, and the hint and confirm button are recomputed. Confirming first
 * asks the server whether a dialog is needed, then bindTheme sends the poster-to-products JSON
 * built by getProductIds.
 */
package com.sankuai.wme.decoration.theme;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.decoration.theme.ViewModel.PosterRelateViewModel;
import com.sankuai.wme.decoration.theme.adapter.PosterRelateAdapter;
import com.sankuai.wme.decoration.theme.api.ThemeApi;
import com.sankuai.wme.decoration.theme.model.ConfirmBindInfo;
import com.sankuai.wme.decoration.theme.model.PosterRelateInfo;
import com.sankuai.wme.decoration.theme.model.ThemePosterInfo;
import com.sankuai.wme.Router;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关联商品页面
 */
public class PosterRelateActivity extends BaseTitleBackActivity {

    /**
     * Hint text whose color and wording setReminder chooses, depending on whether any poster still
     * lacks products.
     */
    @BindView(R2.id.tv_relate_hint)
    public TextView mRelateHint;
    /**
     * Confirm button, enabled only when every poster has products; clicks run confirmBindTheme.
     */
    @BindView(R2.id.tv_confirm_relate)
    public TextView mRelateSet;
    @BindView(R2.id.rg_relate_tab)
    public RadioGroup mRelateTabGroup;
    @BindView(R2.id.vp_product)
    public ViewPager mRelateVp;
    // 商品选择适配器
    private PosterRelateAdapter mPosterRelateAdapter;
    // 关联商品数据
    private PosterRelateInfo mRelateInfo;
    //是否选择商品
    private boolean mIsChanged;
    /**
     * Parsed from the "isPay" extra and sent with the product-list request. It defaults to 0 when
     * the extra is missing or not a number; the value 2 makes back navigation ask for
     * confirmation.
     */
    private int mFrom;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist when init uses
        // them.
        setContentView(PaladinResolver.resolve(R.layout.activity_poster_relate));
        ButterKnife.bind(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // A negative page margin pulls neighbouring pages 22dp closer, so adjacent pages overlap.
        mRelateVp.setPageMargin(DensityUtils2.dp2px(-22.0F));
        // The progress indicator is hidden in both the success and the error callback.
        showProgress(R.string.loading);
        ResponseCallback<BaseResponse<PosterRelateInfo>> mResponseCallback = new ResponseCallback<BaseResponse<PosterRelateInfo>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<PosterRelateInfo> baseResponse) {
                hideProgress();
                // With no data the progress is hidden but no adapter or indicators are created, so
                // the pager stays empty.
                if (baseResponse.data == null) {
                    return;
                }
                mRelateInfo = baseResponse.data;
                if (mRelateInfo == null || CollectionUtils2.isEmpty(mRelateInfo.themePosterList)) {
                    return;
                }

                int num = mRelateInfo.themePosterList.size();
                // Setting the offscreen limit to the poster count keeps every page in memory
                // instead of recreating pages as they scroll away.
                mRelateVp.setOffscreenPageLimit(num);
                mPosterRelateAdapter = new PosterRelateAdapter(getSupportFragmentManager(), num);
                mRelateVp.setAdapter(mPosterRelateAdapter);
                // Indicator ids equal page indexes, which lets the page listener call
                // check(position) directly.
                initRadioButton(num);
                setReminder(mRelateInfo.themePosterList);
                // Stores the loaded info in the activity-scoped ViewModel, the same store that
                // onActivityResult later reads and updates.
                ViewModelProviders.of(PosterRelateActivity.this).get(PosterRelateViewModel.class).getRelateInfoData().setValue(mRelateInfo);
                OceanTracker.create(this,"c_waimai_e_9q417qxj ","b_waimai_e_4athqkvk_mv").build().reportView();
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<PosterRelateInfo>> responseError) {
                super.onError(responseError);
                hideProgress();
            }
        };

        // The request is only sent when an intent exists. A missing or unparsable theme id becomes
        // 0, and the version is passed through as is.
        final Intent intent = getIntent();
        if (intent != null) {
            String themeId = intent.getStringExtra("themeID");
            String version = intent.getStringExtra("themeVersion");
            String from = intent.getStringExtra("isPay");
            long themeID = NumberUtils.parseLong(themeId, 0L);
            mFrom = NumberUtils.parseInt(from, 0);
            WMNetwork.sendRequest(WMNetwork.createService(ThemeApi.class).getThemeProductList(themeID, version, mFrom), mResponseCallback, getNetWorkTag());
        }

        mRelateVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The group has no buttons until the list loads, so positions without a matching
                // button are skipped.
                if (position < mRelateTabGroup.getChildCount()) {
                    mRelateTabGroup.check(position);
                }
                OceanTracker.create(this,"c_waimai_e_9q417qxj ","b_waimai_e_4athqkvk_mv").build().reportView();
            }
        });

    }

    /**
     * 用户提示
     */
    private void setReminder(List<ThemePosterInfo> datas) {
        // Collects the zero-based indexes of posters with no products. For example, if posters 0
        // and 2 are empty, the hint shows "1,3" (one-based) and confirm is disabled.
        List<Integer> posNoProduct = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (CollectionUtils2.isEmpty(datas.get(i).productList)) {
                posNoProduct.add(i);
            }
        }
        if (CollectionUtils2.isEmpty(posNoProduct)) {
            mRelateHint.setTextColor(getResources().getColor(R.color.gray_91949E));
            mRelateHint.setText(getResources().getString(R.string.string_poster_hint_one));
            mRelateSet.setEnabled(true);
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < posNoProduct.size(); i++) {
                builder.append(posNoProduct.get(i) + 1);
                if (i != posNoProduct.size() - 1) {
                    builder.append(",");
                }
            }
            mRelateSet.setEnabled(false);
            mRelateHint.setTextColor(getResources().getColor(R.color.gray_36394D));
            mRelateHint.setText(getResources().getString(R.string.string_poster_hint_two, builder.toString()));
        }
    }

    /**
     * 初始化RadioButton
     */
    private void initRadioButton(int num) {
        // Each button's id is its index i. The selector background does the drawing: the default
        // radio circle is removed, and each button is 4dp tall with a 2dp right margin.
        for (int i = 0; i < num; i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(i);
            radioButton.setBackground(getResources().getDrawable(PaladinResolver.resolve(R.drawable.decoration_indicator_selector)));
            radioButton.setButtonDrawable(null);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    DensityUtils2.dp2px(4.0F));
            layoutParams.setMargins(0, 0, DensityUtils2.dp2px(2.0F), 0);
            mRelateTabGroup.addView(radioButton, layoutParams);
        }
        // Selects the first indicator to match the pager's initial page.
        mRelateTabGroup.check(0);
    }

    /**
     * 绑定主题
     */
    @OnClick(R2.id.tv_confirm_relate)
    public void confirmBindTheme() {
        // getProductIds returns null when nothing is loaded, when a poster is null, when a poster
        // has no products (it shows a toast in that case), or when the JSON fails; in all of these
        // no request is sent. The ids are built again for the request below.
        if (getProductIds() == null) {
            return;
        }
        ResponseCallback<BaseResponse<ConfirmBindInfo>> responseCallback = new ResponseCallback<BaseResponse<ConfirmBindInfo>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<ConfirmBindInfo> baseResponse) {
                ConfirmBindInfo info = baseResponse.data;
                if (info == null) {
                    return;
                }
                // A confirmStatus of 0 binds immediately. Any other value shows the server's title
                // and message, and binding only happens if the user confirms.
                if (info.confirmStatus == 0) {
                    bindTheme();
                } else {
                    showConfirmDialog(info.title, info.message);
                }
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<ConfirmBindInfo>> responseError) {
                super.onError(responseError);
                hideProgress();
            }
        };
        WMNetwork.sendRequest(WMNetwork.createService(ThemeApi.class).confirmBindTheme(mRelateInfo.themeId, mRelateInfo.themeVersion, getProductIds()), responseCallback, getNetWorkTag());
    }

    /**
     * 绑定主题
     */
    public void bindTheme() {
        // A raw callback type parsed as StringResponse, where a code of 0 means the bind
        // succeeded.
        ResponseCallback responseCallback = new ResponseCallback<StringResponse>() {

            @Override
            public final void onSuccess(@NonNull StringResponse stringResponse) {
                handleBindResult(stringResponse);
            }

            private void handleBindResult(@NonNull StringResponse response) {
                if (response.code == 0) {
                    ToastUtils2.showToast(R.string.string_bind_success);
                    // On success it opens the bought-themes page through the router; this activity
                    // is not finished here.
                    Router.getInstance().build("itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=waimaibiz&mrn_entry=shop-boughtThemes&mrn_component=shop-boughtThemes").navigate(PosterRelateActivity.this);
                    OceanTracker.create(this,"c_waimai_e_9q417qxj ","b_waimai_e_r0n50ibx_mc").build().reportClick();
                } else {
                    ToastUtils2.showToast(R.string.string_error);
                }
            }

            @Override
            public final void onError(@NonNull ResponseError<StringResponse> responseError) {
                super.onError(responseError);
                hideProgress();
            }
        };
        WMNetwork.sendRequest(WMNetwork.createService(ThemeApi.class).bindTheme(mRelateInfo.themeId, mRelateInfo.themeVersion, getProductIds()), responseCallback, getNetWorkTag());
    }

    /**
     * 弹窗确认是否绑定
     */
    public void showConfirmDialog(String title, String msg) {
        // The confirm button runs bindTheme. Cancel has a null listener, so it only dismisses the
        // dialog.
        DialogHelper.showDialog(this,
                title,
                msg,
                getResources().getString(R.string.string_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        bindTheme();
                    }
                },
                getResources().getString(R.string.string_cancel),
                null);
    }

    /**
     * 获取关联的商品
     */
    private String getProductIds() {
        // Builds a JSON object keyed by "posterId-posterUrl", where each value is that poster's
        // product ids joined by commas. For example, poster 7 with url u and products 11 and 12
        // gives {"7-u":"11,12"}.
        if (mRelateInfo == null || CollectionUtils2.isEmpty(mRelateInfo.themePosterList)) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < mRelateInfo.themePosterList.size(); i++) {
            ThemePosterInfo info = mRelateInfo.themePosterList.get(i);
            if (info == null) {
                return null;
            }
            // A single poster with no products aborts the whole payload, so partial bindings are
            // never sent.
            if (CollectionUtils2.isEmpty(info.productList)) {
                ToastUtils2.showToast(R.string.string_no_product);
                return null;
            }
            List<WmProductSpuVo> productSpuVos = info.productList;
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < productSpuVos.size(); j++) {
                builder.append(productSpuVos.get(j).id);
                if (j != productSpuVos.size() - 1) {
                    builder.append(",");
                }
            }
            try {
                jsonObject.put(info.posterId + "-" + info.posterUrl, builder.toString());
            } catch (JSONException e) {
                LogUtils.logError(e);
                return null;
            }

        }
        // JSONObject.toString escapes "/" as "\/"; replacing it restores plain slashes in the URLs
        // inside the keys.
        return jsonObject.toString().replace("\\/", "/");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // For request 1001 the picker returns the selected products under "products" and the
        // poster index under "key_position"; the index defaults to -1 when absent.
        if (requestCode == 1001) {
            ArrayList<WmProductSpuVo> vos = data.getParcelableArrayListExtra("products");
            int pos = data.getIntExtra("key_position", -1);
            PosterRelateInfo info = ViewModelProviders.of(this).get(PosterRelateViewModel.class).getRelateInfo();
            if (info == null || CollectionUtils2.isEmpty(vos)) {
                return;
            }
            if (!CollectionUtils2.isEmpty(info.themePosterList)) {
                // The picked list replaces that poster's products rather than adding to them.
                if (pos < info.themePosterList.size()) {
                    // Marks the page as edited so that back navigation asks before leaving.
                    mIsChanged = true;
                    info.themePosterList.get(pos).productList = vos;
                    // Setting the value again notifies observers of the change. setReminder
                    // re-enables confirm once every poster has products.
                    ViewModelProviders.of(this).get(PosterRelateViewModel.class).getRelateInfoData().setValue(info);
                    setReminder(info.themePosterList);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the toolbar home button through onBackPressed, so both back paths share the same
        // confirmation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Both branches open the theme mall and finish this activity. The prompt appears only
        // after an edit or when mFrom is 2, and cancelling the prompt keeps the user on this page.
        if (mIsChanged || mFrom == 2) {
            DialogHelper.showDialog(this,
                    null,
                    getString(R.string.string_relate_exit),
                    getString(R.string.confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Router.getInstance().build("/shop/shopDecoration/thememall").navigate(PosterRelateActivity.this);
                            finish();
                        }
                    },
                    getString(R.string.cancel),
                    null);
        } else {
            Router.getInstance().build("/shop/shopDecoration/thememall").navigate(this);
            finish();
        }

    }
}
