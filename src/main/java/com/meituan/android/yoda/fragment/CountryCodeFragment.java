/*
 * Shows a scrollable, sectioned list of countries with their dialing codes and reports the one the
 * user taps. When the view is created, initViews wires a RecyclerView, a SectionDecoration and a
 * SlideBarView, and then CountryCodeModel loads the grouped data. A non-empty result is flattened
 * by CountryIndex.build into one item list plus a map from the adapter position where each group
 * starts to that group's title. That single CountryIndex is shared by the adapter (rows), the
 * decoration (header bands and dividers) and the slide bar (jump targets). A tapped row is
 * delivered after a short delay as {name, code} to every CountryCodeListener of a
 * MessengerProvider activity, and then WindowHelper dismisses the screen.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.CountryCodeBean;
import com.meituan.android.yoda.bean.CountryCodeBean.CountryCodeItem;
import com.meituan.android.yoda.callbacks.MessengerProvider;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.CountryCodeListener;
import com.meituan.android.yoda.interfaces.IntCallback;
import com.meituan.android.yoda.model.CountryCodeModel;
import com.meituan.android.yoda.util.CommonUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.android.yoda.util.WindowHelper;
import com.meituan.android.yoda.widget.view.SlideBarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each method first asks PatchProxy.isSupport whether a replacement is registered on
 * patchRedirect; when it is, PatchProxy.accessDispatch runs instead and the method's own body is
 * skipped. The fragment also swaps the action bar title while started and clears the soft keyboard
 * when resumed or shown.
 */
public class CountryCodeFragment extends BaseFragment {

    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView recyclerView;
    /**
     * Kept so scrollToCountry and onVisibilityChanged can jump straight to an adapter position
     * with a zero offset.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Draws the section headers, so it must hold the same CountryIndex as the adapter;
     * bindCountryIndex gives both the same instance.
     */
    private SectionDecoration decoration;
    /**
     * Created lazily by ensureAdapter on the first non-empty load and reused on later loads.
     */
    private CountryCodeAdapter adapter;
    private SlideBarView slideBarView;

