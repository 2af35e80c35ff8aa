/*
 * Shows a single title line. Its layout is inflated on the first createView call and cached in the
 * inherited view field, and CopyItem and ActionItem2 extend this class.
 */
package com.meituan.android.uitool.biz.uitest.base.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TitleItem extends BaseItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;

    static {
        Paladin.record(-9212723779462186527L);
    }

    public TitleItem(String title) {
        this.title = title;
    }

    private String getTitle() {
        return this.title;
    }

    @Override
    public View createView(Context context) {
        // Later calls return the cached view unchanged, so a title changed after the first call
        // never reaches the screen.
        if (this.view != null) {
            return this.view;
        }
        this.view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.pxe_cell_title), null);
        TextView titleView = (TextView) this.view.findViewById(R.id.title);
        titleView.setText(this.title);
        return view;
    }

}
