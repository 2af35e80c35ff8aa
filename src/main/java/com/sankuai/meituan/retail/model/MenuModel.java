/*
 * Builds the product menu entries shown in a RecyclerView and lets callers change their counts,
 * labels, visibility and task ids afterwards. The constructor calls init to fix which ids appear
 * and in what order. It then gives each id the title at the same index of a string array, its
 * icon, and hide and red-dot flags read from shared preferences. The setters look entries up by id
 * in data. Only setManagerCount and setMagicCube refresh the list themselves; the other setters
 * only change the beans.
 */
package com.sankuai.meituan.retail.model;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.health.HealthAuditManager;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.wme.sp.SpManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class MenuModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Entries in display order, one per id in idArrayList; they hold the state that the setters
     * change.
     */
    public ArrayList<MenuBean> data = new ArrayList<>();
    public HashMap<Integer, Integer> iconMap = new HashMap<>();
    /**
     * Menu ids in display order, built by init; index i here picks title i from the string array.
     */
    public ArrayList<Integer> idArrayList = new ArrayList<>();
    /**
     * Numeric order of these ids is not the display order, which init sets.
     */
    public static final int PRODUCT_MANAGER = 10001;
    public static final int PRODUCT_MAGIC = 10003;
    public static final int PRODUCT_HUISHOUZHAN = 10006;
    public static final int PRODUCT_CONFIG = 10007;
    public static final int PRODUCT_JIAOCHENG = 10005;
    public static final int PRODUCT_CHECKUP = 10008;
    public static final int PRODUCT_AUDITING = 10009;

    static {
        Paladin.record(-7727280322227298044L);
    }

    public MenuModel(Context context){
        // With a null context nothing is built, so data stays empty and getMenuCount returns 0.
        if(context == null){
            return;
        }
        init();

        // Titles are matched to ids by position, so the string array must list them in init's
        // order. If the array is shorter, the extra entries keep a null title.
        String [] title = context.getResources().getStringArray(R.array.retail_product_menu_title);
        for(int i=0; i<idArrayList.size(); i++){
            MenuBean menuBean = new MenuBean();
            menuBean.id = idArrayList.get(i);

            if(title.length>i) {
                menuBean.title = title[i];
            }

            // Every id that init adds also gets an iconMap entry, so this fallback to the manager
            // icon covers only ids missing from the map.
            if(iconMap.containsKey(idArrayList.get(i))){
                menuBean.iconRes = iconMap.get(idArrayList.get(i));
            } else {
                menuBean.iconRes = Paladin.trace(R.drawable.retail_icon_product_manager);
            }
            // The config entry stays hidden unless the "product_replenishment_switch" preference
            // is true. When it is shown, its red dot appears until the app info records that the
            // dot has been shown.
            if (menuBean.id == PRODUCT_CONFIG) {
                if (!SpManager.getInstance().getBoolean("product_replenishment_switch", false)) {
                    menuBean.isHide = true;
                } else {
                    menuBean.isHide = false;
                    menuBean.isShowDot = !RetailInfoHelper.getAppInfo().isProductConfigRedDotHasShow();
                }
            }else if (menuBean.id == PRODUCT_CHECKUP){
                // The checkup dot follows the "key_product_checkup_red_dot" preference, which
                // counts as true when it is unset.
                if(SpManager.getInstance().getBoolean("key_product_checkup_red_dot", true)){
                    menuBean.isShowDot = true;
                }else {
                    menuBean.isShowDot = false;
                }
            }
            data.add(menuBean);
        }
    }

    public ArrayList<MenuBean> getData(){
        return data;
    }

    public int getMenuCount(){
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "fe049fbeab168b1cd7e31c6f1642bed8", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "fe049fbeab168b1cd7e31c6f1642bed8");
        }

        // Counts the visible entries. For example, 7 entries with config and magic hidden give 7 -
        // 2 = 5.
        int count = 0;
        count = data.size();
        for (MenuBean menuBean : data) {
            if (menuBean.isHide) {
                count--;
            }
        }
        return count;
    }

    /**
     * 在constructor中调用，注意menu的顺序
     */
    private void init() {
        // The base order is manager, magic, huishouzhan, config, jiaocheng. Adding or moving a
        // line here changes which title each entry gets.
        idArrayList.add(PRODUCT_MANAGER);
        idArrayList.add(PRODUCT_MAGIC);
        idArrayList.add(PRODUCT_HUISHOUZHAN);
        idArrayList.add(PRODUCT_CONFIG);
        idArrayList.add(PRODUCT_JIAOCHENG);

        iconMap.put(PRODUCT_MANAGER, Paladin.trace(R.drawable.retail_icon_product_manager));
        iconMap.put(PRODUCT_MAGIC, Paladin.trace(R.drawable.retail_icon_product_magic));
        iconMap.put(PRODUCT_JIAOCHENG, Paladin.trace(R.drawable.retail_icon_product_tutorial));
        iconMap.put(PRODUCT_HUISHOUZHAN, Paladin.trace(R.drawable.retail_icon_product_huishouzhan));
        iconMap.put(PRODUCT_CONFIG, Paladin.trace(R.drawable.retail_icon_product_config));

        // Checkup and auditing entries are appended only when PoiCategoryChecker.isOtherCategory
        // is true, and each one only while HealthAuditManager does not report it closed.
        if(PoiCategoryChecker.isOtherCategory()) {
            //带问题商品引导商家自查
            if(!HealthAuditManager.getInstance().isCheckupClosed()) {
                idArrayList.add(PRODUCT_CHECKUP);
                iconMap.put(PRODUCT_CHECKUP, Paladin.trace(R.drawable.retail_icon_product_checkup));
            }

            //审核管理
            if(!HealthAuditManager.getInstance().isAuditingClosed()) {
                idArrayList.add(PRODUCT_AUDITING);
                iconMap.put(PRODUCT_AUDITING, Paladin.trace(R.drawable.retail_icon_product_auditing));
            }
        }
    }

    /**
     * set产品管理员红点
     */
    public void setManagerCount(RecyclerView rlPageList, long count) {
        if (PatchProxy.isSupport(new Object[]{rlPageList, count}, this, changeQuickRedirect, false,
                "f380c6a2bc1145edccb9afa9872953bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rlPageList, count}, this, changeQuickRedirect, false,
                    "f380c6a2bc1145edccb9afa9872953bc");
            return;
        }

        // Nothing changes unless the list is non-null and its adapter is a
        // DefaultMultiTypeAdapter. In that case every manager entry gets the count and the whole
        // list is redrawn.
        if (rlPageList != null && rlPageList.getAdapter() instanceof DefaultMultiTypeAdapter) {
            for (MenuBean entity : data) {
                if (entity.id == PRODUCT_MANAGER) {
                    entity.msgCount = count;
                }
            }
            rlPageList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 超级推荐入口
     */
    public void setMagicCube(RecyclerView rlPageList, boolean isShow) {
        if (PatchProxy.isSupport(new Object[]{rlPageList, isShow}, this, changeQuickRedirect, false,
                "b501462c28df9874bddf161d1ac890be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rlPageList, isShow}, this, changeQuickRedirect, false,
                    "b501462c28df9874bddf161d1ac890be");
            return;
        }

        // The visibility of the magic entry changes only when rlPageList is non-null; a null list
        // leaves isHide as it was.
        for (MenuBean entity : data) {
            if (entity.id == PRODUCT_MAGIC) {
                if (rlPageList != null) {
                    entity.isHide = !isShow;
                    rlPageList.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    public boolean setMenuCount(int id, long count) {
        if (PatchProxy.isSupport(new Object[]{id, count}, this, changeQuickRedirect, false,
                "a901de72892d3dfc66ce59612d06713c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{id, count}, this, changeQuickRedirect, false,
                    "a901de72892d3dfc66ce59612d06713c");
        }
        // Updates only the first entry with this id and returns true, or returns false when no
        // entry has the id. No redraw is triggered.
        for (MenuBean entity : data) {
            if (entity.id == id) {
                entity.msgCount = count;
                return true;
            }
        }
        return false;
    }

    public boolean setMenuVisible(int id, boolean isShow) {
        if (PatchProxy.isSupport(new Object[]{id, isShow}, this, changeQuickRedirect, false,
                "8be2e4c09a5cac90ca70e2fe7f5b9ead", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{id, isShow}, this, changeQuickRedirect, false,
                    "8be2e4c09a5cac90ca70e2fe7f5b9ead");
        }
        // The first match is shown or hidden, and getMenuCount reflects the change. A false result
        // means the id is absent, for example checkup when init skipped it.
        for (MenuBean entity : data) {
            if (entity.id == id) {
                entity.isHide = !isShow;
                return true;
            }
        }
        return false;
    }

    public void setLabelText(int id, String text) {
        if (PatchProxy.isSupport(new Object[]{id, text}, this, changeQuickRedirect, false,
                "dda3274e30d7af879e4cf7b110431489", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, text}, this, changeQuickRedirect, false,
                    "dda3274e30d7af879e4cf7b110431489");
            return;
        }

        // An unknown id is ignored without any signal.
        for (MenuBean entity : data) {
            if (entity.id == id) {
                entity.labelText = text;
                return;
            }
        }
    }

    /**
     * 超级推荐
     */
    public void setMagicCubeTaskInfo(long taskId, long taskGroupId) {
        if (PatchProxy.isSupport(new Object[]{taskId, taskGroupId}, this, changeQuickRedirect, false,
                "2621b7e96e288c91d74712b4ff8943ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskId, taskGroupId}, this, changeQuickRedirect, false,
                    "2621b7e96e288c91d74712b4ff8943ca");
            return;
        }

        // Unlike the setters above, this writes to every magic entry instead of stopping at the
        // first.
        for (MenuBean entity : data) {
            if (entity.id == PRODUCT_MAGIC) {
                entity.taskId = taskId;
                entity.taskGroupId = taskGroupId;
            }
        }
    }

    /**
     * One menu entry; its fixed serialVersionUID is checked when a serialized bean is read back.
     */
    public static class MenuBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final long serialVersionUID = -5809782578272943999L;
        public long msgCount = 0;
        public String title;
        public String uri;
        public int id;
        public int iconRes;
        public String labelText;
        public boolean isHide;
        public long taskId = 0;
        public long taskGroupId = 0;
        public int level = 0;
        public boolean isShowDot;
    }

}
