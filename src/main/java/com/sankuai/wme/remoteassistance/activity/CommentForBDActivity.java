/*
 * Title-less activity that adds nothing to StateActivity except the KeyboardIgnorable marker.
 */
package com.sankuai.wme.remoteassistance.activity;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.remoteassistance.service.KeyboardIgnorable;

@Keep
public class CommentForBDActivity extends StateActivity implements KeyboardIgnorable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8826311981971275615L);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Requested before super.onCreate, since Android accepts window features only before the
        // window's content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        super.onCreate(savedInstanceState);
    }
}
