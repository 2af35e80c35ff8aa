/*
 * A web page activity built on BaseWebViewActivity that sends the user to the main activity
 * through PageController when they leave by the toolbar home item or the back key. Back first
 * walks the web view's own history and opens the main activity only when webView.canGoBack is
 * false. Neither path calls finish here.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.promise;

import android.view.KeyEvent;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.web.keep.BaseWebViewActivity;

public class SignLicenseActivity extends BaseWebViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 15654, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 15654, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else if (item.getItemId() == android.R.id.home) {
            PageController.gotoMainActivity(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 15655, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 15655, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (keyCode != 4) { // 4 is KeyEvent.KEYCODE_BACK
            return super.onKeyDown(keyCode, event);
        } else if (!this.webView.canGoBack()) {
            PageController.gotoMainActivity(this);
            return true;
        } else {
            this.webView.goBack();
            return true;
        }
    }
}
