/*
 * Defines where emoticon codes, their drawables and optional stored names come from, and supplies
 * ResSource, which reads them from Android resources. ResSource loads a string array of codes, a
 * typed array of icon ids and, optionally, a string array of names once in its constructor. It
 * then answers every lookup from a map keyed by code. Unknown codes give null from both
 * getDrawable and getName.
 */
package com.sankuai.xm.chatkit.panel.entity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * 表情源
 */

public interface SmileysSource {
    /**
     * 返回智能表情的存储名称
     *
     * @return
     */
    String getName(String code);

    /**
     * 返回所有智能表情文本列表， 文本如下所示 “[微笑]”
     *
     * @return
     */
    String[] getCodes();

    /**
     * 根据智能表情文本获取 drawable
     *
     * @param code
     * @return
     */
    Drawable getDrawable(String code);

    /**
     * 本地智能表情数据源
     */
    class ResSource implements SmileysSource {
        /**
         * Shared static patch hook for the PatchProxy checks in ResSource.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context mContext;
        private String[] mCodes;
        private String[] mNames;
        private int[] mIconIds;
        /**
         * Maps each code to its (icon resource id, name) pair; built once, with names null when
         * none were loaded.
         */
        private Map<String, Wrapper<Integer, String>> mMap;

        public ResSource(Context context, int codesId, int iconsId) {
            // namesId 0 means no names array, so getName returns null for every code.
            this(context, codesId, iconsId, 0);
            // This patch check runs only after the four-argument constructor has already loaded
            // everything.
            if (PatchProxy.isSupport(new Object[]{context, codesId, iconsId}, this, changeQuickRedirect, false, "1042fa5c99c78bd24a34dc827956cfd7", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, codesId, iconsId}, this, changeQuickRedirect, false, "1042fa5c99c78bd24a34dc827956cfd7", new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            }
        }

        public ResSource(Context context, int codesId, int iconsId, int namesId) {
            if (PatchProxy.isSupport(new Object[]{context, codesId, iconsId, namesId}, this, changeQuickRedirect, false, "a459365f556274f9dbd4b1b3c45b590a", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, codesId, iconsId, namesId}, this, changeQuickRedirect, false, "a459365f556274f9dbd4b1b3c45b590a", new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            mContext = context.getApplicationContext();
            mCodes = mContext.getResources().getStringArray(codesId);
            // Only positive ids are treated as a names array; 0 or below leaves mNames null.
            if (namesId > 0) {
                mNames = mContext.getResources().getStringArray(namesId);
            }
            // Obtained from the passed context rather than mContext; the TypedArray must be
            // recycled once read, which happens after the loop.
            TypedArray icons = context.getResources().obtainTypedArray(iconsId);
            int length = icons.length();

            // Codes and names are each checked against the icon count through CollectionUtils, but
            // only when present; the icon count sets the loop length.
            if (!CollectionUtils.isEmpty(mCodes)) {
                CollectionUtils.checkNotEmptyAndSameLength(mCodes, length);
            }
            boolean isEmptyName = CollectionUtils.isEmpty(mNames);
            if (!isEmptyName) {
                CollectionUtils.checkNotEmptyAndSameLength(mNames, length);
            }

            mIconIds = new int[length];
            mMap = new HashMap<>(length);

            for (int i = 0; i < length; i++) {
                // An entry that is not a resource reference yields id 0.
                mIconIds[i] = icons.getResourceId(i, 0);
                // Codes are map keys, so a duplicated code keeps the icon and name of its last
                // occurrence.
                mMap.put(mCodes[i], new Wrapper<>(mIconIds[i], isEmptyName ? null : mNames[i]));
            }
            icons.recycle();
        }

        @Override
        public String[] getCodes() {
            Exist.b(Exist.a() ? 1 : 0);
            return mCodes;
        }

        @Override
        public Drawable getDrawable(String code) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, "3591efecf8ee308be149a75258b13a90", 6917529027641081856L, new Class[]{String.class}, Drawable.class)) {
                return (Drawable) PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, "3591efecf8ee308be149a75258b13a90", new Class[]{String.class}, Drawable.class);
            }
            Wrapper<Integer, String> wrapper = mMap.get(code);

            // Resolves the stored id through Resources on every call; no drawable is cached here.
            return wrapper == null ? null : mContext.getResources().getDrawable(wrapper.i);
        }

        @Override
        public String getName(String code) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, "4f65b90a6686ba9ea32e22f55f84a9fa", 6917529027641081856L, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, "4f65b90a6686ba9ea32e22f55f84a9fa", new Class[]{String.class}, String.class);
            }
            Wrapper<Integer, String> wrapper = mMap.get(code);
            // Null both for an unknown code and for a known one when no names array was loaded.
            return wrapper == null ? null : wrapper.n;
        }
    }


}
