/*
 * Shows recommended hot words as multi-select labels, marks words chosen earlier as selected, and
 * reports the chosen terms through a callback when the user completes. setHotWordData, and
 * setCallback if the result is wanted, must be called before the dialog is created, because
 * onCreate reads the hot words once to build the list; with no words the list is never set up. The
 * selection lives in one mutable term list that the three listener classes read and change through
 * the static accessors, matching terms to words by name.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductSearchTermVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmSpuHotWords;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.IFoodLabelActionContact;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;

public class FoodLabelInputDialogHotWords extends FoodLabelBaseDialog {
    private static final String TAG = "FoodLabelInputDialogHotWords";

    /**
     * Assigned by FoodLabelInputDialogHotWords_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.biz_container_pwd)
    public MultiLabelSelectWidget recyclerWords;

    @Nullable
    private SelectedWordsCallback callback = null;

    @NonNull
    private ArrayList<WmProductSearchTermVo> selectedTerms = new ArrayList<>();

    @Nullable
    private ArrayList<String> hotWords = null;

    // Accessors used by the listener classes of this dialog.
    public static WmProductSearchTermVo selectedTermOf(FoodLabelInputDialogHotWords dialog, String word) {
        return dialog.findSelectedTerm(word);
    }

    public static String hotWordOf(FoodLabelInputDialogHotWords dialog, int position) {
        return dialog.getHotWord(position);
    }

    public static ArrayList<WmProductSearchTermVo> selectedTermsOf(FoodLabelInputDialogHotWords dialog) {
        // Hands out the live list, so a caller that changes it changes the dialog's selection.
        return dialog.selectedTerms;
    }

    public static SelectedWordsCallback callbackOf(FoodLabelInputDialogHotWords dialog) {
        return dialog.callback;
    }

    public FoodLabelInputDialogHotWords(Context context) {
        super(context);
    }

    public final FoodLabelInputDialogHotWords setCallback(@NonNull SelectedWordsCallback callback) {
        this.callback = callback;
        return this;
    }

    public final FoodLabelInputDialogHotWords setHotWordData(@NonNull WmSpuHotWords spuHotWords) {
        // With no recommended words the call changes nothing. Any selected words in the same data
        // are ignored, and hotWords keeps its earlier value.
        if (CollectionUtils.isEmpty(spuHotWords.recommendWords)) {
            LogUtils.error(TAG, "ERROR! Hot words empty!");
            return this;
        }
        // Copied into a new list, so later changes to the data object's list do not alter the
        // labels.
        hotWords = new ArrayList<>(spuHotWords.recommendWords);
        if (!CollectionUtils.isEmpty(spuHotWords.selectedWords)) {
            // Terms are appended to those already held. Calling this twice with the same data
            // stores each term twice.
            selectedTerms.addAll(spuHotWords.selectedWords);
        }
        return this;
    }

    /**
     * Inflates the hot words content view of the dialog.
     */
    @Override
    public final View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.food_label_input_hot_words, null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action cell is wired before the label list, so completion still works when the hot
        // words are empty and setupWindow returns early.
        initActionCell();
        setupWindow();
    }

    private void setupWindow() {
        // Missing or empty words leave the widget without labels, listener or verifier.
        if (CollectionUtils.isEmpty(hotWords)) {
            LogUtils.error(TAG, "ERROR! Hot words empty!");
            return;
        }
        // The listener and verifier each hold this dialog and read hotWords and selectedTerms when
        // an event arrives, not at setup time.
        recyclerWords
                .setLabels(hotWords)
                .setSelectListener(new FoodLabelInputDialogHotWords$2(this))
                .setSelectVerifier(new FoodLabelInputDialogHotWords$1(this))
                .setupAdapter();
    }

    @Nullable
    private String getHotWord(int position) {
        String word = null;
        // Guards against no words and positions outside 0..size-1 by returning null instead of
        // throwing. With three words, position 2 gives the last word and position 3 gives null.
        if (!CollectionUtils.isEmpty(hotWords) && position >= 0 && position < hotWords.size()) {
            word = hotWords.get(position);
        }
        return word;
    }

    @Nullable
    private WmProductSearchTermVo findSelectedTerm(String word) {
        // Linear scan that returns the first term whose name equals the word, or null if none
        // does. A word stored twice is found only at its first entry.
        for (WmProductSearchTermVo term : selectedTerms) {
            if (TextUtils.equals(term.name,word)) {
                return term;
            }
        }
        return null;
    }

    private void initActionCell() {
        // The presenter may be missing. The click listener is attached either way.
        IFoodLabelActionContact.IActionPresenter presenter = mActionCell.getPresenter();
        if (presenter != null) {
            // Puts the cell straight on its complete step; the previous and next handlers of
            // FoodLabelInputDialogHotWords$3 do nothing.
            presenter.onStepChanged(IFoodLabelActionContact.STEP_COMPLETE);
        }
        mActionCell.setLabelActionClickListener(new FoodLabelInputDialogHotWords$3(this));
    }

    /**
     * Implemented by the caller. It receives the dialog's own selected-term list, not a copy.
     */
    public interface SelectedWordsCallback {
        void onWordsSelected(ArrayList<WmProductSearchTermVo> terms);
    }
}
