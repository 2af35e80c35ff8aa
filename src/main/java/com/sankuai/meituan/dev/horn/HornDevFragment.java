/*
 * Lists each non-debug config name from HornDebugManager as a switch row, showing its saved on/off
 * state from the HORN_DEBUG store. Rows are sorted by upper-cased first letter, and a side bar
 * jumps to a letter. onCreateView builds the adapter and loads the rows, and onStart loads them
 * again so rows match the stored state each time the page starts.
 */
package com.sankuai.meituan.dev.horn;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.dev.horn.view.CircleTextView;
import com.sankuai.meituan.dev.horn.view.SideBar;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HornDevFragment extends Fragment {

    public static final String TAG = "DevHornDevFragment";
    /**
     * Names the store whose boolean entries, keyed by config name, hold each row's enabled state.
     * A name with no entry reads as false.
     */
    public static final String DEBUG_PREF = "HORN_DEBUG";
    public static ChangeQuickRedirect changeQuickRedirect;

    public ListView listView;

    public SideBar sideBar;

    public CircleTextView dialogText;

    public HornSettingAdapter adapter;

    /**
     * These static accessors let the anonymous side-bar listener reach the adapter and list of a
     * given fragment.
     */
    public static HornSettingAdapter getAdapter(HornDevFragment fragment) {
        return fragment.adapter;
    }

    public static ListView getListView(HornDevFragment fragment) {
        return fragment.listView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(Paladin.trace(R.layout.fragment_horn_dev), container, false);
        listView = (ListView) view.findViewById(R.id.dev_type_list);
        sideBar = (SideBar) view.findViewById(R.id.side_bar);
        dialogText = (CircleTextView) view.findViewById(R.id.text_dialog);
        sideBar.setTextView(dialogText);
        // init runs before loadDevTypes, so listConfigNames is called on an initialised manager.
        HornDebugManager.init(getActivity());
        // The adapter is created before loadDevTypes so that first load fills it. Otherwise the
        // adapter != null check would discard the rows.
        adapter = new HornSettingAdapter(getActivity());
        loadDevTypes();
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public final void onLetterChanged(String s) {
                // Linear scan for the first row whose headerChar equals the letter. Rows are
                // sorted by headerChar, so that row starts the letter's group. With headers
                // A,A,C,D, letter C stops at i=2. Letter B runs to i=4, equal to getCount(), so i
                // becomes -1 and the list stays put.
                int i = 0;
                char letter = s.charAt(i);
                HornSettingAdapter adapter = HornDevFragment.getAdapter(HornDevFragment.this);
                while (true) {
                    if (i >= adapter.getCount()) {
                        i = -1;
                        break;
                    }
                    // headerChar holds the upper-cased first character, so a name starting "abc"
                    // is stored under 'A', and a lower-case 'a' from the side bar does not match
                    // it.
                    if (adapter.items.get(i).headerChar == letter) {
                        break;
                    }
                    i++;
                }
                if (i != -1) {
                    getListView(HornDevFragment.this).setSelection(i);
                }
            }
        });
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the rows on every start, after onCreateView has already created the adapter.
        loadDevTypes();
    }

    private void loadDevTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d94b15f7a3262945215e4b3720dd89a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d94b15f7a3262945215e4b3720dd89a");
            return;
        }
        List<HornSettingAdapter.SettingItem> list = new ArrayList();
        // A null result leaves the list empty, so the adapter is cleared rather than keeping old
        // rows.
        List<String> activity = HornDebugManager.listConfigNames(false);
        if (activity != null) {
            for (String letter : activity) {
                // Each name's state is read from the HORN_DEBUG store with getActivity() as the
                // context, defaulting to false.
                boolean enabled = CIPStorageCenter.instance(getActivity(), DEBUG_PREF, 0).getBoolean(letter, false);
                HornSettingAdapter.SettingItem localSettingItem = new HornSettingAdapter.SettingItem();
                // Upper-casing before taking the first character makes "abc" and "Abc" share the
                // header 'A'.
                localSettingItem.headerChar = Character.valueOf(letter.toUpperCase().charAt(0)).charValue();
                localSettingItem.title = letter;
                localSettingItem.enabled = enabled;
                list.add(localSettingItem);
            }
        }
        // Only headerChar is compared, and Collections.sort is stable, so names sharing a letter
        // keep the order listConfigNames returned.
        Collections.sort(list, new LetterComparator());
        // Covers a call made before onCreateView has created the adapter. In that case the built
        // rows are discarded.
        if (adapter != null) {
            adapter.items = list;
            adapter.notifyDataSetChanged();
        }
    }

    public static Fragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9afd8a7bcdc277017455ba01d6aeb19d", 4611686018427387904L))
            return (Fragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9afd8a7bcdc277017455ba01d6aeb19d");
        return new HornDevFragment();
    }

    /**
     * Orders rows by the numeric value of headerChar. For 'A' (65) and 'C' (67), compare returns
     * 65-67 = -2. Two char values cannot overflow an int difference.
     */
    final class LetterComparator implements Comparator {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LetterComparator() {
            if (PatchProxy.isSupport(new Object[]{HornDevFragment.this}, this, changeQuickRedirect, false, "f9c9aee0cd0d4c6632d44cd72d2c7c30", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{HornDevFragment.this}, this, changeQuickRedirect, false, "f9c9aee0cd0d4c6632d44cd72d2c7c30");
            }
        }

        @Override
        public final int compare(Object paramObject1, Object paramObject2) {
            HornSettingAdapter.SettingItem localSettingItem1 = (HornSettingAdapter.SettingItem) paramObject1;
            HornSettingAdapter.SettingItem localSettingItem2 = (HornSettingAdapter.SettingItem) paramObject2;
            if (PatchProxy.isSupport(new Object[]{localSettingItem1, localSettingItem2}, this, changeQuickRedirect, false, "88b3b73b85cdcf5fb62200e4c049e3dc", 4611686018427387904L))
                return ((Integer) PatchProxy.accessDispatch(new Object[]{localSettingItem1, localSettingItem2}, this, changeQuickRedirect, false, "88b3b73b85cdcf5fb62200e4c049e3dc")).intValue();
            return localSettingItem1.headerChar - localSettingItem2.headerChar;
        }

        private int compareByInitial(HornSettingAdapter.SettingItem paramSettingItem1, HornSettingAdapter.SettingItem paramSettingItem2) {
            if (PatchProxy.isSupport(new Object[]{paramSettingItem1, paramSettingItem2}, this, changeQuickRedirect, false, "88b3b73b85cdcf5fb62200e4c049e3dc", 4611686018427387904L))
                return ((Integer) PatchProxy.accessDispatch(new Object[]{paramSettingItem1, paramSettingItem2}, this, changeQuickRedirect, false, "88b3b73b85cdcf5fb62200e4c049e3dc")).intValue();
            return paramSettingItem1.headerChar - paramSettingItem2.headerChar;
        }
    }

    static {
        Paladin.record(8866340424901826799L);
    }
}
