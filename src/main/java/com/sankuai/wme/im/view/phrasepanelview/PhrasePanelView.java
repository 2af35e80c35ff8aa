/*
 * Shows a quick-reply panel: a row of tabs, a menu of groups for the chosen tab, and the list of
 * scripts in the chosen group. load() asks the nested PhraseRepository, which caches the result.
 * On a miss it runs two form POSTs together, merges the popular-reply result into the matching
 * personal tab as a first group, and answers on the main thread. The view keeps tabIndex and
 * groupIndex into the loaded tabs and rebuilds the tab row, group menu and script list from them
 * on each change. A script click goes to the host listener and then posts a usage record for the
 * current acctId.
 */
package com.sankuai.wme.im.view.phrasepanelview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.singleton.ContextHolder;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.constant.ApiEndpoints;
import com.sankuai.wme.im.view.phrasepanelview.model.PopularQuickReply;
import com.sankuai.wme.im.view.phrasepanelview.model.QuickReplyClickItem;
import com.sankuai.wme.im.view.phrasepanelview.model.QuickReplyGroup;
import com.sankuai.wme.im.view.phrasepanelview.model.QuickReplyScript;
import com.sankuai.wme.im.view.phrasepanelview.model.QuickReplyTab;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.base.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 常用语面板视图
 * - 切换tab时刷新menu和phrase列表
 * - 点击phrase时记录使用统计
 */
public class PhrasePanelView extends FrameLayout {

    /**
     * Log tag for every AppLogger call in this file, including those inside the static nested
     * repository.
     */
    public static final String TAG = "SimplePhrasePanelView";

    // UI 组件
    private HorizontalScrollView tabScrollView;
    private LinearLayout tabContainer;
    private LinearLayout settingsContainer;

    // 加载和空状态视图
    private FrameLayout loadingView;
    private LinearLayout emptyView;

    // 菜单和列表相关
    private RecyclerView menuRecycler;
    private RecyclerView phraseRecycler;
    private MenuAdapter menuAdapter;
    private PhraseAdapter phraseAdapter;

    // 空状态相关
    private LinearLayout phraseEmptyView;
    private TextView emptyTitle;
    private TextView emptyDesc;

    // 数据请求相关
    private PhraseRepository repository;

    // 当前状态
    private List<QuickReplyTab> tabs = new ArrayList<>();
    /**
     * Index into tabs; it is 0 after each successful load, and readers check it against
     * tabs.size() before use.
     */
    private int tabIndex = 0; // 当前选中的tab索引
    /**
     * Index into the current tab's group list; it goes back to 0 on load and on every tab switch,
     * because the new tab has its own group list.
     */
    private int groupIndex = 0; // 当前选中的group索引
    /**
     * Stays 0 until load() runs; recordUsage treats 0 as "no account" and sends nothing.
     */
    private long acctId = 0; // 保存 acctId 用于记录使用统计

    // 监听器
    private OnPhraseSelectListener phraseListener;
    private OnSettingClickListener settingListener;

    /**
     * 常用语选中监听器
     */
    public interface OnPhraseSelectListener {
        /**
         * 当用户点击phrase时调用
         *
         * @param item 包含tab、group、script信息的模型对象
         */
        void onPhraseSelected(QuickReplyClickItem item);
    }

    /**
     * 设置按钮点击监听器
     */
    public interface OnSettingClickListener {
        /**
         * 当用户点击设置按钮时调用
         *
         * @param scene 当前分组的品牌ID，没有分组时为空串
         */
        void onSettingClick(String scene);
    }

    public PhrasePanelView(Context context) {
        super(context);
        init(context);
    }

