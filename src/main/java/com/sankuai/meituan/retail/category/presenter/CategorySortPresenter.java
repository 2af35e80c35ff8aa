/*
 * Backs a screen that splits categories into a pinned top group and the remaining group, loads
 * them from the server, lets the user reorder them and move them between groups, and saves the
 * result. All of this state lives in one ordered list, tagValues, whose first topCount entries are
 * the top group and whose remaining entries are the other group. Each edit changes that list in
 * place, adjusts topCount, and then pushes both sublists to the view. attachView starts the load,
 * SortDataCallback fills the fields, onSwitchChanged saves, and canToggleTop compares the current
 * order with the snapshot taken at load.
 */
package com.sankuai.meituan.retail.category.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.category.domain.usecase.GetAllCategoriesUseCase;
import com.sankuai.meituan.retail.category.domain.usecase.SaveSortUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.remindtoast.RemindToast;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.taskcenter.TaskStatusLoader;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each method begins with a Robust PatchProxy check: if a patch is registered for that method, the
 * call is dispatched to it and the body below is skipped.
 */
public final class CategorySortPresenter extends BasePresenter2 implements TopGroupContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds both groups in one list, with the top group first. It starts empty so that subList and
     * size calls work before the server answers, and it is replaced wholesale only when the load
     * result carries non-null tags.
     */
    @NonNull
    public List<TagValue> tagValues;

    /**
     * Sets the boundary between the groups. Entries [0, topCount) are the top group and [topCount,
     * size) are the rest, so it must stay between 0 and tagValues.size() for the subList calls to
     * be valid.
     */
    public int topCount;

    /**
     * Caps the size of the top group that removeTop allows. It defaults to 5 and is overwritten by
     * maxTopCount from the server result.
     */
    public int maxCount;

    /**
     * Holds the smart-sort switch state as loaded. canToggleTop compares the user's choice against
     * it.
     */
    public boolean switchOn;
    /**
     * Snapshot of the ids in tagValues taken at load time. It is never updated by the edits, so
     * canToggleTop can detect any reordering.
     */
    public List<Long> topIds;

    static {
        Paladin.record(-7285246861237124637L);
    }

    public CategorySortPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "eb3283c075dc431ef6b3c00a7ffdf1f3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "eb3283c075dc431ef6b3c00a7ffdf1f3");
            return;
        }
        // Initialises to empty lists rather than null so that notifyOtherGroup, toIdList and
        // topIds.equals all work even when the server sends no tags.
        this.tagValues = new ArrayList();
        this.maxCount = 5;
        this.topIds = new ArrayList();
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        TopGroupContract.View2 groupView = (TopGroupContract.View2) viewHost;
        Object[] objArr = {groupView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6df696e54c04c4877430dd2b1eb08be2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6df696e54c04c4877430dd2b1eb08be2");
        } else {
            // The base attach must run first, because loadCategories dereferences this.view with
            // no null check.
            super.attachView(groupView, bundle);
            loadCategories();
        }
    }

    @Override
    public final void loadMore() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "500218b6fbb5457904440726da9fa513", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "500218b6fbb5457904440726da9fa513");
        } else if (this.view != null && !RetailInfoHelper.getLocalSPForPoi().isShowCategorySortTask()) {
            Intent intent = ((TopGroupContract.View2) this.view).getIntent();
            if (intent != null) {
                boolean z = intent.getBooleanExtra("fromTaskCenter", false);
                long j = IntentExtras.getLongExtra(intent, "taskId", 0L);
                // Queries only when the screen was opened from the task centre with a positive
                // task id. A missing extra yields the defaults false and 0, so no query is made.
                if (z && j > 0) {
                    queryTask(j);
                }
            }
        }
    }

    private void queryTask(long taskId) {
        Object[] objArr = {new Long(taskId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d1d1aac751a4a18d0612406e336f2815", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d1d1aac751a4a18d0612406e336f2815");
            return;
        }
        // Sends the task id to TaskStatusLoader. The view's network tag ties the request to this
        // screen.
        PresenterManager.getInstance().attach(new TaskStatusLoader(((TopGroupContract.View2) this.view).getNetWorkTag()), new LongRequest(taskId), new ModelCallback(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleResult(@NonNull Object result) {
                TaskStatusLoader.TaskStatusResult taskResult = (TaskStatusLoader.TaskStatusResult) result;
                Object[] objArr2 = {taskResult};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (!PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "30150d42c8b45ba80e43ceedc47e4e46", 4611686018427387904L)) {
                    // Reacts only to a completed task. It shows the reminder toast once and
                    // persists the flag, so loadMore stops querying on later visits; other results
                    // are ignored.
                    if (taskResult.taskInfo != null && taskResult.taskInfo.isCompleted()) {
                        RemindToast.show((Activity) ((TopGroupContract.View2) CategorySortPresenter.this.view).getContext());
                        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
                        localSP.setShowCategorySortTask(true);
                        localSP.apply();
                        return;
                    }
                    return;
                }
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "30150d42c8b45ba80e43ceedc47e4e46");
            }

            @Override
            public final void handleComplete() {
            }
        });
    }

    /**
     * Receives the category load result. It pushes the switch state, the limit and both groups to
     * the view, and records the state that later edits and canToggleTop depend on.
     */
    private final class SortDataCallback implements BasePresenter3.PresenterCallback<GetAllCategoriesUseCase.CategoryTagResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SortDataCallback() {
            Object[] objArr = {CategorySortPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5876ddd29f9aab1e3c242b52c30217a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5876ddd29f9aab1e3c242b52c30217a");
            }
        }

        @Override
        public final void onResult(@NonNull GetAllCategoriesUseCase.CategoryTagResult categoryTagResult) {
            GetAllCategoriesUseCase.CategoryTagResult categoryTagResult2 = categoryTagResult;
            if (CategorySortPresenter.this.view != null) {
                ((TopGroupContract.View2) CategorySortPresenter.this.view).hideProgress();
                // Records the loaded switch state before any edits, because canToggleTop treats it
                // as the baseline.
                CategorySortPresenter.this.switchOn = categoryTagResult2.smartSortOpen;
                ((TopGroupContract.View2) CategorySortPresenter.this.view).onSetSwitch(categoryTagResult2.smartSortOpen);
                if (categoryTagResult2.smartSortOpen) {
                    CategorySortPresenter.this.showSortTip();
                }
                ((TopGroupContract.View2) CategorySortPresenter.this.view).toggleTopGroup(categoryTagResult2.smartSortOpen);
                ((TopGroupContract.View2) CategorySortPresenter.this.view).onLoadCount(categoryTagResult2.maxTopCount);
                // When tags is null, the previous list and snapshot are kept, which are empty on
                // the first load.
                if (categoryTagResult2.tags != null) {
                    CategorySortPresenter.this.tagValues = categoryTagResult2.tags;
                    CategorySortPresenter.this.topIds = CategorySortPresenter.this.toIdList(CategorySortPresenter.this.tagValues);
                }
                // Clamps topCount to the list size so that the subList calls stay in bounds. For
                // example, topTagCount 7 with 4 tags gives topCount 4, making every tag a top
                // entry and leaving the other group empty.
                CategorySortPresenter.this.topCount = Math.min(categoryTagResult2.topTagCount, CategorySortPresenter.this.tagValues.size());
                CategorySortPresenter.this.maxCount = categoryTagResult2.maxTopCount;
                // Fills the top group only when smart sort is on. The other group is always sent,
                // with the switch state as its flag.
                if (categoryTagResult2.smartSortOpen) {
                    CategorySortPresenter.this.notifyTopGroup();
                }
                CategorySortPresenter.this.notifyOtherGroup(categoryTagResult2.smartSortOpen);
            }
        }

        @Override
        public final void onComplete() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c132d9e3214cae5f6584fcdbec306bd", 4611686018427387904L)) {
                // Hides the progress indicator and collapses the top group. The guard skips this
                // when the view is already detached.
                if (CategorySortPresenter.this.view != null) {
                    ((TopGroupContract.View2) CategorySortPresenter.this.view).hideProgress();
                    ((TopGroupContract.View2) CategorySortPresenter.this.view).toggleTopGroup(false);
                    return;
                }
                return;
            }
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c132d9e3214cae5f6584fcdbec306bd");
        }
    }

    private void loadCategories() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afb0426d6c236f6d984fda9e1f3f3fd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afb0426d6c236f6d984fda9e1f3f3fd2");
            return;
        }
        ((TopGroupContract.View2) this.view).showProgress(R.string.retail_loading_request_data);
        PresenterManager.getInstance().attach(new GetAllCategoriesUseCase(((TopGroupContract.View2) this.view).getNetWorkTag()), new SortDataCallback());
    }

    private void showSortTip() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5d53c6972bb338c51b8194ad6adf4e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5d53c6972bb338c51b8194ad6adf4e3");
            return;
        }
        LocalSP sp = RetailInfoHelper.getLocalSPForPoi();
        // Shows the smart-sort popup only while the stored flag is set, then clears and saves the
        // flag so it appears once per stored preference.
        if (!sp.isCategorySmartSortTip()) {
            return;
        }
        if (this.view != null) {
            ((TopGroupContract.View2) this.view).showPopup();
            sp.setCategorySmartSortTip(false);
            RetailInfoHelper.saveLocalSP(sp);
        }
    }

    private void notifyOtherGroup(boolean isStickyToTop) {
        Object[] objArr = {new Byte(isStickyToTop ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32deee2d4180dc430639ad6f66fc32b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32deee2d4180dc430639ad6f66fc32b7");
            return;
        }
        AppLogger.logDebug("topCount", "topCount:" + this.topCount);
        if (this.view != null) {
            ((TopGroupContract.View2) this.view).onLoadOther(isStickyToTop, this.tagValues.subList(this.topCount, this.tagValues.size()));
        }
    }

    private void notifyTopGroup() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22f792584466f0acf96ecfe4eb368708", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22f792584466f0acf96ecfe4eb368708");
            return;
        }
        AppLogger.logDebug("topCount", "topCount:" + this.topCount);
        if (this.view != null) {
            ((TopGroupContract.View2) this.view).onLoadTop(this.tagValues.subList(0, this.topCount));
        }
    }

    /** Moves the item at the given index to the front, shifting the preceding items back by one. */
    @Override
    public final void selectTab(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "31109bddb76c77c5bd025f54405e13ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "31109bddb76c77c5bd025f54405e13ee");
            return;
        }
        // Requires 0 <= i < size. For example, with i = 2, [a,b,c,d] becomes [c,a,b,d]; with i = 0
        // the list is unchanged.
        TagValue tagValue = this.tagValues.get(i);
        for (int k = i; k > 0; k--) {
            this.tagValues.set(k, this.tagValues.get(k - 1));
        }
        this.tagValues.set(0, tagValue);
    }

    @Override
    public final void moveItem(int fromIndex, int toIndex) {
        Object[] objArr = {new Integer(fromIndex), new Integer(toIndex)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "119971c52186aaf6f47924f866c242db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "119971c52186aaf6f47924f866c242db");
        } else {
            // Swaps only the two positions, so a single call exchanges two entries and does not
            // shift the items between them.
            Collections.swap(this.tagValues, fromIndex, toIndex);
        }
    }

    @Override
    public final void removeTop(int number) {
        Object[] objArr = {new Integer(number)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5febb16bc26e3553b63d02b0cc653734", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5febb16bc26e3553b63d02b0cc653734");
        } else if (this.topCount < this.maxCount) {
            // number is a position within the other group, so its absolute index is topCount +
            // number. For example, with topCount 2 and number 1, index 3 moves to the front, the
            // old entries 0 to 2 shift to 1 to 3, and after the increment the top group is [old3,
            // old0, old1] and the other group starts with old2.
            selectTab(this.topCount + number);
            this.topCount++;
            notifyTopGroup();
            notifyOtherGroup(true);
        } else {
            ToastUtils2.showToast("置顶排序只能加入" + this.maxCount + "个分类");
        }
    }

    @Override
    public final void setCount(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f3d395d93e37b031015990b39f3a641", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8f3d395d93e37b031015990b39f3a641");
            return;
        }
        // Moves the entry to the last top slot, then shrinks the top group so that entry becomes
        // the first of the other group. For example, with topCount 3 and position 0, [a,b,c,…]
        // becomes [b,c,a,…] and then the top group is [b,c].
        removeAt(position);
        this.topCount--;
        notifyTopGroup();
        notifyOtherGroup(true);
    }

    /** Moves the item at the given position to the last slot of the top group. */
    private void removeAt(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ddb1245b207f770c8793d2e33f98c29b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ddb1245b207f770c8793d2e33f98c29b");
            return;
        }
        TagValue temp = this.tagValues.get(position);
        // Shifts entries position+1 to topCount-1 left by one. This requires position < topCount;
        // when position is the last top slot, the loop runs zero times.
        for (int i = 0; i < (this.topCount - position) - 1; i++) {
            this.tagValues.set(i + position, this.tagValues.get(i + position + 1));
        }
        this.tagValues.set(this.topCount - 1, temp);
    }

    @Override
    public final void loadData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9613d090b624b49d86121d1a5dc58ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9613d090b624b49d86121d1a5dc58ce");
            return;
        }
        // Resets to no pinned items without reordering the list, so every entry is shown in the
        // other group with the flag false.
        this.topCount = 0;
        notifyTopGroup();
        notifyOtherGroup(false);
    }

    @Override
    public final void onSwitchChanged(boolean isChecked) {
        Object[] objArr = {new Byte(isChecked ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5916b805ccceb2c3fe905575cf65bd06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5916b805ccceb2c3fe905575cf65bd06");
            return;
        }
        // Refuses to save when the top group exceeds the limit. An empty category list has nothing
        // to save, so the screen just closes.
        if (this.topCount > this.maxCount) {
            ToastUtils2.showToast("超过最大数量限制");
        } else if (CollectionUtil.isEmpty(this.tagValues)) {
            ((TopGroupContract.View2) this.view).finish();
        } else {
            // With the switch on, the two groups are saved as they are split. With it off, the
            // whole list is saved as the top id list and the other list is empty.
            List<TagValue> top = isChecked ? this.tagValues.subList(0, this.topCount) : this.tagValues;
            List<TagValue> other = isChecked ? this.tagValues.subList(this.topCount, this.tagValues.size()) : new ArrayList<>();
            ((TopGroupContract.View2) this.view).showProgress(R.string.retail_loading_request_data);
            // A result from SaveSortUseCase hides progress and closes the screen. onComplete hides
            // progress and shows the load-error toast.
            PresenterManager.getInstance().attach(new SaveSortUseCase(((TopGroupContract.View2) this.view).getNetWorkTag()), new SaveSortUseCase.SaveSortParams(toIdList(top), toIdList(other)), new BasePresenter3.PresenterCallback<EmptyResponse2>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(@NonNull EmptyResponse2 result) {
                    if (CategorySortPresenter.this.view != null) {
                        ((TopGroupContract.View2) CategorySortPresenter.this.view).hideProgress();
                        ((TopGroupContract.View2) CategorySortPresenter.this.view).finish();
                    }
                }

                @Override
                public final void onComplete() {
                    if (CategorySortPresenter.this.view != null) {
                        ((TopGroupContract.View2) CategorySortPresenter.this.view).hideProgress();
                        ToastUtils2.showToastRes(R.string.retail_load_data_error);
                    }
                }
            });
        }
    }

    /**
     * Maps tags to ids in order. Empty input gives a new empty list, and null entries are skipped,
     * so the result can be shorter than the input.
     */
    private List<Long> toIdList(List<TagValue> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de2ac6ed657bdbbd1026c490b94a1e6d", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de2ac6ed657bdbbd1026c490b94a1e6d");
        } else if (CollectionUtil.isEmpty(list)) {
            return new ArrayList();
        } else {
            List<Long> idList = new ArrayList<>();
            for (TagValue v : list) {
                if (v != null) {
                    idList.add(Long.valueOf(v.id));
                }
            }
            return idList;
        }
    }

    @Override
    public final boolean canToggleTop(boolean isChecked) {
        Object[] objArr = {new Byte(isChecked ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "932bd459533c46b6c41b606dca8fb449", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "932bd459533c46b6c41b606dca8fb449")).booleanValue();
        }
        // Returns false only when the switch matches the loaded state and the id order equals the
        // load-time snapshot. For example, after one moveItem swap the ids differ, so it returns
        // true even with the switch unchanged.
        return (isChecked == this.switchOn && this.topIds.equals(toIdList(this.tagValues))) ? false : true;
    }
}
