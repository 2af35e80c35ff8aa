/*
 * Shows a shop-category selection dialog fragment set up from intent extras and returns the chosen
 * categories to the caller as JSON. onCreate passes five extras to showShopCategorySelectDialog.
 * That method adds a maximum tag count from local preferences, registers three event handlers and
 * a cancel listener, and shows the fragment. The confirm handler sets RESULT_OK with the
 * Gson-serialised wrapper. The other two handlers open category-management screens, and every path
 * dismisses the dialog and finishes. onDestroy dismisses the stored fragment if it was created.
 */
package com.sankuai.meituan.retail.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;
import com.sankuai.meituan.retail.common.mrn.dialog.MRNDialogFragment;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.product.model.TagValueWrapper;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;

public class RetailShopCategoryDialogActivity extends RetailBaseActivity {

    /**
     * Kept so the cancel listener and onDestroy dismiss the instance that was shown; it is null if
     * onCreate finished early.
     */
    public MRNDialogFragment mCategorySelectDialogFragment;

    static {
        Paladin.record(1112849000403025012L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getIntent() == null) {
            this.finish();
            return;
        }
        // The string extras are passed as read, so a missing one reaches putParam as null; the
        // numeric extras default to 0.
        showShopCategorySelectDialog(getIntent().getStringExtra("selected_shop_category"),
                getIntent().getStringExtra("spu_name"),
                IntentExtras.getIntExtra(getIntent(), "fromPage", 0),
                IntentExtras.getIntExtra(getIntent(), "fromMagicCube", 0),
                IntentExtras.getLongExtra(getIntent(), "thirdCategoryId", 0L));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCategorySelectDialogFragment != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
            // once state has been saved.
            mCategorySelectDialogFragment.dismissAllowingStateLoss();
        }
    }

    private void showShopCategorySelectDialog(String selectedShopCategory, String spuName, int fromPage, int fromMagicCube, long thirdCategoryId) {
        MRNDialogFragment.Builder builder = new MRNDialogFragment.Builder();
        builder.entry = "retail-shop-category";
        builder.component = "retail-shop-category";
        mCategorySelectDialogFragment = builder
                .putParam("selected_shop_category", selectedShopCategory)
                .putParam("max_shop_category_count", String.valueOf(RetailInfoHelper.getLocalSPForPoi().getMaxTagNum()))
                .putParam("spu_name", spuName)
                .putParam("fromPage", String.valueOf(fromPage))
                .putParam("fromMagicCube", String.valueOf(fromMagicCube))
                .putParam("thirdCategoryId", String.valueOf(thirdCategoryId))
                .addHandler(
                        "confirm_click",
                        new JsonDialogHandler<TagValueWrapper>(TagValueWrapper.class) {
                            @Override
                            public void onDataParsed(TagValueWrapper wrapper, DialogFragment dialog) {
                                // 返回选中类别给外界
                                if (wrapper != null && wrapper.categoryValues != null) {
                                    Intent resultIntent = new Intent();
                                    resultIntent.putExtra("resultData", new Gson().toJson(wrapper));
                                    setResult(Activity.RESULT_OK, resultIntent);
                                }
                                if (!isFinishing()) {
                                    dialog.dismissAllowingStateLoss();
                                    finish();
                                }
                            }
                        }
                )
                .addHandler("click_category_manager",
                        new JsonDialogHandler<Object>(Object.class) {
                            @Override
                            public void onDataParsed(Object data, DialogFragment dialog) {
                                // 点击店内分类管理按钮
                                if (!isFinishing() && data != null) {
                                    // Navigation starts before finish, so the new screen is
                                    // launched while this activity is still alive.
                                    FoodUtil.jump2CategoryManager(RetailShopCategoryDialogActivity.this, null, 2, 1);
                                }
                                if (!isFinishing()) {
                                    dialog.dismissAllowingStateLoss();
                                    finish();
                                }
                            }
                        }
                )
                .addHandler("click_check_template",
                        new JsonDialogHandler<Object>(Object.class) {
                            @Override
                            public void onDataParsed(Object data, DialogFragment dialog) {
                                // 点击查看模板按钮
                                if (!isFinishing() && data != null) {
                                    // No result is set on this path, so the caller gets
                                    // RESULT_CANCELED unless a result was set earlier.
                                    RetailRouter.openCategoryManagement(RetailShopCategoryDialogActivity.this, 0, 1);
                                }
                                if (!isFinishing()) {
                                    dialog.dismissAllowingStateLoss();
                                    finish();
                                }
                            }
                        }
        ).build();
        // Unlike the confirm path, cancelling sets no result, so the caller sees RESULT_CANCELED;
        // the isFinishing check stops a second dismiss and finish.
        mCategorySelectDialogFragment.cancelListener = new MRNDialogFragment.CancelListener() {
            @Override
            public void onCancelled(DialogInterface dialog) {
                if (!isFinishing()) {
                    mCategorySelectDialogFragment.dismissAllowingStateLoss();
                    finish();
                }
            }
        };
        // The tag names this dialog in the support fragment manager.
        mCategorySelectDialogFragment.show(getSupportFragmentManager(), "key_shop_category_mrn_dialog");
    }
}
