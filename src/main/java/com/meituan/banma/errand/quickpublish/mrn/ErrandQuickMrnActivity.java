/*
 * Hosts a React Native page in an MRNBaseActivity with its own theme and a
 * QuickPublishButtonHelper. The helper is built once in onCreate and refreshed on every onResume.
 * Automatic page-view tracking by Statistics is turned off for this page.
 */
package com.meituan.banma.errand.quickpublish.mrn;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.banma.errand.quickpublish.R;
import com.meituan.banma.errand.quickpublish.ui.QuickPublishButtonHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class ErrandQuickMrnActivity extends MRNBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreate has run; onResume relies on it being set.
     */
    public QuickPublishButtonHelper publishButtonHelper;

    public ErrandQuickMrnActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4af211f949e6226ce0c28361069c7afc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4af211f949e6226ce0c28361069c7afc", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int activityTheme() {
        Exist.touch(Exist.enabled() ? 1 : 0);
        // Theme resource handed to MRNBaseActivity through this override.
        return R.style.errand_qp_ElemeTheme;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Exist.touch(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1521e20ed63f61c05952b013f30a2a6a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1521e20ed63f61c05952b013f30a2a6a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The helper is given this activity. It exists by the time onResume calls it, because the
        // lifecycle always runs onCreate before onResume.
        this.publishButtonHelper = new QuickPublishButtonHelper(this);
        // The key passed to disableAutoPVPD comes from AppUtil.generatePageInfoKey for this
        // activity instance.
        Statistics.disableAutoPVPD(AppUtil.generatePageInfoKey(this));
    }

    @Override
    public void onResume() {
        Exist.touch(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85f7e891d70bafc96808e32eee89caad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85f7e891d70bafc96808e32eee89caad", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Runs on every return to the foreground, after super.onResume, so the helper sees the
        // activity already in its resumed state.
        this.publishButtonHelper.refresh();
    }
}
