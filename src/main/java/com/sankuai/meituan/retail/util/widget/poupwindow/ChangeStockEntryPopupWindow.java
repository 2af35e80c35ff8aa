/*
 * Shows a full-screen popup listing a product's SKUs, one editable row each, whose prices and
 * stock are saved together in one request. bindSpu converts the product's SKUs into skuList and
 * installs SkuStockAdapter. Each row's ViewHolder keeps its WmProductSkuVo as the tag of
 * rlChangeStockTitle, and its callbacks write price, stock, limitStock and isPriceErrorLocal
 * straight into that object. The finish button runs hasPriceError and, if no row is flagged, posts
 * skuList and the original SKU list as JSON. SubmitCallback then dismisses the popup and notifies
 * SaveCallback.
 */
package com.sankuai.meituan.retail.util.widget.poupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.NumberParseUtil;
import com.sankuai.meituan.retail.util.SkuVoConverter;
import com.sankuai.meituan.retail.util.widget.RetailListViewMaxHeight;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.text.NumberTextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改库存及售价的popupwindow
 */
public final class ChangeStockEntryPopupWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect patchRedirect;

    static {
        com.meituan.android.paladin.b.a("f285de696be04ffd290dcbb77c3e7b62");
    }

    /**
     * Used to inflate views, to obtain the input method service and the network tag, and to check
     * isFinishing before the delayed focus request.
     */
    private BaseActivity activity;
    /**
     * Product being edited; its wmProductSkuVos list is sent on submit next to the edited skuList.
     */
    private WmProductSpuVo spuVo;

    private View contentView;
    private LinearLayout topBar;
    private RetailListViewMaxHeight skuListView;
    private FrameLayout placeHolder;
    private TextView cancelView;
    private TextView foodNameView;
    private TextView finishView;

    /**
     * Rows shown by the adapter and written to by the row callbacks; bindSpu clears and refills
     * it.
     */
    private List<WmProductSkuVo> skuList = new ArrayList<>();
    /**
     * Lets the first row take focus and open the keyboard once per showing. getView clears it when
     * it schedules the request, and onDismiss sets it back.
     */
    private boolean needFocus = true;
    /**
     * Latest scroll state reported by ScrollStateListener.
     */
    private int scrollState = 0;
    /**
     * Notified only after a successful save; it may stay null.
     */
    private SaveCallback callback;

    /**
     * The views are built here, so bindSpu can run right after construction.
     */
    private ChangeStockEntryPopupWindow(BaseActivity activity) {
        super();
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "6523cb147898c58316c9f5c08230c7bb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "6523cb147898c58316c9f5c08230c7bb");
            return;
        }
        this.activity = activity;
        initView();
    }

    private void setCallback(SaveCallback callback) {
        this.callback = callback;
    }

    /**
     * Inflates the layout, looks up the views that bindSpu and onClick use, and configures the
     * window as a focusable full-screen popup.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ccd7ac906c44a7ed63f352700de09486", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ccd7ac906c44a7ed63f352700de09486");
            return;
        }
        contentView = View.inflate(activity, com.meituan.android.paladin.b.a(R.layout.retail_popup_change_stock_entry), null);
        topBar = (LinearLayout) contentView.findViewById(R.id.ll_top_bar);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        foodNameView = (TextView) contentView.findViewById(R.id.tv_food_name);
        finishView = (TextView) contentView.findViewById(R.id.tv_finish);
        skuListView = (RetailListViewMaxHeight) contentView.findViewById(R.id.lv_sku_list);
        placeHolder = (FrameLayout) contentView.findViewById(R.id.fl_place_holder);

        // Caps the list at half the screen minus the top bar. For example, a 1920 px screen with a
        // 120 px bar gives at most 840 px, and the list scrolls beyond that.
        int listViewMaxHeight = DensityUtils2.getScreenHeight(activity) / 2 - DensityUtils2.getViewHeight(topBar);
        skuListView.setMaxHeight(listViewMaxHeight);
        skuListView.setOnScrollListener(new ScrollStateListener(this));

        // 设置弹出窗体的View
        setContentView(contentView);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        setTouchable(true);
        // The window fills the screen, so dismissal by tapping the empty area is handled by the
        // placeholder's click in onClick.
        setOutsideTouchable(true);
        // 设置弹出窗体透明背景
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        // Every dismissal, by any path, goes through onDismiss, which hides the keyboard and
        // rearms needFocus.
        setOnDismissListener(this);
        // The window resizes when the keyboard opens, so the focused price field stays visible
        // above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Any exception while converting the SKUs or installing the adapter is logged and swallowed.
     * With a null spuVo, skuList has already been cleared and stays empty, so hasPriceError later
     * blocks submission. The button listeners below are set in every case.
     */
    private void bindSpu(WmProductSpuVo spuVo) {
        if (PatchProxy.isSupport(new Object[]{spuVo}, this, patchRedirect, false, "9b0a596a8f47be72dfa13da45d58811d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuVo}, this, patchRedirect, false, "9b0a596a8f47be72dfa13da45d58811d");
            return;
        }
        try {
            this.spuVo = spuVo;

            // Clearing first keeps rows from a previously bound product out of the list.
            skuList.clear();
            if (spuVo.wmProductSkuVos != null) {
                for (int i = 0; i < spuVo.wmProductSkuVos.size(); i++) {
                    skuList.add(SkuVoConverter.convert(spuVo.wmProductSkuVos.get(i)));
                }
            }

            // A new adapter on each bind makes the list show the freshly converted rows.
            skuListView.setAdapter(new SkuStockAdapter());
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        cancelView.setOnClickListener(this);
        finishView.setOnClickListener(this);
        placeHolder.setOnClickListener(this);
    }

    /**
     * Handles only the popup's own buttons; row buttons go to ViewHolder.onClick. Cancel and the
     * placeholder both close without saving, and edits remain only in skuList.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "53f00a3b515db97ee82150dfe123269f", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "53f00a3b515db97ee82150dfe123269f");
            return;
        }
        if (v.getId() == R.id.tv_finish) {
            submitSkus();
        } else if (v.getId() == R.id.fl_place_holder) {
            // isShowing keeps a second tap from dismissing a popup that is already closed.
            if (isShowing()) {
                dismiss();
            }
        } else if (v.getId() == R.id.tv_cancel) {
            if (isShowing()) {
                dismiss();
            }
        }
    }

    private void submitSkus() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "498642aebd74e18319aff6be4d879519", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "498642aebd74e18319aff6be4d879519");
            return;
        }
        // Nothing is sent when any row is flagged or when there are no rows; hasPriceError shows
        // its own toast when a row is flagged.
        if(hasPriceError()){
            return;
        }
        // skuList carries the edited values and spuVo.wmProductSkuVos the values the product was
        // bound with. The request is tagged with the activity's network tag, and SubmitCallback
        // handles the outcome.
        WMNetwork.request(WMNetwork.getService(ApiService.class).batchUpdateSkuVo(4, 2, new Gson().toJson(skuList), new
                Gson().toJson(spuVo.wmProductSkuVos)), new SubmitCallback(this), activity.getNetWorkTag());
    }

    /**
     * Returns true, which blocks submission, when there are no SKUs or when any row's object has
     * isPriceErrorLocal set. The toast is shown only for the first flagged row.
     */
    private boolean hasPriceError(){
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "81a2f85b311e9fa357af4f236bb0b9f1", 4611686018427387904L)){
            return (Boolean)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "81a2f85b311e9fa357af4f236bb0b9f1");
        }

        if (skuList == null || skuList.isEmpty()) {
            return true;
        }
        // Walks the adapter positions and reaches each WmProductSkuVo through the row view's
        // ViewHolder tag and then rlChangeStockTitle's tag, the same object that getView bound to
        // that row.
        for (int i = 0; i < skuListView.getAdapter().getCount(); i++) {
            View itemView = skuListView.getItemViewByPosition(i);
            ViewHolder viewHolder = (ViewHolder) itemView.getTag();
            WmProductSkuVo skuVo = (WmProductSkuVo) viewHolder.rlChangeStockTitle.getTag();
            if (skuVo.isPriceErrorLocal) {
                ToastUtils2.showText("价格错误，请重新核对价格");
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the keyboard using the content view's window token, so it also closes after a
     * successful save. It also re-enables first-row focus for the next showing.
     */
    @Override
    public void onDismiss() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1855072d67717a48a357b35889820fcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1855072d67717a48a357b35889820fcd");
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
        needFocus = true;
    }


    /**
     * Holds one row's views, bound by ButterKnife, and keeps the row's state in the WmProductSkuVo
     * stored as rlChangeStockTitle's tag. Every handler reads that tag and returns early when it
     * is null, so nothing is written before getView binds a SKU.
     */
    static class ViewHolder{
        public static ChangeQuickRedirect patchRedirect;

        @BindView(R.id.tv_stock_set_zero)
        public TextView btnClearStockCount;
        @BindView(R.id.et_sku_price)
        public EditText etSkuPrice;
        @BindView(R.id.et_stock_count)
        public EditText etStockCount;
        @BindView(R.id.rl_change_stock_title)
        public RelativeLayout rlChangeStockTitle;
        @BindView(R.id.tv_stock_set_limit)
        public TextView tvLimitStockCount;// 不限库存
        @BindView(R.id.tv_sku_price_error)
        public TextView tvSkuPriceError;
        @BindView(R.id.tv_stock_name)
        public TextView tvStockName;
        @BindView(R.id.tv_stock_unit)
        public TextView tvStockUnit;

        public ViewHolder(View contentView){
            if(PatchProxy.isSupport(new Object[]{contentView}, this, patchRedirect, false, "3f9add1217c1347a7c9cedc7dbe07825", 6917529027641081856L)){
                PatchProxy.accessDispatch(new Object[]{contentView}, this, patchRedirect, false, "3f9add1217c1347a7c9cedc7dbe07825");
                return;
            }
            // Creates the generated binding, which looks up these fields and installs the click
            // and text listeners that call the annotated methods below.
            ButterKnife.bind(this, contentView);
        }


        /**
         * Dispatches by view id. The limit button toggles limitStock: 1 becomes 0, and any other
         * value becomes 1.
         */
        @OnClick({R.id.tv_stock_set_limit, R.id.tv_stock_set_zero, R.id.et_sku_price})
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "cb5e932f0e1a40fd090f0d5d2b14346f", 4611686018427387906L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "cb5e932f0e1a40fd090f0d5d2b14346f");
                return;
            }
            WmProductSkuVo skuItem = (WmProductSkuVo) rlChangeStockTitle.getTag();
            if (skuItem == null) {
                return;
            }

            if (view.getId() == R.id.tv_stock_set_limit) {
                // 限制库存情况
                skuItem.limitStock = skuItem.limitStock == 1 ? 0 : 1;
                applyStockLimit(skuItem);
            } else if (view.getId() == R.id.tv_stock_set_zero) {
                // Set-zero always switches the row to limited stock first. applyStockLimit may
                // briefly show the old stock, and the next two lines then make both the value and
                // the text 0.
                skuItem.limitStock = 1;
                // 快速置0
                applyStockLimit(skuItem);
                skuItem.stock = 0;
                // stock is already 0 here, and the stock watcher parses the text "0" to the same
                // value.
                etStockCount.setText("0");
            } else if (view.getId()==R.id.et_sku_price){
                // Tapping the price field revalidates it, which also covers a price that was shown
                // but never edited.
                validatePrice();
            }
        }

        /**
         * limitStock 0 is treated as unlimited: touch focus is disabled, the button shows its
         * selected style, stock becomes -1 and a hint replaces the text. Any other value is
         * treated as limited: the field becomes editable and shows stock when it is 0 or more.
         * Otherwise it shows the input hint, as with the stock of -1 left by the unlimited state.
         */
        private void applyStockLimit(WmProductSkuVo skuItem) {
            if (PatchProxy.isSupport(new Object[]{skuItem}, this, patchRedirect, false, "63d3cd74edefed477943af4e4c6615d2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{skuItem}, this, patchRedirect, false, "63d3cd74edefed477943af4e4c6615d2");
                return;
            }
            if (skuItem == null) {
                return;
            }
            if (skuItem.limitStock == 0) {
                etStockCount.setCursorVisible(false);// 隐藏光标
                etStockCount.setFocusableInTouchMode(false); // 失去焦点
                tvLimitStockCount.setBackgroundResource(com.meituan.android.paladin.b.a(R.drawable.retail_bg_stock_change_text_limit));
                tvLimitStockCount.setTextColor(tvLimitStockCount.getResources().getColor(R.color.white));
                // stock is set to -1 before the text is cleared. The resulting empty-text
                // callbacks leave stock alone, and afterTextChanged finds nothing to wipe.
                skuItem.stock = -1;
                etStockCount.setHint(R.string.retail_stock_price_stock_no_limit);
                etStockCount.setText("");
            } else {
                etStockCount.setCursorVisible(true);
                etStockCount.setFocusableInTouchMode(true);
                tvLimitStockCount.setBackgroundResource(com.meituan.android.paladin.b.a(R.drawable.retail_bg_stock_change_text));
                tvLimitStockCount.setTextColor(tvLimitStockCount.getResources().getColor(R.color.retail_stock_price_no_limit_normal));
                if (skuItem.stock >= 0) {
                    etStockCount.setText(String.valueOf(skuItem.stock));
                } else {
                    etStockCount.setHint(R.string.retail_stock_price_stock_input);
                    etStockCount.setText("");
                }
            }
        }

        /**
         * Validates only while the price field has focus, so text set by getView on an unfocused
         * field does not raise a price error.
         */
        @OnTextChanged(value = R.id.et_sku_price, callback = OnTextChanged.Callback.TEXT_CHANGED)
        public void onTextChangedPrice(CharSequence text, int start, int before, int count) {
            if (PatchProxy.isSupport(new Object[]{text, start, before, count}, this, patchRedirect, false, "9c705aab947e24f653f533269ed9a4c4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{text, start, before, count}, this, patchRedirect, false, "9c705aab947e24f653f533269ed9a4c4");
                return;
            }
            if (etSkuPrice.hasFocus()) {
                validatePrice();
            }
        }


        /**
         * Stores the parsed price in skuItem.price even when it is out of range, and sets
         * isPriceErrorLocal. Empty text gives price -1 and an error. A risePrice above 0 acts as
         * an upper cap, and a floorPrice of 0 or more acts as a lower bound. With risePrice 10 and
         * floorPrice 5, 12 fails the cap, 3 fails the floor, and 7 clears the error. The cap is
         * checked first, so only one message shows.
         */
        private void validatePrice() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "be54f2c1eccc425eabe1aae283749b1a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "be54f2c1eccc425eabe1aae283749b1a");
                return;
            }
            String priceStr = etSkuPrice.getText().toString();
            WmProductSkuVo skuItem = (WmProductSkuVo) rlChangeStockTitle.getTag();
            if (skuItem == null) {
                return;
            }
            if (TextUtils.isEmpty(priceStr)) {
                skuItem.isPriceErrorLocal = true;
                etSkuPrice.setBackgroundResource(com.meituan.android.paladin.b.a(R.drawable.retail_bg_stock_change_edit_error));
                tvSkuPriceError.setText(R.string.retail_stock_price_price_empty);
                tvSkuPriceError.setVisibility(View.VISIBLE);
                skuItem.price = -1;
            } else {
                double tempPrice = NumberParseUtil.toDouble(priceStr);
                skuItem.price = tempPrice;
                if (tempPrice > skuItem.risePrice && skuItem.risePrice > 0) {
                    etSkuPrice.setBackgroundResource(com.meituan.android.paladin.b.a(R.drawable.retail_bg_stock_change_edit_error));
                    tvSkuPriceError.setVisibility(View.VISIBLE);
                    tvSkuPriceError.setText(String.format(tvSkuPriceError.getResources().getString(R.string
                            .retail_price_up_max_price), String.valueOf(skuItem.risePrice)));
                    skuItem.isPriceErrorLocal = true;
                } else {
                    if (tempPrice < skuItem.floorPrice && skuItem.floorPrice >= 0) {
                        etSkuPrice.setBackgroundResource(com.meituan.android.paladin.b.a(R.drawable.retail_bg_stock_change_edit_error));
                        tvSkuPriceError.setVisibility(View.VISIBLE);
                        tvSkuPriceError.setText(String.format(tvSkuPriceError.getResources().getString(R.string
                                .retail_price_low_min_price), String.valueOf(skuItem.floorPrice)));
                        skuItem.isPriceErrorLocal = true;
                    } else {
                        etSkuPrice.setBackgroundResource(com.meituan.android.paladin.b.a(R.drawable.retail_bg_stock_change_edit));
                        // INVISIBLE rather than GONE keeps the error line's space, so the row
                        // height does not jump as the error toggles.
                        tvSkuPriceError.setVisibility(View.INVISIBLE);
                        skuItem.isPriceErrorLocal = false;
                    }
                }
            }
        }


        /**
         * Empty text leaves stock unchanged, so clearing the field keeps the last parsed value, or
         * -1 after the unlimited state.
         */
        @OnTextChanged(value = R.id.et_stock_count, callback = OnTextChanged.Callback.TEXT_CHANGED)
        public void onTextChangedStock(CharSequence text, int start, int before, int count) {
            if (PatchProxy.isSupport(new Object[]{text, start, before, count}, this, patchRedirect, false, "414821413eac56fff225bf6f382c09ca", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{text, start, before, count}, this, patchRedirect, false, "414821413eac56fff225bf6f382c09ca");
                return;
            }
            String stockStr = etStockCount.getText().toString();
            WmProductSkuVo skuItem = (WmProductSkuVo) rlChangeStockTitle.getTag();
            if (skuItem == null) {
                return;
            }
            if (!TextUtils.isEmpty(stockStr)) {
                skuItem.stock = NumberTextUtil.toInt((Object)stockStr);
            }
        }

        /**
         * While a row is unlimited, any typed text is wiped and stock is reset to -1. The
         * setText("") call re-enters both stock callbacks, but the field is then empty, so this
         * branch does not repeat.
         */
        @OnTextChanged(value = R.id.et_stock_count, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void afterTextChanged(Editable editable) {
            if (PatchProxy.isSupport(new Object[]{editable}, this, patchRedirect, false, "07063a48e1d25e533fb1423689161e91", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{editable}, this, patchRedirect, false, "07063a48e1d25e533fb1423689161e91");
                return;
            }
            WmProductSkuVo skuItem = (WmProductSkuVo) rlChangeStockTitle.getTag();
            if (skuItem == null) {
                return;
            }
            if (skuItem.limitStock == 0) {
                if (!TextUtils.isEmpty(etStockCount.getText().toString())) {
                    etStockCount.setText("");
                    skuItem.stock = -1;
                }
            }
        }
    }

    /**
     * Inner class, so it reads the popup's skuList, activity and needFocus directly; one instance
     * is created per bindSpu.
     */
    final class SkuStockAdapter extends BaseAdapter{
        public static ChangeQuickRedirect patchRedirect;

        public SkuStockAdapter() {
            if (PatchProxy.isSupport(new Object[]{ChangeStockEntryPopupWindow.this}, this, patchRedirect, false, "72f00960b7eb02a778fc58fbd4900d50", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ChangeStockEntryPopupWindow.this}, this, patchRedirect, false, "72f00960b7eb02a778fc58fbd4900d50");
            }
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0d8e8b1affcc2ff92de1cc7ca5ea5929", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0d8e8b1affcc2ff92de1cc7ca5ea5929");
            }
            // A null list is reported as zero rows.
            return skuList != null ? skuList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, "108d011ab74e98fbafa36e45a4814ba7", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, "108d011ab74e98fbafa36e45a4814ba7");
            }
            return skuList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row and its ViewHolder when one is given, otherwise inflates a new row
         * and stores the holder as the view's tag; hasPriceError relies on that tag.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, patchRedirect, false, "e84a0e11c623c56ddcc9a57571a44023", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, patchRedirect, false, "e84a0e11c623c56ddcc9a57571a44023");
            }
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(activity, com.meituan.android.paladin.b.a(R.layout.retail_adapter_change_stock_item), null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            WmProductSkuVo skuItem = skuList.get(position);
            // A null entry returns the row without rebinding it.
            if (skuItem == null) {
                return convertView;
            }
            // The tag is set before any setText below, so the text callbacks those calls trigger
            // write into this SKU. Without this order they would write into the SKU the recycled
            // row showed before.
            viewHolder.rlChangeStockTitle.setTag(skuItem);
            // A negative price, such as the -1 stored for an emptied field, is shown as blank.
            if (skuItem.price < 0) {
                viewHolder.etSkuPrice.setText("");
            } else {
                viewHolder.etSkuPrice.setText(String.valueOf(skuItem.price));
            }
            // Brings the stock field, the limit button style and the stock value in line with this
            // SKU's limitStock.
            viewHolder.applyStockLimit(skuItem);
            viewHolder.tvStockUnit.setText(skuItem.unit);
            // Only the first row requests focus, and only once until onDismiss sets needFocus
            // again.
            if (position == 0 && needFocus) {
                needFocus = false;
                // The request is posted to the UI thread with a 10 ms delay, so it runs after
                // getView has returned.
                ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4c03fb198ba40e57618bcc63567140b8", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4c03fb198ba40e57618bcc63567140b8");
                            return;
                        }
                        // 跟Activity绑定的，回调完成的时候，activity可能已经被销毁，奔溃了
                        if (activity.isFinishing()) {
                            return;
                        }
                        viewHolder.etSkuPrice.requestFocus();
                        // Puts the cursor after the existing price so typing appends to it.
                        viewHolder.etSkuPrice.setSelection(viewHolder.etSkuPrice.getText().toString().length());
                        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(viewHolder.etSkuPrice, 0);
                        }
                    }
                }, 10);
            }

            viewHolder.tvStockName.setText(skuItem.spec);
            // Rows with an empty spec hide the whole title block. The hidden view still carries
            // the tag, so the row callbacks keep working.
            if (TextUtils.isEmpty(skuItem.spec)) {
                viewHolder.rlChangeStockTitle.setVisibility(View.GONE);
            } else {
                viewHolder.rlChangeStockTitle.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Copies each scroll state change into the popup's scrollState field; scroll position updates
     * are ignored.
     */
    static class ScrollStateListener implements AbsListView.OnScrollListener{
        public static ChangeQuickRedirect patchRedirect;

        private final ChangeStockEntryPopupWindow popupWindow;

        ScrollStateListener(ChangeStockEntryPopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(scrollState)}, this, patchRedirect, false, "0924e435ab2f3bc0a6f07c191a0febc7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(scrollState)}, this, patchRedirect, false, "0924e435ab2f3bc0a6f07c191a0febc7");
                return;
            }
            popupWindow.scrollState = scrollState;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /**
     * On success it closes the popup if it is still showing, shows the saved toast and notifies
     * SaveCallback. On error the base class handles the error first, and the server's message is
     * then shown when one is present.
     */
    static class SubmitCallback extends ResponseCallback<BaseResponse<String>> {
        public static ChangeQuickRedirect patchRedirect;

        private final ChangeStockEntryPopupWindow popupWindow;

        SubmitCallback(ChangeStockEntryPopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public void onSuccess(@NonNull BaseResponse<String> response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "d1f5e86c476df5ffb0ab16bc8176330a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "d1f5e86c476df5ffb0ab16bc8176330a");
                return;
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            ToastUtils2.showTextRes(R.string.retail_save_sucess);
            if (popupWindow.callback != null) {
                popupWindow.callback.onSaveSuccess();
            }
        }

        @Override
        public void onError(@NonNull ResponseError<BaseResponse<String>> error) {
            if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "17ab2c1d60496e2fe5010892da62799d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "17ab2c1d60496e2fe5010892da62799d");
                return;
            }
            super.onError(error);
            if (error.response != null && !TextUtils.isEmpty(error.response.msg)) {
                ToastUtils2.showText(error.response.msg);
            }
        }
    }

    /**
     * Implemented by the caller that wants to react once the edited SKUs are saved.
     */
    public interface SaveCallback {
        void onSaveSuccess();
    }
}
