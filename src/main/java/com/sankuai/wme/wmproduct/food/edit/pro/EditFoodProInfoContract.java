package com.sankuai.wme.wmproduct.food.edit.pro;

import android.support.annotation.NonNull;
import android.util.SparseBooleanArray;

import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.openhour.OpenHourItem;
import com.sankuai.wme.wmproduct.food.edit.EditFoodModel;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmSpuHotWords;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Groups the model, presenter and view roles of the pro info cell. The presenter is typed on View2
 * and Model, so a change to either reaches all three.
 */
public interface EditFoodProInfoContract {

    public interface Model extends CellModel {
        SparseBooleanArray getCheckedItems();

        HashMap<Integer, Boolean> getCheckedMap();

        WmSpuHotWords getHotWords();

        List<String> getLabels();

        ArrayList<ArrayList<OpenHourItem>> getOpenHours();

        int getSelectedPosition();

        ArrayList<OpenHourItem> getSelectedTimes();

        boolean isEditable();

        boolean isSelectionValid();

        void setCheckedMap(HashMap<Integer, Boolean> checkedMap);

        void setEditable(boolean editable);

        void setEnabledFlag(Boolean enabled);

        void setHotWords(WmSpuHotWords hotWords);

        void setOpenHours(ArrayList<ArrayList<OpenHourItem>> openHours);

        void setSelectedPosition(int position);

        void setSelectedTimes(ArrayList<OpenHourItem> times);
    }

    public interface Presenter extends IBasePresenterLayer<View2, Model> {
        void loadSpu(WmProductSpuVo spu);

        void onCreateView();

        void onDestroy();

        void onHotWordClick();

        void onKeywordChanged(String keyword);

        void onPause();

        void onPurchaseClick();

        void onResume();

        void onSave();

        void onTimeClick();

        void onVideoClick();
    }

    public interface View2 extends CellView<Presenter> {
        EditFoodModel getModel();

        boolean isVideoEntryShown();

        void setFoodCellTime(@NonNull String time);

        /**
         * LinkedHashMap iterates in insertion order, so callers control the order of the entries
         * passed here.
         */
        void setFoodCellTime(@NonNull LinkedHashMap<String, String> times);

        void setFoodHotWord(@NonNull String hotWord);

        void setFoodMinPurchase(@NonNull String minPurchase);

        void setFoodSpecial(@NonNull String special);

        void setFoodUnit(String unit);

        void setFoodVideo(@NonNull String video, boolean flag, String extra);

        void setFoodVideo(int status);

        void setHotWordEntryVisible(int visibility);

        void setVideoEntryVisible(int visibility);

        void setVideoProgress(long current, long total);

        void showError(@NonNull String message);

        void subscribeEvents();
    }
}
