/*
 * Lets a shop owner choose how the storefront lists goods, as a list layout or a big-image layout,
 * and turn three recommendation categories on or off, sending each choice to a shop decoration
 * service. onCreate binds the views, shows a progress indicator and fetches the current settings.
 * The response fills the switches, stores the layout type in mShopShowType, and redraws the two
 * checkboxes through refreshShowType. Each user change sends its own request and hides the
 * progress indicator when that request ends. On failure the widgets are restored: the checkboxes
 * from mShopShowType, and a switch by inverting the state it asked for.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.ShopDecorationService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.ShopDecorationShopShowResponse;
import com.sankuai.wme.decoration.widget.IconDescCheckbox;
import com.sankuai.wme.decoration.widget.IconDescSwitch;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.FinishDelayedActivity;
import com.sankuai.wme.ocean.OceanTracker;

import pnf.this_.object.does.not.Exist;

import rx.functions.Action0;

/**
 * Holds the layout-type checkboxes, the recommendation switches and a sample dialog opened from
 * the options menu. mShopShowType is the only local record of the layout the server last reported
 * or accepted; recommendation states are not stored locally.
 */
public class ShopShowActivity extends FinishDelayedActivity {
    // Robust hotfix hook: when a patch is installed, PatchProxy dispatches to it instead of the method body.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Container for the recommendation switches, bound to R.id.refresh_view. initGoodsRecommend
     * hides it, and attaches no switch listeners, when notShowRecommend() is true.
     */
    @BindView(R.id.refresh_view)
    public View mShopShowRecommendContainer;
    /**
     * Recommendation switch sent to the server as type 2. Loaded data shows or hides it through
     * showGoodSelect and sets its state from goodSelect.
     */
    @BindView(R.id.clip_container)
    public IconDescSwitch mShopOptimizationSwitch;
    /**
     * Recommendation switch sent to the server as type 1 and initialised from hotSell in the
     * loaded data.
     */
    @BindView(R.id.gv_video_list)
    public IconDescSwitch mShopHotSwitch;
    /**
     * Recommendation switch sent to the server as type 3 and initialised from needBuy in the
     * loaded data.
     */
    @BindView(R.id.clip_back)
    public IconDescSwitch mHotMustBuySwitch;
    /**
     * refreshShowType checks this box exactly when mShopShowType is 2, and any change to it
     * requests layout type 2.
     */
    @BindView(R.id.clip_video_length)
    public IconDescCheckbox mShopShowBigImageCheckbox;
    /**
     * refreshShowType checks this box exactly when mShopShowType is 1, and any change to it
     * requests layout type 1.
     */
    @BindView(R.id.clip_retry_shoot)
    public IconDescCheckbox mShopShowListCheckbox;
    /**
     * Layout type read from the server or accepted by it: 0 until loaded, 1 for list and 2 for big
     * image. Any other value leaves both checkboxes unchecked.
     */
    private int mShopShowType;

