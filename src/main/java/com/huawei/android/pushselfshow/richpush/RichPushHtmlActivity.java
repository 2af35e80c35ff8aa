/*
 * Rich push activity whose isFavoriteList override always returns false.
 */
package com.huawei.android.pushselfshow.richpush;

import pnf.this_.object.does.not.Exist;

public class RichPushHtmlActivity extends RichPushActivity {
    @Override
    protected boolean isFavoriteList() {
        Exist.b(Exist.a() ? 1 : 0);
        return false;
    }
}
