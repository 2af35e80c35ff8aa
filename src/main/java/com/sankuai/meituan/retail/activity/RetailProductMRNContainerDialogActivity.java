/*
 * Shows a product-category dialog fragment built from intent extras and hands the user's choice
 * back to the caller as this activity's result. onCreate checks the page type and calls
 * showProductCategoryDialog, which turns the extras into string params. It then registers handlers
 * for two dialog events plus a cancel listener before showing the fragment. Both handlers put a
 * JSON "resultData" extra holding a clickType and the parsed payload, then dismiss the dialog and
 * finish. Cancelling reports RESULT_CANCELED, and onDestroy dismisses the stored fragment if one
 * was shown.
 */
package com.sankuai.meituan.retail.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;
import com.sankuai.meituan.retail.common.mrn.dialog.MRNDialogFragment;
import com.sankuai.meituan.retail.model.GoGoodsSelectorValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class RetailProductMRNContainerDialogActivity extends RetailBaseActivity{
    /**
     * The only page type this activity accepts, and also the default when the "pageType" extra is
     * absent, so an intent without that extra still opens the category dialog.
     */
    public static final int TYPE_PRODUCT_CATEGORY = 0;
    /**
     * Kept so the cancel listener and onDestroy dismiss the same instance that was shown; it stays
     * null when onCreate finishes early.
     */
    public MRNDialogFragment mrnDialogFragment;

    static {
        Paladin.record(1621655818692275185L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A null intent finishes at once; the return stops the extras from being read below.
        if (getIntent() == null) {
            this.finish();
            return;
        }
        int pageType = IntentExtras.getIntExtra(getIntent(), "pageType", TYPE_PRODUCT_CATEGORY);
        // Any other value, for example 1, logs an error and finishes without showing anything.
        if (pageType == TYPE_PRODUCT_CATEGORY) {
            showProductCategoryDialog(getIntent());
        } else {
            AppLogger.logError("--swlog-- mrnContainer pageType error");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mrnDialogFragment != null) {
            // dismissAllowingStateLoss is used because onDestroy can run after state has been
            // saved, where a plain dismiss would throw IllegalStateException.
            mrnDialogFragment.dismissAllowingStateLoss();
        }
    }

    private void showProductCategoryDialog(Intent intent) {
        String title = intent.getStringExtra("title");
        long spuId = IntentExtras.getLongExtra(intent, "spu_id", 0L);
        long spId = IntentExtras.getLongExtra(intent, "sp_id", 0L);
        int pageSource = IntentExtras.getIntExtra(intent, "page_source", 0);
        String upc = intent.getStringExtra("upc");
        String imgUrl = intent.getStringExtra("imgUrl");
        long categoryId = IntentExtras.getLongExtra(intent, "categoryId", 0L);
        // Null or empty strings become "" so no param is null; numbers are passed through
        // String.valueOf, so a spu id of 123 becomes "123" and a missing one becomes "0".
        title = TextUtils.isEmpty(title) ? "" : title;
        upc = TextUtils.isEmpty(upc) ? "" : upc;
        imgUrl = TextUtils.isEmpty(imgUrl) ? "" : imgUrl;
        MRNDialogFragment.Builder builder = new MRNDialogFragment.Builder();
        builder.entry = "retail-cm-goods-editing";
        builder.component = "retail-cm-goods-editing-category-dialog";
        mrnDialogFragment = builder
                .putParam("title", title)
                .putParam("spu_id", String.valueOf(spuId))
                .putParam("sp_id", String.valueOf(spId))
                .putParam("page_source", String.valueOf(pageSource))
                .putParam("upc", upc)
                .putParam("imgUrl", imgUrl)
                .putParam("categoryId", String.valueOf(categoryId))
                .addHandler(
                        "confirm_click",
                        new JsonDialogHandler<CategoryValue>(CategoryValue.class) {
                            // The handler is built with the class its payload is parsed into, so
                            // data arrives already typed; a null result still reaches
                            // handleConfirmCategory, which closes the dialog without setting a
                            // result.
                            @Override
                            public void onDataParsed(CategoryValue data, DialogFragment dialog) {
                                handleConfirmCategory(data, dialog);
                            }
                        }
                )
                .addHandler(
                        "click_go_goods_selector",
                        new JsonDialogHandler<GoGoodsSelectorValue>(GoGoodsSelectorValue.class) {
                            @Override
                            public void onDataParsed(GoGoodsSelectorValue data, DialogFragment dialog) {
                                handleGoSelectGoods(data, dialog);
                            }
                        }
                )
                .build();
        // A cancel returns RESULT_CANCELED with no data; the isFinishing check stops a second
        // dismiss and finish when the activity is already closing.
        mrnDialogFragment.cancelListener = new MRNDialogFragment.CancelListener() {
            @Override
            public void onCancelled(DialogInterface dialog) {
                setResult(Activity.RESULT_CANCELED);
                if (!isFinishing()) {
                    mrnDialogFragment.dismissAllowingStateLoss();
                    finish();
                }
            }
        };
        mrnDialogFragment.show(getSupportFragmentManager(), "key_product_category_mrn_dialog");
    }

    /**
     * The result is set only when data is non-null and the activity is still running; otherwise
     * the activity closes with whatever result was set earlier, which is RESULT_CANCELED if none
     * was.
     */
    private void handleConfirmCategory(CategoryValue data, DialogFragment dialog) {
        // 返回选中类别给外界
        if (!isFinishing() && data != null) {
            Intent resultIntent = new Intent();
            Map<String, Object> resultData = new HashMap<>();
            resultData.put("clickType", "confirmSelectCategory");
            resultData.put("data", data);
            // resultData is the map as a JSON string, shaped like
            // {"clickType":"confirmSelectCategory","data":{...}}; both actions return RESULT_OK,
            // so callers tell them apart by clickType.
            resultIntent.putExtra("resultData", JsonUtils2.toJson10(resultData));
            setResult(Activity.RESULT_OK, resultIntent);
        }
        if (!isFinishing()) {
            dialog.dismissAllowingStateLoss();
            finish();
        }
    }

    /**
     * Same steps as handleConfirmCategory, but with clickType "goSelectGoods" and the
     * goods-selector payload as data.
     */
    private void handleGoSelectGoods(GoGoodsSelectorValue data, DialogFragment dialog) {
        if (!isFinishing() && data != null) {
            Intent resultIntent = new Intent();
            Map<String, Object> resultData = new HashMap<>();
            resultData.put("clickType", "goSelectGoods");
            resultData.put("data", data);
            resultIntent.putExtra("resultData", JsonUtils2.toJson10(resultData));
            setResult(Activity.RESULT_OK, resultIntent);
        }
        if (!isFinishing()) {
            dialog.dismissAllowingStateLoss();
            finish();
        }
    }
}
