/*
 * Serves as a launcher screen for order test tools, with four buttons that open activities for
 * building test configs, creating UI test data, running UI tests and mocking orders. onCreate sets
 * the layout and binds the click handlers through ButterKnife. It then closes the screen unless
 * the account is a test account and the build is a debug build. When the screen stays open, it
 * runs the test config API's start-up step. Three click handlers go through openActivity;
 * test_order starts its activity directly.
 */
package com.sankuai.wme.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.RefundTimeVerifyUtil;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.R;
import com.sankuai.wme.utils.LogUtils;

import pnf.this_.object.does.not.Exist;

public class OrderTestMainActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderTestMainActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d688a978f07318030e6d34e78c7ecd95", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d688a978f07318030e6d34e78c7ecd95", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b410b3c290f810a7497176b417a863e0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b410b3c290f810a7497176b417a863e0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_test_layout);
        // ButterKnife runs the generated OrderTestMainActivity_ViewBinding against this window's
        // decor view. It must follow setContentView so that the buttons it requires exist.
        ButterKnife.bind(this);
        // Both checks must pass for the screen to stay open. For example, a test account on a
        // release build fails the second check and finishes right after binding.
        if (!RefundTimeVerifyUtil.isTestAccount() || !AppEnv.isDebug()) {
            // finish does not leave onCreate early; nothing else runs here only because the else
            // branch is skipped.
            finish();
        } else {
            // initialise the test config API
            ConfigApi configApi = ConfigApi.getInstance();
            // A patch registered on ConfigApi's redirect handles the start-up with the singleton
            // as receiver. Otherwise the step only writes an init log entry.
            if (PatchProxy.isSupport(new Object[0], configApi, ConfigApi.changeQuickRedirect, false, "cfe783591a9f4109aa5265cd38e0cde8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], configApi, ConfigApi.changeQuickRedirect, false, "cfe783591a9f4109aa5265cd38e0cde8", new Class[0], Void.TYPE);
            } else {
                LogUtils.log("TestApiManager", "init");
            }
        }
    }

    @OnClick(R.id.create_config)
    public void create_config(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        openActivity(OrderCreateTestConfigActivity.class);
    }

    @OnClick(R.id.create_ui_test_data)
    public void create_ui_test_data(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        openActivity(OrderCreateUIDataActivity.class);
    }

    @OnClick(R.id.ui_test)
    public void ui_test(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        openActivity(OrderUITestActivity.class);
    }

    @OnClick(R.id.test_order)
    public void test_order(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // Unlike the other three handlers, this one bypasses openActivity, so that method's patch
        // check does not apply here.
        startActivity(new Intent(this, OrderMockActivity.class));
    }

    /**
     * Shared launch path for the config, UI-data and UI-test screens. A patch registered for this
     * method replaces the launch.
     */
    private void openActivity(Class<? extends Activity> cls) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{cls}, this, changeQuickRedirect, false, "039959d15d6c836a350d909757d211ba", 4611686018427387904L, new Class[]{Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cls}, this, changeQuickRedirect, false, "039959d15d6c836a350d909757d211ba", new Class[]{Class.class}, Void.TYPE);
        } else {
            // Uses an explicit intent with no extras, so the opened screen receives no data from
            // here.
            startActivity(new Intent(this, cls));
        }
    }
}
