/*
 * Opens the edit screen for a tapped row. The name at that position in the list held by the
 * enclosing runnable goes into an EDIT intent as "type", with "isDebug" from the fragment and
 * "isAuto" set to false.
 */
package com.sankuai.meituan.dev.horn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;

public final class HornConfigListFragment$1$1$2 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HornConfigListFragment$1$1 outer;
    public HornConfigListFragment$1$1$2(HornConfigListFragment$1$1 outer){
        this.outer=outer;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String str = (String) outer.list.get(position);
        Intent localIntent = new Intent("com.sankuai.meituan.dev.horn.EDIT");
        localIntent.setData(Uri.parse("imeituan://www.meituan.com/dev/hornedit"));
        localIntent.putExtra("type", str);
        HornConfigListFragment fg = outer.outer.fragment;
        localIntent.putExtra("isDebug", HornConfigListFragment.isDebug(fg));
        localIntent.putExtra("isAuto", false);
        // Limiting the intent to this app's package means only a component of this app can receive
        // it. If the view has no context, nothing is started.
        if (view.getContext() != null) {
            localIntent.setPackage(view.getContext().getPackageName());
            view.getContext().startActivity(localIntent);
        }
    }
}
