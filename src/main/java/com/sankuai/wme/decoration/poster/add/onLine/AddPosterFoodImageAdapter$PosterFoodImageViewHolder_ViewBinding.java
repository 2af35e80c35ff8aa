/*
 * Connects a poster food image holder's five view fields to the views with matching ids inside its
 * item view, and disconnects them again. The constructor fills the fields on the given holder and
 * remembers it as target. unbind nulls those same fields and then target, so it must follow a
 * completed constructor and may run only once; a second call throws IllegalStateException.
 */
package com.sankuai.wme.decoration.poster.add.onLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.widget.SquareImageView;

public class AddPosterFoodImageAdapter$PosterFoodImageViewHolder_ViewBinding<T extends AddPosterFoodImageAdapter.PosterFoodImageViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields were filled; it becomes null once unbind has run, which is how
     * unbind recognises a repeat call.
     */
    protected T target;

    @UiThread
    public AddPosterFoodImageAdapter$PosterFoodImageViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the dispatch runs in its
        // place and none of the lookups below happen.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ea66e864756fbd928306cf01f498687", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ea66e864756fbd928306cf01f498687");
            return;
        }
        this.target = t;
        // Each lookup finds the view by id and casts it to the given class; the quoted text names
        // the field in the error raised when the view cannot be used.
        t.mAddPosterEmptyText = Utils.findRequiredViewAsType(view, R.id.add_poster_empty_text, "field 'mAddPosterEmptyText'", TextView.class);
        t.mAddPosterEmpty = Utils.findRequiredViewAsType(view, R.id.add_poster_empty, "field 'mAddPosterEmpty'", FrameLayout.class);
        t.mAddPosterFoodImage = Utils.findRequiredViewAsType(view, R.id.add_poster_food_image, "field 'mAddPosterFoodImage'", SquareImageView.class);
        t.mAddPosterFoodRetryUpload = Utils.findRequiredViewAsType(view, R.id.add_poster_food_retry_upload, "field 'mAddPosterFoodRetryUpload'", TextView.class);
        t.mAddPosterImageContainer = Utils.findRequiredViewAsType(view, R.id.add_poster_image_container, "field 'mAddPosterImageContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71eaeeed4ccaf6d976853162555fad79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71eaeeed4ccaf6d976853162555fad79");
            return;
        }
        T t = this.target;
        if (t != null) {
            t.mAddPosterEmptyText = null;
            t.mAddPosterEmpty = null;
            t.mAddPosterFoodImage = null;
            t.mAddPosterFoodRetryUpload = null;
            t.mAddPosterImageContainer = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
