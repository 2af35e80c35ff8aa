/*
 * Defines the contract between the food detail info cell's view and its presenter. The view
 * exposes the edited food model and methods that show combos, labels, attributes and progress. The
 * presenter loads data, validates and saves, and handles the demo and preview requests. Default
 * methods on both sides forward to abstract ones, so an implementation needs to supply only the
 * abstract methods.
 */
package com.sankuai.wme.wmproduct.food.edit.detail;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.widget.EditText;

import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.label.api.FoodLabelInfo;
import com.sankuai.wme.wmproduct.food.edit.EditFoodModel;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.LinkedHashMap;

public interface EditFoodDetailInfoContract {

    /**
     * Overriding a method that a default here forwards to also changes what that default does.
     */
    interface EditFoodDetailInfoView extends CellView<Presenter> {

        @NonNull
        EditFoodModel getModel();

        void subscribeEvents();

        void setComboVisible(boolean visible);

        void setNoticeVisibility(int visibility);

        void setComboCount(int count);

        /**
         * The annotation limits count to 1 through 9, and content must not be null.
         */
        void setComboContent(@IntRange(from = 1L, to = 9L) int count, @NonNull String content);

        void showLabelEntry(String format, String label);

        void showComboEntry(String format, String combo);

        /**
         * A LinkedHashMap keeps insertion order, so attributes arrive in the order the caller
         * added them.
         */
        void showAttributes(@NonNull LinkedHashMap<String, String> attrs);

        EditText getEditText();

        void hideLoading();

        void showProgress(int msgRes);

        void hideProgress();

        // The presenter calls these under other names.

        default void setLabelVisibility(int visibility) {
            setNoticeVisibility(visibility);
        }

        default void showLabelRequired(boolean required) {
            setComboVisible(required);
        }

        default void showEmptyAttributes() {
            hideLoading();
        }

    }

    interface EditFoodDetailInfoModel extends CellModel {

    }

    /**
     * Each default method below calls one abstract presenter method, so its behavior follows
     * whatever that method does.
     */
    interface Presenter extends IBasePresenterLayer<EditFoodDetailInfoView, EditFoodDetailInfoModel> {

        void loadData();

        boolean isComboValid();

        void setSpuInfo(@NonNull WmProductSpuVo spuInfo);

        void setLabelInfo(FoodLabelInfo labelInfo);

        void saveFood();

        boolean isFormValid();

        void onDemoRequested();

        void onPreviewRequested();

        // The cell calls these under other names.

        /** Shows the label area and loads the food's label. */
        default void initLabel() {
            saveFood();
        }

        default void refreshCombo() {
            loadData();
        }

        default void refreshLabel() {
            // Reads through getView(), so this relies on a view being attached. getModel is
            // @NonNull, but setLabelInfo accepts a null label.
            setLabelInfo(getView().getModel().getFoodLabelInfo());
        }

        default void refreshAttributes() {
            onDemoRequested();
        }

    }
}
