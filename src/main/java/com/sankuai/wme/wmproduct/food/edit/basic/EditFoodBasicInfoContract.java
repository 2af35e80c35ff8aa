/*
 * Declares the model-view-presenter contract for the basic-info section of the food edit screen.
 * The presenter takes lifecycle calls, photo and classification taps, activity results and voice
 * analysis results. The view offers progress, name, classification label, photos and a
 * classification picker for the presenter to drive, and hands back the EditFoodModel being edited.
 * Model adds nothing to CellModel.
 */
package com.sankuai.wme.wmproduct.food.edit.basic;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.wmproduct.exfood.voice.SemanticsAnalysisResponse;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;
import com.sankuai.wme.wmproduct.food.edit.EditFoodModel;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;
import java.util.List;

public interface EditFoodBasicInfoContract {

    interface Model extends CellModel {
    }

    interface View2 extends CellView<Presenter> {
        void showProgress(String msg);

        void hideProgress();


        /**
         * 展示食物名称
         */
        void setFoodName(@NonNull String name);

        /**
         * 设置食物分类
         */
        void setFoodClassification(@NonNull String label);

        void setPhotoData(ArrayList<MultiPhotoData> multiPhotoDataArrayList);

        EditFoodModel getFoodModel();

        void refresh();

        void subscribeEvents();

        /**
         * 展示分类选择弹窗.
         */
        void showClassifications(List<String> classifications, int selectedPosition, ArrayList<WmProductTagVo> tags);

    }

    interface Presenter extends IBasePresenterLayer<EditFoodBasicInfoContract.View2,EditFoodBasicInfoContract.Model>
    {
        void onStart();

        void onResume();

        void onPhotoClicked();

        void onClassificationClicked();

        /**
         * Takes the same arguments as Activity.onActivityResult, so a result delivered to the
         * hosting screen can be passed straight on here.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onDestroy2();

        /**
         * 语音输入解析结果回调
         */
        void onVoiceAnalysis(SemanticsAnalysisResponse.AnalysisResult analysisResult);
    }
}
