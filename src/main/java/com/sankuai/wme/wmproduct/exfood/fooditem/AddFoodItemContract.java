/*
 * Defines the MVP contract for the add-food-item form. The view exposes setters and typed getters
 * for the form fields, along with its context, activity, tag and action callback. The presenter
 * receives loading events, result and save-outcome events, a loaded spu, per-field input and
 * picture uploads.
 */
package com.sankuai.wme.wmproduct.exfood.fooditem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

public interface AddFoodItemContract {
    interface View2 {
        /**
         * Toast信息
         *
         * @param message 提示内容
         */
        void showToast(String message);

        void showError(String message);

        Context getContext();

        Activity getActivity();

        String getTag();

        AddFoodItemView.ActionCallback getActionCallback();

        void setItemName(String name);

        void setItemPrice(String price);

        void setBoxPrice(String price);

        void setCategoryName(String name);

        void setBoxCount(String count);

        double getItemPrice();

        double getBoxPrice();

        int getBoxCount();

        /**
         * 获取商品名称
         */
        String getItemName();

        void resetForm();
    }

    interface Presenter {
        void onStartLoading();

        void onLoadSuccess();

        void onLoadFailed();

        void loadData();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onSpuLoaded(WmProductSpuVo spuVo);

        /**
         * Receives the raw text of an edited field together with an int type that tells which
         * field it came from; the meaning of each type value is left to the implementations.
         */
        void onItemInput(String newValue, int type);

        void onPicUploaded(PicUrls pictureUrl);

        /**
         *  保存成功
         */
        void onSaveSuccess();

        /**
         * 保存失败
         */
        void onSaveFailed();
    }
}
