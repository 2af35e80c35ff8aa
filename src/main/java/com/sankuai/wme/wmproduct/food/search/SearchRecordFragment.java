/*
 * Shows saved search records as a list read from SpHelper. The user can tap a record to hand it to
 * the host activity, or tap a footer that clears all records. The list is stored in SpHelper under
 * the SearchRecordItem class, and the fragment keeps a snapshot in records, which RecordAdapter
 * reads for every row. An Observer registered under the class name reloads that snapshot and
 * refreshes the rows and footer whenever SpHelper notifies it; it is removed in onDestroy.
 * onAttach must run before any tap, because it sets the listener that the item click calls.
 */
package com.sankuai.wme.wmproduct.food.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.sp.SpHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SearchRecordFragment extends BaseFragment {

    /**
     * Static hook read by each PatchProxy.isSupport check here; when a check reports support, the
     * method's body is skipped and PatchProxy.accessDispatch handles the call.
     */
    public static ChangeQuickRedirect quickRedirect;
    private ListView listView;
    private RecordAdapter adapter;
    /**
     * Snapshot of saved records, replaced as a whole on each observer update; it may be null,
     * which getCount, getItem and updateFooterVisibility treat as empty.
     */
    private List<SearchRecordItem> records;
    /**
     * The host activity: told which saved search record was tapped.
     */
    public interface RecordListener {
        void onRecordSelected(SearchRecordItem item);
    }

    /**
     * Set in onAttach and called only from the item click handler.
     */
    private RecordListener listener;
    private View footerView;
    /**
     * Kept in a field so the same instance can be removed before a new one is registered and again
     * in onDestroy.
     */
    private Observer recordObserver;

    static {
        com.meituan.android.paladin.b.a("ca41c0fed36e83c72afb8010479c9343");
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, quickRedirect, false, "aed857a55d0cae79a5f87a9c35c147cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, quickRedirect, false, "aed857a55d0cae79a5f87a9c35c147cc");
            return;
        }
        super.onAttach(activity);
        // The host activity must implement RecordListener, or this cast throws ClassCastException
        // and the fragment fails to attach.
        listener = (RecordListener) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "b6be9784ab97c73bacd734f99e6359f7", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "b6be9784ab97c73bacd734f99e6359f7");
        }
        // Inflated with a null parent, so the root view takes no layout params from a container.
        View v = inflater.inflate(com.meituan.android.paladin.b.a(R.layout.fragment_food_search_record), null);
        listView = (ListView) v.findViewById(R.id.lv_food_search_record);
        footerView = View.inflate(getActivity(), com.meituan.android.paladin.b.a(R.layout.footer_clear_search_record), null);
        // The footer is added before setAdapter, an order older ListView versions require for
        // footers to appear.
        listView.addFooterView(footerView);
        // Initial snapshot, read before the adapter is created so the first getCount already sees
        // it.
        records = SpHelper.getInstance().getList(SearchRecordItem.class);
        adapter = new RecordAdapter();
        listView.setAdapter(adapter);
        footerView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "9df394ff1ac4a4d173570e457a6c5954", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "9df394ff1ac4a4d173570e457a6c5954");
                    return;
                }
                // Clearing saves an empty list instead of changing the view here; the list and
                // footer refresh through recordObserver when SpHelper notifies it.
                SpHelper.getInstance().saveList(SearchRecordItem.class, new ArrayList<SearchRecordItem>());
            }
        });

        // onCreateView can run more than once for one fragment instance, for example when its view
        // is rebuilt, so the previous observer is removed first to keep only one registered.
        if (recordObserver != null) {
            SpHelper.getInstance().removeObserver(SearchRecordItem.class.getName(), recordObserver);
        }
        recordObserver = new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void update(Observable o, Object arg) {
                if (PatchProxy.isSupport(new Object[]{o, arg}, this, quickRedirect, false, "18273acbf346e5e0d792c5a9ccc3f024", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{o, arg}, this, quickRedirect, false, "18273acbf346e5e0d792c5a9ccc3f024");
                    return;
                }
                // Reloads the full list rather than applying a change, then redraws the rows and
                // sets the footer again from the new size.
                records = SpHelper.getInstance().getList(SearchRecordItem.class);
                adapter.notifyDataSetChanged();
                updateFooterVisibility();
            }
        };
        SpHelper.getInstance().addObserver(SearchRecordItem.class.getName(), recordObserver);
        // Sets the footer's starting visibility from the records just loaded, since the observer
        // only runs on later changes.
        updateFooterVisibility();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, quickRedirect, false, "e26e6d565daa98a57f3fdfdd0bb0d915", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, quickRedirect, false, "e26e6d565daa98a57f3fdfdd0bb0d915");
                    return;
                }
                // position equals the index in records because the list has no header views.
                listener.onRecordSelected(records.get(position));
            }
        });
        return v;
    }

    private void updateFooterVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e5b5eca7666c434c48418cf5e9ef2e7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e5b5eca7666c434c48418cf5e9ef2e7c");
            return;
        }
        // With no records, for example right after clearing, the footer is hidden so the clear
        // action is not offered on an empty list.
        if (records == null || records.size() == 0) {
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "50120b980dc82eaf38f9c043da7398f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "50120b980dc82eaf38f9c043da7398f6");
            return;
        }
        super.onDestroy();
        // Unregisters the observer so SpHelper stops calling into this fragment and its adapter
        // after destruction.
        SpHelper.getInstance().removeObserver(SearchRecordItem.class.getName(), recordObserver);
    }

    /**
     * Reads the fragment's records field on every call, so replacing that field and calling
     * notifyDataSetChanged is enough to refresh the list.
     */
    class RecordAdapter extends BaseAdapter {
        public static ChangeQuickRedirect quickRedirect;

        public RecordAdapter() {
            if (PatchProxy.isSupport(new Object[]{SearchRecordFragment.this}, this, quickRedirect, false, "261855b0e43ecd0e2a4c7a8d795b0af9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SearchRecordFragment.this}, this, quickRedirect, false, "261855b0e43ecd0e2a4c7a8d795b0af9");
                return;
            }
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "54317c23b8791235309eb7c3d6ef29f1", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "54317c23b8791235309eb7c3d6ef29f1");
            }
            // A null snapshot counts as zero rows, so the list shows only the footer, which
            // updateFooterVisibility then hides.
            return records != null ? records.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, quickRedirect, false, "029d52c7c2790c503d9361c3af51ac34", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, quickRedirect, false, "029d52c7c2790c503d9361c3af51ac34");
            }
            // Out-of-range positions give null: with three records, position 3 returns null
            // instead of throwing.
            if (records != null && records.size() > position) {
                return records.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Row id is just the position, so ids shift when records are added or removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, quickRedirect, false, "7afe2573d8e584a863a3d0897074153f", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, quickRedirect, false, "7afe2573d8e584a863a3d0897074153f");
            }
            ViewHolder holder = null;
            // Recycled rows reuse their ViewHolder from the tag, so the layout is inflated and
            // findViewById runs only for new rows.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = View.inflate(getActivity(), com.meituan.android.paladin.b.a(R.layout.adapter_search_record), null);
                holder.foodNameView = (TextView) convertView.findViewById(R.id.tv_food_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each row shows only the record's foodName.
            holder.foodNameView.setText(records.get(position).foodName);
            return convertView;
        }

        class ViewHolder {
            public static ChangeQuickRedirect quickRedirect;
            public TextView foodNameView;
        }

    }
}
