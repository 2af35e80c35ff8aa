package com.sankuai.wme.decoration;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.customview.NoUnderlineClickableSpan;
import com.sankuai.wme.banner.BannerView;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.decoration.base.ShopClickListener;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.wme.decoration.model.ShopDecorationService;
import com.sankuai.wme.decoration.model.ShopEntryData;
import com.sankuai.wme.decoration.model.ShopRecycleViewAdapter;
import com.sankuai.wme.decoration.poster.model.DecorateInitResponse;
import com.sankuai.wme.decoration.specialdecorate.api.DecorateApi;
import com.sankuai.wme.ocean.OceanTracker;

import java.util.ArrayList;

import rx.functions.Action0;

/**
 * Shop decoration entry page: a banner, the decoration entries the server enables (poster,
 * signboard, shop show, boss recommend, special decoration), the special-decoration switch and a
 * footer link to the decoration market. The data is reloaded each time the page starts.
 */
public class ShopDecorationActivity extends BaseTitleBackActivity implements ShopClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Entry types, carried as the item view's tag. */
    public static final int TYPE_POSTER = 1;
    public static final int TYPE_SIGNBOARD = 2;
    public static final int TYPE_SHOP_SHOW = 3;
    public static final int TYPE_BOSS_RECOMMEND = 4;
    public static final int TYPE_SPECIAL = 6;

    @BindView(R.id.shop_banner)
    public BannerView mBannerView;
    @BindView(R.id.shop_decoration_bottom_desc)
    public TextView mShopDecorationBottomDescView;
    @BindView(R.id.cb_special_switch)
    public CheckBox mCbSpecialSwitch;
    @BindView(R.id.ll_switch)
    public RelativeLayout mLlSwitch;
    @BindView(R.id.shop_decoration_list)
    public RecyclerView mRecycleView;

    private ShopRecycleViewAdapter mShopEntryAdapter;
    /** Set while the switch is changed from code, so the listener does not send it back. */
    private boolean mUpdatingSwitch;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.activity_shop_decoration));
        ButterKnife.bind(this);
        mShopEntryAdapter = new ShopRecycleViewAdapter(this, this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mShopEntryAdapter);
        initBottomDesc();
        mCbSpecialSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!mUpdatingSwitch) {
                    setSpecialSwitch(isChecked);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        loadDecorateInfo();
    }

    @Override
    public void onResume() {
        OceanTracker.trackPageView(this, "c_waimai_e_shop_decoration");
        super.onResume();
    }

    private void initBottomDesc() {
        final String link = getString(R.string.shop_entry_bottom_desc_link);
        String text = getString(R.string.shop_entry_bottom_desc, link);
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(link);
        if (start >= 0) {
            spannable.setSpan(new NoUnderlineClickableSpan() {
                @Override
                public void onClick(View widget) {
                    KnbWebLauncher.openUrl(ShopDecorationActivity.this, DecorationConfigManager.getInstance().getPurchaseUrl());
                }
            }, start, start + link.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mShopDecorationBottomDescView.setMovementMethod(LinkMovementMethod.getInstance());
        mShopDecorationBottomDescView.setText(spannable);
    }

    private void loadDecorateInfo() {
        showProgress(R.string.loading);
        WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).getDecorateInit().doOnTerminate(new Action0() {
            @Override
            public void call() {
                hideProgress();
            }
        }), new ResponseCallback<DecorateInitResponse>() {
            @Override
            public void onSuccess(@NonNull DecorateInitResponse response) {
                if (response.data != null) {
                    showDecorateInfo(response.data);
                }
            }
        }, getNetWorkTag());
    }

    private void showDecorateInfo(@NonNull DecorateInitResponse.DecorateInitInfo info) {
        if (info.banner != null && !info.banner.isEmpty()) {
            mBannerView.setVisibility(View.VISIBLE);
            mBannerView.setBannerData(info.buildBanners());
            mBannerView.startAutoScroll();
        } else {
            mBannerView.setVisibility(View.GONE);
        }
        ArrayList<ShopEntryData> entries = new ArrayList<>();
        if (info.posterShow) {
            entries.add(entry(TYPE_POSTER, R.drawable.retail_icon_shop_poster, R.string.shop_poster, R.string.shop_poster_desc, "HOT"));
        }
        if (info.signboardShow) {
            entries.add(entry(TYPE_SIGNBOARD, R.drawable.retail_icon_shop_signboard, R.string.shop_signboard, R.string.shop_signboard_desc, "NEW"));
        }
        entries.add(entry(TYPE_SHOP_SHOW, R.drawable.retail_icon_shop_show, R.string.shop_show_title, R.string.shop_show_desc, null));
        if (info.recommendShow) {
            entries.add(entry(TYPE_BOSS_RECOMMEND, R.drawable.icon_boss_recommend, R.string.boss_recommend_guid_title, R.string.boss_recommend_guid_sub_title, null));
        }
        boolean specialEnabled = info.kangarooShopownerSwitch == 1;
        if (specialEnabled) {
            entries.add(entry(TYPE_SPECIAL, R.drawable.icon_shop_special_decoration, R.string.shop_special_decoration, R.string.shop_special_decoration_desc, null));
        }
        mShopEntryAdapter.setEntries(entries);
        mLlSwitch.setVisibility(specialEnabled ? View.VISIBLE : View.GONE);
        mUpdatingSwitch = true;
        mCbSpecialSwitch.setChecked(info.kangarooShopownerStatus == 1);
        mUpdatingSwitch = false;
    }

    private ShopEntryData entry(int type, int iconRes, int titleRes, int descRes, @Nullable String flagText) {
        ShopEntryData data = new ShopEntryData();
        data.type = type;
        data.iconRes = Paladin.trace(iconRes);
        data.title = getString(titleRes);
        data.desc = getString(descRes);
        data.flagText = flagText;
        return data;
    }

    private void setSpecialSwitch(final boolean open) {
        showProgress(R.string.setting);
        WMNetwork.request(WMNetwork.getService(DecorateApi.class).setSpecialSwitch(open ? 1 : 0), new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                hideProgress();
            }

            @Override
            public void onError(@NonNull ResponseError<StringResponse> error) {
                super.onError(error);
                hideProgress();
                mUpdatingSwitch = true;
                mCbSpecialSwitch.setChecked(!open);
                mUpdatingSwitch = false;
            }
        }, getNetWorkTag());
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }
        switch ((Integer) tag) {
            case TYPE_POSTER:
                Router.getInstance().build("/shopDecoration/poster/list").navigate(this);
                break;
            case TYPE_SIGNBOARD:
                Router.getInstance().build("/shopDecoration/signboardList").navigate(this);
                break;
            case TYPE_SHOP_SHOW:
                Router.getInstance().build("/shopDecoration/shopShow").navigate(this);
                break;
            case TYPE_BOSS_RECOMMEND:
                Router.getInstance().build("/shopDecoration/bossRecommend").navigate(this);
                break;
            case TYPE_SPECIAL:
                Router.getInstance().build("/shopDecoration/specialDecorate/SpecialPosterListActivity").navigate(this);
                break;
            default:
                break;
        }
    }
}
