/*
 * Shows the device's gallery images in a grid and lets the user pick one, crop it to a 3:2 frame
 * through the system crop activity, and pass the resulting URL to the host activity. initViews
 * fills the pictures list from the device albums and hands that list to the adapter. A grid tap
 * goes to AlbumItemClickListener, which either clears the current pick or records selectPosition
 * and starts the crop. A successful crop result goes to the presenter, whose listener callback
 * onPictureSelected stores the URL with the chosen path in the shared PictureSelection singleton.
 * Between onCreate and onDestroy the fragment listens on the default EventBus so it can redraw the
 * grid on request.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureSelection;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list.PictureListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list.PictureListPresenter;
import com.sankuai.wme.decoration.picture.list.PictureUrlListener;
import com.sankuai.waimai.gallery.util.GalleryAlbums;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.photo.PhotoErrorReporter;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.setting.R;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.FileUriUtils;
import com.sankuai.wme.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumPictureFragment extends BaseFragment implements PictureListPresenter.OnPictureUrlListener {
    /**
     * Static hook checked at the start of every fragment method: when PatchProxy.isSupport reports
     * a redirect, the call goes to PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Crop aspect constants; cropPictureFromPath passes the same 3 and 2 as literals.
     */
    public static final int CROP_ASPECT_X = 3;
    public static final int CROP_ASPECT_Y = 2;
    /**
     * Matches the -1 that the constructor gives selectPosition.
     */
    public static final int NO_SELECTION = -1;
    public static final int NO_RESULT = -1;
    private PictureListAdapter adapter;
    /**
     * Index into pictures of the item whose crop is in progress; it is -1 until a tap starts a
     * crop, and onPictureSelected only logs when it falls outside 0..size-1.
     */
    private int selectPosition;
    public PictureListPresenter presenter;
    @BindView(R.id.poi_status_msg)
    public GridView mAlbumGv;
    @BindView(com.sankuai.meituan.shell.R.id.poi_status_close)
    public TextView mPictureSearch;
    @BindView(com.sankuai.meituan.shell.R.id.close_protect_tip)
    public EmptyView mNoResultEmptyView;
    @BindView(R.id.bg_poi_status)
    public PullToRefreshView mPullRecycle;
    /**
     * The adapter and the click listener both read this same list instance, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<PictureItem> pictures;

    public AlbumPictureFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8ef35f7401e85e1fccf82e08206b89e0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8ef35f7401e85e1fccf82e08206b89e0", new Class[0], Void.TYPE);
        } else {
            this.pictures = new ArrayList<>();
            this.selectPosition = -1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "d6e410466f00c6f147a28fe37cd407e5", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "d6e410466f00c6f147a28fe37cd407e5", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // Binding must happen before initViews, because initViews dereferences the bound views
            // straight away.
            View view = inflater.inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.fragment_picture, container, false);
            ButterKnife.bind(this, view);
            this.initViews();
            return view;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "cf9df4f248d9bcb9dd288a432589edcd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "cf9df4f248d9bcb9dd288a432589edcd", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Registration lets onEventMainThread receive String events; onDestroy undoes it, so
            // the two calls must stay paired.
            EventBus.getDefault().register(this);
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d2d9003cd260238f1455322ed1d9eb97", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d2d9003cd260238f1455322ed1d9eb97", new Class[0], Void.TYPE);
        } else {
            this.mPictureSearch.setVisibility(View.GONE);
            this.mNoResultEmptyView.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.picture_load_noresult));
            // With no attached activity, adapter and presenter stay null, but the refresh and
            // click setup below still runs.
            if (this.getActivity() != null) {
                this.adapter = new PictureListAdapter(this.getActivity());
                // Each image path becomes one PictureItem in album order, so three paths give
                // pictures of size 3 at positions 0..2, which are the grid positions the click
                // listener indexes.
                ArrayList bucket = GalleryAlbums.getAllImagePaths(this.getActivity());
                this.pictures.clear();
                if (!CollectionUtils2.isEmpty(bucket)) {
                    this.mNoResultEmptyView.setVisibility(View.GONE);

                    for(int i = 0; i < bucket.size(); ++i) {
                        PictureItem item = new PictureItem();
                        item.path = (String)bucket.get(i);
                        this.pictures.add(item);
                    }
                } else {
                    // An empty or null album list shows the no-result view instead of the grid
                    // content.
                    this.mNoResultEmptyView.setVisibility(View.VISIBLE);
                }

                this.adapter.setData(this.pictures);
                this.mAlbumGv.setAdapter(this.adapter);
                // Registering this fragment as the listener is what routes the presenter's result
                // back into onPictureSelected.
                this.presenter = new PictureListPresenter(this.getActivity());
                this.presenter.setOnPictureUrlListener(this);
            }

            // Pull-to-refresh is turned off in both directions, because the whole list is loaded
            // once above.
            this.mPullRecycle.setFooterRefreshale(false);
            this.mPullRecycle.setHeaderRefreshable(false);
            this.mAlbumGv.setOnItemClickListener(new AlbumItemClickListener(this));
        }
    }

    private void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "25f75a053c65b9fdfdf409dd62dd002b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "25f75a053c65b9fdfdf409dd62dd002b", new Class[0], Void.TYPE);
        } else {
            // Resets the shared selection to no path and index -1, tells the host about a null
            // URL, then redraws so the grid drops its highlight.
            PictureSelection.getInstance().setSelected((String)null, -1);
            this.notifyPictureUrlChanged((String)null);
            this.adapter.notifyDataSetChanged();
        }
    }

    private void notifyPictureUrlChanged(String pictureUrl) {
        if (PatchProxy.isSupport(new Object[]{pictureUrl}, this, patchRedirect, false, "a86750cc66e183c67470476949ef495d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pictureUrl}, this, patchRedirect, false, "a86750cc66e183c67470476949ef495d", new Class[]{String.class}, Void.TYPE);
        } else {
            // Only a host that implements PictureUrlListener is told; -1 is always passed as the
            // second argument.
            if (this.getActivity() != null && this.getActivity() instanceof PictureUrlListener) {
                ((PictureUrlListener)this.getActivity()).pictureUrlChanged(pictureUrl, -1);
            }

        }
    }

    private void cropPictureFromPath(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, patchRedirect, false, "11b0b35c573a941fab7210beb0b66aa8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, patchRedirect, false, "11b0b35c573a941fab7210beb0b66aa8", new Class[]{String.class}, Void.TYPE);
        } else if (this.getActivity() != null && !TextUtils.isEmpty(path)) {
            try {
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                Uri imageContentUri = FileUriUtils.getUriForFile(this.getActivity(), new File(path), cropIntent);
                // A null Uri ends the method here with no toast.
                if (imageContentUri != null) {
                    cropIntent.setDataAndType(imageContentUri, "image/*");
                    cropIntent.putExtra("crop", "true");
                    // Requests a 3 by 2 aspect ratio, the same values as CROP_ASPECT_X and
                    // CROP_ASPECT_Y.
                    cropIntent.putExtra("aspectX", 3);
                    cropIntent.putExtra("aspectY", 2);
                    cropIntent.putExtra("scale", true);
                    // The crop writes to a file path from PictureProcessController and does not
                    // return bitmap data; an empty path stops the crop without any feedback.
                    String imagePath = PictureProcessController.getCropPicPath(this.getActivity());
                    if (!TextUtils.isEmpty(imagePath)) {
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the crop
                        // activity read the source Uri.
                        cropIntent.addFlags(1);
                        cropIntent.putExtra("output", Uri.fromFile(new File(imagePath)));
                        cropIntent.putExtra("return-data", false);
                        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        cropIntent.putExtra("noFaceDetection", true);
                        // Request code 1003 is the one that onActivityResult checks.
                        this.startActivityForResult(cropIntent, 1003);
                    }
                }
            } catch (Exception exception) {
                // Any failure, such as no activity handling the crop action, is logged and
                // reported, and no toast is shown.
                LogUtils.logException(exception);
                PhotoErrorReporter.report(this.getActivity(), "error", "Exception", "AlbumPictureFragment", "REQUEST_CODE_CAPTURE_CAMERA");
            }

        } else {
            this.showToast(this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.your_phone_not_support));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, "4cf29a1cd829d9cc19eaa70e88bea034", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, "4cf29a1cd829d9cc19eaa70e88bea034", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // -1 is Activity.RESULT_OK; a cancelled crop is ignored, which leaves selectPosition
            // set but the shared selection unchanged.
            if (resultCode == -1) {
                switch(requestCode) {
                    case 1003:
                        // presenter is null when no activity was attached during initViews, and
                        // then the crop result is dropped.
                        if (this.presenter != null) {
                            this.presenter.handleCropResult();
                        }
                    default:
                        break;
                }
            }

        }
    }

    @Override
    public final void onPictureSelected(String ossUrl) {
        if (PatchProxy.isSupport(new Object[]{ossUrl}, this, patchRedirect, false, "c062fb899e7377f00cfbf96df147c3cd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ossUrl}, this, patchRedirect, false, "c062fb899e7377f00cfbf96df147c3cd", new Class[]{String.class}, Void.TYPE);
        } else {
            // selectPosition must still index pictures, so with 5 pictures a value of 5 or -1 only
            // logs. Otherwise the chosen path becomes the selected path and ossUrl is stored with
            // it.
            if (!CollectionUtils2.isEmpty(this.pictures) && this.selectPosition >= 0 && this.pictures.size() > this.selectPosition) {
                PictureSelection.getInstance().setSelected(this.pictures.get(this.selectPosition).path, -1);
                PictureSelection.getInstance().putUrl(ossUrl, this.pictures.get(this.selectPosition).path);
                this.notifyPictureUrlChanged(ossUrl);
            } else {
                LogUtils.log("addposter.AlbumPictureFragment", new StringBuilder("size:").append(this.pictures == null ? -1 : this.pictures.size()).append(" mSelectPosition:").append(this.selectPosition).toString());
            }

            // Redraws in both branches so the grid reflects whatever PictureSelection now holds.
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * EventBus delivers String posts here on the main thread; only the appoint_picUrl_refresh
     * action redraws, and any other string is ignored.
     */
    public void onEventMainThread(String action) {
        if (PatchProxy.isSupport(new Object[]{action}, this, patchRedirect, false, "cd7ca225ad368b1fc595453b25467732", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, patchRedirect, false, "cd7ca225ad368b1fc595453b25467732", new Class[]{String.class}, Void.TYPE);
        } else {
            if (TextUtils.equals("appoint_picUrl_refresh", action) && this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c7734ca76f807a3d93abe2be2eb3fe57", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c7734ca76f807a3d93abe2be2eb3fe57", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Unregistering here matches the registration in onCreate.
            EventBus.getDefault().unregister(this);
        }
    }

    // Toggles the selection of a gallery picture, or starts cropping a newly chosen one.
    public static final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Reads and writes the fragment's private pictures and selectPosition directly, which the
         * nested class is allowed to do.
         */
        public final AlbumPictureFragment fragment;

        public AlbumItemClickListener(AlbumPictureFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, position, new Long(id)}, this, AlbumItemClickListener.patchRedirect, false, "56e1d8daba8d71efb4776b312ba362e4", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, position, new Long(id)}, this, AlbumItemClickListener.patchRedirect, false, "56e1d8daba8d71efb4776b312ba362e4", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            } else if (this.fragment.pictures != null && this.fragment.pictures.size() > position) {
                String url = (this.fragment.pictures.get(position)).path;
                // Tapping the picture whose path is already selected deselects it.
                if (TextUtils.equals(url, PictureSelection.getInstance().getSelectedPath())) {
                    this.fragment.clearSelection();
                } else if (TextUtils.equals(PictureSelection.getInstance().getUrl(PictureSelection.getInstance().getSelectedPath()), url)) {
                    this.fragment.clearSelection();
                } else {
                    // selectPosition is stored before the crop starts, so onPictureSelected knows
                    // which item the returned URL belongs to.
                    this.fragment.selectPosition = position;
                    if (position < this.fragment.pictures.size()) {
                        this.fragment.cropPictureFromPath(this.fragment.pictures.get(position).path);
                    }
                }
            } else {
                LogUtils.log("addposter.AlbumPictureFragment", new StringBuilder("size:").append(this.fragment.pictures == null ? -1 : this.fragment.pictures.size()).append(" position:").append(position).toString());
            }

        }
    }
}
