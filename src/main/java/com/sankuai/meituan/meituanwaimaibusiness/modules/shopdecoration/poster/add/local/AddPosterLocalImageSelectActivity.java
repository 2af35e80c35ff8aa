/*
 * Lets the user pick a picture from the local album for a poster and returns a picture URL to the
 * caller. onResume loads album file paths into a four-column grid. A tap goes one of two ways.
 * When the caller passed "AddSpecialSignActivity" as key_from_page, a checked image opens the
 * signboard clip route. Otherwise cropImage either uploads a 720 x 240 GIF directly or starts a
 * system crop to 720 x 240. The crop result goes to mPictureUrlController, and its URL callback
 * finishes the activity with RESULT_OK and pic_url.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.local;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.LocalAlbumImageLoader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.LocalImageSelectAdapter;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list.PictureListPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.BaseAddPosterActivity;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.SpaceItemDecoration;
import com.sankuai.wme.Router;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.FileUriUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 海报图片选择
 */

public class AddPosterLocalImageSelectActivity extends BaseAddPosterActivity {

    /**
     * Patch hook read at the top of every method here. When PatchProxy.isSupport reports a patch,
     * accessDispatch runs it and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = AddPosterLocalImageSelectActivity.class.getSimpleName();

    /**
     * Request code for the system crop intent, matched in onActivityResult to hand the result to
     * the presenter.
     */
    private static final int REQUEST_CODE_CROP_IMAGE = 4097;
    /**
     * Poster target size. The same 720 x 240 pair is also written as literals in the constructor,
     * the GIF check and the crop extras, so a size change must cover all of them.
     */
    private static final int MIN_WITCH = 720;
    private static final int MIN_HEIGHT = 240;

    /**
     * Collects every album-load subscription made in onResume and is unsubscribed once in
     * onDestroy.
     */
    private CompositeSubscription mSubscription;
    private LocalAlbumImageLoader mAlbumImageLoader;
    /**
     * Handles upload and crop results, and reports the final URL through the listener set in
     * onCreate.
     */
    private PictureListPresenter mPictureUrlController;
    private LocalImageSelectAdapter mImageSelectAdapter;
    /**
     * Holds the key_from_page extra. It starts empty and may become null if the intent lacks the
     * extra; the equals call on the literal keeps null from throwing.
     */
    private String mPageFrom;

    /**
     * Gap between grid cells, 5 dp converted to pixels in the constructor.
     */
    private int mItemSpace;

    /**
     * Assigned by AddPosterLocalImageSelectActivity_ViewBinding, not in this class.
     */
    @BindView(R.id.search_go_btn)
    public RecyclerView mRecyclerImages;

    /**
     * Request code for the signboard clip route; that result is forwarded unchanged to this
     * activity's caller.
     */
    private static final int REQUEST_CODE_CROP_SPECIAL_IMAGE = 4098;

