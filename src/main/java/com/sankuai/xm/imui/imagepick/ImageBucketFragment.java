/*
 * Lists the image buckets found in external MediaStore images, with an extra first row for the
 * most recent images, and fills each row's cover and image count asynchronously. Loader -1 queries
 * one row per bucket, and its cursor feeds the adapter. Each time the adapter binds a row, it
 * starts a loader whose id is the row position; that loader queries the bucket's images newest
 * first, or all images for position 0. loadingTask and loaderBuckets, both keyed by position, link
 * those per-row loaders back to the recycled row views and to the bucket each loader was built
 * for. A click hands the chosen bucket to the hosting ImagePickActivity.
 */
package com.sankuai.xm.imui.imagepick;

import android.content.Context;
import android.database.Cursor;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.common.util.UiUtils;
import com.sankuai.xm.integration.imageloader.ImageLoader;

import java.io.File;
import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class ImageBucketFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Loader id of the bucket list query, which the code starts and recognises with the literal -1
     * of the same value.
     */
    private static final int QUERY_IMAGE_BUCKET_LIST = -1;
    /**
     * Its string form "-2" is the Holder id of the recent images row at position 0, and
     * onLoadFinished tests for it to cap that row's count.
     */
    private static final int QUERY_PERCENT_IMAGE_LIST = -2;
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageBucketAdapter adapter;
    /**
     * Cover side in pixels, set in onCreate from 48dp through UiUtils.dp2px.
     */
    private int bucketCoverSide;
    private LoaderManager loaderManager;
    /**
     * Row holders still waiting for their per-row result, keyed by list position, which is also
     * the loader id. An entry leaves when its result arrives or its loader resets, so each result
     * paints a row at most once.
     */
    private HashMap<Integer, Holder> loadingTask;
    /** Maps a loader id, which is a list position, to the bucket id its loader was started with. */
    private final HashMap<Integer, String> loaderBuckets = new HashMap<>();

    /**
     * View tag of one list row. id is the bucket id read from the cursor's _id column, or "-2" for
     * the recent images row.
     */
    private static final class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView count;
        public View cover;
        public String id;
        public TextView name;
    }

    public ImageBucketFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75905f09b4223523e7499ecb4ad415d6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75905f09b4223523e7499ecb4ad415d6", new Class[0], Void.TYPE);
        } else {
            // The map is created only when PatchProxy does not take over the constructor.
            this.loadingTask = new HashMap<>();
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e9f73912fd4dd076671c8d7de1a3bb90", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e9f73912fd4dd076671c8d7de1a3bb90", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Kept so the adapter's row binding can start per-row loaders through the same manager.
        this.loaderManager = getLoaderManager();
        this.bucketCoverSide = UiUtils.dp2px(getContext(), 48.0f);
    }

    @Override // android.support.v4.app.Fragment
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4dc5135129f6f36dd2e7d714b725962", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4dc5135129f6f36dd2e7d714b725962", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs on every start. initLoader reuses loader -1 if it already exists, so a restart
        // redelivers its last cursor through onLoadFinished instead of building a new query.
        loadBucketList();
    }

    private void loadBucketList() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2bbe4329a08a06da02713589d6bfec0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2bbe4329a08a06da02713589d6bfec0", new Class[0], Void.TYPE);
        } else {
            this.loaderManager.initLoader(-1, null, this);
        }
    }

    /**
     * Registers holder as the target of the loader for position i, then starts or reuses that
     * loader. Removing the holder from the map values first keeps each holder under one position.
     * For example, when a recycled row moves from position 2 to 9, entry 2 is dropped, so position
     * 2's result no longer paints a row that now shows position 9.
     */
    private void loadBucketInfo(int i, Bundle bundle, Holder holder) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), bundle, holder}, this, changeQuickRedirect, false, "8d9ba2c197161ddb54e67954660f6619", 6917529027641081856L, new Class[]{Integer.TYPE, Bundle.class, Holder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), bundle, holder}, this, changeQuickRedirect, false, "8d9ba2c197161ddb54e67954660f6619", new Class[]{Integer.TYPE, Bundle.class, Holder.class}, Void.TYPE);
            return;
        }
        this.loadingTask.values().remove(holder);
        this.loadingTask.put(Integer.valueOf(i), holder);
        // initLoader reuses an existing loader and ignores this bundle, so a position whose bucket
        // id changed gets its loader restarted.
        String bucketId = bundle.getString("bucketId");
        if (this.loaderBuckets.containsKey(Integer.valueOf(i)) && TextUtils.equals(bucketId, this.loaderBuckets.get(Integer.valueOf(i)))) {
            this.loaderManager.initLoader(i, bundle, this);
        } else {
            // A position seen for the first time has no entry, so it also goes through
            // restartLoader, which creates the loader when none exists. After that, loaderBuckets
            // holds the bucket id that loader queries.
            this.loaderBuckets.put(Integer.valueOf(i), bucketId);
            this.loaderManager.restartLoader(i, bundle, this);
        }
    }

    /**
     * Builds one of three queries by loader id: -1 for buckets, 0 for all images, and any other id
     * for the images of the bucket named in the bundle. Returns null when the bundle lacks
     * bucketId.
     */
    @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "a82b29166fa87e1fea48ee60d0b7c9cd", 6917529027641081856L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "a82b29166fa87e1fea48ee60d0b7c9cd", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        if (i == -1) {
            // Asks for distinct rows through the query parameter and aliases bucket_id as _id,
            // which is the column getView reads as the bucket id.
            return new HotfixCursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("distinct", "true").build(), new String[]{"bucket_id AS _id", "bucket_display_name"}, null, null, null);
        }
        if (i == 0) {
            // Position 0 is the recent images row, so its loader covers every external image,
            // newest _id first, and its first row gives the cover.
            return new HotfixCursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"}, null, null, "_id DESC");
        }
        if (bundle.containsKey("bucketId")) {
            String[] strArr = {"_id", "_data"};
            String string = bundle.getString("bucketId");
            // Keeps a null out of the selection arguments by querying with an empty bucket id
            // instead.
            if (string == null) {
                string = "";
            }
            // _data>'/0' is a text comparison, so rows whose _data is null or sorts at or below
            // '/0' are left out. Ordering by _id DESC puts the newest image first for the cover.
            return new HotfixCursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, "bucket_id= ? AND _data>'/0'", new String[]{string}, "_id DESC");
        }
        return null;
    }

    /**
     * For loader -1, the first cursor creates and installs the adapter, and later cursors replace
     * its cursor. For a per-row loader, the waiting holder is taken out of loadingTask, so a later
     * redelivery for the same id finds none and changes nothing.
     */
    @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{loader, cursor}, this, changeQuickRedirect, false, "5b0013441dfde469f3f707f91718c8e9", 6917529027641081856L, new Class[]{Loader.class, Cursor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, cursor}, this, changeQuickRedirect, false, "5b0013441dfde469f3f707f91718c8e9", new Class[]{Loader.class, Cursor.class}, Void.TYPE);
            return;
        }
        int id = loader.getId();
        if (id == -1) {
            if (this.adapter == null) {
                this.adapter = new ImageBucketAdapter(getActivity(), cursor);
                setListAdapter(this.adapter);
                return;
            }
            this.adapter.setCursor(cursor);
            return;
        }
        Holder holder = this.loadingTask.remove(Integer.valueOf(id));
        // Nothing is shown for an empty bucket, and if the first row's file is missing, the count
        // stays blank as getView left it.
        if (holder != null && cursor != null && cursor.moveToFirst()) {
            String string = cursor.getString(cursor.getColumnIndex("_data"));
            if (new File(string).exists()) {
                ImageLoader.load(string).scale(1).into(holder.cover);
                holder.count.setText("(" + cursor.getCount() + ")");
                // The recent row shows at most 30: 45 images give "(30)" and 12 give "(12)". This
                // overwrites the plain count written just above.
                if (holder.id.equals(String.valueOf(QUERY_PERCENT_IMAGE_LIST))) {
                    TextView textView = holder.count;
                    StringBuilder sb = new StringBuilder();
                    sb.append("(");
                    sb.append(cursor.getCount() > 30 ? 30 : cursor.getCount());
                    sb.append(")");
                    textView.setText(sb.toString());
                }
            }
        }
    }

    /**
     * Loader -1 resets by clearing the adapter's cursor, which getCount then reports as zero rows.
     * A per-row reset drops its waiting holder so no later result targets it.
     */
    @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
    public void onLoaderReset(Loader<Cursor> loader) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{loader}, this, changeQuickRedirect, false, "f33e5dd39c63f2a6d60534ae7c081026", 6917529027641081856L, new Class[]{Loader.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader}, this, changeQuickRedirect, false, "f33e5dd39c63f2a6d60534ae7c081026", new Class[]{Loader.class}, Void.TYPE);
            return;
        }
        int id = loader.getId();
        if (id == -1) {
            if (getListAdapter() != null) {
                ((ImageBucketAdapter) getListAdapter()).setCursor(null);
            }
        } else {
            this.loadingTask.remove(Integer.valueOf(id));
        }
    }

    /**
     * Position 0 opens the recent images view. Any other row passes its bucket id and shown name,
     * taken from the row's Holder tag. Both casts require the host activity to be an
     * ImagePickActivity.
     */
    @Override // android.support.v4.app.ListFragment
    public void onListItemClick(ListView listView, View view, int i, long j) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{listView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "f592c80eb26d85cb4d396f7975b3f1c3", 6917529027641081856L, new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "f592c80eb26d85cb4d396f7975b3f1c3", new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else if (i == 0) {
            ((ImagePickActivity) getActivity()).openPercentBucket();
        } else {
            Holder holder = (Holder) view.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("bucketId", holder.id);
            bundle.putString("bucketName", holder.name.getText().toString());
            ((ImagePickActivity) getActivity()).openBucket(bundle);
        }
    }

    /**
     * Shows the recent row at position 0 and bucket cursor row i - 1 at each later position i.
     */
    private class ImageBucketAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context mContext;
        public Cursor mCursor;

        public ImageBucketAdapter(Context context, Cursor cursor) {
            if (PatchProxy.isSupport(new Object[]{ImageBucketFragment.this, context, cursor}, this, changeQuickRedirect, false, "de2a73b134d476b768d4543ccb1dbd3c", 6917529027641081856L, new Class[]{ImageBucketFragment.class, Context.class, Cursor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ImageBucketFragment.this, context, cursor}, this, changeQuickRedirect, false, "de2a73b134d476b768d4543ccb1dbd3c", new Class[]{ImageBucketFragment.class, Context.class, Cursor.class}, Void.TYPE);
                return;
            }
            this.mContext = context;
            this.mCursor = cursor;
        }

        @Override // android.widget.Adapter
        public int getCount() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "715b35e82e117be98670ae058a9445e7", 6917529027641081856L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "715b35e82e117be98670ae058a9445e7", new Class[0], Integer.TYPE)).intValue();
            }
            // A null or closed cursor, as after onLoaderReset, gives an empty list.
            if (this.mCursor == null || this.mCursor.isClosed()) {
                return 0;
            }
            int count = this.mCursor.getCount();
            // The extra row appears only when there is at least one bucket: 5 buckets give 6 rows,
            // and 0 buckets give 0.
            if (count > 0) {
                count++;
            }
            return count;
        }

        @Override // android.widget.Adapter
        public Object getItem(int i) {
            Exist.b(Exist.a() ? 1 : 0);
            return null;
        }

        @Override // android.widget.Adapter
        public long getItemId(int i) {
            Exist.b(Exist.a() ? 1 : 0);
            // The position doubles as item id, matching the loader id used for that row.
            return i;
        }

        @Override // android.widget.Adapter
        public View getView(int i, View view, ViewGroup viewGroup) {
            Exist.b(Exist.a() ? 1 : 0);
            Holder holder;
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "0695ded96f9460d25236b79c8a15836c", 6917529027641081856L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "0695ded96f9460d25236b79c8a15836c", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else if (view == null || view.getTag() == null) {
                view = LayoutInflater.from(this.mContext).inflate(R.layout.xm_sdk_imagebucket_list_item, (ViewGroup) null);
                holder = new Holder();
                holder.cover = view.findViewById(R.id.bucket_cover);
                holder.name = (TextView) view.findViewById(R.id.bucket_name);
                holder.count = (TextView) view.findViewById(R.id.image_count);
            } else {
                holder = (Holder) view.getTag();
            }
            // Position 0 gets the fixed "-2" id and its label. Other positions read bucket row i -
            // 1, turning an empty or null _id into "". Counts are cleared here and filled later by
            // onLoadFinished.
            if (i == 0) {
                holder.id = String.valueOf(ImageBucketFragment.QUERY_PERCENT_IMAGE_LIST);
                holder.name.setText(R.string.xm_sdk_image_pick_recent_images);
                holder.count.setText((CharSequence) null);
            } else if (this.mCursor.moveToPosition(i - 1)) {
                String string = this.mCursor.getString(this.mCursor.getColumnIndex("_id"));
                if (TextUtils.isEmpty(string)) {
                    string = "";
                }
                holder.id = string;
                holder.name.setText(this.mCursor.getString(this.mCursor.getColumnIndex("bucket_display_name")));
                holder.count.setText((CharSequence) null);
            }
            // The placeholder replaces any cover left from the row's previous position until the
            // per-row load paints the real one.
            ImageLoader.load(ImageBucketFragment.this.getContext(), R.drawable.xm_sdk_img_default).scale(1).into(holder.cover);
            Bundle bundle = new Bundle();
            bundle.putString("bucketId", holder.id);
            // Binding a row starts its cover query with the position as loader id, so every
            // getView call may start or restart a loader.
            ImageBucketFragment.this.loadBucketInfo(i, bundle, holder);
            view.setTag(holder);
            return view;
        }

        /**
         * Swaps in the new bucket cursor and rebinds the list, which runs getView and the per-row
         * loaders again.
         */
        public void setCursor(Cursor cursor) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, "ba0722e3f63d5e1a81b1287b6b6b93c9", 6917529027641081856L, new Class[]{Cursor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, "ba0722e3f63d5e1a81b1287b6b6b93c9", new Class[]{Cursor.class}, Void.TYPE);
                return;
            }
            this.mCursor = cursor;
            notifyDataSetChanged();
        }
    }
}
