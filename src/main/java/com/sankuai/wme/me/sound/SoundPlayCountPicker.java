/*
 * A dialog picker that shows a SoundItem's play strategies on a wheel and preselects the one
 * currently set. The constructor stores the item and passes a title string and two colors to the
 * base class. j builds the wheel on its first call and caches it in wheelView. getSelectedStrategy
 * reads the wheel's selected index back against settings.strategies. An entry equal to
 * defaultStrategy is listed with the recommend label appended.
 */
package com.sankuai.wme.me.sound;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.me.sound.model.SoundItem;
import com.sankuai.wme.me.sound.model.SoundPlayStrategyEnum;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

public class SoundPlayCountPicker extends cn.addapp.pickers.picker.c {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built by the first call to j and returned as-is afterwards. It stays null until then, and
     * getSelectedStrategy treats that as no selection.
     */
    public WheelListView wheelView;
    public SoundItem settings;

    static {
        Paladin.record(-6952659413697019351L);
    }

    public SoundPlayCountPicker(Activity activity, SoundItem setting) {
        super(activity);
        Object[] objArr = {activity, setting};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When redirected, the body below is skipped, so settings, the title and the colors are
        // left unset here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c5dfa98191268b12aebfa23178de7ac", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c5dfa98191268b12aebfa23178de7ac");
            return;
        }
        this.settings = setting;
        c(activity.getString(R.string.sound_play_count_picker_dialog_title));
        d(d().getResources().getColor(R.color.gray_36394D));
        e(d().getResources().getColor(R.color.yellow_F89800));
    }

    @Override
    @NonNull
    public final View j() {
        // Lazy creation means the line style and the items are set only once. Later changes to
        // settings are not reflected in a wheel that already exists.
        if (this.wheelView == null) {
            this.wheelView = new WheelListView(d());
            LineConfig lineConfig = new LineConfig();
            lineConfig.a(0.0f);
            lineConfig.b((float) DisplayUtil2.dpToPx(0.5f));
            lineConfig.a(d().getResources().getColor(R.color.gray_E5E5E5));
            this.wheelView.setLineConfig(lineConfig);
            // With no item or no strategy list, an empty wheel is returned.
            if (this.settings != null && this.settings.strategies != null) {
                List<String> arrayList = new ArrayList<>();
                // i stays -1 when settings.strategy matches no entry. In that case no delayed
                // selection is made below.
                int i = -1;
                for (int i2 = 0; i2 < this.settings.strategies.size(); i2++) {
                    SoundPlayStrategyEnum soundPlayStrategyEnum = this.settings.strategies.get(i2);
                    if (soundPlayStrategyEnum != null) {
                        // Example: strategies [A, B, C] with defaultStrategy B and strategy C
                        // gives the labels "A", "B" plus the recommend label, and "C", with i = 2.
                        boolean equals = soundPlayStrategyEnum.equals(this.settings.defaultStrategy);
                        if (soundPlayStrategyEnum.equals(this.settings.strategy)) {
                            i = i2;
                        }
                        // The recommended strategy gets a label appended
                        arrayList.add(soundPlayStrategyEnum.getName() + (equals ? d().getString(R.string.sound_recommend_label) : ""));
                    }
                }
                this.wheelView.setItems(arrayList, i);
                if (i != -1) {
                    // Besides the index passed to setItems, the selection is applied again through
                    // the delayed call.
                    this.wheelView.setSelectedIndexDelayed(i, 50);
                }
            }
        }
        return this.wheelView;
    }

    private SoundPlayStrategyEnum getSelectedStrategy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ed18a3bdfc784551a27024e6303ee72", 4611686018427387904L)) {
            return (SoundPlayStrategyEnum) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2ed18a3bdfc784551a27024e6303ee72");
        }
        // Returns null before j has built the wheel, or when the picker was given no item.
        if (this.wheelView == null || this.settings == null) {
            return null;
        }
        int selectedIndex = this.wheelView.getSelectedIndex();
        List<SoundPlayStrategyEnum> list = this.settings.strategies;
        // A selected index outside the list, whether negative or past the end, gives null instead
        // of throwing.
        if (list != null && selectedIndex >= 0 && selectedIndex < list.size()) {
            return list.get(selectedIndex);
        }
        return null;
    }
}
