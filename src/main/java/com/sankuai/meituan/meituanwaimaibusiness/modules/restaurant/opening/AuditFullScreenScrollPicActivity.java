/*
 * Shows a full-screen scrollable picture, records for the current shop that it was shown, and then
 * passes the caller's recognition result on to the result page. Every exit calls
 * jumpProductConfirmPage before the screen closes: the close view, the back key and the toolbar
 * home item. The user therefore lands on that page with the incoming result_json, tag_name and
 * tag_id forwarded.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.sp.SpHelper;

public class AuditFullScreenScrollPicActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Close control from the layout; its click is one of the three exits that lead to the result
     * page.
     */
    public View mCloseView;

    static {
        b.a("c2c14df44040874af7d82480096589c9");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "be897a70e044b8dbc8fb9c5cb25092b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "be897a70e044b8dbc8fb9c5cb25092b5");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(b.a(R.layout.activiy_audit_full_screen_scroll_pic));

        PoiInfo poiInfo = AccountPermissions.getCurrentPoiInfo();
        // A flag keyed by the fixed prefix plus the shop id is stored as true on entry, so each
        // shop has its own marker; with no current shop nothing is written.
        if (poiInfo != null) {
            String key = "aduit_product_scan_menu_showed" + poiInfo.wmPoiId;
            SpHelper.getInstance().putBoolean(key, true);
        }
        mCloseView = findViewById(R.id.screen_pic_close);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1fd99ec35c08c2daff8b4c918a37c116", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1fd99ec35c08c2daff8b4c918a37c116");
                    return;
                }
                jumpProductConfirmPage();
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bebedf5ee2d34948ebd9a9d0384740d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bebedf5ee2d34948ebd9a9d0384740d");
            return;
        }
        // The result page is launched first, and only then does the parent back handling run.
        jumpProductConfirmPage();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "84b5400a164674d35ac14f219447068f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "84b5400a164674d35ac14f219447068f");
        }
        switch (item.getItemId()) {
            // Toolbar home is handled like the close view; returning true ends menu handling,
            // while other items go to the parent.
            case android.R.id.home:
                jumpProductConfirmPage();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void jumpProductConfirmPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ddc71ea2631f66826698ddbcda88aae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ddc71ea2631f66826698ddbcda88aae");
        } else {
            // Forwards the incoming extras unchanged; a missing string extra arrives as null and a
            // missing tag_id as -1.
            Router.getInstance().build("/exfood/piture/RecognizeResultActivity").putExtra("result_json", getIntent().getStringExtra("result_json")).putExtra("tag_name", getIntent().getStringExtra("tag_name")).putExtra("tag_id", getIntent().getLongExtra("tag_id", -1)).navigate(this);
        }
    }
}
