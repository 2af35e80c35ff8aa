/*
 * Holds the chosen sound style and play strategy as two LiveData values for observers.
 * setSoundStyle sends a new group's code to SoundManager2 through setStyleIndex before publishing
 * it; setPlayStrategy only publishes. Both skip the update when the new value equals the current
 * one. resetToCurrent reloads the style from SoundManager2 and clears the strategy to null.
 */
package com.sankuai.wme.me.sound;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sound.SoundItem;
import com.sankuai.wme.sound.SoundManager2;
import com.sankuai.wme.sound.SoundGroup;

public class SoundStyleViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is public and mutable, so callers can set it directly without the SoundManager2
     * update that setSoundStyle performs.
     */
    public MutableLiveData<SoundGroup> soundStyle = new MutableLiveData<>();
    public MutableLiveData<SoundItem> playStrategy = new MutableLiveData<>();

    static {
        Paladin.record(7834389105219155775L);
    }

    private void resetToCurrent() {
        // LiveData.setValue must run on the main thread, and the same holds for every setValue in
        // this class.
        this.soundStyle.setValue(SoundManager2.getInstance().getCurrentStyle());
        this.playStrategy.setValue(null);
    }

    private LiveData<SoundGroup> getSoundStyle() {
        return this.soundStyle;
    }

    private LiveData<SoundItem> getPlayStrategy() {
        return this.playStrategy;
    }

    private void setSoundStyle(SoundGroup soundGroup) {
        Object[] objArr = {soundGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd56e55e62457968313a81d805ca2a97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd56e55e62457968313a81d805ca2a97");
            return;
        }
        // A null group is ignored. A group equal to the current value touches neither the manager
        // nor the observers.
        if (soundGroup != null) {
            if (soundGroup.equals(this.soundStyle.getValue()) == false) {
                SoundManager2 manager = SoundManager2.getInstance();
                if (soundGroup != null) {
                    // The manager is updated before observers are notified, so an observer that
                    // reads SoundManager2 sees the new style.
                    manager.setStyleIndex(soundGroup.groupCode);
                }
                this.soundStyle.setValue(soundGroup);
            }
        }
    }

    public final void setPlayStrategy(SoundItem soundItem) {
        Object[] objArr = {soundItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c4dbe580965060266149e23dd8fdbed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c4dbe580965060266149e23dd8fdbed");
            return;
        }
        SoundItem value = this.playStrategy.getValue();
        // Only publish when the value actually changes
        if (value == null || value.equals(soundItem) == false) {
            this.playStrategy.setValue(soundItem);
        }
    }
}
