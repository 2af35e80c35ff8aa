/*
 * Shows a web page in this screen, and sets up the text button, only when the launching intent
 * carries type 0. onCreate inflates the layout, wires the button and calls setWebFragment.
 * setWebFragment builds a full URL from a relative path and loads it into a KNBFragment placed in
 * the content frame. The button, the toolbar home item and the back key all leave the same way:
 * PageController.gotoMainActivity followed by finish.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.knb.KNBFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;

import com.sankuai.meituan.meituanwaimaibusiness.util.RegionUrlParams;

public class OpenGateActivity extends BaseTitleBackActivity {
    public static final int KNOW_IT = 0;
    /**
     * Every PatchProxy.isSupport call below checks this field, and a method runs its own body only
     * when isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    FrameLayout mFrameLayout;
    TextView mTvOpenGate;

    public void onCreate(Bundle savedInstanceState) {
        // When isSupport accepts the call, accessDispatch handles it and the body below is skipped
        // entirely, including super.onCreate.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19712, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19712, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_gate);
        this.mTvOpenGate = (TextView) findViewById(R.id.tv_open_gate);
        // The view is made clickable before the type check, so it stays clickable but does nothing
        // when no listener gets attached.
        this.mTvOpenGate.setClickable(true);
        Intent intent = getIntent();
        // Bundle.getInt returns 0 for a missing key, so extras without a type entry also take this
        // branch. With no intent or no extras, the label, the listener and the web page are all
        // left unset.
        if (intent != null && intent.getExtras() != null && intent.getExtras().getInt("type") == 0) {
            this.mTvOpenGate.setText("我知道了");
            this.mTvOpenGate.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19669, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 19669, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Opens the main activity before finishing, the same as the home and back
                    // handlers.
                    PageController.gotoMainActivity(OpenGateActivity.this);
                    OpenGateActivity.this.finish();
                }
            });
            // A relative path, which setWebFragment turns into the full page address.
            setWebFragment("v2/poi/new/privilege/introduce");
        }
    }

    /**
     * Passes url through ApiUrls.buildUrl and then RegionUrlParams.addCommonParams. It stores the
     * result under the url key in a Bundle that becomes the new KNBFragment's arguments.
     */
    private void setWebFragment(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 19713, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 19713, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // mFrameLayout is assigned only here, so it stays null whenever onCreate skips the type 0
        // branch.
        this.mFrameLayout = (FrameLayout) findViewById(R.id.fragment_content);
        Bundle bundle = new Bundle();
        bundle.putString("url", RegionUrlParams.addCommonParams(ApiUrls.buildUrl(url)));
        KNBFragment knbFragment = new KNBFragment();
        knbFragment.setArguments(bundle);
        // replace swaps out any fragment already in fragment_content. commitAllowingStateLoss
        // commits even after the activity state is saved instead of throwing, at the cost that the
        // change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, knbFragment).commitAllowingStateLoss();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 19714, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 19714, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Only the toolbar home item is handled here, and it returns true so the superclass never
        // sees it; other items fall through.
        switch (item.getItemId()) {
            case android.R.id.home:
                PageController.gotoMainActivity(this);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 19715, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 19715, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (keyCode != 4) { // 4 is KeyEvent.KEYCODE_BACK
            return super.onKeyDown(keyCode, event);
        } else {
            // The back key is consumed and never reaches the superclass, so the main activity is
            // opened before this one finishes.
            PageController.gotoMainActivity(this);
            finish();
            return true;
        }
    }
}
