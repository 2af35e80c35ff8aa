/*
 * Runs the screen where a merchant picks how the shop's goods are shown (list, type 1, or big
 * image, type 2) and turns three recommendation categories on or off. On create it shows a
 * progress indicator and loads the current settings. Each later change is sent to
 * ShopDecorationService, and doOnTerminate hides the progress indicator however the request ends.
 * mShopShowType is the shared state: it is written only from the loaded data or after a confirmed
 * set, and refreshShowType redraws both checkboxes from it, which is also how a failed change is
 * rolled back. Every method first asks PatchProxy whether a replacement is registered and, if so,
 * hands the call to accessDispatch instead of running its own body.
 */
package com.sankuai.wme.decoration;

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

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.FinishDelayedActivity;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.decoration.model.ShopDecorationService;
import com.sankuai.wme.decoration.model.ShopDecorationShopShowResponse;
import com.sankuai.wme.decoration.widget.IconDescCheckbox;
import com.sankuai.wme.decoration.widget.IconDescSwitch;
import com.sankuai.wme.ocean.OceanTracker;

import rx.functions.Action0;

public class ShopShowActivity extends FinishDelayedActivity {
    /**
     * Static hook passed to every PatchProxy check in this class. Each anonymous class below
     * declares its own hook, so a replacement registered here does not cover the listeners and
     * callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Selected display type: 1 checks the list box, 2 checks the big-image box, and any other
     * value, including the initial 0, leaves both unchecked.
     */
    private int mShopShowType;
    /**
     * Checking or unchecking this box requests display type 1.
     */
    @BindView(R.id.shop_show_list_checkbox)
    public IconDescCheckbox mShopShowListCheckbox;
    /**
     * Checking or unchecking this box requests display type 2.
     */
    @BindView(R.id.shop_show_big_image_checkbox)
    public IconDescCheckbox mShopShowBigImageCheckbox;

    /**
     * Toggles recommendation category 3 through setRecommendClassifyState.
     */
    @BindView(R.id.hot_must_buy)
    public IconDescSwitch mHotMustBuySwitch;

    /**
     * Toggles recommendation category 2. It is made visible only when the loaded data sets
     * showGoodSelect.
     */
    @BindView(R.id.shop_optimization)
    public IconDescSwitch mShopOptimizationSwitch;

    /**
     * Toggles recommendation category 1, with separate tracking events for on and off.
     */
    @BindView(R.id.shop_hot)
    public IconDescSwitch mShopHotSwitch;

    /**
     * Holds the three recommendation switches. It is hidden as a whole when notShowRecommend is
     * true.
     */
    @BindView(R.id.shop_show_recommend_container)
    public View mShopShowRecommendContainer;

    static {
        // Registers this class with PaladinResolver when the class loads. The same resolver maps
        // the layout ids passed to setContentView and the inflations below.
        PaladinResolver.record("c0c623c9ead521d647468c4a58c7fc67");
    }

