/*
 * Declares the three roles of the pro-info editing cell: a Model holding its state, a Presenter
 * whose methods load each entry and handle its clicks, and a View2 that shows the results. Model
 * keeps the special-label checks, hot words, open-hour lists with a chosen position and times, and
 * flags for editing and video. Its collections are handed out as live objects, so callers edit
 * them in place. Presenter is typed to View2 and Model through IBasePresenterLayer, and View2 to
 * Presenter through CellView, which ties the pair together at compile time.
 */
package com.sankuai.wme.wmproduct.food.edit.pro;

import android.support.annotation.NonNull;
import android.util.SparseBooleanArray;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.openhour.OpenHourItem;
import com.sankuai.wme.wmproduct.food.edit.EditFoodModel;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmSpuHotWords;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface EditFoodProInfoContract {

    /**
     * Cell state of the pro info cell. labels holds the one special-label name offered by the
     * special dialog (index 0 pairs with checkedItems index 0).
     */
    public class Model implements CellModel {
        /**
         * Final and returned directly by getCheckedItems(), so checks are recorded by mutating
         * this instance; it can never be replaced.
         */
        private final SparseBooleanArray checkedItems = new SparseBooleanArray();
        /**
         * Unlike checkedItems, this map can be swapped wholesale through setCheckedMap();
         * getCheckedMap() returns the current object, not a copy.
         */
        private HashMap<Integer, Boolean> checkedMap = new HashMap<>();
        private WmSpuHotWords hotWords;
        private final List<String> labels = new ArrayList<>();
        private ArrayList<ArrayList<OpenHourItem>> openHours;
        private int selectedPosition;
        private ArrayList<OpenHourItem> selectedTimes;
        /**
         * Defaults to true, so a fresh model allows editing until setEditable(false) is called.
         */
        private boolean editable = true;
        private Boolean enabledFlag;
        private boolean hasVideo;

        public Model() {
            // The list gets its single entry here, read from the food_pro_special string resource,
            // so a new model never starts with empty labels.
            labels.add(TextFormatUtils.getString(R.string.food_pro_special));
        }

        /**
         * Ignores param and never invokes callback2; the model gets its data only through its
         * setters and the live collections its getters return.
         */
        @Override
        public <T extends Callback2> void loadData(Map<String, Object> param, T callback2) {
        }

        @Override
        public void clear(String cls) {
        }

        public SparseBooleanArray getCheckedItems() {
            return checkedItems;
        }

        public HashMap<Integer, Boolean> getCheckedMap() {
            return checkedMap;
        }

        public WmSpuHotWords getHotWords() {
            return hotWords;
        }

        public List<String> getLabels() {
            return labels;
        }

        /**
         * Null until setOpenHours() runs, as are hotWords and selectedTimes until their setters
         * run.
         */
        public ArrayList<ArrayList<OpenHourItem>> getOpenHours() {
            return openHours;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public ArrayList<OpenHourItem> getSelectedTimes() {
            return selectedTimes;
        }

        public boolean isEditable() {
            return editable;
        }

        public void setCheckedMap(HashMap<Integer, Boolean> checkedMap) {
            this.checkedMap = checkedMap;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public void setEnabledFlag(Boolean enabled) {
            this.enabledFlag = enabled;
        }

        public void setHotWords(WmSpuHotWords hotWords) {
            this.hotWords = hotWords;
        }

        public void setOpenHours(ArrayList<ArrayList<OpenHourItem>> openHours) {
            this.openHours = openHours;
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        public void setSelectedTimes(ArrayList<OpenHourItem> times) {
            this.selectedTimes = times;
        }

        public boolean hasVideo() {
            return hasVideo;
        }

        public void setHasVideo(boolean hasVideo) {
            this.hasVideo = hasVideo;
        }
    }

    public interface Presenter extends IBasePresenterLayer<View2, Model> {
        EditFoodProConfig getConfig();

        void onVideoSelected(WmProductSpuVo spu);

        void loadCellTime();

        void loadVideo();

        void onMinPurchaseClick();

        void uploadVideo(String path);

        void loadHotWord();

        void onHotWordClick();

        void loadFoodSpecial();

        void loadUnit();

        void onFoodSpecialClick();

        void loadMinPurchase();
    }

    public interface View2 extends CellView<Presenter> {
        EditFoodModel getModel();

        boolean isVideoEntryShown();

        void setFoodCellTime(@NonNull String time);

        /**
         * This overload takes a LinkedHashMap, whose iteration follows insertion order, so an
         * implementation can show the times in the order they were put.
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

        void setFoodSpecialHint(@NonNull String hint);

        void showVideoProgressDialog();
    }
}
