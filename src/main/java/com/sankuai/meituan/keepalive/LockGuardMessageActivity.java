/*
 * Shows the activity_message layout with no title bar and a hidden support action bar, and closes
 * itself when the ll_lock view is tapped. onCreate logs the start, adds window flags, sets the
 * content and then wires the click listener. Both onCreate and the listener hand off to
 * PatchProxy.accessDispatch instead of running their bodies when PatchProxy.isSupport answers
 * true.
 */
package com.sankuai.meituan.keepalive;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.LogUtil;

public class LockGuardMessageActivity extends BaseActivity {
    private static final String TAG = "LockGuardMessageActivity";
    public static ChangeQuickRedirect changeQuickRedirect;

    public LockGuardMessageActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ceaeba133c0e609a91986083b106c799", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ceaeba133c0e609a91986083b106c799", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "2c001f471ea90292098b57f8ebaf3730", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "2c001f471ea90292098b57f8ebaf3730", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(1);
        getSupportActionBar().hide();
        LogUtil.log(TAG, "onCreate:启动了消息内容的activity ");
        // Added before the layout is inflated, so the flags are in place when the window first
        // shows the content.
        getWindow().addFlags(2621568);
        setContentView(R.layout.activity_message);
        // The only exit wired here: tapping ll_lock calls finish() on the outer activity.
        findViewById(R.id.ll_lock).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9459b8c09bb361102f2b44a0fa90e286", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9459b8c09bb361102f2b44a0fa90e286", new Class[]{View.class}, Void.TYPE);
                } else {
                    LockGuardMessageActivity.this.finish();
                }
            }
        });
    }
}