    public ShopShowActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b2efcf9ef82db1e6211441ba2cd7bc8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b2efcf9ef82db1e6211441ba2cd7bc8", new Class[0], Void.TYPE);
        } else {
            // Starting at 0 means refreshShowType would uncheck both checkboxes until the server
            // value arrives.
            mShopShowType = 0;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.touch(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5be263e3098d0393f9cf2ee6f6c25c9d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5be263e3098d0393f9cf2ee6f6c25c9d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind. Otherwise the @BindView lookups find
        // nothing and the fields used just below stay null.
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_shop_show);
        ButterKnife.bind(this);
        // The doOnTerminate action in loadInitData hides this indicator however the request ends,
        // on success or on error.
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading_base);
        loadInitData();
        // Uses the current shop to decide whether the recommendation block is shown. The switch
        // listeners are attached only when it is.
        initGoodsRecommend();
        mShopShowListCheckbox.setOnCheckedChangeListener(new IconDescCheckbox.CheckboxCheckedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(boolean isChecked) {
                Exist.touch(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bba8f29dc946fef8816362946a52d05b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bba8f29dc946fef8816362946a52d05b", new Class[]{Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Only a check is reported to the tracker, but setShopShowType(1) runs on an
                // uncheck too. So unchecking the list box still asks the server for type 1, and a
                // successful reply makes refreshShowType check it again.
                if (isChecked) {
                    OceanTracker.event(this, "c_waimai_e_vyqjx0x2", "b_waimai_e_gov6yyzm_mc").build().report();
                }
                setShopShowType(1);
            }
        });
        mShopShowBigImageCheckbox.setOnCheckedChangeListener(new IconDescCheckbox.CheckboxCheckedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(boolean isChecked) {
                Exist.touch(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ed4c740bfc614ffc2abbe78be4dfb404", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ed4c740bfc614ffc2abbe78be4dfb404", new Class[]{Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Same pattern as the list box, but for type 2. Unchecking the big-image box still
                // requests type 2 rather than clearing the layout.
                if (isChecked) {
                    OceanTracker.event(this, "c_waimai_e_vyqjx0x2", "b_waimai_e_ofq0ah0t_mc").build().report();
                }
                setShopShowType(2);
            }
        });
    }

    @Override
    public void onResume() {
        Exist.touch(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3224644b828e4a120d2830b22c4ff13e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3224644b828e4a120d2830b22c4ff13e", new Class[0], Void.TYPE);
            return;
        }
        // The page view is reported before the superclass resume runs, on every return to the
        // screen, not only on first creation.
        OceanTracker.pageView(this, "c_waimai_e_vyqjx0x2");
        super.onResume();
    }

    /**
     * Example, clicking big image while mShopShowType is 1 calls setShopShowType(2). On success
     * the field becomes 2, a confirmation dialog shows, and refreshShowType checks big image and
     * unchecks list. On error the field stays 1, so refreshShowType puts the check back on list
     * and undoes the click.
     */
    private void setShopShowType(final int showType) {
        Exist.touch(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(showType)}, this, changeQuickRedirect, false, "93058c8b6b63160e1136970d5bba7ec5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(showType)}, this, changeQuickRedirect, false, "93058c8b6b63160e1136970d5bba7ec5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // RxJava runs the doOnTerminate action below on both completion and error. This keeps
            // the indicator from staying up after a failed request.
            showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.setting);
            WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).setShopShow(showType).doOnTerminate(new Action0() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call() {
                    Exist.touch(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e0d39479167c5d0b39cd3a1ecdc0824", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e0d39479167c5d0b39cd3a1ecdc0824", new Class[0], Void.TYPE);
                    } else {
                        ShopShowActivity.this.hideProgress();
                    }
                }
            }), new ResponseCallback<StringResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(@NonNull StringResponse baseResponse) {
                    Exist.touch(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "188e79ce0e402e0edf953f4ede2ed80e", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "188e79ce0e402e0edf953f4ede2ed80e", new Class[]{StringResponse.class}, Void.TYPE);
                        return;
                    }
                    // The field changes only after the server accepts the value, so it never holds
                    // a type the server rejected.
                    ShopShowActivity.this.mShopShowType = showType;
                    DialogHelper.showDialog(ShopShowActivity.this, com.sankuai.meituan.meituanwaimaibusiness.R.string.set_success, com.sankuai.meituan.meituanwaimaibusiness.R.string.shop_show_set_success_desc, null);
                    ShopShowActivity.this.refreshShowType();
                }

                @Override
                public void onErrorResponse(@NonNull ResponseError baseResponse) {
                    Exist.touch(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "ed0207f4a80ed11c6191cca572fc0a7d", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "ed0207f4a80ed11c6191cca572fc0a7d", new Class[]{ResponseError.class}, Void.TYPE);
                        return;
                    }
                    super.onErrorResponse(baseResponse);
                    // Redraws from the unchanged mShopShowType, which puts the checkboxes back on
                    // the last confirmed layout.
                    ShopShowActivity.this.refreshShowType();
                }
            }, getNetWorkTag());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Exist.touch(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "4ed84a1236e491726aef4af15607539d", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "4ed84a1236e491726aef4af15607539d", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // The menu is inflated only for shops that show the recommendation block. Returning false
        // tells Android not to display a menu at all.
        boolean z = !notShowRecommend();
        if (z) {
            getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.shop_show_menu_desc, menu);
            MenuItem item = menu.findItem(com.sankuai.meituan.meituanwaimaibusiness.R.id.sample);
            // A custom action view replaces the plain item, so taps reach the click listener set
            // below on that view, not onOptionsItemSelected.
            item.setActionView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.layout_shop_show_menu);
            item.getActionView().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    Exist.touch(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3be38eab9f5dd9366d79d515230b20fc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3be38eab9f5dd9366d79d515230b20fc", new Class[]{View.class}, Void.TYPE);
                    } else {
                        ShopShowActivity.this.showSampleDialog();
                    }
                }
            });
        }
        return z;
    }

    private void showSampleDialog() {
        Exist.touch(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20c1c695a45df21b930562d494f42ce4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20c1c695a45df21b930562d494f42ce4", new Class[0], Void.TYPE);
            return;
        }
        // The content is inflated with no parent and placed in a builder that uses the sample
        // dialog style. Being cancelable, it closes on back or outside touch as well as through
        // the close icon.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, com.sankuai.meituan.meituanwaimaibusiness.R.style.ShopShowSampleDialog);
        View root = LayoutInflater.from(this).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.shop_show_sample_dialog, null, false);
        builder.setView(root);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The size is changed only after show(). If getWindow() returns null, the dialog keeps its
        // default size.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp == null) {
                lp = new WindowManager.LayoutParams();
            }
            // -1 is the value of MATCH_PARENT, so the dialog window fills the screen in both
            // directions.
            lp.width = -1;
            lp.height = -1;
            window.setAttributes(lp);
        }
        ((ImageView) root.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.close)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Exist.touch(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4362843cfdf13f50d93c715f2fc0afc7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4362843cfdf13f50d93c715f2fc0afc7", new Class[]{View.class}, Void.TYPE);
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    private void initGoodsRecommend() {
        Exist.touch(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0986d3ce45e98a48c2f987e0823ec25e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0986d3ce45e98a48c2f987e0823ec25e", new Class[0], Void.TYPE);
        } else if (notShowRecommend()) {
            // With the container gone, no switch listener is attached, so the three switches never
            // send requests for such shops.
            this.mShopShowRecommendContainer.setVisibility(View.GONE);
        } else {
            this.mShopShowRecommendContainer.setVisibility(View.VISIBLE);
            this.mShopOptimizationSwitch.setOnCheckedChangeListener(new IconDescSwitch.SwitchCheckedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCheckedChanged(boolean isChecked) {
                    Exist.touch(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "13776410c32f7d77a821516ae271a14f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "13776410c32f7d77a821516ae271a14f", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else {
                        // Unlike the other two switches, this one reports no tracker event before
                        // sending its state as type 2.
                        ShopShowActivity.this.setRecommendClassifyState(ShopShowActivity.this.mShopOptimizationSwitch, 2, isChecked);
                    }
                }
            });
            this.mShopHotSwitch.setOnCheckedChangeListener(new IconDescSwitch.SwitchCheckedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCheckedChanged(boolean isChecked) {
                    Exist.touch(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2f8a876685af301065fc2c6dbc431b4d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2f8a876685af301065fc2c6dbc431b4d", new Class[]{Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    // The tracker gets a different event for on and off. The request below is sent
                    // in both cases.
                    if (isChecked) {
                        OceanTracker.event(this, "c_waimai_e_vyqjx0x2", "b_waimai_e_1cdqllzq_mc").build().report();
                    } else {
                        OceanTracker.event(this, "c_waimai_e_vyqjx0x2", "b_waimai_e_70ao0qqk_mc").build().report();
                    }
                    ShopShowActivity.this.setRecommendClassifyState(ShopShowActivity.this.mShopHotSwitch, 1, isChecked);
                }
            });
            this.mHotMustBuySwitch.setOnCheckedChangeListener(new IconDescSwitch.SwitchCheckedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCheckedChanged(boolean isChecked) {
                    Exist.touch(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "436c77ca4030730e73200f42af750d5d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "436c77ca4030730e73200f42af750d5d", new Class[]{Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    if (isChecked) {
                        OceanTracker.event(this, "c_waimai_e_vyqjx0x2", "b_waimai_e_8lgq2yit_mc").build().report();
                    } else {
                        OceanTracker.event(this, "c_waimai_e_vyqjx0x2", "b_waimai_e_jh76alsl_mc").build().report();
                    }
                    // Sends the must-buy state as type 3. If it fails, setRecommendClassifyState
                    // flips this same switch back.
                    ShopShowActivity.this.setRecommendClassifyState(ShopShowActivity.this.mHotMustBuySwitch, 3, isChecked);
                }
            });
        }
    }

    private boolean notShowRecommend() {
        Exist.touch(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "251a178a500b140be1fd4cd5a5c46340", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "251a178a500b140be1fd4cd5a5c46340", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Having no current shop is treated the same as a flower-plants shop: recommendations are
        // hidden and no options menu is shown.
        PoiInfo poi = AccountManager2.getInstance().getCurrentPoi();
        return poi == null || poi.isFlowerPlantsShop();
    }

    private void loadInitData() {
        Exist.touch(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7682a2c04bc215bccb8ab7f68616446", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7682a2c04bc215bccb8ab7f68616446", new Class[0], Void.TYPE);
        } else {
            // This one read fills the whole screen. A network error, a failed result or missing
            // data each end in onLoadDataError instead of a partly filled form.
            WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).getShopDecorationShopShow().doOnTerminate(new Action0() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call() {
                    Exist.touch(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a41055ff842a5290268fe104fe2ea2d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a41055ff842a5290268fe104fe2ea2d", new Class[0], Void.TYPE);
                    } else {
                        ShopShowActivity.this.hideProgress();
                    }
                }
            }), new ResponseCallback<ShopDecorationShopShowResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onErrorResponse(@NonNull ResponseError baseResponse) {
                    Exist.touch(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "8ecb911c7fa0639d79960e37d2ad7628", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "8ecb911c7fa0639d79960e37d2ad7628", new Class[]{ResponseError.class}, Void.TYPE);
                        return;
                    }
                    super.onErrorResponse(baseResponse);
                    ShopShowActivity.this.onLoadDataError();
                }

                @Override
                public void onSuccess(@NonNull ShopDecorationShopShowResponse baseResponse) {
                    Exist.touch(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "993ead8f7ca9e3d28cc78a95a6dc6d01", 4611686018427387904L, new Class[]{ShopDecorationShopShowResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "993ead8f7ca9e3d28cc78a95a6dc6d01", new Class[]{ShopDecorationShopShowResponse.class}, Void.TYPE);
                        return;
                    }
                    // A false success flag or null data is handled like a network error. The
                    // screen closes rather than showing default switch states.
                    if (!baseResponse.isSuccess() || baseResponse.data == null) {
                        ShopShowActivity.this.onLoadDataError();
                        return;
                    }
                    ShopDecorationShopShowResponse.ShopDecorationShopShowData data = baseResponse.data;
                    ShopShowActivity.this.mShopHotSwitch.setChecked(data.hotSell);
                    // When showGoodSelect is false, the optimization switch is hidden and its
                    // checked state is left as it was.
                    if (data.showGoodSelect) {
                        ShopShowActivity.this.mShopOptimizationSwitch.setVisibility(View.VISIBLE);
                        ShopShowActivity.this.mShopOptimizationSwitch.setChecked(data.goodSelect);
                    } else {
                        ShopShowActivity.this.mShopOptimizationSwitch.setVisibility(View.GONE);
                    }
                    ShopShowActivity.this.mHotMustBuySwitch.setChecked(data.needBuy);
                    // Stored before refreshShowType, because that method reads only the field and
                    // not the response.
                    ShopShowActivity.this.mShopShowType = data.showType;
                    ShopShowActivity.this.refreshShowType();
                }
            }, getNetWorkTag());
        }
    }

    private void refreshShowType() {
        Exist.touch(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "658eab5c0c99a6b0ac72b3b3ac28b97c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "658eab5c0c99a6b0ac72b3b3ac28b97c", new Class[0], Void.TYPE);
            return;
        }
        // Example, a type of 2 gives list false and big image true. A type of 0 or 3 gives false
        // for both, so no layout appears selected.
        boolean isShopShowListType = this.mShopShowType == 1;
        boolean isShopShowBigImageType = this.mShopShowType == 2;
        this.mShopShowListCheckbox.setChecked(isShopShowListType);
        this.mShopShowBigImageCheckbox.setChecked(isShopShowBigImageType);
    }

    private void onLoadDataError() {
        Exist.touch(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cc91a6293fd4cc8bb092e8a2103be9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cc91a6293fd4cc8bb092e8a2103be9b", new Class[0], Void.TYPE);
        } else {
            // Both failure paths of loadInitData end here, so a toast is shown and the activity
            // closes rather than staying open without loaded settings.
            showToastAndFinish(com.sankuai.meituan.meituanwaimaibusiness.R.string.load_data_error);
        }
    }

    /**
     * Sends one recommendation category with its requested state. The listeners pass 1 for hot, 2
     * for optimization and 3 for must-buy. The switch already shows the new state when this runs,
     * so only a failure changes it, while success just confirms it.
     */
    private void setRecommendClassifyState(final IconDescSwitch switchView, final int type, final boolean isChecked) {
        Exist.touch(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{switchView, Integer.valueOf(type), Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bb05e7fbe7c927289e86f18239b3ae93", 4611686018427387904L, new Class[]{IconDescSwitch.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{switchView, Integer.valueOf(type), Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bb05e7fbe7c927289e86f18239b3ae93", new Class[]{IconDescSwitch.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.setting);
            WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).setRecommendClassifyState(type, isChecked).doOnTerminate(new Action0() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call() {
                    Exist.touch(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c49afa2f413c8c279defe565c3e9b257", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c49afa2f413c8c279defe565c3e9b257", new Class[0], Void.TYPE);
                    } else {
                        ShopShowActivity.this.hideProgress();
                    }
                }
            }), new ResponseCallback<StringResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(@NonNull StringResponse baseResponse) {
                    Exist.touch(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "4cc557bb0d5aa71fcd1cc8f871e665ac", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "4cc557bb0d5aa71fcd1cc8f871e665ac", new Class[]{StringResponse.class}, Void.TYPE);
                    } else {
                        // Nothing local changes on success. The switch already shows the requested
                        // state and no field records it.
                        DialogHelper.showDialog(ShopShowActivity.this, com.sankuai.meituan.meituanwaimaibusiness.R.string.set_success, com.sankuai.meituan.meituanwaimaibusiness.R.string.shop_show_set_success_desc, null);
                    }
                }

                @Override
                public void onErrorResponse(@NonNull ResponseError baseResponse) {
                    Exist.touch(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "eb8814977a0ef4b5526f43e953a881ae", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "eb8814977a0ef4b5526f43e953a881ae", new Class[]{ResponseError.class}, Void.TYPE);
                        return;
                    }
                    super.onErrorResponse(baseResponse);
                    // Revert the switch to its previous state when the request fails.
                    switchView.setChecked(isChecked ? false : true);
                }
            }, getNetWorkTag());
        }
    }
}
