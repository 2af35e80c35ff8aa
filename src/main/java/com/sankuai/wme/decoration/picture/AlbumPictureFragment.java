/*
 * Shows the device's image files in a grid, lets the user pick one, sends it to the system crop
 * activity and, once the cropped file is uploaded, records the choice in the shared
 * AppointPictureState singleton and reports the uploaded URL to the hosting activity. Albums load
 * only after the fragment is both visible and bound and storage permission is granted;
 * requestAlbumPermission is called from initViews and from setUserVisibleHint, so whichever of
 * these comes last starts the load. A pick flows from the click to cropPicture, then
 * onActivityResult with request code 1003, PictureUploader.checkAndUpload and finally onUploaded
 * through the UploadCallback this fragment registers.
 */
package com.sankuai.wme.decoration.picture;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.util.GalleryAlbums;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.decoration.model.AppointPictureState;
import com.sankuai.wme.decoration.model.DecorationItem;
import com.sankuai.wme.decoration.picture.list.AlbumSelectAdapter;
import com.sankuai.wme.decoration.picture.list.PictureUploader;
import com.sankuai.wme.decoration.picture.list.PictureUrlListener;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumPictureFragment extends BaseFragment implements PictureUploader.UploadCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1922395810025062413L);
    }

    /**
     * Equals Activity.RESULT_OK (-1); any other result code, such as a cancelled crop, ends
     * onActivityResult without uploading.
     */
    public static final int resultOk = -1;

    @BindView(R.id.picture_search)
    public TextView mPictureSearch;

    @BindView(R.id.recycle)
    public GridView mAlbumGv;

    @BindView(R.id.pull_recycle)
    public PullToRefreshView mPullRecycle; // no pull header or footer

    @BindView(R.id.no_result_empty_view)
    public EmptyView mNoResultEmptyView;

    /**
     * Filled once by loadAlbums and then shared by reference with albumAdapter.items, so grid
     * positions index straight into it.
     */
    public List<DecorationItem> albumItems = new ArrayList<>();
    public AlbumSelectAdapter albumAdapter;

    public PictureUploader pictureLoader;
    /**
     * Index into albumItems of the picture sent to crop; it stays noPosition (-1) until the first
     * crop, and onUploaded ignores an upload while it is -1 or out of range.
     */
    public int selectedPosition = -1;

    public static final int noPosition = -1;
    public static final int defaultAspectX = 3;
    public static final int defaultAspectY = 2;
    /**
     * Integer.MIN_VALUE marks a side that was not given; cropPicture falls back to 3:2 whenever
     * either side is not positive.
     */
    public int aspectX = Integer.MIN_VALUE;
    public int aspectY = Integer.MIN_VALUE;

    // arguments
    public static final String aspectXKey = "aspectx";
    public static final String aspectYKey = "aspecty";

    // gallery
    public static final String galleryBizId = "dj-7e974c84ad8344e0";

    public boolean albumsLoaded = false;   // ensure initializing once per instance
    /**
     * Mirrors the last setUserVisibleHint value; requestAlbumPermission does nothing while it is
     * false.
     */
    public boolean userVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.fragment_picture), container, false);
        ButterKnife.bind(this, view);

        initViews();

        // handle arguments
        Bundle bundle = getArguments();
        // A bundle without these keys makes getInt return 0, which cropPicture treats like no
        // value and replaces with 3:2; without any bundle the fields keep Integer.MIN_VALUE.
        if (bundle != null) {
            aspectX = bundle.getInt(aspectXKey);
            aspectY = bundle.getInt(aspectYKey);
        }

        return view;
    }

    private void initViews() {
        // hide search, init empty view
        mPictureSearch.setVisibility(View.GONE);
        mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.shop_pic_not_found), getString(R.string.picture_load_noresult));
        //  init adapter and uploader
        if (getActivity() != null) {
            albumAdapter = new AlbumSelectAdapter(getActivity());
            mAlbumGv.setAdapter(albumAdapter);

            pictureLoader = new PictureUploader(getActivity(), aspectX, aspectY);
            pictureLoader.callback = this;
        }
        mPullRecycle.setFooterRefreshale(false);
        mPullRecycle.setHeaderRefreshable(false);

        // setup item interaction
        mAlbumGv.setOnItemClickListener((parent, view, position, id) -> {
            // Guards against a click position past the loaded list, logging the size (-1 for a
            // null list) and the position.
            if (albumItems == null || albumItems.size() <= position) {
                AppLogger.logError("addposter.AlbumPictureFragment", "size:" + (albumItems == null ? -1 : albumItems.size()) + " position:" + position);
                return;
            }

            String pict = albumItems.get(position).name;
            // Clicking the picture already recorded as chosen clears the choice instead of
            // cropping it again.
            if (TextUtils.equals(pict, AppointPictureState.getInstance().picUrl)) {
                // deselect
                clearSelection();
                return;
            }

            // Second deselect check: looks up the chosen picUrl in the state's params map and
            // compares that value with the clicked path.
            if (TextUtils.equals(AppointPictureState.getInstance().getParam(AppointPictureState.getInstance().picUrl), pict)) {
                // deselect
                clearSelection();
                return;
            }

            // Remembered so onUploaded can tell which item the cropped upload belongs to.
            selectedPosition = position;
            if (position < albumItems.size()) {
                cropPicture(albumItems.get(position).name);
            }
        });

        // Loads albums now if the fragment is already visible; otherwise setUserVisibleHint starts
        // the load later.
        requestAlbumPermission();
    }

    // loads the albums once storage permission is granted, asking for it if needed
    private void requestAlbumPermission() {
        if (!userVisible || getActivity() == null) {
            return;
        }

        // A result above zero counts as granted; otherwise the user is asked, and a refusal shows
        // a toast without loading anything.
        Privacy.createPermissionGuard().checkPermissionAsync(getActivity(), "Storage", galleryBizId, new PermissionResultCallback() {
            @Override
            public void onResult(String permissionName, int result) {
                if (result > 0) {
                    loadAlbums();
                } else {
                    Privacy.createPermissionGuard().requestPermission(getActivity(), "Storage", galleryBizId, new PermissionResultCallback() {
                        @Override
                        public void onResult(String permissionName, int permission) {
                            if (permission > 0) {
                                // The request callback can arrive after the fragment has left its
                                // activity, so loading is skipped once it is detached.
                                if (!isDetached()) {
                                    loadAlbums();
                                }
                            } else {
                                ToastUtils2.showToast(AlbumPictureFragment.this.getString(R.string.gallery_permission_store_toast));
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Becoming visible is the second trigger for loading; becoming hidden does not undo
        // anything already loaded.
        if (isVisibleToUser) {
            requestAlbumPermission();
        }
    }

    private void loadAlbums() {
        // ensure initialize once
        if (albumsLoaded) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // Visibility can arrive before onCreateView has bound the views; returning here without
        // setting albumsLoaded lets a later call retry.
        if (mNoResultEmptyView == null) {
            return;
        }

        // refresh grid
        ArrayList<String> items = GalleryAlbums.getAllImagePaths(getActivity());
        if (!CollectionUtil.isEmpty(items)) {
            mNoResultEmptyView.setVisibility(View.GONE);
            // Each path becomes a DecorationItem whose name is the file path; the click handler
            // and cropPicture read that name back as a path.
            for (int i = 0; i < items.size(); i++) {
                DecorationItem decorationItem = new DecorationItem();
                decorationItem.name = items.get(i);
                albumItems.add(decorationItem);
            }
            if (albumItems == null) {
                albumAdapter.items.clear();
            } else {
                albumAdapter.items = albumItems;
            }
            albumAdapter.notifyDataSetChanged();
        } else {
            mNoResultEmptyView.setVisibility(View.VISIBLE);
        }

        // Set even when no images were found, so an empty gallery is not read again on later
        // visibility changes.
        albumsLoaded = true;
    }

    private void clearSelection() {
        // Resets the shared state to no picture, tells the activity the URL is now null and
        // redraws the grid.
        AppointPictureState.getInstance().setPictureState(null, -1);
        notifyPictureUrlChanged((String) null);
        albumAdapter.notifyDataSetChanged();
    }

    private void notifyPictureUrlChanged(String picurl) {
        // Only an activity implementing PictureUrlListener is told, always with -1 as the second
        // argument; any other host gets no notification.
        if (getActivity() != null && getActivity() instanceof PictureUrlListener) {
            ((PictureUrlListener) getActivity()).pictureUrlChanged(picurl, -1);
        }
    }

    private void cropPicture(String path) {
        // A missing activity or an empty path shows the not-supported toast and starts nothing.
        if (getActivity() == null || TextUtils.isEmpty(path)) {
            showToast(getString(R.string.your_phone_not_support));
            return;
        }

        try {
            Intent intent = new Intent("com.android.camera.action.CROP");

            // getShareUri receives the intent along with the file; a null source URI ends the
            // method silently, with no toast.
            Uri sourceUri = FileUtil2.getShareUri(getActivity(), new File(path), intent);

            String cropPath = PictureProcessController.getCropPicPath(getActivity());
            if (sourceUri == null) {
                return;
            }

            Uri cropUri = FileUtil2.getShareUri(getActivity(), new File(cropPath), intent);
            intent.setDataAndType(sourceUri, "image/*");
            intent.putExtra("crop", "true");

            // crop default 3:2
            if (aspectX > 0 && aspectY > 0) {
                intent.putExtra("aspectX", aspectX);
                intent.putExtra("aspectY", aspectY);
            } else {
                intent.putExtra("aspectX", defaultAspectX);
                intent.putExtra("aspectY", defaultAspectY);
            }


            intent.putExtra("scale", true);
            // A blank crop output path ends the method before the crop activity is launched.
            if (TextUtils.isEmpty(PictureProcessController.getCropPicPath(getActivity()))) {
                return;
            }

            // Permissions for cropping activity
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Output - store the cropped photo to the given URI, using a provider
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            // The output URI is also placed in ClipData so the read and write grant flags apply to
            // it, not only to the data URI.
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri));

            // return-data false asks the cropper to write to EXTRA_OUTPUT rather than returning a
            // bitmap in the result intent.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);

            // 1003 is the request code onActivityResult checks before uploading.
            startActivityForResult(intent, 1003);
        } catch (Exception e) {
            // Any failure, including no activity handling the crop action, is logged and reported
            // instead of crashing the fragment.
            AppLogger.logThrowableWithTag(e);
            PhotoReporter.reportPhotoEvent(getActivity(), "error", "Exception", "AlbumPictureFragment", "REQUEST_CODE_CAPTURE_CAMERA");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every exit below calls afterActivityResult, so each call pairs with this
        // beforeActivityResult.
        com.meituan.android.privacy.aop.PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != resultOk) {
            com.meituan.android.privacy.aop.PrivacyAspect.afterActivityResult();
            return;
        }

        if (requestCode != 1003 || pictureLoader == null) {
            com.meituan.android.privacy.aop.PrivacyAspect.afterActivityResult();
            return;
        }

        // The result of the cropped file's upload comes back through onUploaded, since this
        // fragment is the uploader's callback.
        pictureLoader.checkAndUpload();
        com.meituan.android.privacy.aop.PrivacyAspect.afterActivityResult();
    }

    @Override
    public final void onUploaded(String url) {
        // Rejects the upload when the list is empty or selectedPosition is -1 or past the end, for
        // example 3 items and position 3; the grid is still refreshed below.
        if (CollectionUtil.isEmpty(albumItems) || albumItems.size() <= selectedPosition || selectedPosition == noPosition) {
            AppLogger.logError("addposter.AlbumPictureFragment", "size:" + ((albumItems != null) ? albumItems.size() : -1) + " mSelectPosition:" + selectedPosition);
        } else {
            // Records the local path as the chosen picture and maps the uploaded URL to that path
            // in params, creating the map on first use, then hands the URL to the activity.
            AppointPictureState.getInstance().setPictureState(albumItems.get(selectedPosition).name, -1);
            AppointPictureState state = AppointPictureState.getInstance();
            String path = albumItems.get(selectedPosition).name;
            if (state.params == null) {
                state.params = new HashMap<>();
            }
            state.params.put(url, path);
            notifyPictureUrlChanged(url);
        }


        if (albumAdapter != null) {
            albumAdapter.notifyDataSetChanged();
        }
    }
}
