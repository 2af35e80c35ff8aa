/*
 * Lets the user pick a photo from the device gallery, crop it to a 3:1 shape and hand the crop to
 * a PictureListPresenter. onCreateView binds the views and calls loadAlbum, which fills albumList
 * with gallery paths, gives it to the grid adapter and wires item clicks. A click on a picture
 * whose path differs from the shared PictureSelection path stores selectedPosition and opens a
 * crop screen with request code 1003. On a RESULT_OK return, onActivityResult passes control to
 * pictureLoader.handleCropResult. When the presenter calls onTemplatePicUrlSelected on this
 * listener, selectedPosition picks the path saved into PictureSelection.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureSelection;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list.PictureListPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.TemplateSelectListener;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list.PictureListAdapter;
import com.sankuai.waimai.gallery.util.GalleryAlbums;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.photo.PhotoErrorReporter;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.FileUriUtils;
import com.sankuai.wme.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectThemeAlbumFragment extends BaseFragment implements PictureListPresenter.OnPictureUrlListener {
    /**
     * ASPECT_X by ASPECT_Y is 3:1, the same ratio as OUTPUT_WIDTH by OUTPUT_HEIGHT (720 / 240 =
     * 3).
     */
    public static final int ASPECT_X = 3;
    public static final int ASPECT_Y = 1;
    public static final int OUTPUT_WIDTH = 720;
    public static final int OUTPUT_HEIGHT = 240;
    /**
     * Same value as Activity.RESULT_OK, the result code that onActivityResult checks for.
     */
    public static final int RESULT_OK = -1;
    /**
     * Each method first passes this field to PatchProxy.isSupport; when that returns true, the
     * call goes to PatchProxy.accessDispatch and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = SelectThemeAlbumFragment.class.getSimpleName();
    @BindView(R.id.album_grid)
    public GridView mAlbumGrid;
    @BindView(R.id.no_result_empty_view)
    public EmptyView mNoResultEmptyView;
    /**
     * Created at the end of loadAlbum, so it stays null until the first view creation;
     * onActivityResult checks for that.
     */
    public PictureListPresenter pictureLoader;
    private PictureListAdapter albumAdapter;
    /**
     * Grid click positions are used directly as indexes into this list, so the list given to the
     * adapter must keep the same order.
     */
    private List<PictureItem> albumList;
    @Nullable
    private TemplateSelectListener callback;
    /**
     * -1 means no picture has been clicked yet. A click sets it before the crop starts, and
     * onTemplatePicUrlSelected reads it after the crop returns.
     */
    private int selectedPosition;

    public SelectThemeAlbumFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97e365cf31905b1427547a5bf32677fd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97e365cf31905b1427547a5bf32677fd", new Class[0], Void.TYPE);
            return;
        }
        // Created here so that the clear call in loadAlbum never meets a null list.
        this.albumList = new ArrayList();
        this.selectedPosition = -1;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "2d0a8b0f0a822b1fca719adc6a2a8b28", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "2d0a8b0f0a822b1fca719adc6a2a8b28", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the returned view is attached by the fragment host, not by
        // this call.
        View inflate = layoutInflater.inflate(R.layout.fragment_select_theme_album, viewGroup, false);
        // Binding must come before loadAlbum, which uses mAlbumGrid and mNoResultEmptyView.
        ButterKnife.bind(this, inflate);
        loadAlbum();
        return inflate;
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "a2281d4896e2281272ea9f35338cbcc6", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "a2281d4896e2281272ea9f35338cbcc6", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // A host that does not implement the interface leaves callback null instead of failing the
        // cast.
        if (activity instanceof TemplateSelectListener) {
            this.callback = (TemplateSelectListener) activity;
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd5c115f29baa65bb93e4f46ed258def", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd5c115f29baa65bb93e4f46ed258def", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        // Dropping the reference keeps the fragment from holding the activity after detach.
        this.callback = null;
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7973753aa3bcf0a010739cd8a3c19c28", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7973753aa3bcf0a010739cd8a3c19c28", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(z);
        // Redraws the grid when the page becomes visible. The adapter is still null if loadAlbum
        // has not yet run with an activity, so nothing is drawn then.
        if (z && this.albumAdapter != null) {
            this.albumAdapter.notifyDataSetChanged();
        }
    }

    private void loadAlbum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eae57391e2ca5cd91e2a5c169fb39ab8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eae57391e2ca5cd91e2a5c169fb39ab8", new Class[0], Void.TYPE);
            return;
        }
        // albumList is cleared here before the gallery paths are appended, so each view
        // creation starts from an empty list.
        this.albumList.clear();
        this.mNoResultEmptyView.setEmptyTextImage(R.drawable.ic_empty_food_page, getString(R.string.picture_load_noresult));
        // With no activity, the adapter and click handling are skipped, but pictureLoader below is
        // still created.
        if (getActivity() != null) {
            this.albumAdapter = new PictureListAdapter(getActivity());
            ArrayList<String> c = GalleryAlbums.getAllImagePaths(getActivity());
            // When the gallery returns no paths, the empty view is shown and the adapter still
            // receives the empty albumList.
            if (!CollectionUtils2.isEmpty(c)) {
                this.mNoResultEmptyView.setVisibility(View.GONE);
                // Paths keep the gallery's order; for three paths, the items land at grid
                // positions 0, 1 and 2.
                for (int i = 0; i < c.size(); i++) {
                    PictureItem pictureItem = new PictureItem();
                    pictureItem.path = c.get(i);
                    this.albumList.add(pictureItem);
                }
            } else {
                this.mNoResultEmptyView.setVisibility(View.VISIBLE);
            }
            this.albumAdapter.setData(this.albumList);
            this.mAlbumGrid.setAdapter(this.albumAdapter);
            this.mAlbumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.widget.AdapterView.OnItemClickListener
                public final void onItemClick(AdapterView<?> adapterView, View view, int i2, long j) {
                    int i3 = -1;
                    if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i2), new Long(j)}, this, changeQuickRedirect, false, "77a813d04d60a2af9c843b03e6ca1f7a", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i2), new Long(j)}, this, changeQuickRedirect, false, "77a813d04d60a2af9c843b03e6ca1f7a", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    } else if (SelectThemeAlbumFragment.this.albumList == null || SelectThemeAlbumFragment.this.albumList.size() <= i2) {
                        StringBuilder sb = new StringBuilder("size:");
                        if (SelectThemeAlbumFragment.this.albumList != null) {
                            i3 = SelectThemeAlbumFragment.this.albumList.size();
                        }
                        LogUtils.log("addposter.SelectThemeAlbumFragment", sb.append(i3).append(" position:").append(i2).toString());
                    } else if (!TextUtils.equals(SelectThemeAlbumFragment.this.albumList.get(i2).path, PictureSelection.getInstance().getSelectedPath())) {
                        // Recorded before the crop starts because the crop result arrives later,
                        // when only this index tells which item was chosen.
                        SelectThemeAlbumFragment.this.selectedPosition = i2;
                        SelectThemeAlbumFragment.this.startCrop(SelectThemeAlbumFragment.this.albumList.get(i2).path);
                    }
                }
            });
        }
        // The 720 and 240 values equal OUTPUT_WIDTH and OUTPUT_HEIGHT. Registering this fragment
        // as listener routes the presenter's result to onTemplatePicUrlSelected.
        this.pictureLoader = new PictureListPresenter(getActivity(), 720, 240);
        this.pictureLoader.setListener(this);
    }

    /**
     * Builds and launches the crop request for one gallery file. Every failure path ends here
     * without a result, so onActivityResult is never reached for it.
     */
    private void startCrop(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "8bf7c6e484fc959152871a0f4a6beb35", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "8bf7c6e484fc959152871a0f4a6beb35", new Class[]{String.class}, Void.TYPE);
        } else if (getActivity() == null || TextUtils.isEmpty(str)) {
            showToast(getString(R.string.your_phone_not_support));
        } else {
            try {
                // Opens the system crop screen with a 3:1 aspect ratio, writing the result as JPEG
                Intent intent = new Intent("com.android.camera.action.CROP");
                Uri a = FileUriUtils.getUriForFile(getActivity(), new File(str), intent);
                // A null content URI ends the method quietly, with no toast or report.
                if (a != null) {
                    intent.setDataAndType(a, "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("aspectX", 3);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("scale", true);
                    String b = PictureProcessController.getCropPicPath(getActivity());
                    // The crop is launched only when a crop output path is available; otherwise
                    // the method returns silently.
                    if (!TextUtils.isEmpty(b)) {
                        // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                        // crop app read the source URI.
                        intent.addFlags(1);
                        intent.putExtra("output", Uri.fromFile(new File(b)));
                        // With return-data false the crop app writes to the output file instead of
                        // putting a bitmap in the result intent.
                        intent.putExtra("return-data", false);
                        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        intent.putExtra("noFaceDetection", true);
                        // Request code 1003 is the only code that onActivityResult acts on.
                        startActivityForResult(intent, 1003);
                    }
                }
            } catch (Exception e) {
                // Any exception while building or starting the request is logged and reported, but
                // the user sees no message.
                LogUtils.logException(e);
                PhotoErrorReporter.report(getActivity(), "error", "Exception", "AlbumPictureFragment", "REQUEST_CODE_CAPTURE_CAMERA");
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "a8bebd253dff42c6c005c5db0b0fdcae", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "a8bebd253dff42c6c005c5db0b0fdcae", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Only a RESULT_OK return is handled. A cancelled crop leaves selectedPosition set but
        // PictureSelection unchanged.
        if (i2 == -1) {
            switch (i) {
                case 1003:
                    if (this.pictureLoader != null) {
                        this.pictureLoader.handleCropResult();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list.PictureListPresenter.OnPictureUrlListener
    public final void onTemplatePicUrlSelected(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d7bbfcf8c5215a5280fcb5a93ff7403e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d7bbfcf8c5215a5280fcb5a93ff7403e", new Class[]{String.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(this.albumList) && this.selectedPosition >= 0 && this.albumList.size() > this.selectedPosition) {
            // Mark the picture at the selected position as the current selection
            PictureSelection.getInstance().setSelectedPath(this.albumList.get(this.selectedPosition).path);
            if (this.albumAdapter != null) {
                // The grid is redrawn so that it reflects the newly stored selection.
                this.albumAdapter.notifyDataSetChanged();
            }
            ShopPosterManagerTemplateVo shopPosterManagerTemplateVo = new ShopPosterManagerTemplateVo();
            shopPosterManagerTemplateVo.templateSourcePicUrl = str;
        }
    }
}
