/*
 * Binds a ScanDynamicView to eleven views under an inflated root and releases them. The
 * constructor keeps the component as target and fills each field by id: typed lookups for the
 * text, image, edit, linear layout and title views, and untyped lookups for the root, block and
 * reject reason container. unbind nulls target and all eleven fields. It works only after the
 * constructor has set target, and only once.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

public class ScanDynamicView_ViewBinding implements Unbinder {
    /**
     * Static hook read only by the constructor's PatchProxy guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ScanDynamicView target;

    static {
        Paladin.record(2531231723492949734L);
    }

    @UiThread
    public ScanDynamicView_ViewBinding(ScanDynamicView scanDynamicView, View view) {
        Object[] objArr = {scanDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c0b89b74c9457e3fcc6e1c56b232af6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c0b89b74c9457e3fcc6e1c56b232af6");
            return;
        }
        this.target = scanDynamicView;
        // Every lookup here is required: a missing id, or a view of another class for the typed
        // lookups, throws with the quoted field description, so the layout must define all eleven
        // ids.
        scanDynamicView.mScanIcon = Utils.findRequiredViewAsType(view, R.id.scanIcon, "field 'mScanIcon'", ImageView.class);
        scanDynamicView.noUpcLabel = Utils.findRequiredViewAsType(view, R.id.no_upc_label, "field 'noUpcLabel'", TextView.class);
        scanDynamicView.mValueView = Utils.findRequiredViewAsType(view, R.id.valueTextView, "field 'mValueView'", EditText.class);
        scanDynamicView.mErrorHint = Utils.findRequiredViewAsType(view, R.id.errorHint, "field 'mErrorHint'", TextView.class);
        scanDynamicView.tvNonUpc = Utils.findRequiredViewAsType(view, R.id.tv_non_upc_des, "field 'tvNonUpc'", TextView.class);
        // findRequiredView returns a plain View with no cast, so mRoot, block and
        // auditRejectReason accept any view class.
        scanDynamicView.mRoot = Utils.findRequiredView(view, R.id.rl_start_page_root, "field 'mRoot'");
        scanDynamicView.mUpcImageContainer = Utils.findRequiredViewAsType(view, R.id.ll_upc_image, "field 'mUpcImageContainer'", LinearLayout.class);
        scanDynamicView.labelLayout = Utils.findRequiredViewAsType(view, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        scanDynamicView.block = Utils.findRequiredView(view, R.id.block, "field 'block'");
        scanDynamicView.auditRejectReason = Utils.findRequiredView(view, R.id.auditRejectReason, "field 'auditRejectReason'");
        scanDynamicView.rejectReason = Utils.findRequiredViewAsType(view, R.id.rejectReason, "field 'rejectReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanDynamicView scanDynamicView = this.target;
        // A null target shows the bindings were already cleared, so a second unbind throws.
        if (scanDynamicView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        scanDynamicView.mScanIcon = null;
        scanDynamicView.noUpcLabel = null;
        scanDynamicView.mValueView = null;
        scanDynamicView.mErrorHint = null;
        scanDynamicView.tvNonUpc = null;
        scanDynamicView.mRoot = null;
        scanDynamicView.mUpcImageContainer = null;
        scanDynamicView.labelLayout = null;
        scanDynamicView.block = null;
        scanDynamicView.auditRejectReason = null;
        scanDynamicView.rejectReason = null;
    }
}
