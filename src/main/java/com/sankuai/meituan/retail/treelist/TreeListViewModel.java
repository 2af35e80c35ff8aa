/*
 * A ViewModel that holds a list in a LiveData created lazily; getItems makes it on the first call
 * and returns that same instance afterwards.
 */
package com.sankuai.meituan.retail.treelist;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;

import java.util.List;

public class TreeListViewModel<T> extends ViewModel {

    public MutableLiveData<List<T>> items;

    static {
        Paladin.record(-660023186542364304L);
    }

    private MutableLiveData<List<T>> getItems() {
        if (items == null) {
            items = new MutableLiveData<>();
        }
        return items;
    }
}
