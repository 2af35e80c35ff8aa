/*
 * Holds the currently selected complaint in a LiveData field so observers receive each new value
 * set through setComplaint.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.bean.ComplaintItem;

public class ComplaintHistoryViewModel extends ViewModel {

    public MutableLiveData<ComplaintItem> complaints;

    public ComplaintHistoryViewModel() {
        complaints = new MutableLiveData<>();
    }

    private MutableLiveData<ComplaintItem> getComplaints() {
        return complaints ;
    }

    public final void setComplaint(ComplaintItem complaint) {
        // setValue must be called on the main thread, and it notifies active observers with the
        // new complaint.
        complaints.setValue(complaint);
    }
}
