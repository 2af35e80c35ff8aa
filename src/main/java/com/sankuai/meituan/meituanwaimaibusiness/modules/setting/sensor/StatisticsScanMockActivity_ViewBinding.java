/*
 * Assigns StatisticsScanMockActivity's two views, the ViewfinderView with id viewfinder_view and
 * the SurfaceView with id preview_view, and clears them on unbind. ButterKnife.bind(activity)
 * reaches the two-argument constructor with the decor view as source. unbind nulls both fields and
 * the stored target, and calling it twice throws IllegalStateException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;

public class StatisticsScanMockActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity that was bound. It becomes null after unbind, which makes a second unbind
     * detectable.
     */
    private StatisticsScanMockActivity target;

    @UiThread
    private StatisticsScanMockActivity_ViewBinding(StatisticsScanMockActivity target) {
        // Java requires this(...) to be the first statement, so both views are bound before the
        // PatchProxy check below runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "29c90e61b473b56f2c50b231fba653d2", 6917529027641081856L, new Class[]{StatisticsScanMockActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "29c90e61b473b56f2c50b231fba653d2", new Class[]{StatisticsScanMockActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public StatisticsScanMockActivity_ViewBinding(StatisticsScanMockActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6b3451710cf96151f3304f540dbf4796", 6917529027641081856L, new Class[]{StatisticsScanMockActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6b3451710cf96151f3304f540dbf4796", new Class[]{StatisticsScanMockActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // Each lookup throws if its id is missing from source or the view has another type, with
        // the quoted field name in the message. After a successful bind the activity therefore
        // never sees a null view.
        target.mViewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'mViewfinderView'", ViewfinderView.class);
        target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'mPreviewView'", SurfaceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "419a2299ceb4b65be4b8feea6470bf70", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "419a2299ceb4b65be4b8feea6470bf70", new Class[0], Void.TYPE);
            return;
        }
        StatisticsScanMockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields are cleared so that the activity holds no views after unbind.
        target.mViewfinderView = null;
        target.mPreviewView = null;
    }
}
