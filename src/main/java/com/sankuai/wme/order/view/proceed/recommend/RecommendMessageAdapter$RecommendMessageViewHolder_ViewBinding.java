/*
 * Fills the four view fields of one recommend-message row holder: the title text, the new-tag
 * image, the description text and the clickable container. The constructor casts each view to its
 * declared type and fails if a view is absent. ButterKnife.bind finds this class by name when the
 * holder's constructor calls it. unbind nulls those fields and the stored target so the holder no
 * longer holds its views, and calling it a second time throws IllegalStateException.
 */
package com.sankuai.wme.order.view.proceed.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RecommendMessageAdapter$RecommendMessageViewHolder_ViewBinding<T extends RecommendMessageAdapter.RecommendMessageViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    public T target;

    @UiThread
    public RecommendMessageAdapter$RecommendMessageViewHolder_ViewBinding(T target2, View source) {
        Object[] objArr = {target2, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // A redirect skips every lookup and leaves target null, so calling unbind on such an
        // instance throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1f6ef8cb6068b4cae935f93fa927d14a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1f6ef8cb6068b4cae935f93fa927d14a");
            return;
        }
        this.target = target2;
        target2.mOrderGuideTitle = Utils.findRequiredViewAsType(source, R.id.order_guide_title, "field 'mOrderGuideTitle'", TextView.class);
        target2.mOrderNewTag = Utils.findRequiredViewAsType(source, R.id.order_new_tag, "field 'mOrderNewTag'", ImageView.class);
        target2.mOrderGuideDesc = Utils.findRequiredViewAsType(source, R.id.order_guide_desc, "field 'mOrderGuideDesc'", TextView.class);
        target2.mOrderGuideContainer = Utils.findRequiredViewAsType(source, R.id.order_guide_container, "field 'mOrderGuideContainer'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "da97aa97d6c33567bda847feac178544", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "da97aa97d6c33567bda847feac178544");
            return;
        }
        T target2 = this.target;
        // The binding sets no listeners, so nulling the fields is all unbind has to undo.
        if (target2 != null) {
            target2.mOrderGuideTitle = null;
            target2.mOrderNewTag = null;
            target2.mOrderGuideDesc = null;
            target2.mOrderGuideContainer = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