    public PhrasePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout must be inflated before bindViews looks up its children, and the recyclers must
     * be bound before setupRecyclers gives them adapters.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_phrase_panel, this, true);
        bindViews();
        setupRecyclers();
        setupSettingButton();

        // 初始化数据请求助手
        repository = new PhraseRepository();
    }

    private void bindViews() {
        tabScrollView = findViewById(R.id.hsv_tabs);
        tabContainer = findViewById(R.id.ll_tabs);
        settingsContainer = findViewById(R.id.ll_settings);

        menuRecycler = findViewById(R.id.rv_menu);
        phraseRecycler = findViewById(R.id.rv_phrase_list);

        // 加载和空状态视图
        loadingView = findViewById(R.id.fl_loading);
        emptyView = findViewById(R.id.ll_empty_view);

        // 空状态视图
        phraseEmptyView = findViewById(R.id.ll_phrase_list_empty);
        emptyTitle = findViewById(R.id.tv_phrase_empty_title);
        emptyDesc = findViewById(R.id.tv_phrase_empty_desc);
    }

    private void setupRecyclers() {
        // Menu适配器 - 设置点击监听器
        menuAdapter = new MenuAdapter();
        // The index is the adapter position of the tapped group row. Tapping the group already
        // selected does nothing; otherwise the highlight moves, the script list is rebuilt for the
        // new group and scrolled back to its top.
        menuAdapter.setListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int index) {
                if (index == groupIndex) {
                    return;
                }
                groupIndex = index;
                menuAdapter.setSelected(index);
                refreshPhrases();
                phraseRecycler.scrollToPosition(0);
            }
        });
        menuRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        menuRecycler.setAdapter(menuAdapter);

        // Phrase适配器 - 设置点击监听器
        phraseAdapter = new PhraseAdapter();
        // The host listener is optional, but usage is recorded on every click either way, using
        // the account saved by the last load().
        phraseAdapter.setClickListener(new PhraseItemListener() {
            @Override
            public void onItemClick(QuickReplyClickItem item) {
                if (phraseListener != null) {
                    phraseListener.onPhraseSelected(item);
                }
                // 记录使用统计
                repository.recordUsage(acctId, item.quickReplyScript.getReplyScriptId());
            }
        });
        phraseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        phraseRecycler.setAdapter(phraseAdapter);
    }

    private void setupSettingButton() {
        settingsContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingListener != null) {
                    // 获取当前分组的品牌ID
                    QuickReplyGroup currentGroup = getCurrentGroup();
                    // With no loaded group, getCurrentGroup returns null and the listener gets an
                    // empty string; otherwise it gets the group's brand id as text.
                    String scene = currentGroup != null ? String.valueOf(currentGroup.getBrandId()) : "";
                    settingListener.onSettingClick(scene);
                }
            }
        });
    }

    /**
     * 设置常用语选中监听器
     */
    public void setOnPhraseClickListener(@Nullable OnPhraseSelectListener listener) {
        this.phraseListener = listener;
    }

    /**
     * 设置设置按钮点击监听器
     */
    public void setOnSettingClickListener(@Nullable OnSettingClickListener listener) {
        this.settingListener = listener;
    }

    /**
     * 加载常用语数据
     */
    public void load(long acctId, long poiId, String chatSceneCode) {
        // 保存 acctId 用于记录使用统计
        this.acctId = acctId;
        // 显示加载状态
        loadingView.setVisibility(View.VISIBLE);
        // Until the repository answers, only the loading view is visible; the panel-wide empty
        // view and both lists are hidden.
        emptyView.setVisibility(View.GONE);
        menuRecycler.setVisibility(View.GONE);
        phraseRecycler.setVisibility(View.GONE);

        // On a cache hit this callback runs synchronously, before load() returns. On the network
        // path it runs later on the main thread.
        repository.loadTabs(acctId, poiId, chatSceneCode, new PhraseRepository.RepositoryCallback() {
            @Override
            public void onSuccess(List<QuickReplyTab> result) {
                loadingView.setVisibility(View.GONE);

                // An empty or null result shows the panel-wide empty view and returns early, so
                // the previous tabs and indices are left as they were.
                if (result == null || result.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }

                // 显示数据
                menuRecycler.setVisibility(View.VISIBLE);
                phraseRecycler.setVisibility(View.VISIBLE);

                // The new data is shown from its first tab and first group. renderTabs reads
                // tabIndex for highlighting, and refreshGroups reads both indices, so the indices
                // must be reset before either is called.
                tabs = result;
                tabIndex = 0;
                groupIndex = 0;

                renderTabs();
                refreshGroups();
                resetScroll();
            }

            @Override
            public void onError(String error) {
                // On failure the lists are hidden and the empty view is shown; the error text is
                // only logged, and the host gets no callback.
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                menuRecycler.setVisibility(View.GONE);
                phraseRecycler.setVisibility(View.GONE);
                AppLogger.logError(TAG, "加载失败: " + error);
            }
        });
    }

    /**
     * 渲染tab列表
     */
    private void renderTabs() {
        // Each call rebuilds every tab view from scratch, so a change of selection re-inflates the
        // whole row rather than restyling two views.
        tabContainer.removeAllViews();

        for (int i = 0; i < tabs.size(); i++) {
            QuickReplyTab tab = tabs.get(i);
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_phrase_tab, tabContainer, false);

            TextView tabName = tabView.findViewById(R.id.tv_tab_name);
            View tabIndicator = tabView.findViewById(R.id.v_tab_indicator);

            tabName.setText(tab.getQuickReplyTab());

            // 设置选中状态
            boolean isSelected = i == tabIndex;
            // The selected tab differs from the others in text color, bold typeface and a visible
            // indicator under its name.
            tabName.setTextColor(isSelected ? 0xFF111111 : 0xFF555555);
            tabName.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            tabIndicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);

            final int tabPosition = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the selected tab is ignored. Otherwise the group index resets, the
                    // row is re-rendered to move the highlight, and both lists scroll to their
                    // tops.
                    if (tabIndex == tabPosition) {
                        return;
                    }
                    tabIndex = tabPosition;
                    groupIndex = 0;

                    renderTabs();
                    refreshGroups();
                    menuRecycler.scrollToPosition(0);
                    phraseRecycler.scrollToPosition(0);
                }
            });

            tabContainer.addView(tabView);
        }
    }

    /**
     * 获取当前选中的group
     */
    @Nullable
    private QuickReplyGroup getCurrentGroup() {
        // tabs.get throws when tabs is empty or tabIndex is out of range; that case is caught,
        // logged and turned into null. groupIndex is checked explicitly against the group count.
        try {
            QuickReplyTab currentTab = tabs.get(tabIndex);
            List<QuickReplyGroup> groups = currentTab.getQuickReplyGroupList();
            if (groups != null && groupIndex < groups.size()) {
                return groups.get(groupIndex);
            }
        } catch (Throwable e) {
            AppLogger.logError(TAG, "getCurrentGroup : " + e.getMessage());
        }
        return null;
    }

    /**
     * 刷新group列表
     */
    private void refreshGroups() {
        // Guards the tabs.get below against an empty list or a stale index.
        if (tabs.isEmpty() || tabIndex >= tabs.size()) {
            return;
        }

        QuickReplyTab currentTab = tabs.get(tabIndex);
        List<QuickReplyGroup> groups = currentTab.getQuickReplyGroupList();
        // A tab with no groups empties both the menu and the script list; the script empty view is
        // not shown in this case.
        if (groups == null || groups.isEmpty()) {
            menuAdapter.setMenus(new ArrayList<>());
            phraseAdapter.setPhrases(new ArrayList<>());
            return;
        }

        // 设置group列表
        menuAdapter.setMenus(groups);
        // setMenus has already redrawn every row; setSelected is still needed so that
        // selectedIndex, which onBindViewHolder reads, matches groupIndex.
        menuAdapter.setSelected(groupIndex);

        // 刷新phrases
        refreshPhrases();
    }

    /**
     * 刷新phrase列表
     */
    private void refreshPhrases() {
        if (tabs.isEmpty() || tabIndex >= tabs.size()) {
            return;
        }

        QuickReplyTab currentTab = tabs.get(tabIndex);
        List<QuickReplyGroup> groups = currentTab.getQuickReplyGroupList();
        // A missing group list or an out-of-range group index shows the general empty text, not
        // the popular one.
        if (groups == null || groupIndex >= groups.size()) {
            phraseAdapter.setPhrases(new ArrayList<>());
            showEmptyState(false);
            return;
        }

        QuickReplyGroup currentGroup = groups.get(groupIndex);
        List<QuickReplyScript> scripts = currentGroup.getReplyScriptList();

        // An empty popular group gets its own empty title and description; any other empty group
        // gets the general ones.
        if (scripts == null || scripts.isEmpty()) {
            phraseAdapter.setPhrases(new ArrayList<>());
            showEmptyState(currentGroup.isPopularReply());
            return;
        }

        // 设置phrase数据
        phraseAdapter.setData(currentTab, currentGroup, scripts);
        // setData also stores the tab and group, so click items built by the adapter carry them.
        // The list is made visible here because showEmptyState may have hidden it earlier.
        phraseEmptyView.setVisibility(View.GONE);
        phraseRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空状态
     */
    private void showEmptyState(boolean isPopular) {
        // The script list and its empty view swap visibility; only the two text resources depend
        // on isPopular.
        phraseRecycler.setVisibility(View.GONE);
        phraseEmptyView.setVisibility(View.VISIBLE);

        if (isPopular) {
            emptyTitle.setText(R.string.phrase_panel_empty_popular_title);
            emptyDesc.setText(R.string.phrase_panel_empty_popular_desc);
        } else {
            emptyTitle.setText(R.string.phrase_panel_empty_phrase_title);
            emptyDesc.setText(R.string.phrase_panel_empty_phrase_desc);
        }
    }

    /**
     * 重置滚动状态
     */
    private void resetScroll() {
        // The tab scroll is posted to the message queue, so it runs after the tab views just
        // rebuilt by renderTabs have been laid out. The recyclers scroll directly.
        tabScrollView.post(new Runnable() {
            @Override
            public void run() {
                tabScrollView.smoothScrollTo(0, 0);
            }
        });
        menuRecycler.scrollToPosition(0);
        phraseRecycler.scrollToPosition(0);
    }

    /**
     * 清除已缓存的tab数据
     */
    public void clearQuickReplyCache() {
        // Only the repository cache is dropped, so the next load() goes to the network; the tabs
        // on screen stay as they are.
        repository.clearTabs();
    }

    /**
     * 常用语数据请求助手类，负责处理数据请求和缓存
     */
    public static final class PhraseRepository {
        /**
         * The service proxy used for all three requests, obtained once per repository.
         */
        private PhraseRequestApi api;
        /**
         * A null value means nothing is cached. The list is set only after a successful merged
         * load and is the same list object handed to the view.
         */
        private List<QuickReplyTab> tabs;

        public PhraseRepository() {
            api = WMNetwork.getService(PhraseRequestApi.class);
        }

        // 数据更新
        private void setTabs(List<QuickReplyTab> tabs) {
            this.tabs = tabs;
        }

        private void clearTabs() {
            this.tabs = null;
        }

        /**
         * 加载常用语数据，合并直接数据和推荐数据
         */
        public void loadTabs(final long acctId, long poiId, String chatSceneCode,
                      final RepositoryCallback callback) {
            // The cached list is returned no matter which acctId, poiId or chatSceneCode are
            // passed; only clearTabs makes the next call fetch again.
            if (tabs != null) {
                callback.onSuccess(tabs);
                return;
            }

            // 先获取直接数据
            final String directUrl = ApiEndpoints.getApiHost() + "/gw/api/implatform/listQuickReplyInfo";
            // Requests the tab list with an empty associateWord and a fixed clientType, along with
            // the caller's chat scene code.
            Observable<BaseResponse<List<QuickReplyTab>>> directObservable = api.getQuickReplyInfo(
                    directUrl,
                    acctId,
                    poiId,
                    "", // associateWord
                    140005, // clientType
                    chatSceneCode
            );

            // 获取推荐数据
            final String popularUrl = ApiEndpoints.getApiHost() + "/gw/api/implatform/queryPopularQuickReplies";
            // The second request depends only on the account.
            Observable<BaseResponse<PopularQuickReply>> popularObservable = 
                    api.queryPopularQuickReplies(popularUrl, acctId);

            // 合并两个接口的数据
            Observable.zip(directObservable, popularObservable, 
                    new Func2<BaseResponse<List<QuickReplyTab>>, BaseResponse<PopularQuickReply>, List<QuickReplyTab>>() {
                        // zip waits for one response from each request and combines them into one
                        // list. If either request errors, only the error action runs and nothing
                        // is cached. A null direct response or null data becomes an empty list; a
                        // null popular response becomes null data, and the insert step then does
                        // nothing.
                        @Override
                        public List<QuickReplyTab> call(BaseResponse<List<QuickReplyTab>> directResponse,
                                                        BaseResponse<PopularQuickReply> popularResponse) {
                            // 获取直接数据
                            List<QuickReplyTab> directTabs = (directResponse != null && directResponse.data != null)
                                    ? directResponse.data : new ArrayList<>();
                            
                            // 获取推荐数据
                            PopularQuickReply popularData = (popularResponse != null)
                                    ? popularResponse.data : null;
                            
                            // 将推荐数据插入到"个人"标签的顶部
                            insertPopularReply(directTabs, popularData);
                            
                            // The list returned is the direct tab list itself, changed in place by
                            // insertPopularReply.
                            return directTabs;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<QuickReplyTab>>() {
                        // Runs on the main thread. The result is cached before the callback runs,
                        // so a load() started from inside the callback would hit the cache.
                        @Override
                        public void call(List<QuickReplyTab> tabs) {
                            PhraseRepository.this.setTabs(tabs);
                            callback.onSuccess(tabs);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // The throwable's message may be null; the view then logs the word
                            // "null" after its prefix.
                            callback.onError(throwable.getMessage());
                        }
                    });
        }

        /**
         * 将推荐数据插入到"个人"标签的顶部
         */
        private void insertPopularReply(List<QuickReplyTab> tabs, PopularQuickReply popularData) {
            // With no direct tabs there is no tab to attach the popular group to, so popular data
            // alone never produces a tab.
            if (tabs == null || tabs.isEmpty() || popularData == null) {
                return;
            }

            // The personal tab is found by comparing each tab's display name with a string
            // resource, so the match depends on the server name equaling the localized text. If no
            // tab matches, the popular data is dropped.
            String personalTabName = ContextHolder.getContext()
                    .getString(R.string.phrase_panel_personal_tab); // "个人"标签名称
            String popularGroupName = ContextHolder.getContext()
                    .getString(R.string.phrase_panel_popular_reply); // "推荐话术"分组名称

            // 查找"个人"标签
            for (QuickReplyTab tab : tabs) {
                if (personalTabName.equals(tab.getQuickReplyTab())) {
                    List<QuickReplyGroup> groupList = tab.getQuickReplyGroupList();
                    // A tab with a null group list gets a new list stored back on it, so the
                    // inserted group stays on the tab.
                    if (groupList == null) {
                        groupList = new ArrayList<>();
                        tab.setQuickReplyGroupList(groupList);
                    }

                    // 创建新的Group
                    QuickReplyGroup popularGroup = new QuickReplyGroup();
                    popularGroup.setReplyGroupName(popularGroupName);
                    // This flag makes the menu row show the popular icon and makes an empty script
                    // list use the popular empty text.
                    popularGroup.setPopularReply(true);
                    // 设置推荐数据的脚本列表
                    popularGroup.setReplyScriptList(popularData.getReplyScriptList());

                    // 将新Group插入到最前面
                    groupList.add(0, popularGroup);
                    // Because the group was inserted at index 0, it is the first menu row and is
                    // selected right after load. The break limits insertion to the first matching
                    // tab.
                    break;
                }
            }
        }

        /**
         * 记录使用统计
         */
        private void recordUsage(long acctId, long replyScriptId) {
            // Zero for either id means there is nothing to record, for example when load() has not
            // yet run and acctId is still 0.
            if (acctId == 0 || replyScriptId == 0) {
                return;
            }

            String url = ApiEndpoints.getApiHost() + "/gw/api/implatform/recordQuickReplyUsage";
            // The response body is never read; success and failure are only logged, and the view
            // is not told of either.
            api.recordQuickReplyUsage(url, acctId, replyScriptId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResponse<Void>>() {
                        @Override
                        public void call(BaseResponse<Void> response) {
                            AppLogger.logDebug(TAG, "记录使用统计成功");
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            AppLogger.logError(TAG, "记录使用统计失败: " + throwable.getMessage());
                        }
                    });
        }

        /**
         * onSuccess gets the merged, cached tab list. onError gets the throwable's message.
         * Neither method is called more than once per loadTabs call.
         */
        public interface RepositoryCallback {
            void onSuccess(List<QuickReplyTab> tabs);

            void onError(String error);
        }
    }

    /**
     * 菜单适配器
     */
    static final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

        /**
         * Holds the caller's list directly, here the tab's own group list, rather than a copy.
         */
        private List<QuickReplyGroup> menus = new ArrayList<>();
        /**
         * Position of the highlighted group row; it can point past the end of menus, and
         * setSelected then skips the notify for it.
         */
        private int selectedIndex = 0;
        private TabSelectListener listener;

        private MenuAdapter() {
        }

        public void setMenus(List<QuickReplyGroup> values) {
            this.menus = values == null ? new ArrayList<QuickReplyGroup>() : values;
            notifyDataSetChanged();
        }

        /**
         * Rows beside the selected one draw connecting backgrounds, so both the old and the new
         * neighbors must be rebound. Example: moving from 2 to 5 in eight rows notifies rows 1, 2,
         * 3 and then 4, 5, 6.
         */
        public void setSelected(int index) {
            int oldIndex = selectedIndex;
            selectedIndex = index;
            // 更新相关项目的UI
            if (oldIndex >= 0 && oldIndex < menus.size()) {
                notifyItemChanged(oldIndex);
                // 更新相邻项目的背景
                if (oldIndex - 1 >= 0) notifyItemChanged(oldIndex - 1);
                if (oldIndex + 1 < menus.size()) notifyItemChanged(oldIndex + 1);
            }
            if (index >= 0 && index < menus.size()) {
                notifyItemChanged(index);
                // 更新相邻项目的背景
                if (index - 1 >= 0) notifyItemChanged(index - 1);
                if (index + 1 < menus.size()) notifyItemChanged(index + 1);
            }
        }

        private void setListener(TabSelectListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_phrase_menu, parent, false);
            return new MenuViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MenuViewHolder holder, final int position) {
            // Each row is styled from its distance to selectedIndex, and the popular icon shows
            // only for the group flagged as popular.
            QuickReplyGroup item = menus.get(position);
            holder.nameView.setText(item.getReplyGroupName());
            holder.popularIcon.setVisibility(item.isPopularReply() ? View.VISIBLE : View.GONE);

            // 设置背景和指示器
            boolean isSelected = position == selectedIndex;
            // The rows just above and just below the selection take the top-connect and
            // bottom-connect backgrounds. At the ends one of them does not exist, because no
            // position equals -1 or size.
            boolean isPreviousSelected = position == selectedIndex - 1;
            boolean isNextSelected = position == selectedIndex + 1;

            if (isSelected) {
                // 当前选中项：白色背景，显示指示器
                holder.backgroundView.setVisibility(View.VISIBLE);
                holder.backgroundView.setBackgroundColor(0xFFFFFFFF);
                holder.indicatorView.setVisibility(View.VISIBLE);
            } else if (isPreviousSelected) {
                // 选中项的上一项：上连接背景，隐藏指示器
                holder.backgroundView.setVisibility(View.VISIBLE);
                holder.backgroundView.setBackgroundResource(R.drawable.bg_phrase_menu_top_connect);
                holder.indicatorView.setVisibility(View.INVISIBLE);
            } else if (isNextSelected) {
                // 选中项的下一项：下连接背景，隐藏指示器
                holder.backgroundView.setVisibility(View.VISIBLE);
                holder.backgroundView.setBackgroundResource(R.drawable.bg_phrase_menu_bottom_connect);
                holder.indicatorView.setVisibility(View.INVISIBLE);
            } else {
                // 普通项：默认背景，隐藏指示器
                holder.backgroundView.setVisibility(View.VISIBLE);
                // The background view is made visible in every branch, so a recycled holder never
                // keeps a stale visibility.
                holder.backgroundView.setBackgroundResource(R.color.im_phrase_menu_item_normal_bg_color);
                holder.indicatorView.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current adapter position is read at click time instead of the
                    // bound position, since rows can shift after binding. NO_POSITION, while a row
                    // is being removed, is ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (listener != null) {
                        listener.onTabSelected(adapterPosition);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return menus.size();
        }

        static final class MenuViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            ImageView popularIcon;
            View backgroundView;
            View indicatorView;

            MenuViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_menu_name);
                backgroundView = itemView.findViewById(R.id.v_menu_bg);
                indicatorView = itemView.findViewById(R.id.v_menu_indicator);
                popularIcon = itemView.findViewById(R.id.iv_popular_icon);
            }
        }
    }

    /**
     * Phrase列表适配器
     */
    static final class PhraseAdapter extends RecyclerView.Adapter<PhraseAdapter.PhraseViewHolder> {

        /**
         * The scripts shown, the host click callback, and the tab and group they belong to, which
         * go into every click item.
         */
        private List<QuickReplyScript> phrases = new ArrayList<>();
        private PhraseItemListener clickListener;
        private QuickReplyTab currentTab;
        private QuickReplyGroup currentGroup;

        private PhraseAdapter() {
        }

        public void setData(@NonNull QuickReplyTab tab, @NonNull QuickReplyGroup group,
                     @Nullable List<QuickReplyScript> phrases) {
            this.currentTab = tab;
            this.currentGroup = group;
            // Null becomes an empty list, so getItemCount and the bind code never see null.
            this.phrases = phrases == null ? new ArrayList<QuickReplyScript>() : phrases;
            notifyDataSetChanged();
        }

        /**
         * Clears the stored tab and group; in this class it is only called with empty lists, so no
         * click can be built without them.
         */
        public void setPhrases(@Nullable List<QuickReplyScript> phrases) {
            currentTab = null;
            currentGroup = null;
            this.phrases = phrases == null ? new ArrayList<QuickReplyScript>() : phrases;
            notifyDataSetChanged();
        }

        private void setClickListener(PhraseItemListener listener) {
            this.clickListener = listener;
        }

        @NonNull
        @Override
        public PhraseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phrase, parent, false);
            return new PhraseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final PhraseViewHolder holder, int position) {
            final QuickReplyScript item = phrases.get(position);
            holder.contentView.setText(item.getContent());

            // 加载图片
            if (TextUtils.isEmpty(item.getPicUrl())) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                ImageConfig.Builder builder = ImageLoaderConfig.newBuilder();
                builder.context = holder.imageView.getContext();
                ImageConfig.Builder request = builder.load(item.getPicUrl());
                request.enabled = true;
                request.into(holder.imageView);
            }

            // 设置点击监听器
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (clickListener != null) {
                        QuickReplyScript script = phrases.get(adapterPosition);
                        // Stays (0, 0) for scripts without a picture.
                        QuickReplyClickItem.PicInfo picInfo = new QuickReplyClickItem.PicInfo(0, 0);

                        // 获取图片尺寸信息
                        if (!TextUtils.isEmpty(script.getPicUrl())) {
                            // 尝试从URL获取尺寸
                            int width = ImageUtils.getImageWidthFromUrl(script.getPicUrl());
                            int height = ImageUtils.getImageHeightFromUrl(script.getPicUrl());

                            // 如果URL没有尺寸信息，尝试从drawable获取
                            if ((width <= 0 || height <= 0) && holder.imageView.getDrawable() != null) {
                                width = holder.imageView.getDrawable().getIntrinsicWidth();
                                height = holder.imageView.getDrawable().getIntrinsicHeight();
                            }

                            picInfo = new QuickReplyClickItem.PicInfo(width, height);
                            AppLogger.logInfo(TAG, "ImageSize : " + width + " x " + height);
                        }

                        // 创建包含完整信息的模型对象
                        QuickReplyClickItem clickItem = new QuickReplyClickItem(currentTab, currentGroup, script, picInfo);
                        // The click item carries the tab and group stored by setData together with
                        // the script at the clicked position.
                        clickListener.onItemClick(clickItem);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return phrases.size();
        }

        static final class PhraseViewHolder extends RecyclerView.ViewHolder {
            TextView contentView;
            ImageView imageView;

            PhraseViewHolder(@NonNull View itemView) {
                super(itemView);
                contentView = itemView.findViewById(R.id.tv_phrase_content);
                imageView = itemView.findViewById(R.id.iv_phrase_image);
            }
        }
    }

    // 监听器接口
    interface TabSelectListener {
        /**
         * Used by the group menu, not the tab row; index is the adapter position of the tapped
         * group.
         */
        void onTabSelected(int index);
    }

    interface PhraseItemListener {
        /**
         * Receives the fully built click item for a tapped script.
         */
        void onItemClick(QuickReplyClickItem item);
    }

    private interface PhraseRequestApi {
        @FormUrlEncoded
        @POST
        Observable<BaseResponse<List<QuickReplyTab>>> getQuickReplyInfo(@Url String url,
                                                                        @Field("acctId") long acctId,
                                                                        @Field("poiId") long poiId,
                                                                        @Field("associateWord") String associateWord,
                                                                        @Field("clientType") int clientType,
                                                                        @Field("chatSceneCode") String chatSceneCode);

        @FormUrlEncoded
        @POST
        Observable<BaseResponse<PopularQuickReply>> queryPopularQuickReplies(@Url String url,
                                                                             @Field("acctId") long acctId);

        @FormUrlEncoded
        @POST
        Observable<BaseResponse<Void>> recordQuickReplyUsage(@Url String url,
                                                            @Field("acctId") long acctId,
                                                            @Field("replyScriptId") long replyScriptId);
    }

}
