/*
 * Connects a picture search fragment to its layout. The constructor looks up six required views by
 * id inside the given root view and stores them in the fragment's fields. It also makes the search
 * button call the fragment's startSearch, through a click listener that drops rapid repeat clicks.
 * unbind reverses this by nulling every field and removing the listener; it may run only once per
 * binding, and a second call throws. Each method first lets the patch runtime take over when a
 * patch is registered for it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import pnf.this_.object.does.not.Exist;

public class PictureSearchFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fragment whose fields are filled here; it is null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private PictureSearchFragment target;
    /**
     * The search button, kept so that unbind can detach its listener after the fragment's own
     * field has been cleared.
     */
    private View tvSearchView;

    @UiThread
    public PictureSearchFragment_ViewBinding(PictureSearchFragment pictureSearchFragment, View view) {
        // If a registered patch supports this constructor, the patch does the binding and all the
        // normal lookups below are skipped.
        if (PatchProxy.isSupport(new Object[]{pictureSearchFragment, view}, this, patchRedirect, false, "f24977578f9bb8cd5f4b69276ee5eb61", 6917529027641081856L, new Class[]{PictureSearchFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pictureSearchFragment, view}, this, patchRedirect, false, "f24977578f9bb8cd5f4b69276ee5eb61", new Class[]{PictureSearchFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = pictureSearchFragment;
        pictureSearchFragment.mEtSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // One lookup serves both the field and the click handler; if the id is missing,
        // ButterKnife throws with this description in its message.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_search, "field 'mTvSearch' and method 'startSearch'");
        pictureSearchFragment.mTvSearch = Utils.castView(findRequiredView, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        this.tvSearchView = findRequiredView;
        // The anonymous listener captures the fragment, so unbind must remove it.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                // When a patch handles clicks, it replaces the call to startSearch.
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "500c9ff781d7de1411ebbe0833816800", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "500c9ff781d7de1411ebbe0833816800", new Class[]{View.class}, Void.TYPE);
                } else {
                    pictureSearchFragment.startSearch();
                }
            }
        });
        pictureSearchFragment.mGvPicture = Utils.findRequiredViewAsType(view, R.id.gv_picture, "field 'mGvPicture'", GridView.class);
        pictureSearchFragment.mRefreshView = Utils.findRequiredViewAsType(view, R.id.pull_recycle, "field 'mRefreshView'", PullToRefreshView.class);
        pictureSearchFragment.mSearchHint = Utils.findRequiredViewAsType(view, R.id.search_hint, "field 'mSearchHint'", LinearLayout.class);
        pictureSearchFragment.mNoResultEmptyView = Utils.findRequiredViewAsType(view, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "19d36fbe466665fc5afe4d0de1729219", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "19d36fbe466665fc5afe4d0de1729219", new Class[0], Void.TYPE);
            return;
        }
        PictureSearchFragment pictureSearchFragment = this.target;
        // A second unbind finds target already null and fails here rather than silently doing
        // nothing.
        if (pictureSearchFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        pictureSearchFragment.mEtSearch = null;
        pictureSearchFragment.mTvSearch = null;
        pictureSearchFragment.mGvPicture = null;
        pictureSearchFragment.mRefreshView = null;
        pictureSearchFragment.mSearchHint = null;
        pictureSearchFragment.mNoResultEmptyView = null;
        // Drops the listener, and with it the view's reference to the fragment.
        this.tvSearchView.setOnClickListener(null);
        this.tvSearchView = null;
    }
}
