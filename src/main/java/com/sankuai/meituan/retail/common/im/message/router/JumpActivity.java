/*
 * Acts as a pass-through screen: it reads a tab name, an optional source and an optional page code
 * from the launching intent's extras, launches the "/main" route with them, and then closes
 * itself. With no extras, no "tab" key or a null tab value, it closes without launching anything.
 * A missing source is sent as an empty string, and the page code is added as an int only when it
 * is non-empty.
 */
package com.sankuai.meituan.retail.common.im.message.router;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmeRouter;

public class JumpActivity extends FragmentActivity {

    /**
     * Only this key decides whether a route is launched at all; the source and page code keys are
     * optional.
     */
    public static final String KEY_REQUEST_TAB_NAME = "tab";
    //来源
    public static final String KEY_REQUEST_SETTLE_SOURCE = "settleSource";
    //跳转页面
    public static final String KEY_REQUEST_PAGE_CODE = "extra_page_code";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7757564442777717103L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        if (bundle.containsKey(KEY_REQUEST_TAB_NAME)) {

            String tab = bundle.getString(KEY_REQUEST_TAB_NAME);
            if (tab == null) {
                finish();
                return;
            }
            String settleSource = bundle.getString(KEY_REQUEST_SETTLE_SOURCE);
            // A null or empty source becomes "", so the route always gets a non-null settleSource
            // string.
            if (TextUtils.isEmpty(settleSource)) {
                settleSource = "";
            }

            String pageCode = bundle.getString(KEY_REQUEST_PAGE_CODE);
            // Example: pageCode "3" adds extra_page_code 3 as an int, while null or "" takes the
            // else branch, which leaves that extra out entirely.
            if (!TextUtils.isEmpty(pageCode)) {
                final RouteBuilder annotation = MemoryGcHook.createRoute(WmeRouter.getInstance(), "/main")
                        .putString("tab", tab)
                        .putString("settleSource", settleSource)
                        .putInt("extra_page_code", Integer.parseInt(pageCode));
                annotation.requestCode = 335544320;
                annotation.launch(this);
            } else {
                final RouteBuilder annotation1 = MemoryGcHook.createRoute(WmeRouter.getInstance(), "/main")
                        .putString("tab", tab)
                        .putString("settleSource", settleSource);
                annotation1.requestCode = 335544320;
                annotation1.launch(this);
            }
        }
        // Closes this screen, after the route is launched when a tab was requested.
        finish();
    }
}
