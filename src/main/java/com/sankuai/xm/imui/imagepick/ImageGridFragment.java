/*
 * Shows the device's images from MediaStore in a four-column grid, either for one bucket or as the
 * most recent images, lets the user check up to a limit of them, and hands the chosen file URIs to
 * ImagePickActivity. onCreate settles the bucket id and name, onActivityCreated starts the loader,
 * and onCreateLoader picks the query. onLoadFinished turns cursor rows into ImageInfo entries for
 * the adapter. Grid items report checks to onSelect, which keeps selectUris and the pick button in
 * step. The pick click packs selectUris into an Intent for finishPick, and the adapter reads the
 * same selectUris to redraw check states.
 */
package com.sankuai.xm.imui.imagepick;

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

import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.base.BaseFragment;
import com.sankuai.xm.imui.common.util.UiUtils;
import com.sankuai.xm.imui.session.view.SafeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        View.OnClickListener, ImageGridItem.OnGridClickListener {

    private static final int REQUEST_CODE_EDIT_IMAGE = 0;
    /**
     * Loader id; the same value creates the loader and is matched in every loader callback, so the
     * two must stay equal.
     */
    private static final int QUERY_IMAGE_LIST = -2;

    private Button imagePick;
    private CheckBox originImage;
    private GridView imageGridView;
    private LoaderManager mLoaderManager;
    private String bucketId, bucketName;
    private ImageGridAdapter adapter;
    private int mItemSize;

    private static final int PICK_IMAGE_LIMIT = 1;
    /**
     * Defaults to a single pick unless setLimit is called; onSelect compares against whatever
     * value is current at each check.
     */
    private int limit = PICK_IMAGE_LIMIT;

    /**
     * Kept in selection order; the first entry becomes the result Intent's data URI.
     */
    private ArrayList<Uri>  selectUris = new ArrayList<>();

    /**
     * Reused across loads and cleared at the start of each one; the adapter keeps its own copy.
     */
    private ArrayList<ImageInfo> totalImageItems = new ArrayList<>();

    private static final int REQUEST_CODE_VIEW_IMAGE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments so a recreated fragment keeps its bucket; with no
        // arguments at all both stay null and the recent-images query is used.
        if (getArguments() != null) {
            if (savedInstanceState == null) {
                bucketId = getArguments().getString("bucketId");
                bucketName = getArguments().getString("bucketName");
            } else {
                bucketId = savedInstanceState.getString("bucketId");
                bucketName = savedInstanceState.getString("bucketName");
            }
            // Without a bucket id and name the pick cannot go on
            if (TextUtils.isEmpty(bucketId) || TextUtils.isEmpty(bucketName)) {
                ((ImagePickActivity)getActivity()).cancelPick();
                return;
            }
        }
        // Skipped when onCreate returns early, which is why onActivityCreated fetches the manager
        // again if it is still null.
        mLoaderManager = getLoaderManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xm_sdk_image_picker_grid_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageGridView = (GridView) view.findViewById(R.id.grid_view);
        imagePick = (Button) view.findViewById(R.id.pick);
        originImage = (CheckBox)view.findViewById(R.id.cb_origin_image);
        if (bucketName != null) {
            getActivity().setTitle(bucketName);
        } else {
            getActivity().setTitle(R.string.xm_sdk_image_pick_recent_images);
        }
        ((ImagePickActivity)getActivity()).showBackButton(true);

        // The progress container stays visible until the loader delivers or resets.
        setContentShown(false);
        setEmptyText(R.string.xm_sdk_image_not_found);

        imagePick.setOnClickListener(this);
        // Tapping anywhere in the container toggles the original-image checkbox, not only the box
        // itself.
        view.findViewById(R.id.ll_cb_container).setOnClickListener(this);

        // Four columns with five dividers, e.g. a 1080 px screen and 8 px dividers give (1080 -
        // 40) / 4 = 260 px per cell.
        mItemSize = (UiUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.xm_sdk_image_grid_divider_width) * 5) / 4;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mLoaderManager == null) {
            mLoaderManager = getLoaderManager();
        }
        // initLoader reuses an existing loader with this id, so after recreation the last cursor
        // can be delivered again instead of re-querying.
        mLoaderManager.initLoader(QUERY_IMAGE_LIST, null, this);
        initTheme();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader loader = null;
        if (id == QUERY_IMAGE_LIST) {
            String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};

            // Bucket mode filters by BUCKET_ID and a non-trivial DATA path; both modes sort newest
            // first by _ID.
            if (!TextUtils.isEmpty(bucketId) && !TextUtils.isEmpty(bucketName)) {
                loader = new HotfixCursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        // Which columns to return
                        projection,
                        // Images of this bucket with a valid path
                        MediaStore.Images.Media.BUCKET_ID + "= ?" + " AND " + MediaStore.Images.Media.DATA + ">'/0'",
                        // Bucket ID to match
                        new String[]{bucketId},
                        // Sort order for rows
                        MediaStore.Images.Media._ID + " DESC");
            } else {
                // Recent mode queries every image with no filter; onLoadFinished trims the rows it
                // keeps.
                loader = new HotfixCursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        // Which columns to return
                        projection,
                        // Return all image files
                        null,
                        null,
                        // Sort order for rows
                        MediaStore.Images.Media._ID + " DESC");
            }
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        //query image cursor
        if (loader.getId() == QUERY_IMAGE_LIST) {
            totalImageItems.clear();
            if (data != null) {
                // Rewinds before iterating because a redelivered cursor may already sit past its
                // last row.
                data.moveToPosition(-1);
                while (data.moveToNext()) {
                    long id = data.getLong(data.getColumnIndex(MediaStore.Images.Media._ID));
                    String filePath = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
                    // An empty path skips only that row.
                    if (TextUtils.isEmpty(filePath)) { continue; }
                    File imageFile = new File(filePath);
                    // Rows whose file is gone are dropped, so the grid can hold fewer items than
                    // the cursor has rows.
                    if (imageFile.exists()) {
                        Uri uri = Uri.fromFile(imageFile);
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.imageId = id;
                        imageInfo.imageUri = uri;
                        totalImageItems.add(imageInfo);
                        // Without a bucket only the most recent images are loaded
                        if ((TextUtils.isEmpty(bucketId) || TextUtils.isEmpty(bucketName)) && totalImageItems.size() > 30) {
                            break;
                        }
                    }
                }
            }
            // The adapter is built on the first load only; later loads replace its copy through
            // setData, which notifies the grid.
            if (adapter == null) {
                adapter = new ImageGridAdapter(getActivity(), totalImageItems);
                imageGridView.setAdapter(adapter);
            } else {
                adapter.setData(totalImageItems);
            }
        }
        setContentShown(true);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The cursor is no longer valid here, so the adapter is emptied.
        if (adapter != null) {
            adapter.setData(null);
        }
        //loader reset image cursor
        setContentShown(true);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.pick) {
            // The result carries the first URI as data, all selected URIs as EXTRA_STREAM, and the
            // original-image flag for finishPick.
            Intent intent = new Intent();
            intent.setDataAndType(selectUris.get(0), "image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, selectUris);
            intent.putExtra("isOriginImage", originImage.isChecked());
            ((ImagePickActivity)getActivity()).finishPick(intent);
        } else if (id == R.id.ll_cb_container) {
            if (originImage.isChecked()) {
                originImage.setChecked(false);
            } else {
                originImage.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View v, int position, long imageId, Uri imageUri) {
    }

    @Override
    public void onSelect(CompoundButton buttonView, int position, long imageId, Uri imageUri, boolean isChecked) {
        if (selectUris.contains(imageUri)) {
            if (!isChecked) {
                selectUris.remove(imageUri);
            }
        } else {
            if (isChecked) {
                selectUris.add(imageUri);
            }
        }
        // Example with limit 1: one image already selected, checking a second gives size 2 > 1, so
        // a dialog shows and that box is unchecked and removed again, leaving the button text at
        // its earlier count.
        int size = selectUris.size();
        if (size == 0) {
            imagePick.setText(R.string.xm_sdk_image_pick);
            imagePick.setEnabled(false);
        } else if (size > limit) {
            //展示超过上限提示
            new SafeDialog.Builder(buttonView.getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setMessage(getString(R.string.xm_sdk_image_pick_count_prompt_start) + limit + getString(R.string.xm_sdk_image_pick_count_prompt_end))
                    .setPositiveButton(R.string.xm_sdk_image_pick_count_prompt_ok, null).show();
            buttonView.setChecked(false);
            selectUris.remove(imageUri);
        } else {
            imagePick.setEnabled(true);
            imagePick.setText(String.format(getString(R.string.xm_sdk_image_send_num), size));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate so a recreated fragment queries the same bucket.
        outState.putString("bucketId", bucketId);
        outState.putString("bucketName", bucketName);
    }

    public void setEmptyText(int resId) {
        // The first call creates a small TextView, adds it beside the grid in the grid's parent
        // and registers it as the empty view. Later calls only change its text.
        TextView emptyView = (TextView) imageGridView.getEmptyView();
        if (emptyView == null) {
            emptyView = new TextView(getActivity());
            emptyView.setTextAppearance(getActivity(), android.R.style.TextAppearance_Small);
            ((ViewGroup) imageGridView.getParent()).addView(emptyView);
            imageGridView.setEmptyView(emptyView);
        }
        emptyView.setText(resId);
    }

    public void setContentShown(boolean shown) {
        // Does nothing before the view exists; otherwise it hides the progress container when
        // content is shown and shows it while loading.
        View view = getView();
        if (view != null) {
            final View progressContainer = view.findViewById(R.id.progressContainer);
            progressContainer.setVisibility(shown ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Set pick photo limit of count of photo
     * @param limit maximum number of photos that can be picked
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * One grid cell's data: the MediaStore row id and a file URI built from its DATA path.
     */
    class ImageInfo {
        public long imageId;
        public Uri imageUri;
    }

    /**
     * Holds its own list, so later clears of totalImageItems do not change what the grid shows
     * until setData is called.
     */
    private class ImageGridAdapter extends BaseAdapter {

        private List<ImageInfo> data;
        private Context context;

        /**
         * Copies the given list, and a null list leaves the adapter empty.
         */
        public ImageGridAdapter(Context context, List<ImageInfo> data) {
            this.data = new ArrayList<>();
            this.context = context;
            this.data.clear();
            if (data != null) {
                this.data.clear();
                this.data.addAll(data);
            }
        }

        public void setData(List<ImageInfo> data) {
            this.data.clear();
            if (data != null) {
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Caps the visible count at 30 only in recent mode; bucket mode shows every loaded
            // image.
            if (data.size() > 30 && (TextUtils.isEmpty(bucketId) || TextUtils.isEmpty(bucketName))) {
                return 30;
            }
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageGridItem imageGridItem;
            if (convertView == null) {
                convertView = imageGridItem = new ImageGridItem(context);
                imageGridItem.setListener(ImageGridFragment.this);
            } else {
                imageGridItem = (ImageGridItem)convertView;
            }
            ViewGroup.LayoutParams lp= imageGridItem.findViewById(R.id.image).getLayoutParams();
            if (lp != null) {
                lp.width = mItemSize;
                lp.height = mItemSize;
            }
            long imageId = data.get(position).imageId;
            Uri imageUri = data.get(position).imageUri;
            imageGridItem.setData(position, imageId, imageUri, selectUris.contains(imageUri));
            return convertView;
        }
    }
}
