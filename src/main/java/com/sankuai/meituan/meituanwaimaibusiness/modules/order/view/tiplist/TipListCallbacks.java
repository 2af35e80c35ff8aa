package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.tiplist;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared list of the active tips and the listeners told when its size changes. Written from its
 * callers (not the original), after com.sankuai.wme.tip.TipManager: a tip of a type already held
 * replaces the held one, and removal matches by type.
 */
public final class TipListCallbacks {
    private static final TipListCallbacks INSTANCE = new TipListCallbacks();
    private final List<TipItem> tips = new ArrayList<>();
    private final List<TipSelectionListener> listeners = new ArrayList<>();

    public interface TipSelectionListener {
        void onTipCountChanged(int num);
    }

    public static TipListCallbacks getInstance() {
        return INSTANCE;
    }

    public void addListener(TipSelectionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TipSelectionListener listener) {
        listeners.remove(listener);
    }

    /** The live list, not a copy. */
    public List<TipItem> getTips() {
        return tips;
    }

    public boolean hasTips() {
        return !tips.isEmpty();
    }

    public void addTip(TipItem tipItem) {
        if (tipItem == null) {
            return;
        }
        TipItem held = find(tipItem.getType());
        if (held != null) {
            tips.set(tips.indexOf(held), tipItem);
        } else {
            tips.add(tipItem);
        }
        notifyListeners();
    }

    public void removeTip(TipItem tipItem) {
        if (tipItem == null) {
            return;
        }
        TipItem held = find(tipItem.getType());
        if (held != null) {
            tips.remove(held);
            notifyListeners();
        }
    }

    private TipItem find(int type) {
        for (TipItem item : tips) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    private void notifyListeners() {
        for (TipSelectionListener listener : new ArrayList<>(listeners)) {
            listener.onTipCountChanged(tips.size());
        }
    }
}
