/*
 * Shows a two-step full-screen picture sequence. It opens on one image, and the first tap swaps in
 * a second image. A tap on that second image routes to the food management page and closes this
 * screen. The current image is kept by the parent FullScreenPictureActivity, and the click handler
 * reads it back through getCurrentDrawable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.FullScreenPictureActivity;

public class AuditFullScreenPictureActivity extends FullScreenPictureActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("1a618fefadcb63e66d519048c09f2e27");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // body below is skipped; the click handler opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "89bd9ed39e1c8298da68a8cdb4bc753e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "89bd9ed39e1c8298da68a8cdb4bc753e");
            return;
        }
        super.onCreate(savedInstanceState);
        setScreenImageDrawable(b.a(R.drawable.order_full_screen));
        setScreenImageOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4eb007c3554717c0556380a8f52fbeb5", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4eb007c3554717c0556380a8f52fbeb5");
                    return;
                }
                // A current value equal to the first image's resource means this is the first tap;
                // anything else means the second image is showing, so the tap leaves.
                if (getCurrentDrawable() == b.a(R.drawable.order_full_screen)) {
                    setScreenImageDrawable(b.a(R.drawable.business_operation));
                } else {
                    // GuideState and fromNew travel with the route, and finish drops this screen
                    // so back does not return to it.
                    Router.getInstance().build("/food/management").putExtra("GuideState", true).putExtra("fromNew", "true").navigate(AuditFullScreenPictureActivity.this);
                    finish();
                }
            }
        });
    }
}
