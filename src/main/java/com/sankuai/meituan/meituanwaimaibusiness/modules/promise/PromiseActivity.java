package com.sankuai.meituan.meituanwaimaibusiness.modules.promise;

import android.view.KeyEvent;

import com.sankuai.meituan.meituanwaimaibusiness.modules.web.keep.BaseWebViewActivity;

import unnamed.ExitHelper;

public class PromiseActivity extends BaseWebViewActivity {

    /**
     * Back steps through web history while there is any, and otherwise ExitHelper.exit runs.
     * Returning true consumes every key event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
        } else {
            ExitHelper.exit(this);
        }
        return true;
    }

}
