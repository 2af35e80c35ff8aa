/*
 * Backs a RecyclerView that lists the products found by a scan, optionally followed by one extra
 * last row built from a caller-supplied header view, which lets the user create a product by hand
 * instead. getItemCount and getItemViewType work out the row layout from headerView and products.
 * onCreateViewHolder and onBindViewHolder then fill each product row with its picture, name,
 * specs, UPC and lock state. Single selection lives in selectedPosition: product-row clicks toggle
 * it and report it through OnSelectListener, while each row's create button reports through
 * OnItemClickListener. The showUpc, showCreate and headerView setters take effect only when rows
 * are next bound.
 */
package com.sankuai.meituan.retail.modules.food.scan;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.QualificationDialogs;

import java.util.List;

public final class ProductScanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_MANUAL_CREATE = 1;
    /**
     * Lock status for which a row shows the missing-qualification label and dialog; the bind code
     * compares against the literal 9102, so the two must stay equal.
     */
    public static final int LOCK_STATUS_QUALIFICATION = 9102;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be a ScanFoodActivityNew, and so a FragmentActivity, because the qualification dialog
     * and the manual-create row cast it to those types.
     */
    public Context context;
    /**
     * May be null, which getItemCount treats as empty; product row i is bound from
     * products.get(i).
     */
    public List<RetailEditProductValueDataNew> products;
    public OnSelectListener selectListener;
    public OnItemClickListener itemClickListener;
    /**
     * Index of the one selected product row, or -1 for none; row clicks and setShowCreate set it.
     */
    public int selectedPosition;
    public boolean showCreate;
    public boolean showUpc;
    /**
     * When non-null, it is appended as the last row and must contain the tv_manual_create view
     * that ManualCreateViewHolder looks up.
     */
    public View headerView;

    static {
        Paladin.record(6025499510860957404L);
    }

    public interface OnSelectListener {
        void onSelectChanged(int position, boolean isSelected);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RetailEditProductValueDataNew product);
    }

    public ProductScanAdapter(Context context, List<RetailEditProductValueDataNew> products) {
        Object[] objArr = {context, products};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this call, accessDispatch runs the replacement
        // and the body below is skipped, so the fields keep their defaults.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc808a266f54ef075f535ec8fd56b027", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc808a266f54ef075f535ec8fd56b027");
            return;
        }
        // -1 means no row starts out selected.
        this.selectedPosition = -1;
        this.context = context;
        this.products = products;
    }

    public void setShowUpc(boolean showUpc) {
        this.showUpc = showUpc;
    }

    public void setShowCreate(boolean showCreate) {
        Object[] objArr = {new Byte(showCreate ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3f823bc11af6760b7aab935e80fbe1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3f823bc11af6760b7aab935e80fbe1f");
            return;
        }
        this.showCreate = showCreate;
        // With exactly one result and the create button on, the selection is preset to 1;
        // onBindViewHolder and the row click test the same condition to hide the select icon and
        // ignore taps.
        if (showCreate && this.products != null && this.products.size() == 1) {
            this.selectedPosition = 1;
        }
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A missing headerView or any view type other than 1 gets a product row inflated from
        // retail_item_scan_multi_sku; attachToRoot is false because RecyclerView adds the view
        // itself.
        if (this.headerView == null || viewType != 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_item_scan_multi_sku), parent, false);
            return new ProductViewHolder(view);
        } else {
            return new ManualCreateViewHolder(this.headerView);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            if (holder instanceof ProductViewHolder) {
                final ProductViewHolder viewHolder = (ProductViewHolder) holder;
                RetailEditProductValueDataNew repvdn = this.products.get(position);
                // Falls back to the default picture when there is no picture list or it is empty;
                // otherwise only the first picture's large URL is loaded, with the same default
                // used as placeholder and on error.
                if (repvdn.getPic() == null || repvdn.getPic().getValue() == null || repvdn.getPic().getValue().isEmpty()) {
                    viewHolder.photoImage.setImageResource(Paladin.trace(R.drawable.default_food_pic));
                } else {
                    ImageConfig.ImageRequestBuilder builder = ImageLoader2.newBuilder();
                    builder.context = viewHolder.photoImage.getContext();
                    ImageConfig.ImageRequestBuilder request = builder.load(repvdn.getPic().getValue().get(0).getPicLargeUrl());
                    request.placeholderResId = Paladin.trace(R.drawable.default_food_pic);
                    request.errorResId = Paladin.trace(R.drawable.default_food_pic);
                    request.into(viewHolder.photoImage);
                }
                // UPC shows only when setShowUpc enabled it and the product has a UPC value;
                // otherwise the area is hidden, which also clears a recycled holder.
                if (!this.showUpc || repvdn.getUpcCode() == null || repvdn.getUpcCode().getValue() == null) {
                    viewHolder.upcArea.setVisibility(View.GONE);
                } else {
                    viewHolder.upcArea.setVisibility(View.VISIBLE);
                    viewHolder.upcText.setText(repvdn.getUpcCode().getValue());
                }
                // Reset on every bind because holders are reused for other positions.
                viewHolder.selectImage.setSelected(this.selectedPosition == position);
                // A single result shown with the create button cannot be toggled
                if (this.showCreate && this.products != null && this.products.size() == 1) {
                    viewHolder.selectImage.setVisibility(View.GONE);
                }
                viewHolder.nameText.setText(repvdn.getTitle().getValue());
                // Status 0 means unlocked and selectable, 9102 means missing qualification, and
                // any other status shows its lock tips and makes the row ignore clicks.
                if (repvdn.getLockStatus() == 0) {
                    viewHolder.statusText.setVisibility(View.GONE);
                    viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View v) {
                            if (ProductScanAdapter.this.showCreate && ProductScanAdapter.this.products != null && ProductScanAdapter.this.products.size() == 1) {
                                return;
                            }
                            viewHolder.selectImage.setSelected(!viewHolder.selectImage.isSelected());
                            // Reads getAdapterPosition at click time instead of the bound
                            // position, so the stored index follows later inserts or moves;
                            // deselecting stores -1.
                            ProductScanAdapter.this.selectedPosition = viewHolder.selectImage.isSelected() ? holder.getAdapterPosition() : -1;
                            if (ProductScanAdapter.this.selectListener != null) {
                                ProductScanAdapter.this.selectListener.onSelectChanged(holder.getAdapterPosition(), viewHolder.selectImage.isSelected());
                            }
                        }
                    });
                } else if (repvdn.getLockStatus() == 9102) {
                    // Locked for missing qualification: clicking shows the qualification dialog
                    viewHolder.statusText.setText(this.context.getString(R.string.retail_scan_multi_qualification_less));
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View v) {
                            // Casts the context, so the adapter must be hosted by a
                            // FragmentActivity; the dialog shows this product's own lock tips.
                            QualificationDialogs.showQualificationDialog((FragmentActivity) ProductScanAdapter.this.context, repvdn.getLockTips(), new QualificationDialogs.ConfirmListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onConfirm() {
                                    Object[] objArr = new Object[0];
                                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a3ef13f89acfc39e6ff6a80b18a06716", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a3ef13f89acfc39e6ff6a80b18a06716");
                                    } else {
                                        ((ScanFoodActivityNew) ProductScanAdapter.this.context).isQualification = true;
                                    }
                                }
                            });
                        }
                    });
                } else {
                    viewHolder.statusText.setText(repvdn.getLockTips());
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    viewHolder.contentLayout.setOnClickListener(null);
                }
                // Joins the non-null spec values of all SKUs with commas and drops the trailing
                // comma; for example, specs 500g, null and 1kg give "500g,1kg". No SKUs, or only
                // null specs, give empty text.
                if (repvdn.getSkus() != null && !repvdn.getSkus().isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    for (SkuNewValueData sku : repvdn.getSkus()) {
                        if (sku.getSpec().getValue() != null) {
                            sb.append(sku.getSpec().getValue());
                            sb.append(",");
                        }
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    viewHolder.unitText.setText(sb.toString());
                } else {
                    viewHolder.unitText.setText("");
                }
                // With showCreate on, each product row's create button passes its current position
                // and product to itemClickListener; the return skips the hiding below.
                if (this.showCreate) {
                    viewHolder.createButton.setVisibility(View.VISIBLE);
                    viewHolder.createButton.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View v) {
                            if (ProductScanAdapter.this.itemClickListener != null) {
                                ProductScanAdapter.this.itemClickListener.onItemClick(holder.getAdapterPosition(), repvdn);
                            }
                        }
                    });
                    return;
                }
                // Hidden and its listener cleared so a recycled holder does not keep the button of
                // an earlier row.
                viewHolder.createButton.setVisibility(View.GONE);
                viewHolder.createButton.setOnClickListener(null);
            }
        } else if (getItemViewType(position) == 1 && (holder instanceof ManualCreateViewHolder)) {
            // Last row: create the product manually instead
            ((ManualCreateViewHolder) holder).createText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // Logs the click, opens the product editor with no product and 0, then
                    // finishes the host activity, which must be a ScanFoodActivityNew.
                    AnalyticsHelper.createBuilder("c_w6xdiqgl", "b_ixvoza_online_e_ojbn5rep_mc").sendClick();
                    RetailRouter.openEditProductNew(ProductScanAdapter.this.context, (RetailEditProductValueDataNew) null, 0);
                    ((ScanFoodActivityNew) ProductScanAdapter.this.context).finish();
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        // Counts the products plus one for the header row when there is one; for example, 3
        // products with a header give 4, and a null list with a header gives 1.
        if (this.headerView == null) {
            return this.products == null ? 0 : this.products.size();
        } else if (this.products == null) {
            return 1;
        } else {
            return this.products.size() + 1;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.headerView == null) {
            return 0;
        }
        // Only the last position is the manual-create row; with 3 products and a header, position
        // 3 is type 1 and positions 0 to 2 are type 0.
        return position == getItemCount() + (-1) ? 1 : 0;
    }

    /**
     * Holds the views of one product row, looked up by id in the inflated item layout so binding
     * avoids repeated lookups.
     */
    static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView createButton;
        public LinearLayout contentLayout;
        public TextView nameText;
        public ImageView photoImage;
        public ImageView selectImage;
        public TextView statusText;
        public TextView unitText;
        public View upcArea;
        public TextView upcText;

        public ProductViewHolder(View view) {
            super(view);
            this.contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            this.nameText = (TextView) view.findViewById(R.id.tv_name);
            this.unitText = (TextView) view.findViewById(R.id.tv_unit);
            this.statusText = (TextView) view.findViewById(R.id.tv_status);
            this.photoImage = (ImageView) view.findViewById(R.id.iv_photo);
            this.selectImage = (ImageView) view.findViewById(R.id.iv_select);
            this.upcArea = view.findViewById(R.id.upc_area);
            this.upcText = (TextView) view.findViewById(R.id.tv_upc);
            this.createButton = (TextView) view.findViewById(R.id.tv_create);
        }
    }

    /**
     * Wraps the caller's header view; binding sets a click listener on createText, so that view
     * needs a tv_manual_create child.
     */
    static final class ManualCreateViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView createText;

        public ManualCreateViewHolder(View view) {
            super(view);
            this.createText = (TextView) view.findViewById(R.id.tv_manual_create);
        }
    }
}
