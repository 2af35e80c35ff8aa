package com.sankuai.wme.decoration.signboard.add.online;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.ImageUploadHelper;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.wme.decoration.model.ShopDecorationService;
import com.sankuai.wme.decoration.poster.model.PosterH5JumpUtils;
import com.sankuai.wme.decoration.shoptheme.tools.ThemeConflictChecker;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardService;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardTemplateBuyRecord;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Presenter of the signboard editing screens: draws the provided signboard view into a picture,
 * shows it in AddSignboardPreviewDialog, opens the purchase page of a paid template, or uploads
 * the picture and adds it as the shop signboard under the template id.
 */
public class AddSignboardPresenter implements AddSignboardContract.SignboardPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "AddSignboardPresenter";
    /** Size argument passed with signboard uploads, as the preview dialog does. */
    private static final String UPLOAD_IMAGE_SIZE = String.valueOf(864000);

    private final SignboardTemplateVo templateVo;
    private final BaseActivity activity;
    private final AddSignboardContract.SignboardContentProvider provider;

    public AddSignboardPresenter(SignboardTemplateVo templateVo, BaseActivity activity, AddSignboardContract.SignboardContentProvider provider) {
        this.templateVo = templateVo;
        this.activity = activity;
        this.provider = provider;
    }

    private long templateId() {
        return templateVo == null ? 0L : templateVo.id;
    }

    @Override
    public boolean needsPayment() {
        return templateVo != null && !templateVo.isPurchased && !TextUtils.isEmpty(templateVo.goingPrice)
                && !SignboardTemplateVo.ZERO_PRICE.equals(templateVo.goingPrice);
    }

    public boolean isPaidTheme() {
        return needsPayment();
    }

    public void save() {
        preview();
    }

    @Override
    public void preview() {
        File file = drawSignboard();
        if (file == null) {
            ToastUtils2.show(R.string.upload_signboard_image_fail);
            return;
        }
        AddSignboardPreviewDialog.newInstance(file.getAbsolutePath(), templateId(), needsPayment())
                .show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void pay() {
        activity.showProgress(R.string.loading);
        WMNetwork.request(WMNetwork.getService(SignboardService.class).getTemplateBuyRecord(templateId()), new ResponseCallback<BaseResponse<SignboardTemplateBuyRecord>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<SignboardTemplateBuyRecord> response) {
                activity.hideProgress();
                SignboardTemplateBuyRecord record = response.data;
                if (record == null) {
                    return;
                }
                if (record.isCanBuy()) {
                    PosterH5JumpUtils.jumpToPurchase(activity, buildSkuJson(), DecorationConfigManager.getInstance().getPurchaseUrl());
                } else {
                    ToastUtils2.show(record.getContent());
                }
            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse<SignboardTemplateBuyRecord>> error) {
                super.onError(error);
                activity.hideProgress();
            }
        }, activity.getNetWorkTag());
    }

    @Override
    public void submit() {
        File file = drawSignboard();
        if (file == null) {
            ToastUtils2.show(R.string.upload_signboard_image_fail);
            return;
        }
        activity.showProgress(R.string.loading);
        ImageUploadHelper.upload(TAG, file, UPLOAD_IMAGE_SIZE, new ImageUploadHelper.Callback() {
            @Override
            public void onSuccess(final String src) {
                activity.hideProgress();
                ThemeConflictChecker.checkThemeConflict(activity, false, new ThemeConflictChecker.ThemeConflictCallback() {
                    @Override
                    public void proceed() {
                        addSignboard(src);
                    }
                });
            }

            @Override
            public void onProgress(float percent, long expectedSize) {
            }

            @Override
            public void onFailure(String message, long retCode) {
                activity.hideProgress();
                ToastUtils2.show(R.string.upload_signboard_image_fail);
            }
        });
    }

    private void addSignboard(String url) {
        activity.showProgress(R.string.loading);
        WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).addSignBoard(url, templateId()), new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                activity.hideProgress();
                ToastUtils2.show(R.string.shop_submit_finished);
                activity.finish();
            }

            @Override
            public void onError(@NonNull ResponseError<StringResponse> error) {
                super.onError(error);
                activity.hideProgress();
            }
        }, activity.getNetWorkTag());
    }

    private String buildSkuJson() {
        JSONArray skus = new JSONArray();
        try {
            JSONObject sku = new JSONObject();
            sku.put("spuId", templateVo.spuId);
            sku.put("skuId", templateVo.skuId);
            sku.put("skuPrice", Double.parseDouble(templateVo.goingPrice));
            sku.put("skuCount", 1);
            skus.put(sku);
        } catch (Exception e) {
            return null;
        }
        return skus.toString();
    }

    /** Draws the signboard view into a PNG in the cache directory; null when it cannot be drawn. */
    private File drawSignboard() {
        View view = provider == null ? null : provider.getSignboardContent();
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(activity.getCacheDir(), "signboard_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
