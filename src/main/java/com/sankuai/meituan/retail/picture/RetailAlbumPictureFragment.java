/*
 * Shows the image paths from GalleryAlbums.getAllImagePaths in a grid and lets the user pick one
 * for a poster. A tapped picture is cropped to 3:2 and then uploaded. initViews loads the paths
 * into albumPictures and wires the click handler. A tap on the picture that matches the shared
 * PosterRefreshManager selection clears it, and any other tap stores selectPosition and launches a
 * crop activity. When the crop finishes, the upload starts. getALbumUrl then records the returned
 * url against the local path and tells the host activity. EventBus string events redraw the grid
 * or clear the shared selection.
 */
package com.sankuai.meituan.retail.picture;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.picture.adapter.AlbumSelectAdapter;
import com.sankuai.meituan.retail.poster.local.LocalPosterImageUploader;
import com.sankuai.meituan.retail.poster.model.PosterRefreshManager;
import com.sankuai.meituan.retail.poster.model.PosterText;
import com.sankuai.meituan.retail.util.FileUriHelper;
import com.sankuai.waimai.gallery.util.GalleryAlbums;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements UploadCallback so the uploader created in initViews can call getALbumUrl on this
 * fragment.
 */
public class RetailAlbumPictureFragment extends BaseFragment implements LocalPosterImageUploader.UploadCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -1 equals Activity.RESULT_OK, so onActivityResult continues only for a completed result and
     * returns early on any other code.
     */
    public static final int NO_RESULT_CODE = -1;
    public static final int NO_SELECTION = -1;
    /**
     * The 3 by 2 crop ratio, passed as the aspectX and aspectY extras of the crop intent.
     */
    public static final int ASPECT_X = 3;
    public static final int ASPECT_Y = 2;

    @BindView(R.id.picture_search)
    public TextView mPictureSearch;
    @BindView(R.id.recycle)
    public GridView mAlbumGv;

    @BindView(R.id.pull_recycle)
    public PullToRefreshView mPullRecycle;
    @BindView(R.id.no_result_empty_view)
    public EmptyView mNoResultEmptyView;


    public AlbumSelectAdapter adapter;
    public LocalPosterImageUploader localPoster;
    /**
     * Cleared and refilled by initViews, then handed to the adapter through setItems. It is
     * indexed both by click positions and by selectPosition, and each entry's text holds one image
     * file path.
     */
    public List<PosterText> albumPictures = new ArrayList<>(); //相册图片列表
    /**
     * Set on a tap that starts a crop and read later in getALbumUrl to find which local picture
     * the uploaded url belongs to. It is not reset after use.
     */
    public int selectPosition = NO_SELECTION;

    static {
        Paladin.record(7548322897167541289L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(Paladin.trace(R.layout.retail_fragment_picture), container,
                false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    /**
     * Registration here is paired with the unregister in onDestroy; onEventMainThread receives
     * posted strings in between.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



    /**
     * When the page becomes visible, checks storage-write permission and requests it if the result
     * is 0 or less. A positive request result reruns initViews to reload the images, unless the
     * fragment is detached, and a failed request shows a toast. If permission is already held,
     * nothing further happens here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            IPermissionGuard permissionGuard = Privacy.createPermissionGuard();
            if(permissionGuard == null){
                return;
            }
            int result = permissionGuard.checkPermission(getActivity(), "Storage.write", "dj-57ac9f87587049fd");
            if(result<=0){
                permissionGuard.requestPermission(getActivity(), "Storage.write", "dj-57ac9f87587049fd", new PermissionResultCallback() {
                    @Override
                    public void onResult(@Nullable String permissionName, final int result) {
                        if(result<=0){
                            ToastUtils2.showToast(getString(R.string.retail_gallery_permission_store_failure_toast));
                        }
                        else{
                            // The callback can arrive after the fragment is detached, and
                            // initViews would then have no activity to load from.
                            if (!isDetached()) {
                                initViews();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs from onCreateView and again after a permission grant. Each run builds a fresh adapter
     * and uploader and clears albumPictures before refilling it, so entries are not duplicated.
     */
    private void initViews() {
        mPictureSearch.setVisibility(View.GONE);
        mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_empty_food_page), getString(R.string.retail_picture_load_noresult));
        // setTextSize(float) takes scaled pixels, so this is 14sp, and the margin below converts
        // 4dp to pixels.
        mNoResultEmptyView.emptyText.setTextSize(14);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mNoResultEmptyView.emptyText.getLayoutParams();
        lp.topMargin = DisplayUtil2.dpToPx(4);
        mNoResultEmptyView.emptyText.setLayoutParams(lp);
        if (getActivity() != null) {
            adapter = new AlbumSelectAdapter(getActivity());
            ArrayList<String> imageList = GalleryAlbums.getAllImagePaths(getActivity());
            albumPictures.clear();
            if (!CollectionUtil.isEmpty(imageList)) {
                mNoResultEmptyView.setVisibility(View.GONE);
                for (int i = 0; i < imageList.size(); i++) {
                    PosterText posterText = new PosterText();
                    posterText.text = imageList.get(i);
                    albumPictures.add(posterText);
                }
            } else {
                mNoResultEmptyView.setVisibility(View.VISIBLE);
            }
            adapter.setItems(albumPictures);
            mAlbumGv.setAdapter(adapter);
            localPoster = new LocalPosterImageUploader(getActivity());
            localPoster.callback = this;
        }
        mPullRecycle.setFooterRefreshale(false);
        mPullRecycle.setHeaderRefreshable(false);
        mAlbumGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Guards against a position past the end of the list. The log writes -1 as the
                // size when the list is null.
                if (albumPictures != null && albumPictures.size() > position) {
                    String pictureUri = albumPictures.get(position).text;
                    // Tapping the already-selected picture deselects it instead of cropping again.
                    // It counts as selected if it equals the stored picUrl or the value getExtra
                    // returns for that picUrl.
                    if (TextUtils.equals(pictureUri, PosterRefreshManager.getInstance().picUrl)) {
                        onConfirm2();
                    } else if (TextUtils.equals(PosterRefreshManager.getInstance().getExtra(PosterRefreshManager.getInstance().picUrl), pictureUri)) {
                        onConfirm2();
                    } else {
                        selectPosition = position;
                        if (position < albumPictures.size()) {
                            startCrop(albumPictures.get(position).text);
                        }
                    }
                } else {
                    AppLogger.logError("addposter.AlbumPictureFragment", "size:" + (albumPictures != null ? albumPictures.size() : -1) + " position:" + position);
                }
            }
        });
    }

    /**
     * Clears the shared selection (null url, index -1), tells the host the url is now null, and
     * redraws the grid.
     */
    private void onConfirm2() {
        PosterRefreshManager.getInstance().setPicUrlAndIndex(null, -1);
        onUploaded((String) null);
        adapter.notifyDataSetChanged();
    }

    private void onUploaded(String url) {
        if (getActivity() != null) {
            if (getActivity() instanceof PictureUrlListener) {
                ((PictureUrlListener) getActivity()).pictureUrlChanged(url, -1);
            }
        }
    }

    /**
     * A missing activity or an empty path shows the not-supported toast. A null source Uri or an
     * empty crop path aborts silently. Any exception is logged and swallowed, so no crop screen
     * appears.
     */
    private void startCrop(String path) {
        if (getActivity() == null || TextUtils.isEmpty(path)) {
            showToast(getString(R.string.retail_your_phone_not_support));
            return;
        }
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            Uri uri = FileUriHelper.getShareUri(getActivity(), path, intent);
            if (uri == null) {
                return;
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", ASPECT_X);
            intent.putExtra("aspectY", ASPECT_Y);
            intent.putExtra("scale", true);
            String path1 = PictureProcessController.getCropPicPath(getActivity());
            if (TextUtils.isEmpty(path1)) {
                return;
            }
            Uri uri1 = FileUtil2.getShareUri(getActivity(), new File(path1), intent);
            intent.putExtra("output", uri1);
            // The output Uri is also set as ClipData so the read and write grant flags apply to it
            // for the cropping app.
            intent.setClipData(ClipData.newRawUri("output", uri1));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Asks for the image in the output file rather than as a bitmap inside the result
            // Intent. Request code 1003 below is the one onActivityResult checks.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat",
                    Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, 1003);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The early return also calls afterActivityResult, so every path closes the before/after
        // pair.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode != NO_RESULT_CODE)) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        if (requestCode == 1003) {
            if (localPoster != null) {
                // Uploads the cropped file. Its callback is this fragment, set in initViews.
                localPoster.uploadLocalImage();
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Example: with selectPosition 2 and albumPictures[2].text = p, a returned url u sets picUrl
     * to p with index -1, stores extras[u] = p, and passes (u, -1) to the host.
     */
    @Override
    public void getALbumUrl(String url) {
        // Logs and skips when the list is empty or selectPosition is not in it.
        if (CollectionUtil.isEmpty(albumPictures) || selectPosition < 0 || albumPictures.size() <= selectPosition) {
            AppLogger.logError("addposter.AlbumPictureFragment", "size:" + (albumPictures != null ? albumPictures.size() : -1) + " mSelectPosition:" + selectPosition);
        } else {
            PosterRefreshManager.getInstance().setPicUrlAndIndex(albumPictures.get(selectPosition).text, -1);
            PosterRefreshManager manager = PosterRefreshManager.getInstance();
            String picturePath = albumPictures.get(selectPosition).text;
            if (manager.extras == null) {
                manager.extras = new HashMap<>();
            }
            manager.extras.put(url, picturePath);
            onUploaded(url);
        }
        // Runs on both branches, so the grid redraws even when the selection was rejected.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * With greenrobot EventBus, methods named onEventMainThread receive posted events on the main
     * thread. This one acts on two string events and ignores any others.
     */
    public void onEventMainThread(String event) {
        if (TextUtils.equals("appoint_picUrl_refresh", event)) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        } else if (TextUtils.equals("picture_refresh_not_select", event)) {
            if (adapter != null) {
                // The shared selection is cleared only once an adapter exists; before initViews
                // creates one, this event does nothing.
                PosterRefreshManager.getInstance().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }



}
