/*
 * Shows a grid of device images read from the media store, either one album picked by bucket or a
 * capped list of the newest images, and lets the user tick images to return to the hosting
 * ImagePickActivity. onCreate reads the bucket from arguments or saved state, onActivityCreated
 * starts the loader, onCreateLoader builds the query, and onLoadFinished turns the cursor into
 * ImageInfo items for the inner adapter. Each cell is an ImageGridItem that reports ticks to
 * onSelect, which keeps selectUris within limit and updates the pick button. onClick on that
 * button packs the selection into an Intent for finishPick. The adapter reads the fragment's
 * bucket fields, selectUris and mItemSize when counting and binding cells.
 */
package com.sankuai.xm.ui.imagepick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.imagepick.HotfixCursorLoader;
import com.sankuai.xm.imui.common.util.UiUtils;
import com.sankuai.xm.imui.session.view.SafeDialog;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.activity.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener, ImageGridItem.OnGridClickListener {

    /**
     * Checked by the PatchProxy.isSupport guards at the top of the methods; when a guard reports
     * support, the call goes to accessDispatch and the method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loader id; onCreateLoader and onLoadFinished act only for this id.
     */
    private static final int QUERY_IMAGE_LIST = -2;
    private static final int REQUEST_CODE_EDIT_IMAGE = 0;
    private static final int REQUEST_CODE_VIEW_IMAGE = 2;
    /**
     * Default for limit; with 1, ticking a second image is refused in onSelect.
     */
    private static final int PICK_IMAGE_LIMIT = 1;
    private GridView imageGridView;
    private Button imagePick;
    private String bucketId;
    private String bucketName;
    /**
     * Side length in pixels of each square cell, computed in onViewCreated and applied in getView.
     */
    private int mItemSize;
    /**
     * Most images that may be selected at once; onSelect reads it on every tick.
     */
    private int limit;
    private CheckBox originImage;
    /**
     * Selected file URIs in tick order; the first becomes the result intent's data in onClick.
     */
    private ArrayList<Uri> selectUris;

    /**
     * Reused list refilled by each onLoadFinished; the adapter keeps its own copy.
     */
    private ArrayList<ImageInfo> totalImageItems;
    private ImageGridAdapter adapter;
    private LoaderManager mLoaderManager;

    public ImageGridFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9f23e412bb343aedcd9d97f26ef7c30", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9f23e412bb343aedcd9d97f26ef7c30", new Class[0], Void.TYPE);
            return;
        }
        // Defaults are set here so setLimit and onSelect work even before onCreate runs.
        limit = PICK_IMAGE_LIMIT;
        selectUris = new ArrayList<>();
        totalImageItems = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8c76ce9bfa6cf1b51e67d985e6a5d98c", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8c76ce9bfa6cf1b51e67d985e6a5d98c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // With neither arguments nor saved state, bucketId and bucketName stay null and the
        // fragment shows recent images.
        if (getArguments() != null || savedInstanceState != null) {
            // Saved state wins over arguments, so a restored fragment keeps the bucket written by
            // onSaveInstanceState.
            if (savedInstanceState == null) {
                bucketId = getArguments().getString("bucketId");
                bucketName = getArguments().getString("bucketName");
            } else {
                bucketId = savedInstanceState.getString("bucketId");
                bucketName = savedInstanceState.getString("bucketName");
            }
            //首次创建时bucketId或bucketName为空则取消本次图片选取；从保存状态恢复时不取消，按最近图片显示
            if (savedInstanceState == null && (TextUtils.isEmpty(bucketId) || TextUtils.isEmpty(bucketName))) {
                ((ImagePickActivity) getActivity()).cancelPick();
                // Returning here skips fetching the loader manager; onActivityCreated fetches it
                // if it is still null.
                return;
            }
        }
        mLoaderManager = getLoaderManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "f1c086e3367d0d99182189571e883de7", 6917529027641081856L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "f1c086e3367d0d99182189571e883de7", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The layout must hold grid_view, pick, radio_btn_origin_image and progressContainer,
        // which later code looks up by id.
        return inflater.inflate(R.layout.chat_fragment_image_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c9c611bad619f45f8cbcbeabbc005cba", 6917529027641081856L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c9c611bad619f45f8cbcbeabbc005cba", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        imageGridView = (GridView) view.findViewById(R.id.grid_view);
        imagePick = (Button) view.findViewById(R.id.pick);
        originImage = (CheckBox) view.findViewById(R.id.radio_btn_origin_image);
        //最近图片的接口没有传入bucketName，则取默认名字，“最近图片”
        if (bucketName != null) {
            getActivity().setTitle(bucketName);
        } else {
            getActivity().setTitle(R.string.pick_image_recent_images);
        }
        ((ImagePickActivity) getActivity()).showBackButton(true);
        // The progress view stays visible until onLoadFinished calls setContentShown(true).
        setContentShown(false);
        // Must follow the findViewById calls, because setEmptyText reads imageGridView.
        setEmptyText(R.string.image_not_found);
        imagePick.setOnClickListener(this);
        originImage.setOnClickListener(this);

        // Four columns share the screen width minus five divider gaps; e.g. width 1080 and divider
        // 4 give (1080 - 20) / 4 = 265, with integer division dropping any remainder.
        mItemSize = (UiUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.xm_sdk_image_grid_divider_width) * 5) / 4;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "34ce7ea7a3491e69576f053c1b20fe98", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "34ce7ea7a3491e69576f053c1b20fe98", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Null here means onCreate returned early after cancelPick.
        if (mLoaderManager == null) {
            mLoaderManager = getLoaderManager();
        }
        // initLoader reuses a loader already registered under this id, so a recreated view gets
        // the existing results instead of a new query.
        mLoaderManager.initLoader(QUERY_IMAGE_LIST, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "f43907dbc32e703355078891a864bf9f", 6917529027641081856L, new Class[]{int.class, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "f43907dbc32e703355078891a864bf9f", new Class[]{int.class, Bundle.class}, Loader.class);
        }
        // Both queries read only the row id and file path, newest first by descending _ID.
        if (id == QUERY_IMAGE_LIST) {
            String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
            //获取具体路径图片
            if (!TextUtils.isEmpty(bucketId) && !TextUtils.isEmpty(bucketName)) {
                return new HotfixCursorLoader(getActivity(),
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        MediaStore.Images.Media.BUCKET_ID + "=? AND " + MediaStore.Images.Media.DATA
                                + ">'/0'", new String[]{bucketId}, MediaStore.Images.Media._ID + " DESC");
            }
            //获取最近图片
            return new HotfixCursorLoader(getActivity(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.Images.Media._ID + " DESC");
        }

        // Any other id gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, "f556320caf5ec476ca31849ddd82be9a", 6917529027641081856L, new Class[]{Loader.class, Cursor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, data}, this, changeQuickRedirect, false, "f556320caf5ec476ca31849ddd82be9a", new Class[]{Loader.class, Cursor.class}, Void.TYPE);
            return;
        }
        if (loader.getId() == QUERY_IMAGE_LIST) {
            // Cleared first so a reload replaces the old items rather than adding to them.
            totalImageItems.clear();
            if (data != null) {
                while (data.moveToNext()) {
                    long id = data.getLong(data.getColumnIndex(MediaStore.Images.Media._ID));
                    String path = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
                    // Rows with no path or a file missing on disk are skipped, so the grid may
                    // hold fewer items than the cursor has rows.
                    if(TextUtils.isEmpty(path)){
                        continue;
                    }
                    File file = new File(path);
                    if (!file.exists()) {
                        continue;
                    }
                    Uri uri = Uri.fromFile(file);
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.imageId = id;
                    imageInfo.imageUri = uri;
                    totalImageItems.add(imageInfo);
                    //bucketId不包含最近相册名，显示所有图片，但最多只显示三十张
                    if (TextUtils.isEmpty(bucketId) || TextUtils.isEmpty(bucketName)) {
                        if (totalImageItems.size() > 30) {
                            break;
                        }
                    }
                }
            }

            // The adapter is built on the first load; later loads pass the list through setData,
            // which copies it and redraws.
            if (adapter == null) {
                adapter = new ImageGridAdapter(getActivity(), totalImageItems);
                imageGridView.setAdapter(adapter);
            } else {
                adapter.setData(totalImageItems);
            }
        }
        // Hides the progress view even for other loader ids.
        setContentShown(true);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (PatchProxy.isSupport(new Object[]{loader}, this, changeQuickRedirect, false, "56fb1c028471e4c8c423830b0a0d5833", 6917529027641081856L, new Class[]{Loader.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader}, this, changeQuickRedirect, false, "56fb1c028471e4c8c423830b0a0d5833", new Class[]{Loader.class}, Void.TYPE);
            return;
        }
        // Empties the adapter's copy; totalImageItems itself is left as it was.
        if (adapter != null) {
            adapter.setData(null);
        }
        setContentShown(true);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c067365817b2a8f20cc69d121c485be6", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c067365817b2a8f20cc69d121c485be6", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the pick button acts here; a click on the origin-image checkbox also arrives but
        // does nothing beyond the checkbox's own toggle.
        if (v.getId() == R.id.pick) {
            Intent intent = new Intent();
            // The first selected URI becomes the intent data, the full list goes under
            // EXTRA_STREAM, and isOriginImage carries the checkbox state.
            intent.setDataAndType(selectUris.get(0), "image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, selectUris);
            intent.putExtra("isOriginImage", originImage.isChecked());
            ((ImagePickActivity) getActivity()).finishPick(intent);
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onClick(View v, int position, long imageId, Uri imageUri) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position), new Long(imageId), imageUri}, this, changeQuickRedirect, false, "fc2ee6c4e82feb9a2f5bfa43dc8c62de", 6917529027641081856L, new Class[]{View.class, Integer.TYPE, Long.TYPE, Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position), new Long(imageId), imageUri}, this, changeQuickRedirect, false, "fc2ee6c4e82feb9a2f5bfa43dc8c62de", new Class[]{View.class, Integer.TYPE, Long.TYPE, Uri.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void onSelect(CompoundButton v, int position, long imageId, Uri imageUri, boolean isSelect) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position), new Long(imageId), imageUri, new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4f52d731e4ce63bf7e502539791c3aa1", 6917529027641081856L, new Class[]{CompoundButton.class, Integer.TYPE, Long.TYPE, Uri.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position), new Long(imageId), imageUri, new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4f52d731e4ce63bf7e502539791c3aa1", new Class[]{CompoundButton.class, Integer.TYPE, Long.TYPE, Uri.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A URI is added only when newly ticked and removed only when unticked, so duplicates
        // never enter and repeated events change nothing.
        if (selectUris.contains(imageUri)) {
            if (!isSelect) {
                selectUris.remove(imageUri);
            }
        } else {
            if (isSelect) {
                selectUris.add(imageUri);
            }
        }

        // Worked case: with limit 1 and one image ticked, ticking a second makes size 2, so the
        // dialog shows, the box is unticked and the URI removed, leaving the button at its count
        // of one.
        int size = selectUris.size();
        // With nothing selected the button goes back to its plain label and is disabled.
        if (size == 0) {
            imagePick.setText(R.string.image_pick);
            imagePick.setEnabled(false);
        } else if (size > limit) {
            new SafeDialog.Builder(v.getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setMessage(getString(R.string.image_pick_count_prompt_start) + limit + getString(R.string.image_pick_count_prompt_end))
                    .setPositiveButton(R.string.image_pick_count_prompt_ok, null)
                    .show();
            // Unticking the box and removing the URI together keep the view and selectUris in
            // agreement.
            v.setChecked(false);
            selectUris.remove(imageUri);
        } else {
            imagePick.setEnabled(true);
            // The button label shows the current selection count.
            imagePick.setText(String.format(getString(R.string.xm_sdk_image_send_num), size));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "45c74afbc2f572d01af60656e474609b", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "45c74afbc2f572d01af60656e474609b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Written here so onCreate can restore the bucket after recreation.
        outState.putString("bucketId", bucketId);
        outState.putString("bucketName", bucketName);
    }

    @SuppressLint("ResourceType")
    public void setEmptyText(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "4d6497c696729784b65bcf6cab423e85", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "4d6497c696729784b65bcf6cab423e85", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Uses the grid's empty view, or a new small-text TextView when the grid has none.
        TextView empty = (TextView) imageGridView.getEmptyView();
        if (empty == null) {
            empty = new TextView(getActivity());
            empty.setTextAppearance(getActivity(), android.R.style.TextAppearance_Small);
        }
        empty.setText(resId);
    }

    public void setContentShown(boolean shown) {
        if (PatchProxy.isSupport(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "da49995dbc1e43e6c14fcf20e0ea24a9", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "da49995dbc1e43e6c14fcf20e0ea24a9", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // getView is null before onCreateView or after the view is destroyed; then nothing
        // changes.
        View root = getView();
        if (root != null) {
            View progress = root.findViewById(R.id.progressContainer);
            // shown true hides the progress container; false makes it visible.
            progress.setVisibility(shown ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * One image row: its media-store id and the file URI built from its path.
     */
    class ImageInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long imageId;
        public Uri imageUri;

        public ImageInfo() {}
    }

    /**
     * onSelect reads limit on each tick, so a new value applies to the next tick, and the count
     * dialog shows the same value.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Holds its own copy of the items, so later changes to totalImageItems show only after
     * setData.
     */
    private class ImageGridAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        private List<ImageInfo> data;
        private Context context;

        public ImageGridAdapter(Context context, List<ImageInfo> data) {
            if (PatchProxy.isSupport(new Object[]{ImageGridFragment.this, context, data}, this, changeQuickRedirect, false, "0103ed7c8961f5ac6ca10c4d308eae35", 6917529027641081856L, new Class[]{ImageGridFragment.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ImageGridFragment.this, context, data}, this, changeQuickRedirect, false, "0103ed7c8961f5ac6ca10c4d308eae35", new Class[]{ImageGridFragment.class, Context.class, List.class}, Void.TYPE);
                return;
            }
            // The passed list is copied; a null list leaves the adapter empty.
            this.data = new ArrayList<>();
            this.context = context;
            this.data.clear();
            if (data != null) {
                this.data.clear();
                this.data.addAll(data);
            }
        }

        /**
         * Replaces the copy with the given items, or empties it for null, then asks the grid to
         * redraw.
         */
        public void setData(List<ImageInfo> data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "1b763dcbca609a0229b34a19ee1c1b62", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "1b763dcbca609a0229b34a19ee1c1b62", new Class[]{List.class}, Void.TYPE);
                return;
            }
            this.data.clear();
            if (data != null) {
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2dc4f4f635025a247b56b9c9693817f1", 6917529027641081856L, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2dc4f4f635025a247b56b9c9693817f1", new Class[0], Integer.TYPE);
            }
            //bucketId不包含最近相册名，显示所有图片，但最多只显示三十张
            if (data.size() > 30) {
                if (!TextUtils.isEmpty(bucketId) && !TextUtils.isEmpty(bucketName)) {
                    return data.size();
                }
                return 30;
            }
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fd63bcafb4139fad4a1b89f90c2aa0fc", 6917529027641081856L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fd63bcafb4139fad4a1b89f90c2aa0fc", new Class[]{Integer.TYPE}, Object.class);
            }
            // Positions come from getCount, so they stay within the list.
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is the position, not the media-store image id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "b18d4f347dca540d377464bf01742ab3", 6917529027641081856L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "b18d4f347dca540d377464bf01742ab3", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            final View itemView;
            // A new ImageGridItem is made only when no recycled view is offered; the fragment is
            // set as its listener once, and recycled views keep it.
            if (convertView == null) {
                final ImageGridItem imageGridItem = new ImageGridItem(context);
                itemView = imageGridItem;
                imageGridItem.setListener(ImageGridFragment.this);
            } else {
                itemView = convertView;
            }

            final View imageView = itemView.findViewById(R.id.image);
            final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Each cell image is forced to a square of mItemSize; with no layout params it keeps
            // its own size.
            if (null != layoutParams) {
                layoutParams.width = mItemSize;
                layoutParams.height = mItemSize;
            }
            long imageId = data.get(position).imageId;
            Uri imageUri = data.get(position).imageUri;
            ((ImageGridItem) itemView).setData(position, imageId, imageUri, selectUris.contains(imageUri));
            return itemView;
        }
    }
}
