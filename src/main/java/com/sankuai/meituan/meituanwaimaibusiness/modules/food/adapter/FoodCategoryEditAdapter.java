/*
 * Shows a list of WmProductTagVo categories in a RecyclerView, one row per tag, each with a name,
 * a count label, an edit button and a create button. setItems supplies the list and getItemCount
 * reads its size. onCreateViewHolder inflates the row, and onBindViewHolder hands each position to
 * bindPosition, which fills the texts and attaches four click listeners. The mode fixed at
 * construction picks both the labels and what a click does: it either opens a screen through
 * FoodUtil or calls back through ItemActionListener. Every public and private method first offers
 * the call to PatchProxy through the static changeQuickRedirect and skips its own body when that
 * takes over.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.utils.DensityUtils;

import java.util.ArrayList;

public final class FoodCategoryEditAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "FoodCategoryEditAdapter";
    /**
     * Used to inflate rows, convert dp to pixels, build dialogs and pass to FoodUtil when opening
     * screens.
     */
    private Activity activity;
    /**
     * Called from clicks in modes 1 and 2. It must be set through setItemActionListener before
     * such a click, because the listeners call it without a null check.
     */
    private ItemActionListener itemActionListener;
    /**
     * Never null after the constructor: it starts empty, and setItems swaps a null argument for an
     * empty list. getItemCount and bindPosition rely on this.
     */
    private ArrayList<WmProductTagVo> items;
    /**
     * Read by binding and again at click time. Bind only tests for 2, so any other value gets the
     * plain product layout. The create button also tests 0 and 1, so a value such as 5 falls
     * through to the mode-2 count checks on click.
     */
    private int mode;

    /**
     * showAddFoodPoupwindow receives 2 in mode 1 or when the tag has products, and 1 when a mode-2
     * tag has neither products nor sub-tags. setOnItemviewClick fires only for whole-row clicks on
     * mode-2 tags that have sub-tags and no products.
     */
    public interface ItemActionListener {
        void setOnItemviewClick(WmProductTagVo wmProductTagVo);

        void showAddFoodPoupwindow(WmProductTagVo wmProductTagVo, int i);
    }

    /**
     * Only the constructor calls this, so mode stays fixed for the adapter's lifetime.
     */
    private void setMode(int mode) {
        this.mode = mode;
    }

    // The passed list is not used; items are supplied through setItems.
    public FoodCategoryEditAdapter(Activity activity, ArrayList<WmProductTagVo> products, int mode) {
        if (PatchProxy.isSupport(new Object[]{activity, null, Integer.valueOf(mode)}, this, changeQuickRedirect, false, "eb012142d7c8af7d67e7c57815f82b3a", 6917529027641081856L, new Class[]{Activity.class, ArrayList.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, null, Integer.valueOf(mode)}, this, changeQuickRedirect, false, "eb012142d7c8af7d67e7c57815f82b3a", new Class[]{Activity.class, ArrayList.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The 0 is overwritten by setMode below. The final value is always the mode argument.
        this.mode = 0;
        this.activity = activity;
        // Starts empty so the list shows zero rows until setItems is called.
        this.items = new ArrayList<>();
        setMode(mode);
    }

    /**
     * Replaces the whole list and redraws. The adapter keeps the caller's list object itself, so
     * later edits to that list show up on the next bind, without notice.
     */
    public final void setItems(ArrayList<WmProductTagVo> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "e23980751dfb48b62ff6fa90681ad64e", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "e23980751dfb48b62ff6fa90681ad64e", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // A null argument becomes a new empty list, giving zero rows instead of a failure in
        // getItemCount.
        this.items = items == null ? new ArrayList<>() : items;
        // Rebinds every visible row, because no finer change information is kept.
        notifyDataSetChanged();
    }

    public final void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Size of the current list. For example, after setItems(null) this returns 0 and nothing
        // is drawn.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d12e1030ef361517609ad6398a50cc3", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d12e1030ef361517609ad6398a50cc3", new Class[0], Integer.TYPE)).intValue() : this.items.size();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the holder through createHolder, which checks the same redirect again before
        // inflating.
        return PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "5e61f11a030a60a6e33b39edc2b339b6", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryEditViewHolder.class) ? (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "5e61f11a030a60a6e33b39edc2b339b6", new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryEditViewHolder.class) : createHolder(parent, viewType);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e88a3d1db1e4b18757d459a7f53475c8", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e88a3d1db1e4b18757d459a7f53475c8", new Class[]{FoodCategoryEditViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The cast holds because createHolder is the only place this adapter builds holders.
            bindPosition((FoodCategoryEditViewHolder) holder, position);
        }
    }

    /**
     * Row views for one category. The fields are public so the generated _ViewBinding class can
     * assign and later clear them.
     */
    class FoodCategoryEditViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.tv_desc)
        public TextView btnFoodCategoryEdit;
        @BindView(R.id.tv_super_link)
        public TextView btnFoodCategoryEditNew;
        @BindView(R.id.ll_replace)
        public TextView tvFoodCategoryEditName;
        @BindView(R.id.sv_desc)
        public TextView tvSpucount;

        public FoodCategoryEditViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills all four fields before bindPosition can use them.
            ButterKnife.bind(this, itemView);
        }
    }

    private FoodCategoryEditViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates the row with the parent for layout params but attachToRoot false, because
        // RecyclerView attaches rows itself.
        return PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "5e61f11a030a60a6e33b39edc2b339b6", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryEditViewHolder.class) ? (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "5e61f11a030a60a6e33b39edc2b339b6", new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryEditViewHolder.class) : new FoodCategoryEditViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_exfood_category, parent, false));
    }

    /**
     * Takes the item at position and renders it. The row's text depends on mode and counts, and
     * each click listener captures this item for later clicks. A null item leaves the recycled
     * holder's earlier texts and listeners in place.
     */
    private void bindPosition(FoodCategoryEditViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e88a3d1db1e4b18757d459a7f53475c8", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e88a3d1db1e4b18757d459a7f53475c8", new Class[]{FoodCategoryEditViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // position comes from RecyclerView and lies between 0 and items.size() - 1 for the current
        // list.
        WmProductTagVo item = this.items.get(position);
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "7cd92d47fb975999afc00a9913eddd1e", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "7cd92d47fb975999afc00a9913eddd1e", new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE);
        } else if (item != null) {
            holder.tvFoodCategoryEditName.setText(item.name);
            // Set on every bind, so a recycled row always shows the edit button labelled "编辑"
            // (Edit).
            holder.btnFoodCategoryEdit.setVisibility(View.VISIBLE);
            holder.btnFoodCategoryEdit.setText("编辑");
            // Mode 2 picks one of three layouts by counts, and products take precedence over
            // sub-tags. All other modes share the plain product layout below.
            if (this.mode == 2) {
                if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "9c681f5b2cab603a32677eb6720741fc", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "9c681f5b2cab603a32677eb6720741fc", new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE);
                } else if (item.spuCount > 0) {
                    holder.tvSpucount.setText(item.spuCount + "个商品");
                    holder.btnFoodCategoryEditNew.setText("新建商品");
                    holder.btnFoodCategoryEditNew.setPadding(DensityUtils.dip2px(this.activity, 20.0f), DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 20.0f), DensityUtils.dip2px(this.activity, 8.0f));
                    // Every branch sets the compound drawable on both the name and the count, with
                    // an icon id or -1. A recycled holder therefore does not keep another branch's
                    // icon setting.
                    TextStyleUtils.setCompoundDrawable(holder.tvFoodCategoryEditName, -1, 3);
                    TextStyleUtils.setCompoundDrawable(holder.tvSpucount, R.drawable.ic_help_product, 3);
                    holder.tvSpucount.setCompoundDrawablePadding(DensityUtils.dip2px(this.activity, 5.0f));
                } else if (item.subWmProductTagVos != null && item.subWmProductTagVos.size() > 0) {
                    holder.tvSpucount.setText(item.subWmProductTagVos.size() + "个二级分类");
                    holder.btnFoodCategoryEditNew.setText("新建二级分类");
                    holder.btnFoodCategoryEditNew.setPadding(DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 8.0f));
                    TextStyleUtils.setCompoundDrawable(holder.tvFoodCategoryEditName, R.drawable.ic_right, 3);
                    TextStyleUtils.setCompoundDrawable(holder.tvSpucount, -1, 3);
                } else {
                    holder.tvSpucount.setText(item.spuCount + "个二级分类");
                    holder.btnFoodCategoryEditNew.setText("新建更多");
                    holder.btnFoodCategoryEditNew.setPadding(DensityUtils.dip2px(this.activity, 20.0f), DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 20.0f), DensityUtils.dip2px(this.activity, 8.0f));
                    TextStyleUtils.setCompoundDrawable(holder.tvFoodCategoryEditName, -1, 3);
                    TextStyleUtils.setCompoundDrawable(holder.tvSpucount, -1, 3);
                }
            } else {
                // Outside mode 2 the count always refers to products. For example, spuCount 7
                // shows "7个商品" with no icons.
                holder.btnFoodCategoryEditNew.setText("新建商品");
                holder.tvSpucount.setText(item.spuCount + "个商品");
                TextStyleUtils.setCompoundDrawable(holder.tvFoodCategoryEditName, -1, 3);
                TextStyleUtils.setCompoundDrawable(holder.tvSpucount, -1, 3);
            }
            // Listeners are attached after the labels. If a redirect takes this step, the method
            // returns and the holder keeps whatever listeners it had before.
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "1203a6d2e7b4c646c710d61c8cf81f8e", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "1203a6d2e7b4c646c710d61c8cf81f8e", new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE);
                return;
            }
            // Create button. Mode 0 opens the new-food screen for this tag and mode 1 asks the
            // listener for popup 2. Otherwise it follows the same product-first order as the
            // labels, so the action matches the button text shown.
            holder.btnFoodCategoryEditNew.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a38e204882277421b7a1000dc7cb8891", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a38e204882277421b7a1000dc7cb8891", new Class[]{View.class}, Void.TYPE);
                    } else if (FoodCategoryEditAdapter.this.mode == 0) {
                        FoodUtil.intentNewFoodManuActivity(FoodCategoryEditAdapter.this.activity, item);
                    } else if (FoodCategoryEditAdapter.this.mode == 1) {
                        FoodCategoryEditAdapter.this.itemActionListener.showAddFoodPoupwindow(item, 2);
                    } else if (item.spuCount > 0) {
                        FoodCategoryEditAdapter.this.itemActionListener.showAddFoodPoupwindow(item, 2);
                    } else if (item.subWmProductTagVos != null && item.subWmProductTagVos.size() > 0) {
                        // With sub-tags and no products, it opens the category screen by passing a
                        // null tag plus the id and name, with true as the last flag.
                        FoodUtil.intentCategoryEditActivity(FoodCategoryEditAdapter.this.activity, null, item.id, item.name, true);
                    } else {
                        // No products and no sub-tags: popup 1, matching the "新建更多" label.
                        FoodCategoryEditAdapter.this.itemActionListener.showAddFoodPoupwindow(item, 1);
                    }
                }
            });
            // Edit button. Mode 0 calls addOrUpdateFoodTag with the tag id, mode 1 opens the
            // category screen with the tag's parentName, and mode 2 passes an empty parent name.
            // Any other mode ignores the click.
            holder.btnFoodCategoryEdit.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "14dca17f63eeff6facf848a5591fe653", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "14dca17f63eeff6facf848a5591fe653", new Class[]{View.class}, Void.TYPE);
                    } else if (FoodCategoryEditAdapter.this.mode == 0) {
                        FoodUtil.addOrUpdateFoodTag(FoodCategoryEditAdapter.this.activity, item.id, false);
                    } else if (FoodCategoryEditAdapter.this.mode == 1) {
                        FoodUtil.intentCategoryEditActivity(FoodCategoryEditAdapter.this.activity, item, item.parentName, false);
                    } else if (FoodCategoryEditAdapter.this.mode == 2) {
                        FoodUtil.intentCategoryEditActivity(FoodCategoryEditAdapter.this.activity, item, "", false);
                    }
                }
            });
            // A whole-row tap acts only on mode-2 rows that show the arrow icon, meaning sub-tags
            // present and no products. Every other row ignores it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6b2cbbdb8009c0bc6c93fc39656e1741", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6b2cbbdb8009c0bc6c93fc39656e1741", new Class[]{View.class}, Void.TYPE);
                    } else if (FoodCategoryEditAdapter.this.mode == 2 && item.spuCount <= 0 && item.subWmProductTagVos != null && item.subWmProductTagVos.size() > 0) {
                        FoodCategoryEditAdapter.this.itemActionListener.setOnItemviewClick(item);
                    }
                }
            });
            // A tap on the count acts only on mode-2 rows with products, the ones carrying the
            // help icon. It shows a dialog saying that all products must be deleted before
            // second-level categories can be added.
            holder.tvSpucount.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "699ca529af3102bfee089e2e004a1872", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "699ca529af3102bfee089e2e004a1872", new Class[]{View.class}, Void.TYPE);
                    } else if (FoodCategoryEditAdapter.this.mode == 2 && item.spuCount > 0) {
                        CommonDialog build = new CommonDialog.AlertDialogBuilder(FoodCategoryEditAdapter.this.activity).build();
                        build.setMessage("删除所有商品后,可以添加二级分类");
                        // -1 is DialogInterface.BUTTON_POSITIVE, labelled "我知道了" (Got it). Its
                        // listener has no local action beyond the redirect check.
                        build.setButton(-1, "我知道了", new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(DialogInterface dialog, int which) {
                                if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "225abc34ad548a92759bcb262440fe14", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "225abc34ad548a92759bcb262440fe14", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                }
                            }
                        });
                        build.show();
                    }
                }
            });
        }
    }

    /**
     * Renders a given item exactly as bindPosition does after its list lookup. It uses the same
     * mode-2 layouts, the same precedence of products over sub-tags, and the same four listeners.
     * A null item is ignored and leaves the holder unchanged.
     */
    private void bindItem(FoodCategoryEditViewHolder holder, WmProductTagVo item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "7cd92d47fb975999afc00a9913eddd1e", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "7cd92d47fb975999afc00a9913eddd1e", new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE);
        } else if (item != null) {
            holder.tvFoodCategoryEditName.setText(item.name);
            holder.btnFoodCategoryEdit.setVisibility(View.VISIBLE);
            holder.btnFoodCategoryEdit.setText("编辑");
            // Only mode 2 uses the three count-based layouts below. Any other mode gets the
            // product count and the "新建商品" label.
            if (this.mode == 2) {
                if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "9c681f5b2cab603a32677eb6720741fc", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "9c681f5b2cab603a32677eb6720741fc", new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE);
                } else if (item.spuCount > 0) {
                    holder.tvSpucount.setText(item.spuCount + "个商品");
                    holder.btnFoodCategoryEditNew.setText("新建商品");
                    holder.btnFoodCategoryEditNew.setPadding(DensityUtils.dip2px(this.activity, 20.0f), DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 20.0f), DensityUtils.dip2px(this.activity, 8.0f));
                    TextStyleUtils.setCompoundDrawable(holder.tvFoodCategoryEditName, -1, 3);
                    TextStyleUtils.setCompoundDrawable(holder.tvSpucount, R.drawable.ic_help_product, 3);
                    holder.tvSpucount.setCompoundDrawablePadding(DensityUtils.dip2px(this.activity, 5.0f));
                } else if (item.subWmProductTagVos != null && item.subWmProductTagVos.size() > 0) {
                    holder.tvSpucount.setText(item.subWmProductTagVos.size() + "个二级分类");
                    holder.btnFoodCategoryEditNew.setText("新建二级分类");
                    holder.btnFoodCategoryEditNew.setPadding(DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 8.0f));
                    TextStyleUtils.setCompoundDrawable(holder.tvFoodCategoryEditName, R.drawable.ic_right, 3);
                    TextStyleUtils.setCompoundDrawable(holder.tvSpucount, -1, 3);
                } else {
                    holder.tvSpucount.setText(item.spuCount + "个二级分类");
                    holder.btnFoodCategoryEditNew.setText("新建更多");
                    holder.btnFoodCategoryEditNew.setPadding(DensityUtils.dip2px(this.activity, 20.0f), DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 20.0f), DensityUtils.dip2px(this.activity, 8.0f));
                    TextStyleUtils.setCompoundDrawable(holder.tvFoodCategoryEditName, -1, 3);
                    TextStyleUtils.setCompoundDrawable(holder.tvSpucount, -1, 3);
                }
            } else {
                // Plain layout for non-2 modes: product count text and both compound drawables set
                // with -1.
                holder.btnFoodCategoryEditNew.setText("新建商品");
                holder.tvSpucount.setText(item.spuCount + "个商品");
                TextStyleUtils.setCompoundDrawable(holder.tvFoodCategoryEditName, -1, 3);
                TextStyleUtils.setCompoundDrawable(holder.tvSpucount, -1, 3);
            }
            // A redirect here returns before any listener is attached, so clicks keep the holder's
            // earlier handlers.
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "1203a6d2e7b4c646c710d61c8cf81f8e", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "1203a6d2e7b4c646c710d61c8cf81f8e", new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE);
                return;
            }
            // Each listener captures item, so a click acts on the tag bound at that time until the
            // holder is rebound. It reads mode from the adapter when clicked.
            holder.btnFoodCategoryEditNew.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a38e204882277421b7a1000dc7cb8891", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a38e204882277421b7a1000dc7cb8891", new Class[]{View.class}, Void.TYPE);
                    } else if (FoodCategoryEditAdapter.this.mode == 0) {
                        FoodUtil.intentNewFoodManuActivity(FoodCategoryEditAdapter.this.activity, item);
                    } else if (FoodCategoryEditAdapter.this.mode == 1) {
                        FoodCategoryEditAdapter.this.itemActionListener.showAddFoodPoupwindow(item, 2);
                    } else if (item.spuCount > 0) {
                        FoodCategoryEditAdapter.this.itemActionListener.showAddFoodPoupwindow(item, 2);
                    } else if (item.subWmProductTagVos != null && item.subWmProductTagVos.size() > 0) {
                        FoodUtil.intentCategoryEditActivity(FoodCategoryEditAdapter.this.activity, null, item.id, item.name, true);
                    } else {
                        FoodCategoryEditAdapter.this.itemActionListener.showAddFoodPoupwindow(item, 1);
                    }
                }
            });
            // No branch covers a mode outside 0 to 2, so such rows get an edit button that does
            // nothing.
            holder.btnFoodCategoryEdit.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "14dca17f63eeff6facf848a5591fe653", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "14dca17f63eeff6facf848a5591fe653", new Class[]{View.class}, Void.TYPE);
                    } else if (FoodCategoryEditAdapter.this.mode == 0) {
                        FoodUtil.addOrUpdateFoodTag(FoodCategoryEditAdapter.this.activity, item.id, false);
                    } else if (FoodCategoryEditAdapter.this.mode == 1) {
                        FoodUtil.intentCategoryEditActivity(FoodCategoryEditAdapter.this.activity, item, item.parentName, false);
                    } else if (FoodCategoryEditAdapter.this.mode == 2) {
                        FoodUtil.intentCategoryEditActivity(FoodCategoryEditAdapter.this.activity, item, "", false);
                    }
                }
            });
            // The condition repeats the sub-tag layout's test (no products, non-empty sub-tags),
            // so only rows drawn with the arrow respond.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6b2cbbdb8009c0bc6c93fc39656e1741", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6b2cbbdb8009c0bc6c93fc39656e1741", new Class[]{View.class}, Void.TYPE);
                    } else if (FoodCategoryEditAdapter.this.mode == 2 && item.spuCount <= 0 && item.subWmProductTagVos != null && item.subWmProductTagVos.size() > 0) {
                        FoodCategoryEditAdapter.this.itemActionListener.setOnItemviewClick(item);
                    }
                }
            });
            // Shows the explanatory dialog instead of acting when a mode-2 tag still has products.
            holder.tvSpucount.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "699ca529af3102bfee089e2e004a1872", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "699ca529af3102bfee089e2e004a1872", new Class[]{View.class}, Void.TYPE);
                    } else if (FoodCategoryEditAdapter.this.mode == 2 && item.spuCount > 0) {
                        CommonDialog build = new CommonDialog.AlertDialogBuilder(FoodCategoryEditAdapter.this.activity).build();
                        build.setMessage("删除所有商品后,可以添加二级分类");
                        // Positive button with no local work beyond the redirect check.
                        build.setButton(-1, "我知道了", new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(DialogInterface dialog, int which) {
                                if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "225abc34ad548a92759bcb262440fe14", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "225abc34ad548a92759bcb262440fe14", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                }
                            }
                        });
                        build.show();
                    }
                }
            });
        }
    }

    /**
     * Mode-2 labels only. The caller must have checked mode and a non-null item, since
     * item.spuCount is read without a guard. Order matters: products, then sub-tags, then the
     * empty case. Example: spuCount 0 with a null sub-tag list takes the last branch.
     */
    private void bindCountLabels(FoodCategoryEditViewHolder holder, WmProductTagVo item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "9c681f5b2cab603a32677eb6720741fc", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "9c681f5b2cab603a32677eb6720741fc", new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE);
        } else if (item.spuCount > 0) {
            holder.tvSpucount.setText(item.spuCount + "个商品");
            holder.btnFoodCategoryEditNew.setText("新建商品");
            holder.btnFoodCategoryEditNew.setPadding(DensityUtils.dip2px(this.activity, 20.0f), DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 20.0f), DensityUtils.dip2px(this.activity, 8.0f));
            TextStyleUtils.setCompoundDrawable(holder.tvFoodCategoryEditName, -1, 3);
            TextStyleUtils.setCompoundDrawable(holder.tvSpucount, R.drawable.ic_help_product, 3);
            holder.tvSpucount.setCompoundDrawablePadding(DensityUtils.dip2px(this.activity, 5.0f));
        } else if (item.subWmProductTagVos != null && item.subWmProductTagVos.size() > 0) {
            holder.tvSpucount.setText(item.subWmProductTagVos.size() + "个二级分类");
            holder.btnFoodCategoryEditNew.setText("新建二级分类");
            holder.btnFoodCategoryEditNew.setPadding(DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 8.0f));
            TextStyleUtils.setCompoundDrawable(holder.tvFoodCategoryEditName, R.drawable.ic_right, 3);
            TextStyleUtils.setCompoundDrawable(holder.tvSpucount, -1, 3);
        } else {
            holder.tvSpucount.setText(item.spuCount + "个二级分类");
            holder.btnFoodCategoryEditNew.setText("新建更多");
            holder.btnFoodCategoryEditNew.setPadding(DensityUtils.dip2px(this.activity, 20.0f), DensityUtils.dip2px(this.activity, 8.0f), DensityUtils.dip2px(this.activity, 20.0f), DensityUtils.dip2px(this.activity, 8.0f));
            TextStyleUtils.setCompoundDrawable(holder.tvFoodCategoryEditName, -1, 3);
            TextStyleUtils.setCompoundDrawable(holder.tvSpucount, -1, 3);
        }
    }

    /**
     * Attaches the create, edit, row and count click handlers for one item. Each handler captures
     * item and reads the adapter's mode at click time. item must be non-null, because handlers
     * read its fields on click, and the listener must be set before a mode-1 or mode-2 create
     * click.
     */
    private void bindClickListeners(FoodCategoryEditViewHolder holder, WmProductTagVo item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "1203a6d2e7b4c646c710d61c8cf81f8e", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "1203a6d2e7b4c646c710d61c8cf81f8e", new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE);
            return;
        }
        // Create button. In mode 2 the order of checks (products, then sub-tags, then neither)
        // must match bindCountLabels so the action fits the label.
        holder.btnFoodCategoryEditNew.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a38e204882277421b7a1000dc7cb8891", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a38e204882277421b7a1000dc7cb8891", new Class[]{View.class}, Void.TYPE);
                } else if (FoodCategoryEditAdapter.this.mode == 0) {
                    FoodUtil.intentNewFoodManuActivity(FoodCategoryEditAdapter.this.activity, item);
                } else if (FoodCategoryEditAdapter.this.mode == 1) {
                    FoodCategoryEditAdapter.this.itemActionListener.showAddFoodPoupwindow(item, 2);
                } else if (item.spuCount > 0) {
                    FoodCategoryEditAdapter.this.itemActionListener.showAddFoodPoupwindow(item, 2);
                } else if (item.subWmProductTagVos != null && item.subWmProductTagVos.size() > 0) {
                    // Sub-tags only: opens the category screen with a null tag, the tag's id and
                    // name, and true.
                    FoodUtil.intentCategoryEditActivity(FoodCategoryEditAdapter.this.activity, null, item.id, item.name, true);
                } else {
                    FoodCategoryEditAdapter.this.itemActionListener.showAddFoodPoupwindow(item, 1);
                }
            }
        });
        // Edit button. Modes 0, 1 and 2 each open a different editor, and any other mode does
        // nothing.
        holder.btnFoodCategoryEdit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "14dca17f63eeff6facf848a5591fe653", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "14dca17f63eeff6facf848a5591fe653", new Class[]{View.class}, Void.TYPE);
                } else if (FoodCategoryEditAdapter.this.mode == 0) {
                    FoodUtil.addOrUpdateFoodTag(FoodCategoryEditAdapter.this.activity, item.id, false);
                } else if (FoodCategoryEditAdapter.this.mode == 1) {
                    FoodUtil.intentCategoryEditActivity(FoodCategoryEditAdapter.this.activity, item, item.parentName, false);
                } else if (FoodCategoryEditAdapter.this.mode == 2) {
                    FoodUtil.intentCategoryEditActivity(FoodCategoryEditAdapter.this.activity, item, "", false);
                }
            }
        });
        // Whole-row tap, forwarded to setOnItemviewClick only for mode-2 tags with sub-tags and no
        // products.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6b2cbbdb8009c0bc6c93fc39656e1741", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6b2cbbdb8009c0bc6c93fc39656e1741", new Class[]{View.class}, Void.TYPE);
                } else if (FoodCategoryEditAdapter.this.mode == 2 && item.spuCount <= 0 && item.subWmProductTagVos != null && item.subWmProductTagVos.size() > 0) {
                    FoodCategoryEditAdapter.this.itemActionListener.setOnItemviewClick(item);
                }
            }
        });
        // Count tap, active only for mode-2 tags with products. It shows a dialog with one
        // positive button.
        holder.tvSpucount.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "699ca529af3102bfee089e2e004a1872", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "699ca529af3102bfee089e2e004a1872", new Class[]{View.class}, Void.TYPE);
                } else if (FoodCategoryEditAdapter.this.mode == 2 && item.spuCount > 0) {
                    CommonDialog build = new CommonDialog.AlertDialogBuilder(FoodCategoryEditAdapter.this.activity).build();
                    build.setMessage("删除所有商品后,可以添加二级分类");
                    build.setButton(-1, "我知道了", new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "225abc34ad548a92759bcb262440fe14", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "225abc34ad548a92759bcb262440fe14", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            }
                        }
                    });
                    // The dialog is rebuilt on every tap, so repeated taps each open a new one.
                    build.show();
                }
            }
        });
    }
}
