/*
 * Connects each view field of a step row's holder to its view in the inflated row layout, and
 * releases them again on unbind. The constructor looks up all nine views by id and expected type
 * and stores them on the holder, keeping the holder so unbind can later null every field. Unbind
 * may run only once; the holder reference doubles as the record of whether the bindings are still
 * live.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.video.widget.VerticalDottedLineView;

public class TemplateStepAdapter$TemplateVideoViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private TemplateStepAdapter.TemplateVideoViewHolder holder;

    @UiThread
    public TemplateStepAdapter$TemplateVideoViewHolder_ViewBinding(TemplateStepAdapter.TemplateVideoViewHolder templateVideoViewHolder, View view) {
        this.holder = templateVideoViewHolder;
        // Each lookup searches the given row view by id, casts to the requested class, and fails
        // with the quoted field name in its message if the view is missing or of another type.
        templateVideoViewHolder.mTemplateListOrder = Utils.findRequiredViewAsType(view, R.id.template_list_order, "field 'mTemplateListOrder'", TextView.class);
        templateVideoViewHolder.mTemplateListTitle = Utils.findRequiredViewAsType(view, R.id.template_list_title, "field 'mTemplateListTitle'", TextView.class);
        templateVideoViewHolder.mTemplateListEdit = Utils.findRequiredViewAsType(view, R.id.template_list_edit, "field 'mTemplateListEdit'", TextView.class);
        templateVideoViewHolder.mTemplateListShootBtn = Utils.findRequiredViewAsType(view, R.id.template_list_shoot_btn, "field 'mTemplateListShootBtn'", Button.class);
        // The divider uses the custom dotted-line view class, so the row layout must declare that
        // type at this id.
        templateVideoViewHolder.mVerticalDashDivider = Utils.findRequiredViewAsType(view, R.id.vertical_dash_divider, "field 'mVerticalDashDivider'", VerticalDottedLineView.class);
        templateVideoViewHolder.mTemplateListImage = Utils.findRequiredViewAsType(view, R.id.template_list_image, "field 'mTemplateListImage'", ImageView.class);
        templateVideoViewHolder.mTemplateListSuggestTitle = Utils.findRequiredViewAsType(view, R.id.template_list_suggest_title, "field 'mTemplateListSuggestTitle'", TextView.class);
        templateVideoViewHolder.mTemplateListSuggestLength = Utils.findRequiredViewAsType(view, R.id.template_list_suggest_length, "field 'mTemplateListSuggestLength'", TextView.class);
        templateVideoViewHolder.mTemplateListLength = Utils.findRequiredViewAsType(view, R.id.template_list_length, "field 'mTemplateListLength'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplateStepAdapter.TemplateVideoViewHolder templateVideoViewHolder = this.holder;
        // A second unbind throws rather than silently doing nothing.
        if (templateVideoViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields, then each field is nulled so the holder no
        // longer keeps the row's views reachable.
        this.holder = null;
        templateVideoViewHolder.mTemplateListOrder = null;
        templateVideoViewHolder.mTemplateListTitle = null;
        templateVideoViewHolder.mTemplateListEdit = null;
        templateVideoViewHolder.mTemplateListShootBtn = null;
        templateVideoViewHolder.mVerticalDashDivider = null;
        templateVideoViewHolder.mTemplateListImage = null;
        templateVideoViewHolder.mTemplateListSuggestTitle = null;
        templateVideoViewHolder.mTemplateListSuggestLength = null;
        templateVideoViewHolder.mTemplateListLength = null;
    }
}
