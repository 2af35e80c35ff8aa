/*
 * RecyclerView view holder for one card group, pairing the row's view with the group's CardHost
 * (header) and the list of BaseOrderCard instances shown in it.
 */
package com.sankuai.meituan.retail.card2;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class CardGroupViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public CardHost header;

    @NonNull
    public List<BaseOrderCard> cards;

    static {
        Paladin.record(3380908774100161968L);
    }

    public CardGroupViewHolder(View view) {
        super(view);
    }

    @NonNull
    private CardHost getHeader() {
        return header;
    }

    private void setHeader(@NonNull CardHost header) {
        this.header = header;
    }

    @NonNull
    private List<BaseOrderCard> getCards() {
        return cards;
    }

    private void setCards(@NonNull List<BaseOrderCard> cards) {
        this.cards = cards;
    }
}
