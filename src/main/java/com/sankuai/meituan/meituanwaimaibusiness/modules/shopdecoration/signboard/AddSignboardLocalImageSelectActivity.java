/*
 * Shows the device's local album images in a four-column grid and returns one chosen image path to
 * the caller as an activity result. An album loader streams lists of paths to an Rx subscriber
 * that is started in onResume, and each list is pushed into the grid adapter. A tap reads only the
 * image's dimensions. The path is accepted only if the image is at least 750 by 288 pixels, in
 * which case it is put under PATH in the result and the activity finishes. Every load subscription
 * is gathered in mSubscription, and all of them are cancelled together in onDestroy.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.LocalAlbumImageLoader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.LocalImageSelectAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.BaseAddPosterActivity;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.SpaceItemDecoration;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AddSignboardLocalImageSelectActivity extends BaseAddPosterActivity {
    /**
     * Extra key under which the chosen file path is returned; the caller reads the result intent
     * with this key.
     */
    public static final String PATH = "signboard_path";
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.search_go_btn)
    public RecyclerView mRecyclerImages;

    /**
     * Minimum pixel size a picked image must have; onItemClick compares both bounds against the
     * dimensions decoded from the file header.
     */
    private static final float NEED_IMAGE_WIDTH = 750f;
    private static final float NEED_IMAGE_HEIGHT = 288f;

    static {
        Exist.b(Exist.a() ? 1 : 0);
    }

    private static final String TAG = AddSignboardLocalImageSelectActivity.class.getSimpleName();

    private LocalAlbumImageLoader mAlbumImageLoader;
    /**
     * Holds every album-load subscription so onDestroy can cancel them in one call; onResume adds
     * a new one each time the activity resumes.
     */
    private CompositeSubscription mSubscription;
    private LocalImageSelectAdapter mImageSelectAdapter;
    private int mItemSpace;


    /**
     * The fields are built here rather than in onCreate, so the item spacing, the subscription
     * holder and the album loader exist before any lifecycle callback runs.
     */
    public AddSignboardLocalImageSelectActivity() {
        // When PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the rest of the body is skipped; the same check opens the other methods.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fbe444a472b80c50a79f56b0c706edd", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fbe444a472b80c50a79f56b0c706edd", new Class[0], void.class);
            return;
        }
        mItemSpace = DensityUtils.dip2px(5.0F);
        mSubscription = new CompositeSubscription();
        mAlbumImageLoader = new LocalAlbumImageLoader(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "508f13dcf68da1acb10a1c2879234a24", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "508f13dcf68da1acb10a1c2879234a24", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_poster_local_image_select);
        // Binding must follow setContentView so mRecyclerImages can be found in the inflated
        // layout; the grid setup below depends on it.
        ButterKnife.bind(this);

        mImageSelectAdapter = new LocalImageSelectAdapter();
        mImageSelectAdapter.setListener(new LocalImageSelectAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(View view, int position, String path) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view, new Integer(position), path}, this, changeQuickRedirect, false, "25b95167ba3791051186e1f69fea7fe3", 4611686018427387904L, new Class[]{View.class, int.class, String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(position), path}, this, changeQuickRedirect, false, "25b95167ba3791051186e1f69fea7fe3", new Class[]{View.class, int.class, String.class}, void.class);
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the header is read, so no pixel memory is allocated; outWidth and outHeight
                // come back as -1 when the file cannot be decoded, which then fails the size test
                // below.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // Either side being too small rejects the image. For example, 1080 by 250 fails
                // because 250 is below 288, while exactly 750 by 288 passes.
                if (options.outWidth < NEED_IMAGE_WIDTH || options.outHeight < NEED_IMAGE_HEIGHT) {
                    ToastUtils2.show(R.string.clip_signboard_error_tip_two);
                    return;
                }
                // The launching intent is reused as the result, so the caller gets back its own
                // extras along with PATH.
                Intent intent = getIntent();
                intent.putExtra(PATH, path);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Four columns, matching the column count passed to SpaceItemDecoration so that spacing is
        // applied per row of four.
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerImages.addItemDecoration(new SpaceItemDecoration(mItemSpace, 4, false));
        mRecyclerImages.setLayoutManager(manager);
        mRecyclerImages.setAdapter(mImageSelectAdapter);
    }

    @Override
    public int getMenuResId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.menu.add_poster_album_select_menu;
    }

    @Override
    public void onActionBarMenuClicked() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "add6da06a43da02e238335895d5aa4a6", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "add6da06a43da02e238335895d5aa4a6", new Class[0], void.class);
            return;
        }
        // Closing from the menu reports RESULT_CANCELED with no data, so no path reaches the
        // caller.
        finish();
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4980084e9888c7e9f2fad9a12061ca1", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4980084e9888c7e9f2fad9a12061ca1", new Class[0], void.class);
            return;
        }
        super.onResume();
        // Loading starts on every resume, so returning to the screen reloads the album and
        // refreshes the grid; each new subscription stays in mSubscription until onDestroy.
        mSubscription.add(mAlbumImageLoader.loadImages().subscribe(new Subscriber<ArrayList<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCompleted() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17b1a949a11c552315e99fad41a56d35", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17b1a949a11c552315e99fad41a56d35", new Class[0], void.class);
                    return;
                }
                LogUtils.d(TAG, "mAlbumImageLoader load image finished");
            }

            @Override
            public final void onError(Throwable e) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "84fcbc8c800e0dbd3f04824e37239015", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "84fcbc8c800e0dbd3f04824e37239015", new Class[]{Throwable.class}, void.class);
                    return;
                }
                // Errors are only logged; the grid keeps whatever list it last received, or stays
                // empty.
                LogUtils.d(TAG, e);
            }

            @Override
            public final void onNext(ArrayList<String> urls) {
                Exist.b(Exist.a() ? 1 : 0);
                setImageUrls(urls);
            }

            // Replaces the adapter's list with the latest paths; the null check skips the update
            // if the adapter has not been created.
            private void setImageUrls(ArrayList<String> urls) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{urls}, this, changeQuickRedirect, false, "4a819ffa81c081241f1fdd9e0a0ec188", 4611686018427387904L, new Class[]{ArrayList.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{urls}, this, changeQuickRedirect, false, "4a819ffa81c081241f1fdd9e0a0ec188", new Class[]{ArrayList.class}, void.class);
                    return;
                }
                if (mImageSelectAdapter != null) {
                    mImageSelectAdapter.setImageUrls(urls);
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df5ea68f4f95ff59d126474411b67c9b", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df5ea68f4f95ff59d126474411b67c9b", new Class[0], void.class);
            return;
        }
        super.onDestroy();
        // Unsubscribing stops any pending album load from delivering paths to the adapter after
        // the activity is destroyed.
        mSubscription.unsubscribe();
    }
}
