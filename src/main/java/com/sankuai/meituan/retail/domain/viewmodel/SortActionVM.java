/*
 * Groups ten MutableLiveData channels that are created eagerly as field initializers, so none of
 * them is null once the ViewModel exists. Each channel is independent: posting to one notifies
 * only its own observers. Only getConfirmEvents and getResetEvents are public getters. The other
 * eight getters are private, so code outside reaches those channels through the public fields. No
 * method here runs a patch check.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.event.CategorySortEvent;
import com.sankuai.meituan.retail.domain.bean.event.DeleteSortEvent;
import com.sankuai.meituan.retail.domain.bean.event.OnlineSortEvent;
import com.sankuai.meituan.retail.domain.bean.event.RefreshListEvent;
import com.sankuai.meituan.retail.domain.bean.event.TimeSortEvent;
import com.sankuai.meituan.retail.domain.bean.event.UnderlineSortEvent;
import com.sankuai.meituan.retail.domain.bean.event.UpdateTagEvent;

public class SortActionVM extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Channels pair with event types as declared: sortEvents with UpdateTagEvent, filterEvents
     * with RefreshListEvent, categoryEvents with OnlineSortEvent, typeEvents with
     * UnderlineSortEvent.
     */
    public MutableLiveData<UpdateTagEvent> sortEvents = new MutableLiveData();

    public MutableLiveData<RefreshListEvent> filterEvents = new MutableLiveData();

    public MutableLiveData<OnlineSortEvent> categoryEvents = new MutableLiveData();

    public MutableLiveData<UnderlineSortEvent> typeEvents = new MutableLiveData();

    /**
     * refreshEvents carries DeleteSortEvent, priceEvents carries TimeSortEvent, and searchEvents
     * carries CategorySortEvent.
     */
    public MutableLiveData<DeleteSortEvent> refreshEvents = new MutableLiveData();

    public MutableLiveData<TimeSortEvent> priceEvents = new MutableLiveData();

    public MutableLiveData<CategorySortEvent> searchEvents = new MutableLiveData();

    /**
     * The last three channels are typed Object, so any value, null included, can be posted as a
     * bare signal.
     */
    public MutableLiveData<Object> clearEvents = new MutableLiveData();

    public MutableLiveData<Object> confirmEvents = new MutableLiveData();

    public MutableLiveData<Object> resetEvents = new MutableLiveData();

    static {
        Paladin.record(6558639356291649740L);
    }

    private MutableLiveData<UpdateTagEvent> getSortEvents() {
        return sortEvents;
    }

    private MutableLiveData<RefreshListEvent> getFilterEvents() {
        return filterEvents;
    }

    private MutableLiveData<OnlineSortEvent> getCategoryEvents() {
        return categoryEvents;
    }

    private MutableLiveData<UnderlineSortEvent> getTypeEvents() {
        return typeEvents;
    }

    private MutableLiveData<DeleteSortEvent> getRefreshEvents() {
        return refreshEvents;
    }

    private MutableLiveData<TimeSortEvent> getPriceEvents() {
        return priceEvents;
    }

    private MutableLiveData<CategorySortEvent> getSearchEvents() {
        return searchEvents;
    }

    private MutableLiveData<Object> getClearEvents() {
        return clearEvents;
    }

    /**
     * Returns the public field itself, so if that field is reassigned, this getter returns the new
     * holder and earlier observers are left on the old one.
     */
    public final MutableLiveData<Object> getConfirmEvents() {
        return confirmEvents;
    }

    public final MutableLiveData<Object> getResetEvents() {
        return resetEvents;
    }

}
