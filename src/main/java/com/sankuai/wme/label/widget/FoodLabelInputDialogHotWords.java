/*
 * Shows a dialog of recommended hot words as a multi-select label grid and reports the chosen
 * words as search terms. Hot words and any preselected terms are loaded through applyHotWords.
 * After that, onCreate presets the action cell, attaches the completion listener, and hands the
 * words to the widget along with a click listener and a selection check. Those two helpers and the
 * completion handler live in separate classes and reach this dialog's private state through the
 * static accessors. All of them read and write the one selectedTerms list, which is passed to the
 * callback when completion dismisses the dialog.
 */
package com.sankuai.wme.label.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.widget.action.IFoodLabelActionContact;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmSpuHotWords;
import com.sankuai.wme.wmproductapi.data.WmProductSearchTermVo;

import java.util.ArrayList;

public class FoodLabelInputDialogHotWords extends FoodLabelBaseDialog {
    /**
     * Hook checked at the top of each method here: when PatchProxy reports that it supports a
     * call, the call is dispatched to it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect7;
/**
 * Receives the dialog's live selectedTerms list when completion is requested.
 */
public interface SelectionCallback {
        /**
         * Words confirmed
         *
         * @param selected selected words
         */
        void onWordsConfirmed(ArrayList<WmProductSearchTermVo> selected);
    }

    private static final String TAG = "FoodLabelInputDialogHotWords";

    @Nullable
    private SelectionCallback callback;

    @NonNull
    private ArrayList<WmProductSearchTermVo> selectedTerms;

    @BindView(R.id.multi_select)
    public MultiLabelSelectWidget recyclerWords;

    @Nullable
    private ArrayList<String> hotWords;

    static {
        b.a("85cb99fc8eb39d58d0e6ce6cc053838c");
    }

    /**
     * Static bridges let the listener classes reach private members. selectedTermsOf hands out the
     * live list, so their edits change this dialog's state directly.
     */
    public static WmProductSearchTermVo selectedTermFor(FoodLabelInputDialogHotWords dialog, String showText) {
        return dialog.findSelectedTerm(showText);
    }

    public static String hotWordAt(FoodLabelInputDialogHotWords dialog, int index) {
        return dialog.getHotWord(index);
    }

    public static ArrayList<WmProductSearchTermVo> selectedTermsOf(FoodLabelInputDialogHotWords dialog) {
        return dialog.selectedTerms;
    }

    public static SelectionCallback callbackOf(FoodLabelInputDialogHotWords dialog) {
        return dialog.callback;
    }

