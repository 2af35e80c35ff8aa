/*
 * Wires AddSignboardPreviewDialog to its layout and tears the wiring down again. The constructor
 * fills seven fields from the given view and puts click listeners on the close and submit views
 * that call the dialog's close() and submit(). Those two views are also kept in closeView and
 * submitView so that unbind can detach their listeners after nulling every bound field. The
 * constructor, unbind and both listeners each let a registered Robust patch run in place of their
 * body through PatchProxy. unbind is single-use, and a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AddSignboardPreviewDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set at the end of the patch check in the constructor; unbind treats null as already cleared.
     */
    private AddSignboardPreviewDialog target;
    /**
     * Held only so unbind can remove the close listener; mClose refers to the same view cast to
     * TextView.
     */
    private View closeView;
    private View submitView;

    @UiThread
    public AddSignboardPreviewDialog_ViewBinding(final AddSignboardPreviewDialog addSignboardPreviewDialog, View view) {
        if (PatchProxy.isSupport(new Object[]{addSignboardPreviewDialog, view}, this, changeQuickRedirect, false, "fb10bdb34d54d1f72e5859736ffeb85b", 6917529027641081856L, new Class[]{AddSignboardPreviewDialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addSignboardPreviewDialog, view}, this, changeQuickRedirect, false, "fb10bdb34d54d1f72e5859736ffeb85b", new Class[]{AddSignboardPreviewDialog.class, View.class}, Void.TYPE);
            return;
        }
        this.target = addSignboardPreviewDialog;
        addSignboardPreviewDialog.mSignboardPreview = Utils.findRequiredViewAsType(view, R.id.signboard_container, "field 'mSignboardPreview'", ImageView.class);
        addSignboardPreviewDialog.mPosterPreview = Utils.findRequiredViewAsType(view, R.id.poster_container, "field 'mPosterPreview'", ImageView.class);
        // Fetched once as a plain View, then cast, so one object serves both as the field value
        // and as the click target. The description names both uses for the error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.signboard_preview_close, "field 'mClose' and method 'close'");
        addSignboardPreviewDialog.mClose = Utils.castView(findRequiredView, R.id.signboard_preview_close, "field 'mClose'", TextView.class);
        this.closeView = findRequiredView;
        // The anonymous listener captures the dialog, which is why the parameter is final, and
        // keeps it reachable from the view until unbind clears the listener.
        // DebouncingOnClickListener drops further clicks until it re-arms on a later main-thread
        // pass, so a quick double tap calls close once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                // A registered patch replaces the close call entirely. Otherwise the dialog's own
                // handler runs.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c29388da858a40789a8e04c68225ba5b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c29388da858a40789a8e04c68225ba5b", new Class[]{View.class}, Void.TYPE);
                } else {
                    addSignboardPreviewDialog.close();
                }
            }
        });
        // Same pattern as the close view: one lookup feeds both mSubmit and the listener that
        // calls submit().
        View findRequiredView2 = Utils.findRequiredView(view, R.id.submit, "field 'mSubmit' and method 'submit'");
        addSignboardPreviewDialog.mSubmit = Utils.castView(findRequiredView2, R.id.submit, "field 'mSubmit'", TextView.class);
        this.submitView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f3acaba02aa82bd6722a35664ef1913c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f3acaba02aa82bd6722a35664ef1913c", new Class[]{View.class}, Void.TYPE);
                } else {
                    addSignboardPreviewDialog.submit();
                }
            }
        });
        // Bound after the listeners. If any id here is missing, construction throws with target,
        // earlier fields and both listeners already set.
        addSignboardPreviewDialog.mPoiName = Utils.findRequiredViewAsType(view, R.id.poi_name, "field 'mPoiName'", TextView.class);
        addSignboardPreviewDialog.mPoiIcon = Utils.findRequiredViewAsType(view, R.id.poi_icon, "field 'mPoiIcon'", ImageView.class);
        // Typed as ImageView, so the cast fails if the layout uses another view class for
        // preview_container.
        addSignboardPreviewDialog.mPreviewContainer = Utils.findRequiredViewAsType(view, R.id.preview_container, "field 'mPreviewContainer'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36f83bf12ad9faad622bb4ae31daf33a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36f83bf12ad9faad622bb4ae31daf33a", new Class[0], Void.TYPE);
            return;
        }
        AddSignboardPreviewDialog addSignboardPreviewDialog = this.target;
        if (addSignboardPreviewDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        addSignboardPreviewDialog.mSignboardPreview = null;
        addSignboardPreviewDialog.mPosterPreview = null;
        addSignboardPreviewDialog.mClose = null;
        addSignboardPreviewDialog.mSubmit = null;
        addSignboardPreviewDialog.mPoiName = null;
        addSignboardPreviewDialog.mPoiIcon = null;
        addSignboardPreviewDialog.mPreviewContainer = null;
        // Removing the listeners frees the captured dialog from the views. closeView and
        // submitView are non-null here because the target check above rejects a repeat call.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
