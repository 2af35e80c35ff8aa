/*
 * A panel that shows plugin entries in pages of four columns by two rows, which the user swipes
 * through in a ViewPager with a circle page indicator. setPlugins pads the caller's list in one
 * size range, hands it to mPlugins and calls refresh. refresh slices mPlugins into pages of eight
 * and installs a new PluginPagerAdapter. For each page that adapter builds a GridView backed by a
 * PluginsAdapter, and it turns taps and long presses back into an index across all pages for the
 * panel's listeners. Most methods first let PatchProxy run a patched body in place of their own.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.panel.entity.Plugin;
import com.sankuai.xm.chatkit.widget.viewpagerindicator.CirclePageIndicator;
import com.sankuai.xm.chatkit.widget.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件面板，可由开发者调用设置显示内容
 */
public class PluginsPanel extends RelativeLayout {
    /**
     * Every PatchProxy check in this class reads this field to decide whether a patched body runs
     * in place of the method's own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 每行插件数
    private int COUNT_PER_LINE;
    // 每页显示的插件数
    private int COUNT_PER_PAGE;
    // 划动指示控件
    private PageIndicator mPageIndicator;
    // 划动控件
    private ViewPager mViewPager;
    // 点击事件回调
    private OnPluginClickListener mOnPluginClickListener;
    // 长按事件回调
    private OnPluginLongClickListener mOnPluginLongClickListener;
    /**
     * The panel's plugin list, with any padding; refresh cuts the pages from it, and click indices
     * count positions in it.
     */
    private List<Plugin> mPlugins;


