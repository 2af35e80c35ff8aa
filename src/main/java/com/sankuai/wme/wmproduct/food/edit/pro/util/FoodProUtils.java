package com.sankuai.wme.wmproduct.food.edit.pro.util;

import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmSpuHotWords;
import com.sankuai.wme.wmproductapi.data.WmProductSearchTermVo;

import java.util.ArrayList;

/**
 * Hot search word helpers of the pro info cell. The dialog lists recommendWords by index; a word
 * is checked when a selected term has the same name.
 */
public final class FoodProUtils {

    private static final String SEPARATOR = "，";

    private FoodProUtils() {
    }

    /** Names of the selected terms joined by a full-width comma; "" for none. */
    public static String joinWords(ArrayList<WmProductSearchTermVo> words) {
        if (CollectionUtils2.isEmpty(words)) {
            return "";
        }
        ArrayList<String> names = new ArrayList<>();
        for (WmProductSearchTermVo word : words) {
            if (word != null && !TextUtils.isEmpty(word.name)) {
                names.add(word.name);
            }
        }
        return TextUtils.join(SEPARATOR, names);
    }

    /** The checked indexes of recommendWords; null when there are no hot words to offer. */
    public static SparseBooleanArray buildSelection(WmSpuHotWords hotWords) {
        if (hotWords == null || CollectionUtils2.isEmpty(hotWords.recommendWords)) {
            return null;
        }
        SparseBooleanArray selection = new SparseBooleanArray();
        for (int i = 0; i < hotWords.recommendWords.size(); i++) {
            if (findTerm(hotWords.selectedWords, hotWords.recommendWords.get(i)) != null) {
                selection.put(i, true);
            }
        }
        return selection;
    }

    /**
     * The terms for the checked indexes, in recommendWords order. A word that was already selected
     * keeps its term (and id); a newly checked word gets a new term with that name.
     */
    public static ArrayList<WmProductSearchTermVo> getSelectedWords(WmSpuHotWords hotWords, SparseBooleanArray selection) {
        ArrayList<WmProductSearchTermVo> result = new ArrayList<>();
        if (hotWords == null || hotWords.recommendWords == null || selection == null) {
            return result;
        }
        for (int i = 0; i < hotWords.recommendWords.size(); i++) {
            if (!selection.get(i, false)) {
                continue;
            }
            String word = hotWords.recommendWords.get(i);
            WmProductSearchTermVo term = findTerm(hotWords.selectedWords, word);
            result.add(term != null ? term : new WmProductSearchTermVo(word));
        }
        return result;
    }

    private static WmProductSearchTermVo findTerm(ArrayList<WmProductSearchTermVo> terms, String name) {
        if (terms == null || name == null) {
            return null;
        }
        for (WmProductSearchTermVo term : terms) {
            if (term != null && name.equals(term.name)) {
                return term;
            }
        }
        return null;
    }
}
