/*
 * Resolves a sound type code to the SoundItem that should play for it, through one eagerly created
 * instance. Construction loads a fixed catalogue, groups every group-1 item into the classic
 * SoundGroup stored under key 1 in styles, and stores style index 1. A lookup runs getSound, then
 * getSoundOfStyle, then the current style's item, falling back to the classic style. When the
 * retail gray flag is on, types 110 and 120 are swapped for retail resources. Style selection
 * always resolves to 1.
 */
package com.sankuai.wme.sound;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class SoundManager2 {
    static {
        Paladin.record(-5637643781539626508L);
    }

    /**
     * Used only as an initial capacity, for styles and for the list built in getClassicStyleList.
     */
    public static final int SIZE = 4;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created when the class is initialised, so the constructor's catalogue loading and preference
     * write happen on first access to SoundManager2.
     */
    public static SoundManager2 INSTANCE = new SoundManager2();
    /**
     * Fixed-size list from Arrays.asList. It is filled once in loadSounds and only read
     * afterwards.
     */
    public List<SoundItem> sounds;
    /**
     * Keyed by group code. Only key 1 is ever put, so any other key reads back as null.
     */
    public SparseArray<SoundGroup> styles = new SparseArray<>(SIZE);
    /**
     * Key into styles for the active style. Set to 1 in the constructor, and setStyleIndex can
     * only assign 1.
     */
    public int styleIndex;

    public SoundManager2() {
        // Must run before addClassicStyle, because getClassicSounds iterates sounds and would find
        // no list without it.
        loadSounds();

        addClassicStyle();

        // Runs on every construction, overwriting any index stored earlier with 1.
        SpManager.getInstance().putInt(SoundKeys.SOUND_TYPE_INDEX_KEY, 1);

        styleIndex = 1;
    }

    public static SoundManager2 getInstance() {
        return INSTANCE;
    }

    private void loadSounds() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a Robust patch is registered for this method, PatchProxy runs the patch and the body
        // below is skipped. The same guard opens several methods in this class.
        if (PatchProxy.isSupport(args, this, redirect, false, "2f6e618de4c09b8a932cf9535ce60a90",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2f6e618de4c09b8a932cf9535ce60a90");
            return;
        }
        // The type codes match those in SoundTypes, for example 110 for newOrder and 120 for
        // AutoAcceptOrderFailed. Types missing here, such as 101 or 145, have no classic entry.
        // Types 125 and 126 share one resource.
        sounds = Arrays.asList(
                // 经典风格
                new SoundItem(1, 40, R.raw.sound_order_pre),
                new SoundItem(1, 110, R.raw.sound_order_new),
                new SoundItem(1, 111, R.raw.new_for_one_v_one),
                new SoundItem(1, 100, R.raw.sound_order_auto_accept),
                new SoundItem(1, 120, R.raw.sound_order_auto_accept_fail),
                new SoundItem(1, 125, R.raw.sound_order_other_accept),
                new SoundItem(1, 126, R.raw.sound_order_other_accept),
                new SoundItem(1, 50, R.raw.sound_order_remind),
                new SoundItem(1, 90, R.raw.sound_order_cancel),
                new SoundItem(1, 80, R.raw.sound_order_refund),
                new SoundItem(1, 75, R.raw.sound_order_logistic_abnormal),
                new SoundItem(1, 140, R.raw.sound_rider_report_delay),
                new SoundItem(1, 105, R.raw.sound_order_delivery_fail),
                new SoundItem(1, 35, R.raw.sound_im_new_notice_bd),
                new SoundItem(1, 39, R.raw.immessagegroupat),
                new SoundItem(1, 20, R.raw.sound_im_common_notice),
                new SoundItem(1, 21, R.raw.sound_im_retail_common_notice),
                new SoundItem(1, 38, R.raw.sound_im_ad_remind),
                new SoundItem(1, 10, R.raw.sound_bt_device_connect),
                new SoundItem(1, 70, R.raw.sound_net_disconnect),
                new SoundItem(1, 130, R.raw.sound_record_hint),
                new SoundItem(1, 150, R.raw.sound_wait_notice_order_large),
                new SoundItem(1, 160, R.raw.sound_wait_order_notice_mul_sku),
                new SoundItem(1, 170, R.raw.sound_wait_order_notice_exceed),
                new SoundItem(1, 180, R.raw.sound_wait_order_notice_identify),
                new SoundItem(1, 190, R.raw.sound_wait_order_notice_other)
        );
    }

    private void addClassicStyle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4488437fec3eca96188766ba3de702b8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4488437fec3eca96188766ba3de702b8");
            return;
        }
        // The group is built from the filtered catalogue, so it must come after loadSounds.
        styles.put(1, new SoundGroup(1, TextResources.getString(R.string.sound_style_name_classic), getClassicSounds()));
    }

    private SoundGroup getStyle(int index) {
        Object[] args = {new Integer(index)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "73a29a0f23f9a5f75b5d9528f8965780",
                4611686018427387904L)) {
            return (SoundGroup) PatchProxy.accessDispatch(args, this, redirect, false,
                    "73a29a0f23f9a5f75b5d9528f8965780");
        }
        // SparseArray.get returns null for an absent key, so any index other than 1 gives null
        // here.
        return styles.get(index);
    }

    /**
     * Both this method and getSoundOfStyle read the retail flag. Under the flag, types 110 and 120
     * end up as a new group-1 SoundItem with the retail resource, and other types are returned as
     * the style lookup found them.
     */
    public final SoundItem getSound(int type) {
        SoundItem soundItem = getSoundOfStyle(type, styleIndex);

        boolean isUseRetailNewSound = CommonGrayManager.isRetailGray();
        AppLogger.logInfo("SoundManager", "[retail_new_gray] isUseRetailNewSound :" + isUseRetailNewSound);

        if (isUseRetailNewSound) {
            AppLogger.logInfo("SoundManager", "[retail_new_gray] use new sound");
            if (type == 110) {
                AppLogger.logInfo("SoundManager", "[retail_new_gray] use new sound for new order");
                soundItem = new SoundItem(1, type, R.raw.sound_order_new_retail);
            } else if (type == 120) {
                AppLogger.logInfo("SoundManager", "[retail_new_gray] use new sound for auto accept fail");
                soundItem = new SoundItem(1, type, R.raw.sound_order_auto_accept_fail_retail);
            }
        }

        return soundItem;
    }

    public final SoundItem getSoundOfStyle(@SoundType int type, int styleIndex) {
        Object[] args = {new Integer(type), new Integer(styleIndex)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "251a8684785a46d7125d47d73073b13b",
                4611686018427387904L)) {
            return (SoundItem) PatchProxy.accessDispatch(args, this, redirect, false,
                    "251a8684785a46d7125d47d73073b13b");
        }
        // First tries the requested style. If it has no item for the type, the classic style's
        // item is used instead. With only style 1 registered, both lookups hit the same group.
        SoundItem soundItem = getStyle(styleIndex).getItem(type);
        if (soundItem == null) {
            soundItem = getClassicStyle().getItem(type);
        }


        // Example: for type 110 with the flag on, the result is a new item for
        // sound_order_new_retail. With the flag off, it is the catalogue item for sound_order_new.
        // For type 50 the flag changes nothing.
        boolean isUseRetailNewSound = CommonGrayManager.isRetailGray();
        AppLogger.logInfo("SoundManager", "[retail_new_gray] isUseRetailNewSound :" + isUseRetailNewSound);

        if (isUseRetailNewSound) {
            AppLogger.logInfo("SoundManager", "[retail_new_gray] use new sound");
            if (type == 110) {
                AppLogger.logInfo("SoundManager", "[retail_new_gray] use new sound for new order");
                soundItem = new SoundItem(1, type, R.raw.sound_order_new_retail);
            } else if (type == 120) {
                AppLogger.logInfo("SoundManager", "[retail_new_gray] use new sound for auto accept fail");
                soundItem = new SoundItem(1, type, R.raw.sound_order_auto_accept_fail_retail);
            }
        }

        return soundItem;
    }


    public final void setStyleIndex(int styleIndex) {
        Object[] args = {new Integer(styleIndex)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c1d890fa9744c22e8cc547248f486bc5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c1d890fa9744c22e8cc547248f486bc5");
            return;
        }
        // only the classic style (1) is available
        if (1 != styleIndex) {
            styleIndex = 1;
        }

        // Trace: setStyleIndex(3) is clamped to 1, which already equals the field set by the
        // constructor, so the method returns without writing the preference.
        if (this.styleIndex == styleIndex) {
            return;
        }

        this.styleIndex = styleIndex;
        // Persisted only when the value actually changed, so repeated calls with the same index
        // cost no preference write.
        SpManager.getInstance().putInt(SoundKeys.SOUND_TYPE_INDEX_KEY, styleIndex);
    }

    private int getStyleIndex() {
        return styleIndex;
    }

    private void applyStyle(SoundGroup style) {
        // A null style is ignored. Otherwise its groupCode goes through setStyleIndex, which
        // clamps it to 1.
        if (style != null) {
            setStyleIndex(style.groupCode);
        }
    }

    public final SoundGroup getClassicStyle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f6c50caf3162d4f8a02f9445f6a3619c",
                4611686018427387904L)) {
            return (SoundGroup) PatchProxy.accessDispatch(args, this, redirect, false,
                    "f6c50caf3162d4f8a02f9445f6a3619c");
        }
        return getStyle(1);
    }

    public final boolean isClassicStyle() {
        return this.styleIndex == 1;
    }

    @NonNull
    public final SoundGroup getCurrentStyle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a59787ece3cf65461ab63fe148e7c88b",
                4611686018427387904L)) {
            return (SoundGroup) PatchProxy.accessDispatch(args, this, redirect, false,
                    "a59787ece3cf65461ab63fe148e7c88b");
        }
        // The @NonNull promise holds because styleIndex is only ever 1, and key 1 is filled during
        // construction.
        return styles.get(styleIndex);
    }

    private List<SoundGroup> getClassicStyleList() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6d182816edb6b02227cf2050a53261d8",
                4611686018427387904L)) {
            return (List<SoundGroup>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "6d182816edb6b02227cf2050a53261d8");
        }
        // Always a single-element list holding the classic group. SIZE only sets the capacity.
        List<SoundGroup> list = new ArrayList<>(SIZE);
        list.add(styles.get(1));
        return list;
    }

    private Collection<SoundItem> getClassicSounds() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "741439fb8a6e712d6b855bf43f6c5cbc",
                4611686018427387904L)) {
            return (Collection<SoundItem>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "741439fb8a6e712d6b855bf43f6c5cbc");
        }
        Collection<SoundItem> soundList = new ArrayList<>();

        // Each of the 26 catalogue entries has group 1, so all of them are copied into the new
        // list.
        for (SoundItem item : sounds) {
            if (item.group == 1) {
                soundList.add(item);
            }
        }

        return soundList;
    }
}
