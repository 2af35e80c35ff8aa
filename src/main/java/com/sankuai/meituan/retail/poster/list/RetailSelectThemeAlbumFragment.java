/*
 * Shows every image path on the device as a grid and, when the user taps an image other than the
 * one recorded in PosterRefreshManager, sends it to the system crop intent at a 710:190 ratio. A
 * successful crop result (request 1003) makes LocalPosterImageUploader upload the local image. The
 * uploader reports back through getALbumUrl, which records the tapped image as current, refreshes
 * the grid and passes a new template holding only the returned URL to the host activity if it
 * implements ThemeChangeListener. selectedIndex carries the tapped position across the crop and
 * upload round trip.
 */
package com.sankuai.meituan.retail.poster.list;

import android.app.Activity;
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
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.poster.local.LocalPosterImageUploader;
import com.sankuai.meituan.retail.poster.model.PosterRefreshManager;
import com.sankuai.meituan.retail.poster.model.PosterText;
import com.sankuai.meituan.retail.util.FileUriHelper;
import com.sankuai.waimai.gallery.util.GalleryAlbums;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the uploader callback so posterManager can hand its resulting URL to getALbumUrl.
 */
public class RetailSelectThemeAlbumFragment extends BaseFragment implements LocalPosterImageUploader.UploadCallback {
    static {
        Paladin.record(-4327695764895792027L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    //常量定义区
    public static final int ASPECT_X = 710;
    /**
     * With ASPECT_X this gives the 710:190 ratio, passed both to the crop intent and to the
     * uploader.
     */
    public static final int ASPECT_Y = 190;
    /**
     * Marks that no image has been tapped yet; as a negative position it names no album entry.
     */
    public static final int NO_SELECTION = -1;

    //View绑定区
    @BindView(R.id.album_grid)
    public GridView mAlbumGrid;
    @BindView(R.id.no_result_empty_view)
    public EmptyView mNoResultEmptyView;

    //内部变量定义区
    public List<PosterText> albums = new ArrayList<>();
    public PictureAdapter albumAdapter;
    /**
     * Set only when a tap starts a crop, and read after the upload by getALbumUrl to find which
     * album entry was chosen.
     */
    public int selectedIndex = NO_SELECTION;
    /**
     * Filled in onAttach only when the host activity implements ThemeChangeListener, and set to
     * null again in onDetach.
     */
    @Nullable
    public ThemeChangeListener themeListener;
    /**
     * Created in initAlbumViews even when getActivity() is null there.
     */
    public LocalPosterImageUploader posterManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.retail_fragment_select_theme_album), container, false);
        // Binding must come before initAlbumViews, which reads mNoResultEmptyView and mAlbumGrid.
        ButterKnife.bind(this, view);
        initAlbumViews();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ThemeChangeListener) {
            themeListener = (ThemeChangeListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        themeListener = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until initAlbumViews has run with an activity, so the refresh is
        // skipped before then.
        if (isVisibleToUser && albumAdapter != null) {
            albumAdapter.notifyDataSetChanged();
        }
    }

    private void initAlbumViews() {
        mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_empty_food_page), getString(R.string.retail_picture_load_noresult));
        mNoResultEmptyView.emptyText.setTextSize(14);
        // The cast assumes emptyText sits inside a ConstraintLayout; any other parent throws
        // ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mNoResultEmptyView.emptyText.getLayoutParams();
        params.topMargin = DisplayUtil2.dpToPx(4);
        mNoResultEmptyView.emptyText.setLayoutParams(params);
        // Without an activity no adapter is set and the grid stays empty, but the uploader below
        // is still created.
        if (getActivity() != null) {
            albumAdapter = new PictureAdapter(getActivity());
            // Each path becomes a PosterText whose text is the path, so album positions match grid
            // positions.
            ArrayList<String> images = GalleryAlbums.getAllImagePaths(getActivity());
            albums.clear();
            if (!CollectionUtil.isEmpty(images)) {
                mNoResultEmptyView.setVisibility(View.GONE);
                for (int i = 0; i < images.size(); i++) {
                    PosterText posterText = new PosterText();
                    posterText.text = images.get(i);
                    albums.add(posterText);
                }
            } else {
                mNoResultEmptyView.setVisibility(View.VISIBLE);
            }
            albumAdapter.setItems(albums);
            mAlbumGrid.setAdapter(albumAdapter);
            mAlbumGrid.setOnItemClickListener((parent, view, position, id) -> {
                // A tap beyond the list is logged with the size (-1 when the list is null) and the
                // position, then ignored.
                if (getAlbums() == null || getAlbums().size() <= position) {
                    AppLogger.logError("addposter.SelectThemeAlbumFragment", "size:" + (getAlbums() == null ? -1 : getAlbums().size()) + " position:" + position);
                    return;
                }
                // Tapping the image already recorded as current does nothing; TextUtils.equals
                // also treats two nulls as equal.
                if (!TextUtils.equals(getAlbums().get(position).text, PosterRefreshManager.getInstance().pictureName)) {
                    // The position is stored before the crop starts so the upload callback can
                    // look the image up again.
                    selectedIndex = position;
                    cropImage(getAlbums().get(position).text);
                }
            });
        }

        posterManager = new LocalPosterImageUploader(getActivity(), ASPECT_X, ASPECT_Y);
        posterManager.callback = this;

    }

    private void cropImage(String imagePath) {
        // A missing activity or an empty path both show the same unsupported-phone toast.
        if (getActivity() == null || TextUtils.isEmpty(imagePath)) {
            showToast(getString(R.string.retail_your_phone_not_support));
            return;
        }
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            Uri fileUri = FileUriHelper.getShareUri(getActivity(), imagePath, intent);
            // With no shareable URI the crop is dropped silently.
            if (fileUri == null) {
                return;
            }
            intent.setDataAndType(fileUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", ASPECT_X);
            intent.putExtra("aspectY", ASPECT_Y);
            intent.putExtra("scale", true);
            // The crop writes to this file; if no path is available, the crop is dropped silently.
            String tempPath = PictureProcessController.getCropPicPath(getActivity());
            if (TextUtils.isEmpty(tempPath)) {
                return;
            }
            // Lets the crop app read the content URI returned by FileUriHelper.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempPath)));
            // Asks for the cropped image in the EXTRA_OUTPUT file rather than as a bitmap inside
            // the result intent.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);

            // Request code 1003 is the one onActivityResult checks for.
            startActivityForResult(intent, 1003);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    private List<PosterText> getAlbums() {
        return albums;
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop changes nothing here; selectedIndex still holds the tapped position.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1003) {
            if (posterManager != null) {
                // The uploader's answer comes back asynchronously through getALbumUrl.
                posterManager.uploadLocalImage();
            }
        }
    }

    @Override
    public void getALbumUrl(String templateSourcePicUrl) {
        // Drops the result when selectedIndex does not fit the album list, for example when it is
        // still NO_SELECTION (-1).
        if (!CollectionUtils2.isValidIndex(this.albums, selectedIndex)) {
            return;
        }
        // Recording the path makes a later tap on the same image a no-op in the grid click
        // handler.
        PosterRefreshManager.getInstance().pictureName = this.albums.get(selectedIndex).text;
        if (null != this.albumAdapter) {
            this.albumAdapter.notifyDataSetChanged();
        }
        // Only templateSourcePicUrl is set; every other template field keeps its Java default.
        RetailShopPosterManagerTemplateVo newTemplateVo = new RetailShopPosterManagerTemplateVo();
        newTemplateVo.templateSourcePicUrl = templateSourcePicUrl;
        if (null != themeListener) {
            themeListener.onThemeChange(newTemplateVo, true);
        }

    }
}
