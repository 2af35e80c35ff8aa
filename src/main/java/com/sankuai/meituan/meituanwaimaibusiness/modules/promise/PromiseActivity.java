package com.sankuai.meituan.meituanwaimaibusiness.modules.promise;

import android.view.KeyEvent;

import com.sankuai.meituan.meituanwaimaibusiness.modules.web.keep.BaseWebViewActivity;

import unnamed.ExitHelper;

public class PromiseActivity extends BaseWebViewActivity {

    /**
     * Back steps through web history while there is any, and otherwise ExitHelper.exit runs.
     * Returning true consumes the back key; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitHelper.exit(this);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

}
