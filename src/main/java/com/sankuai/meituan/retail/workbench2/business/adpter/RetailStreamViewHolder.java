/*
 * Holds the views of one stream row and fills them from a RetailStreamEntity's module. The
 * constructor looks up the icon, three text views and the action button once. For a non-null
 * entity, bind then sets each view from the matching module field, showing it when the field has
 * content and hiding it with GONE otherwise. Because each view's visibility is set on every such
 * bind, a recycled holder does not keep showing a view from an earlier row. The button opens the
 * module's buttonUrl through RouterHelper when tapped, and a null module hides all five views and
 * drops the click listener.
 */
package com.sankuai.meituan.retail.workbench2.business.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.workbench2.business.entity.RetailStreamEntity;
import com.sankuai.meituan.retail.workbench2.business.entity.RetailStreamModuleEntity;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.router.RouterHelper;

public final class RetailStreamViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BRooButton actionButton;
    public ImageView iconView;
    public TextView nameView;
    public TextView statusView;
    public TextView titleView;

    static {
        Paladin.record(5661917591430834644L);
    }

    public RetailStreamViewHolder(View view) {
        super(view);
        // Looked up once here so bind does no view searches; the ids must exist in the inflated
        // layout, otherwise these fields are null and bind throws a NullPointerException when it
        // touches them.
        this.iconView = (ImageView) view.findViewById(R.id.item_icon_iv);
        this.nameView = (TextView) view.findViewById(R.id.item_title_tv);
        this.titleView = (TextView) view.findViewById(R.id.item_sub_title_tv);
        this.statusView = (TextView) view.findViewById(R.id.item_state_tv);
        this.actionButton = (BRooButton) view.findViewById(R.id.item_btn);
    }

    /**
     * Fills the row from retailStreamEntity.module; a null entity returns with the views left as
     * they were.
     */
    public void bind(RetailStreamEntity retailStreamEntity) {
        Object[] objArr = {retailStreamEntity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a dispatch target is reported, the call goes there and none of the binding below
        // runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bfffc91ee348b8f63c9b67ed5e016ae5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bfffc91ee348b8f63c9b67ed5e016ae5");
        } else if (retailStreamEntity != null) {
            final RetailStreamModuleEntity retailStreamModuleEntity = retailStreamEntity.module;
            if (retailStreamModuleEntity != null) {
                // Icon present: make the view visible and load moduleIcon through the image loader
                // with the row's context, fitView and animate set, into iconView; absent: GONE, so
                // it takes no space in the row.
                if (!TextStyleUtils.isEmptyOrNull(retailStreamModuleEntity.moduleIcon)) {
                    this.iconView.setVisibility(View.VISIBLE);
                    ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                    builder.context = this.itemView.getContext();
                    ImageConfig.Builder request = builder.load(retailStreamModuleEntity.moduleIcon);
                    request.fitView = true;
                    request.animate = true;
                    request.into(this.iconView);
                } else {
                    this.iconView.setVisibility(View.GONE);
                }
                // Same show-or-GONE rule for the name, main title, status text and button label.
                // setText runs only when there is text, so a hidden view may still hold old text
                // that is never seen. For example, a module with an empty statusDesc and a set
                // buttonText shows the button but no status line.
                if (!TextStyleUtils.isEmptyOrNull(retailStreamModuleEntity.moduleName)) {
                    this.nameView.setText(retailStreamModuleEntity.moduleName);
                    this.nameView.setVisibility(View.VISIBLE);
                } else {
                    this.nameView.setVisibility(View.GONE);
                }
                if (!TextStyleUtils.isEmptyOrNull(retailStreamModuleEntity.mainTitle)) {
                    this.titleView.setText(retailStreamModuleEntity.mainTitle);
                    this.titleView.setVisibility(View.VISIBLE);
                } else {
                    this.titleView.setVisibility(View.GONE);
                }
                if (!TextStyleUtils.isEmptyOrNull(retailStreamModuleEntity.statusDesc)) {
                    this.statusView.setText(retailStreamModuleEntity.statusDesc);
                    this.statusView.setVisibility(View.VISIBLE);
                } else {
                    this.statusView.setVisibility(View.GONE);
                }
                if (!TextStyleUtils.isEmptyOrNull(retailStreamModuleEntity.buttonText)) {
                    this.actionButton.setText(retailStreamModuleEntity.buttonText);
                    this.actionButton.setVisibility(View.VISIBLE);
                } else {
                    this.actionButton.setVisibility(View.GONE);
                }
                // Set even when the button is hidden; it reads buttonUrl at tap time from the
                // captured module, so an empty or null URL makes the tap do nothing. Each bind
                // replaces the previous listener, so a recycled button opens the current row's
                // URL.
                this.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextStyleUtils.isEmptyOrNull(retailStreamModuleEntity.buttonUrl)) {
                            RouterHelper.openUrl(view.getContext(), retailStreamModuleEntity.buttonUrl, "");
                        }
                    }
                });
            } else {
                // No module: hide everything and clear the listener, so a recycled holder cannot
                // open the previous row's URL.
                this.iconView.setVisibility(View.GONE);
                this.nameView.setVisibility(View.GONE);
                this.titleView.setVisibility(View.GONE);
                this.statusView.setVisibility(View.GONE);
                this.actionButton.setVisibility(View.GONE);
                this.actionButton.setOnClickListener(null);
            }
        }
    }
}
