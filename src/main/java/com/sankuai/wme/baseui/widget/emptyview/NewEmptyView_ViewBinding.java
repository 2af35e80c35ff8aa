/*
 * ButterKnife binding for NewEmptyView. The public constructor looks up each view by id inside a
 * source view and assigns it to the matching NewEmptyView field, and unbind clears those fields
 * again. NewEmptyView's onInflate reaches the public constructor through ButterKnife.bind, passing
 * the inflated layout as the source.
 */
package com.sankuai.wme.baseui.widget.emptyview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class NewEmptyView_ViewBinding implements Unbinder {
    public NewEmptyView target;

    @UiThread
    private NewEmptyView_ViewBinding(NewEmptyView target) {
        // Uses the target view itself as the root for the lookups.
        this(target, target);
    }

    @UiThread
    public NewEmptyView_ViewBinding(NewEmptyView target, View source) {
        this.target = target;

        // Each lookup must find a view of the given type. The quoted string names the field in the
        // error raised when it does not.
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mEmptyText'", TextView.class);
        target.mEmptyTextSub = Utils.findRequiredViewAsType(source, R.id.text_empty_sub, "field 'mEmptyTextSub'", TextView.class);
        target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'mEmptyImg'", ImageView.class);
        target.mRefreshButton = Utils.findRequiredViewAsType(source, R.id.refresh_button, "field 'mRefreshButton'", Button.class);
        target.mCommonPage = Utils.findRequiredViewAsType(source, R.id.common_layout, "field 'mCommonPage'", Group.class);
        target.mNetworkErrorPage = Utils.findRequiredViewAsType(source, R.id.network_error_page, "field 'mNetworkErrorPage'", Group.class);
        target.footView = Utils.findRequiredViewAsType(source, R.id.txt_order_footview, "field 'footView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of quietly nulling the fields
        // again.
        NewEmptyView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyText = null;
        target.mEmptyTextSub = null;
        target.mEmptyImg = null;
        target.mRefreshButton = null;
        target.mCommonPage = null;
        target.mNetworkErrorPage = null;
        target.footView = null;
    }
}
