/*
 * Shows every device image in a grid, lets the user crop one to the theme ratio, and hands the
 * uploaded result to the hosting activity. A tap stores the index in selectedPosition and launches
 * the system crop activity with request code 1003. A RESULT_OK for that code makes the uploader
 * upload. Its callback, getALbumUrl, reads selectedPosition back, stores that image's path as the
 * shared AppointPictureSelector source, and reports a template object to ThemeChangeListener. The
 * albums list and selectedPosition are the state shared across these steps.
 */
package com.sankuai.meituan.retail.health.poster.list;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.health.poster.local.LocalPosterImageUploader;
import com.sankuai.meituan.retail.health.poster.model.AppointPictureSelector;
import com.sankuai.meituan.retail.health.poster.model.PosterTextHolder;
import com.sankuai.meituan.retail.health.poster.utils.FileUriUtils;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.waimai.gallery.util.GalleryAlbums;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RetailHealthSelectThemeAlbumFragment extends BaseFragment implements LocalPosterImageUploader.AlbumUrlCallback {


    /**
     * The 710:190 ratio goes both into the crop intent extras and into the uploader, so the crop
     * and the upload use the same shape.
     */
    public static final int ASPECT_X = 710;  // 主题图剪切 x 比
    public static final int ASPECT_Y = 190;  // 主题图剪切 y 比
    /**
     * selectedPosition starts at -1, so an upload callback that arrives before any tap fails the
     * index check and does nothing.
     */
    public static final int INVALID_POSITION = -1;

    /**
     * Holds one holder per image path, with the path in text, in the same order as the grid, so a
     * grid position indexes this list directly.
     */
    public List<PosterTextHolder> albums = new ArrayList<PosterTextHolder>();

    public LocalPosterImageUploader posterManager; // 编辑主题图对象

    public PictureSelectAdapter albumAdapter; // 相册适配器

    @BindView(R.id.album_grid)
    public GridView mAlbumGrid;    // 本地图片
    @BindView(R.id.no_result_empty_view)
    public EmptyView mNoResultEmptyView;    // 照片为空布局

    /**
     * Written on tap before the crop starts and read back only when the upload result arrives.
     */
    public int selectedPosition = INVALID_POSITION;    // 选择图片索引
    /**
     * Set only when the attaching activity implements ThemeChangeListener, and cleared on detach,
     * so results that arrive after detach are dropped.
     */
    @Nullable
    public ThemeChangeListener listener;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(Paladin.trace(R.layout.retail_health_fragment_select_theme_album), container, false);
        ButterKnife.bind(this, view);
        initAlbumViews();
        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ThemeChangeListener) {
            listener = (ThemeChangeListener) activity;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Each time the page becomes visible the grid is redrawn. The adapter is null until
     * initAlbumViews has created it, so the redraw is skipped before then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(albumAdapter != null) {
                albumAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initAlbumViews() {
        mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_empty_food_page), getString(R.string.retail_picture_load_noresult));
        mNoResultEmptyView.emptyText.setTextSize(14);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)mNoResultEmptyView.emptyText.getLayoutParams();
        params.topMargin = DisplayUtil2.dpToPx(4);
        mNoResultEmptyView.emptyText.setLayoutParams(params);
        // Without an activity, no adapter, image list or click handler is set up, and the grid
        // stays empty.
        if (getActivity() != null) {
            albumAdapter = new PictureSelectAdapter(getActivity());

            ArrayList<String> list = GalleryAlbums.getAllImagePaths(getActivity());
            // The list is cleared before refilling, so a recreated view does not show each image
            // twice.
            albums.clear();
            if (!CollectionUtil.isEmpty(list)) {
                mNoResultEmptyView.setVisibility(View.GONE);
                for (int i = 0; i < list.size(); i++) {
                    PosterTextHolder textHolder = new PosterTextHolder();
                    textHolder.text = list.get(i);
                    albums.add(textHolder);
                }
            } else {
                // When no image paths come back, only the empty view is shown. The adapter still
                // gets the empty list.
                mNoResultEmptyView.setVisibility(View.VISIBLE);
            }
            albumAdapter.setItems(albums);
            mAlbumGrid.setAdapter(albumAdapter);
            mAlbumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A position outside albums is logged with the size, or -1 when albums is
                    // null, and ignored.
                    if (albums == null || albums.size() <= position) {
                        AppLogger.logError("addposter.SelectThemeAlbumFragment", "size:" + (albums == null ? -1 : albums.size()) + " position:" + position);
                        return;
                    }
                    // Tapping the image already stored as the shared source does nothing. Any
                    // other image updates selectedPosition and opens the crop screen.
                    if(!TextUtils.equals(albums.get(position).text, AppointPictureSelector.getInstance().source)){
                        selectedPosition = position;
                        cropPicture(albums.get(position).text);
                    }
                }
            });
        }
        // Runs even when there is no activity. Registering this fragment as albumCallback routes
        // the upload result into getALbumUrl.
        posterManager = new LocalPosterImageUploader(getActivity(), ASPECT_X, ASPECT_Y);
        posterManager.albumCallback = this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed crop returns here, so nothing is uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1003 is the request code that cropPicture uses.
        if (requestCode == 1003) {
            if (posterManager != null) {
                posterManager.uploadLocalImage();
            }
        }
    }

    @Override
    public void getALbumUrl(String templateSourcePicUrl) {
        if(CollectionUtils2.isValidIndex(albums, selectedPosition)){
            AppointPictureSelector.getInstance().source = albums.get(selectedPosition).text;
            if(albumAdapter != null) {
                albumAdapter.notifyDataSetChanged();
            }
            RetailHealthShopPosterManagerTemplateVo vo = new RetailHealthShopPosterManagerTemplateVo();
            vo.templateSourcePicUrl = templateSourcePicUrl;
            if(listener != null){
                listener.onThemeChange(vo, true);
            }
        }

    }

    /**
     * Builds the system crop intent for one image path and starts it for result code 1003.
     */
    private void cropPicture(String picPath) {
        // A missing activity or an empty path shows the not-supported toast. The later early
        // returns, for a null input uri or an empty crop path, show nothing.
        if (getActivity() == null || TextUtils.isEmpty(picPath)) {
            showToast(getString(R.string.retail_your_phone_not_support));
            return;
        }
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            Uri uri = FileUriUtils.getFileUri(getActivity(), picPath, intent);
            if (uri == null) {
                return;
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", ASPECT_X);
            intent.putExtra("aspectY", ASPECT_Y);
            intent.putExtra("scale", true);
            String cropPath = PictureProcessController.getCropPicPath(getActivity());
            if (TextUtils.isEmpty(cropPath)) {
                return;
            }
            // The crop is written to the file at cropPath through a share uri, not returned as a
            // bitmap.
            Uri outputUri = FileUtil2.getShareUri(getActivity(), new File(cropPath), intent);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

            // 通过 ClipData 同时授予输出 uri 的读写权限
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // return-data false asks the crop activity to write to EXTRA_OUTPUT instead of putting
            // image data in the result intent.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            startActivityForResult(intent, 1003);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }

    }


}
