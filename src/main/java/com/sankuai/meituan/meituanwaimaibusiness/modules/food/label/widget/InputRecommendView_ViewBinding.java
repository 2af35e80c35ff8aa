/*
 * Binds and unbinds the edit field of an InputRecommendView for ButterKnife. The two-argument
 * constructor looks up a required EditText inside the given source view and stores it in the
 * target's mInputEdit field, and unbind clears that field again. Each method first asks
 * PatchProxy, through patchRedirect, whether a redirect is supported, and if so hands the call to
 * PatchProxy.accessDispatch.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class InputRecommendView_ViewBinding implements Unbinder {
    /**
     * Static redirect handle read by each PatchProxy.isSupport call in this class; while it yields
     * no redirect, the normal bodies run.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The bound view: set by the two-argument constructor and set to null by unbind, which uses
     * null to mean the bindings are cleared.
     */
    private InputRecommendView target;

    @UiThread
    private InputRecommendView_ViewBinding(InputRecommendView inputRecommendView) {
        // Delegates with the view itself as the source, so the EditText is searched for in the
        // view's own hierarchy; the redirect check below runs only after that binding is done.
        this(inputRecommendView, inputRecommendView);
        if (PatchProxy.isSupport(new Object[]{inputRecommendView}, this, patchRedirect, false, "bc9361324ad854466c45cc7316eb2440", 6917529027641081856L, new Class[]{InputRecommendView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inputRecommendView}, this, patchRedirect, false, "bc9361324ad854466c45cc7316eb2440", new Class[]{InputRecommendView.class}, Void.TYPE);
        }
    }

    @UiThread
    public InputRecommendView_ViewBinding(InputRecommendView inputRecommendView, View source) {
        if (PatchProxy.isSupport(new Object[]{inputRecommendView, source}, this, patchRedirect, false, "96a60cc81d46efee3e06d61190b96742", 6917529027641081856L, new Class[]{InputRecommendView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inputRecommendView, source}, this, patchRedirect, false, "96a60cc81d46efee3e06d61190b96742", new Class[]{InputRecommendView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = inputRecommendView;
        // Fails if no view with id input_edit exists in source or it is not an EditText; the
        // quoted field name is used in that failure message.
        inputRecommendView.mInputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'mInputEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "842dade29b7b05d0393bcc60d34a90b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "842dade29b7b05d0393bcc60d34a90b1", new Class[0], Void.TYPE);
            return;
        }
        InputRecommendView inputRecommendView = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (inputRecommendView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        inputRecommendView.mInputEdit = null;
    }
}
