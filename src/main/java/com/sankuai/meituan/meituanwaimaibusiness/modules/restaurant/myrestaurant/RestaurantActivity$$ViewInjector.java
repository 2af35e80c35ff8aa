/*
 * Binds the views and click handlers that RestaurantActivity declares, and clears them again.
 * inject looks up each view by id in source through the ButterKnife Finder, casts it to the
 * field's type and stores it on the activity. For rows tied to an activity method, it also sets a
 * click listener that calls that method. reset nulls every field inject assigned, so the activity
 * keeps no view references afterwards. Each method, and each listener's onClick, first asks
 * PatchProxy.isSupport with its own changeQuickRedirect. When that answers true, the call goes to
 * PatchProxy.accessDispatch and the normal body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.phoneview.PhoneTextView;

import pnf.this_.object.does.not.Exist;

/**
 * Holds only static helpers plus a constructor. The constructor does nothing beyond the PatchProxy
 * check, so instances carry no state of their own.
 */
public class RestaurantActivity$$ViewInjector {
    /**
     * Hook passed to every PatchProxy call in this class's constructor and static methods. Each
     * anonymous listener below declares its own field of the same name, which shadows this one
     * inside onClick, so setting this field does not affect the listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RestaurantActivity$$ViewInjector() {
        // The empty argument and class arrays describe a no-argument call. If PatchProxy declines,
        // the constructor simply finishes with nothing else to do.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97209dd6813d80d569a38a66bd52b2d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97209dd6813d80d569a38a66bd52b2d6", new Class[0], Void.TYPE);
        }
    }

    /**
     * ButterKnife.inject(this) in RestaurantActivity.onCreate leads here. source is the object
     * searched for views and is passed to every findRequiredView call, while restaurantActivity is
     * the object whose fields are set and whose methods the listeners call. The view lookups run
     * in a fixed order, so a failure part-way leaves the earlier fields already assigned.
     */
    public static void inject(ButterKnife.Finder finder, final RestaurantActivity restaurantActivity, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        // Static methods pass null as the target and true as the static flag; the instance methods
        // and listeners pass this and false. The return means no view is bound at all when the
        // patch path runs.
        if (PatchProxy.isSupport(new Object[]{finder, restaurantActivity, source}, null, changeQuickRedirect, true, "f8bee1e2349d3a4413ead119deb7491e", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, RestaurantActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, restaurantActivity, source}, null, changeQuickRedirect, true, "f8bee1e2349d3a4413ead119deb7491e", new Class[]{ButterKnife.Finder.class, RestaurantActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails, with an error that includes the given description, when source
        // has no view with this id. Every id looked up below must therefore exist in the
        // activity_restaurant layout. A view of a different class makes the cast throw
        // ClassCastException.
        restaurantActivity.mQualification = (TextView) finder.findRequiredView(source, R.id.txt_restaurant_qualification, "field 'mQualification'");
        restaurantActivity.mStatus = (TextView) finder.findRequiredView(source, R.id.txt_restaurant_status, "field 'mStatus'");
        restaurantActivity.mOpenTime = (TextView) finder.findRequiredView(source, R.id.txt_poi_info_open_time, "field 'mOpenTime'");
        restaurantActivity.mNotice = (TextView) finder.findRequiredView(source, R.id.txt_restaurant_notice, "field 'mNotice'");
        restaurantActivity.mAddress = (TextView) finder.findRequiredView(source, R.id.txt_poi_info_poi_address, "field 'mAddress'");
        // Cast to the project's PhoneTextView, so the layout must use that class for this id;
        // RestaurantActivity later calls its setPhone method.
        restaurantActivity.mPhone = (PhoneTextView) finder.findRequiredView(source, R.id.txt_poi_info_poi_phone, "field 'mPhone'");
        // A row that is both a field and a click target is looked up once and reused for both. The
        // description names the field and the method, so an error for a missing view reports both
        // uses.
        View eContractView = finder.findRequiredView(source, R.id.ll_e_contract, "field 'mEContract' and method 'intentEContract'");
        restaurantActivity.mEContract = (LinearLayout) eContractView;
        // restaurantActivity is a final parameter so this anonymous listener can capture it. Every
        // click on the row calls back into the activity instance given to inject.
        eContractView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                // Same gate as in the outer methods, but with the listener's own hook and this
                // listener as target. The activity method runs only when PatchProxy declines.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a30a1e0213d8b2e21f1e6bddf68514ca", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a30a1e0213d8b2e21f1e6bddf68514ca", new Class[]{View.class}, Void.TYPE);
                } else {
                    restaurantActivity.intentEContract();
                }
            }
        });
        // The status text inside the contract row; bindViews fills it only when the row is shown.
        restaurantActivity.mEContractStatus = (TextView) finder.findRequiredView(source, R.id.txt_poi_e_contract, "field 'mEContractStatus'");
        View agentEContractView = finder.findRequiredView(source, R.id.ll_agent_e_contract, "field 'mAgentEContract' and method 'intentAgentEContract'");
        restaurantActivity.mAgentEContract = (LinearLayout) agentEContractView;
        agentEContractView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fae203dfcb1edc8896436a11cc8a8338", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fae203dfcb1edc8896436a11cc8a8338", new Class[]{View.class}, Void.TYPE);
                } else {
                    restaurantActivity.intentAgentEContract();
                }
            }
        });
        // The status text inside the agent contract row, written by bindViews for
        // agentContractStatus 1 or 2.
        restaurantActivity.mAgentEContractStatus = (TextView) finder.findRequiredView(source, R.id.txt_poi_agent_e_contract, "field 'mAgentEContractStatus'");
        View logisticView = finder.findRequiredView(source, R.id.ll_restaurant_logistic, "field 'mLlRestaurantLogistic' and method 'intentLogistic'");
        restaurantActivity.mLlRestaurantLogistic = (LinearLayout) logisticView;
        logisticView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7213edfd38bb898bd6ee887d54e7fa61", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7213edfd38bb898bd6ee887d54e7fa61", new Class[]{View.class}, Void.TYPE);
                } else {
                    restaurantActivity.intentLogistic();
                }
            }
        });
        // No cast here because the field is declared as a plain View, so any view class works for
        // this id.
        restaurantActivity.mDividerLogistic = finder.findRequiredView(source, R.id.divider_logistic, "field 'mDividerLogistic'");
        restaurantActivity.mTextViewAddress = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'mTextViewAddress'");
        restaurantActivity.mTextViewPhone = (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'mTextViewPhone'");
        restaurantActivity.mImagePoiLogoImage = (NetworkImageView) finder.findRequiredView(source, R.id.image_poi_logo_image, "field 'mImagePoiLogoImage'");
        restaurantActivity.mLogoStatusHint = (TextView) finder.findRequiredView(source, R.id.logo_status_hint, "field 'mLogoStatusHint'");
        // The method is named exactly as it is spelled in the activity,
        // startRestaurantLogoSettingAcitivity. Renaming it there means changing this description
        // and the call in the listener below.
        View logoView = finder.findRequiredView(source, R.id.ll_poi_info_poi_logo, "field 'mLlPoiInfoPoiLogo' and method 'startRestaurantLogoSettingAcitivity'");
        restaurantActivity.mLlPoiInfoPoiLogo = (LinearLayout) logoView;
        logoView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0e246bcbc9d8712bb2592cb9295c8a37", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0e246bcbc9d8712bb2592cb9295c8a37", new Class[]{View.class}, Void.TYPE);
                } else {
                    restaurantActivity.startRestaurantLogoSettingAcitivity();
                }
            }
        });
        // From here on, rows only get a click listener. The found view is not stored on the
        // activity, so reset has nothing to clear for them.
        finder.findRequiredView(source, R.id.rl_my_restaurant_status, "method 'intentRestaurantStatus'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "db3594240b3e5ee5affcd3f381bc9280", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "db3594240b3e5ee5affcd3f381bc9280", new Class[]{View.class}, Void.TYPE);
                } else {
                    restaurantActivity.intentRestaurantStatus();
                }
            }
        });
        finder.findRequiredView(source, R.id.ll_my_restaurant_notice, "method 'editNotice'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3ac5cf1ea77b713653974e0cfca911e9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3ac5cf1ea77b713653974e0cfca911e9", new Class[]{View.class}, Void.TYPE);
                } else {
                    restaurantActivity.editNotice();
                }
            }
        });
        finder.findRequiredView(source, R.id.ll_restaurant_qualification, "method 'uploadQualification'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "882e413d6f79f3b4c01580f5fda4fdb0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "882e413d6f79f3b4c01580f5fda4fdb0", new Class[]{View.class}, Void.TYPE);
                } else {
                    restaurantActivity.uploadQualification();
                }
            }
        });
        finder.findRequiredView(source, R.id.ll_poi_info_open_time, "method 'updateTime'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5dafe891abc0349de3f11f5bcadd4380", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5dafe891abc0349de3f11f5bcadd4380", new Class[]{View.class}, Void.TYPE);
                } else {
                    restaurantActivity.updateTime();
                }
            }
        });
        finder.findRequiredView(source, R.id.ll_poi_info_poi_phone, "method 'updatePhone'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2f37c63d1635d2ad859b76bd1efc241a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2f37c63d1635d2ad859b76bd1efc241a", new Class[]{View.class}, Void.TYPE);
                } else {
                    restaurantActivity.updatePhone();
                }
            }
        });
        // intentMerchantProtocl is spelled as the activity declares it, and the description
        // repeats that spelling.
        finder.findRequiredView(source, R.id.ll_restaurant_merchant_protocol, "method 'intentMerchantProtocl'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "35d954ae573d7d7e309c5c1ff22b3ddd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "35d954ae573d7d7e309c5c1ff22b3ddd", new Class[]{View.class}, Void.TYPE);
                } else {
                    restaurantActivity.intentMerchantProtocl();
                }
            }
        });
        finder.findRequiredView(source, R.id.ll_restaurant_manage_standard, "method 'intentManageStandard'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "75afd0e4d5ddfe1bf3bb17a60d7a013a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "75afd0e4d5ddfe1bf3bb17a60d7a013a", new Class[]{View.class}, Void.TYPE);
                } else {
                    restaurantActivity.intentManageStandard();
                }
            }
        });
    }

    /**
     * Drops the activity's references to the seventeen views inject stored. Listeners are not
     * removed, so the views still call the activity if they are clicked. Code that reads these
     * fields afterwards gets null.
     */
    public static void reset(RestaurantActivity restaurantActivity) {
        Exist.b(Exist.a() ? 1 : 0);
        // On the patch path, the method returns before any field is cleared.
        if (PatchProxy.isSupport(new Object[]{restaurantActivity}, null, changeQuickRedirect, true, "4b9d55e7113d9cb574633b1ab8a09b64", 4611686018427387904L, new Class[]{RestaurantActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{restaurantActivity}, null, changeQuickRedirect, true, "4b9d55e7113d9cb574633b1ab8a09b64", new Class[]{RestaurantActivity.class}, Void.TYPE);
            return;
        }
        // The fields are cleared in the same order inject assigned them. Any field added to inject
        // needs a matching line here.
        restaurantActivity.mQualification = null;
        restaurantActivity.mStatus = null;
        restaurantActivity.mOpenTime = null;
        restaurantActivity.mNotice = null;
        restaurantActivity.mAddress = null;
        restaurantActivity.mPhone = null;
        restaurantActivity.mEContract = null;
        restaurantActivity.mEContractStatus = null;
        restaurantActivity.mAgentEContract = null;
        restaurantActivity.mAgentEContractStatus = null;
        restaurantActivity.mLlRestaurantLogistic = null;
        restaurantActivity.mDividerLogistic = null;
        restaurantActivity.mTextViewAddress = null;
        restaurantActivity.mTextViewPhone = null;
        restaurantActivity.mImagePoiLogoImage = null;
        restaurantActivity.mLogoStatusHint = null;
        restaurantActivity.mLlPoiInfoPoiLogo = null;
    }
}
