/*
 * Wires PicturePreviewActivity's two image views and its back click to the views of its layout,
 * and undoes that wiring on unbind. The two-argument constructor looks each view up by id, stores
 * it in the activity's public fields and keeps the back view so that unbind can detach its
 * listener. The one-argument form only supplies the window's decor view as the search root.
 */
package com.sankuai.wme.wmproduct.exfood.picture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PicturePreviewActivity_ViewBinding implements Unbinder {

    static {
        Paladin.record(-4777840558518355696L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public PicturePreviewActivity target;
    public View backView;

    @UiThread
    private PicturePreviewActivity_ViewBinding(PicturePreviewActivity picturePreviewActivity) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found under it.
        this(picturePreviewActivity, picturePreviewActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{picturePreviewActivity}, this, changeQuickRedirect, false, "859b2832e991a17e32ee72b8b31c341a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{picturePreviewActivity}, this, changeQuickRedirect, false, "859b2832e991a17e32ee72b8b31c341a");
        }
    }

    @UiThread
    public PicturePreviewActivity_ViewBinding(final PicturePreviewActivity picturePreviewActivity, View view) {
        // When PatchProxy reports support for this constructor, accessDispatch handles the call
        // and no view is bound.
        if (PatchProxy.isSupport(new Object[]{picturePreviewActivity, view}, this, changeQuickRedirect, false, "dea197d98872610b415f9eb8587b5500", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{picturePreviewActivity, view}, this, changeQuickRedirect, false, "dea197d98872610b415f9eb8587b5500");
            return;
        }
        this.target = picturePreviewActivity;
        picturePreviewActivity.imvPreview = Utils.findRequiredViewAsType(view, R.id.imv_preview, "field 'imvPreview'", ImageView.class);
        // One lookup serves both the imvBack field and the click listener, so the error text names
        // both.
        View findRequiredView = Utils.findRequiredView(view, R.id.imv_back, "field 'imvBack' and method 'onBack'");
        picturePreviewActivity.imvBack = Utils.castView(findRequiredView, R.id.imv_back, "field 'imvBack'", ImageView.class);
        this.backView = findRequiredView;
        // ButterKnife's debouncing listener ignores further clicks until the first one has been
        // handled, so a quick double tap calls onBack only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                picturePreviewActivity.onBack(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PicturePreviewActivity picturePreviewActivity = this.target;
        if (picturePreviewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        picturePreviewActivity.imvPreview = null;
        picturePreviewActivity.imvBack = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
