package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.ShopDecorationService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateBuyRecord;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.ImageUploadHelper;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.wme.decoration.poster.model.PosterH5JumpUtils;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Presenter of the signboard editing screens: draws the view's signboard into a picture, previews
 * it, opens the purchase page of a paid template, or uploads the picture and adds it as the shop
 * signboard under the template id.
 */
public class SignboardAddPresenter implements SignboardContract.SignboardPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "SignboardAddPresenter";
    /** Size argument passed with signboard uploads. */
    private static final String UPLOAD_IMAGE_SIZE = String.valueOf(864000);

    private final SignboardTemplateVo mTemplateVo;
    private final BaseActivity mActivity;
    private final SignboardContract.SignboardView mView;

    public SignboardAddPresenter(SignboardTemplateVo templateVo, BaseActivity activity, SignboardContract.SignboardView view) {
        mTemplateVo = templateVo;
        mActivity = activity;
        mView = view;
    }

    private long templateId() {
        return mTemplateVo == null ? 0L : mTemplateVo.id;
    }

    @Override
    public boolean isPurchased() {
        return mTemplateVo != null && !mTemplateVo.isPurchased && !TextUtils.isEmpty(mTemplateVo.goingPrice)
                && !SignboardTemplateVo.ZERO_PRICE.equals(mTemplateVo.goingPrice);
    }

    @Override
    public void save() {
        File file = drawSignboard();
        if (file == null) {
            ToastUtils2.showToast(mActivity.getString(R.string.upload_signboard_image_fail));
            return;
        }
        AddSignboardPreviewDialog.newInstance(file.getAbsolutePath(), templateId(), isPurchased())
                .show(mActivity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void pay() {
        mActivity.showProgress(R.string.loading);
        WMNetwork.request(WMNetwork.getService(SignboardService.class).getTemplateBuyRecord(templateId()), new ResponseCallback<BaseResponse<SignboardTemplateBuyRecord>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<SignboardTemplateBuyRecord> response) {
                mActivity.hideProgress();
                SignboardTemplateBuyRecord record = response.data;
                if (record == null) {
                    return;
                }
                if (record.isCanBuy()) {
                    PosterH5JumpUtils.jumpToPurchase(mActivity, buildSkuJson(), DecorationConfigManager.getInstance().getPurchaseUrl());
                } else {
                    ToastUtils2.showToast(record.getContent());
                }
            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse<SignboardTemplateBuyRecord>> error) {
                super.onError(error);
                mActivity.hideProgress();
            }
        }, mActivity.getNetWorkTag());
    }

    @Override
    public void submit() {
        File file = drawSignboard();
        if (file == null) {
            ToastUtils2.showToast(mActivity.getString(R.string.upload_signboard_image_fail));
            return;
        }
        mActivity.showProgress(R.string.loading);
        ImageUploadHelper.upload(TAG, file, UPLOAD_IMAGE_SIZE, new ImageUploadHelper.Callback() {
            @Override
            public void onSuccess(String src) {
                mActivity.hideProgress();
                addSignboard(src);
            }

            @Override
            public void onProgress(float percent, long expectedSize) {
            }

            @Override
            public void onFailure(String message, long retCode) {
                mActivity.hideProgress();
                ToastUtils2.showToast(mActivity.getString(R.string.upload_signboard_image_fail));
            }
        });
    }

    private void addSignboard(String url) {
        mActivity.showProgress(R.string.loading);
        WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).addSignBoard(url, templateId()), new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                mActivity.hideProgress();
                ToastUtils2.showToast(mActivity.getString(R.string.shop_submit_finished));
                mActivity.setResult(android.app.Activity.RESULT_OK);
                mActivity.finish();
            }

            @Override
            public void onError(@NonNull ResponseError<StringResponse> error) {
                super.onError(error);
                mActivity.hideProgress();
            }
        }, mActivity.getNetWorkTag());
    }

    private String buildSkuJson() {
        JSONArray skus = new JSONArray();
        try {
            JSONObject sku = new JSONObject();
            sku.put("spuId", mTemplateVo.spuId);
            sku.put("skuId", mTemplateVo.skuId);
            sku.put("skuPrice", Double.parseDouble(mTemplateVo.goingPrice));
            sku.put("skuCount", 1);
            skus.put(sku);
        } catch (Exception e) {
            return null;
        }
        return skus.toString();
    }

    /** Draws the signboard view into a PNG in the cache directory; null when it cannot be drawn. */
    private File drawSignboard() {
        View view = mView == null ? null : mView.getSignboardContent();
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(mActivity.getCacheDir(), "signboard_" + System.currentTimeMillis() + ".png");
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