    public CountryCodeFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c447dcd0ea4238f4218846322e4a4287", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c447dcd0ea4238f4218846322e4a4287", new Class[0], Void.TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout without attaching it to the container; onViewCreated then looks up
        // the list and the slide bar inside it.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "e694ae4f882785affbd70cb1ac97f82c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "e694ae4f882785affbd70cb1ac97f82c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.yoda_fragment_countrycode, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "45f0eff4cc47358c797066b38cec59b5", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "45f0eff4cc47358c797066b38cec59b5", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before requestCountryCodes, because handling the load result uses
        // recyclerView, decoration and slideBarView.
        initViews(view);
        requestCountryCodes();
    }

    private void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "5070c9706fcb75f0cb503758bdd45989", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "5070c9706fcb75f0cb503758bdd45989", new Class[]{View.class}, Void.TYPE);
            return;
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.yoda_countrycode_recyclerView);
        decoration = new SectionDecoration();
        // The decoration is attached before any data exists; while its index is null it adds no
        // offsets and draws nothing.
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Vertical and not reversed, so adapter position 0, the first group's first item, sits at
        // the top.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        slideBarView = (SlideBarView) view.findViewById(R.id.yoda_countrycode_slideBarView);
    }

    private void requestCountryCodes() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cde9b4a2bcd18cdc36183929db39f126", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cde9b4a2bcd18cdc36183929db39f126", new Class[0], Void.TYPE);
            return;
        }
        // The model reports back through a callback; the list is only acted on in
        // handleCountryList.
        CountryCodeModel.getInstance().loadCountryCodes(list -> handleCountryList(list));
    }

    private void handleCountryList(List<CountryCodeBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "77c83ef357c07a1a8678ccbcdff27be8", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "77c83ef357c07a1a8678ccbcdff27be8", new Class[]{List.class}, Void.TYPE);
        } else {
            // A null or empty result leaves the screen as it was: no adapter is created and
            // nothing is redrawn.
            if (list == null || list.size() <= 0) {
                return;
            }
            // Rendering goes through runOnUiThread, so view updates happen there whichever thread
            // delivered the list.
            runOnUiThread(() -> showCountryList(list));
        }
    }

    private void showCountryList(List<CountryCodeBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "608c297664a5978490910468248338c6", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "608c297664a5978490910468248338c6", new Class[]{List.class}, Void.TYPE);
            return;
        }
        bindCountryIndex(CountryIndex.build(list));
    }

    private void bindCountryIndex(CountryIndex countryIndex) {
        if (PatchProxy.isSupport(new Object[]{countryIndex}, this, patchRedirect, false, "0815b4737edcbf3b582215edacbe1267", 4611686018427387904L, new Class[]{CountryIndex.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{countryIndex}, this, patchRedirect, false, "0815b4737edcbf3b582215edacbe1267", new Class[]{CountryIndex.class}, Void.TYPE);
        } else {
            if (countryIndex == null) {
                return;
            }
            // Must come before adapter.setIndex below, which needs a non-null adapter.
            ensureAdapter();
            // The decoration gets the index before the adapter calls notifyDataSetChanged, so the
            // relayout that triggers already sees the new headers.
            decoration.setIndex(countryIndex);
            ArrayList arrayList = new ArrayList();
            // The slide bar receives only the section titles, taken from indexMap's values.
            arrayList.addAll(countryIndex.indexMap.values());
            slideBarView.setData(arrayList);
            // The listener captures this countryIndex, so a chosen letter is looked up in the same
            // index the list is showing after this call.
            slideBarView.setOnIndexSelectedListener(letter -> scrollToCountry(countryIndex, letter));
            adapter.setIndex(countryIndex);
        }
    }

    private void ensureAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9af0c96383bffee552f8a5f75569d971", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9af0c96383bffee552f8a5f75569d971", new Class[0], Void.TYPE);
        } else if (adapter == null) {
            // The adapter's callback carries {name, code}, which goes on to onCountrySelected.
            adapter = new CountryCodeAdapter(codes -> onCountrySelected(codes));
            recyclerView.setAdapter(adapter);
        }
    }

    private void scrollToCountry(CountryIndex countryIndex, String str) {
        if (PatchProxy.isSupport(new Object[]{countryIndex, str}, this, patchRedirect, false, "ec789ae9bac2a56edabae3eecddf8bfe", 4611686018427387904L, new Class[]{CountryIndex.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{countryIndex, str}, this, patchRedirect, false, "ec789ae9bac2a56edabae3eecddf8bfe", new Class[]{CountryIndex.class, String.class}, Void.TYPE);
            return;
        }
        // Linear scan over the sections: the first entry whose title equals str wins, and if no
        // title matches, nothing scrolls. Example: with indexMap {0:"A", 3:"B"}, str "B" scrolls
        // position 3 to the top edge.
        Iterator<Map.Entry<Integer, String>> it = countryIndex.indexMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, String> next = it.next();
            if (str.equals(next.getValue())) {
                layoutManager.scrollToPositionWithOffset(next.getKey().intValue(), 0);
                return;
            }
        }
    }

    private void onCountrySelected(String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{strArr}, this, patchRedirect, false, "61e43a213153c372affa001c300a0ce1", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{strArr}, this, patchRedirect, false, "61e43a213153c372affa001c300a0ce1", new Class[]{String[].class}, Void.TYPE);
        } else {
            // Listeners get the code first, and only then does WindowHelper dismiss using the same
            // activity.
            notifyMessengers(strArr);
            WindowHelper.getInstance().dismiss(getActivity());
        }
    }

    private void notifyMessengers(String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{strArr}, this, patchRedirect, false, "eaa100311dcfc5099ea72dea2c820d70", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{strArr}, this, patchRedirect, false, "eaa100311dcfc5099ea72dea2c820d70", new Class[]{String[].class}, Void.TYPE);
        } else if (getActivity() instanceof MessengerProvider) {
            Iterator<CountryCodeListener> it = ((MessengerProvider) getActivity()).getMessengers().iterator();
            while (it.hasNext()) {
                // Every listener receives the same array, {name, code}, in the order the
                // provider's collection iterates.
                it.next().setCountryCode(strArr);
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "654d05228da80ed98cc96ab0ee1140c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "654d05228da80ed98cc96ab0ee1140c2", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // The title is set on each start and put back in onStop, so the action bar shows the
        // region prompt only while this screen is started.
        showActionBarTitle();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "01cfb2b0d43089becb78c18882f53ae7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "01cfb2b0d43089becb78c18882f53ae7", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Hides the soft keyboard each time the fragment resumes, passing recyclerView as the view
        // KeyboardUtils works from.
        KeyboardUtils.hideKeyboard(recyclerView);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "aa3540671e306edb349e9707f4b5d185", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "aa3540671e306edb349e9707f4b5d185", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        restoreActionBarTitle();
    }

    private void showActionBarTitle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c05b58aebd8741ef7cef1430a100388a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c05b58aebd8741ef7cef1430a100388a", new Class[0], Void.TYPE);
            return;
        }
        // Only an AppCompatActivity that has a support action bar is touched; otherwise the title
        // is left alone.
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(getResources().getString(R.string.yoda_contry_code_choose_region_tips));
            }
        }
    }

    private void restoreActionBarTitle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bf1c6445d7e70bd834a37c5a729e9216", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bf1c6445d7e70bd834a37c5a729e9216", new Class[0], Void.TYPE);
            return;
        }
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                // Sets the title from UiConfig rather than remembering whatever was shown before
                // onStart.
                supportActionBar.setTitle(UiConfig.getInstance().getTitle());
            }
        }
    }

    @Override
    public final int getOverlayOffset() {
        // This and the next two overrides return constants and depend on no state of the fragment.
        return Integer.MAX_VALUE - 4;
    }

    @Override
    public final int getSectionType() {
        return 0;
    }

    @Override
    public final String getSubtitle() {
        return null;
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d649e2110a70b7bb65ed16b16a2de8a6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d649e2110a70b7bb65ed16b16a2de8a6", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            KeyboardUtils.hideKeyboard(recyclerView);
        } else {
            if (layoutManager == null) {
                return;
            }
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public final void onHidden() {
    }

    /**
     * Flattened form of the grouped list, built once per load by build and then only read by the
     * adapter, the decoration and scrollToCountry.
     */
    static class CountryIndex {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * All items of all groups in input order; an index into this list is an adapter position.
         */
        public List<CountryCodeItem> items;
        // adapter position of each section's first item -> section title
        public ArrayMap<Integer, String> indexMap;

        public CountryIndex() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7cd90685555279d2a1fed9f2fcf78d47", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7cd90685555279d2a1fed9f2fcf78d47", new Class[0], Void.TYPE);
                return;
            }
            // Both start empty, so build's first put lands at key 0.
            this.items = new ArrayList();
            this.indexMap = new ArrayMap<>();
        }

        public static CountryIndex build(List<CountryCodeBean> list) {
            if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "d6763ce41811675ff1addade2fc6683c", 4611686018427387904L, new Class[]{List.class}, CountryIndex.class)) {
                return (CountryIndex) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "d6763ce41811675ff1addade2fc6683c", new Class[]{List.class}, CountryIndex.class);
            }
            CountryIndex countryIndex = new CountryIndex();
            for (CountryCodeBean countryCodeBean : list) {
                // The key is the item count before this group is added, which is the position of
                // the group's first item. Example: groups "A" with 3 items and "B" with 2 give
                // {0:"A", 3:"B"} and 5 items. An empty group shares its key with the next group
                // and put keeps the later title: "C" empty at 5, then "D" at 5, leaves 5→"D".
                countryIndex.indexMap.put(Integer.valueOf(countryIndex.items.size()), countryCodeBean.getTitle());
                countryIndex.items.addAll(countryCodeBean.getItems());
            }
            return countryIndex;
        }
    }

    /**
     * Holds a row's views so that binding does not look them up again.
     */
    private static class CountryViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        public View itemView;
        public TextView nameText;
        public TextView codeText;

        /**
         * The findViewById lookups run once per holder, when it is created.
         */
        public CountryViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.nameText = (TextView) view.findViewById(R.id.yoda_phonebelong_zhName);
            this.codeText = (TextView) view.findViewById(R.id.yoda_phonebelong_belongNum);
        }
    }

    /**
     * Shows one row per item of the current index and turns a tap into a {name, code} callback;
     * section headers are not rows but space drawn by SectionDecoration.
     */
    static class CountryCodeAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * True when no tap is pending; it is cleared on a tap and set again after delivery, so
         * several quick taps within the delay give a single callback.
         */
        private boolean canClick;
        private IntCallback<String[]> callback;
        private CountryIndex index;

        public CountryCodeAdapter(IntCallback<String[]> intCallback) {
            if (PatchProxy.isSupport(new Object[]{intCallback}, this, patchRedirect, false, "d20b1435fd3ad8b675ff1a5ee3ad148e", 6917529027641081856L, new Class[]{IntCallback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{intCallback}, this, patchRedirect, false, "d20b1435fd3ad8b675ff1a5ee3ad148e", new Class[]{IntCallback.class}, Void.TYPE);
                return;
            }
            // With index null, getItemCount reports 0 until setIndex is called.
            this.index = null;
            this.canClick = true;
            this.callback = intCallback;
        }

        public final void setIndex(CountryIndex countryIndex) {
            if (PatchProxy.isSupport(new Object[]{countryIndex}, this, patchRedirect, false, "3de9fddedf430cd403d4e19af44f0c97", 4611686018427387904L, new Class[]{CountryIndex.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{countryIndex}, this, patchRedirect, false, "3de9fddedf430cd403d4e19af44f0c97", new Class[]{CountryIndex.class}, Void.TYPE);
                return;
            }
            this.index = countryIndex;
            // Rebinds every row, since every position now refers to the new items list.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bb7119d68ad540958ab0a1f83bd1e062", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bb7119d68ad540958ab0a1f83bd1e062", new Class[0], Integer.TYPE)).intValue();
            }
            // The count is the flattened item count across all groups.
            if (this.index != null) {
                return this.index.items.size();
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Every row uses the same layout, whatever view type i is.
            return PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, "4aa3ed90cbfb623e945e5ff4d3b40ef5", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, CountryViewHolder.class) ? (CountryViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, "4aa3ed90cbfb623e945e5ff4d3b40ef5", new Class[]{ViewGroup.class, Integer.TYPE}, CountryViewHolder.class) : new CountryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yoda_item_countrycode, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, "0717bb8127f26fb979b4e270398b122d", 4611686018427387904L, new Class[]{CountryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, "0717bb8127f26fb979b4e270398b122d", new Class[]{CountryViewHolder.class, Integer.TYPE}, Void.TYPE);
            } else {
                if (this.index == null) {
                    return;
                }
                // i indexes items directly. The lambda captures this item, so a recycled holder's
                // click listener is replaced on each bind and always reports the row it currently
                // shows.
                CountryCodeItem countryCodeItem = this.index.items.get(i);
                ((CountryViewHolder) viewHolder).nameText.setText(countryCodeItem.getName());
                ((CountryViewHolder) viewHolder).codeText.setText(countryCodeItem.getCode());
                ((CountryViewHolder) viewHolder).itemView.setOnClickListener(v -> onItemClick(countryCodeItem, v));
            }
        }

        /**
         * Starts a delayed delivery of the tapped item, unless one is already pending.
         */
        private void onItemClick(CountryCodeItem item, View view) {
            if (PatchProxy.isSupport(new Object[]{item, view}, this, patchRedirect, false, "38cc7dee8a0846accea152d957ac492f", 4611686018427387904L, new Class[]{CountryCodeItem.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item, view}, this, patchRedirect, false, "38cc7dee8a0846accea152d957ac492f", new Class[]{CountryCodeItem.class, View.class}, Void.TYPE);
            } else if (this.canClick) {
                // ignore further clicks until the delayed selection has been delivered
                this.canClick = false;
                // new Handler() binds to the looper of the calling thread, the thread the click
                // arrived on; deliverSelection runs there 200 ms later.
                new Handler().postDelayed(() -> deliverSelection(item), 200L);
            }
        }

        private void deliverSelection(CountryCodeItem item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "bc339d9fdf8ef2d1503da752b265b6cd", 4611686018427387904L, new Class[]{CountryCodeItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "bc339d9fdf8ef2d1503da752b265b6cd", new Class[]{CountryCodeItem.class}, Void.TYPE);
                return;
            }
            // With a null callback the tap is consumed silently, but canClick is still reset
            // below.
            if (this.callback != null) {
                this.callback.onEvent(new String[]{item.getName(), item.getCode()});
            }
            // Taps are accepted again only once the callback has returned.
            this.canClick = true;
        }
    }

    /**
     * Reserves space above each row and paints it: a thin divider above ordinary rows and a taller
     * band with the section title above each group's first row. It is an inner class, so it is
     * created from within the fragment.
     */
    private final class SectionDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Null until setIndex; both overrides return early while it is null.
         */
        private CountryIndex index;
        private float dividerHeight;
        private float headerHeight;
        private float textPadding;
        private Paint dividerPaint;
        private TextPaint textPaint;
        /**
         * Measuring rectangle reused by every onDraw call instead of being allocated on each draw.
         */
        private Rect bounds;

        public SectionDecoration() {
            if (PatchProxy.isSupport(new Object[]{CountryCodeFragment.this}, this, patchRedirect, false, "f6cbba7b832d164c62563f40a63d071b", 6917529027641081856L, new Class[]{CountryCodeFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CountryCodeFragment.this}, this, patchRedirect, false, "f6cbba7b832d164c62563f40a63d071b", new Class[]{CountryCodeFragment.class}, Void.TYPE);
                return;
            }
            this.bounds = new Rect();
            // Sizes are given in dp and sp through CommonUtils so that they scale with display
            // density.
            this.dividerHeight = CommonUtils.dp2px(0.5f);
            this.headerHeight = CommonUtils.dp2px(27.0f);
            this.textPadding = CommonUtils.dp2px(12.0f);
            this.dividerPaint = new Paint();
            // The same paint colors the divider lines and the header band backgrounds.
            this.dividerPaint.setColor(Color.parseColor("#F1F1F1"));
            this.dividerPaint.setAntiAlias(true);
            this.textPaint = new TextPaint();
            this.textPaint.setColor(Color.parseColor("#999999"));
            this.textPaint.setAntiAlias(true);
            this.textPaint.setTextSize(CommonUtils.sp2px(12.0f));
        }

        public final void setIndex(CountryIndex countryIndex) {
            this.index = countryIndex;
        }

        @Override
        public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{rect, view, recyclerView, state}, this, patchRedirect, false, "3569f9a0b8e4c36094149b83c625f066", 4611686018427387904L, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rect, view, recyclerView, state}, this, patchRedirect, false, "3569f9a0b8e4c36094149b83c625f066", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
                return;
            }
            if (this.index == null) {
                return;
            }
            // A position with no title gets the divider height and a section start gets the header
            // height; a child with no adapter position (-1) finds no title and gets a divider.
            // (int)(x + 0.5) rounds a non-negative x to the nearest pixel, e.g. 1.5 → 2 and 40.4 →
            // 40.
            if (TextUtils.isEmpty(this.index.indexMap.get(recyclerView.getChildAdapterPosition(view)))) {
                rect.set(0, (int) (this.dividerHeight + 0.5), 0, 0);
            } else {
                rect.set(0, (int) (this.headerHeight + 0.5), 0, 0);
            }
        }

        @Override
        public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{canvas, recyclerView, state}, this, patchRedirect, false, "bb99c177bb4d29ff46b9ba9c3fbd71dd", 4611686018427387904L, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{canvas, recyclerView, state}, this, patchRedirect, false, "bb99c177bb4d29ff46b9ba9c3fbd71dd", new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
                return;
            }
            // The base class draws first, then the header bands and dividers are painted beneath
            // the rows.
            super.onDraw(canvas, recyclerView, state);
            if (this.index == null) {
                return;
            }
            // Only attached children are visited, so only on-screen rows get decorations; the
            // headers scroll with their rows and do not stick to the top.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View childAt = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                float left = recyclerView.getLeft();
                float right = recyclerView.getRight();
                // top is the row's top edge minus its top margin; everything is painted in the
                // strip from top minus height up to top, the space getItemOffsets reserved.
                float top = childAt.getTop() - layoutParams.topMargin;
                int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
                // Same lookup as getItemOffsets, so the height drawn matches the height reserved
                // for that row.
                String str = this.index.indexMap.get(childAdapterPosition);
                if (TextUtils.isEmpty(str)) {
                    canvas.drawRect(left, top - this.dividerHeight, right, top, this.dividerPaint);
                } else {
                    canvas.drawRect(left, top - this.headerHeight, right, top, this.dividerPaint);
                    // The baseline is centered in the band using the height
                    // KeyboardUtils.getTextHeight reports for str. Example: headerHeight 81 and
                    // text height 33 put the baseline (81 − 33) / 2 = 24 above top, textPadding in
                    // from the list's left.
                    canvas.drawText(str, left + this.textPadding, top - ((this.headerHeight - KeyboardUtils.getTextHeight(this.textPaint, str, this.bounds)) / 2.0f), this.textPaint);
                }
            }
        }
    }
}
