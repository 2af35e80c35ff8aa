/*
 * Shows the device's local videos in a four-column grid and returns the path of the one the user
 * picks to the calling screen. onCreate inflates the layout and binds the RecyclerView. initView
 * then builds the adapter and the grid, and initData subscribes to
 * VideoThumbProvider.loadVideosFiltered and hands each emitted list to the adapter. A tap on an
 * item runs checkData, which shows a toast and stops for an unsupported MIME type, a missing or
 * oversized file, or a video that fails the 720p check. A video that passes ends the activity with
 * RESULT_OK and its path. The load subscription is kept in a SubscriptionList field and cancelled
 * in onDestroy.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.BaseAddPosterActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.adapter.LocalVideoListAdapter;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.SpaceItemDecoration;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproductapi.util.VideoAspectRatioUtil;
import com.sankuai.wme.wmproductapi.util.VideoThumbProvider;
import com.sankuai.wme.wmproductapi.data.video.VideoThumbInfo;

import java.io.File;
import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.internal.util.SubscriptionList;

public class LocalVideoSelectActivity extends BaseAddPosterActivity {

    private static final String TAG = LocalVideoSelectActivity.class.getSimpleName();

    /**
     * Upper bound in bytes for a selectable file: 20 * 1024 * 1024 = 20,971,520. A file of exactly
     * that size still passes, because checkData rejects only lengths strictly greater than this.
     */
    private static final long MAX_FILE_SIZE_ON_SIGN = 20 * 1024 * 1024;

    @BindView(R.id.recycler_images)
    public RecyclerView mRecyclerVideos;

    /**
     * Gap between grid cells, converted from 5 dp to pixels once, when the activity instance is
     * created.
     */
    private int mItemSpace = DensityUtils.dp2px(5.0F);

    private LocalVideoListAdapter mLocalVideoListAdapter;

    /**
     * Holds the Rx subscription started by initData so that onDestroy can cancel it.
     */
    private SubscriptionList list = new SubscriptionList();

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports a dispatch for this method, the call goes to
        // PatchProxy.accessDispatch and the body below is skipped; the same guard opens the other
        // guarded methods in this file.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1d171e38082099b58fc3e2cab610af73", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1d171e38082099b58fc3e2cab610af73", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up recycler_images in it.
        // initView must run before initData because the load callback writes into the adapter that
        // initView creates.
        setContentView(R.layout.activity_add_poster_local_video_select);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52709d36921fddf8f03bef12e9ecf5d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52709d36921fddf8f03bef12e9ecf5d8", new Class[0], Void.TYPE);
            return;
        }
        mLocalVideoListAdapter = new LocalVideoListAdapter();
        mLocalVideoListAdapter.setListener(new LocalVideoListAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A null info is ignored; otherwise the pick goes to checkData, which either shows an
            // error toast or finishes the screen with a result.
            @Override
            public final void onItemClick(View view, int i, VideoThumbInfo info) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(i), info}, this, changeQuickRedirect, false, "3b1b98773aeb68df490169204af96d9d", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, VideoThumbInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(i), info}, this, changeQuickRedirect, false, "3b1b98773aeb68df490169204af96d9d", new Class[]{View.class, Integer.TYPE, VideoThumbInfo.class}, Void.TYPE);
                } else if (info != null) {
                    checkData(info);
                }
            }
        });
        // Four columns, vertical, not reversed. The SpaceItemDecoration below is given the same
        // column count of 4, so a change to one must be matched in the other.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        mRecyclerVideos.addItemDecoration(new SpaceItemDecoration(mItemSpace
                , 4, false));
        mRecyclerVideos.setLayoutManager(gridLayoutManager);
        mRecyclerVideos.setAdapter(mLocalVideoListAdapter);
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a106f4aa46ff2dfcacd185e3bd518919", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a106f4aa46ff2dfcacd185e3bd518919", new Class[0], Void.TYPE);
            return;
        }
        // The returned Subscription is added to list so that the load can be cancelled when the
        // activity is destroyed.
        Subscription subscription = VideoThumbProvider.loadVideosFiltered(this, false)
                .subscribe(new Subscriber() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Completion does nothing; the grid keeps whatever the last onNext delivered.
                    @Override
                    public final void onCompleted() {

                    }

                    @Override
                    public final void onError(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "755e7e23d5d99998d93677d013508eaa", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "755e7e23d5d99998d93677d013508eaa", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // Errors are only logged, so on failure the grid stays as it was and the
                        // user sees no message.
                        LogUtils.e(TAG, throwable);
                    }

                    @Override
                    public final void onNext(Object o) {
                        // The subscriber is raw, so each item arrives as Object. It must be an
                        // ArrayList<VideoThumbInfo>, or this cast throws ClassCastException.
                        ArrayList<VideoThumbInfo> infoList = (ArrayList<VideoThumbInfo>) o;
                        if (PatchProxy.isSupport(new Object[]{infoList}, this, changeQuickRedirect, false, "01890eb12a9127c466e0cfe0a1f166d7", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{infoList}, this, changeQuickRedirect, false, "01890eb12a9127c466e0cfe0a1f166d7", new Class[]{ArrayList.class}, Void.TYPE);
                            return;
                        }
                        onThumbInfoRetrieved(infoList);
                    }

                    private void handleThumbInfo(ArrayList<VideoThumbInfo> infoList) {
                        if (PatchProxy.isSupport(new Object[]{infoList}, this, changeQuickRedirect, false, "01890eb12a9127c466e0cfe0a1f166d7", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{infoList}, this, changeQuickRedirect, false, "01890eb12a9127c466e0cfe0a1f166d7", new Class[]{ArrayList.class}, Void.TYPE);
                            return;
                        }
                        onThumbInfoRetrieved(infoList);
                    }
                });
        list.add(subscription);
    }

    private void onThumbInfoRetrieved(ArrayList<VideoThumbInfo> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "7d4fb9213fe7a429c6845b69ab821042", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "7d4fb9213fe7a429c6845b69ab821042", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // Each emitted list is handed to the adapter as a whole; an empty list gives an empty
        // grid.
        mLocalVideoListAdapter.setItems(arrayList);
    }

    @Override
    public int getMenuResId() {
        return R.menu.add_poster_album_select_menu;
    }

    @Override
    public void onActionBarMenuClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ee2bbe664ac29cf783001e2ece236b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ee2bbe664ac29cf783001e2ece236b6", new Class[0], Void.TYPE);
            return;
        }
        // The menu action cancels the pick: the screen closes with RESULT_CANCELED and carries no
        // video path.
        finish();
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7bf9b8ab92db43b25d7f9e47c4146bbf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7bf9b8ab92db43b25d7f9e47c4146bbf", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The guard avoids unsubscribing twice. After this, the destroyed activity's adapter gets
        // no more load results through this subscriber.
        if (!list.isUnsubscribed()) {
            list.unsubscribe();
        }
    }


    /**
     * Checks a tapped video in a fixed order and stops at the first check that fails, each with
     * its own toast: MIME type first, then whether the file exists and its size, then the 720p
     * check on info.path.
     */
    private void checkData(@NonNull VideoThumbInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "739baf7fcbf0b5d3779b56b6a9e5c123", 4611686018427387904L, new Class[]{VideoThumbInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "739baf7fcbf0b5d3779b56b6a9e5c123", new Class[]{VideoThumbInfo.class}, Void.TYPE);
            return;
        }
        if (!VideoThumbProvider.isSupportedMimeType(info.mime)) {
            ToastUtils2.showToast(getString(R.string.special_sign_select_video_format_error));
            return;
        }

        File file = new File(info.path);
        // File.length() returns 0 for a missing file, so the exists() test is what catches that
        // case. A 25,000,000-byte video fails here because 25,000,000 > 20,971,520; the logged
        // length is the reason it was excluded.
        if (!file.exists() || file.length() > MAX_FILE_SIZE_ON_SIGN) {
            LogUtils.e(TAG, "exclude file.length[" + file.length() + "]");
            ToastUtils2.showToast(getString(R.string.special_sign_select_video_size_error));
            return;
        }

        if (!VideoAspectRatioUtil.isHd720p(info.path)) {
            ToastUtils2.showToast(getString(R.string.special_sign_select_video_ratio_error));
            return;
        }

        // The caller reads the chosen path from the extra key_special_sign_video_path; only a
        // video that passed all three checks reaches this point.
        Intent intent = new Intent(); // 储存选择的视频
        intent.putExtra("key_special_sign_video_path", info.path);
        setResult(RESULT_OK, intent);
        finish();
    }
}