    private FoodLabelInputDialogHotWords(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect7;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4d5e284b792a45acf220f2cd206f102a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4d5e284b792a45acf220f2cd206f102a");
            return;
        }
        this.callback = null;
        this.selectedTerms = new ArrayList<>();
        this.hotWords = null;
    }

    /**
     * Set call back
     *
     * @param callback call back
     * @return instance
     */
    private FoodLabelInputDialogHotWords setCallback(@NonNull SelectionCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Apply hot words
     *
     * @param hotWordsList hot words list
     * @return instance
     */
    private FoodLabelInputDialogHotWords applyHotWords(@NonNull WmSpuHotWords hotWordsList) {
        Object[] objArr = {hotWordsList};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect7;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "40da3e360f0349d5a03189bbe2155d4f", 4611686018427387904L)) {
            return (FoodLabelInputDialogHotWords) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "40da3e360f0349d5a03189bbe2155d4f");
        }
        // With no recommended words the method returns early, leaving hotWords null and ignoring
        // any preselected words too.
        if (CollectionUtils2.isEmpty(hotWordsList.recommendWords)) {
            LogUtils.e(TAG, "ERROR! Hot words empty!", new Object[0]);
            return this;
        }

        // Copying keeps later changes to the source object's list from shifting the widget's
        // positions.
        this.hotWords = new ArrayList<>(hotWordsList.recommendWords);
        // Setup selection
        if (!CollectionUtils2.isEmpty(hotWordsList.selectedWords)) {
            // Preselected terms are appended rather than replacing earlier ones, so calling this
            // twice adds them again.
            this.selectedTerms.addAll(hotWordsList.selectedWords);
        }
        return this;
    }

    @Override
    public final View createContentView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect7;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b6b98de68a429d4a28f9411b42233bb2", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b6b98de68a429d4a28f9411b42233bb2");
        }
        // Inflated with no parent and not attached; the layout id passes through b.a first.
        return LayoutInflater.from(getContext()).inflate(b.a(R.layout.food_label_input_hot_words), null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect7;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fb50e128849d88d92fc6ce80ae0e55dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fb50e128849d88d92fc6ce80ae0e55dd");
            return;
        }
        // Base setup runs first, and the calls below then use mActionCell and recyclerWords.
        // applyHotWords must run before this point, because hotWords is read here and never again.
        super.onCreate(savedInstanceState);
        bindActionCell();
        applyFullScreenWindow();
    }

    private void applyFullScreenWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect7;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f20a5491c39c6b3169d281bf83cef7c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f20a5491c39c6b3169d281bf83cef7c5");
            return;
        }
        // Without hot words the widget is left without labels or listeners, so taps never reach
        // the selection list.
        if (CollectionUtils2.isEmpty(this.hotWords)) {
            LogUtils.e(TAG, "ERROR! Hot words empty!", new Object[0]);
            return;
        }
        // The widget receives the labels and both position-based helpers before setupRecycler, so
        // its positions line up with hotWords indexes.
        this.recyclerWords.setLabels(this.hotWords).setClickListener(new FoodLabelInputDialogHotWords$2(this)).setSelectVerifier(new FoodLabelInputDialogHotWords$1(this)).setupRecycler();
    }

    /**
     * Returns the hot word at index, or null if out of range
     */
    private String getHotWord(int index) {
        Object[] objArr = {Integer.valueOf(index)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect7;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2c10e49a1ba2060e524638e75152aa8f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2c10e49a1ba2060e524638e75152aa8f");
        }
        // Returns null for a missing list or an index outside it. For example, with three words,
        // index 3 or -1 both return null.
        if (CollectionUtils2.isEmpty(this.hotWords)) {
            return null;
        }
        if (index < 0 || index >= this.hotWords.size()) {
            return null;
        }
        return this.hotWords.get(index);
    }

    /**
     * Returns associated selected WmProductSearchTermVo
     * from showText
     *
     * @param showText Text to search
     * @return WmProductSearchTermVo or null
     */
    private WmProductSearchTermVo findSelectedTerm(String showText) {
        Object[] objArr = {showText};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect7;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "25a9255a85e2d96f999254967bed0d88", 4611686018427387904L)) {
            return (WmProductSearchTermVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "25a9255a85e2d96f999254967bed0d88");
        }
        // Linear scan that returns the first term whose name equals the text, null-safe on both
        // sides. For example, with terms named a and b, looking up b returns the second.
        for (WmProductSearchTermVo term : this.selectedTerms) {
            if (TextUtils.equals(term.name, showText)) {
                return term;
            }
        }
        return null;
    }

    private void bindActionCell() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect7;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d6a5efe010b711342fb09395c6f730e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d6a5efe010b711342fb09395c6f730e7");
            return;
        }
        // The presenter may be null, in which case no action is preselected, but the listener is
        // attached either way.
        IFoodLabelActionContact.IActionPresenter presenter = mActionCell.getPresenter();
        if (presenter != null) {
            presenter.selectAction(2);
        }
        // Completion from the action cell ends in FoodLabelInputDialogHotWords$3, which dismisses
        // the dialog and reports the selection.
        mActionCell.setLabelActionClickListener(new FoodLabelInputDialogHotWords$3(this));
    }

}
