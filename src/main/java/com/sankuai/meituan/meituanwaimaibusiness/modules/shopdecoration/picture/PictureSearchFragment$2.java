/*
 * Handles a tap on a picture in the search grid. It toggles the shared PictureSelection between
 * the tapped item and no selection, refreshes the grid so the selection state is redrawn, then
 * returns the resulting URL and position to the host activity and closes it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureSelection;

public final class PictureSearchFragment$2 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final PictureSearchFragment fragment;

    public PictureSearchFragment$2(PictureSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, patchRedirect, false, "1a4baf6052ed5ebfb09e819ecf68de7f", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, patchRedirect, false, "1a4baf6052ed5ebfb09e819ecf68de7f", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Position i is used directly as an index into the fragment's pictures list.
        PictureItem selected = PictureSearchFragment.getPictures(this.fragment).get(i);
        // A tap on the item already selected, matched by both URL and position, clears the
        // selection. For example, with URL A at position 2 selected, tapping position 2 stores
        // (null, -1), while tapping position 5 selects that item instead.
        if (TextUtils.equals(selected.url, PictureSelection.getInstance().getUrl()) && i == PictureSelection.getInstance().getPosition()) {
            PictureSelection.getInstance().select(null, -1);
        } else {
            PictureSelection.getInstance().select(selected.url, i);
        }
        PictureSearchFragment.getAdapter(this.fragment).notifyDataSetChanged();
        // With no activity attached, the selection still changes and the grid refreshes, but no
        // result is sent.
        if (this.fragment.getActivity() != null) {
            Intent intent = new Intent();
            // The extras are read back from PictureSelection after the toggle, not from the tapped
            // item, so a deselect sends back the cleared state.
            intent.putExtra("picUrl", PictureSelection.getInstance().getUrl());
            intent.putExtra("picPosition", PictureSelection.getInstance().getPosition());
            // setResult is called before finish so the result is delivered to the caller with the
            // fixed code 1101.
            this.fragment.getActivity().setResult(1101, intent);
            this.fragment.getActivity().finish();
        }
    }
}
