/*
 * Shared state for one group of cards: its type, name, expanded flag and context, the adapter that
 * BaseOrderCard calls for expansion and refresh, and an optional callback for messages and
 * retries. The cards read these public fields directly.
 */
package com.sankuai.meituan.retail.card2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CardHost {
    public static ChangeQuickRedirect changeQuickRedirect;

    @RetailOrderCardType
    public int type;

    public String name;

    /**
     * BaseOrderCard.toggleItem reads this group-level flag to choose an order's new expansion
     * state, passing its negation to the adapter.
     */
    public boolean expanded;

    public Context context;

    @NonNull
    public OrderCardAdapter adapter;

    /**
     * May stay null, so BaseOrderCard checks it before showing a message or requesting a retry.
     */
    @Nullable
    public CardCallback listener;

    static {
        Paladin.record(-6937787327778727755L);
    }


    @Nullable
    private CardCallback getListener() {
        return listener;
    }

    private void setListener(@Nullable CardCallback listener) {
        this.listener = listener;
    }

    private boolean isExpanded() {
        return expanded;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @NonNull
    public final OrderCardAdapter getAdapter() {
        return adapter;
    }

    private void setAdapter(@NonNull OrderCardAdapter adapter) {
        this.adapter = adapter;
    }

    private Context getContext() {
        return context;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private int getType() {
        return type;
    }

    private void setType(int type) {
        this.type = type;
    }
}
