/*
 * Shows one editable row per WmProductSkuVo in skuList, with price, stock and daily-limit fields
 * whose visibility depends on stockType (0 price and stock, 1 price only, 2 or 3 stock only).
 * onBindViewHolder fills a row and stores the SKU object as the tag of rlChangeStockTitle. The
 * holder's text watchers and click handlers read the SKU back from that tag and write edited
 * values and error flags straight into it, so the list itself holds the user's edits. Permission
 * checks made at bind time decide which fields are editable and which show a no-permission toast
 * on tap. The first row's field is focused, and showKeyboardOnce opens the keyboard for it once
 * per adapter.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.KeyboardUtils;
import com.sankuai.meituan.retail.home.taskcenter2.TaskChangeHelper;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.NumberUtils;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public final class PriceStockAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the IME action id from the editor actions of the price and stock fields; when it is
     * null, onEditorAction returns false and the action is not consumed.
     */
    public EditorActionListener editorActionListener;
    /**
     * Product the SKUs belong to. handleStockChanged needs its id to be non-zero and sends its
     * spId to the task check; onClick's analytics falls back to 0 when it is null. Only setSpuVo
     * in this class assigns it.
     */
    public WmProductSpuVo spuVo;
    /**
     * Field that showKeyboardOnce opens the keyboard for; it is set while binding position 0 and
     * stays null until then.
     */
    public View focusedView;
    /**
     * Upper bound handed to ProductUtil.isInRange for stock and daily-limit text and shown in
     * their error messages; starts at 999.
     */
    public int maxValue;
    /**
     * Set once the keyboard has actually been shown; nothing in this class resets it after
     * construction.
     */
    public boolean keyboardShown;
    /**
     * Installed by bindFocusableViews only on fields the user may not edit, so a tap shows the
     * no-permission toast.
     */
    public View.OnClickListener priceClickListener;
    public View.OnClickListener stockClickListener;
    public Context context;
    /**
     * Row layout mode from the constructor: 0 price and stock, 1 price only, 2 and 3 stock only.
     * Bind also copies it into tvStockName's tag for validateStock.
     */
    public int stockType;
    /**
     * Held by reference, so the caller sees the edits the holders write into its items.
     * getItemCount treats null as empty, and a null item makes bind return without touching the
     * row.
     */
    public List<WmProductSkuVo> skuList;

    static {
        Paladin.record(-3207154158476967780L);
    }

    /**
     * Static entry used by the click listeners and the holder to show the no-permission toast; it
     * does the same as showNoPermissionToast.
     */
    public static void notifyNoPermission(PriceStockAdapter adapter) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, adapter, changeQuickRedirect2, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, adapter, changeQuickRedirect2, false, "");
        } else {
            ToastUtils2.showToastRes(R.string.retail_common_switch_or_input_no_permission);
        }
    }

    /**
     * Static accessors through which ViewHolder and its anonymous callbacks read adapter state,
     * passing the adapter explicitly.
     */
    public static WmProductSpuVo getSpuVo(PriceStockAdapter adapter) {
        return adapter.spuVo;
    }

    public static Context getContext(PriceStockAdapter adapter) {
        return adapter.context;
    }

    public static int getMaxValue(PriceStockAdapter adapter) {
        return adapter.maxValue;
    }

    public static EditorActionListener getEditorActionListener(PriceStockAdapter adapter) {
        return adapter.editorActionListener;
    }

    /**
     * Fills a row from skuList[i]. Order matters: the SKU tags are set before any setText, because
     * the holder's text watchers fire on programmatic changes and read the SKU from those tags.
     * Each setText below therefore also runs validation and writes results back into the SKU.
     * Editability is applied last, from the current permissions.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        Object[] objArr = {viewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        final WmProductSkuVo wmProductSkuVo = this.skuList.get(i);
        if (wmProductSkuVo == null) {
            return;
        }
        // validateStock reads this tag with an Integer cast; since both tags are set together
        // here, a holder whose SKU tag is non-null also has this one.
        viewHolder.tvStockName.setTag(Integer.valueOf(this.stockType));
        // Without this, the watchers fired by the setText calls below would write into the SKU
        // previously tagged on this recycled holder.
        viewHolder.rlChangeStockTitle.setTag(wmProductSkuVo);
        // Prefers the raw text the user typed (priceStrLocal); otherwise shows price, blank when
        // negative, since updatePrice stores -1 for an empty field. Example: priceStrLocal null
        // and price 12.5 show "12.5", which updatePrice then copies into priceStrLocal.
        if (TextUtils.isEmpty(wmProductSkuVo.priceStrLocal)) {
            if (wmProductSkuVo.price < 0.0d) {
                viewHolder.etSkuPrice.setText("");
            } else {
                viewHolder.etSkuPrice.setText(String.valueOf(wmProductSkuVo.price));
            }
        } else {
            viewHolder.etSkuPrice.setText(wmProductSkuVo.priceStrLocal);
        }
        // Sold-count warning for stockType 2 only. For that type the stock setText inside
        // updateStock reruns validateStock, which rewrites this text from the current stock and
        // sellCount.
        if (this.stockType == 2 && wmProductSkuVo.sellCount != 0) {
            viewHolder.tvStockSaleNum.setText(String.format(this.context.getString(R.string.retail_stock_error_msg),
                    String.valueOf(wmProductSkuVo.sellCount)));
        } else {
            viewHolder.tvStockSaleNum.setText("");
        }
        // Shows limited or unlimited stock without opening the keyboard. Its setText triggers
        // handleStockChanged, but the zero-stock task check cannot start here: the text is either
        // empty or the stored stock itself, so a "0" only appears when the old stock was already
        // 0.
        ViewHolder.updateStock(viewHolder, wmProductSkuVo, false);
        viewHolder.tvStockUnit.setText(wmProductSkuVo.unit);
        viewHolder.tvStockName.setText(wmProductSkuVo.spec);
        // Hiding the title row leaves its tag in place, and the watchers still read it.
        if (TextUtils.isEmpty(wmProductSkuVo.spec)) {
            viewHolder.rlChangeStockTitle.setVisibility(View.GONE);
        } else {
            viewHolder.rlChangeStockTitle.setVisibility(View.VISIBLE);
        }
        applyStockTypeVisibility(viewHolder);
        // Undoes the cursor and touch-focus settings that updateLimitState applies to unlimited
        // stock; bindFocusableViews below sets focusability again from the stock permission.
        viewHolder.etStockCount.setCursorVisible(true);
        viewHolder.etStockCount.setFocusableInTouchMode(true);
        // Only the first row picks the focus target: stockType 0 or 1 takes the price field, 2 or
        // 3 the stock field, with the cursor placed at the end of its text (price "8.5" gives
        // selection 3). Other types leave focusedView unchanged.
        if (i == 0) {
            int type = this.stockType;
            if (type != 0 && type != 1) {
                if (type == 2 || type == 3) {
                    this.focusedView = viewHolder.etStockCount;
                    viewHolder.etStockCount.setSelection(viewHolder.etStockCount.getText().toString().length());
                }
            } else {
                this.focusedView = viewHolder.etSkuPrice;
                viewHolder.etSkuPrice.setSelection(viewHolder.etSkuPrice.getText().toString().length());
            }
            // Does nothing once the keyboard has been shown; if the activity lacks window focus no
            // flag is set, so showKeyboard(true) can try again later.
            showKeyboardOnce(this.context);
        }
        // maxStock: -1 means no daily limit, -2 means the entered daily limit is invalid
        if (wmProductSkuVo.maxStock >= 0) {
            // Made visible before setText because validateDailySale skips hidden fields; the
            // setText then reaches validateDailySale(true), which rewrites maxStock from the text.
            // A maxStock of -2 matches neither branch, so the switch and field keep their current
            // state.
            viewHolder.edDailySale.setVisibility(View.VISIBLE);
            viewHolder.edDailySale.setText("" + wmProductSkuVo.maxStock);
            viewHolder.switchDailySale.setChecked(true);
        } else if (wmProductSkuVo.maxStock == -1) {
            viewHolder.edDailySale.setVisibility(View.INVISIBLE);
            viewHolder.switchDailySale.setChecked(false);
        }
        // A new listener on every bind captures this holder and this SKU and replaces the one from
        // the previous bind.
        viewHolder.switchDailySale.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
                // Turning the limit on: with no valid limit (-1 or -2) the field is prefilled with
                // the stock text, and that setText runs validateDailySale(true). Example: stock
                // "50" and maxStock -1 give "50" in the field, and maxStock 50 if
                // ProductUtil.isInRange accepts it. If the field is still empty, maxStock is
                // marked -2.
                if (z) {
                    viewHolder.edDailySale.setVisibility(View.VISIBLE);
                    viewHolder.ivDailySale.setVisibility(View.VISIBLE);
                    if (wmProductSkuVo != null) {
                        if (wmProductSkuVo.maxStock == -1 || wmProductSkuVo.maxStock == -2) {
                            viewHolder.edDailySale.setText(viewHolder.etStockCount.getText().toString());
                        }
                        if (TextUtils.isEmpty(viewHolder.edDailySale.getText().toString())) {
                            wmProductSkuVo.maxStock = -2;
                        }
                    }
                } else {
                    // Turning it off hides the field, its error and the icon and sets maxStock to
                    // -1; with the field hidden, later stock edits skip daily-limit validation.
                    viewHolder.edDailySale.setVisibility(View.INVISIBLE);
                    viewHolder.tvDailySaleError.setVisibility(View.INVISIBLE);
                    viewHolder.ivDailySale.setVisibility(View.GONE);
                    if (wmProductSkuVo != null) {
                        wmProductSkuVo.maxStock = -1;
                    }
                }
            }
        });
        // Editability comes from permissions at bind time. The price field follows the price
        // check, while the stock field, daily-limit field and switch follow the stock check.
        // Fields that are not allowed get the toast listener.
        bindFocusableViews(new View[]{viewHolder.etSkuPrice}, isPriceChangeAllowed(), this.priceClickListener);
        bindFocusableViews(new View[]{viewHolder.etStockCount, viewHolder.edDailySale}, isStockChangeAllowed(),
                this.stockClickListener);
        bindSwitchButton(viewHolder.switchDailySale, isStockChangeAllowed(), this.stockClickListener);
    }

    /**
     * Inflates the row with the parent for its layout params but does not attach it, since
     * RecyclerView attaches rows itself. The view type is ignored, so every row uses one layout.
     * Building the ViewHolder binds its views and installs its text watchers.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "",
                4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        }
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(Paladin.trace(R.layout.retail_adapter_change_stock_item), viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the context, layout mode and SKU list. The two permission click listeners are created
     * here once and shared by every row.
     */
    public PriceStockAdapter(Context context2, int i, List<WmProductSkuVo> list) {
        Object[] objArr = {context2, Integer.valueOf(i), list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        this.maxValue = 999;
        this.keyboardShown = false;
        // Checks the price permission again at click time, so no toast appears if it has been
        // granted since the row was bound.
        this.priceClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (!PriceStockAdapter.this.isPriceChangeAllowed()) {
                    PriceStockAdapter.notifyNoPermission(PriceStockAdapter.this);
                }
            }
        };
        // Same pattern for the stock field, the daily-limit field and the switch, using the stock
        // permission.
        this.stockClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (!PriceStockAdapter.this.isStockChangeAllowed()) {
                    PriceStockAdapter.notifyNoPermission(PriceStockAdapter.this);
                }
            }
        };
        this.context = context2;
        this.stockType = i;
        this.skuList = list;
    }

    /**
     * Instance form of notifyNoPermission that shows the same toast.
     */
    private void showNoPermissionToast() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        ToastUtils2.showToastRes(R.string.retail_common_switch_or_input_no_permission);
    }

    /**
     * Private setters. In this class they are the only code that assigns spuVo and
     * editorActionListener, or changes maxValue from 999.
     */
    private void setMaxValue(int i) {
        this.maxValue = i;
    }

    private WmProductSpuVo getSpuVo() {
        return this.spuVo;
    }

    private void setSpuVo(WmProductSpuVo wmProductSpuVo) {
        this.spuVo = wmProductSpuVo;
    }

    private void setEditorActionListener(EditorActionListener editorActionListener2) {
        this.editorActionListener = editorActionListener2;
    }

    /**
     * Builds the same holder as onCreateViewHolder, with the same layout.
     */
    @NonNull
    private ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "",
                4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        }
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(Paladin.trace(R.layout.retail_adapter_change_stock_item), viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Performs the same steps in the same order as onBindViewHolder; the notes there on tag order,
     * watcher side effects and permissions apply here too.
     */
    private void bindItem(@NonNull final ViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        final WmProductSkuVo wmProductSkuVo = this.skuList.get(i);
        if (wmProductSkuVo == null) {
            return;
        }
        viewHolder.tvStockName.setTag(Integer.valueOf(this.stockType));
        viewHolder.rlChangeStockTitle.setTag(wmProductSkuVo);
        if (TextUtils.isEmpty(wmProductSkuVo.priceStrLocal)) {
            if (wmProductSkuVo.price < 0.0d) {
                viewHolder.etSkuPrice.setText("");
            } else {
                viewHolder.etSkuPrice.setText(String.valueOf(wmProductSkuVo.price));
            }
        } else {
            viewHolder.etSkuPrice.setText(wmProductSkuVo.priceStrLocal);
        }
        if (this.stockType == 2 && wmProductSkuVo.sellCount != 0) {
            viewHolder.tvStockSaleNum.setText(String.format(this.context.getString(R.string.retail_stock_error_msg),
                    String.valueOf(wmProductSkuVo.sellCount)));
        } else {
            viewHolder.tvStockSaleNum.setText("");
        }
        ViewHolder.updateStock(viewHolder, wmProductSkuVo, false);
        viewHolder.tvStockUnit.setText(wmProductSkuVo.unit);
        viewHolder.tvStockName.setText(wmProductSkuVo.spec);
        if (TextUtils.isEmpty(wmProductSkuVo.spec)) {
            viewHolder.rlChangeStockTitle.setVisibility(View.GONE);
        } else {
            viewHolder.rlChangeStockTitle.setVisibility(View.VISIBLE);
        }
        applyStockTypeVisibility(viewHolder);
        viewHolder.etStockCount.setCursorVisible(true);
        viewHolder.etStockCount.setFocusableInTouchMode(true);
        if (i == 0) {
            int type = this.stockType;
            if (type != 0 && type != 1) {
                if (type == 2 || type == 3) {
                    this.focusedView = viewHolder.etStockCount;
                    viewHolder.etStockCount.setSelection(viewHolder.etStockCount.getText().toString().length());
                }
            } else {
                this.focusedView = viewHolder.etSkuPrice;
                viewHolder.etSkuPrice.setSelection(viewHolder.etSkuPrice.getText().toString().length());
            }
            showKeyboardOnce(this.context);
        }
        if (wmProductSkuVo.maxStock >= 0) {
            viewHolder.edDailySale.setVisibility(View.VISIBLE);
            viewHolder.edDailySale.setText("" + wmProductSkuVo.maxStock);
            viewHolder.switchDailySale.setChecked(true);
        } else if (wmProductSkuVo.maxStock == -1) {
            viewHolder.edDailySale.setVisibility(View.INVISIBLE);
            viewHolder.switchDailySale.setChecked(false);
        }
        viewHolder.switchDailySale.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
                // The prefill reads this row's etStockCount, so a new daily limit starts from the
                // stock typed in the same row.
                if (z) {
                    viewHolder.edDailySale.setVisibility(View.VISIBLE);
                    viewHolder.ivDailySale.setVisibility(View.VISIBLE);
                    if (wmProductSkuVo != null) {
                        if (wmProductSkuVo.maxStock == -1 || wmProductSkuVo.maxStock == -2) {
                            viewHolder.edDailySale.setText(viewHolder.etStockCount.getText().toString());
                        }
                        if (TextUtils.isEmpty(viewHolder.edDailySale.getText().toString())) {
                            wmProductSkuVo.maxStock = -2;
                        }
                    }
                } else {
                    viewHolder.edDailySale.setVisibility(View.INVISIBLE);
                    viewHolder.tvDailySaleError.setVisibility(View.INVISIBLE);
                    viewHolder.ivDailySale.setVisibility(View.GONE);
                    if (wmProductSkuVo != null) {
                        wmProductSkuVo.maxStock = -1;
                    }
                }
            }
        });
        // Permissions are read at bind time, so a permission change shows on a row only after it
        // is rebound.
        bindFocusableViews(new View[]{viewHolder.etSkuPrice}, isPriceChangeAllowed(), this.priceClickListener);
        bindFocusableViews(new View[]{viewHolder.etStockCount, viewHolder.edDailySale}, isStockChangeAllowed(),
                this.stockClickListener);
        bindSwitchButton(viewHolder.switchDailySale, isStockChangeAllowed(), this.stockClickListener);
    }

    /**
     * For each non-null view, sets focusable, touch-focusable and activated to the permission flag
     * z. When z is false the view gets onClickListener, and a non-null listener also makes the
     * view clickable, so a tap reaches the toast even though the view cannot take focus. A null or
     * empty array does nothing.
     */
    private void bindFocusableViews(View[] views, boolean z, View.OnClickListener onClickListener) {
        Object[] objArr = {views, Byte.valueOf(z ? (byte) 1 : 0), onClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setFocusable(z);
                    view.setFocusableInTouchMode(z);
                    view.setActivated(z);
                    // On the stock field this replaces the debouncing listener from the view
                    // binding, so taps there go to this listener or to none.
                    view.setOnClickListener(z ? null : onClickListener);
                }
            }
        }
    }

    /**
     * Same rule for the switch: focusability follows z, and setExtraClickListener receives the
     * toast listener when z is false and null when it is true. A null switch is skipped.
     */
    private void bindSwitchButton(SwitchButton switchButton, boolean z, View.OnClickListener onClickListener) {
        Object[] objArr = {switchButton, Byte.valueOf(z ? (byte) 1 : 0), onClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (switchButton != null) {
            switchButton.setFocusable(z);
            switchButton.setFocusableInTouchMode(z);
            switchButton.setExtraClickListener(z ? null : onClickListener);
        }
    }

    /**
     * Asks ProductPermissionManager about 111200 with false as the second argument; the answer is
     * fetched on every call, not cached here.
     */
    public final boolean isPriceChangeAllowed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "")).booleanValue();
        }
        return ProductPermissionManager.getInstance().hasPermission(111200L, false);
    }

    /**
     * Same lookup with 111300; this result gates the stock field, the daily-limit field and the
     * switch.
     */
    public final boolean isStockChangeAllowed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "")).booleanValue();
        }
        return ProductPermissionManager.getInstance().hasPermission(111300L, false);
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "")).intValue();
        }
        List<WmProductSkuVo> list = this.skuList;
        return list != null ? list.size() : 0;
    }

    /**
     * Needs focusedView to be set and an Activity context that is neither destroyed nor finishing
     * and has window focus. keyboardShown becomes true only after the keyboard is shown, so a
     * failed attempt can be retried.
     */
    private void showKeyboardOnce(Context context2) {
        Object[] objArr = {context2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        if (!this.keyboardShown) {
            View view = this.focusedView;
            if (view != null && (context2 instanceof Activity)) {
                Activity activity = (Activity) context2;
                if (view != null && activity != null && !activity.isDestroyed() && !activity.isFinishing()
                        && activity.hasWindowFocus()) {
                    KeyboardUtils.showKeyboard(this.focusedView);
                    this.keyboardShown = true;
                }
            }
        }
    }

    /**
     * Public retry hook: true tries showKeyboardOnce again with the adapter's context, and false
     * does nothing.
     */
    public final void showKeyboard(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (z) {
            showKeyboardOnce(this.context);
        }
    }

    /**
     * Maps stockType to section visibility: 0 shows price and stock, 1 price only, 2 or 3 stock
     * only. Any other value leaves both sections unchanged.
     */
    private void applyStockTypeVisibility(ViewHolder viewHolder) {
        Object[] objArr = {viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        int i = this.stockType;
        if (i == 0) {
            viewHolder.rlPrice.setVisibility(View.VISIBLE);
            viewHolder.llStock.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            viewHolder.rlPrice.setVisibility(View.VISIBLE);
            viewHolder.llStock.setVisibility(View.GONE);
        } else if (i == 2 || i == 3) {
            viewHolder.rlPrice.setVisibility(View.GONE);
            viewHolder.llStock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner class, so every holder reaches its adapter through PriceStockAdapter.this. It edits
     * whichever SKU bind last stored in rlChangeStockTitle's tag, so the same holder works for any
     * row it is recycled into.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.ptim_commonbus_video_record_v2)
        public EditText edDailySale;
        @BindView(R.layout.retail_adapter_relation_food_item)
        public EditText etSkuPrice;
        @BindView(R.layout.retail_adapter_retail_bag_price_item)
        public EditText etStockCount;
        @BindView(R.layout.retail_adapter_retail_popup_weight_unit_item)
        public TextView etStockCountError;
        @BindView(R.layout.retail_order_time_stamp)
        public ImageView ivDailySale;
        @BindView(R.layout.video_frame_list_select_segment)
        public LinearLayout llStock;
        @BindView(2131496225)
        public View relDailySale;
        @BindView(2131496874)
        public RelativeLayout rlChangeStockTitle;
        @BindView(2131496917)
        public RelativeLayout rlPrice;
        @BindView(2131497437)
        public SwitchButton switchDailySale;
        @BindView(2131497750)
        public TextView tvDailySale;
        @BindView(2131497751)
        public TextView tvDailySaleError;
        @BindView(2131498012)
        public TextView tvInputTip;
        @BindView(2131498300)
        public TextView tvLimitStockCount;
        @BindView(2131498283)
        public TextView tvSkuPriceError;
        @BindView(2131498297)
        public TextView tvStockName;
        @BindView(2131498299)
        public TextView tvStockSaleNum;
        @BindView(2131498302)
        public TextView tvStockUnit;

        /**
         * Static forwarders that let the anonymous watchers call the private methods below.
         */
        public static void refreshPrice(ViewHolder holder) {
            holder.updatePrice();
        }

        public static void updateStock(ViewHolder holder, WmProductSkuVo wmProductSkuVo, boolean z) {
            holder.updateLimitState(wmProductSkuVo, z);
        }

        public static void updateDailySale(ViewHolder holder, boolean z) {
            holder.validateDailySale(z);
        }

        /**
         * Runs on every stock text change. It reads the typed number, counting empty text as 0,
         * and keeps the SKU's old stock before validateStock overwrites it. It then rechecks the
         * daily limit without saving it. The text must parse to 0 and replace a non-zero stock,
         * and the context must be a FragmentActivity with a product whose id is non-zero. Only
         * then does it pass the product's spId to TaskChangeHelper.checkEffectedTasks.
         */
        public static void handleStockChanged(final ViewHolder holder) {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, holder, changeQuickRedirect, false, "",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, holder, changeQuickRedirect, false, "");
            } else {
                WmProductSkuVo wmProductSkuVo = (WmProductSkuVo) holder.rlChangeStockTitle.getTag();
                if (wmProductSkuVo != null) {
                    String obj = holder.etStockCount.getText().toString();
                    int i = !TextUtils.isEmpty(obj) ? StringUtils2.toInt((Object) obj) : 0;
                    // Must be read before validateStock, which writes the new text into stock.
                    final int i2 = wmProductSkuVo.stock;
                    holder.validateStock();
                    holder.validateDailySale(false);
                    // Example: with stock 20 the user types "0", so i is 0, the text is not empty
                    // and i2 is 20, and the check runs if the context and product conditions hold.
                    // Typing "15" or clearing the field returns here.
                    if (i != 0 || TextUtils.isEmpty(obj)
                            || !(PriceStockAdapter.getContext(holder.getAdapter()) instanceof FragmentActivity)
                            || PriceStockAdapter.getSpuVo(holder.getAdapter()) == null
                            || PriceStockAdapter.getSpuVo(holder.getAdapter()).id == 0L
                            || i2 == 0) {
                        return;
                    }
                    List<Long> arrayList = new ArrayList<>();
                    arrayList.add(Long.valueOf(PriceStockAdapter.getSpuVo(holder.getAdapter()).spId));
                    // restores the previous stock value
                    Runnable restoreStock = new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            // A previous stock below 0 stands for a blank or unlimited field and
                            // is restored as empty text. The setText fires this watcher again, but
                            // the restored text is empty or non-zero, so no second check starts.
                            String valueOf = i2 < 0 ? "" : String.valueOf(i2);
                            holder.etStockCount.setText(valueOf);
                        }
                    };
                    // TaskChangeHelper decides which of the two runnables runs and when; the
                    // second one does nothing.
                    TaskChangeHelper.checkEffectedTasks(
                            (FragmentActivity) PriceStockAdapter.getContext(holder.getAdapter()),
                            arrayList, false, restoreStock, new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void run() {
                                }
                            }, "");
                }
            }
        }

        public static void checkMinOrder(ViewHolder holder) {
            holder.updateInputTip();
        }

        /**
         * The PatchProxy check comes after super because Java requires super first; when it
         * dispatches, no views are bound and no watchers are added.
         */
        public ViewHolder(View view) {
            super(view);
            Object[] objArr = {PriceStockAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "");
                return;
            }
            // ButterKnife.bind fills the fields and wires clicks, editor actions and focus through
            // the view binding. The watchers below are added once per holder and stay in place
            // across rebinds.
            ButterKnife.bind(this, view);
            ((EditText) view.findViewById(R.id.et_sku_price)).addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void afterTextChanged(Editable editable) {
                    // Price edits are validated against the SKU in the tag and saved into it.
                    ViewHolder.refreshPrice(ViewHolder.this);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
            });
            ((EditText) view.findViewById(R.id.et_stock_count)).addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void afterTextChanged(Editable editable) {
                    // Stock edits update the SKU first, so checkMinOrder then reads the new stock.
                    // The tip is refreshed only while the field has focus, so setText calls on an
                    // unfocused field from bind or restore do not show it.
                    ViewHolder.handleStockChanged(ViewHolder.this);
                    if (ViewHolder.this.etStockCount.hasFocus()) {
                        ViewHolder.checkMinOrder(ViewHolder.this);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
            });
            ((EditText) view.findViewById(R.id.edDailySale)).addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void afterTextChanged(Editable editable) {
                    // true makes validateDailySale save the result into maxStock; stock edits call
                    // it with false.
                    ViewHolder.updateDailySale(ViewHolder.this, true);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
            });
        }

        /**
         * Handles the limit toggle, the set-zero button and the stock field. Taps on the toggle
         * and set-zero button send a click event carrying the product id and the SKU id, each 0
         * when missing.
         */
        @OnClick({2131498300, 2131498301, 2131494026})
        public void onClick(View view) {
            WmProductSkuVo wmProductSkuVo = (WmProductSkuVo) this.rlChangeStockTitle.getTag();
            if (view.getId() == R.id.tv_stock_set_limit || view.getId() == R.id.tv_stock_set_zero) {
                AnalyticsHelper.createBuilder("", "")
                        .addParam("", Long.valueOf(PriceStockAdapter.getSpuVo(PriceStockAdapter.this) == null ? 0L
                                : PriceStockAdapter.getSpuVo(PriceStockAdapter.this).id))
                        .addParam("", Long.valueOf(wmProductSkuVo != null ? wmProductSkuVo.id : 0L))
                        .sendClick();
            }
            // Without a SKU tag the event above is still sent, but nothing else changes.
            if (wmProductSkuVo != null) {
                boolean z = true;
                // Any limitStock other than 1 becomes 1, and 1 becomes 0. z is true when stock has
                // just become limited, so the keyboard opens on the stock field. Example: 0
                // becomes 1, and the field then shows the stored stock, or stays empty with the
                // input hint.
                if (view.getId() == R.id.tv_stock_set_limit) {
                    wmProductSkuVo.limitStock = wmProductSkuVo.limitStock == 1 ? 0 : 1;
                    if (wmProductSkuVo.limitStock != 1) {
                        z = false;
                    }
                    updateLimitState(wmProductSkuVo, z);
                } else if (view.getId() == R.id.tv_stock_set_zero) {
                    // Set-zero checks the stock permission. If allowed, it switches to limited
                    // stock and clears the field, and the stock watcher then stores the empty text
                    // as stock -1.
                    if (!PriceStockAdapter.this.isStockChangeAllowed()) {
                        PriceStockAdapter.notifyNoPermission(PriceStockAdapter.this);
                    } else {
                        wmProductSkuVo.limitStock = 1;
                        updateLimitState(wmProductSkuVo, true);
                        this.etStockCount.setText("");
                    }
                } else if (view.getId() == R.id.et_stock_count) {
                    // Tapping the stock field switches the SKU to limited stock and opens the
                    // keyboard.
                    wmProductSkuVo.limitStock = 1;
                    updateLimitState(wmProductSkuVo, true);
                }
            }
        }

        /**
         * Applies limitStock to the stock field. 0 means unlimited: the field cannot take touch
         * focus, the toggle is highlighted, stock becomes -1 and the field is cleared. Any other
         * value means limited: the toggle takes its normal look, and the field shows the stored
         * stock, or is empty with an input hint when stock is below 0. The cursor shows only when
         * z is set and stock is limited. Every setText here runs the stock watcher.
         */
        private void updateLimitState(WmProductSkuVo wmProductSkuVo, boolean z) {
            Object[] objArr = new Object[]{wmProductSkuVo, Byte.valueOf(z ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
            } else if (wmProductSkuVo != null) {
                // non-zero when the stock is unlimited
                int i = 1;
                if (wmProductSkuVo.limitStock != 0) {
                    i = 0;
                }
                this.etStockCount.setCursorVisible(z && i == 0);
                if (i != 0) {
                    this.etStockCount.setFocusableInTouchMode(false);
                    this.tvLimitStockCount.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_stock_change_text_limit));
                    this.tvLimitStockCount.setTextColor(PriceStockAdapter.getContext(PriceStockAdapter.this).getResources().getColor(R.color.white));
                    // Setting -1 before clearing matches what validateStock stores for the empty
                    // text anyway.
                    wmProductSkuVo.stock = -1;
                    this.etStockCount.setHint(R.string.retail_stock_price_stock_no_limit);
                    this.etStockCount.setText("");
                } else {
                    this.etStockCount.setFocusableInTouchMode(true);
                    this.tvLimitStockCount.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_stock_change_text));
                    this.tvLimitStockCount.setTextColor(PriceStockAdapter.getContext(PriceStockAdapter.this).getResources().getColor(R.color.retail_product_normal_text_color_yellow));
                    if (wmProductSkuVo.stock < 0) {
                        this.etStockCount.setHint(R.string.retail_stock_price_stock_input);
                        this.etStockCount.setText("");
                    } else {
                        // Example: stock 35 shows "35"; the watcher reads it back and stock stays
                        // 35.
                        this.etStockCount.setText(String.valueOf(wmProductSkuVo.stock));
                    }
                    if (z) {
                        KeyboardUtils.showKeyboard(this.etStockCount);
                    }
                }
            }
        }

        /**
         * Forwards to updatePrice, the same path the price watcher takes.
         */
        private void onPriceTextChanged(CharSequence charSequence) {
            Object[] objArr = {charSequence};
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
            } else {
                updatePrice();
            }
        }

        /**
         * Saves the price text into the tag's SKU and validates it. Identical text returns early,
         * so a repeated setText with the same value does no work. Because TextUtils.equals(null,
         * "") is false, binding a SKU with null priceStrLocal and a negative price writes "" here
         * and flags the price error at once.
         */
        private void updatePrice() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
                return;
            }
            String obj = this.etSkuPrice.getText().toString();
            WmProductSkuVo wmProductSkuVo = (WmProductSkuVo) this.rlChangeStockTitle.getTag();
            if (wmProductSkuVo != null && !TextUtils.equals(wmProductSkuVo.priceStrLocal, obj)) {
                wmProductSkuVo.priceStrLocal = obj;
                // Empty text is an error, and price -1 records it; bind shows a negative price as
                // blank.
                if (TextUtils.isEmpty(obj)) {
                    wmProductSkuVo.isPriceErrorLocal = true;
                    this.etSkuPrice.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_stock_change_edit_error));
                    this.tvSkuPriceError.setText(R.string.retail_stock_price_price_empty);
                    this.tvSkuPriceError.setVisibility(View.VISIBLE);
                    wmProductSkuVo.price = -1.00d;
                    return;
                }
                Double valueOf = NumberUtils.parseMoney(obj);
                wmProductSkuVo.price = valueOf;
                // The ceiling risePrice applies only when it is above 0, and the floor floorPrice
                // only when it is 0 or more. Example: with risePrice 10 and floorPrice 2, "12"
                // shows the ceiling error, "1.5" the floor error, and "5" clears both. The parsed
                // price is stored even when it fails.
                if (valueOf > wmProductSkuVo.risePrice && wmProductSkuVo.risePrice > 0.0d) {
                    this.etSkuPrice.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_stock_change_edit_error));
                    this.tvSkuPriceError.setVisibility(View.VISIBLE);
                    TextView textView = this.tvSkuPriceError;
                    textView.setText(String.format(textView.getResources().getString(R.string.retail_price_up_max_price), new Object[]{String.valueOf(wmProductSkuVo.risePrice)}));
                    wmProductSkuVo.isPriceErrorLocal = true;
                } else if (valueOf < wmProductSkuVo.floorPrice && wmProductSkuVo.floorPrice >= 0.0d) {
                    this.etSkuPrice.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_stock_change_edit_error));
                    this.tvSkuPriceError.setVisibility(View.VISIBLE);
                    TextView textView2 = this.tvSkuPriceError;
                    textView2.setText(String.format(textView2.getResources().getString(R.string.retail_price_low_min_price), new Object[]{String.valueOf(wmProductSkuVo.floorPrice)}));
                    wmProductSkuVo.isPriceErrorLocal = true;
                } else {
                    this.etSkuPrice.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_stock_change_edit));
                    this.tvSkuPriceError.setVisibility(View.GONE);
                    wmProductSkuVo.isPriceErrorLocal = false;
                }
            }
        }

        /**
         * Runs the stock watcher's two checks without the task check.
         */
        private void onStockTextChanged(CharSequence charSequence) {
            Object[] objArr = {charSequence};
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
                return;
            }
            validateStock();
            validateDailySale(false);
        }

        /**
         * Validates the daily-limit text and saves the result into maxStock.
         */
        private void onDailySaleTextChanged(CharSequence charSequence) {
            Object[] objArr = {charSequence};
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
            } else {
                validateDailySale(true);
            }
        }

        /**
         * Same logic as handleStockChanged in instance form, with the task-check condition written
         * as a positive test.
         */
        private void updateStockInfo() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
                return;
            }
            WmProductSkuVo wmProductSkuVo = (WmProductSkuVo) this.rlChangeStockTitle.getTag();
            if (wmProductSkuVo != null) {
                String obj = this.etStockCount.getText().toString();
                int i = !TextUtils.isEmpty(obj) ? StringUtils2.toInt((Object) obj) : 0;
                final int i2 = wmProductSkuVo.stock;
                validateStock();
                validateDailySale(false);
                if (i == 0 && !TextUtils.isEmpty(obj)
                        && (PriceStockAdapter.getContext(PriceStockAdapter.this) instanceof FragmentActivity)
                        && PriceStockAdapter.getSpuVo(PriceStockAdapter.this) != null
                        && PriceStockAdapter.getSpuVo(PriceStockAdapter.this).id != 0L
                        && i2 != 0) {
                    List<Long> arrayList = new ArrayList<>();
                    arrayList.add(Long.valueOf(PriceStockAdapter.getSpuVo(PriceStockAdapter.this).spId));
                    Runnable restoreStock = new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            String valueOf = i2 < 0 ? "" : String.valueOf(i2);
                            ViewHolder.this.etStockCount.setText(valueOf);
                        }
                    };
                    TaskChangeHelper.checkEffectedTasks(
                            (FragmentActivity) PriceStockAdapter.getContext(PriceStockAdapter.this),
                            arrayList, false, restoreStock, new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void run() {
                                }
                            }, "");
                }
            }
        }

        /**
         * Checks the stock text against maxValue, stores it into stock, then applies the mode
         * rules. For stockType 3 a stock of 0 gets the error background. For 2, limited stock
         * below a positive sellCount gets the error background and the sold-count message. Both
         * override the range check's background, but its error text stays as set.
         */
        private void validateStock() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
                return;
            }
            String obj = this.etStockCount.getText().toString();
            WmProductSkuVo wmProductSkuVo = (WmProductSkuVo) this.rlChangeStockTitle.getTag();
            if (wmProductSkuVo != null) {
                // ProductUtil.isInRange decides validity; the error message names maxValue.
                if (ProductUtil.isInRange(obj, PriceStockAdapter.getMaxValue(PriceStockAdapter.this))) {
                    this.etStockCount.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_stock_change_edit));
                    this.etStockCountError.setVisibility(View.INVISIBLE);
                } else {
                    this.etStockCount.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_stock_change_edit_error));
                    this.etStockCountError.setText(String.format(PriceStockAdapter.getContext(PriceStockAdapter.this).getString(R.string.retail_store_not_legal), new Object[]{Integer.valueOf(PriceStockAdapter.getMaxValue(PriceStockAdapter.this))}));
                    this.etStockCountError.setVisibility(View.VISIBLE);
                }
                // Empty text stores -1, the same value updateLimitState writes for unlimited
                // stock.
                if (!TextUtils.isEmpty(obj)) {
                    wmProductSkuVo.stock = StringUtils2.toInt((Object) obj);
                } else {
                    wmProductSkuVo.stock = -1;
                }
                // This tag is non-null here, because bind sets it together with the SKU tag
                // checked above.
                int intValue = ((Integer) this.tvStockName.getTag()).intValue();
                if (intValue == 3) {
                    if (wmProductSkuVo.stock == 0) {
                        this.etStockCount.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_stock_change_edit_error));
                    } else {
                        this.etStockCount.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_stock_change_edit));
                    }
                } else if (intValue != 2) {
                } else {
                    // Example: limitStock 1, sellCount 5 and stock 3 give the error and a message
                    // naming 5, and an empty field (stock -1) errs as well. A stock of 5 or more,
                    // unlimited stock or no sales clears the message.
                    if (wmProductSkuVo.limitStock == 0 || wmProductSkuVo.sellCount <= 0 || wmProductSkuVo.stock >= wmProductSkuVo.sellCount) {
                        this.etStockCount.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_stock_change_edit));
                        this.tvStockSaleNum.setText("");
                        return;
                    }
                    this.etStockCount.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_stock_change_edit_error));
                    this.tvStockSaleNum.setText(String.format(PriceStockAdapter.getContext(PriceStockAdapter.this).getString(R.string.retail_stock_error_msg), new Object[]{String.valueOf(wmProductSkuVo.sellCount)}));
                }
            }
        }

        /**
         * Runs only while the daily-limit field is visible, and checks the daily text against the
         * stock text and maxValue through ProductUtil.isInRange. z decides whether maxStock is
         * written. The field's own watcher passes true, while stock edits pass false, refreshing
         * the error without changing the saved limit.
         */
        private void validateDailySale(boolean z) {
            Object[] objArr = new Object[]{Byte.valueOf(z ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
            } else if (this.edDailySale.getVisibility() == View.VISIBLE) {
                String obj = this.etStockCount.getText().toString();
                WmProductSkuVo wmProductSkuVo = (WmProductSkuVo) this.rlChangeStockTitle.getTag();
                if (wmProductSkuVo != null) {
                    String obj2 = this.edDailySale.getText().toString();
                    // An empty field is invalid, and saving marks it with maxStock -2. By
                    // contrast, "30" accepted by isInRange saves 30.
                    if (TextUtils.isEmpty(obj2)) {
                        this.tvDailySaleError.setText(String.format(PriceStockAdapter.getContext(PriceStockAdapter.this).getString(R.string.retail_store_fill_not_legal), new Object[]{Integer.valueOf(PriceStockAdapter.getMaxValue(PriceStockAdapter.this))}));
                        this.tvDailySaleError.setVisibility(View.VISIBLE);
                        if (z) {
                            wmProductSkuVo.maxStock = -2;
                        }
                    } else if (ProductUtil.isInRange(obj2, obj, PriceStockAdapter.getMaxValue(PriceStockAdapter.this))) {
                        this.tvDailySaleError.setVisibility(View.INVISIBLE);
                        int i = StringUtils2.toInt((Object) obj2);
                        if (z) {
                            wmProductSkuVo.maxStock = i;
                        }
                    } else {
                        this.tvDailySaleError.setText(String.format(PriceStockAdapter.getContext(PriceStockAdapter.this).getString(R.string.retail_store_fill_not_legal), new Object[]{Integer.valueOf(PriceStockAdapter.getMaxValue(PriceStockAdapter.this))}));
                        this.tvDailySaleError.setVisibility(View.VISIBLE);
                        if (z) {
                            wmProductSkuVo.maxStock = -2;
                        }
                    }
                }
            }
        }

        /**
         * Forwards the IME action id to the adapter's listener; with none set it returns false, so
         * the action is not consumed.
         */
        @OnEditorAction({2131494026, 2131494024})
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            Object[] objArr = {textView, Integer.valueOf(i), keyEvent};
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "",
                    4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "")).booleanValue();
            } else if (PriceStockAdapter.getEditorActionListener(PriceStockAdapter.this) != null) {
                return PriceStockAdapter.getEditorActionListener(PriceStockAdapter.this).onEditorAction(i);
            } else {
                return false;
            }
        }

        /**
         * Gaining focus refreshes the minimum-order tip, and losing focus hides it.
         */
        @OnFocusChange({2131494026})
        public void onStockFocusChange(View view, boolean z) {
            Object[] objArr = {view, Byte.valueOf(z ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
            } else if (z) {
                updateInputTip();
            } else {
                this.tvInputTip.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Shows the tip when stock is positive but below minOrderCount. Example: stock 3 with
         * minOrderCount 5 shows the tip naming 5, while stock 0, -1 or 5 hides it.
         */
        private void updateInputTip() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
                return;
            }
            WmProductSkuVo wmProductSkuVo = (WmProductSkuVo) this.rlChangeStockTitle.getTag();
            if (wmProductSkuVo != null) {
                int i = wmProductSkuVo.stock;
                if (i <= 0 || i >= wmProductSkuVo.minOrderCount) {
                    this.tvInputTip.setVisibility(View.INVISIBLE);
                    return;
                }
                this.tvInputTip.setVisibility(View.VISIBLE);
                this.tvInputTip.setText(PriceStockAdapter.getContext(PriceStockAdapter.this).getString(R.string.retail_stock_less_than_min_order, new Object[]{Integer.valueOf(wmProductSkuVo.minOrderCount)}));
            }
        }

        private PriceStockAdapter getAdapter() {
            return PriceStockAdapter.this;
        }
    }

    /**
     * Receives the action id from the price or stock field; returning true consumes the action.
     */
    public interface EditorActionListener {
        boolean onEditorAction(int i);
    }
}
