/*
 * Binds the rows of a RecyclerView list where products are picked, up to a limit of 20 selections.
 * Subclasses say which beans are selected through isSelected and report the current count through
 * getMaxCount. bindItem hides the row for a null bean; otherwise it sets the checkbox and tap
 * handling, the image and video icon, the "exists" flag, and the name, UPC, SKU and lock text. A
 * tap asks the listener to change the selection, and its integer result decides whether the
 * checkbox flips or a toast appears. Most methods first ask PatchProxy whether a redirect handles
 * the call; if so they dispatch to it and skip their own body.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * VH must be ViewHolder or a subclass of it. Subclasses supply getMaxCount and isSelected, and may
 * override bindItem, bindExistFlag and createViewHolder.
 */
public abstract class ProductSelectAdapter2<VH extends ProductSelectAdapter2.ViewHolder> extends BaseViewHolderAdapter {
    /**
     * Static and shared by all instances; every patched method reads it at entry and passes it to
     * PatchProxy.isSupport together with that method's own key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only while binding. When false, bindItem leaves the checkbox and the row's click
     * listener exactly as the layout or an earlier bind left them.
     */
    public boolean checkable;
    /**
     * May be null. Click handlers read it at tap time, and when it is null a tap that passes the
     * limit check does nothing.
     */
    public BaseProductSelectChangeListener<ProductItemBean> listener;

