/*
 * Connects LocalVideoSelectActivity's mRecyclerVideos field to the view with id recycler_images,
 * and clears it again on unbind. The two-argument constructor looks the view up under the root
 * view it is given. The one-argument constructor passes the activity window's decor view as that
 * root. unbind drops both references and can succeed only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LocalVideoSelectActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose field was filled. It is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private LocalVideoSelectActivity target;
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    private LocalVideoSelectActivity_ViewBinding(LocalVideoSelectActivity localVideoSelectActivity) {
        this(localVideoSelectActivity, localVideoSelectActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{localVideoSelectActivity}, this, changeQuickRedirect, false, "d08dfddaf2b9c9ae80558b456dfb5510", 6917529027641081856L, new Class[]{LocalVideoSelectActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{localVideoSelectActivity}, this, changeQuickRedirect, false, "d08dfddaf2b9c9ae80558b456dfb5510", new Class[]{LocalVideoSelectActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public LocalVideoSelectActivity_ViewBinding(LocalVideoSelectActivity localVideoSelectActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{localVideoSelectActivity, view}, this, changeQuickRedirect, false, "5068bbf33f3270c4f98aa5a2fd0632e3", 6917529027641081856L, new Class[]{LocalVideoSelectActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{localVideoSelectActivity, view}, this, changeQuickRedirect, false, "5068bbf33f3270c4f98aa5a2fd0632e3", new Class[]{LocalVideoSelectActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = localVideoSelectActivity;
        // findRequiredViewAsType throws, naming field 'mRecyclerVideos', when the root has no such
        // view or it is not a RecyclerView. A layout without recycler_images therefore fails at
        // bind time.
        localVideoSelectActivity.mRecyclerVideos = Utils.findRequiredViewAsType(view, R.id.recycler_images, "field 'mRecyclerVideos'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b606ee5ebe41ade22a748720f35fffce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b606ee5ebe41ade22a748720f35fffce", new Class[0], Void.TYPE);
            return;
        }
        LocalVideoSelectActivity localVideoSelectActivity = this.target;
        // A null target means unbind already ran on this binding, so a second call throws instead
        // of doing nothing.
        if (localVideoSelectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // From here on the activity's mRecyclerVideos is null, so activity code must not use it
        // after unbind.
        localVideoSelectActivity.mRecyclerVideos = null;
    }
}
