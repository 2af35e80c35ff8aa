/*
 * ButterKnife binding for PoiHeaderView. The public constructor looks up ten child views under
 * source by resource id and assigns them to the target's public fields; unbind() sets those fields
 * back to null. A lookup that finds no view, or a view of the wrong type, fails at bind time with
 * an exception naming the field from its description string. A binding instance can be unbound
 * only once.
 */
package com.sankuai.wme.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.OvalImageView;

public class PoiHeaderView_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the view while bound and is null after unbind(), which is how a second unbind() is
     * detected.
     */
    public PoiHeaderView target;

    static {
        Paladin.record(-8298208873178679129L);
    }

    @UiThread
    private PoiHeaderView_ViewBinding(PoiHeaderView target) {
        // Uses the target view itself as the root to search, for a view that holds its own
        // children. The patch check follows this() because a constructor call must come first, and
        // it has no return since the binding has already run.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "8c960c480fb8c2d4b051a011f2e3c86a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "8c960c480fb8c2d4b051a011f2e3c86a");
        }
    }

    @UiThread
    public PoiHeaderView_ViewBinding(PoiHeaderView target, View source) {
        // When a Robust patch covers this constructor, the patched code does the binding and none
        // of the lookups below run.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "d26f2096834d631396032d2cd65425b0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "d26f2096834d631396032d2cd65425b0");
            return;
        }
        this.target = target;
        // The string argument is only used in the exception message when the id is missing or the
        // view has another type.
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_poi_logo, "field 'mIvLogo'", OvalImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'mTvName'", TextView.class);
        target.mLLPoiQr = Utils.findRequiredViewAsType(source, R.id.scan_qr, "field 'mLLPoiQr'", ImageView.class);
        target.mOperateStatus = Utils.findRequiredViewAsType(source, R.id.operate_status, "field 'mOperateStatus'", TextView.class);
        target.mLlOperateStatus = Utils.findRequiredViewAsType(source, R.id.ll_operate_status, "field 'mLlOperateStatus'", LinearLayout.class);
        target.mPoiInfo = Utils.findRequiredViewAsType(source, R.id.poi_info, "field 'mPoiInfo'", ConstraintLayout.class);
        target.mIconNoticePoiHeader = Utils.findRequiredViewAsType(source, R.id.icon_notice_poi_header, "field 'mIconNoticePoiHeader'", ImageView.class);
        target.mImSwitchPoi = Utils.findRequiredViewAsType(source, R.id.switch_poi, "field 'mImSwitchPoi'", ImageView.class);
        target.mOperateRight = Utils.findRequiredViewAsType(source, R.id.operate_right, "field 'mOperateRight'", ImageView.class);
        target.imvNoticeRight = Utils.findRequiredViewAsType(source, R.id.imv_notice_right, "field 'imvNoticeRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PoiHeaderView target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing each field drops the header's references to its child views.
        target.mIvLogo = null;
        target.mTvName = null;
        target.mLLPoiQr = null;
        target.mOperateStatus = null;
        target.mLlOperateStatus = null;
        target.mPoiInfo = null;
        target.mIconNoticePoiHeader = null;
        target.mImSwitchPoi = null;
        target.mOperateRight = null;
        target.imvNoticeRight = null;
    }
}
