/*
 * Binds the activity's fragmentContent view and clears it again, in the form of a ButterKnife
 * binding. The constructors look up the required FrameLayout and keep the activity as target, and
 * unbind drops both references.
 */
package com.sankuai.wme.knb.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.knb.R;

import pnf.this_.object.does.not.Exist;

public class AddGprsPrinterActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddGprsPrinterActivity target;

    @UiThread
    private AddGprsPrinterActivity_ViewBinding(AddGprsPrinterActivity addGprsPrinterActivity) {
        // Delegates with the window's decor view as root, so the lookup searches the whole
        // activity layout; the patch check here runs only after that binding is done.
        this(addGprsPrinterActivity, addGprsPrinterActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{addGprsPrinterActivity}, this, changeQuickRedirect, false, "9db13e9adab7633a30004507895c36ba", 6917529027641081856L, new Class[]{AddGprsPrinterActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addGprsPrinterActivity}, this, changeQuickRedirect, false, "9db13e9adab7633a30004507895c36ba", new Class[]{AddGprsPrinterActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public AddGprsPrinterActivity_ViewBinding(AddGprsPrinterActivity addGprsPrinterActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{addGprsPrinterActivity, view}, this, changeQuickRedirect, false, "d9d5bc007bddf18e9eb6a531bde531c4", 6917529027641081856L, new Class[]{AddGprsPrinterActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addGprsPrinterActivity, view}, this, changeQuickRedirect, false, "d9d5bc007bddf18e9eb6a531bde531c4", new Class[]{AddGprsPrinterActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = addGprsPrinterActivity;
        // findRequiredViewAsType throws an exception naming the field when fragment_content is
        // missing or is not a FrameLayout.
        addGprsPrinterActivity.fragmentContent = Utils.findRequiredViewAsType(view, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07362beae7b94f0ecce0f37b5340acf8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07362beae7b94f0ecce0f37b5340acf8", new Class[0], Void.TYPE);
            return;
        }
        AddGprsPrinterActivity addGprsPrinterActivity = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (addGprsPrinterActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first leaves this binding holding neither the activity nor its view.
        this.target = null;
        addGprsPrinterActivity.fragmentContent = null;
    }
}
