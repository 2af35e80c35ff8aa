/*
 * Shows a paged list of pending photo records read from shared storage, and moves each removed
 * record into a result list that is written back to storage. attachView parses the pending list
 * from the JSON stored under MANUALLY_CREATE_GOODS_KEY. loadData and loadMore set page and call
 * refreshPage, which shows the first page times pageSize records. removePhotoAt moves one record
 * across, signals NewCompleteInfoVM once nothing is pending, and stores the whole result list as
 * JSON under PHOTO_RESULT_LIST_KEY.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.dianping.titans.utils.StorageUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.view.NewCompleteInfoVM;
import com.sankuai.meituan.retail.view.vh.PhotoRecordBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class MagicCubePhotoPresenterImpl extends BasePresenter2 implements SearchContract.Presenter {

    public static final String PHOTO_RESULT_LIST_KEY = "smb_magic_cube_space_photo_result_list";
    public static final String MANUALLY_CREATE_GOODS_KEY = "smb_magic_cube_space_manually_create_goods";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts empty for each presenter and only grows; the full list is serialized on every
     * removal.
     */
    public List<PhotoRecordBean> resultPhotos;
    public Gson gson;
    public List<PhotoRecordBean> pendingPhotos;
    /**
     * The number of pages shown, starting at 1; refreshPage shows page * pageSize records.
     */
    public int page;

    static {
        Paladin.record(7224436787773429849L);
    }

    public int pageSize;
    public MagicCubePhotoPresenterImpl() {

        if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false, "81d848b516114b63ac59fdb28883237c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false, "81d848b516114b63ac59fdb28883237c");
            return;
        }
        resultPhotos = new ArrayList<>();
        gson = new Gson();
        pendingPhotos = new ArrayList<>();
        page = 1;
        pageSize = 10;
    }

    @Override
    public void attachView(ViewHost host, @Nullable Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{host, savedInstanceState}, this, changeQuickRedirect, false, "614611178e002d1d105c8ca0dd79da2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{host, savedInstanceState}, this, changeQuickRedirect, false, "614611178e002d1d105c8ca0dd79da2a");
            return;
        }
        super.attachView(host, savedInstanceState);
        // TypeToken keeps the generic element type, so Gson builds PhotoRecordBean objects rather
        // than generic maps.
        Type type = new TypeToken<List<PhotoRecordBean>>(){}.getType();
        String pendingPhotoJSON = StorageUtil.getSharedValue(((SearchContract.View2) view).getContext(), MANUALLY_CREATE_GOODS_KEY);
        // Replaces the empty list from the constructor; Gson returns null when nothing is stored,
        // which is why refreshPage and getPendingPhotoCount check for null.
        pendingPhotos = gson.fromJson(pendingPhotoJSON, type);
    }

    public void loadData() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "2352e3250dae4312197140a03d1acf73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "2352e3250dae4312197140a03d1acf73");
            return;
        }
        // Resets to the first page, so a reload shows at most pageSize records again.
        page = 1;
        refreshPage();
    }

    public void loadMore() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8ef8b081ef1c9e31d2f66961d04e9236", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8ef8b081ef1c9e31d2f66961d04e9236");
            return;
        }
        page++;
        refreshPage();
    }

    public void refreshPage() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a89be6c7f3aac1049eebd37b83a37dd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a89be6c7f3aac1049eebd37b83a37dd3");
            return;
        }
        List<PhotoRecordBean> currentListData;
        // With 25 pending and pageSize 10, page 1 gives 25 > 10, so the first 10 are shown with
        // setRefreshing(true); page 3 gives 25 > 30, which is false, so all 25 are shown with
        // setRefreshing(false).
        if (pendingPhotos != null && pendingPhotos.size() > page * pageSize) {
            // Copied into a new list because a subList view would fail on its next access once
            // removePhotoAt changes pendingPhotos.
            currentListData = new ArrayList<>(pendingPhotos.subList(0, page * pageSize));
            ((SearchContract.View2) view).setRefreshing(true);
        } else {
            // In this branch the view gets pendingPhotos itself, which may be null.
            currentListData = pendingPhotos;
            ((SearchContract.View2) view).setRefreshing(false);
        }
        ((SearchContract.View2) view).showItems(currentListData);
        ((SearchContract.View2) view).showEmptyView();
    }

    public void removePhotoAt(int dataIndex) {

        if (PatchProxy.isSupport(new Object[]{dataIndex}, this, changeQuickRedirect, false, "7f44da0d98098e6b58664fb0ac95df57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dataIndex}, this, changeQuickRedirect, false, "7f44da0d98098e6b58664fb0ac95df57");
            return;
        }
        // The int overload removes by position, so dataIndex must fall within pendingPhotos or
        // IndexOutOfBoundsException is thrown.
        PhotoRecordBean record = pendingPhotos.remove(dataIndex);
        // A null entry, possible if the stored JSON held one, is dropped instead of being
        // recorded.
        if (null != record) {
            resultPhotos.add(record);
        }
        // The ViewModel is scoped to the activity, so the view's context must be a
        // FragmentActivity; other fragments of that activity share the same NewCompleteInfoVM.
        if (pendingPhotos.isEmpty()) {
            //列表清空后,通过NewCompleteInfoVM发出通知
            ViewModelProviders.of((FragmentActivity) ((SearchContract.View2) view).getContext()).get(NewCompleteInfoVM.class).emptyPhotoList.setValue(true);
        }
        // The whole result list is rewritten each time, so storage holds every record removed
        // since this presenter was created.
        StorageUtil.putSharedValue(((SearchContract.View2) view).getContext(), PHOTO_RESULT_LIST_KEY, gson.toJson(resultPhotos), 0);
    }

    public int getPendingPhotoCount() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4e151cef28678e6e3320c2a6abc75d5e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4e151cef28678e6e3320c2a6abc75d5e")).intValue();
        }
        // Returns 0 when nothing was stored, since pendingPhotos is then null.
        return pendingPhotos != null ? pendingPhotos.size() : 0;
    }
}
