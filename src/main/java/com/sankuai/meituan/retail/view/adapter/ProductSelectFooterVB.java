/*
 * Supplies a list footer row that shows one line of text: by default the string resource
 * retail_no_more_products, otherwise the text given to the constructor. The list adapter calls
 * getLayout to inflate the row. onCreateViewHolder then wraps the inflated view in a holder that
 * looks up its TextView once, and onBindViewHolder writes the stored text into that view on each
 * bind. The text field is public and read on every bind, so changing it affects only rows bound
 * afterwards.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.domain.model.ModelConfig2;
import com.sankuai.wme.utils.text.TextResources;

public final class ProductSelectFooterVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and not final, so it can be replaced after construction; rows already on screen keep
     * their old text until they are bound again.
     */
    public String text;

    static {
        Paladin.record(4785873486233366094L);
    }

    public ProductSelectFooterVB() {
        // When PatchProxy reports a redirect registered in changeQuickRedirect, the constructor
        // work is handed to PatchProxy and this branch's assignment is skipped, leaving text null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d0ad3c8d0cf68da0b77408c201f3d23", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d0ad3c8d0cf68da0b77408c201f3d23");
        } else {
            this.text = TextResources.getString(R.string.retail_no_more_products);
        }
    }

    public ProductSelectFooterVB(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "036caf0f198b22ba02d6266c2426125e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "036caf0f198b22ba02d6266c2426125e");
        } else {
            this.text = text;
        }
    }

    @Override
    public final int getLayout() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "435e7fe669a4b6085f26222f47478f94", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "435e7fe669a4b6085f26222f47478f94")).intValue() : Paladin.trace(R.layout.retail_select_product_list_footer);
    }

    @NonNull
    private ProductSelectFooterHolder createHolder(View itemView) {
        return PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "20d6c85242177c7f5ee007e23d9cac1d", 4611686018427387904L) ? (ProductSelectFooterHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "20d6c85242177c7f5ee007e23d9cac1d") : new ProductSelectFooterHolder(itemView);
    }

    private void bindHolder(@NonNull ProductSelectFooterHolder holder, ModelConfig2 item, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "b43b8dc2c2db4e5ed9fdc6681d8fff3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "b43b8dc2c2db4e5ed9fdc6681d8fff3c");
        } else {
            holder.itemText.setText(this.text);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object data, int position) {
        // The casts throw ClassCastException if the holder was not created by this class or the
        // data is neither null nor a ModelConfig2.
        bindHolder((ProductSelectFooterHolder) viewHolder, (ModelConfig2) data, position);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    static final class ProductSelectFooterHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView itemText;

        public ProductSelectFooterHolder(View itemView) {
            super(itemView);
            // findViewById returns null if the inflated layout has no view with this id, and
            // bindHolder would then throw when calling setText.
            this.itemText = (TextView) itemView.findViewById(R.id.retail_bottom_item_tv);
        }
    }
}
