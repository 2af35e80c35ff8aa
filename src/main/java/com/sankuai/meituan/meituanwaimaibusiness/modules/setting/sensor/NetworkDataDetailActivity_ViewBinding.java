/*
 * Connects a NetworkDataDetailActivity to its views. The constructor finds each required view by
 * id under a root view, stores it in the activity's matching field, and wires the two buttons to
 * the activity's search and showHeaders. It keeps the activity and both button views so that
 * unbind can later null every field and detach both listeners. unbind works once per binding, and
 * a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class NetworkDataDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind reads null here as a sign that it already
     * ran.
     */
    private NetworkDataDetailActivity target;
    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View searchView;
    private View headersView;

    @UiThread
    private NetworkDataDetailActivity_ViewBinding(NetworkDataDetailActivity networkDataDetailActivity) {
        this(networkDataDetailActivity, networkDataDetailActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{networkDataDetailActivity}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{NetworkDataDetailActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{networkDataDetailActivity}, this, changeQuickRedirect, false, "", new Class[]{NetworkDataDetailActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public NetworkDataDetailActivity_ViewBinding(NetworkDataDetailActivity networkDataDetailActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{networkDataDetailActivity, view}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{NetworkDataDetailActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{networkDataDetailActivity, view}, this, changeQuickRedirect, false, "", new Class[]{NetworkDataDetailActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = networkDataDetailActivity;
        // Each lookup throws IllegalStateException naming the field if the id is absent or the
        // view has the wrong type. A layout without one of these views therefore fails at bind
        // time rather than on first use.
        networkDataDetailActivity.mDetail = Utils.findRequiredViewAsType(view, R.id.tv_detail, "field 'mDetail'", TextView.class);
        networkDataDetailActivity.mHeadersDetail = Utils.findRequiredViewAsType(view, R.id.tv_headers, "field 'mHeadersDetail'", TextView.class);
        networkDataDetailActivity.mCommonHeadersDetail = Utils.findRequiredViewAsType(view, R.id.tv_common_headers, "field 'mCommonHeadersDetail'", TextView.class);
        networkDataDetailActivity.mHeaderLayout = Utils.findRequiredViewAsType(view, R.id.ll_header, "field 'mHeaderLayout'", LinearLayout.class);
        networkDataDetailActivity.mWord = Utils.findRequiredViewAsType(view, R.id.et_word, "field 'mWord'", EditText.class);
        // The button is found once as a plain View for the listener and then cast for the field,
        // so one object ends up in both mSearch and searchView.
        View findRequiredView = Utils.findRequiredView(view, R.id.bt_search, "field 'mSearch' and method 'search'");
        networkDataDetailActivity.mSearch = Utils.castView(findRequiredView, R.id.bt_search, "field 'mSearch'", Button.class);
        this.searchView = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the view has
        // run, so a quick double tap calls search once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.mark(Exist.isEnabled() ? 1 : 0);
                Object[] objArr = {view2};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                } else {
                    networkDataDetailActivity.search();
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.bt_headers, "field 'mHeaders' and method 'showHeaders'");
        networkDataDetailActivity.mHeaders = Utils.castView(findRequiredView2, R.id.bt_headers, "field 'mHeaders'", Button.class);
        this.headersView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.mark(Exist.isEnabled() ? 1 : 0);
                Object[] objArr = {view2};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                } else {
                    networkDataDetailActivity.showHeaders();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // The target is read before it is cleared; a null target means unbind was already called.
        NetworkDataDetailActivity networkDataDetailActivity = this.target;
        if (networkDataDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this, the activity's view fields are null, so any code in the activity that runs
        // later and touches them gets null.
        networkDataDetailActivity.mDetail = null;
        networkDataDetailActivity.mHeadersDetail = null;
        networkDataDetailActivity.mCommonHeadersDetail = null;
        networkDataDetailActivity.mHeaderLayout = null;
        networkDataDetailActivity.mWord = null;
        networkDataDetailActivity.mSearch = null;
        networkDataDetailActivity.mHeaders = null;
        // Detaching the listeners makes the buttons drop the anonymous listeners, which hold the
        // activity.
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.headersView.setOnClickListener(null);
        this.headersView = null;
    }
}