    /**
     * Fields are built here, before onCreate. The presenter is given the 720 x 240 poster size.
     */
    public AddPosterLocalImageSelectActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f120d46172a04ed522cc3e44e40abdb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f120d46172a04ed522cc3e44e40abdb", new Class[0], Void.TYPE);
            return;
        }
        this.mItemSpace = DensityUtils.dip2px(5.0f);
        this.mSubscription = new CompositeSubscription();
        this.mPictureUrlController = new PictureListPresenter(this, 720, 240);
        this.mAlbumImageLoader = new LocalAlbumImageLoader(this);
        this.mPageFrom = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bda1b98da889adc50b6862a5363fb1d9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bda1b98da889adc50b6862a5363fb1d9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_poster_local_image_select);
        ButterKnife.bind(this);
        // A missing intent leaves mPageFrom as the empty string, which selects the normal crop
        // path.
        if (getIntent() != null) {
            this.mPageFrom = getIntent().getStringExtra("key_from_page");
        }
        this.mPictureUrlController.setOnPictureUrlListener(new PictureListPresenter.OnPictureUrlListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPictureUrl(final String url) {
                if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "c516b4858e41d6478a084af5cd0f8deb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "c516b4858e41d6478a084af5cd0f8deb", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                LogUtils.debug(AddPosterLocalImageSelectActivity.TAG, "getALbumUrl: " + url);
                Intent intent = new Intent();
                intent.putExtra("pic_url", url);
                // -1 is RESULT_OK. The caller reads the URL from the pic_url extra.
                AddPosterLocalImageSelectActivity.this.setResult(-1, intent);
                AddPosterLocalImageSelectActivity.this.finish();
            }
        });
        this.mImageSelectAdapter = new LocalImageSelectAdapter();
        this.mImageSelectAdapter.setListener(new LocalImageSelectAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(View v, int position, String url) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(position), url}, this, changeQuickRedirect, false, "e749323ad23ea5bb1e98b7047b6b6d51", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Integer(position), url}, this, changeQuickRedirect, false, "e749323ad23ea5bb1e98b7047b6b6d51", new Class[]{View.class, Integer.TYPE, String.class}, Void.TYPE);
                } else if ("AddSpecialSignActivity".equals(AddPosterLocalImageSelectActivity.this.mPageFrom)) {
                    // Signs are checked for format and minimum size first. An empty path or a
                    // failed check does nothing beyond the toast that checkSignPicture shows.
                    if (!TextUtils.isEmpty(url) && AddPosterLocalImageSelectActivity.this.checkSignPicture(url)) {
                        // The raw file path is passed under key_clip_bitmap. The clip result comes
                        // back to onActivityResult with REQUEST_CODE_CROP_SPECIAL_IMAGE.
                        Router.getInstance().build("/shopDecoration/signboardClip").withString("key_clip_bitmap", url).withBoolean("key_special_sign", true).startForResult(AddPosterLocalImageSelectActivity.this, AddPosterLocalImageSelectActivity.REQUEST_CODE_CROP_SPECIAL_IMAGE);
                    }
                } else {
                    AddPosterLocalImageSelectActivity.this.cropImage(url);
                }
            }
        });
        // Four columns, orientation 1 (vertical), not reversed. The item decoration gets the same
        // span count of 4 so that spacing lines up with the columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, 1, false);
        this.mRecyclerImages.addItemDecoration(new SpaceItemDecoration(this.mItemSpace, 4, false));
        this.mRecyclerImages.setLayoutManager(layoutManager);
        this.mRecyclerImages.setAdapter(this.mImageSelectAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "0ce48e6fbafe3bdb515b1728763129a5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "0ce48e6fbafe3bdb515b1728763129a5", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) is acted on, so a cancelled crop or clip leaves the grid open for
        // another pick.
        if (resultCode == -1) {
            if (requestCode == REQUEST_CODE_CROP_IMAGE) {
                // The crop was written to the path from PictureProcessController.getCropPicPath.
                // The presenter continues from there and reports through onPictureUrl.
                this.mPictureUrlController.onCropResult();
            } else if (requestCode == REQUEST_CODE_CROP_SPECIAL_IMAGE && data != null) {
                setResult(-1, data);
                finish();
            }
        }
    }

    /**
     * Sends a picked image either straight to upload or to an external crop activity. Any failure
     * ends with a toast or a log entry, and the screen stays open.
     */
    private void cropImage(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "e6db859a36b5f0b10a488aa5b89b9111", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "e6db859a36b5f0b10a488aa5b89b9111", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The GIF shortcut applies only when the decoration config is enabled and the path is
        // non-empty. Otherwise every file, GIFs included, falls through to the system crop.
        if (DecorationConfigManager.getInstance().isEnabled() && !TextUtils.isEmpty(url)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the header, filling outWidth, outHeight and
            // outMimeType without loading pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(url, options);
            String type = options.outMimeType;
            LogUtils.debug(TAG, "mPicturePath: " + url + " - type: " + type + options.outWidth + " * " + options.outHeight);
            // The extension test is case-insensitive, so "a.GIF" counts. A 720 x 240 GIF uploads
            // as-is, while 720 x 241 shows the size toast. Both branches return, so a GIF never
            // reaches the crop.
            if (url.toLowerCase().endsWith(".gif")) {
                if (options.outWidth == 720 && options.outHeight == 240) {
                    this.mPictureUrlController.uploadPicture(url);
                    return;
                } else {
                    ToastUtils2.show(TextFormatUtils.getString(R.string.special_post_gif_size_error));
                    return;
                }
            }
        }
        // This is an implicit action, served by whichever crop activity the device has installed.
        // A null URI or an empty output path ends silently, with no toast.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri outUri = FileUriUtils.getUri(this, new File(url), intent);
        if (outUri != null) {
            String cropOutputPath = PictureProcessController.getCropPicPath(this);
            if (!TextUtils.isEmpty(cropOutputPath)) {
                intent.setDataAndType(outUri, "image/*");
                intent.putExtra("crop", "true");
                // An aspect of 3:1 matches the 720 x 240 output, since 720 / 240 = 3.
                intent.putExtra("aspectX", 3);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 720);
                intent.putExtra("outputY", 240);
                intent.putExtra("scale", true);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the crop app read outUri.
                intent.addFlags(1);
                // The crop is written to cropOutputPath rather than returned in the Intent,
                // because return-data is false.
                intent.putExtra("output", Uri.fromFile(new File(cropOutputPath)));
                intent.putExtra("return-data", false);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true);
                // 65536 is MATCH_DEFAULT_ONLY. With no matching activity, the method shows a toast
                // and returns instead of starting an intent that has no handler.
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, 65536);
                if (CollectionUtils2.isEmpty(resInfoList)) {
                    LogUtils.info(TAG, "This rom has no image crop activity");
                    ToastUtils2.show(getString(R.string.your_phone_not_support_crop));
                    return;
                }
                // An exception thrown while starting the crop is only logged; the user sees
                // nothing.
                try {
                    startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
                } catch (Exception e) {
                    LogUtils.error(TAG, e);
                }
            }
        }
    }

    /**
     * Returns true only for a PNG, JPG or JPEG (judged by decoded MIME type) of at least 750 x
     * 450. For example, 800 x 500 passes, while 800 x 440 fails on height with the size toast.
     */
    private boolean checkSignPicture(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "405ad524f1be3084b9e39c74cbba6667", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "405ad524f1be3084b9e39c74cbba6667", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        String mimeType = options.outMimeType;
        LogUtils.debug(TAG, "mPicturePath: " + url + " - type: " + mimeType + options.outWidth + " * " + options.outHeight);
        // The MIME type is empty when the header can't be decoded, so unreadable files fail here
        // with the format toast.
        if (TextUtils.isEmpty(mimeType) || (!mimeType.toLowerCase().endsWith("/png") && !mimeType.toLowerCase().endsWith("/jpg") && !mimeType.toLowerCase().endsWith("/jpeg"))) {
            ToastUtils2.show(getResources().getString(R.string.special_sign_image_tip_format));
            return false;
        } else if (options.outWidth >= 750 && options.outHeight >= 450) {
            return true;
        } else {
            ToastUtils2.show(getResources().getString(R.string.special_sign_image_tip_radio));
            return false;
        }
    }

    /**
     * Menu whose click reaches onActionBarMenuClicked through the base activity.
     */
    @Override
    public int getMenuResId() {
        return R.menu.add_poster_album_select_menu;
    }

    /**
     * Closes the picker with RESULT_CANCELED (0), leaving no pic_url for the caller.
     */
    @Override
    public void onActionBarMenuClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7986801fada91521e4a07f3bd8d350eb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7986801fada91521e4a07f3bd8d350eb", new Class[0], Void.TYPE);
            return;
        }
        finish();
        setResult(0);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16b7b33eedebc7e1204e826e45376595", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16b7b33eedebc7e1204e826e45376595", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.mSubscription.add(this.mAlbumImageLoader.loadImages().subscribe(new Subscriber<ArrayList<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCompleted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d073f6f2865f9568ed188f2e0e0e1e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d073f6f2865f9568ed188f2e0e0e1e3", new Class[0], Void.TYPE);
                    return;
                }
                LogUtils.error(AddPosterLocalImageSelectActivity.TAG, "mAlbumImageLoader load image finished");
            }

            @Override
            public final void onError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "8a64792d3b532df50bda2ec57da014f0", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "8a64792d3b532df50bda2ec57da014f0", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                LogUtils.error(AddPosterLocalImageSelectActivity.TAG, e);
            }

            @Override
            public final  void onNext(ArrayList<String> imageUrls) {
                if (PatchProxy.isSupport(new Object[]{imageUrls}, this, changeQuickRedirect, false, "48fdae2d5cffd6b8200f1d5c54252789", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{imageUrls}, this, changeQuickRedirect, false, "48fdae2d5cffd6b8200f1d5c54252789", new Class[]{ArrayList.class}, Void.TYPE);
                } else if (AddPosterLocalImageSelectActivity.this.mImageSelectAdapter != null) {
                    AddPosterLocalImageSelectActivity.this.mImageSelectAdapter.setImageUrls(imageUrls);
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0827ff98514c32d7868c823b248507b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0827ff98514c32d7868c823b248507b3", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Stops any album load still running, so no onNext reaches the adapter after destroy.
        this.mSubscription.unsubscribe();
    }

}
