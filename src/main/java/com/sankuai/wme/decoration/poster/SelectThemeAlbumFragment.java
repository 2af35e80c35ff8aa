/*
 * Shows every image path on the device in a grid, sends the chosen image to the system crop
 * activity at a 3:1 ratio, and passes the uploaded result to the hosting activity. onCreateView
 * binds the views and calls initAlbum, which fills albumItems and installs AlbumItemClickListener.
 * A tap records selectedPosition and calls cropPicture. A successful result for request 1003 makes
 * pictureCropper check and upload, and onUploaded then stores the selected path and notifies the
 * listener. albumItems and selectedPosition are the state shared between the tap and the upload
 * callback.
 */
package com.sankuai.wme.decoration.poster;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.util.GalleryAlbums;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.photo.PhotoReport;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.decoration.model.DecorationItem;
import com.sankuai.wme.decoration.model.PosterDataManager;
import com.sankuai.wme.decoration.picture.list.PictureUploader;
import com.sankuai.wme.decoration.picture.list.AlbumSelectAdapter;
import com.sankuai.wme.decoration.poster.list.PosterTemplateListener;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.CacheUtils;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SelectThemeAlbumFragment extends BaseFragment implements PictureUploader.UploadCallback {
    // 裁剪宽高比 3:1
    public static final int ASPECT_X = 3;
    public static final int ASPECT_Y = 1;
    /**
     * 720 by 240 keeps the same 3:1 ratio as ASPECT_X to ASPECT_Y and is handed to
     * PictureUploader.
     */
    public static final int CROP_WIDTH = 720;
    public static final int CROP_HEIGHT = 240;
    /**
     * Sentinel meaning no image has been tapped yet; onUploaded returns early while
     * selectedPosition still holds it.
     */
    public static final int NO_POSITION = -1;

    private static final String TAG = SelectThemeAlbumFragment.class.getSimpleName();
    /**
     * Built in initAlbum with this fragment as callback, which is how onUploaded gets called after
     * checkAndUpload.
     */
    public PictureUploader pictureCropper;
    @BindView(R.id.album_grid)
    public GridView mAlbumGrid;
    @BindView(R.id.no_result_empty_view)
    public EmptyView mNoResultEmptyView;
    @Nullable
    private PosterTemplateListener listener;
    private List<DecorationItem> albumItems;
    private AlbumSelectAdapter adapter;
    private int selectedPosition;

    public SelectThemeAlbumFragment() {
        albumItems = new ArrayList<>();
        selectedPosition = NO_POSITION;
    }

    // Used by the album item click listener.
    List<DecorationItem> getAlbumItems() {
        return albumItems;
    }

    void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    void startCrop(String path) {
        cropPicture(path);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_select_theme_album, container, false);
        // Binding must come before initAlbum, which uses mNoResultEmptyView and mAlbumGrid.
        ButterKnife.bind(this, result);
        initAlbum();
        return result;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PosterTemplateListener) {
            listener = (PosterTemplateListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adapter stays null until initAlbum has run with an activity present, so an early
        // visibility change skips the refresh.
        if (isVisibleToUser && adapter != null) {
            //刷新界面上勾选的状态
            adapter.notifyDataSetChanged();
        }
    }

    private void initAlbum() {
        mNoResultEmptyView.setEmptyTextImage(R.drawable.shop_pic_not_found
                , getString(R.string.picture_load_noresult));
        if (getActivity() != null) {
            adapter = new AlbumSelectAdapter(getActivity());
            ArrayList<String> photoPath = GalleryAlbums.getAllImagePaths(getActivity());
            // Clearing first keeps a re-created view from appending the same paths twice.
            albumItems.clear();
            if (!CollectionUtils2.isEmpty(photoPath)) {
                mNoResultEmptyView.setVisibility(View.GONE);
                for (int i = 0; i < photoPath.size(); i++) {
                    DecorationItem albumItem = new DecorationItem();
                    albumItem.name = photoPath.get(i);
                    albumItems.add(albumItem);
                }
            } else {
                mNoResultEmptyView.setVisibility(View.VISIBLE);
            }
            // The adapter gets the same list instance as albumItems, so positions from the grid
            // index directly into albumItems.
            adapter.items = albumItems;
            mAlbumGrid.setAdapter(adapter);
            mAlbumGrid.setOnItemClickListener(new AlbumItemClickListener(this));
        }
        pictureCropper = new PictureUploader(getActivity(), CROP_WIDTH, CROP_HEIGHT);
        pictureCropper.callback = this;
    }


    private void cropPicture(String url) {
        // A detached fragment or an empty path shows the unsupported-phone toast instead of
        // starting the crop.
        if (getActivity() == null || TextUtils.isEmpty(url)) {
            showToast(getString(R.string.your_phone_not_support));
            return;
        }
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // When no URI can be made for the file, the method returns without any message.
            Uri photoUri = CacheUtils.getFileUri(getActivity(), new File(url), intent);
            if (photoUri == null) {
                return;
            }
            intent.setDataAndType(photoUri, "image/*");
            intent.putExtra("crop", "true");
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", ASPECT_X);
            intent.putExtra("aspectY", ASPECT_Y);
            intent.putExtra("scale", true);
            // The crop activity writes its output to this path; if none is available, cropping is
            // skipped silently.
            String filePath = PictureProcessController.getCropPicPath(getActivity());
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            // Grants the crop app read access to the photo URI it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
            // With return-data false, the cropped image goes only to the EXTRA_OUTPUT file and is
            // not put into the result intent.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            //去掉头部人脸识别
            intent.putExtra("noFaceDetection", true);
            // Request code 1003 must match the check in onActivityResult, or the upload never
            // starts.
            startActivityForResult(intent, 1003);
        } catch (Exception e) {
            // Any failure while building or launching the intent is logged and reported, and the
            // user sees no message.
            LogUtils.logError(e);
            PhotoReport.report(getActivity(), "error", "Exception",
                    "AlbumPictureFragment", "REQUEST_CODE_CAPTURE_CAMERA");

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop leaves the selection and PosterDataManager unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1003 && pictureCropper != null) {
            pictureCropper.checkAndUpload();
        }
    }

    @Override
    public final void onUploaded(String picUrl) {
        // Returns without notifying when the list is empty or selectedPosition is not in it.
        if (CollectionUtils2.isEmpty(albumItems) || albumItems.size() <= selectedPosition || selectedPosition == NO_POSITION) {
            return;
        }
        // The local path of the selected item is stored as the selection, while the uploaded
        // picUrl goes only into the template. The later equality check in AlbumItemClickListener
        // therefore compares local paths.
        String showPicUrl = albumItems.get(selectedPosition).name;
        PosterDataManager.getInstance().setSelectedPicPath(showPicUrl);
        if (adapter != null) {
            // Redraws the grid so the checked state follows the new selected path.
            adapter.notifyDataSetChanged();
        }
        ShopPosterManagerTemplateVo vo = new ShopPosterManagerTemplateVo();
        vo.templateSourcePicUrl = picUrl;
        if (listener != null) {
            listener.onTemplateSelected(vo, true);
        }
    }
}
