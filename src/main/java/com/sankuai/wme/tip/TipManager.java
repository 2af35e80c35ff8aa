/*
 * Keeps an ordered list of tips keyed by type and id, and tells registered listeners the list size
 * after each change. putTip is the main entry point. A visible tip is either added or merged into
 * a stored tip with the same key through updateExistingTip, and an invisible tip is removed. The
 * tip and listener lists are created on first use and shared through the static instance.
 * Listeners are called synchronously, on the caller's thread.
 */
package com.sankuai.wme.tip;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 维护提示列表, 并在提示数量变化时通知监听者.
 */
@SuppressWarnings("unused")
public final class TipManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8549670748708168643L);
    }

    public static final TipManager instance = new TipManager();

    public static TipManager getInstance() {
        return instance;
    }

    /**
     * * 监听者
     */
    public List<TipCountListener> listeners;

    /**
     * * 提示的集合.
     */
    public List<Tip> tips;

    public interface TipCountListener {
        void onTipCountChanged(int count);
    }

    public void removeListener(TipCountListener listener) {
        if (listeners == null || listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * There is no duplicate check, so a listener added twice is notified twice per change.
     */
    public void addListener(TipCountListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * Returns the live list, creating it on first use; changes made through it bypass
     * notifyListeners.
     */
    public final List<Tip> getTips() {
        if (tips == null) {
            tips = new ArrayList<>();
        }
        return tips;
    }

    public final void removeTip(Tip tip) {
        Object[] args = {tip};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2e54804047121bc3b74784f82997e33c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2e54804047121bc3b74784f82997e33c");
            return;
        }
        if (tips == null || tip == null) {
            return;
        }
        // Matches by type and id rather than identity, and the loop keeps the last match, so at
        // most one stored tip is removed. For example, a new Tip with type 4 and id 0 removes the
        // stored tip with type 4 and id 0.
        Tip result = null;
        for (Tip tp : tips) {
            if (tip.type == tp.type && tip.id == tp.id) {
                result = tp;
            }
        }

        if (result == null) {
            return;
        }
        tips.remove(result);
        notifyListeners();
    }

    public final void addTip(Tip tip) {
        if (tips == null) {
            tips = new ArrayList<>();
        }
        // An existing tip with the same key wins: updateExistingTip merges into it and returns
        // true even when the incoming tip is invisible. visible is therefore only checked for tips
        // that would be new.
        if (tip == null || updateExistingTip(tip)) {
            return;
        }
        if (!tip.visible) {
            return;
        }
        tips.add(tip);
        notifyListeners();
    }

    public final void putTip(Tip tip) {
        if (tip == null) return;
        if (!tip.visible) {
            removeTip(tip);
            return;
        }
        addTip(tip);
    }

    private boolean updateExistingTip(Tip tip) {
        Object[] args = {tip};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "be32c07eba4804521eaed4e58b34b609",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "be32c07eba4804521eaed4e58b34b609");
        }
        if (tips == null || tip == null) {
            return false;
        }
        // Returns true on the first key match whether or not anything changed, so an identical
        // repeat neither adds a duplicate nor notifies. The old tip keeps its own visible,
        // subtitle and tag.
        for (final Tip old : tips) {
            if (tip.type == old.type && tip.id == old.id) {
                if (isChanged(old, tip)) {
                    old.update(tip.title, tip.content, tip.priority);
                    // The list size has not changed here, but listeners are still told the count.
                    notifyListeners();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * * 通知监听者.
     */
    private void notifyListeners() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ff37c5ccd24d20598bb006c529aa12a3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ff37c5ccd24d20598bb006c529aa12a3");
            return;
        }
        if (listeners != null && listeners.size() > 0) {
            for (final TipCountListener listener : listeners) {
                // Every listener receives tips.size(), so this is only reached once tips has been
                // created.
                listener.onTipCountChanged(tips.size());
            }
        }
    }

    /**
     * * 提示是否发生变化.
     */
    private boolean isChanged(Tip a, Tip b) {
        Object[] args = {a, b};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "566da8f7c20579ade8889ba24e4d7889",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "566da8f7c20579ade8889ba24e4d7889");
        }
        // Subtitle, tag and visible are not compared, so a tip that differs only in those counts
        // as unchanged. equals is called on a's title and content, which requires them to be
        // non-null.
        return !a.title.equals(b.title)
                || !a.content.equals(b.content)
                || a.priority != b.priority;
    }

    /**
     * * 检查是否有显示的提示.
     *
     * @return 是否有
     */
    private boolean hasVisibleTip() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "89f3dc4628c8fcabc09bf8a920651664",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "89f3dc4628c8fcabc09bf8a920651664");
        }
        // Returns true as soon as any stored tip has visible set, and false for a missing or empty
        // list.
        if (tips == null || tips.size() <= 0) {
            return false;
        }
        for (final Tip tip : tips) {
            if (tip.visible) {
                return true;
            }
        }
        return false;
    }

}
