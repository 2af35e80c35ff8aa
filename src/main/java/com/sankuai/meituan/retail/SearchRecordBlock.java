/*
 * Shows saved search keywords from SpManager as a list, with a footer row that clears them. The
 * list is read in onViewCreated. An Observer registered under the SearchRecordItem class name
 * reloads it, resets the adapter data and updates the footer, and onDestroy removes that observer.
 * saveRecord, which the parent calls when a search is submitted, puts a new keyword at the front
 * of the stored list and caps it at six. Tapping a record posts a RecordClickEvent carrying its
 * name.
 */
package com.sankuai.meituan.retail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meituan.android.cube.annotation.Cube;
import com.meituan.android.cube.core.Block;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.SearchRecordItem;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.wme.sp.SpManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import pnf.this_.object.does.not.Exist;

@Cube(events = RecordClickEvent.class)
public class SearchRecordBlock extends Block {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maximum stored records: saveRecord drops one from a full list before adding, so the count
     * never goes past six through that method.
     */
    private static final int MAX_RECORDS = 6;
    /**
     * The last list read from SpManager. updateFooterVisibility reads it, and the observer
     * replaces it on each update.
     */
    private List<SearchRecordItem> records;
    private Observer recordObserver;

    public SearchRecordBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fecac66ef68f4441f081ce3f37fe109", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fecac66ef68f4441f081ce3f37fe109", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{inflater, container}, this, changeQuickRedirect, false, "eab2384d89816f7e3caf06f85a94f338", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container}, this, changeQuickRedirect, false, "eab2384d89816f7e3caf06f85a94f338", new Class[]{LayoutInflater.class, ViewGroup.class}, View.class) : inflater.inflate(R.layout.retail_cube_search_record, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b7229b8e76727a8e535d3f6f5c6929bd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b7229b8e76727a8e535d3f6f5c6929bd", new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view);
        // The inflated layout's root must be a ListView, or this cast throws.
        final ListView listView = (ListView) view;
        View footerView = View.inflate(getContext(), R.layout.retail_footer_clear_search_record, null);
        // The footer is added before setAdapter, which older Android versions require for footer
        // views.
        listView.addFooterView(footerView);
        records = SpManager.getInstance().getList(SearchRecordItem.class);
        final SearchRecordAdapter adapter = new SearchRecordAdapter(records);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "032c46ab73c512c0c466c1a55088ee3d", 4611686018427387904L, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "032c46ab73c512c0c466c1a55088ee3d", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // A tap on the footer row also reaches this listener. Its item is not a
                // SearchRecordItem, so only record rows post an event.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof SearchRecordItem) {
                    postEvent(new RecordClickEvent(((SearchRecordItem) item).foodName));
                }
            }
        });
        footerView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1080165cbf3389cca13c11b29091b921", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1080165cbf3389cca13c11b29091b921", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                AnalyticsHelper.createBuilder("b_to90izde").sendClick();
                // This writes an empty list under the key the observer below is registered on.
                // Nothing here updates the adapter or footer directly.
                SpManager.getInstance().saveList(SearchRecordItem.class.getName(), new ArrayList());
            }
        });
        recordObserver = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void update(Observable o, Object arg) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{o, arg}, this, changeQuickRedirect, false, "1679001170ed456c97e7f923c5db537f", 4611686018427387904L, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o, arg}, this, changeQuickRedirect, false, "1679001170ed456c97e7f923c5db537f", new Class[]{Observable.class, Object.class}, Void.TYPE);
                    return;
                }
                // The list is reloaded from SpManager and arg is ignored, so the adapter gets
                // whatever storage returns now.
                records = SpManager.getInstance().getList(SearchRecordItem.class);
                adapter.setData(records);
                updateFooterVisibility(footerView);
            }
        };
        // The key matches the one that saveRecord and the footer write to, tying this observer to
        // the list they change.
        SpManager.getInstance().addObserver(SearchRecordItem.class.getName(), recordObserver);
        // Sets the footer for the list read above; an empty or missing list hides it.
        updateFooterVisibility(footerView);
    }

    private void updateFooterVisibility(View footerView) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{footerView}, this, changeQuickRedirect, false, "eb68a8ce35b9219525b418271adfe892", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{footerView}, this, changeQuickRedirect, false, "eb68a8ce35b9219525b418271adfe892", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A null list from SpManager counts as empty, so the clear footer appears only when at
        // least one record exists.
        if (records == null || records.isEmpty()) {
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "919ac0897db44401cc83bbbc5bb34125", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "919ac0897db44401cc83bbbc5bb34125", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Unregisters the observer added in onViewCreated, so later saves stop touching this
        // block's adapter and footer.
        SpManager.getInstance().removeObserver(SearchRecordItem.class.getName(), recordObserver);
    }

    /**
     * Expects a non-null keyword, since it calls keyword.equals; the parent calls it only after
     * rejecting empty keywords. A keyword that is already stored is not moved to the front, and
     * nothing is written.
     */
    public void saveRecord(String keyword) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, "133dfffe9a4174335b8d5b015a61be98", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, "133dfffe9a4174335b8d5b015a61be98", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Reads the stored list again into a local that shadows the records field.
        List<SearchRecordItem> records = SpManager.getInstance().getList(SearchRecordItem.class);
        boolean contain = false;
        if (records != null) {
            for (int index = 0; index < records.size(); index++) {
                // Matching uses String.equals, which is exact and case-sensitive, so "Tea" and
                // "tea" become two records.
                if (keyword.equals(records.get(index).foodName)) {
                    contain = true;
                    break;
                }
            }
        }
        if (!contain) {
            SearchRecordItem record = new SearchRecordItem();
            record.foodName = keyword;
            // Drop the oldest record to keep the list within its limit.
            if (records != null && records.size() >= MAX_RECORDS) {
                // New records go in at index 0, so the last index holds the oldest. With six
                // stored, index 5 is removed and the new keyword becomes index 0, leaving six.
                records.remove(records.size() - 1);
            }
            if (records != null) {
                records.add(0, record);
            }
            SpManager.getInstance().saveList(SearchRecordItem.class.getName(), records);
        }
    }
}
