/*
 * A web page activity on BaseWebViewActivity where leaving the page logs the user out. The close
 * item, the toolbar home item and a back press with no web history each call
 * UserCenter.logout(this, 3). Back still steps through the web view's history first, so it reaches
 * logout only from the first page. Every handled case returns true, so the superclass's default
 * handling of that key or item does not run.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.promise;

import android.view.KeyEvent;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.web.keep.BaseWebViewActivity;

public class SignLicenseOrExitActivity extends BaseWebViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 15656, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 15656, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (keyCode != 4) { // 4 is KeyEvent.KEYCODE_BACK
            return super.onKeyDown(keyCode, event);
        } else if (!this.webView.canGoBack()) {
            // Logout replaces the default back behaviour, and nothing in this class calls finish.
            UserCenter.logout(this, 3);
            return true;
        } else {
            // While history remains, back moves one page back and no logout happens.
            this.webView.goBack();
            return true;
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 15657, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 15657, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else if (item.getItemId() == R.id.action_close_webview) {
            UserCenter.logout(this, 3);
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            UserCenter.logout(this, 3);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