    public ShopShowActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "402e6300d6ea1760d6da878e11caa27d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "402e6300d6ea1760d6da878e11caa27d");
            return;
        }
        // Starts at 0 so that, until data arrives, refreshShowType would check neither display
        // option.
        mShopShowType = 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f66c8e70b95c88ad967e90e7bd4f4b5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f66c8e70b95c88ad967e90e7bd4f4b5d");
            return;
        }
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the bound views cannot be
        // found.
        setContentView(PaladinResolver.resolve(R.layout.activity_shop_show));
        // Binding must come before loadInitData and initGoodsRecommend, because both callbacks and
        // listeners use the bound fields.
        ButterKnife.bind(this);
        // This indicator stays up until loadInitData's request terminates and its doOnTerminate
        // calls hideProgress.
        showProgress(R.string.loading_base);
        loadInitData();
        initGoodsRecommend();
        // Fires for both check and uncheck. A tracking event is sent only when the box becomes
        // checked, but a request for type 1 is sent every time.
        mShopShowListCheckbox.setOnCheckedChangeListener(new IconDescCheckbox.CheckboxCheckedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(boolean z) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6244839b6063308324b1a2769da1f306", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6244839b6063308324b1a2769da1f306");
                    return;
                }
                if (z) {
                    OceanTracker.createEvent(this , "c_waimai_e_vyqjx0x2", "b_waimai_e_gov6yyzm_mc").click().send();
                }
                // Also reached when z is false, so unchecking still asks for type 1. The final box
                // states come from refreshShowType after the request answers.
                setShopShowType(1);
            }
        });

        // Mirrors the list listener, sending its own tracking event on check and always requesting
        // type 2.
        mShopShowBigImageCheckbox.setOnCheckedChangeListener(new IconDescCheckbox.CheckboxCheckedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(boolean z) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cbc1ee30f499b025bbc6cf5684f76834", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cbc1ee30f499b025bbc6cf5684f76834");
                    return;
                }
                if (z) {
                    OceanTracker.createEvent(this , "c_waimai_e_vyqjx0x2", "b_waimai_e_ofq0ah0t_mc").click().send();
                }
                setShopShowType(2);
            }
        });
    }

    @Override
    public void onResume() {
        // Records the page view before delegating to super.onResume.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "733f94916401765dc45124f3f9c5ea82", 4611686018427387904L)) {
            OceanTracker.trackPage(this, "c_waimai_e_vyqjx0x2");
            super.onResume();
        }  else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "733f94916401765dc45124f3f9c5ea82");
        }
    }

    /**
     * Sends showType to the server. Local state changes only on success, so a failure leaves the
     * previous type in place.
     */
    private void setShopShowType(final int showType) {
        if (PatchProxy.isSupport(new Object[]{showType}, this, changeQuickRedirect, false, "4af6b22638f9e6e596be7a5714b35055", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{showType}, this, changeQuickRedirect, false, "4af6b22638f9e6e596be7a5714b35055");
            return;
        }
        // This indicator is cleared by the doOnTerminate action below, not by the success or error
        // callbacks.
        showProgress(R.string.setting);
        WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).setShopShow(showType)
                .doOnTerminate(new Action0() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call() {
                        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5df704ef24be5e8505c9a7ad1f64545", 4611686018427387904L)) {
                            hideProgress();
                        } else {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5df704ef24be5e8505c9a7ad1f64545");
                        }
                    }
                }), new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private void onStringSuccess(@NonNull StringResponse stringResponse) {
                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "49c8d3157abbe21a34f74add15cfb7d0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "49c8d3157abbe21a34f74add15cfb7d0");
                    return;
                }
                mShopShowType = showType;
                DialogHelper.showDialog(ShopShowActivity.this, R.string.set_success, R.string.shop_show_set_success_desc, null);
                refreshShowType();
}
            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{(StringResponse) baseResponse}, this, changeQuickRedirect, false, "49c8d3157abbe21a34f74add15cfb7d0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{(StringResponse) baseResponse}, this, changeQuickRedirect, false, "49c8d3157abbe21a34f74add15cfb7d0");
                    return;
                }
                // mShopShowType is updated only here, after the server accepted the change. That
                // keeps it equal to the server's value rather than to whatever the user last
                // tapped.
                mShopShowType = showType;
                DialogHelper.showDialog(ShopShowActivity.this, R.string.set_success, R.string.shop_show_set_success_desc, null);
                // Redraws both boxes from the new type. For example, showType 2 checks big image
                // and unchecks list.
                refreshShowType();
            }

            @Override
            public final void onError(@NonNull ResponseError responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "c0ede5e39e0e044ccd9abfab309d5875", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "c0ede5e39e0e044ccd9abfab309d5875");
                    return;
                }
                // Lets the base callback handle the error first, then rolls the boxes back to the
                // old type.
                super.onError(responseError);
                // Because mShopShowType was not changed, this undoes the user's tap. For example,
                // if the stored type is 1 and setting 2 fails, list is rechecked and big image
                // unchecked.
                refreshShowType();
            }
        }, getNetWorkTag());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "4804577a73be5dbc16c87a03e75d8999", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "4804577a73be5dbc16c87a03e75d8999");
        }
        // The sample menu shares its visibility rule with the recommendation container in
        // initGoodsRecommend.
        boolean showMenu = !notShowRecommend();
        if (showMenu) {
            getMenuInflater().inflate(R.menu.shop_show_menu_desc, menu);
            MenuItem item = menu.findItem(R.id.sample);
            // The menu item gets a custom action view. Clicks must therefore be caught on that
            // view rather than through onOptionsItemSelected.
            item.setActionView(PaladinResolver.resolve(R.layout.layout_shop_show_menu));
            item.getActionView().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "020ae4818b2b3ed8f314040b38c1478a", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "020ae4818b2b3ed8f314040b38c1478a");
                        return;
                    }
                    showSampleDialog();
                }
            });
        }
        // Returning false here means the menu is not displayed, even though nothing was inflated
        // into it.
        return showMenu;
    }

    private void showSampleDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcb81309e71db1d8c2925400bf028545", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcb81309e71db1d8c2925400bf028545");
            return;
        }
        // Builds a dialog with its own style around a custom layout. The dialog can be dismissed
        // by back or outside touch as well as by the close button.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShopShowSampleDialog);
        final View view = LayoutInflater.from(this).inflate(PaladinResolver.resolve(R.layout.shop_show_sample_dialog), null, false);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before its window attributes are changed. The sizing below is
        // applied to the window that show() has already put up.
        dialog.show();
        // getWindow can be null, so sizing is skipped in that case rather than failing.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Falls back to fresh layout params if the window has none, so width and height can
            // still be set.
            if (attributes == null) {
                attributes = new WindowManager.LayoutParams();
            }
            // Stretches the sample dialog to fill the screen in both directions.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }

        ((ImageView) view.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "afd23d25c443c28fb36524644f37eb75", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "afd23d25c443c28fb36524644f37eb75");
                    return;
                }
                // Dismisses through the captured final dialog reference. The view parameter here
                // shadows the inflated layout and is not used.
                dialog.dismiss();
            }
        });
    }

    private void initGoodsRecommend() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d514dc4c918dfc2f85deb7ac182cba94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d514dc4c918dfc2f85deb7ac182cba94");
            return;
        }
        // When recommendations are not shown, the container is hidden and no switch listeners are
        // attached, so the switches never send requests.
        if (notShowRecommend()) {
            mShopShowRecommendContainer.setVisibility(View.GONE);
            return;
        }
        mShopShowRecommendContainer.setVisibility(View.VISIBLE);
        mShopOptimizationSwitch.setOnCheckedChangeListener(new IconDescSwitch.SwitchCheckedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(boolean z) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "69f77b543d2d71d7c3c6b9f03f2bb935", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "69f77b543d2d71d7c3c6b9f03f2bb935");
                    return;
                }
                // Category 2 is sent without any tracking event, unlike the other two switches.
                setRecommendClassifyState(mShopOptimizationSwitch, 2, z);
            }
        });
        mShopHotSwitch.setOnCheckedChangeListener(new IconDescSwitch.SwitchCheckedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(boolean z) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3d34056958482619d09234ee8f10f351", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3d34056958482619d09234ee8f10f351");
                    return;
                }
                // Sends a separate tracking event for switching on and for switching off, then
                // requests category 1 with the new value.
                if (z) {
                    OceanTracker.createEvent(this , "c_waimai_e_vyqjx0x2", "b_waimai_e_1cdqllzq_mc").click().send();
                } else {
                    OceanTracker.createEvent(this , "c_waimai_e_vyqjx0x2", "b_waimai_e_70ao0qqk_mc").click().send();
                }
                setRecommendClassifyState(mShopHotSwitch, 1, z);
            }
        });
        mHotMustBuySwitch.setOnCheckedChangeListener(new IconDescSwitch.SwitchCheckedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(boolean z) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e92fcc5ac19dafeb844ffe34e2d01867", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e92fcc5ac19dafeb844ffe34e2d01867");
                    return;
                }
                // Same on/off tracking pattern as the hot switch, for category 3.
                if (z) {
                    OceanTracker.createEvent(this , "c_waimai_e_vyqjx0x2", "b_waimai_e_8lgq2yit_mc").click().send();
                } else {
                    OceanTracker.createEvent(this , "c_waimai_e_vyqjx0x2", "b_waimai_e_jh76alsl_mc").click().send();
                }
                setRecommendClassifyState(mHotMustBuySwitch, 3, z);
            }
        });
    }

    private boolean notShowRecommend() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b866594ef9bba21bb284bd45bcc5d415", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b866594ef9bba21bb284bd45bcc5d415");
        }
        PoiInfo info = AccountManager2.getInstance().getCurrentPoiInfo();
        // Hides recommendations when there is no current shop, which also avoids reading flags
        // from a null PoiInfo, or when the shop reports isFlowerPlantsShop.
        return info == null || info.isFlowerPlantsShop();
    }

    private void loadInitData() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7ffe44d66e9f88bed4d295b6be20fc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7ffe44d66e9f88bed4d295b6be20fc1");
            return;
        }

        // Fetches the saved settings. The progress indicator it clears on termination was opened
        // in onCreate.
        WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).getShopDecorationShopShow()
                .doOnTerminate(new Action0() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call() {
                        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55a9efe27e666f0484893e59cd6691ee", 4611686018427387904L)) {
                            hideProgress();
                        } else {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55a9efe27e666f0484893e59cd6691ee");
                        }
                    }
                }), new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private void onShopShowSuccess(@NonNull ShopDecorationShopShowResponse shopDecorationShopShowResponse) {
                if (PatchProxy.isSupport(new Object[]{shopDecorationShopShowResponse}, this, changeQuickRedirect, false, "ebc2d6eddd7fed838bdc86cb54d8f88b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{shopDecorationShopShowResponse}, this, changeQuickRedirect, false, "ebc2d6eddd7fed838bdc86cb54d8f88b");
                    return;
                }
                if (!shopDecorationShopShowResponse.isSuccess() || shopDecorationShopShowResponse.data == null) {
                    onLoadDataError();
                    return;
                }
                ShopDecorationShopShowResponse.ShopShowEntity data = shopDecorationShopShowResponse.data;
                mShopHotSwitch.setChecked(data.hotSell);
                if (data.showGoodSelect) {
                    mShopOptimizationSwitch.setVisibility(View.VISIBLE);
                    mShopOptimizationSwitch.setChecked(data.goodSelect);
                } else {
                    mShopOptimizationSwitch.setVisibility(View.GONE);
                }
                mHotMustBuySwitch.setChecked(data.needBuy);
                mShopShowType = data.showType;
                refreshShowType();

}
	@Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                // When a patch replaces this callback, the response is cast to
                // ShopDecorationShopShowResponse before dispatch, so the service must return that
                // type.
                if (PatchProxy.isSupport(new Object[]{(ShopDecorationShopShowResponse) baseResponse}, this, changeQuickRedirect, false, "ebc2d6eddd7fed838bdc86cb54d8f88b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{(ShopDecorationShopShowResponse) baseResponse}, this, changeQuickRedirect, false, "ebc2d6eddd7fed838bdc86cb54d8f88b");
                    return;
                }
                // A response that reports failure, or that has no data, is treated the same as a
                // network error, and the screen closes.
                if (!((ShopDecorationShopShowResponse) baseResponse).isSuccess() || ((ShopDecorationShopShowResponse) baseResponse).data == null) {
                    onLoadDataError();
                    return;
                }
                ShopDecorationShopShowResponse.ShopShowEntity data = ((ShopDecorationShopShowResponse) baseResponse).data;
                // Switch states are copied directly from the server flags: hotSell to the hot
                // switch and needBuy to the must-buy switch.
                mShopHotSwitch.setChecked(data.hotSell);
                // showGoodSelect controls only the visibility of the optimization switch. When it
                // is false, goodSelect is ignored and the switch keeps its current state.
                if (data.showGoodSelect) {
                    mShopOptimizationSwitch.setVisibility(View.VISIBLE);
                    mShopOptimizationSwitch.setChecked(data.goodSelect);
                } else {
                    mShopOptimizationSwitch.setVisibility(View.GONE);
                }
                mHotMustBuySwitch.setChecked(data.needBuy);
                // The stored display type is taken from the server, then reflected into the two
                // checkboxes.
                mShopShowType = data.showType;
                refreshShowType();
            }
            @Override
            public final void onError(@NonNull ResponseError responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "973f61522267cee641d39be58c1a817a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "973f61522267cee641d39be58c1a817a");
                    return;
                }
                // Runs the base error handling before closing the screen, because the page cannot
                // work without its initial settings.
                super.onError(responseError);
                onLoadDataError();
            }


        }, getNetWorkTag());
    }

    private void refreshShowType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a325217216da19540b7e8bbe185d31ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a325217216da19540b7e8bbe185d31ad");
            return;
        }
        // Derives each box from the single stored type, so at most one is checked. For example, 1
        // gives list on and big image off, and 0 gives both off.
        boolean checkedList = mShopShowType == 1;
        boolean checkedBigImage = mShopShowType == 2;
        mShopShowListCheckbox.setChecked(checkedList);
        mShopShowBigImageCheckbox.setChecked(checkedBigImage);
    }

    private void onLoadDataError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23de3a5703abfbcf6696696334904040", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23de3a5703abfbcf6696696334904040");
            return;
        }
        // Shows the load-error message and finishes the activity. All three load failure paths end
        // here.
        showToastAndFinish(R.string.load_data_error);
    }

    /**
     * Sends one recommendation category code (1 hot, 2 optimization, 3 must-buy) with its new
     * on/off value. The switch already shows the new value, so nothing is stored locally.
     */
    private void setRecommendClassifyState(final IconDescSwitch iconDescSwitch, final int recommendClassifyState, final boolean checked) {
        if (PatchProxy.isSupport(new Object[]{iconDescSwitch, Integer.valueOf(recommendClassifyState), Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ac7c56252f1d79c3f62551f7c665c0ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{iconDescSwitch, Integer.valueOf(recommendClassifyState), Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ac7c56252f1d79c3f62551f7c665c0ea");
            return;
        }
        // Cleared by the doOnTerminate action on both success and failure.
        showProgress(R.string.setting);
        WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).setRecommendClassifyState(recommendClassifyState, checked)
                .doOnTerminate(new Action0() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call() {
                        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb0fb9d2073f080699b9408720ab3cc7", 4611686018427387904L)) {
                            hideProgress();
                        } else {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb0fb9d2073f080699b9408720ab3cc7");
                        }
                    }
                }), new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private void onStringSuccess(@NonNull StringResponse stringResponse) {
                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "5301fcae56f964ad61337eef243fb615", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "5301fcae56f964ad61337eef243fb615");
                    return;
                }
                DialogHelper.showDialog(ShopShowActivity.this, R.string.set_success, R.string.shop_show_set_success_desc, null);
}
            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{(StringResponse) baseResponse}, this, changeQuickRedirect, false, "5301fcae56f964ad61337eef243fb615", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{(StringResponse) baseResponse}, this, changeQuickRedirect, false, "5301fcae56f964ad61337eef243fb615");
                    return;
                }
                // On success only a confirmation dialog is shown. The switch keeps the value the
                // user chose.
                DialogHelper.showDialog(ShopShowActivity.this, R.string.set_success, R.string.shop_show_set_success_desc, null);
            }

            @Override
            public final void onError(@NonNull ResponseError responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "b1e45b79639e7a3531b162d184507d7a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "b1e45b79639e7a3531b162d184507d7a");
                    return;
                }
                // Base error handling runs first, then the switch is set back to the opposite of
                // the requested value.
                super.onError(responseError);
                // Revert the switch to its previous state on failure
                iconDescSwitch.setChecked(!checked);
            }
        }, getNetWorkTag());
    }
}
