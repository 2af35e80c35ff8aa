/*
 * Feeds an expandable list where each group is one theme category. A group row shows the category
 * name, and its single child row shows a grid of that category's themes. setThemeList replaces the
 * shared themeList and triggers a refresh. getGroupCount, getGroupView and getChildView then read
 * categories from themeList by position. Row views are recycled, each keeping a ThemeTitleHolder
 * or ThemeDataHolder in its tag. Tapping a theme in a grid routes to that theme's detail page and
 * reports a tracking event carrying its id.
 */
package com.sankuai.wme.decoration.theme.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.widget.gridview.ExpandGridView;
import com.sankuai.wme.decoration.theme.model.ThemeItemInfo;
import com.sankuai.wme.decoration.theme.model.ThemeListInfo;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public final class ThemeListAdapter extends BaseExpandableListAdapter {
    // Hotfix redirect; when a patch is loaded, calls are dispatched through PatchProxy
    public static ChangeQuickRedirect patchRedirect;

    static {
        Paladin.record("ef3c7754b3e94d398b72069d51066aea");
    }

    /**
     * Categories in display order: group position i is themeList.get(i). It is never null after
     * construction or setThemeList. It is the caller's list itself, not a copy.
     */
    private List<ThemeListInfo> themeList;
    /**
     * Used to inflate rows, build grid adapters and navigate. While it is null, getGroupView and
     * getChildView return null instead of a view.
     */
    private Context context;

    public ThemeListAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When PatchProxy.isSupport reports true, the dispatched call replaces the whole body, and
        // themeList and context stay unset. Many methods here begin with the same check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a6ea5eaca959a35e265311d62c3c6529",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a6ea5eaca959a35e265311d62c3c6529");
            return;
        }
        this.themeList = new ArrayList();
        this.context = context;
    }

    public final void setThemeList(List<ThemeListInfo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5d4ab16313be6197b43259d1bb59eec8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5d4ab16313be6197b43259d1bb59eec8");
            return;
        }
        // A null argument becomes an empty list, so getGroupCount and getGroup never dereference
        // null. notifyDataSetChanged then makes the list view ask again for counts and rows.
        this.themeList = list == null ? new ArrayList() : list;
        notifyDataSetChanged();
    }

    @Override
    public final int getGroupCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4bb29fd7c01dc943be5b965a0d9295b3",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4bb29fd7c01dc943be5b965a0d9295b3")).intValue();
        }
        // One group per category; an empty list shows no rows at all.
        return this.themeList.size();
    }

    @Override
    public final Object getGroup(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "aec6eb937676140b0903d36b70cc6af1",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "aec6eb937676140b0903d36b70cc6af1");
        }
        // List.get throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return this.themeList.get(i);
    }

    @Override
    public final long getGroupId(int i) {
        // The id is just the position, which is why hasStableIds reports false: after setThemeList
        // the same id can name a different category.
        return i;
    }

    @Override
    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        ThemeTitleHolder themeTitleHolder;
        Object[] objArr = {Integer.valueOf(i), (byte) (z ? 1 : 0), view, viewGroup};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cc5b87d833007feb83df488fa72ff894",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cc5b87d833007feb83df488fa72ff894");
        } else if (this.context == null) {
            return null;
        } else {
            // A null view means nothing to recycle, so a title row is inflated and its holder is
            // stored in the tag. Otherwise the tag is cast to ThemeTitleHolder, which fails if the
            // view was not created here.
            if (view == null) {
                view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(Paladin.trace(R.layout.item_theme_mall_title), null);
                themeTitleHolder = new ThemeTitleHolder(view);
                view.setTag(themeTitleHolder);
            } else {
                themeTitleHolder = (ThemeTitleHolder) view.getTag();
            }
            ThemeListInfo themeListInfo = (ThemeListInfo) getGroup(i);
            // A null category skips all binding, so a recycled row keeps the title and margins it
            // showed last.
            if (themeListInfo != null) {
                String str = themeListInfo.themeCateName;
                Object[] objArr2 = {Integer.valueOf(i), str};
                ChangeQuickRedirect changeQuickRedirect2 = ThemeTitleHolder.patchRedirect;
                // Checks for a patch under the same key and holder as ThemeTitleHolder.bindTitle,
                // and otherwise performs the same steps inline.
                if (PatchProxy.isSupport(objArr2, themeTitleHolder, changeQuickRedirect2, false, "7799b96a08fa337f137503072701184c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, themeTitleHolder, changeQuickRedirect2, false, "7799b96a08fa337f137503072701184c");
                } else {
                    // The first category's title gets its own margins. Because views are recycled,
                    // a view's layout margins are saved in defaultMargins the first time it shows
                    // position 0, and restored when it later shows another position. A view that
                    // never showed position 0 keeps its layout margins untouched.
                    if (i == 0) {
                        // The cast requires the title TextView's parent in item_theme_mall_title
                        // to be a LinearLayout; any other parent throws ClassCastException here.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) themeTitleHolder.mItemTitleTxt.getLayoutParams();
                        // Saved only once, so a second visit to position 0 does not record the
                        // already-changed margins as the defaults.
                        if (themeTitleHolder.defaultMargins == null) {
                            themeTitleHolder.defaultMargins = new int[]{layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin};
                        }
                        layoutParams.setMargins(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(10.0f), DensityUtils.dp2px(20.0f), DensityUtils.dp2px(4.0f));
                        // Setting the params back makes the view lay out again with the new
                        // margins; editing the params object alone does not request a layout.
                        themeTitleHolder.mItemTitleTxt.setLayoutParams(layoutParams);
                    } else if (themeTitleHolder.defaultMargins != null) {
                        int[] margins = themeTitleHolder.defaultMargins;
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) themeTitleHolder.mItemTitleTxt.getLayoutParams();
                        layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
                        themeTitleHolder.mItemTitleTxt.setLayoutParams(layoutParams);
                    }
                    // A null or empty category name clears the text.
                    if (!TextUtils.isEmpty(str)) {
                        themeTitleHolder.mItemTitleTxt.setText(str);
                    } else {
                        themeTitleHolder.mItemTitleTxt.setText("");
                    }
                }
            }
            return view;
        }
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final Object getChild(int i, int i2) {
        // No child object is exposed. The child row takes its content straight from the group's
        // themeItemVoList in getChildView.
        return null;
    }

    @Override
    public final long getChildId(int i, int i2) {
        // With one child per group, i2 is always 0 here.
        return i2;
    }

    @Override
    public final int getChildrenCount(int i) {
        // Every category has exactly one child row, and that row holds the whole grid of its
        // themes.
        return 1;
    }

    @Override
    public final boolean isChildSelectable(int i, int i2) {
        // The child row itself is not selectable; taps are handled by the grid's item click
        // listener instead.
        return false;
    }

    @Override
    public final View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        ThemeDataHolder themeDataHolder;
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), (byte) (z ? 1 : 0), view, viewGroup};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6d0193da8095e36db38017ef93f5a6d9",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6d0193da8095e36db38017ef93f5a6d9");
        } else if (this.context == null) {
            return null;
        } else {
            // Same recycling as getGroupView, but with a ThemeDataHolder in the tag.
            if (view == null) {
                view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(Paladin.trace(R.layout.adapter_theme_mall), null);
                themeDataHolder = new ThemeDataHolder(view);
                view.setTag(themeDataHolder);
            } else {
                themeDataHolder = (ThemeDataHolder) view.getTag();
            }
            ThemeListInfo themeListInfo = (ThemeListInfo) getGroup(i);
            if (themeListInfo != null) {
                // The listener below captures this list, so a tap at grid position i3 reads
                // list.get(i3) from the category bound here.
                List<ThemeItemInfo> list = themeListInfo.themeItemVoList;
                Object[] objArr2 = {list};
                ChangeQuickRedirect changeQuickRedirect2 = ThemeDataHolder.patchRedirect;
                // Checks for a patch under the same key and holder as
                // ThemeDataHolder.bindThemeItems, and otherwise performs the same steps inline.
                if (PatchProxy.isSupport(objArr2, themeDataHolder, changeQuickRedirect2, false, "58f0589eb0b937824e3a45172cb295d2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, themeDataHolder, changeQuickRedirect2, false, "58f0589eb0b937824e3a45172cb295d2");
                } else {
                    // A new grid adapter is built on every call, recycled view or not, so the grid
                    // always shows the current category's items. A null themeItemVoList is handed
                    // to it unchanged.
                    ThemeGridAdapter themeGridAdapter = new ThemeGridAdapter(ThemeListAdapter.this.context, list);
                    themeDataHolder.mThemeGrid.setAdapter(themeGridAdapter);
                    // A ColorDrawable with color 0 is fully transparent, so pressing a grid cell
                    // shows no highlight.
                    themeDataHolder.mThemeGrid.setSelector(new ColorDrawable(0));
                    // Replacing the listener on each bind ties taps to the category shown now, not
                    // to one the recycled view showed before.
                    themeDataHolder.mThemeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onItemClick(AdapterView<?> adapterView, View view2, int i3, long j) {
                            Object[] objArr3 = {adapterView, view2, Integer.valueOf(i3), Long.valueOf(j)};
                            if (PatchProxy.isSupport(objArr3, this, patchRedirect, false, "aaac5a1edfb208ca3749402f08b20078",
                                    4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, this, patchRedirect, false, "aaac5a1edfb208ca3749402f08b20078");
                                return;
                            }
                            // The detail page gets the theme's id as templateId and its
                            // themeVersion as templateVersion. showStatus, themeVersion and
                            // auditStatus are fixed at 0. For example, themeId 7 with themeVersion
                            // 3 gives templateId=7, templateVersion=3, themeVersion=0.
                            Uri.Builder buildUpon = Uri.parse("itakeawaybiz://router.example/mtf?mtf_page=decorationThemeDetail").buildUpon();
                            buildUpon.appendQueryParameter("showStatus", "0");
                            buildUpon.appendQueryParameter("templateVersion", list.get(i3).themeVersion + "");
                            buildUpon.appendQueryParameter("templateId", String.valueOf(list.get(i3).themeId));
                            buildUpon.appendQueryParameter("themeVersion", String.valueOf(0));
                            buildUpon.appendQueryParameter("auditStatus", String.valueOf(0));
                            // The same five values are sent twice, once in the URI query string
                            // and again as Router params. Navigation starts from the adapter's
                            // context.
                            Router.getInstance().build(buildUpon.build().toString()).appendParam("showStatus", String.valueOf(0)).appendParam("templateVersion", list.get(i3).themeVersion + "").appendParam("templateId", String.valueOf(list.get(i3).themeId)).appendParam("themeVersion", String.valueOf(0)).appendParam("auditStatus", String.valueOf(0)).navigate(ThemeListAdapter.this.context);
                            // After navigating, a tracking event is reported with the tapped
                            // theme's themeId under the key theme_id.
                            OceanTracker.create(this, "c_waimai_e_vzyx6l9j", "b_waimai_e_smblzo44_mc").withKeys(new String[]{"theme_id"}).withValues(Long.valueOf(list.get(i3).themeId)).build().report();
                        }
                    });
                }
            }
            return view;
        }
    }

    /**
     * Holds the grid of one child row. mThemeGrid is filled by ButterKnife in the constructor and
     * must be bound before the grid is used.
     */
    public class ThemeDataHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.thme_grid)
        public ExpandGridView mThemeGrid;

        /**
         * Builds a grid adapter for the given items, removes the press highlight, and installs a
         * listener that opens the tapped theme's detail page. getChildView performs the same steps
         * inline.
         */
        private void bindThemeItems(final List<ThemeItemInfo> list) {
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "58f0589eb0b937824e3a45172cb295d2",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "58f0589eb0b937824e3a45172cb295d2");
                return;
            }
            ThemeGridAdapter themeGridAdapter = new ThemeGridAdapter(ThemeListAdapter.this.context, list);
            this.mThemeGrid.setAdapter(themeGridAdapter);
            this.mThemeGrid.setSelector(new ColorDrawable(0));
            this.mThemeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    Object[] objArr2 = {adapterView, view, Integer.valueOf(i), Long.valueOf(j)};
                    if (PatchProxy.isSupport(objArr2, this, patchRedirect, false, "aaac5a1edfb208ca3749402f08b20078",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, patchRedirect, false, "aaac5a1edfb208ca3749402f08b20078");
                        return;
                    }
                    Uri.Builder buildUpon = Uri.parse("itakeawaybiz://router.example/mtf?mtf_page=decorationThemeDetail").buildUpon();
                    buildUpon.appendQueryParameter("showStatus", "0");
                    buildUpon.appendQueryParameter("templateVersion", list.get(i).themeVersion + "");
                    buildUpon.appendQueryParameter("templateId", String.valueOf(list.get(i).themeId));
                    buildUpon.appendQueryParameter("themeVersion", String.valueOf(0));
                    buildUpon.appendQueryParameter("auditStatus", String.valueOf(0));
                    Router.getInstance().build(buildUpon.build().toString()).appendParam("showStatus", String.valueOf(0)).appendParam("templateVersion", list.get(i).themeVersion + "").appendParam("templateId", String.valueOf(list.get(i).themeId)).appendParam("themeVersion", String.valueOf(0)).appendParam("auditStatus", String.valueOf(0)).navigate(ThemeListAdapter.this.context);
                    OceanTracker.create(this, "c_waimai_e_vzyx6l9j", "b_waimai_e_smblzo44_mc").withKeys(new String[]{"theme_id"}).withValues(Long.valueOf(list.get(i).themeId)).build().report();
                }
            });
        }

        public ThemeDataHolder(View view) {
            Object[] objArr = {ThemeListAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6e0aad1a7ce8c88951f8ac9baff7f3bd", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6e0aad1a7ce8c88951f8ac9baff7f3bd");
                return;
            }
            // ButterKnife.bind fills mThemeGrid from the row view; without it the field stays null
            // and binding the grid fails.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the title TextView of one group row, plus the margins that view had before it first
     * showed position 0.
     */
    public class ThemeTitleHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.item_title_txt)
        public TextView mItemTitleTxt;
        /**
         * Stays null until this holder's view shows position 0. After that it holds left, top,
         * right and bottom margins, in that order.
         */
        private int[] defaultMargins;

        /**
         * Position 0 gets extra margins; other positions get the layout's margins back. A null or
         * empty name clears the text.
         */
        private void bindTitle(int i, String str) {
            Object[] objArr = {Integer.valueOf(i), str};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7799b96a08fa337f137503072701184c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7799b96a08fa337f137503072701184c");
                return;
            }
            if (i == 0) {
                // The same LinearLayout parent is required here as in getGroupView, or the cast
                // throws.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.mItemTitleTxt.getLayoutParams();
                if (this.defaultMargins == null) {
                    this.defaultMargins = new int[]{layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin};
                }
                layoutParams.setMargins(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(10.0f), DensityUtils.dp2px(20.0f), DensityUtils.dp2px(4.0f));
                this.mItemTitleTxt.setLayoutParams(layoutParams);
            } else if (this.defaultMargins != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.mItemTitleTxt.getLayoutParams();
                layoutParams.setMargins(this.defaultMargins[0], this.defaultMargins[1], this.defaultMargins[2], this.defaultMargins[3]);
                this.mItemTitleTxt.setLayoutParams(layoutParams);
            }
            this.mItemTitleTxt.setText(TextUtils.isEmpty(str) ? "" : str);
        }

        public ThemeTitleHolder(View view) {
            Object[] objArr = {ThemeListAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3bf1e1ee3f2dc045294b4514eb144ebc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3bf1e1ee3f2dc045294b4514eb144ebc");
                return;
            }
            // Fills mItemTitleTxt from the row view through the generated binding; bindTitle
            // relies on it being non-null.
            ButterKnife.bind(this, view);
        }
    }
}
