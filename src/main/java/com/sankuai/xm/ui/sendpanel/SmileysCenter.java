/*
 * Builds one shared catalogue of send-panel smileys: a small set and a big set, each read from the
 * resource arrays SmileyManager supplies when both its text and icon ids are non-zero, or else
 * from the bundled default arrays. The constructor loads the small set first. It registers that
 * set with the base SmileyCenter, keeps it in a details list and maps it to its own SmileyParser.
 * It then builds a second parser over a CombinationResSource, which merges every ResSourceData
 * into one code-to-icon lookup. The big set is then registered under its category string, and get
 * lazily creates a single instance on the application context.
 */
package com.sankuai.xm.ui.sendpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.chatkit.panel.SmallSmileysPanel;
import com.sankuai.xm.chatkit.panel.SmileyCenter;
import com.sankuai.xm.chatkit.panel.SmileyParser;
import com.sankuai.xm.chatkit.panel.entity.Smileys;
import com.sankuai.xm.chatkit.panel.entity.SmileysSource;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.smiley.SmileyManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SmileysCenter extends SmileyCenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created and read only inside the class lock in get.
     */
    private static SmileysCenter sInstance;

    /**
     * One parser per small smiley set, keyed by the set object itself; loadSmallSmileys is the
     * only writer.
     */
    private Map<Smileys, com.sankuai.xm.chatkit.panel.SmileyParser> mParsers;
    /**
     * Stays null when loadSmallSmileys returns early because neither the default nor a custom
     * small text array has entries.
     */
    private SmileyParser mCombinationParser;
    /**
     * Small sets in the order addSmallSmileys received them.
     */
    private List<SmallSmileyDetails> mSmallSmileyDetailsList;

    public SmileysCenter(Context context) {
        super(context);

        // When a redirect is supported, the dispatched call replaces the whole body and the fields
        // below are left unset.
        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8adac1936f9234f4c7cf4969ace574f4", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8adac1936f9234f4c7cf4969ace574f4", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Both collections must exist before the loaders run, since loadSmallSmileys writes to
        // them through addSmallSmileys and mParsers.put.
        mSmallSmileyDetailsList = new LinkedList<>();
        mParsers = new HashMap<>();

        loadSmallSmileys(context);
        loadBigSmileys(context);
    }

    public static SmileysCenter get(Context context) {
        // Locking on the class object lets two concurrent first callers share one instance instead
        // of building two.
        synchronized (SmileysCenter.class) {

            if(PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "aab47d8e68a8b3a19e0b48894dcab30d", 6917529027641081856L, new Class[]{Context.class}, SmileysCenter.class)){
                return (SmileysCenter)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "aab47d8e68a8b3a19e0b48894dcab30d", new Class[]{Context.class}, SmileysCenter.class);
            }
            if (sInstance == null) {
                // The application context keeps the long-lived instance from holding whatever
                // Context the caller passed.
                sInstance = new SmileysCenter(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    private void loadSmallSmileys(Context context) {

        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1e6bf6025fddcade0de76b26276da759", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1e6bf6025fddcade0de76b26276da759", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        // Zero means SmileyManager has no custom small text array configured.
        int smallSmileyTextResId = SmileyManager.getInstance().getSmallSmileyTextResId();

        // Skips only when both sources are empty; then no small set, parser or combination parser
        // is created.
        if (context.getResources().getStringArray(R.array.xmui_default_smiley_texts).length == 0 && smallSmileyTextResId == 0) {
            return;
        }

        List<ResSourceData> resSourceDatas = new LinkedList<>();

        int smallSmileyIconResId = SmileyManager.getInstance().getSmallSmileyIconResId();
        ResSourceData resData;
        // Custom arrays are used only when both ids are non-zero; a text id with a zero icon id
        // falls back to both default arrays.
        if(smallSmileyTextResId != 0 && smallSmileyIconResId != 0){
            resData = new ResSourceData(smallSmileyTextResId, smallSmileyIconResId);
        }else{
            resData = new ResSourceData(R.array.xmui_default_smiley_texts, R.array.xmui_default_smiley_icons);
        }
        // The same ResSourceData feeds both the per-set source and the combination source, so both
        // parsers see the same codes.
        resSourceDatas.add(resData);
        SmallSmileyDetails smileys = new SmallSmileyDetails();
        smileys.source = new SmileysSource.ResSource(context, resData.codesResid, resData.iconsResid);

        smileys.icon = context.getResources().getDrawable(R.drawable.xmui_ic_smileys_tab_emoji_checked);
        // Type 0 marks the small set; loadBigSmileys uses 1.
        smileys.type = 0;

        addSmallSmileys(smileys);

        SmileyParser parser = new SmileyParser(getContext(), smileys);

        mParsers.put(smileys, parser);
        // This second set is not registered with the base class or mParsers; it is reachable only
        // through getSmallSmileyCombinationParser.
        Smileys smileys1 = new Smileys();
        smileys1.type = 0;
        CombinationResSource combinationResSource = new CombinationResSource(resSourceDatas);
        smileys1.source = combinationResSource;
        mCombinationParser = new SmileyParser(getContext(), smileys1);
        // Data built with the two-argument constructor has boundsSize 0, so no bound sizes are
        // recorded and this map is empty.
        mCombinationParser.setBoundSizes(combinationResSource.getBoundSizes());
    }

    private void loadBigSmileys(Context context) {

        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "dba65bc763408facfaa5147e2ba38fb5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "dba65bc763408facfaa5147e2ba38fb5", new Class[]{Context.class}, Void.TYPE);
            return;
        }


        int bigSmileyTextResId = SmileyManager.getInstance().getBigSmileyTextResId();

        // Same guard as the small set: returns only when the default big array is empty and no
        // custom text id is set.
        if (context.getResources().getStringArray(R.array.xmui_xiaotuan_smiley_texts).length == 0 && bigSmileyTextResId == 0) {
            return;
        }
        Smileys smileys = new Smileys();
        smileys.category = context.getString(R.string.xmui_smiley_xiaotuan);

        int bigSmileyIconResId = SmileyManager.getInstance().getBigSmileyIconResId();


        // As with the small set, both custom ids must be non-zero. In either branch the text array
        // id is passed as both the first and the last argument.
        if(bigSmileyTextResId != 0 && bigSmileyIconResId != 0){
            smileys.source = new SmileysSource.ResSource(context, bigSmileyTextResId, bigSmileyIconResId, bigSmileyTextResId);
        }else{
            smileys.source = new SmileysSource.ResSource(context, R.array.xmui_xiaotuan_smiley_texts, R.array.xmui_xiaotuan_smiley_icons, R.array.xmui_xiaotuan_smiley_texts);
        }

        smileys.icon = context.getResources().getDrawable(R.drawable.xmui_ic_smileys_tab_xiaotuan_checked);
        smileys.type = 1;
        smileys.extend = "png";

        // Registered under the category text taken from the string resource above.
        addBigSmileys(smileys.category, smileys);
    }

    /**
     * Returns null when no small smileys were loaded.
     */
    public com.sankuai.xm.chatkit.panel.SmileyParser getSmallSmileyCombinationParser() {
        return mCombinationParser;
    }

    public com.sankuai.xm.chatkit.panel.SmileyParser getSmallParser(Smileys smileys) {

        if(PatchProxy.isSupport(new Object[]{smileys}, this, changeQuickRedirect, false, "0c80e3bf16a63da3c2de81bdfbb0c680", 6917529027641081856L, new Class[]{Smileys.class}, com.sankuai.xm.chatkit.panel.SmileyParser.class)){
            return (com.sankuai.xm.chatkit.panel.SmileyParser)PatchProxy.accessDispatch(new Object[]{smileys}, this, changeQuickRedirect, false, "0c80e3bf16a63da3c2de81bdfbb0c680", new Class[]{Smileys.class}, com.sankuai.xm.chatkit.panel.SmileyParser.class);
        }
        // Returns null for any set that loadSmallSmileys did not put in the map.
        return mParsers.get(smileys);
    }

    public Map<Smileys, com.sankuai.xm.chatkit.panel.SmileyParser> getSmallParsers() {
        // Returns the live map, so callers' changes show up here.
        return mParsers;
    }

    public List<SmallSmileyDetails> getAllSmallSmileysDetails() {
        // Returns the live list rather than a copy.
        return mSmallSmileyDetailsList;
    }

    /**
     * Calls the base registration first, then records the set locally so getAllSmallSmileysDetails
     * can return it.
     */
    private void addSmallSmileys(SmallSmileyDetails smileys) {
        if(PatchProxy.isSupport(new Object[]{smileys}, this, changeQuickRedirect, false, "e03aa327f9ff5cebf78ec2906913d811", 6917529027641081856L, new Class[]{SmallSmileyDetails.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{smileys}, this, changeQuickRedirect, false, "e03aa327f9ff5cebf78ec2906913d811", new Class[]{SmallSmileyDetails.class}, Void.TYPE);
            return;
        }
        super.addSmallSmileys(smileys);
        mSmallSmileyDetailsList.add(smileys);
    }


    /**
     * Resource ids for one group of codes and icons; a namesResid or boundsSize of 0 means none,
     * since CombinationResSource acts only on values above 0.
     */
    private class ResSourceData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int codesResid;
        public int iconsResid;
        public int namesResid;
        public int boundsSize;

        /**
         * Leaves namesResid and boundsSize at 0, so the group has no names and no bound sizes.
         */
        public ResSourceData(int codesResid, int iconsResid) {
            this(codesResid, iconsResid, 0);
        }

        public ResSourceData(int codesResid, int iconsResid, int namesResid) {
            this(codesResid, iconsResid, namesResid, 0);
        }

        public ResSourceData(int codesResid, int iconsResid, int namesResid, int boundsSize) {
            this.codesResid = codesResid;
            this.iconsResid = iconsResid;
            this.namesResid = namesResid;
            this.boundsSize = boundsSize;
        }
    }

    /**
     * Small smiley set that also carries a panel style.
     */
    public static class SmallSmileyDetails extends Smileys {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SmallSmileysPanel.SmileysStyle style;
    }

    /**
     * Flattens several resource groups into one ordered code list plus a code-keyed lookup of icon
     * id and name.
     */
    private class CombinationResSource implements SmileysSource {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<String> mCodes;
        private Map<String, Wrapper<Integer, String>> mMap;
        private Map<String, Integer> mBoundSizes;

        public CombinationResSource(List<ResSourceData> datas) {

            if(PatchProxy.isSupport(new Object[]{SmileysCenter.this, datas}, this, changeQuickRedirect, false, "cb33dc1c9044933444198755380f0e82", 6917529027641081856L, new Class[]{SmileysCenter.class, List.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{SmileysCenter.this, datas}, this, changeQuickRedirect, false, "cb33dc1c9044933444198755380f0e82", new Class[]{SmileysCenter.class, List.class}, Void.TYPE);
                return;
            }
            mCodes = new LinkedList<>();
            mMap = new HashMap<>();
            mBoundSizes = new HashMap<>();
            // With no groups the maps stay empty and getCodes returns null.
            if (CollectionUtils.getSize(datas) == 0) {
                return;
            }

            String[] codes;
            String[] names;
            TypedArray icons;

            for (ResSourceData resData : datas) {
                codes = getContext().getResources().getStringArray(resData.codesResid);
                int length = codes.length;
                // Names are read only for a positive id; otherwise every code in the group gets a
                // null name.
                if (resData.namesResid > 0) {
                    names = getContext().getResources().getStringArray(resData.namesResid);
                } else {
                    names = null;
                }
                icons = getContext().getResources().obtainTypedArray(resData.iconsResid);
                // The loop runs over the codes array, and the same index reads the icon and name
                // arrays, so each of those must have at least as many entries as there are codes.
                for (int i = 0; i < length; i++) {
                    mCodes.add(codes[i]);
                    // A duplicate code overwrites the earlier map entry while mCodes keeps both.
                    // For example, a code in two groups is listed twice, but both entries resolve
                    // to the later group's icon.
                    mMap.put(codes[i], new Wrapper<>(icons.getResourceId(i, 0), names == null ? null : names[i]));
                    if (resData.boundsSize > 0) {
                        mBoundSizes.put(codes[i], resData.boundsSize);
                    }
                }
                // Each group's TypedArray is released once its icons have been read.
                icons.recycle();
            }
        }

        @Override
        public String[] getCodes() {

            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f4f0019936a9594b77e189db135c5e5", 6917529027641081856L, new Class[0], String[].class)){
                return (String[])PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f4f0019936a9594b77e189db135c5e5", new Class[0], String[].class);
            }
            // Returns null, not an empty array, when there are no codes.
            return CollectionUtils.isEmpty(mCodes) ? null : mCodes.toArray(new String[mCodes.size()]);
        }

        @Override
        public Drawable getDrawable(String smiley) {

            if(PatchProxy.isSupport(new Object[]{smiley}, this, changeQuickRedirect, false, "6da8ff084b6917f0107607340e09d879", 6917529027641081856L, new Class[]{String.class}, Drawable.class)){
                return (Drawable)PatchProxy.accessDispatch(new Object[]{smiley}, this, changeQuickRedirect, false, "6da8ff084b6917f0107607340e09d879", new Class[]{String.class}, Drawable.class);
            }
            Wrapper<Integer, String> wrapper = mMap.get(smiley);
            // An unknown code returns null without touching resources.
            return wrapper == null ? null : getContext().getResources().getDrawable(wrapper.i);
        }

        @Override
        public String getName(String smiley) {

            if(PatchProxy.isSupport(new Object[]{smiley}, this, changeQuickRedirect, false, "59b64bcb9d03d31400fbaf3fafea2975", 6917529027641081856L, new Class[]{String.class}, String.class)){
                return (String)PatchProxy.accessDispatch(new Object[]{smiley}, this, changeQuickRedirect, false, "59b64bcb9d03d31400fbaf3fafea2975", new Class[]{String.class}, String.class);
            }
            Wrapper<Integer, String> wrapper = mMap.get(smiley);
            // Null when the code is unknown or its group had no names array.
            return wrapper == null ? null : wrapper.n;
        }

        public Map<String, Integer> getBoundSizes() {
            // Live map; empty unless some group had a positive boundsSize.
            return mBoundSizes;
        }
    }

    /**
     * Pairs the icon resource id (i) with the optional name (n) stored for each code.
     */
    private class Wrapper<I, N> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Wrapper(I res, N name) {
            this.i = res;
            this.n = name;
        }

        public final I i;

        public final N n;
    }
}
