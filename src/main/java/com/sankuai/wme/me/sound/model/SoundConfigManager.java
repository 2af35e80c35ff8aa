/*
 * Builds a fixed catalogue of sound reminder items keyed by integer type and groups some of them
 * for display, held by one instance created when the class loads. The constructor runs two blocks
 * in a fixed order: first it fills itemsByType, then it builds groups by looking items up in that
 * map, so the map must be complete before grouping. Item 146 joins both the map and the last group
 * only when CommonGrayManager.isGray returns true. getAllItems exposes the map's values in
 * insertion order. In each block, when PatchProxy.isSupport reports a redirect, the call goes to
 * PatchProxy.accessDispatch and the built-in body is skipped.
 */
package com.sankuai.wme.me.sound.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SoundConfigManager {

    static {
        Paladin.record(2643080672704949456L);
    }

    /**
     * Created eagerly, so the string-resource lookups and the gray check run when the class is
     * first initialised, not on the first getInstance call.
     */
    public static final SoundConfigManager instance = new SoundConfigManager();

    /**
     * Keyed by the same int that is passed as each SoundItem's type; LinkedHashMap keeps insertion
     * order, and getAllItems returns items in that order.
     */
    public Map<Integer, SoundItem> itemsByType;
    /**
     * Holds references to the same SoundItem objects stored in itemsByType, so a strategy change
     * made through a group item is also seen through getAllItems.
     */
    public List<SoundRemindGroup> groups;

    /**
     * Items must be built before groups because grouping calls itemsByType.get; a key absent from
     * the map would put null into a group list.
     */
    public SoundConfigManager() {
        // 各项支持的提醒策略
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1534f7d2052668e5f42e1f3910dae5ce", 4611686018427387904L)) {
            // When this branch runs, the built-in item list is skipped and itemsByType is set only
            // by the dispatched code.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1534f7d2052668e5f42e1f3910dae5ce");
        } else {
            // Allowed-strategy lists: A offers 2 choices, B offers 3 and C offers 4 including
            // LOOP; each list object is shared by every item given it.
            List<SoundPlayStrategyEnum> strategiesA = Arrays.asList(SoundPlayStrategyEnum.ONCE, SoundPlayStrategyEnum.NOPLAY);
            List<SoundPlayStrategyEnum> strategiesB = Arrays.asList(SoundPlayStrategyEnum.ONCE, SoundPlayStrategyEnum.THRICE, SoundPlayStrategyEnum.NOPLAY);
            List<SoundPlayStrategyEnum> strategiesC = Arrays.asList(SoundPlayStrategyEnum.ONCE, SoundPlayStrategyEnum.THRICE, SoundPlayStrategyEnum.LOOP, SoundPlayStrategyEnum.NOPLAY);
            // 支持的提醒项目
            itemsByType = new LinkedHashMap<>();
            // Arguments are type, label, default strategy, allowed strategies and resource key;
            // the map key repeats the type so lookups by type find the item.
            itemsByType.put(40 , new SoundItem(40 , TextResources.getString(R.string.sound_type_pre_order                         ), SoundPlayStrategyEnum.THRICE, strategiesB, "b_waimai_e_t697il92_mc"));
            itemsByType.put(110, new SoundItem(110, TextResources.getString(R.string.sound_type_new_order                         ), SoundPlayStrategyEnum.THRICE, strategiesC, "b_waimai_e_1hj12z3q_mc"));
            itemsByType.put(100, new SoundItem(100, TextResources.getString(R.string.sound_type_auto_receive                      ), SoundPlayStrategyEnum.ONCE  , strategiesB, "b_waimai_e_th9iwnla_mc"));
            itemsByType.put(125, new SoundItem(125, TextResources.getString(R.string.sound_type_other_device_receive              ), SoundPlayStrategyEnum.ONCE  , strategiesA, "b_waimai_e_1kz4p0qm_mc"));
            itemsByType.put(50 , new SoundItem(50 , TextResources.getString(R.string.sound_type_remind_order                      ), SoundPlayStrategyEnum.ONCE  , strategiesC, "b_waimai_e_o4ai81v0_mc"));
            itemsByType.put(90 , new SoundItem(90 , TextResources.getString(R.string.sound_type_cancel_order                      ), SoundPlayStrategyEnum.THRICE, strategiesB, "b_waimai_e_fpnricpx_mc"));
            itemsByType.put(80 , new SoundItem(80 , TextResources.getString(R.string.sound_type_refund_order                      ), SoundPlayStrategyEnum.THRICE, strategiesC, "b_waimai_e_sf31ojol_mc"));
            itemsByType.put(75 , new SoundItem(75 , TextResources.getString(R.string.sound_type_delivery_error                    ), SoundPlayStrategyEnum.ONCE  , strategiesB, "b_waimai_e_a5e9ungl_mc"));
            // This item and most of those after it pass null as the resource key.
            itemsByType.put(105, new SoundItem(105, TextResources.getString(R.string.sound_type_delivery_failed                   ), SoundPlayStrategyEnum.ONCE  , strategiesB, null                    ));
            // 在灰度开关内才显示对应的项
            if (CommonGrayManager.isGray("233aeb5a-7583-41d5-9e54-0da4cbd4d872")) {
                // Only this item is set to enabled; every other item keeps the default false.
                SoundItem soundItem = new SoundItem(146, TextResources.getString(R.string.sound_type_dinner_out_not_ontime), SoundPlayStrategyEnum.ONCE, strategiesB, null);
                soundItem.enabled = true;
                // Put between 105 and 101, so when the switch is on getAllItems lists it right
                // after the delivery-failed item.
                itemsByType.put(146, soundItem);
            }
            // 打印提醒分组
            itemsByType.put(101, new SoundItem(101, TextResources.getString(R.string.sound_type_not_connected_printer_auto_receive), SoundPlayStrategyEnum.THRICE, strategiesB, null                    ));
            // Type 115 reuses the labels and key string of 110 under a different type; types 101,
            // 115, 102, 126, 103, 128, 210, 220 and 230 appear in no group below, so they are
            // reachable only through getAllItems or itemsByType.
            itemsByType.put(115, new SoundItem(115, TextResources.getString(R.string.sound_type_new_order                         ), SoundPlayStrategyEnum.THRICE, strategiesC, "b_waimai_e_1hj12z3q_mc"));
            itemsByType.put(102, new SoundItem(102, TextResources.getString(R.string.sound_type_auto_receive                      ), SoundPlayStrategyEnum.ONCE  , strategiesB, "b_waimai_e_th9iwnla_mc"));
            itemsByType.put(126, new SoundItem(126, TextResources.getString(R.string.sound_type_other_device_receive              ), SoundPlayStrategyEnum.ONCE  , strategiesA, "b_waimai_e_1kz4p0qm_mc"));
            itemsByType.put(103, new SoundItem(103, TextResources.getString(R.string.sound_type_not_connected_printer_auto_receive), SoundPlayStrategyEnum.THRICE, strategiesB, null                    ));
            // 骑手相关
            itemsByType.put(128, new SoundItem(128, TextResources.getString(R.string.sound_type_pre_order_rider_accept            ), SoundPlayStrategyEnum.THRICE, strategiesB, null));
            // Literal labels are used here instead of string resources, so these three are not
            // looked up through TextResources.
            itemsByType.put(210, new SoundItem(210, "未出餐骑手接单提醒"                                                              , SoundPlayStrategyEnum.ONCE  , strategiesC, null));
            // Defaults to NOPLAY, which is one of strategiesC's choices, so isDefaultStrategy
            // holds until a different choice is set.
            itemsByType.put(220, new SoundItem(220, "未出餐骑手即将到店"                                                              , SoundPlayStrategyEnum.NOPLAY, strategiesC, null));
            itemsByType.put(230, new SoundItem(230, "优先出餐订单用时提醒"                                                            , SoundPlayStrategyEnum.ONCE  , strategiesB, null));
        }

        // 分组
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c2e0a62be2af406a0ae7c0958740b83", 4611686018427387904L)) {
            // When this branch runs, groups is set only by the dispatched code.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c2e0a62be2af406a0ae7c0958740b83");
        } else {
            // Groups are added in display order: pre-order, new order, cancel/refund, then
            // delivery error.
            groups = new ArrayList<>();
            // 预约 group
            groups.add(new SoundRemindGroup(TextResources.getString(R.string.sound_remind_group_pre_order), Collections.singletonList(itemsByType.get(40))));
            // 新订单 group
            groups.add(new SoundRemindGroup(TextResources.getString(R.string.sound_remind_group_new_order), Arrays.asList(itemsByType.get(110), itemsByType.get(100), itemsByType.get(125), itemsByType.get(50))));
            // 取消、退单 group
            groups.add(new SoundRemindGroup(TextResources.getString(R.string.sound_remind_group_cancel_refund_order), Arrays.asList(itemsByType.get(90), itemsByType.get(80))));
            // 配送异常、骑手无人接单配送中断
            List<SoundItem> deliveryErrorItems = new ArrayList<>();
            // A growable ArrayList is used here because the gray item may be appended; the other
            // groups use fixed-size lists.
            deliveryErrorItems.add(itemsByType.get(75));
            deliveryErrorItems.add(itemsByType.get(105));
            // 灰度的提醒项目放在最后
            if (CommonGrayManager.isGray("233aeb5a-7583-41d5-9e54-0da4cbd4d872")) {
                // This check must agree with the one in the item block, because key 146 is in the
                // map only when that earlier check returned true.
                deliveryErrorItems.add(itemsByType.get(146));
            }
            groups.add(new SoundRemindGroup(TextResources.getString(R.string.sound_remind_group_delivery_error_order), deliveryErrorItems));
        }
    }

    /**
     * Returns the instance created at class load; the constructor is public, so each extra
     * instance built elsewhere rebuilds its own items and groups.
     */
    public static SoundConfigManager getInstance() {
        return instance;
    }

    /**
     * Rebuilds itemsByType with a fresh map and new SoundItem objects, so each strategy is
     * reloaded from SoundManager, while groups built earlier still point to the old objects until
     * initGroups runs.
     */
    private void initItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1534f7d2052668e5f42e1f3910dae5ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1534f7d2052668e5f42e1f3910dae5ce");
            // Returning after the dispatch keeps the built-in list from overwriting what the
            // redirect produced.
            return;
        }
        // 各项支持的提醒策略
        List<SoundPlayStrategyEnum> strategiesB = Arrays.asList(SoundPlayStrategyEnum.ONCE, SoundPlayStrategyEnum.THRICE, SoundPlayStrategyEnum.NOPLAY);
        List<SoundPlayStrategyEnum> strategiesA = Arrays.asList(SoundPlayStrategyEnum.ONCE, SoundPlayStrategyEnum.NOPLAY);
        List<SoundPlayStrategyEnum> strategiesC = Arrays.asList(SoundPlayStrategyEnum.ONCE, SoundPlayStrategyEnum.THRICE, SoundPlayStrategyEnum.LOOP, SoundPlayStrategyEnum.NOPLAY);
        // 支持的提醒项目
        itemsByType = new LinkedHashMap<>();
        itemsByType.put(40 , new SoundItem(40 , TextResources.getString(R.string.sound_type_pre_order)                         , SoundPlayStrategyEnum.THRICE, strategiesB, "b_waimai_e_t697il92_mc"));
        itemsByType.put(110, new SoundItem(110, TextResources.getString(R.string.sound_type_new_order)                         , SoundPlayStrategyEnum.THRICE, strategiesC, "b_waimai_e_1hj12z3q_mc"));
        itemsByType.put(100, new SoundItem(100, TextResources.getString(R.string.sound_type_auto_receive)                      , SoundPlayStrategyEnum.ONCE  , strategiesB, "b_waimai_e_th9iwnla_mc"));
        itemsByType.put(125, new SoundItem(125, TextResources.getString(R.string.sound_type_other_device_receive)              , SoundPlayStrategyEnum.ONCE  , strategiesA, "b_waimai_e_1kz4p0qm_mc"));
        itemsByType.put(50 , new SoundItem(50 , TextResources.getString(R.string.sound_type_remind_order)                      , SoundPlayStrategyEnum.ONCE  , strategiesC, "b_waimai_e_o4ai81v0_mc"));
        itemsByType.put(90 , new SoundItem(90 , TextResources.getString(R.string.sound_type_cancel_order)                      , SoundPlayStrategyEnum.THRICE, strategiesB, "b_waimai_e_fpnricpx_mc"));
        itemsByType.put(80 , new SoundItem(80 , TextResources.getString(R.string.sound_type_refund_order)                      , SoundPlayStrategyEnum.THRICE, strategiesC, "b_waimai_e_sf31ojol_mc"));
        itemsByType.put(75 , new SoundItem(75 , TextResources.getString(R.string.sound_type_delivery_error)                    , SoundPlayStrategyEnum.ONCE  , strategiesB, "b_waimai_e_a5e9ungl_mc"));
        itemsByType.put(105, new SoundItem(105, TextResources.getString(R.string.sound_type_delivery_failed)                   , SoundPlayStrategyEnum.ONCE  , strategiesB, null                    ));
        // 在灰度开关内才显示对应的项
        if (CommonGrayManager.isGray("233aeb5a-7583-41d5-9e54-0da4cbd4d872")) {
            SoundItem soundItem = new SoundItem(146, TextResources.getString(R.string.sound_type_dinner_out_not_ontime), SoundPlayStrategyEnum.ONCE, strategiesB, null);
            soundItem.enabled = true;
            itemsByType.put(146, soundItem);
        }
        // 打印提醒分组
        itemsByType.put(101, new SoundItem(101, TextResources.getString(R.string.sound_type_not_connected_printer_auto_receive), SoundPlayStrategyEnum.THRICE, strategiesB, null                    ));
        itemsByType.put(115, new SoundItem(115, TextResources.getString(R.string.sound_type_new_order)                         , SoundPlayStrategyEnum.THRICE, strategiesC, "b_waimai_e_1hj12z3q_mc"));
        itemsByType.put(102, new SoundItem(102, TextResources.getString(R.string.sound_type_auto_receive)                      , SoundPlayStrategyEnum.ONCE  , strategiesB, "b_waimai_e_th9iwnla_mc"));
        itemsByType.put(126, new SoundItem(126, TextResources.getString(R.string.sound_type_other_device_receive)              , SoundPlayStrategyEnum.ONCE  , strategiesA, "b_waimai_e_1kz4p0qm_mc"));
        itemsByType.put(103, new SoundItem(103, TextResources.getString(R.string.sound_type_not_connected_printer_auto_receive), SoundPlayStrategyEnum.THRICE, strategiesB, null                    ));
        // 骑手相关
        itemsByType.put(128, new SoundItem(128, TextResources.getString(R.string.sound_type_pre_order_rider_accept)            , SoundPlayStrategyEnum.THRICE, strategiesB, null));
        itemsByType.put(210, new SoundItem(210, "未出餐骑手接单提醒"                                                              , SoundPlayStrategyEnum.ONCE  , strategiesC, null));
        itemsByType.put(220, new SoundItem(220, "未出餐骑手即将到店"                                                              , SoundPlayStrategyEnum.NOPLAY, strategiesC, null));
        itemsByType.put(230, new SoundItem(230, "优先出餐订单用时提醒"                                                            , SoundPlayStrategyEnum.ONCE  , strategiesB, null));
    }

    /**
     * Reads itemsByType, so it must run after the map is filled; it replaces groups with a new
     * list rather than clearing the old one.
     */
    private void initGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c2e0a62be2af406a0ae7c0958740b83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c2e0a62be2af406a0ae7c0958740b83");
            return;
        }
        groups = new ArrayList<>();
        // 预约 group
        groups.add(new SoundRemindGroup(TextResources.getString(R.string.sound_remind_group_pre_order), Collections.singletonList(itemsByType.get(40))));
        // 新订单 group
        groups.add(new SoundRemindGroup(TextResources.getString(R.string.sound_remind_group_new_order), Arrays.asList(itemsByType.get(110), itemsByType.get(100), itemsByType.get(125), itemsByType.get(50))));
        // 取消、退单 group
        groups.add(new SoundRemindGroup(TextResources.getString(R.string.sound_remind_group_cancel_refund_order), Arrays.asList(itemsByType.get(90), itemsByType.get(80))));
        // 配送异常、骑手无人接单配送中断
        List<SoundItem> deliveryErrorItems = new ArrayList<>();
        deliveryErrorItems.add(itemsByType.get(75));
        deliveryErrorItems.add(itemsByType.get(105));
        // 灰度的提醒项目放在最后
        if (CommonGrayManager.isGray("233aeb5a-7583-41d5-9e54-0da4cbd4d872")) {
            deliveryErrorItems.add(itemsByType.get(146));
        }
        groups.add(new SoundRemindGroup(TextResources.getString(R.string.sound_remind_group_delivery_error_order), deliveryErrorItems));
    }

    /**
     * Returns the live list, not a copy.
     */
    private List<SoundRemindGroup> getGroups() {
        return groups;
    }

    /**
     * The values view is tied to the map object current at the call: later puts and removes on
     * that map show through it, but reassigning itemsByType leaves an earlier view on the old map.
     */
    public final Collection<SoundItem> getAllItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e55e6dc02b0ec645de007552ff8997be", 4611686018427387904L)) {
            return (Collection<SoundItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e55e6dc02b0ec645de007552ff8997be");
        } else {
            return itemsByType.values();
        }
    }

    /**
     * Static, so one redirect setting is shared by every instance and checked at the start of each
     * method above that calls PatchProxy.isSupport.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

}
