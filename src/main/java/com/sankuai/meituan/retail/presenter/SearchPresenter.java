/*
 * Manages a product search screen's history of search terms and its searches. The history is read
 * from SpManager storage when the presenter is built, kept in memory newest first, and written
 * back on detachView or clearRecords. Each non-empty search adds the term to the history and then
 * runs SearchProductAuditUseCase through PresenterManager. Its callback hands the view either an
 * error code or the results split into status groups.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.callback.ErrorCodeCallback;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.contract.SearchRecordContract;
import com.sankuai.meituan.retail.domain.bean.LabelCount;
import com.sankuai.meituan.retail.domain.bean.SearchRecordItemBean;
import com.sankuai.meituan.retail.domain.usecase.SearchProductAuditUseCase;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.AuditStatusUtils;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

public final class SearchPresenter extends BasePresenter2<SearchRecordContract.SearchRecordView>
        implements SearchRecordContract.SearchRecordPresenter {
    /**
     * Storage key shared by the load in getRecords and by every save in persistRecords.
     */
    public static final String RECORD_ITEMS_KEY = "key_record_items";
    /**
     * In-memory history with the newest term at index 0; getRecords returns this same list
     * instance, so callers see later changes to it.
     */
    public List<SearchRecordItemBean> records = new ArrayList<>();
    public SearchProductAuditUseCase searchUseCase;
    public int maxRecords = 6;
    public String sourceTag;

    static {
        Paladin.record(-4278200280623341728L);
    }

    public SearchPresenter(String sourceTag) {
        this.sourceTag = sourceTag;
        searchUseCase = new SearchProductAuditUseCase(sourceTag);

        // Fills records from storage at construction, so later getRecords calls return the
        // in-memory list.
        getRecords();
    }

    @Override
    public void search(@Nullable String key) {
        // A null or empty term runs no search and only asks the view to show the history.
        if (TextUtils.isEmpty(key)) {
            if (view != null) {
                view.showRecordList();
            }
            return;
        }

        saveRecord(key);
    }

    private void saveRecord(String key) {
        // The term is stored before the request, so it stays in the history even if the search
        // fails.
        insertRecord(key);

        ObjectIdentity.setBaseUrl(sourceTag);
        // The callback is replaced on every search and is tied to the view's lifecycle; it is
        // assigned before attach so that the run started below reports through it.
        searchUseCase.errorCallback = new ErrorCodeCallback<SearchProductAuditUseCase.SearchAuditResult>(view.getLifecycle()) {
            @Override
            public void onError(int code) {
                if (view != null) {
                    view.searchFail(code);
                }
            }

            @Override
            public void handleResult(@NonNull SearchProductAuditUseCase.SearchAuditResult result) {
                if (view != null) {
                    view.searchSuccess(groupByAuditStatus(result.spuList));
                }
            }
        };

        PresenterManager.getInstance().attach(searchUseCase, new SearchProductAuditUseCase.SearchAuditParams(key));
    }

    private void insertRecord(String key) {
        // A term already in the history is left where it is rather than moved to the front.
        if (!containsRecord(key)) {
            SearchRecordItemBean recordItem = new SearchRecordItemBean();
            recordItem.record = key;
            records.add(0, recordItem);

            // Caps the history at six entries by dropping the oldest: with [a,b,c,d,e,f],
            // searching g gives [g,a,b,c,d,e].
            if (records.size() > 6) {
                records.remove(records.size() - 1);
            }
        }
    }

    private boolean containsRecord(String key) {
        for (SearchRecordItemBean item : records) {
            // Matching is exact and case-sensitive, as String.equals is.
            if (key.equals(item.record)) {
                return true;
            }
        }
        return false;
    }

    // Each non-empty status group is preceded by a header carrying the status code and the group size
    private List<Object> groupByAuditStatus(List<WmProductSpuVo> spuList) {
        List<Object> groupedResult = new ArrayList<>();
        if (CollectionUtil.isEmpty(spuList)) {
            return groupedResult;
        }

        List<WmProductSpuVo> auditingList = new ArrayList<>();
        List<WmProductSpuVo> rejectList = new ArrayList<>();
        List<WmProductSpuVo> passList = new ArrayList<>();
        List<WmProductSpuVo> forceOfflineList = new ArrayList<>();

        // Items whose mapped code is not 2, 3, 4 or 5 are dropped; within each group, items keep
        // their order from spuList.
        for (WmProductSpuVo vo : spuList) {
            String statusCode = AuditStatusUtils.toServerStatusCode(vo.auditStatus);

            if ("2".equals(statusCode)) {
                auditingList.add(vo);
            } else if ("3".equals(statusCode)) {
                rejectList.add(vo);
            } else if ("4".equals(statusCode)) {
                passList.add(vo);
            } else if ("5".equals(statusCode)) {
                forceOfflineList.add(vo);
            }
        }

        // Groups come out in the fixed order 2, 3, 4, 5: items with codes 3, 2, 3 yield [header 2
        // (1), item, header 3 (2), item, item].
        if (!CollectionUtil.isEmpty(auditingList)) {
            groupedResult.add(new LabelCount("2", auditingList.size()));
            groupedResult.addAll(auditingList);
        }
        if (!CollectionUtil.isEmpty(rejectList)) {
            groupedResult.add(new LabelCount("3", rejectList.size()));
            groupedResult.addAll(rejectList);
        }
        if (!CollectionUtil.isEmpty(passList)) {
            groupedResult.add(new LabelCount("4", passList.size()));
            groupedResult.addAll(passList);
        }
        if (!CollectionUtil.isEmpty(forceOfflineList)) {
            groupedResult.add(new LabelCount("5", forceOfflineList.size()));
            groupedResult.addAll(forceOfflineList);
        }
        return groupedResult;
    }

    @Override
    public void detachView() {
        super.detachView();
        // History is saved after the base detach, so terms from this session outlive the view.
        persistRecords();
    }

    @Override
    public List<SearchRecordItemBean> getRecords() {

        // A non-empty list is returned as is; an empty one triggers a new load from storage on
        // each call.
        if (!CollectionUtil.isEmpty(records)) {
            return records;
        }

        records.addAll(SpManager.getInstance().loadListInternal(RECORD_ITEMS_KEY, SearchRecordItemBean.class));

        return records;
    }

    @Override
    public void clearRecords() {
        records.clear();
        // Saving the empty list stops a later storage load from bringing the old terms back.
        persistRecords();
    }

    private void persistRecords() {
        SpManager.getInstance().saveList(RECORD_ITEMS_KEY, records);
    }

}
