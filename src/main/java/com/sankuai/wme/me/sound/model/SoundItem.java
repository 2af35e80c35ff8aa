/*
 * Holds one reminder entry: its type code, label, default and current play strategy, offered
 * strategies, a resource key and an enabled flag. The current strategy is read from SoundManager's
 * saved level when the item is built and written back by setStrategy, so the two stay in step only
 * while changes go through setStrategy.
 */
package com.sankuai.wme.me.sound.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sound.SoundType;

import java.util.List;

public final class SoundItem {

    static {
        Paladin.record(1305598231405558635L);
    }

    @SoundType
    public int type;
    public String label;
    public SoundPlayStrategyEnum defaultStrategy;
    /**
     * Assigning this public field directly changes the item but skips the write to SoundManager
     * that setStrategy makes.
     */
    public SoundPlayStrategyEnum strategy;
    public List<SoundPlayStrategyEnum> strategies;
    public String resourceKey;
    public boolean enabled;

    public SoundItem(@SoundType int type, String label, SoundPlayStrategyEnum defaultStrategy, List<SoundPlayStrategyEnum> strategies, String resourceKey) {
        if (PatchProxy.isSupport(new Object[]{type, label, defaultStrategy, strategies, resourceKey}, this, changeQuickRedirect, false, "7d5733c62bb998ba9cb060e1b30b1c6a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{type, label, defaultStrategy, strategies, resourceKey}, this, changeQuickRedirect, false, "7d5733c62bb998ba9cb060e1b30b1c6a");
            return;
        }
        this.type = type;
        this.label = label;
        this.defaultStrategy = defaultStrategy;
        this.strategies = strategies;
        this.resourceKey = resourceKey;
        // Starts from the saved level for this type, not from defaultStrategy, so a choice saved
        // earlier survives rebuilding the item.
        this.strategy = SoundPlayStrategyEnum.fromId(SoundManager.getSoundLevel(type));
    }

    private int getType() {
        return type;
    }

    private String getLabel() {
        return label;
    }

    private SoundPlayStrategyEnum getStrategy() {
        return strategy;
    }

    private SoundPlayStrategyEnum getDefaultStrategy() {
        return defaultStrategy;
    }

    /**
     * Identity comparison is enough here because enum constants are single instances.
     */
    public final boolean isDefaultStrategy() {
        return strategy == defaultStrategy;
    }

    private List<SoundPlayStrategyEnum> getStrategies() {
        return strategies;
    }

    public final void setStrategy(SoundPlayStrategyEnum strategy) {
        if (PatchProxy.isSupport(new Object[]{strategy}, this, changeQuickRedirect, false, "ac1cf71452fe085ee0a557f9657f48fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{strategy}, this, changeQuickRedirect, false, "ac1cf71452fe085ee0a557f9657f48fe");
            return;
        }
        this.strategy = strategy;
        // The field is assigned before this call, so a null strategy is stored and then
        // getLoopStrategy throws NullPointerException.
        SoundManager.setSoundVolume(type, strategy.getLoopStrategy());
    }

    private String getResourceKey() {
        return resourceKey;
    }

    private boolean isEnabled() {
        return enabled;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

}
