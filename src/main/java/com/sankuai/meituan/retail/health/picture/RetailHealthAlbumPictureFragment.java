/*
 * Shows the image paths returned by GalleryAlbums.getAllImagePaths in a grid and lets the user
 * pick one, crop it at 3:2 and upload it. A tap does one of two things. If the path matches the
 * shared AppointPictureSelector state, the tap clears the pick; otherwise it stores the position
 * and launches the system crop activity. A successful crop result starts LocalPosterImageUploader,
 * whose callback getALbumUrl writes the path and the uploaded URL into the selector and passes the
 * URL to the host activity through PictureUrlListener. String events from EventBus, registered
 * between onCreate and onDestroy, redraw the grid or reset the selection. initViews builds the
 * grid when the view is created and again after storage permission is granted.
 */
package com.sankuai.meituan.retail.health.picture;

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
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.picture.adapter.AlbumSelectAdapter;
import com.sankuai.meituan.retail.health.poster.local.LocalPosterImageUploader;
import com.sankuai.meituan.retail.health.poster.model.AppointPictureSelector;
import com.sankuai.meituan.retail.health.poster.model.PosterTextHolder;
import com.sankuai.meituan.retail.health.poster.utils.FileUriUtils;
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

public class RetailHealthAlbumPictureFragment extends BaseFragment implements
        LocalPosterImageUploader.AlbumUrlCallback {
    public static final int NO_INDEX = -1;
    /**
     * Sets a 3:2 crop ratio. startCrop passes the same values as literals, so changing these
     * constants alone does not change the crop.
     */
    public static final int ASPECT_X = 3;
    public static final int ASPECT_Y = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int NO_POSITION = -1;
    public AlbumSelectAdapter albumAdapter;

    @BindView(2131496181)
    public GridView mAlbumGv;

    @BindView(2131495576)
    public EmptyView mNoResultEmptyView;

    @BindView(2131495854)
    public TextView mPictureSearch;

    @BindView(2131496068)
    public PullToRefreshView mPullRecycle;

    /**
     * Created in initViews only when an activity is attached, which is why onActivityResult checks
     * it for null before uploading.
     */
    public LocalPosterImageUploader posterPresenter;

    /**
     * Grid index of the picture sent to crop, where -1 means none. getALbumUrl ignores the upload
     * result unless this is a valid index into pictures.
     */
    public int selectPosition = -1;
    /**
     * Holds one PosterTextHolder per gallery path, with the path kept in text. Each initViews run
     * clears and refills it, so repeated runs do not duplicate entries.
     */
    public List<PosterTextHolder> pictures = new ArrayList<>();

    static {
        Paladin.record(-7441556583568909994L);
    }

    /**
     * Clears the shared selection, tells the host activity the URL is now null, and redraws the
     * grid so the old pick loses its mark.
     */
    private void onConfirm2() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As in each method with this prologue, a registered patch handles the call when
        // PatchProxy.isSupport returns true, and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81a04e32b180dece987320f2ab714739", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81a04e32b180dece987320f2ab714739");
            return;
        }
        AppointPictureSelector.getInstance().setPicture(null, -1);
        onUploaded(null);
        this.albumAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the URL (null on deselect) to the host activity with index -1, but only if that
     * activity implements PictureUrlListener; otherwise the change is dropped.
     */
    private void onUploaded(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd2719df865ec91991d28c15ed92a6e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd2719df865ec91991d28c15ed92a6e2");
        } else if (getActivity() != null && (getActivity() instanceof PictureUrlListener)) {
            ((PictureUrlListener) getActivity()).pictureUrlChanged(str, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Views are bound before initViews because initViews writes to the bound fields.
        View inflate = layoutInflater.inflate(Paladin.trace(R.layout.retail_health_fragment_picture), viewGroup, false);
        ButterKnife.bind(this, inflate);
        initViews();
        return inflate;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registering here and unregistering in onDestroy keeps onEventMainThread receiving events
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        IPermissionGuard createPermissionGuard;
        super.setUserVisibleHint(z);
        // Runs only when the page becomes visible with an activity attached; if no guard is
        // returned, the check is skipped entirely.
        if (z && getActivity() != null && (createPermissionGuard = Privacy.createPermissionGuard()) != null) {
            // A result of zero or less counts as not granted and triggers a request; a positive
            // result leaves the grid as it was built.
            if (createPermissionGuard.checkPermission(getActivity(), "Storage.write", "dj-57ac9f87587049fd") <= 0) {
                createPermissionGuard.requestPermission(getActivity(), "Storage.write", "dj-57ac9f87587049fd", new PermissionResultCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onResult(String str, int i) {
                        // On grant the gallery is read again, but a detached fragment is skipped
                        // because initViews needs its activity and views. Denial only shows a
                        // toast.
                        if (i > 0) {
                            if (!RetailHealthAlbumPictureFragment.this.isDetached()) {
                                RetailHealthAlbumPictureFragment.this.initViews();
                            }
                        } else {
                            ToastUtils2.showToast(RetailHealthAlbumPictureFragment.this.getString(R.string.gallery_permission_store_failure_toast));
                        }
                    }
                });
            }
        }
    }

    private void initViews() {
        // Hides the search entry on this page and gives the empty view a 14sp message 4dp below
        // its image. The cast assumes the text sits in a ConstraintLayout.
        this.mPictureSearch.setVisibility(View.GONE);
        this.mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_empty_food_page), getString(R.string.retail_picture_load_noresult));
        this.mNoResultEmptyView.emptyText.setTextSize(14.0f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.mNoResultEmptyView.emptyText.getLayoutParams();
        layoutParams.topMargin = DisplayUtil2.dpToPx(4.0f);
        this.mNoResultEmptyView.emptyText.setLayoutParams(layoutParams);
        if (getActivity() != null) {
            // A new adapter and uploader are made on each run, so albumCallback has to be set
            // again every time.
            this.albumAdapter = new AlbumSelectAdapter(getActivity());
            ArrayList<String> paths = GalleryAlbums.getAllImagePaths(getActivity());
            // Clearing first keeps a second run, such as the one after the permission grant, from
            // doubling the list.
            this.pictures.clear();
            if (!CollectionUtil.isEmpty(paths)) {
                this.mNoResultEmptyView.setVisibility(View.GONE);
                for (int i = 0; i < paths.size(); i++) {
                    PosterTextHolder posterTextHolder = new PosterTextHolder();
                    posterTextHolder.text = paths.get(i);
                    this.pictures.add(posterTextHolder);
                }
            } else {
                this.mNoResultEmptyView.setVisibility(View.VISIBLE);
            }
            this.albumAdapter.setPosters(this.pictures);
            // The adapter is set even when the list is empty, so the grid drops whatever adapter a
            // previous run left.
            this.mAlbumGv.setAdapter(this.albumAdapter);
            this.posterPresenter = new LocalPosterImageUploader(getActivity());
            this.posterPresenter.albumCallback = this;
        }
        // Both refresh directions are turned off, so the grid changes only when initViews runs
        // again.
        this.mPullRecycle.setFooterRefreshale(false);
        this.mPullRecycle.setHeaderRefreshable(false);
        this.mAlbumGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // A position outside the list is logged, for example as "size:0 position:3",
                // instead of throwing.
                if (RetailHealthAlbumPictureFragment.this.pictures != null && RetailHealthAlbumPictureFragment.this.pictures.size() > i) {
                    String str = RetailHealthAlbumPictureFragment.this.pictures.get(i).text;
                    // Tapping the picture already chosen deselects it. This works whether the
                    // selector holds this local path, or holds a URL whose getExtra lookup returns
                    // this path.
                    if (TextUtils.equals(str, AppointPictureSelector.getInstance().picUrl)) {
                        RetailHealthAlbumPictureFragment.this.onConfirm2();
                    } else if (TextUtils.equals(AppointPictureSelector.getInstance().getExtra(AppointPictureSelector.getInstance().picUrl), str)) {
                        RetailHealthAlbumPictureFragment.this.onConfirm2();
                    } else {
                        // Any other tap records the position for getALbumUrl and starts cropping;
                        // the selector itself changes only in getALbumUrl.
                        RetailHealthAlbumPictureFragment.this.selectPosition = i;
                        if (i < RetailHealthAlbumPictureFragment.this.pictures.size()) {
                            RetailHealthAlbumPictureFragment.this.startCrop(RetailHealthAlbumPictureFragment.this.pictures.get(i).text);
                        }
                    }
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("size:");
                    sb.append(RetailHealthAlbumPictureFragment.this.pictures == null ? -1 : RetailHealthAlbumPictureFragment.this.pictures.size());
                    sb.append(" position:");
                    sb.append(i);
                    AppLogger.logError("addposter.AlbumPictureFragment", sb.toString(), new Object[0]);
                }
            }
        });
    }

    /**
     * A missing activity or empty path shows a not-supported toast; a null file URI or an empty
     * crop output path returns silently.
     */
    private void startCrop(String str) {
        if (getActivity() == null || TextUtils.isEmpty(str)) {
            showToast(getString(R.string.retail_your_phone_not_support));
            return;
        }
        try {
            // Asks the system crop action for a 3:2 crop (for example 300x200) saved as JPEG to
            // the crop output file. Because return-data is false, the image is not returned in the
            // intent.
            Intent intent = new Intent("com.android.camera.action.CROP");
            Uri fileUri = FileUriUtils.getFileUri(getActivity(), str, intent);
            if (fileUri == null) {
                return;
            }
            intent.setDataAndType(fileUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 3);
            intent.putExtra("aspectY", 2);
            intent.putExtra("scale", true);
            String cropPicPath = PictureProcessController.getCropPicPath(getActivity());
            if (TextUtils.isEmpty(cropPicPath)) {
                return;
            }
            Uri shareUri = FileUtil2.getShareUri(getActivity(), new File(cropPicPath), intent);
            intent.putExtra("output", shareUri);
            // The output URI is also set as ClipData so that flag 3 (read plus write URI grants)
            // covers the output file for the crop app.
            intent.setClipData(ClipData.newRawUri("output", shareUri));
            intent.addFlags(3);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            // Request code 1003 is matched in onActivityResult. Any exception here, such as no app
            // handling the crop action, is logged rather than thrown.
            startActivityForResult(intent, 1003);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Each exit path calls afterActivityResult, keeping the before and after calls paired.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(i, i2, intent);
        // Only RESULT_OK (-1) continues. A cancelled crop leaves selectPosition set but uploads
        // nothing.
        if (i2 != -1) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        if (i == 1003 && this.posterPresenter != null) {
            // This fragment is the uploader's albumCallback (set in initViews), so its callback
            // lands in getALbumUrl.
            this.posterPresenter.uploadLocalImage();
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Receives the uploaded URL. The selector's picture becomes the local path of the chosen grid
     * item, extras maps the URL to that path, and the URL then goes to the host activity.
     */
    @Override
    public void getALbumUrl(String str) {
        // An unset or stale selectPosition (for example -1, or past the end after the list was
        // rebuilt) is logged and the URL dropped. The grid is redrawn either way.
        if (!CollectionUtil.isEmpty(this.pictures) && this.selectPosition >= 0 && this.pictures.size() > this.selectPosition) {
            AppointPictureSelector.getInstance().setPicture(this.pictures.get(this.selectPosition).text, -1);
            AppointPictureSelector instance = AppointPictureSelector.getInstance();
            String str2 = this.pictures.get(this.selectPosition).text;
            Object[] objArr2 = {str, str2};
            ChangeQuickRedirect changeQuickRedirect3 = AppointPictureSelector.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, instance, changeQuickRedirect3, false, "8c8173c9c2a63f2968c22d09a8895f04", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, instance, changeQuickRedirect3, false, "8c8173c9c2a63f2968c22d09a8895f04");
            } else {
                // The map is created on first use, and uploading the same URL again overwrites its
                // stored path.
                if (instance.extras == null) {
                    instance.extras = new HashMap<>();
                }
                instance.extras.put(str, str2);
            }
            onUploaded(str);
        } else {
            AppLogger.logError("addposter.AlbumPictureFragment", "size:" + (this.pictures == null ? -1 : this.pictures.size()) + " mSelectPosition:" + this.selectPosition, new Object[0]);
        }
        if (this.albumAdapter != null) {
            this.albumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus calls this on the main thread for String events. "appoint_picUrl_refresh" only
     * redraws, while "picture_refresh_not_select" resets the selector first. Both depend on the
     * adapter, so before initViews builds it neither event does anything, and the reset is skipped
     * too.
     */
    public void onEventMainThread(String str) {
        if (TextUtils.equals("appoint_picUrl_refresh", str)) {
            if (this.albumAdapter != null) {
                this.albumAdapter.notifyDataSetChanged();
            }
        } else if (TextUtils.equals("picture_refresh_not_select", str) && this.albumAdapter != null) {
            AppointPictureSelector.getInstance().reset();
            this.albumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
