package com.meituan.android.uitool.biz.uitest.base.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.uitest.base.AttrDialogCallback;
import com.meituan.android.uitool.biz.uitest.base.UiTestHost;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * A row of the view tree list: one picked view, shown by its class name and bounds, marked when
 * it is the selected one.
 */
public class AttrItem extends BaseItem {
    public UiTestHost viewWrapper;
    public boolean selected;
    public AttrDialogCallback attrDialogCallback;

    public AttrItem(UiTestHost viewWrapper, boolean selected) {
        this.viewWrapper = viewWrapper;
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (view != null) {
            view.setSelected(selected);
        }
    }

    @Override
    public View createView(Context context) {
        if (this.view != null) {
            return this.view;
        }
        this.view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.pxe_cell_brief_view_desc), null);
        TextView nameView = (TextView) this.view.findViewById(R.id.name);
        TextView detailView = (TextView) this.view.findViewById(R.id.detail);
        nameView.setText(viewWrapper.view.getClass().getSimpleName());
        detailView.setText(viewWrapper.rect.toShortString());
        view.setSelected(selected);
        return view;
    }

    @Override
    public boolean hasDetail() {
        return false;
    }
}
