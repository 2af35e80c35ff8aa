/*
 * Holds the title TextView of one RecyclerView row and lets a caller attach an
 * ItemAction.ClickCallback to taps anywhere on that row. The TextView is looked up once in the
 * constructor, so the row layout needs a tv_title view or titleView stays null.
 */
package com.sankuai.meituan.retail.common.smile;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    static {
        Paladin.record(4802812041371160316L);
    }

    public TitleViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
    }

    public TextView titleView;

    public static ChangeQuickRedirect changeQuickRedirect;

    private void setTitle(String title) {
        titleView.setText(title);
    }

    void bindClick(final ItemAction.ClickCallback callback) {
        Object[] objArr = {callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b6375214e8760da2231379cec7edfee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b6375214e8760da2231379cec7edfee");
            return;
        }
        // Setting a listener replaces any earlier one, so binding a reused holder drops its old
        // callback; a null callback is not checked here and fails only when the row is tapped.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick();
            }
        });
    }
}
