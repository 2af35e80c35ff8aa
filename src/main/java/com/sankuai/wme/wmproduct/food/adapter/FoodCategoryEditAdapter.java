/*
 * Backs a RecyclerView list of product categories held as WmProductTagVo objects. A mode given at
 * construction changes both how each row is filled and what its taps do. onCreateViewHolder
 * inflates a row whose views ButterKnife binds into FoodCategoryEditViewHolder. onBindViewHolder
 * sets the name, edit button, count label and new button, then attaches four fresh click listeners
 * ($1 to $4) that capture this adapter and the row's tag; those listeners read the mode, activity
 * and listener back through the static accessors. updateData swaps the whole list and rebinds.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;

public final class FoodCategoryEditAdapter extends RecyclerView.Adapter {
    /**
     * Robust hot-patch hook: while it holds a patch for a method key, PatchProxy sends that method
     * there and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "FoodCategoryEditAdapter";

    /**
     * Used to inflate rows and convert dp to pixels, and handed to the click listeners for screen
     * launches and dialogs.
     */
    private Activity activity;
    /**
     * Null until setListener runs. The $1 and $3 listeners call it without a null check, so it
     * must be set before rows are tapped in the paths that reach it.
     */
    private ItemActionListener listener;
    /**
     * Binding treats every value other than 2 alike. The new button treats anything but 0 and 1
     * like 2, and the edit button runs no action for values outside 0 to 2.
     */
    private int mode = 0;
    /**
     * Never null after the constructor or updateData, since both replace null with an empty list.
     * It is the caller's own list, not a copy, so outside edits only appear after updateData or a
     * notify call.
     */
    private ArrayList<WmProductTagVo> tagList;

    static {
        b.a("9341f2a446231d2465b546c405570a75");
    }

    // Accessors used by the click listener classes.
    public static int getMode(FoodCategoryEditAdapter adapter) {
        return adapter.mode;
    }

    /**
     * These accessors read the fields when a tap happens, not when the row was bound, so listeners
     * attached earlier see the current values.
     */
    public static Activity getActivity(FoodCategoryEditAdapter adapter) {
        return adapter.activity;
    }

    public static ItemActionListener getListener(FoodCategoryEditAdapter adapter) {
        return adapter.listener;
    }

    /**
     * A null tag list becomes an empty one, giving an item count of 0 instead of an exception. The
     * mode set here is only changed afterwards by the private setMode.
     */
    public FoodCategoryEditAdapter(Activity activity, ArrayList<WmProductTagVo> tag, int mode) {
        if (PatchProxy.isSupport(new Object[]{activity, tag, Integer.valueOf(mode)}, this, changeQuickRedirect, false, "10ffaaec22039cf8b70d67a9cf517f6a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, tag, Integer.valueOf(mode)}, this, changeQuickRedirect, false, "10ffaaec22039cf8b70d67a9cf517f6a");
            return;
        }
        this.activity = activity;
        this.tagList = null == tag ? new ArrayList<WmProductTagVo>() : tag;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FoodCategoryEditViewHolder holder;
        // viewType is only passed to the patch hook: every row uses the same layout, inflated
        // against parent but not attached so that RecyclerView can add it.
        if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "f2d25d304da591cc9366150af7b64305", 4611686018427387904L)) {
            holder = (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "f2d25d304da591cc9366150af7b64305");
        } else {
            View view = LayoutInflater.from(activity).inflate(b.a(R.layout.item_exfood_category), parent, false);
            holder = new FoodCategoryEditViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because the local body of onCreateViewHolder creates only
        // FoodCategoryEditViewHolder instances.
        FoodCategoryEditViewHolder viewHolder = (FoodCategoryEditViewHolder) holder;
        if (PatchProxy.isSupport(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "939077ab4fe48e24c950c3dd83755e5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "939077ab4fe48e24c950c3dd83755e5f");
            return;
        }
        // A null entry skips all binding, so a recycled row keeps the text and listeners of
        // whatever tag it showed last.
        final WmProductTagVo vo = tagList.get(position);
        // These nested checks use the patch keys of bindTag, bindSecondLevelTag and
        // setItemClickListeners, so a patch for one of those helpers also replaces the matching
        // step here.
        if (PatchProxy.isSupport(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "0410a0a8c5dcc04447fa64c6b151d8ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "0410a0a8c5dcc04447fa64c6b151d8ca");
        } else if (null != vo) {
            // The name and edit button are set the same way in every mode; only the count label
            // and the new button vary.
            viewHolder.tvFoodCategoryEditName.setText(vo.name);
            viewHolder.btnFoodCategoryEdit.setVisibility(View.VISIBLE);
            viewHolder.btnFoodCategoryEdit.setText("编辑");
            // In mode 2 the row follows the same order as the click listeners. With spuCount 5 the
            // label shows "5个商品" with a help icon beside a new-product button. With 3
            // sub-categories it shows "3个二级分类" with a right arrow on the name. Otherwise it shows
            // spuCount as a sub-category count, for example "0个二级分类", with "新建更多".
            if (mode == 2) {
                if (PatchProxy.isSupport(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "2793e0e80de2a3610c3191c2f5886a37", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "2793e0e80de2a3610c3191c2f5886a37");
                } else if (vo.spuCount > 0) {
                    viewHolder.tvSpucount.setText(vo.spuCount + "个商品");
                    viewHolder.btnFoodCategoryEditNew.setText("新建商品");
                    // This branch uses 20dp horizontal padding, while the sub-category branch uses
                    // 8dp. Each mode 2 branch sets padding again because a recycled row keeps the
                    // padding from its last bind.
                    viewHolder.btnFoodCategoryEditNew.setPadding(DensityUtils2.dp2px(activity, 20f), DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 20f),
                            DensityUtils2.dp2px(activity, 8f));
                    StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, -1, 3);
                    StringUtils2.setDrawable(viewHolder.tvSpucount, b.a(R.drawable.ic_help_product), 3);
                    viewHolder.tvSpucount.setCompoundDrawablePadding(DensityUtils2.dp2px(activity, 5f));
                } else if (vo.subWmProductTagVos != null && vo.subWmProductTagVos.size() > 0) {
                    viewHolder.tvSpucount.setText(vo.subWmProductTagVos.size() + "个二级分类");
                    viewHolder.btnFoodCategoryEditNew.setText("新建二级分类");
                    viewHolder.btnFoodCategoryEditNew.setPadding(DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 8f),
                            DensityUtils2.dp2px(activity, 8f));
                    StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, b.a(R.drawable.ic_right), 3);
                    StringUtils2.setDrawable(viewHolder.tvSpucount, -1, 3);
                } else {
                    viewHolder.tvSpucount.setText(vo.spuCount + "个二级分类");
                    viewHolder.btnFoodCategoryEditNew.setText("新建更多");
                    viewHolder.btnFoodCategoryEditNew.setPadding(DensityUtils2.dp2px(activity, 20f), DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 20f),
                            DensityUtils2.dp2px(activity, 8f));
                    StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, -1, 3);
                    StringUtils2.setDrawable(viewHolder.tvSpucount, -1, 3);
                }
            } else {
                // Modes other than 2 always show the product count and the new-product button,
                // whatever sub-categories exist, and leave padding as it is.
                viewHolder.btnFoodCategoryEditNew.setText("新建商品");
                viewHolder.tvSpucount.setText(vo.spuCount + "个商品");
                StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, -1, 3);
                StringUtils2.setDrawable(viewHolder.tvSpucount, -1, 3);
            }
            if (PatchProxy.isSupport(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "5b28ecdd740f482cea0beff725e34d2b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "5b28ecdd740f482cea0beff725e34d2b");
            } else {
                // New listeners are created on each bind so that each one holds this row's current
                // tag; a recycled row with old listeners would act on the tag it showed before.
                viewHolder.btnFoodCategoryEditNew.setOnClickListener(new FoodCategoryEditAdapter$1(this, vo));
                viewHolder.btnFoodCategoryEdit.setOnClickListener(new FoodCategoryEditAdapter$2(this, vo));
                viewHolder.itemView.setOnClickListener(new FoodCategoryEditAdapter$3(this, vo));
                viewHolder.tvSpucount.setOnClickListener(new FoodCategoryEditAdapter$4(this, vo));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too: they take positions, but onBindViewHolder leaves their
        // rows unchanged.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d25c85039d1231d982d554dc2351884", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d25c85039d1231d982d554dc2351884");
        }
        return tagList.size();
    }

    /**
     * Changes only the field. Bound rows keep their layout until they are rebound, while attached
     * listeners read the new mode on their next tap.
     */
    private void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Inflates rows the same way as onCreateViewHolder and shares its patch key.
     */
    private FoodCategoryEditViewHolder createEditViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "f2d25d304da591cc9366150af7b64305", 4611686018427387904L)) {
            return (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "f2d25d304da591cc9366150af7b64305");
        }
        View view = LayoutInflater.from(activity).inflate(b.a(R.layout.item_exfood_category), parent, false);
        return new FoodCategoryEditViewHolder(view);
    }

    /**
     * Repeats onBindViewHolder step for step, patch keys included, with a typed holder parameter
     * instead of the cast.
     */
    private void bindViewHolder(FoodCategoryEditViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "939077ab4fe48e24c950c3dd83755e5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "939077ab4fe48e24c950c3dd83755e5f");
            return;
        }
        WmProductTagVo vo = tagList.get(position);
        if (PatchProxy.isSupport(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "0410a0a8c5dcc04447fa64c6b151d8ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "0410a0a8c5dcc04447fa64c6b151d8ca");
        } else if (null != vo) {
            viewHolder.tvFoodCategoryEditName.setText(vo.name);
            viewHolder.btnFoodCategoryEdit.setVisibility(View.VISIBLE);
            viewHolder.btnFoodCategoryEdit.setText("编辑");
            if (mode == 2) {
                if (PatchProxy.isSupport(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "2793e0e80de2a3610c3191c2f5886a37", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "2793e0e80de2a3610c3191c2f5886a37");
                } else if (vo.spuCount > 0) {
                    viewHolder.tvSpucount.setText(vo.spuCount + "个商品");
                    viewHolder.btnFoodCategoryEditNew.setText("新建商品");
                    viewHolder.btnFoodCategoryEditNew.setPadding(DensityUtils2.dp2px(activity, 20f), DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 20f),
                            DensityUtils2.dp2px(activity, 8f));
                    StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, -1, 3);
                    StringUtils2.setDrawable(viewHolder.tvSpucount, b.a(R.drawable.ic_help_product), 3);
                    viewHolder.tvSpucount.setCompoundDrawablePadding(DensityUtils2.dp2px(activity, 5f));
                } else if (vo.subWmProductTagVos != null && vo.subWmProductTagVos.size() > 0) {
                    viewHolder.tvSpucount.setText(vo.subWmProductTagVos.size() + "个二级分类");
                    viewHolder.btnFoodCategoryEditNew.setText("新建二级分类");
                    viewHolder.btnFoodCategoryEditNew.setPadding(DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 8f),
                            DensityUtils2.dp2px(activity, 8f));
                    StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, b.a(R.drawable.ic_right), 3);
                    StringUtils2.setDrawable(viewHolder.tvSpucount, -1, 3);
                } else {
                    viewHolder.tvSpucount.setText(vo.spuCount + "个二级分类");
                    viewHolder.btnFoodCategoryEditNew.setText("新建更多");
                    viewHolder.btnFoodCategoryEditNew.setPadding(DensityUtils2.dp2px(activity, 20f), DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 20f),
                            DensityUtils2.dp2px(activity, 8f));
                    StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, -1, 3);
                    StringUtils2.setDrawable(viewHolder.tvSpucount, -1, 3);
                }
            } else {
                viewHolder.btnFoodCategoryEditNew.setText("新建商品");
                viewHolder.tvSpucount.setText(vo.spuCount + "个商品");
                StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, -1, 3);
                StringUtils2.setDrawable(viewHolder.tvSpucount, -1, 3);
            }
            if (PatchProxy.isSupport(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "5b28ecdd740f482cea0beff725e34d2b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "5b28ecdd740f482cea0beff725e34d2b");
            } else {
                viewHolder.btnFoodCategoryEditNew.setOnClickListener(new FoodCategoryEditAdapter$1(this, vo));
                viewHolder.btnFoodCategoryEdit.setOnClickListener(new FoodCategoryEditAdapter$2(this, vo));
                viewHolder.itemView.setOnClickListener(new FoodCategoryEditAdapter$3(this, vo));
                viewHolder.tvSpucount.setOnClickListener(new FoodCategoryEditAdapter$4(this, vo));
            }
        }
    }

    /**
     * Binds one row from a tag using the steps onBindViewHolder runs after fetching the tag; a
     * null tag returns before any view is touched.
     */
    private void bindTag(FoodCategoryEditViewHolder viewHolder, WmProductTagVo vo) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "0410a0a8c5dcc04447fa64c6b151d8ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "0410a0a8c5dcc04447fa64c6b151d8ca");
            return;
        }
        if (null == vo) {
            return;
        }
        viewHolder.tvFoodCategoryEditName.setText(vo.name);
        viewHolder.btnFoodCategoryEdit.setVisibility(View.VISIBLE);
        viewHolder.btnFoodCategoryEdit.setText("编辑");
        if (mode == 2) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "2793e0e80de2a3610c3191c2f5886a37", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "2793e0e80de2a3610c3191c2f5886a37");
            } else if (vo.spuCount > 0) {
                viewHolder.tvSpucount.setText(vo.spuCount + "个商品");
                viewHolder.btnFoodCategoryEditNew.setText("新建商品");
                viewHolder.btnFoodCategoryEditNew.setPadding(DensityUtils2.dp2px(activity, 20f), DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 20f),
                        DensityUtils2.dp2px(activity, 8f));
                StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, -1, 3);
                StringUtils2.setDrawable(viewHolder.tvSpucount, b.a(R.drawable.ic_help_product), 3);
                viewHolder.tvSpucount.setCompoundDrawablePadding(DensityUtils2.dp2px(activity, 5f));
            } else if (vo.subWmProductTagVos != null && vo.subWmProductTagVos.size() > 0) {
                viewHolder.tvSpucount.setText(vo.subWmProductTagVos.size() + "个二级分类");
                viewHolder.btnFoodCategoryEditNew.setText("新建二级分类");
                viewHolder.btnFoodCategoryEditNew.setPadding(DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 8f),
                        DensityUtils2.dp2px(activity, 8f));
                StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, b.a(R.drawable.ic_right), 3);
                StringUtils2.setDrawable(viewHolder.tvSpucount, -1, 3);
            } else {
                viewHolder.tvSpucount.setText(vo.spuCount + "个二级分类");
                viewHolder.btnFoodCategoryEditNew.setText("新建更多");
                viewHolder.btnFoodCategoryEditNew.setPadding(DensityUtils2.dp2px(activity, 20f), DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 20f),
                        DensityUtils2.dp2px(activity, 8f));
                StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, -1, 3);
                StringUtils2.setDrawable(viewHolder.tvSpucount, -1, 3);
            }
        } else {
            viewHolder.btnFoodCategoryEditNew.setText("新建商品");
            viewHolder.tvSpucount.setText(vo.spuCount + "个商品");
            StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, -1, 3);
            StringUtils2.setDrawable(viewHolder.tvSpucount, -1, 3);
        }
        if (PatchProxy.isSupport(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "5b28ecdd740f482cea0beff725e34d2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "5b28ecdd740f482cea0beff725e34d2b");
        } else {
            viewHolder.btnFoodCategoryEditNew.setOnClickListener(new FoodCategoryEditAdapter$1(this, vo));
            viewHolder.btnFoodCategoryEdit.setOnClickListener(new FoodCategoryEditAdapter$2(this, vo));
            viewHolder.itemView.setOnClickListener(new FoodCategoryEditAdapter$3(this, vo));
            viewHolder.tvSpucount.setOnClickListener(new FoodCategoryEditAdapter$4(this, vo));
        }
    }

    /**
     * Holds only the mode 2 rules and has no null check, so vo must not be null. The three cases
     * are tried in order: products, then sub-categories, then neither.
     */
    private void bindSecondLevelTag(FoodCategoryEditViewHolder viewHolder, WmProductTagVo vo) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "2793e0e80de2a3610c3191c2f5886a37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "2793e0e80de2a3610c3191c2f5886a37");
            return;
        }
        // A tag with spuCount 2 and 4 sub-categories takes this branch and shows "2个商品", because
        // products are checked first.
        if (vo.spuCount > 0) {
            viewHolder.tvSpucount.setText(vo.spuCount + "个商品");
            viewHolder.btnFoodCategoryEditNew.setText("新建商品");
            viewHolder.btnFoodCategoryEditNew.setPadding(DensityUtils2.dp2px(activity, 20f), DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 20f),
                    DensityUtils2.dp2px(activity, 8f));
            StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, -1, 3);
            StringUtils2.setDrawable(viewHolder.tvSpucount, b.a(R.drawable.ic_help_product), 3);
            viewHolder.tvSpucount.setCompoundDrawablePadding(DensityUtils2.dp2px(activity, 5f));
        } else if (vo.subWmProductTagVos != null && vo.subWmProductTagVos.size() > 0) {
            viewHolder.tvSpucount.setText(vo.subWmProductTagVos.size() + "个二级分类");
            viewHolder.btnFoodCategoryEditNew.setText("新建二级分类");
            viewHolder.btnFoodCategoryEditNew.setPadding(DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 8f),
                    DensityUtils2.dp2px(activity, 8f));
            StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, b.a(R.drawable.ic_right), 3);
            StringUtils2.setDrawable(viewHolder.tvSpucount, -1, 3);
        } else {
            viewHolder.tvSpucount.setText(vo.spuCount + "个二级分类");
            viewHolder.btnFoodCategoryEditNew.setText("新建更多");
            viewHolder.btnFoodCategoryEditNew.setPadding(DensityUtils2.dp2px(activity, 20f), DensityUtils2.dp2px(activity, 8f), DensityUtils2.dp2px(activity, 20f),
                    DensityUtils2.dp2px(activity, 8f));
            StringUtils2.setDrawable(viewHolder.tvFoodCategoryEditName, -1, 3);
            StringUtils2.setDrawable(viewHolder.tvSpucount, -1, 3);
        }
    }

    /**
     * A View keeps only one click listener, so each call replaces the four listeners left by the
     * previous bind with ones tied to vo.
     */
    private void setItemClickListeners(FoodCategoryEditViewHolder viewHolder, WmProductTagVo vo) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "5b28ecdd740f482cea0beff725e34d2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, vo}, this, changeQuickRedirect, false, "5b28ecdd740f482cea0beff725e34d2b");
            return;
        }
        viewHolder.btnFoodCategoryEditNew.setOnClickListener(new FoodCategoryEditAdapter$1(this, vo));
        viewHolder.btnFoodCategoryEdit.setOnClickListener(new FoodCategoryEditAdapter$2(this, vo));
        viewHolder.itemView.setOnClickListener(new FoodCategoryEditAdapter$3(this, vo));
        viewHolder.tvSpucount.setOnClickListener(new FoodCategoryEditAdapter$4(this, vo));
    }

    /**
     * Holds the four text views of one category row; RecyclerView reuses a holder for many tags
     * over its life.
     */
    class FoodCategoryEditViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_food_category_edit_name)
        public TextView tvFoodCategoryEditName;
        @BindView(R.id.btn_food_category_edit_new)
        public TextView btnFoodCategoryEditNew;
        @BindView(R.id.btn_food_category_edit)
        public TextView btnFoodCategoryEdit;
        @BindView(R.id.tv_product_spu_count)
        public TextView tvSpucount;

        public FoodCategoryEditViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means the fields are filled before any bind call reaches
            // the holder, and a layout missing one of the ids fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list as a whole and calls notifyDataSetChanged, so every visible row is rebound
     * from it; null empties the list.
     */
    public void updateData(ArrayList<WmProductTagVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "3f2a045894b90e6e7f8152c51a788d14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "3f2a045894b90e6e7f8152c51a788d14");
            return;
        }
        tagList = null == list ? new ArrayList<WmProductTagVo>() : list;
        notifyDataSetChanged();
    }

    /**
     * The host supplies this through setListener. $1 calls showAddFoodPoupwindow with type 1 or 2
     * depending on mode and contents. $3 calls setOnItemviewClick for mode 2 categories that hold
     * sub-categories but no products.
     */
    public interface ItemActionListener {
        public void showAddFoodPoupwindow(WmProductTagVo tag, int type);

        public void setOnItemviewClick(WmProductTagVo tag);
    }

    /**
     * Can be called at any time: listeners already attached to rows read it through getListener
     * when a tap happens.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }
}
