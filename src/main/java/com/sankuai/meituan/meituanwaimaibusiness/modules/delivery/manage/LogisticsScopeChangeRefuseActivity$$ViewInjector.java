/*
 * Binds the four views of LogisticsScopeChangeRefuseActivity for ButterKnife. inject finds the
 * refuse-reason title and description text views, the container that receives change lines and the
 * close button in the given source, and assigns them to the activity's public fields. reset clears
 * those same four fields. Each method first checks PatchProxy for a registered replacement and
 * dispatches to it instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LogisticsScopeChangeRefuseActivity$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticsScopeChangeRefuseActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc4e58f3a644d46d1aac313ec2c52891", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc4e58f3a644d46d1aac313ec2c52891", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, LogisticsScopeChangeRefuseActivity target, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "d9c1527174d652a2c4af6ab097b74136", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogisticsScopeChangeRefuseActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "d9c1527174d652a2c4af6ab097b74136", new Class[]{ButterKnife.Finder.class, LogisticsScopeChangeRefuseActivity.class, Object.class}, Void.TYPE);
        } else {
            // Every lookup uses findRequiredView, so a layout missing any of these ids fails here
            // with the quoted field name. Without that, initView would later hit a null.
            target.txtRefuseReason = (TextView) finder.findRequiredView(source, R.id.txt_refuse_reason, "field 'txtRefuseReason'");
            target.txtRefuseReasonDesc = (TextView) finder.findRequiredView(source, R.id.txt_refuse_reason_desc, "field 'txtRefuseReasonDesc'");
            // The field name differs from its id ll_content_change_container. The activity appends
            // one text line per change entry to this container.
            target.layoutOfferInfo = (LinearLayout) finder.findRequiredView(source, R.id.ll_content_change_container, "field 'layoutOfferInfo'");
            target.btnClose = (Button) finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
        }
    }

    public static void reset(LogisticsScopeChangeRefuseActivity target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "145c4ab0d9f194ff925138a4a145fd7a", 4611686018427387904L, new Class[]{LogisticsScopeChangeRefuseActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "145c4ab0d9f194ff925138a4a145fd7a", new Class[]{LogisticsScopeChangeRefuseActivity.class}, Void.TYPE);
        } else {
            // This must clear exactly the fields inject sets, so a newly injected view needs a
            // line in both methods.
            target.txtRefuseReason = null;
            target.txtRefuseReasonDesc = null;
            target.layoutOfferInfo = null;
            target.btnClose = null;
        }
    }
}