    public PluginsPanel(Context context) {
        // This chains to the three-argument constructor, which does all the setup, so the patch
        // check below runs only after the panel is already built.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "176d15f4d71bb69ea95c44e39b7460a0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "176d15f4d71bb69ea95c44e39b7460a0", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PluginsPanel(Context context, AttributeSet attrs) {
        // This also chains to the three-argument constructor, which does all the setup before the
        // patch check below runs.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2d0bcd7e9b5173ffa2f8e80d82c88ddb", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2d0bcd7e9b5173ffa2f8e80d82c88ddb", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public PluginsPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "e9bcd929539c73e1ace89d0804951d61", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "e9bcd929539c73e1ace89d0804951d61", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            // When a patch runs, the constants, the list and the inflated layout below are all
            // skipped.
            return;
        }
        // Four columns and two rows give eight plugins per page; the padding bounds, the page
        // slicing and the click index arithmetic all derive from these two values.
        COUNT_PER_LINE = 4;
        COUNT_PER_PAGE = COUNT_PER_LINE * 2;
        // This list must exist before any setPlugins call, because refresh reads its size.
        mPlugins = new ArrayList<>();
        // init must run before refresh, which needs the pager and indicator views that init looks
        // up.
        init();
    }

    /**
     * 设置此Panel中显示的插件集合，此函数多次调用时，只有最后一次的集合生效。
     *
     * @param plugins List<Plugin>
     */
    public void setPlugins(List<Plugin> plugins) {
        if (PatchProxy.isSupport(new Object[]{plugins}, this, changeQuickRedirect, false, "cefcce219f817068545a4db0867c6ea6", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{plugins}, this, changeQuickRedirect, false, "cefcce219f817068545a4db0867c6ea6", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null or empty list returns at once, so it leaves the plugins already shown in place
        // rather than clearing the panel.
        if (CollectionUtils.isEmpty(plugins)) {
            return;
        }

        // 超过一页但不满两页时，用空插件补齐第二页
        if (plugins.size() > COUNT_PER_PAGE && plugins.size() < COUNT_PER_LINE * 4) {
            // The padding entries are appended to a copy of the caller's list before it is copied
            // into mPlugins. For example, 11 plugins give patch = 16 - 11 = 5, so the list grows to 16
            // and fills two whole pages. Exactly 8 plugins, or 16 or more, are not padded, so 20
            // plugins give pages of 8, 8 and 4.
            int patch = COUNT_PER_LINE * 4 - plugins.size();
            plugins = new ArrayList<>(plugins);
            for (int i = 0; i < patch; ++i) {
                plugins.add(new Plugin(null, -1));
            }
        }

        // refresh must follow so that the pager is rebuilt from the new contents of mPlugins.
        CollectionUtils.fill(mPlugins, plugins);
        refresh();
    }

    /**
     * 设置点击回调接口
     *
     * @param listener OnPluginClickListener
     */
    public void setOnPluginClickListener(OnPluginClickListener listener) {
        // The click handlers read this field at click time, so replacing the listener also affects
        // pages that are already built.
        mOnPluginClickListener = listener;
    }

    /**
     * 设置长按回调接口
     *
     * @param listener OnPluginLongClickListener
     */
    public void setOnPluginLongClickListener(OnPluginLongClickListener listener) {
        // While this is null, long presses report themselves as not consumed.
        mOnPluginLongClickListener = listener;
    }

    /**
     * 初始化界面
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa933df536f9b83d24a5f34145bf11cb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa933df536f9b83d24a5f34145bf11cb", new Class[0], Void.TYPE);
            return;
        }
        // With attachToRoot set, the inflated indicator and pager become children of this panel,
        // so the two lookups below can find them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.xmui_plugins_layout, this, true);
        mPageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.pager);
    }

    // 更新Panel显示
    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f75494ecb83615a1dd818f64e0a38f3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f75494ecb83615a1dd818f64e0a38f3", new Class[0], Void.TYPE);
            return;
        }
        // The loop below is a do-while, so at least one page is added. START steps by eight and
        // end is clamped to total: 17 plugins give the ranges 0 to 8, 8 to 16 and 16 to 17, which
        // is three pages.
        List<List<Plugin>> pages = new ArrayList<List<Plugin>>();

        int total = mPlugins.size();
        int START = 0;
        int PAGE_SIZE = COUNT_PER_PAGE;
        do {
            int end = Math.min(START + PAGE_SIZE, total);
            // subList returns a view backed by mPlugins, not a copy, so each page reads straight
            // from the panel's list.
            List<Plugin> page = mPlugins.subList(START, end);
            pages.add(page);
            START += PAGE_SIZE;
        } while (START < total);

        // 更新分页数据
        PluginPagerAdapter adapter = new PluginPagerAdapter(pages);
        // A fresh adapter is set on every refresh, so all pages are rebuilt rather than updated in
        // place.
        mViewPager.setAdapter(adapter);
        // With a single page the indicator is hidden and never bound; it is bound to the pager
        // only when there are two or more pages.
        if (mViewPager.getAdapter().getCount() < 2) {
            ((CirclePageIndicator) mPageIndicator).setVisibility(GONE);
        } else {
            ((CirclePageIndicator) mPageIndicator).setVisibility(VISIBLE);
            mPageIndicator.setViewPager(mViewPager);
        }
    }

    /**
     * 分页显示
     *
     */
    private class PluginPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * One list per page, as built by refresh; the page index selects the slice.
         */
        private List<List<Plugin>> mItems;

        public PluginPagerAdapter(List<List<Plugin>> items) {
            if (PatchProxy.isSupport(new Object[]{PluginsPanel.this, items}, this, changeQuickRedirect, false, "6ffdafd185cc38e66cfbc1acd37f47df", 6917529027641081856L, new Class[]{PluginsPanel.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PluginsPanel.this, items}, this, changeQuickRedirect, false, "6ffdafd185cc38e66cfbc1acd37f47df", new Class[]{PluginsPanel.class, List.class}, Void.TYPE);
            } else {
                mItems = items;
            }
        }

        @Override
        public int getCount() {
            // The page count is the number of slices.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3af6bb477854321e698d0cea8aa77c99", 6917529027641081856L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3af6bb477854321e698d0cea8aa77c99", new Class[0], Integer.TYPE)).intValue() : mItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int page) {
            return createPage(container, page);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "e0e1d73cc96035eef5cbbe9f9c37065f", 6917529027641081856L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "e0e1d73cc96035eef5cbbe9f9c37065f", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }
            // This removes the same view that createPage added to the container.
            container.removeView((View) object);
        }

        public View createPage(ViewGroup container, final int page) {
            View page_view;
            if (PatchProxy.isSupport(new Object[]{container, new Integer(page)}, this, changeQuickRedirect, false, "831fc4ff9c453f01aa56214ba9c18dab", 6917529027641081856L, new Class[]{ViewGroup.class, Integer.TYPE}, View.class)) {
                page_view = (View) PatchProxy.accessDispatch(new Object[]{container, new Integer(page)}, this, changeQuickRedirect, false, "831fc4ff9c453f01aa56214ba9c18dab", new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
            } else {
                // The grid adapter gets only this page's slice, so the grid positions it reports
                // run from 0 to 7 within the page.
                PluginsAdapter adapter = new PluginsAdapter(getContext(), mItems.get(page));
                View view = LayoutInflater.from(getContext()).inflate(R.layout.xmui_plugin_panel, null);
                GridView gridView = (GridView) view.findViewById(R.id.plugin_gridview);
                // The GridView, not the inflated root, is what is added to the container and
                // returned as the page key.
                page_view = gridView;
                // The column count matches COUNT_PER_LINE so that the row layout agrees with the
                // index arithmetic in the click handlers.
                gridView.setNumColumns(COUNT_PER_LINE);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "a33220b1deab27e61776c1951a95127c", 6917529027641081856L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "a33220b1deab27e61776c1951a95127c", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                            return;
                        }
                        if (mOnPluginClickListener != null) {
                            // The grid position is mapped back to an index in mPlugins: page 1,
                            // position 2 gives 1 * 8 + 2 = 10. Padding cells also report indices,
                            // for example 11 to 15 after 11 plugins were set.
                            mOnPluginClickListener.onPluginClicked((page * COUNT_PER_PAGE) + position);
                        }
                    }
                });
                gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "aa4cb5e8986ab2706ca560bd628be845", 6917529027641081856L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "aa4cb5e8986ab2706ca560bd628be845", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
                        }
                        // With no listener this returns false, so the long press is left
                        // unconsumed.
                        return mOnPluginLongClickListener != null && mOnPluginLongClickListener.onPluginLongClicked((page * COUNT_PER_PAGE) + position);

                    }
                });
                // The page fills the pager in both directions.
                container.addView(page_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return page_view;
        }
    }

    /**
     * Binds one page's plugins to grid cells, and reuses recycled cell views through a ViewHolder
     * kept in each view's tag.
     */
    private static final class PluginsAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        // 当前页的插件
        private List<Plugin> mPluginList;
        private Context mContext;

        public PluginsAdapter(Context context, List<Plugin> pluginList) {
            if (PatchProxy.isSupport(new Object[]{context, pluginList}, this, changeQuickRedirect, false, "bccd30d7e9857f1ed46fae4099a7cf8f", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, pluginList}, this, changeQuickRedirect, false, "bccd30d7e9857f1ed46fae4099a7cf8f", new Class[]{Context.class, List.class}, Void.TYPE);
                return;
            }
            mContext = context;
            mPluginList = pluginList;
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4427ceed61f4dc9f0fd80591fbb8387", 6917529027641081856L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4427ceed61f4dc9f0fd80591fbb8387", new Class[0], Integer.TYPE)).intValue();
            }
            // A null list yields no cells.
            return mPluginList == null ? 0 : mPluginList.size();
        }

        @Override
        public final Object getItem(int position) {
            return getPlugin(position);
        }

        public final Plugin getPlugin(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2acc404f632d25f003495c085c4825ee", 6917529027641081856L, new Class[]{Integer.TYPE}, Plugin.class)) {
                return (Plugin) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2acc404f632d25f003495c085c4825ee", new Class[]{Integer.TYPE}, Plugin.class);
            }
            return mPluginList == null ? null : mPluginList.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // The id is the position within this page, not the index across the whole panel.
            return position;
        }

        @Override
        public final View getView(int position, View view, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, "8f383be3fb94453cae587e383759975b", 6917529027641081856L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, "8f383be3fb94453cae587e383759975b", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            if (view == null) {
                // The parent is passed so that layout params can be resolved, but it is not
                // attached here; the GridView adds the cell itself.
                view = LayoutInflater.from(mContext).inflate(R.layout.xmui_plugin_item, parent, false);
                ViewHolder holder = new ViewHolder();
                holder.mPluginIcon = (ImageView) view.findViewById(R.id.plugin_icon);
                holder.mPluginName = (TextView) view.findViewById(R.id.plugin_name);
                view.setTag(holder);
            }
            // A recycled view already carries the holder from when it was first inflated, so the
            // id lookups run once per view.
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.mPluginIcon.setImageResource(getPlugin(position).mResId);
            holder.mPluginName.setText(getPlugin(position).mName);

            // Each cell takes half the grid's current height so that two rows fill it; a 400-pixel
            // grid gives 200-pixel cells. Before the grid has been laid out its height is 0.
            int height = parent.getHeight() / 2;
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return view;
        }

        class ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public ImageView mPluginIcon;
            public TextView mPluginName;
        }

    }

    /**
     * 点击回调接口
     */
    public interface OnPluginClickListener {
        /**
         * The position is the index across all pages, computed as page * COUNT_PER_PAGE + grid
         * position.
         */
        void onPluginClicked(int position);
    }

    /**
     * 长按回调接口
     */
    public interface OnPluginLongClickListener {
        /**
         * Plugin long click callback
         *
         * @param position the position of this plugin in plugin panel
         * @return whether the long click event has been consumed
         */
        boolean onPluginLongClicked(int position);
    }
}
