/*
 * Describes returning a product result: the presenter handles a result Intent, starts and
 * finishes, and the page closes with a result code, a data Intent and an isOutChain flag.
 */
package com.sankuai.meituan.retail;

import android.content.Intent;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface ProductResultContract {
    public interface Presenter extends MarkerInterface {
        void handleResult(Intent intent);
        void finish();
        void start();
    }
    public interface View2 extends ViewHost {
        void setResultFinish(int resultCode, Intent data, boolean isOutChain);
    }
}
