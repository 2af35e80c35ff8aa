/*
 * Wires AddPosterThemeActivity to its layout and clears the wiring again. The public constructor
 * finds eight views by id in a root view and stores them on the activity's fields. It also
 * attaches debounced click listeners to the buy and next views, which call onBoughtClicked and
 * goToNext. Those two views are kept in this object as well, so unbind can detach their listeners
 * after nulling the activity fields. unbind must follow construction and runs only once; a second
 * call throws because target is already null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

import pnf.this_.object.does.not.Exist;

public class AddPosterThemeActivity_ViewBinding implements Unbinder {
    /**
     * Static hook consulted by each PatchProxy.isSupport check here; when it reports support,
     * accessDispatch runs in place of the generated body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Bound activity; it stays non-null until unbind, which uses null to detect a repeated call.
     */
    private AddPosterThemeActivity target;
    /**
     * The raw view behind mPosterThemeBuy, held only so unbind can remove its click listener after
     * the activity field is nulled.
     */
    private View posterThemeBuyView;
    /**
     * Same role as posterThemeBuyView, for the view behind mPosterThemeNext.
     */
    private View posterThemeNextView;

    @UiThread
    private AddPosterThemeActivity_ViewBinding(AddPosterThemeActivity activity) {
        // Binds against the whole window by passing its decor view as the root.
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "e35b3de3fc78fe16c0e650da2cd3255a", 6917529027641081856L, new Class[]{AddPosterThemeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "e35b3de3fc78fe16c0e650da2cd3255a", new Class[]{AddPosterThemeActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public AddPosterThemeActivity_ViewBinding(final AddPosterThemeActivity addPosterThemeActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{addPosterThemeActivity, view}, this, patchRedirect, false, "b323839f9845cb75b969717949c9587d", 6917529027641081856L, new Class[]{AddPosterThemeActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addPosterThemeActivity, view}, this, patchRedirect, false, "b323839f9845cb75b969717949c9587d", new Class[]{AddPosterThemeActivity.class, View.class}, Void.TYPE);
            // With a patch in place, no field is set and no listener is attached.
            return;
        }
        this.target = addPosterThemeActivity;
        addPosterThemeActivity.mPosterThemeTv = Utils.findRequiredViewAsType(view, R.id.poster_theme_tv, "field 'mPosterThemeTv'", TextView.class);
        addPosterThemeActivity.mPosterThemeImage = Utils.findRequiredViewAsType(view, R.id.poster_theme_image, "field 'mPosterThemeImage'", ImageView.class);
        addPosterThemeActivity.mPosterThemeTab = Utils.findRequiredViewAsType(view, R.id.poster_theme_tab, "field 'mPosterThemeTab'", TabLayout.class);
        // Looked up uncast first, so the same View serves both as the typed field and as the click
        // target; the message names the field and the handler in case the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.poster_theme_buy, "field 'mPosterThemeBuy' and method 'onBoughtClicked'");
        addPosterThemeActivity.mPosterThemeBuy = Utils.castView(findRequiredView, R.id.poster_theme_buy, "field 'mPosterThemeBuy'", TextView.class);
        this.posterThemeBuyView = findRequiredView;
        // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so
        // a fast double tap reaches onBoughtClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                // When a patch handles the click, the activity's handler is not called.
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "7d2cafd7ffae7492db958404126957dc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "7d2cafd7ffae7492db958404126957dc", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Uses the captured activity parameter, not target, so the call keeps working
                    // until unbind removes the listener.
                    addPosterThemeActivity.onBoughtClicked();
                }
            }
        });
        addPosterThemeActivity.mPosterThemeRecycle = Utils.findRequiredViewAsType(view, R.id.poster_theme_recycle, "field 'mPosterThemeRecycle'", EmptyRecyclerView.class);
        addPosterThemeActivity.mPosterThemeEmpty = Utils.findRequiredViewAsType(view, R.id.poster_theme_empty, "field 'mPosterThemeEmpty'", EmptyView.class);
        // Bound as a plain View with no cast, so any widget type at this id is accepted.
        addPosterThemeActivity.mThemeBoughtIndicator = Utils.findRequiredView(view, R.id.theme_bought_indicator, "field 'mThemeBoughtIndicator'");
        View findRequiredView2 = Utils.findRequiredView(view, R.id.poster_theme_next, "field 'mPosterThemeNext' and method 'goToNext'");
        addPosterThemeActivity.mPosterThemeNext = Utils.castView(findRequiredView2, R.id.poster_theme_next, "field 'mPosterThemeNext'", TextView.class);
        this.posterThemeNextView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "c368b6bd41402fb1845aa1bb29b52a1f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "c368b6bd41402fb1845aa1bb29b52a1f", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The activity's goToNext is called through the captured parameter, the same
                    // way as the buy handler.
                    addPosterThemeActivity.goToNext();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bbc0680e698b4e68ca7d61cbd246bb27", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bbc0680e698b4e68ca7d61cbd246bb27", new Class[0], Void.TYPE);
            // A patch takes over the whole teardown, leaving the fields and listeners as they are.
            return;
        }
        AddPosterThemeActivity target = this.target;
        // Reached on a second unbind, because the first one nulled target below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so any later call fails the check above.
        this.target = null;
        target.mPosterThemeTv = null;
        target.mPosterThemeImage = null;
        target.mPosterThemeTab = null;
        target.mPosterThemeBuy = null;
        target.mPosterThemeRecycle = null;
        target.mPosterThemeEmpty = null;
        target.mThemeBoughtIndicator = null;
        target.mPosterThemeNext = null;
        // Each listener holds the activity, so removing it here ends that reference along with the
        // view field.
        this.posterThemeBuyView.setOnClickListener(null);
        this.posterThemeBuyView = null;
        this.posterThemeNextView.setOnClickListener(null);
        this.posterThemeNextView = null;
    }
}
