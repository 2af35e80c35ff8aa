package com.sankuai.wme.wmproduct.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.food.FoodProductSaveService;
import com.sankuai.wme.wmproduct.food.edit.sell.spec.SpecStockInputDialog;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.HashMap;

/**
 * Bottom popup of the product list that edits the stock of one product: one row per SKU shows
 * its spec and stock; a tapped row opens the SKU stock dialog, and a confirmed stock saves the
 * product (saveSpu, as the edit screen does) and hands it to the callback to refresh its row.
 * No anonymous classes here: StockEditPopup$1 is the keyboard listener written as its own file.
 */
public class StockEditPopup extends PopupWindow {
    public static ChangeQuickRedirect patchRedirect;

    private final BaseActivity activity;
    private final LinearLayout content;
    private WmProductSpuVo food;
    private StockEditCallback stockEditCallback;

    public interface StockEditCallback {
        void onChangeStockSuccess(WmProductSpuVo spuVo);
    }

    public StockEditPopup(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setStockEditCallback(StockEditCallback stockEditCallback) {
        this.stockEditCallback = stockEditCallback;
    }

    public void setFood(WmProductSpuVo food) {
        this.food = food;
        content.removeAllViews();
        if (food == null || food.wmProductSkuVos == null) {
            return;
        }
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        TextView title = new TextView(activity);
        title.setText(food.name);
        title.setPadding(padding, padding, padding, padding);
        content.addView(title);
        for (WmProductSkuVo sku : food.wmProductSkuVos) {
            TextView row = new TextView(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setText((sku.spec == null ? "" : sku.spec + "  ") + WmProductSkuVo.readableStockString(sku.stock));
            row.setOnClickListener(new SkuClickListener(sku));
            content.addView(row);
        }
    }

    /**
     * Moves the popup above the soft keyboard while it is shown (height 0 puts it back).
     */
    void onKeyboardHeightChanged(int height) {
        if (isShowing()) {
            update(0, height, -1, -1);
        }
    }

    private void saveFood(@NonNull final WmProductSpuVo spuVo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("spuVo", new Gson().toJson(spuVo));
        WMNetwork.request(WMNetwork.getService(FoodProductSaveService.class).request(params),
                new SaveCallback(spuVo), activity.getNetWorkTag());
    }

    private final class SkuClickListener implements View.OnClickListener, SpecStockInputDialog.StockChangeListener {
        private final WmProductSkuVo sku;

        SkuClickListener(WmProductSkuVo sku) {
            this.sku = sku;
        }

        @Override
        public void onClick(View view) {
            SpecStockInputDialog.show(activity, sku, this);
        }

        @Override
        public void onStockConfirmed(@NonNull SpecStockInputDialog self, @NonNull WmProductSkuVo sku) {
            self.dismiss();
            if (food != null) {
                saveFood(food);
            }
        }
    }

    private final class SaveCallback extends ResponseCallback<BaseResponse<BoxFeeConfig>> {
        private final WmProductSpuVo spuVo;

        SaveCallback(WmProductSpuVo spuVo) {
            this.spuVo = spuVo;
        }

        @Override
        public void onSuccess(BaseResponse<BoxFeeConfig> response) {
            dismiss();
            if (stockEditCallback != null) {
                stockEditCallback.onChangeStockSuccess(spuVo);
            }
        }
    }
}
