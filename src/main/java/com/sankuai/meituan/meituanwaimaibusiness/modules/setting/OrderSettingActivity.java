/*
 * Order settings screen with two rows, auto-accept and pre-order, each opening its own settings
 * activity when tapped. onCreate sets the layout, binds views through ButterKnife, then requests
 * auto-accept info over the network. Binding has to come after setContentView, because the lookups
 * need the layout. The request callback shows or hides the auto-accept row and its divider from
 * the response's citySwitch. onStart runs on every return to the screen and reads a persisted int
 * to toggle the ivDot marker. The generated injector wires the click methods and fills the four
 * public view fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptInfoResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.GetAutoAcceptInfoBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.openhours.PreorderSettingActivity;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.mtnetwork.DataCallback;

public class OrderSettingActivity extends BaseTitleBackActivity {
    /**
     * Static patch hook; when PatchProxy reports a patch for a method, that method dispatches to
     * it and returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fields are public because the separate injector class assigns them directly; they are
     * null until inject runs and again after reset.
     */
    @InjectView(R.id.iv_dot)
    public ImageView ivDot;
    @InjectView(R.id.divider)
    public View divider;
    @InjectView(R.id.ll_auto_accept_order_setting)
    public LinearLayout llAutoAcceptOrderSetting;
    @InjectView(R.id.ll_pre_order_setting)
    public LinearLayout llPreOrderSetting;

    public OrderSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1314d8861022ad2aa465643de9d508f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1314d8861022ad2aa465643de9d508f0", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0b0f5c194955aef0ffd3033cab388c46", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0b0f5c194955aef0ffd3033cab388c46", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_order_setting);
        ButterKnife.inject(this);
        // The request is tagged with getNetWorkTag() from the base activity; its callback is
        // attached before build() and submit().
        GetAutoAcceptInfoBuilder getAutoAcceptInfoBuilder = new GetAutoAcceptInfoBuilder(getNetWorkTag());
        getAutoAcceptInfoBuilder.setDataCallBack(new DataCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(Object obj) {
                Exist.b(Exist.a() ? 1 : 0);
                // The cast runs before the patch check; a null result passes the cast, but any
                // other type throws ClassCastException.
                AutoAcceptInfoResponse autoAcceptInfoResponse = (AutoAcceptInfoResponse) obj;
                if (PatchProxy.isSupport(new Object[]{autoAcceptInfoResponse}, this, changeQuickRedirect, false, "8f87fef3ec3c060a4a679b519176f9a4", 4611686018427387904L, new Class[]{AutoAcceptInfoResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{autoAcceptInfoResponse}, this, changeQuickRedirect, false, "8f87fef3ec3c060a4a679b519176f9a4", new Class[]{AutoAcceptInfoResponse.class}, Void.TYPE);
                    return;
                }
                // A null response or null data leaves the row and divider at whatever visibility
                // the layout gives them.
                if (autoAcceptInfoResponse != null) {
                    AutoAcceptInfo autoAcceptInfo = autoAcceptInfoResponse.data;
                    if (autoAcceptInfo != null) {
                        // Only citySwitch 0 hides the row and divider; any other value, such as 1
                        // or -1, shows both.
                        if (autoAcceptInfo.citySwitch == 0) {
                            OrderSettingActivity.this.divider.setVisibility(View.GONE);
                            OrderSettingActivity.this.llAutoAcceptOrderSetting.setVisibility(View.GONE);
                            return;
                        }
                        OrderSettingActivity.this.divider.setVisibility(View.VISIBLE);
                        OrderSettingActivity.this.llAutoAcceptOrderSetting.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Submitted after the callback is set, so the response is delivered to it.
        getAutoAcceptInfoBuilder.build().submit();
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5769ba8218c93e4c191127508077932", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5769ba8218c93e4c191127508077932", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // getInt defaults to 0, so a key that was never stored gives 0 and shows the dot, while
        // any stored nonzero value hides it. This sits in onStart so a value changed on another
        // screen is shown when the user comes back.
        this.ivDot.setVisibility(PersistenceManager.getInstance().getInt("key_auto_accept_order_tips", 0) == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({2131690114})
    public void autoAcceptOrder() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b23b213954c515289f0df9fcad250ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b23b213954c515289f0df9fcad250ba", new Class[0], Void.TYPE);
            return;
        }
        // A failed startActivity, for example when the target activity cannot be found, is logged
        // instead of crashing this screen.
        try {
            startActivity(new Intent(this, AutoAcceptOrderSettingActivity.class));
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    @OnClick({2131690113})
    public void intentPreBook() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e70bce28b71854543feeb89e22f0100c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e70bce28b71854543feeb89e22f0100c", new Class[0], Void.TYPE);
        } else {
            // Unlike autoAcceptOrder, this launch has no try/catch, so a failure here propagates
            // to the caller.
            startActivity(new Intent(this, PreorderSettingActivity.class));
        }
    }
}
