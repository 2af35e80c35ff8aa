/*
 * Shows the device's image folders from MediaStore as a list, with an extra first row for recent
 * images, and fills in each row's cover and count in the background. onStart starts loader -1,
 * which queries the distinct bucket ids and names. Its cursor feeds the adapter. Each getView call
 * starts a loader whose id is the row position, passing that row's bucket id, and records the
 * row's Holder in loadingTask. onLoadFinished later takes that Holder back by loader id and sets
 * its cover and count. Clicks are passed on to the host, which must be an ImagePickActivity.
 */
package com.sankuai.xm.ui.imagepick;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.xm.imui.imagepick.HotfixCursorLoader;
import com.sankuai.xm.chatkit.util.UiUtils;
import com.sankuai.xm.integration.imageloader.ImageLoader;
import com.sankuai.xm.ui.R;

import java.io.File;
import java.util.HashMap;

public class ImageBucketFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Both ids are negative so they never clash with per-row loader ids, which are list positions
     * starting at 0; -2 is only stored as the recent row's holder id, where it triggers the count
     * cap.
     */
    private static final int QUERY_IMAGE_BUCKET_LIST = -1;
    private static final int QUERY_PERCENT_IMAGE_LIST = -2;
    private LoaderManager loaderManager;
    private ImageBucketAdapter adapter;
    /**
     * Maps a per-row loader id (the list position) to the row views waiting for its result. An
     * entry is removed when the result arrives, when that loader resets, or when its row views
     * are reused for another position.
     */
    private HashMap<Integer, Holder> loadingTask;
    /**
     * 48dp converted to pixels for the current display.
     */
    private int bucketCoverSide;

    public ImageBucketFragment() {
        loadingTask = new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loaderManager = getLoaderManager();
        bucketCoverSide = UiUtils.dp2px(getActivity(), 48);
    }

    @Override
    public void onStart() {
        super.onStart();
        //initLoader
        loadBucketList();
    }

    private void loadBucketList() {
        loaderManager.initLoader(QUERY_IMAGE_BUCKET_LIST, null, this);
    }

    private void loadBucketInfo(int loaderId, Bundle data, Holder h) {
        // A recycled Holder may still be registered under its old position. For example, a Holder
        // moved from row 3 to row 12 drops entry 3 and gains entry 12, so row 3's late result is
        // ignored instead of overwriting row 12.
        loadingTask.values().remove(h);
        loadingTask.put(loaderId, h);
        // For an id that already exists, initLoader reuses that loader and ignores the new bundle.
        // If it already has data, onLoadFinished is delivered again.
        loaderManager.initLoader(loaderId, data, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        if (i == QUERY_IMAGE_BUCKET_LIST) {
            // The "distinct" parameter and the aliasing of BUCKET_ID as _ID give one row per
            // bucket. The adapter then reads the bucket id from the _ID column.
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("distinct", "true").build();
            String[] projection = {MediaStore.Images.Media.BUCKET_ID + " AS " + MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            return new HotfixCursorLoader(getActivity(), uri, projection, null, null, null);
        } else if (i == 0) {
            // Row 0 is the "recent images" entry: all images, newest first
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
            return new HotfixCursorLoader(getActivity(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID + " DESC");
        } else if (bundle.containsKey("bucketId")) {
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
            String bucketId = bundle.getString("bucketId");
            if (bucketId == null) {
                bucketId = "";
            }
            // Newest images come first, so the first row of the result becomes the bucket's cover.
            return new HotfixCursorLoader(getActivity(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_ID + "= ? AND " + MediaStore.Images.Media.DATA + ">'/0'",
                    new String[]{bucketId}, MediaStore.Images.Media._ID + " DESC");
        }
        // Returned for any id that matches none of the cases above.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        int id = cursorLoader.getId();
        if (id == QUERY_IMAGE_BUCKET_LIST) {
            if (adapter == null) {
                adapter = new ImageBucketAdapter(getActivity(), cursor);
                setListAdapter(adapter);
            } else {
                adapter.setCursor(cursor);
            }
            Drawable drawableList = getContext().getResources().getDrawable(R.drawable.selector_list_item_background);
            // The selector is applied again after every bucket list result.
            getListView().setSelector(drawableList);
        } else {
            // Removing the entry means each result is used at most once. A result whose Holder was
            // reused or reset finds no entry and is dropped.
            Holder holder = loadingTask.remove(id);
            if (holder != null && cursor != null && cursor.moveToFirst()) {
                String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // The cover and count are set only when the first image's file exists. Otherwise
                // the placeholder stays and the count stays blank.
                if (new File(fileName).exists()) {
                    ImageLoader.load(fileName).scale(1).into(holder.cover);
                    holder.count.setText("(" + cursor.getCount() + ")");
                    // Only the recent-images row carries "-2", and its count is capped: 45 images
                    // shows "(30)", while 12 shows "(12)".
                    if (holder.id.equals("-2")) {
                        holder.count.setText("(" + (cursor.getCount() > 30 ? 30 : cursor.getCount()) + ")");
                    }
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        int id = loader.getId();
        if (id == QUERY_IMAGE_BUCKET_LIST) {
            if (getListAdapter() != null)
                ((ImageBucketAdapter) getListAdapter()).setCursor(null);
        } else {
            loadingTask.remove(id);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Row 0 has no bucket id, so the activity opens its own recent view. Other rows pass the
        // bucket id and the displayed name taken from the row's Holder tag.
        if (position == 0) {
            ((ImagePickActivity) getActivity()).openPercentBucket();
        } else {
            Holder holder = (Holder) v.getTag();
            Bundle args = new Bundle();
            args.putString("bucketId", holder.id);
            args.putString("bucketName", holder.name.getText().toString());
            ((ImagePickActivity) getActivity()).openBucket(args);
        }
    }

    private final static class Holder {
        View cover;
        TextView name;
        TextView count;
        String id;
    }

    private class ImageBucketAdapter extends BaseAdapter {
        Context mContext;
        Cursor mCursor;

        public ImageBucketAdapter(Context context, Cursor cursor) {
            mContext = context;
            mCursor = cursor;
        }

        @Override
        public int getCount() {
            int count = 0;
            // For example, 5 buckets give 6 rows, while 0 buckets give 0 rows, leaving out the
            // recent row as well.
            if (mCursor != null && !mCursor.isClosed()) {
                count = mCursor.getCount();
                if (count > 0) {
                    // extra leading row for recent images
                    count++;
                }
            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View convertView = null;
            Holder holder = null;
            // A recycled view without a Holder tag is treated like a new one and inflated again.
            if (view == null || view.getTag() == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_imagebucket_list_item, null);
                holder = new Holder();
                holder.cover = convertView.findViewById(R.id.bucket_cover);
                holder.name = (TextView) convertView.findViewById(R.id.bucket_name);
                holder.count = (TextView) convertView.findViewById(R.id.image_count);
            } else {
                holder = (Holder) view.getTag();
                convertView = view;
            }
            if (i == 0) {
                holder.id = QUERY_PERCENT_IMAGE_LIST + "";
                holder.name.setText(R.string.pick_image_recent_images);
                holder.count.setText(null);
            } else if (mCursor.moveToPosition(i - 1)) {
                String id = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media._ID));
                holder.id = TextUtils.isEmpty(id) ? "" : id;
                holder.name.setText(mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)));
                holder.count.setText(null);
            }
            // The placeholder replaces any cover left from the row this view showed before, until
            // this row's own result arrives.
            ImageLoader.load(getContext(), R.drawable.xmui_img_default).scale(1).into(holder.cover);
            Bundle args = new Bundle();
            args.putString("bucketId", holder.id);
            // The loader id is the position, so position 0 runs the all-images query in
            // onCreateLoader.
            loadBucketInfo(i, args, holder);
            convertView.setTag(holder);
            return convertView;
        }

        public void setCursor(Cursor cursor) {
            mCursor = cursor;
            // Refreshing the list calls getView again, which starts or reuses the per-row loaders.
            notifyDataSetChanged();
        }
    }
}
