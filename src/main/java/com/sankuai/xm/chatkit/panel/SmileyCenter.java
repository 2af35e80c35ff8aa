/*
 * Keeps a registry of emoji sets in two groups: small sets in an ordered list, and big sets keyed
 * by category in insertion order. Each add method writes the set's type field (0 for small, 1 for
 * big) before storing it, and SmileysTabHost later reads that field to choose which panel to
 * build. The list-adding methods do nothing on a null or empty list and otherwise hand each
 * element to the single-set add method. getSmileysList merges both groups, small sets first, into
 * the list that SmileysTabHost.show turns into tabs.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.chatkit.panel.entity.Smileys;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 表情中心，管理所有表情
 */
public class SmileyCenter {

    /**
     * Never assigned in this class; each method first asks PatchProxy.isSupport whether to route
     * the call through PatchProxy.accessDispatch, and if so skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * LinkedHashMap keeps first-insertion order, so a later set with an already used category
     * replaces the earlier one but keeps that category's original position.
     */
    private Map<String, Smileys> mBigSmileys;
    /**
     * Kept in add order; adding the same set twice stores it twice.
     */
    private List<Smileys> mSmallSmileys;
    private Context mContext;

    public SmileyCenter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "aa76f102e06c1f33c3872e82b7f99320", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "aa76f102e06c1f33c3872e82b7f99320", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        mBigSmileys = new LinkedHashMap<>();
        mSmallSmileys = new LinkedList<>();
        // Holding the application context rather than the one passed in means a long-lived center
        // does not keep a caller's Activity reachable.
        mContext = context.getApplicationContext();
    }

    /**
     * 添加小表情
     *
     * @param smileys 小表情
     */
    public void addSmallSmileys(Smileys smileys) {
        if (PatchProxy.isSupport(new Object[]{smileys}, this, changeQuickRedirect, false, "8f9201b8a1f6274308c94844671d16d9", 6917529027641081856L, new Class[]{Smileys.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{smileys}, this, changeQuickRedirect, false, "8f9201b8a1f6274308c94844671d16d9", new Class[]{Smileys.class}, Void.TYPE);
            return;
        }
        // 0 标记为小表情
        smileys.type = 0;
        // The caller's object itself is changed: its type is overwritten to 0 even if it was
        // earlier added as a big set.
        mSmallSmileys.add(smileys);
    }

    /**
     * 添加小表情表情集
     *
     * @param smileysList 小表情集
     */
    public void addSmallSmileysList(List<Smileys> smileysList) {
        if (PatchProxy.isSupport(new Object[]{smileysList}, this, changeQuickRedirect, false, "e1dc5b355617af033a6f74822a080a6e", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{smileysList}, this, changeQuickRedirect, false, "e1dc5b355617af033a6f74822a080a6e", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null or empty list adds nothing.
        if (!CollectionUtils.isEmpty(smileysList)) {
            for (Smileys smileys : smileysList) {
                addSmallSmileys(smileys);
            }
        }
    }

    /**
     * 获取所有小表情
     *
     * @return 小表情合集
     */
    public List<Smileys> getAllSmallSmileys() {
        // Returns the internal list itself, not a copy, so changes made through it change what
        // getSmileysList returns.
        return mSmallSmileys;
    }

    /**
     * 添加大表情
     *
     * @param category 大表情分类
     * @param smileys  大表情
     */
    public void addBigSmileys(String category, Smileys smileys) {
        if (PatchProxy.isSupport(new Object[]{category, smileys}, this, changeQuickRedirect, false, "207bf0c958dc95cc9479e8844c481a97", 6917529027641081856L, new Class[]{String.class, Smileys.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category, smileys}, this, changeQuickRedirect, false, "207bf0c958dc95cc9479e8844c481a97", new Class[]{String.class, Smileys.class}, Void.TYPE);
            return;
        }
        // A null or empty category drops the set: it is neither stored nor re-typed. For example,
        // a set whose category field is empty is skipped by addBigSmileysList.
        if (!TextUtils.isEmpty(category)) {
            // 1 标记为大表情
            smileys.type = 1;
            mBigSmileys.put(category, smileys);
        }
    }

    /**
     * 添加大表情集
     *
     * @param smileysList 大表情集
     */
    public void addBigSmileysList(List<Smileys> smileysList) {
        if (PatchProxy.isSupport(new Object[]{smileysList}, this, changeQuickRedirect, false, "f9880b23aada600420d226a7e16ee796", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{smileysList}, this, changeQuickRedirect, false, "f9880b23aada600420d226a7e16ee796", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils.isEmpty(smileysList)) {
            for (Smileys smileys : smileysList) {
                // The map key is taken from each set's own category field.
                addBigSmileys(smileys.category, smileys);
            }
        }
    }

    /**
     * 获取大表情
     *
     * @param category 对应的大表情分类
     * @return 大表情集
     */
    public Smileys getBigSmileys(String category) {
        // Returns null when no set was stored under this category.
        return PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, "64d74a2c5a80f33d0d96b1a8207943e6", 6917529027641081856L, new Class[]{String.class}, Smileys.class) ? (Smileys) PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, "64d74a2c5a80f33d0d96b1a8207943e6", new Class[]{String.class}, Smileys.class) : mBigSmileys.get(category);
    }

    /**
     * 获取所有大表情
     *
     * @return 大表情合集
     */
    public List<Smileys> getAllBigSmileys() {
        // Builds a new ArrayList on every call, in category insertion order; changing it does not
        // change the map.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b17c6305fe092766573c1a300729b27", 6917529027641081856L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b17c6305fe092766573c1a300729b27", new Class[0], List.class) : new ArrayList<>(mBigSmileys.values());
    }

    /**
     * 获取所有表情
     *
     * @return 表情合集
     */
    public List<Smileys> getSmileysList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4519cf78b289285781e4ec9acc741896", 6917529027641081856L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4519cf78b289285781e4ec9acc741896", new Class[0], List.class);
        }
        // Small sets come before big ones: two small sets plus categories added as A then B give
        // small1, small2, A, B. The result is a fresh list on each call.
        List<Smileys> smileysList = new LinkedList<>();
        if (!CollectionUtils.isEmpty(getAllSmallSmileys())) {
            smileysList.addAll(getAllSmallSmileys());
        }
        if (!CollectionUtils.isEmpty(getAllBigSmileys())) {
            smileysList.addAll(getAllBigSmileys());
        }
        return smileysList;
    }

    public Context getContext() {
        return mContext;
    }
}
