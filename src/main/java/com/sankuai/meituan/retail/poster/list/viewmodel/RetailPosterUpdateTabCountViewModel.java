/*
 * Holds two LiveData values, a list of tab counts and a single count, which screens sharing this
 * ViewModel can post to and observe. The private getters return the same instances as the public
 * fields.
 */
package com.sankuai.meituan.retail.poster.list.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RetailPosterUpdateTabCountViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly, so observers can attach before any value is posted; until then getValue
     * returns null.
     */
    public MutableLiveData<List<Integer>> tabCounts = new MutableLiveData<>();
    public MutableLiveData<Integer> tabCount = new MutableLiveData<>();

    static {
        Paladin.record(-622238131098621697L);
    }


    private MutableLiveData<List<Integer>> getTabCounts() {
        return tabCounts;
    }

    private MutableLiveData<Integer> getTabCount() {
        return tabCount;
    }
}
