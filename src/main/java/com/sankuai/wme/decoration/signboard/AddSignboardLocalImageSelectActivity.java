/*
 * Album picker for a new signboard image. On create it binds the grid, then a pool thread checks
 * the storage permission, asking for it if needed. Once granted, the local album paths are loaded
 * into a four-column grid. Tapping an image reads only its bounds and rejects anything under
 * 750×288. An accepted image either goes back to the caller under PATH, or, when launched from
 * Flutter, is sent to the clip page, whose result this activity forwards before it finishes.
 */
package com.sankuai.wme.decoration.signboard;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dianping.titans.offline.util.ThreadUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.GridSpacingItemDecoration;
import com.sankuai.wme.decoration.LocalAlbumImageLoader;
import com.sankuai.wme.decoration.LocalImageSelectAdapter;
import com.sankuai.wme.decoration.poster.add.BaseAddPosterActivity;
import com.sankuai.wme.utils.DensityUtil;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.ToastUtil;

import java.util.ArrayList;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AddSignboardLocalImageSelectActivity extends BaseAddPosterActivity {
    public static final String TAG = AddSignboardLocalImageSelectActivity.class.getSimpleName();

    @BindView(R.id.recycler_images)
    public RecyclerView mRecyclerImages;

    /**
     * Gap between grid cells, converted once from 5dp to pixels when the activity is constructed.
     */
    public final int mItemSpace = DensityUtil.dp2px(5.0f);
    public final CompositeSubscription mSubscription = new CompositeSubscription();
    public final LocalAlbumImageLoader mAlbumImageLoader = new LocalAlbumImageLoader(this);
    public LocalImageSelectAdapter mImageSelectAdapter;

    public static final String PATH = "signboard_path";
    /**
     * Minimum accepted size in pixels; for example a 1000×250 image fails because 250 < 288.
     */
    public static final float NEED_IMAGE_WIDTH = 750.0f;
    public static final float NEED_IMAGE_HEIGHT = 288.0f;
    public static final int CLIP_PICTURE_REQUEST_CODE = 1001;
    /**
     * The same token is passed to both the permission check and the permission request.
     */
    public static final String PRIVACY_TOKEN = "YOUR_PRIVACY_TOKEN";
    public static final String SIGN_BOARD_FROM_FLUTTER = "signBoardFromFlutter";
    public boolean isSelectFromFlutter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_add_poster_local_image_select));
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // The extra must be the String "true"; any other value, or a missing extra, leaves the
            // normal return-path mode.
            isSelectFromFlutter = "true".equals(getIntent().getStringExtra(SIGN_BOARD_FROM_FLUTTER));
        }
        mImageSelectAdapter = new LocalImageSelectAdapter();
        mImageSelectAdapter.listener = new LocalImageSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, String imagePath) {
                // 只解码尺寸，校验图片是否满足招牌最小宽高
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels; on
                // a decode error Android sets them to -1, so an unreadable file also fails the
                // size check.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                if (options.outWidth < NEED_IMAGE_WIDTH || options.outHeight < NEED_IMAGE_HEIGHT) {
                    ToastUtil.showToast(R.string.clip_signboard_error_tip_two);
                    return;
                }
                // In Flutter mode the result comes back later through onActivityResult after
                // clipping, not from this tap.
                if (isSelectFromFlutter){
                    gotoSignBoardNewClipPage(imagePath);
                } else {
                    // The launching intent is reused as result data, so any extras the caller sent
                    // come back along with the chosen path.
                    Intent intent = getIntent();
                    intent.putExtra(PATH, imagePath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        };
        // Four columns; the decoration is given the same span count and the 5dp spacing, with no
        // outer edge spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerImages.addItemDecoration(new GridSpacingItemDecoration(mItemSpace, 4, false));
        mRecyclerImages.setLayoutManager(layoutManager);
        mRecyclerImages.setAdapter(mImageSelectAdapter);
        requestPermissionAndLoadData();
    }


    private void gotoSignBoardNewClipPage(String path) {
        // The clip route receives the file path, not a bitmap, under key_clip_bitmap and reports
        // back with CLIP_PICTURE_REQUEST_CODE.
        if (!TextUtils.isEmpty(path)) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/shopDecoration/newSignboardClip")
                    .putExtra("key_clip_bitmap", path)
                    .startForResult(this, CLIP_PICTURE_REQUEST_CODE);
        } else {
            // An empty path cancels the whole selection instead of opening the clip page.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public int getMenuResId() {
        return R.menu.add_poster_album_select_menu;
    }

    @Override
    public void onActionBarMenuClicked() {
        finish();
        setResult(RESULT_CANCELED);
    }

    private void loadData() {
        // The subscription is kept in mSubscription so onDestroy can stop it.
        mSubscription.add(mAlbumImageLoader.loadImages().subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                LogUtil.logInfo(TAG, "mAlbumImageLoader load image finished");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.logExceptionTagged(TAG, e);
            }

            @Override
            public void onNext(Object imagePaths) {
                // Each emission is cast to a list of paths and replaces what the adapter shows.
                ArrayList list = (ArrayList) imagePaths;
                if (mImageSelectAdapter != null) {
                    mImageSelectAdapter.setImagePaths(list);
                }
            }

            private void updateImages(ArrayList<String> list) {
                if (mImageSelectAdapter != null) {
                    mImageSelectAdapter.setImagePaths(list);
                }
            }
        }));
    }

    private void requestPermissionAndLoadData() {
        // The permission check runs on a pool thread, so loadData may start from either that
        // thread or the permission callback.
        ThreadUtil.getInstance().executeOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // A result of zero or below is taken as not granted and triggers a request; a
                // positive result loads straight away.
                if (Privacy.createPermissionGuard().checkPermission(AddSignboardLocalImageSelectActivity.this, "Storage.write",
                        PRIVACY_TOKEN) <= 0) {
                    Privacy.createPermissionGuard().requestPermission(AddSignboardLocalImageSelectActivity.this, "Storage.write",
                            PRIVACY_TOKEN, new PermissionResultCallback() {
                                @Override
                                public void onResult(String s, int i) {
                                    // A positive code means granted; otherwise a toast is shown
                                    // and the grid stays empty.
                                    if (i > 0) {
                                        loadData();
                                    } else {
                                        ToastUtil.showToast("\u4e0a\u4f20\u56fe\u7247\u9700\u8981\u6388\u4e88\u8bbf\u95ee\u76f8\u518c\u6743\u9650");
                                    }
                                }
                            });
                } else {
                    loadData();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing after super.onDestroy stops image paths from reaching the adapter of a
        // destroyed activity.
        mSubscription.unsubscribe();
    }

    /**
     * 裁剪图片完成，然后直接返回上一页
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, including a cancel from the clip page, is passed back unchanged to this
        // activity's caller and the picker closes.
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
