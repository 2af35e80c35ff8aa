/*
 * Lets the user pick a local video for a special sign and returns its path to the caller. onCreate
 * inflates the layout, binds the views, builds a four-column grid in initView and starts loading
 * video thumbnails in initData, which hands each loaded list to the adapter. Tapping an item runs
 * checkData: an unsupported format, a missing file, a file over 20 MB or a video that isn't 720p
 * gets a toast, and any other video finishes the activity with RESULT_OK and its path under
 * KEY_SPECIAL_SIGN_VIDEO_PATH. The load's subscription is kept in list and unsubscribed in
 * onDestroy, and the action-bar menu closes the picker with result 0.
 */
package com.sankuai.wme.decoration.specialdecorate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.GridSpacingItemDecoration;
import com.sankuai.wme.decoration.poster.add.BaseAddPosterActivity;
import com.sankuai.wme.decoration.specialdecorate.adapter.LocalVideoListAdapter;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproductapi.data.video.VideoThumbInfo;
import com.sankuai.wme.wmproductapi.util.VideoAspectRatioUtil;
import com.sankuai.wme.wmproductapi.util.VideoThumbProvider;

import java.io.File;
import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.internal.util.SubscriptionList;

public class LocalVideoSelectActivity extends BaseAddPosterActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 20 MB
    public static final long MAX_FILE_SIZE_ON_SIGN = 20971520;
    /**
     * Log tag taken from the simple class name, used for both the load error and the rejected-size
     * log.
     */
    public static final String TAG = LocalVideoSelectActivity.class.getSimpleName();
    /**
     * Collects the subscriptions this activity starts so onDestroy can cancel them in one call,
     * which stops results from reaching a destroyed activity.
     */
    public final SubscriptionList list = new SubscriptionList();
    /**
     * Gap between grid cells: 5 passed through DisplayUtil2.dpToPx, computed once per instance.
     */
    public final int mItemSpace = DisplayUtil2.dpToPx(5.0f);
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.recycler_images)
    public RecyclerView mRecyclerVideos;
    /**
     * Created in initView, whose clickListener sends each tapped item to checkData.
     */
    public LocalVideoListAdapter mLocalVideoListAdapter;

    /**
     * Returns the action-bar menu resource unless PatchProxy dispatches the call elsewhere.
     */
    @Override
    public int getMenuResId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89a886bfb725ac8ebf87fcf220f95f81", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89a886bfb725ac8ebf87fcf220f95f81")).intValue() : R.menu.add_poster_album_select_menu;
    }

    static {
        Paladin.record(7665417520715269708L);
    }

    /**
     * The order matters: setContentView must come before ButterKnife.bind so the recycler exists,
     * and bind must come before initView, which dereferences mRecyclerVideos.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.activity_add_poster_local_video_select));
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        this.mLocalVideoListAdapter = new LocalVideoListAdapter();
        this.mLocalVideoListAdapter.clickListener = new LocalVideoListAdapter.OnItemClickListener() { // from class: com.sankuai.wme.decoration.specialdecorate.LocalVideoSelectActivity.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.wme.decoration.specialdecorate.adapter.LocalVideoListAdapter.OnItemClickListener
            public final void onItemClick(View view, int i, VideoThumbInfo videoThumbInfo) {
                Object[] objArr = {view, Integer.valueOf(i), videoThumbInfo};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0611b801bc3af58e1e58b99c93b9c2a6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0611b801bc3af58e1e58b99c93b9c2a6");
                } else if (videoThumbInfo == null) {
                } else {
                    LocalVideoSelectActivity.this.checkData(videoThumbInfo);
                }
            }
        };
        // The arguments are span count 4, orientation 1 (vertical) and no reverse layout. The item
        // decoration is given the same span count of 4, so changing the column count means
        // changing both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, 1, false);
        this.mRecyclerVideos.addItemDecoration(new GridSpacingItemDecoration(this.mItemSpace, 4, false));
        this.mRecyclerVideos.setLayoutManager(gridLayoutManager);
        this.mRecyclerVideos.setAdapter(this.mLocalVideoListAdapter);
    }

    private void initData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bb4e898fdd3d63bc6b49be48509a5a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bb4e898fdd3d63bc6b49be48509a5a1");
            return;
        }
        // loadVideosFiltered is called with false, and each list emitted in onNext is passed on to
        // the adapter. Errors are only logged, so the user sees nothing when a load fails.
        Subscription subscribe = VideoThumbProvider.loadVideosFiltered(this, false).subscribe((Subscriber<? super ArrayList<VideoThumbInfo>>) new Subscriber<ArrayList<VideoThumbInfo>>() { // from class: com.sankuai.wme.decoration.specialdecorate.LocalVideoSelectActivity.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.Observer
            public final void onCompleted() {
            }

            @Override // rx.Observer
            public final void onError(Throwable th) {
                AppLogger.error(LocalVideoSelectActivity.TAG, th);
            }

            @Override // rx.Observer
            public final void onNext(ArrayList<VideoThumbInfo> obj) {
                ArrayList<VideoThumbInfo> arrayList = (ArrayList) obj;
                LocalVideoSelectActivity.this.onThumbInfoRetrieved(arrayList);
            }
        });
        // Kept so that onDestroy can cancel the load if the activity goes away first.
        this.list.add(subscribe);
    }

    /**
     * Passes the whole list to the adapter, which decides how it is shown.
     */
    private void onThumbInfoRetrieved(ArrayList<VideoThumbInfo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9991fa9966ae3619d830d95b39836093", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9991fa9966ae3619d830d95b39836093");
        } else {
            this.mLocalVideoListAdapter.setVideos(arrayList);
        }
    }

    @Override
    public void onActionBarMenuClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "240a7fbdd78c013230751b0a9a8ac7aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "240a7fbdd78c013230751b0a9a8ac7aa");
            return;
        }
        finish();
        setResult(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.list.isUnsubscribed()) {
            return;
        }
        this.list.unsubscribe();
    }

    /**
     * The checks run in this order, and the first one that fails shows its toast and keeps the
     * picker open: the MIME type via isSupportedMimeType, then existence and size, then isHd720p
     * on the path. Size uses a strict greater-than, so a file of exactly 20971520 bytes (20 MB)
     * passes while one of 20971521 bytes is rejected.
     */
    private void checkData(@NonNull VideoThumbInfo videoThumbInfo) {
        Object[] objArr = {videoThumbInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7775749501b5cc1e10890985907f9fed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7775749501b5cc1e10890985907f9fed");
        } else if (!VideoThumbProvider.isSupportedMimeType(videoThumbInfo.mime)) {
            ToastUtils2.showToast(getString(R.string.special_sign_select_video_format_error));
        } else {
            File file = new File(videoThumbInfo.path);
            if (!file.exists() || file.length() > MAX_FILE_SIZE_ON_SIGN) {
                // File.length returns 0 for a missing file, so this log shows 0 for a missing file
                // and the real byte count for an oversized one.
                AppLogger.error(TAG, "exclude file.length[" + file.length() + "]");
                ToastUtils2.showToast(getString(R.string.special_sign_select_video_size_error));
            } else if (!VideoAspectRatioUtil.isHd720p(videoThumbInfo.path)) {
                ToastUtils2.showToast(getString(R.string.special_sign_select_video_resolution_error));
            } else {
                // On success the path goes back with result -1 (RESULT_OK) under
                // KEY_SPECIAL_SIGN_VIDEO_PATH, and finish closes the picker.
                Intent intent = new Intent();
                intent.putExtra(SpecialSignConstants.KEY_SPECIAL_SIGN_VIDEO_PATH, videoThumbInfo.path);
                setResult(-1, intent);
                finish();
            }
        }
    }
}