    /**
     * Leaves listener null. If the redirect takes over, the early return also skips the
     * assignment, so checkable keeps the Java default of false.
     */
    public ProductSelectAdapter2() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6eabfb9177972d1b76f409484720bef2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6eabfb9177972d1b76f409484720bef2");
            return;
        }
        this.checkable = true;
    }

    /**
     * Raw-typed parameter stored as listener. As in the no-argument constructor, a redirected call
     * returns before checkable and listener are set.
     */
    public ProductSelectAdapter2(BaseProductSelectChangeListener baseProductSelectChangeListener) {
        Object[] objArr = {baseProductSelectChangeListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8bc258c1ea58d8744741647cd962659", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8bc258c1ea58d8744741647cd962659");
            return;
        }
        this.checkable = true;
        this.listener = baseProductSelectChangeListener;
    }

    /**
     * Click handlers read the field when tapped, so rows that are already bound pick up the new
     * listener without a rebind.
     */
    private void setListener(BaseProductSelectChangeListener baseProductSelectChangeListener) {
        this.listener = baseProductSelectChangeListener;
    }

    /**
     * Takes effect only on the next bind, because bindItem reads the flag only then.
     */
    private void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @NonNull
    public VH createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4b54c5c56bb995cc44e21efc9aa3215", 4611686018427387904L) ? (VH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4b54c5c56bb995cc44e21efc9aa3215") : (VH) new ViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        bindItem((VH) (ViewHolder) viewHolder, (ProductItemBean) obj, i);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    /**
     * A null bean sets the row to GONE and nothing else is bound. A non-null bean makes it VISIBLE
     * and then runs four steps in order: checkbox, image, exist flag, details. Each step except
     * the exist flag repeats the body of bindCheckBox, bindImage or bindDetails inline under the
     * same redirect key. Keep each copy in step with its method.
     */
    public void bindItem(@NonNull final VH vh, final ProductItemBean productItemBean, int i) {
        Object[] objArr = {vh, productItemBean, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84dc5b49c360d3286e4f5392ee274891", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84dc5b49c360d3286e4f5392ee274891");
        } else if (productItemBean == null) {
            ((ViewHolder) vh).itemView.setVisibility(View.GONE);
        } else {
            ((ViewHolder) vh).itemView.setVisibility(View.VISIBLE);
            // Checkbox step, guarded by the same redirect key as bindCheckBox.
            Object[] objArr2 = {vh, productItemBean};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "021223d45f93c530a7765fd885b09583", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "021223d45f93c530a7765fd885b09583");
            } else if (this.checkable && vh.checkBox != null) {
                vh.checkBox.setVisibility(View.VISIBLE);
                boolean isSelected = isSelected(productItemBean);
                boolean isFull = isFull();
                // A row is enabled when it is already selected or the limit is not reached.
                // Example: with getMaxCount() at 20, isFull is true, so an unselected row gets
                // enabled false and alpha 0.6, while a selected row stays at 1.0.
                final boolean enabled = isSelected || !isFull;
                Object[] objArr3 = {Byte.valueOf(enabled ? (byte) 1 : (byte) 0)};
                // Uses ViewHolder's own redirect field and the key of setEnabledStyle, so a patch
                // on that method also covers this inline copy.
                ChangeQuickRedirect changeQuickRedirect4 = ViewHolder.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, vh, changeQuickRedirect4, false, "d12c20f72b5a11c14fb5910a186fdcff", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, vh, changeQuickRedirect4, false, "d12c20f72b5a11c14fb5910a186fdcff");
                } else if (enabled) {
                    vh.itemView.setAlpha(1.0f);
                } else {
                    vh.itemView.setAlpha(0.6f);
                }
                // Set on every bind because holders are recycled and would otherwise keep the
                // previous item's checked state.
                vh.checkBox.setChecked(isSelected);
                // A new listener replaces the old one on each bind. It captures this holder and
                // this bean, so a tap always acts on the item most recently bound here.
                vh.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        // Beans flagged as existing ignore taps entirely: no toast, no listener
                        // call.
                        if (productItemBean.isExist()) {
                            return;
                        }
                        // The checkbox's current state, not isSelected, is taken as the state
                        // before the tap.
                        boolean isChecked = vh.checkBox.isChecked();
                        // Only a new check is blocked at the limit; an uncheck is always passed
                        // on. The toast formats the number 20 into its text, the same limit isFull
                        // uses.
                        if (!isChecked && ProductSelectAdapter2.this.isFull()) {
                            ToastUtils2.showToast(view.getContext().getString(R.string.retail_product_search_max_toast, 20));
                        } else if (ProductSelectAdapter2.this.listener != null) {
                            // The listener receives the requested new state, the inverse of the
                            // current one, and returns a result code.
                            int result = ProductSelectAdapter2.this.listener.onSelectChanged(productItemBean, !isChecked);
                            // Only a result of 0 flips the checkbox. Any other value leaves it
                            // unchanged.
                            if (result == 0) {
                                vh.checkBox.setChecked(!isChecked);
                                if (vh.checkBox.isChecked()) {
                                    // onSelectionChanged fires only at the limit boundary: after a
                                    // check that makes isFull true, for example when the count
                                    // goes from 19 to 20.
                                    if (ProductSelectAdapter2.this.isFull()) {
                                        ProductSelectAdapter2.this.listener.onSelectionChanged();
                                    }
                                } else if (ProductSelectAdapter2.this.getMaxCount() == 19) {
                                    ProductSelectAdapter2.this.listener.onSelectionChanged();
                                }
                            }
                            ProductSelectAdapter2 productSelectAdapter2 = ProductSelectAdapter2.this;
                            Object[] objArr4 = {vh, Integer.valueOf(result)};
                            ChangeQuickRedirect changeQuickRedirect5 = ProductSelectAdapter2.changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr4, productSelectAdapter2, changeQuickRedirect5, false, "015b423e6e58d4901a0e8054c3129f91", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr4, productSelectAdapter2, changeQuickRedirect5, false, "015b423e6e58d4901a0e8054c3129f91");
                            } else if (result == 3) {
                                ToastUtils2.showToast(ContextUtil.getString(R.string.retail_product_has_selected_by_other));
                            }
                        }
                    }
                });
            }
            // Image step, guarded by the same redirect key as bindImage.
            Object[] objArr5 = {vh, productItemBean};
            ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect5, false, "2210ed0bb4627743cc1fbad2cb2a20c7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect5, false, "2210ed0bb4627743cc1fbad2cb2a20c7");
            } else {
                // Loads the bean's picture from cache when possible with a rounded center-crop
                // transform and a cross-fade. The placeholder drawable shows until the load
                // completes.
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.context = vh.image.getContext();
                ImageConfig.Builder loadBuilder = builder.load(productItemBean.getPicture());
                loadBuilder.useCache = true;
                ImageConfig.Builder transformBuilder = loadBuilder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)});
                transformBuilder.crossFade = true;
                transformBuilder.placeholder = Paladin.trace(R.drawable.retail_product_select_default_pic);
                transformBuilder.into(vh.image);
                // The video badge is set both ways on every bind so recycled rows don't keep a
                // stale icon.
                if (productItemBean.isVideo()) {
                    vh.videoIcon.setVisibility(View.VISIBLE);
                } else {
                    vh.videoIcon.setVisibility(View.GONE);
                }
            }
            // Goes through the public method, so a subclass override of bindExistFlag applies
            // here.
            bindExistFlag(vh, productItemBean);
            // Details step with the same key as bindDetails. When redirected, the return ends
            // bindItem, which works only because this is the last step.
            Object[] objArr6 = {vh, productItemBean};
            ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr6, this, changeQuickRedirect6, false, "c12ef2539d09abaeea030c6dd14039b7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr6, this, changeQuickRedirect6, false, "c12ef2539d09abaeea030c6dd14039b7");
                return;
            }
            vh.nameText.setText(productItemBean.getName());
            // The UPC line is hidden when the code is null or empty and shown with its text
            // otherwise.
            if (TextStyleUtils.isEmptyOrNull(productItemBean.getUpcCode())) {
                vh.upcText.setVisibility(View.GONE);
            } else {
                vh.upcText.setText(productItemBean.getUpcCode());
                vh.upcText.setVisibility(View.VISIBLE);
            }
            // notSpText and errorHint are optional in the layout and are touched only when found.
            if (vh.notSpText != null) {
                vh.notSpText.setVisibility(productItemBean.isNotSp() ? View.VISIBLE : View.GONE);
            }
            if (vh.errorHint != null) {
                // A locked bean shows its lock message; otherwise the hint is hidden.
                if (productItemBean.isLocked()) {
                    vh.errorHint.setVisibility(View.VISIBLE);
                    vh.errorHint.setText(productItemBean.getLockMsg());
                } else {
                    vh.errorHint.setVisibility(View.GONE);
                }
            }
            // Beans that are not notSp show the plain SKU. notSp beans get the SKU followed by the
            // retail_can_fixed_after_check string.
            if (!productItemBean.isNotSp()) {
                vh.skuText.setText(productItemBean.getSku());
                return;
            }
            TextView textView = vh.skuText;
            textView.setText(productItemBean.getSku() + vh.itemView.getContext().getString(R.string.retail_can_fixed_after_check));
        }
    }

    /**
     * Same logic as the checkbox step inside bindItem: it shows the checkbox, styles the row as
     * enabled or dimmed, sets the checked state and installs the tap handler that calls the
     * listener and reacts to its result code.
     */
    private void bindCheckBox(@NonNull final VH vh, @NonNull final ProductItemBean productItemBean) {
        Object[] objArr = {vh, productItemBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "021223d45f93c530a7765fd885b09583", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "021223d45f93c530a7765fd885b09583");
        } else if (!this.checkable || vh.checkBox == null) {
        } else {
            vh.checkBox.setVisibility(View.VISIBLE);
            boolean isSelected = isSelected(productItemBean);
            boolean isFull = isFull();
            final boolean enabled = isSelected || !isFull;
            Object[] objArr2 = {Byte.valueOf(enabled ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect3 = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, vh, changeQuickRedirect3, false, "d12c20f72b5a11c14fb5910a186fdcff", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, vh, changeQuickRedirect3, false, "d12c20f72b5a11c14fb5910a186fdcff");
            } else if (enabled) {
                vh.itemView.setAlpha(1.0f);
            } else {
                vh.itemView.setAlpha(0.6f);
            }
            vh.checkBox.setChecked(isSelected);
            vh.itemView.setOnClickListener(new View.OnClickListener() {

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (productItemBean.isExist()) {
                        return;
                    }
                    boolean isChecked = vh.checkBox.isChecked();
                    if (!isChecked && ProductSelectAdapter2.this.isFull()) {
                        ToastUtils2.showToast(view.getContext().getString(R.string.retail_product_search_max_toast, 20));
                    } else if (ProductSelectAdapter2.this.listener != null) {
                        int result = ProductSelectAdapter2.this.listener.onSelectChanged(productItemBean, !isChecked);
                        if (result == 0) {
                            vh.checkBox.setChecked(!isChecked);
                            if (vh.checkBox.isChecked()) {
                                if (ProductSelectAdapter2.this.isFull()) {
                                    ProductSelectAdapter2.this.listener.onSelectionChanged();
                                }
                            } else if (ProductSelectAdapter2.this.getMaxCount() == 19) {
                                ProductSelectAdapter2.this.listener.onSelectionChanged();
                            }
                        }
                        ProductSelectAdapter2 productSelectAdapter2 = ProductSelectAdapter2.this;
                        Object[] objArr4 = {vh, Integer.valueOf(result)};
                        ChangeQuickRedirect changeQuickRedirect5 = ProductSelectAdapter2.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr4, productSelectAdapter2, changeQuickRedirect5, false, "015b423e6e58d4901a0e8054c3129f91", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr4, productSelectAdapter2, changeQuickRedirect5, false, "015b423e6e58d4901a0e8054c3129f91");
                        } else if (result == 3) {
                            ToastUtils2.showToast(ContextUtil.getString(R.string.retail_product_has_selected_by_other));
                        }
                    }
                }
            });
        }
    }

    /**
     * Same logic as the image step in bindItem. image and videoIcon must exist in the layout,
     * since neither is null-checked.
     */
    private void bindImage(VH vh, ProductItemBean productItemBean) {
        Object[] objArr = {vh, productItemBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2210ed0bb4627743cc1fbad2cb2a20c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2210ed0bb4627743cc1fbad2cb2a20c7");
            return;
        }
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = vh.image.getContext();
        ImageConfig.Builder loadBuilder = builder.load(productItemBean.getPicture());
        loadBuilder.useCache = true;
        ImageConfig.Builder transformBuilder = loadBuilder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)});
        transformBuilder.crossFade = true;
        transformBuilder.placeholder = Paladin.trace(R.drawable.retail_product_select_default_pic);
        transformBuilder.into(vh.image);
        if (productItemBean.isVideo()) {
            vh.videoIcon.setVisibility(View.VISIBLE);
        } else {
            vh.videoIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the layout has no stateText. Otherwise it sets the "has exist" text on
     * every call and shows it only for beans whose isExist is true.
     */
    public void bindExistFlag(VH vh, ProductItemBean productItemBean) {
        Object[] objArr = {vh, productItemBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b38b4b975972857bec2a12750b8386ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b38b4b975972857bec2a12750b8386ae");
        } else if (vh.stateText == null) {
        } else {
            vh.stateText.setText(R.string.retail_has_exist);
            if (productItemBean.isExist()) {
                vh.stateText.setVisibility(View.VISIBLE);
            } else {
                vh.stateText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Result code 3 shows the "selected by other" toast; every other code is ignored here.
     */
    private void handleSelectResult(@NonNull VH vh, int i) {
        Object[] objArr = {vh, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "015b423e6e58d4901a0e8054c3129f91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "015b423e6e58d4901a0e8054c3129f91");
        } else if (i == 3) {
            ToastUtils2.showToast(ContextUtil.getString(R.string.retail_product_has_selected_by_other));
        }
    }

    /**
     * Same logic as the final step of bindItem. nameText, upcText and skuText must exist in the
     * layout; notSpText and errorHint are optional.
     */
    private void bindDetails(@NonNull VH vh, ProductItemBean productItemBean) {
        Object[] objArr = {vh, productItemBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c12ef2539d09abaeea030c6dd14039b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c12ef2539d09abaeea030c6dd14039b7");
            return;
        }
        vh.nameText.setText(productItemBean.getName());
        if (TextStyleUtils.isEmptyOrNull(productItemBean.getUpcCode())) {
            vh.upcText.setVisibility(View.GONE);
        } else {
            vh.upcText.setText(productItemBean.getUpcCode());
            vh.upcText.setVisibility(View.VISIBLE);
        }
        if (vh.notSpText != null) {
            vh.notSpText.setVisibility(productItemBean.isNotSp() ? View.VISIBLE : View.GONE);
        }
        if (vh.errorHint != null) {
            if (productItemBean.isLocked()) {
                vh.errorHint.setVisibility(View.VISIBLE);
                vh.errorHint.setText(productItemBean.getLockMsg());
            } else {
                vh.errorHint.setVisibility(View.GONE);
            }
        }
        if (!productItemBean.isNotSp()) {
            vh.skuText.setText(productItemBean.getSku());
            return;
        }
        TextView textView = vh.skuText;
        textView.setText(productItemBean.getSku() + vh.itemView.getContext().getString(R.string.retail_can_fixed_after_check));
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77544ce263bc73b3430d09be8a63af0c", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77544ce263bc73b3430d09be8a63af0c")).intValue() : Paladin.trace(R.layout.retail_select_product_list_item);
    }

    /**
     * True once getMaxCount() reaches 20: a count of 20 or 21 is full, and 19 is not.
     */
    public final boolean isFull() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4b2140115b384b77582bc77b1f8733c", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4b2140115b384b77582bc77b1f8733c")).booleanValue() : getMaxCount() >= 20;
    }

    /**
     * The shown code compares it against 20 in isFull and against 19 after an uncheck, so it is
     * treated as the number of items currently selected.
     */
    public abstract int getMaxCount();

    /**
     * Decides the checkbox state on bind and, together with isFull, whether the row is dimmed.
     */
    public abstract boolean isSelected(@NonNull ProductItemBean productItemBean);

    /**
     * By default no bean is reported as disabled; subclasses may override this.
     */
    public boolean isBeanDisabled(@NonNull ProductItemBean productItemBean) {
        return false;
    }

    /**
     * Holds the row's views so that binding doesn't repeat findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Separate from the adapter's field. bindItem also reads it when it applies the enabled
         * style inline.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public CheckBox checkBox;
        public TextView nameText;
        public TextView skuText;
        public TextView upcText;
        public ImageView image;
        public ImageView videoIcon;
        public TextView notSpText;
        public TextView stateText;
        public TextView errorHint;

        /**
         * findViewById returns null for ids missing from the layout. checkBox, notSpText,
         * stateText and errorHint are null-checked where used; the other views must be present.
         */
        public ViewHolder(View view) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.retail_select_product_item_checkbox);
            this.nameText = (TextView) view.findViewById(R.id.retail_select_product_item_name);
            this.skuText = (TextView) view.findViewById(R.id.retail_select_product_item_sku_text);
            this.upcText = (TextView) view.findViewById(R.id.retail_select_product_item_upc_text);
            this.image = (ImageView) view.findViewById(R.id.retail_select_product_item_image);
            this.videoIcon = (ImageView) view.findViewById(R.id.retail_select_product_item_video);
            this.notSpText = (TextView) view.findViewById(R.id.retail_select_product_item_not_sp_text);
            this.stateText = (TextView) view.findViewById(R.id.retail_select_product_item_state_text);
            this.errorHint = (TextView) view.findViewById(R.id.retail_qualify_error_hint);
        }

        // Disabled items are shown dimmed.
        private void setEnabledStyle(boolean enabled) {
            Object[] objArr = {Byte.valueOf(enabled ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d12c20f72b5a11c14fb5910a186fdcff", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d12c20f72b5a11c14fb5910a186fdcff");
            } else if (enabled) {
                this.itemView.setAlpha(1.0f);
            } else {
                this.itemView.setAlpha(0.6f);
            }
        }
    }
}
