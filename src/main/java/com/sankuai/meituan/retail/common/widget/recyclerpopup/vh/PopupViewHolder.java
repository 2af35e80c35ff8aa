/*
 * ViewHolder for popup list rows that caches a text view and an underline view, looked up once
 * from the item layout.
 */
package com.sankuai.meituan.retail.common.widget.recyclerpopup.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 弹窗组件的ViewHolder
 */

public class PopupViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4289297861094310617L);
    }

    public TextView textView;
    public View underLine;

    /**
     * Both lookups return null if the item layout lacks tv_text or v_under_line, so callers must
     * not assume the fields are set.
     */
    public PopupViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tv_text);
        underLine = itemView.findViewById(R.id.v_under_line);
    }
}
