/*
 * Hosts the mock-data screen: a switch that turns network mocking on after the server accepts a
 * user id, an id field, and a two-page pager ("全部"/all and "我的"/mylist) of PxeMockFragment lists.
 * Turning the switch on runs verifyMisAndEnable, then the usercheck request, then saveMisId, then
 * setMockRegistered. setMockRegistered registers with NVAppMockManager and calls setMockEnabled,
 * which sets mocking and stores the flag under two storage keys and in MockConfig. The FilterState
 * in mockConfig is shared: onActivityCreated hands a copy to the page at its type index, page
 * changes update type, and onDestroy copies that page's data back and stores it. The tabs and
 * pager are hidden whenever the switch is turned off or verification fails.
 */
package com.meituan.android.uitool.biz.mock;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import com.dianping.nvnetwork.NVAppMockManager;
import com.dianping.nvnetwork.NVGlobal;
import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.base.net.HttpHelper2;
import com.meituan.android.uitool.biz.mock.adapter.PxePageAdapter;
import com.meituan.android.uitool.biz.mock.model.FilterState;
import com.meituan.android.uitool.biz.mock.model.ListParams;
import com.meituan.android.uitool.biz.mock.model.ResultInfo;
import com.meituan.android.uitool.biz.mock.view.TabItemView;
import com.meituan.android.uitool.biz.uitest.utils.MockConfig;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.MeishiEventReporter;
import com.meituan.android.uitool.utils.ToastUtils2;
import com.meituan.android.uitool.view.MtTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PxeMockContainerFragment extends Fragment implements View.OnClickListener {

    /**
     * Both keys receive the same value in saveMockEnabled; the flag is written under two names
     * side by side.
     */
    public static final String MOCK_ENABLE_KEY = "dianping_mock_enable";
    public static final String ENABLE_MOCK_KEY = "enable_dianping_mock";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One page per ListParams entry, in tab order; mockConfig.type is an index into this list.
     */
    public List<PxeMockFragment> fragments = new ArrayList<>();
    /**
     * Saved filter state, restored in onActivityCreated and written back in onDestroy; its type
     * field holds the selected page index.
     */
    public FilterState mockConfig;

    public PxePageAdapter pageAdapter;
    public View finishView;
    public EditText misIdInput;
    public Switch mockSwitch;
    public MtTabLayout tabLayout;
    public ViewPager viewPager;
    public View oldDataButton;
    /**
     * Tab view for the "mylist" page; its point marks a pending user prompt and is cleared when
     * that tab is chosen.
     */
    public TabItemView mylistTab;

    static {
        Paladin.record(4117329665164160548L);
    }

    /**
     * These static accessors let the anonymous callbacks and TabSelectionListener reach the
     * private state and methods of an instance.
     */
    public static Switch getMockSwitch(PxeMockContainerFragment fragment) {
        return fragment.mockSwitch;
    }

    public static void saveMisId(PxeMockContainerFragment fragment, String misId) {
        fragment.saveMisId(misId);
    }

    public static void setMockEnabled(PxeMockContainerFragment fragment, boolean enabled) {
        fragment.setMockEnabled(enabled);
    }

    public static List<PxeMockFragment> getFragments(PxeMockContainerFragment fragment) {
        return fragment.fragments;
    }

    public static void setMockRegistered(PxeMockContainerFragment fragment, boolean enabled) {
        fragment.setMockRegistered(enabled);
    }

    public static FilterState getMockConfig(PxeMockContainerFragment fragment) {
        return fragment.mockConfig;
    }

    public static void setTabsVisible(PxeMockContainerFragment fragment, boolean visible) {
        fragment.setTabsVisible(visible);
    }

    public static MtTabLayout getTabLayout(PxeMockContainerFragment fragment) {
        return fragment.tabLayout;
    }

    public static void fetchUserPrompt(PxeMockContainerFragment fragment) {
        fragment.fetchUserPrompt();
    }

    public static TabItemView getMylistTab(PxeMockContainerFragment fragment) {
        return fragment.mylistTab;
    }

    /**
     * When a PatchProxy redirect is installed for this method, the instance comes from it;
     * otherwise this is a plain new fragment with no arguments.
     */
    public static PxeMockContainerFragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f085c15519cd131e693baf6c24d5c198", 4611686018427387904L)) {
            return (PxeMockContainerFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f085c15519cd131e693baf6c24d5c198");
        }
        return new PxeMockContainerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.pxe_mock_container), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishView = view.findViewById(R.id.finishView);
        misIdInput = view.findViewById(R.id.pxe_mock_mis_id);
        oldDataButton = view.findViewById(R.id.oldData);
        mockSwitch = view.findViewById(R.id.pxe_mock_switch);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        finishView.setOnClickListener(this);
        mockSwitch.setOnClickListener(this);
        oldDataButton.setOnClickListener(this);
        // The field and switch start from the stored id and flag, so reopening the screen shows
        // the last saved state; the tabs are built later in onActivityCreated.
        misIdInput.setText(MockConfig.getMockMisId());
        mockSwitch.setChecked(MockConfig.isMockEnabled());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The floating tool menu is hidden while this screen is in front and shown again in
        // onPause.
        if (UiToolManager.isEnabled()) {
            UiToolManager.getPxeMenu().setVisible(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (UiToolManager.isEnabled()) {
            UiToolManager.getPxeMenu().setVisible(true);
        }
    }

    // Enabling registers with the mock server first; disabling only switches mocking off.
    private void setMockRegistered(boolean enabled) {
        // The flags are saved as on before registration completes; the failed callback turns them
        // off again.
        if (enabled) {
            saveMockEnabled(true);
            String mis = MockConfig.getMockMisId();
            // The id is read back from MockConfig, so saveMisId has to run before this method for
            // a new id to be used.
            String url = buildRegisterUrl(mis);
            // The network layer is initialized before registerMock is called.
            NVGlobal.init(ActivityUtils2.getContext(), 10, null);
            NVAppMockManager.instance().registerMock(url, new NVAppMockManager.RegisterCallback() {
                @Override
                public final void success() {
                    // Mocking state is committed before the isAdded check, so it takes effect even
                    // if the fragment has left its activity; only the toast needs an attached
                    // fragment.
                    setMockEnabled(PxeMockContainerFragment.this, true);
                    if (!PxeMockContainerFragment.this.isAdded()) {
                        return;
                    }
                    ToastUtils2.showToast(
                            PxeMockContainerFragment.this.getActivity(),
                            PxeMockContainerFragment.this.getString(R.string.pxe_mock_tip_register_success),
                            Toast.LENGTH_SHORT
                    );
                }

                @Override
                public final void failed(String s) {
                    // A registration failure rolls back the flags saved above and unchecks the
                    // switch.
                    setMockEnabled(PxeMockContainerFragment.this, false);
                    getMockSwitch(PxeMockContainerFragment.this).setChecked(false);
                    if (!PxeMockContainerFragment.this.isAdded()) {
                        return;
                    }
                    ToastUtils2.showToast(
                            PxeMockContainerFragment.this.getActivity(),
                            PxeMockContainerFragment.this.getString(R.string.pxe_mock_tip_register_fail),
                            Toast.LENGTH_SHORT
                    );
                }
            });
        } else {
            setMockEnabled(false);
        }
    }

    /**
     * Applies the flag in three places: the mock manager, both storage keys, and MockConfig, which
     * onViewCreated reads to restore the switch.
     */
    private void setMockEnabled(boolean enabled) {
        NVAppMockManager.instance().mock(enabled);
        saveMockEnabled(enabled);
        MockConfig.setMockEnabled(enabled);
    }

    /**
     * Example: id "abc" yields the address ending in uid=abc, while null or "" yields the fixed
     * address with redirect=true.
     */
    private String buildRegisterUrl(String mis) {
        if (TextUtils.isEmpty(mis)) {
            return "https://mock-inner.example/mw/register?_=0__0&redirect=true";
        } else {
            return "https://mock.example/mw/register?_=0__0&uid=" + mis;
        }
    }

    private void saveMockEnabled(boolean enabled) {
        CIPStorageCenter.getDefaultStorageCenter(ActivityUtils2.getContext()).setBoolean(MOCK_ENABLE_KEY, enabled);
        CIPStorageCenter.getDefaultStorageCenter(ActivityUtils2.getContext()).setBoolean(ENABLE_MOCK_KEY, enabled);
    }

    /**
     * Stores the id in MockConfig, where setMockRegistered reads it to build the register address,
     * and hides the keyboard opened by the id field. getActivity() must be non-null here, which
     * the callers' isAdded checks provide.
     */
    private void saveMisId(String misId) {
        if (PatchProxy.isSupport(new Object[]{misId}, this, changeQuickRedirect, false, "33d5a59d32280491f991ca34aea0d862", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{misId}, this, changeQuickRedirect, false, "33d5a59d32280491f991ca34aea0d862");
            return;
        }
        MockConfig.setMockMisId(misId);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(misIdInput.getWindowToken(), 0);
        }
    }

    /**
     * Reads the live field text, which can differ from the id saved in MockConfig until
     * verification succeeds.
     */
    private String getMis() {
        return misIdInput.getText().toString();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is the utils MockConfig, not the imported uitest one; if no model is stored, a new
        // FilterState is used.
        mockConfig = com.meituan.android.uitool.utils.MockConfig.getMockModel();
        if (mockConfig == null) {
            mockConfig = new FilterState();
        }
        List<ListParams> paramsList = new ArrayList<>();
        // The order here fixes the page indexes: 0 is "all" and 1 is "mylist", matching the values
        // of mockConfig.type.
        ListParams mockList = new ListParams("全部", "all");
        ListParams mylist = new ListParams("我的", "mylist");
        paramsList.add(mockList);
        paramsList.add(mylist);

        List<MtTabLayout.Tab> tabs = new ArrayList<>();
        for (ListParams params : paramsList) {
            MtTabLayout.Tab tab = new MtTabLayout.Tab();
            TabItemView tabItemView = new TabItemView(getContext());
            tabItemView.setName(params.category);
            tab.tag = params.title;
            tab.customView = tabItemView;
            tab.customWidth = 0;
            // The title, not the category label, identifies the mylist tab.
            if (params.title.equals("mylist")) {
                mylistTab = tabItemView;
                mylistTab.setSelected(false);
            }
            tabs.add(tab);
        }
        for (int i = 0; i < paramsList.size(); i++) {
            ListParams listParams = paramsList.get(i);
            PxeMockFragment f = PxeMockFragment.newInstance(listParams.title);

            FilterState mockData;
            // Only the page at the saved type gets a copy of the saved filter. For example, type 1
            // gives mylist the copy and gives all a new FilterState; onDestroy later copies the
            // active page's data back.
            if (i == mockConfig.type)
                mockData = mockConfig.copy();
            else mockData = new FilterState();
            f.mockData = mockData;

            fragments.add(f);
        }

        tabLayout.setTabIndicatorVisible(false);
        pageAdapter = new PxePageAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        tabLayout.setTabs(tabs);
        // Tab taps and page swipes update each other; see onTabSelected and onPageSelected.
        tabLayout.setOnTabSelectionListener2(new TabSelectionListener(this));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The bounds check guards against a position outside the page list; the page at
                // the scrolled position is refreshed on each scroll callback.
                if (position >= 0 && position < getFragments(PxeMockContainerFragment.this).size()) {
                    getFragments(PxeMockContainerFragment.this).get(position).refresh();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Records the page as the active type and syncs the tab strip. It passes 2 so that
                // onTabSelected treats this as a pager-driven change and does not set the pager
                // again.
                getMockConfig(PxeMockContainerFragment.this).type = position;
                getTabLayout(PxeMockContainerFragment.this).setSelectedTab(position, 2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The saved type selects the page shown first.
        viewPager.setCurrentItem(mockConfig.type);

        // The switch state came from MockConfig in onViewCreated, so a mock that was already on
        // shows the pages and checks for a prompt without verifying the id again.
        if (mockSwitch.isChecked()) {
            setTabsVisible(true);
            fetchUserPrompt();
        } else {
            setTabsVisible(false);
        }
    }


    /**
     * Handles selections for TabSelectionListener. Choosing mylist clears its prompt point. Only a
     * type other than 2 moves the pager, reports a click with type 3 and marks the tab selected;
     * onPageSelected passes 2, so pager-driven changes do not loop back.
     */
    public static void onTabSelected(PxeMockContainerFragment pxeMockContainerFragment, MtTabLayout.Tab tab, int position, int type) {
        if (PatchProxy.isSupport(new Object[]{pxeMockContainerFragment, tab, new Integer(position), new Integer(type)}, null, changeQuickRedirect, true, "ed7590126d9fc5598160e531daf23d74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pxeMockContainerFragment, tab, new Integer(position), new Integer(type)}, null, changeQuickRedirect, true, "ed7590126d9fc5598160e531daf23d74");
            return;
        }
        Object tag = tab.tag;
        if (tag instanceof String && "mylist".equals(tag)) {
            pxeMockContainerFragment.mylistTab.setPointVisible(false);
        }
        if (type != 2) {
            pxeMockContainerFragment.viewPager.setCurrentItem(position);
            Map<String, Object> data = new HashMap<>();
            data.put("type", 3);
            MeishiEventReporter.reportClick("b_meishi_7rv2yvuu_mc", data);
            if (tab.customView instanceof TabItemView) {
                ((TabItemView) tab.customView).setSelected(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The active page's data is copied into mockConfig before storing, so the filter of the
        // page last shown survives. An out-of-range type skips the copy and stores mockConfig as
        // it is.
        if (mockConfig.type >= 0 && mockConfig.type < fragments.size()) {
            PxeMockFragment mockFragment = fragments.get(mockConfig.type);
            mockFragment.copyMockData(mockConfig);
        }
        com.meituan.android.uitool.utils.MockConfig.setMockModel(mockConfig);
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> data = new HashMap<>();
        int id = v.getId();
        // Each control reports the same click event, told apart by type: 1 for close and 2 for the
        // switch, while tab taps use 3.
        if (id == R.id.finishView) {
            data.put("type", 1);
            MeishiEventReporter.reportClick("b_meishi_7rv2yvuu_mc", data);
            getActivity().finish();
        } else if (id == R.id.pxe_mock_switch) {
            data.put("type", 2);
            MeishiEventReporter.reportClick("b_meishi_7rv2yvuu_mc", data);
            verifyMisAndEnable();
        } else if (id == R.id.oldData) {
            // Opens the older data screen inside this app through an app-scheme intent limited to
            // this package, with functionType added as a query parameter and no transition
            // animation.
            Uri.Builder uriBuilder = Uri.parse("appscheme://www.app.example/food/pxe").buildUpon();
            uriBuilder.appendQueryParameter("functionType", String.valueOf(10));
            Intent intent = new Intent(Intent.ACTION_VIEW, uriBuilder.build());
            intent.setPackage(getContext().getPackageName());
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
        }
    }

    private void verifyMisAndEnable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "462312df552d2e007ab9f4e5e91c92bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "462312df552d2e007ab9f4e5e91c92bc");
            return;
        }
        // The click has already toggled the switch, so an unchecked switch here means the user
        // turned mocking off.
        if (!mockSwitch.isChecked()) {
            setTabsVisible(false);
            setMockRegistered(false);
            return;
        }
        String mis = getMis();
        // An empty id is rejected locally, with no request sent, and the switch is reset.
        if (TextUtils.isEmpty(mis)) {
            setTabsVisible(false);
            mockSwitch.setChecked(false);
            ToastUtils2.showToast(getActivity(), getString(R.string.pxe_mock_mis_error), Toast.LENGTH_SHORT);
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("mis", mis);
        // The server checks the id before anything is saved. The response is parsed as ResultInfo,
        // and mocking is enabled only when data.result is true.
        HttpHelper2.getWithMis("/native/api/catefe-onion/usercheck", data, new HttpHelper2.ResponseCallback() {
            @Override
            public final void onSuccess(String s) {
                // The callback returns early once the fragment is detached, because getString and
                // getActivity need an attached fragment.
                if (!PxeMockContainerFragment.this.isAdded()) {
                    return;
                }
                ResultInfo result = new Gson().fromJson(s, ResultInfo.class);
                if (result != null && result.data != null && result.data.result) {
                    // The id is persisted only after the server accepts it. Registration then
                    // reads the stored id.
                    saveMisId(mis);
                    setMockRegistered(PxeMockContainerFragment.this, true);
                    setTabsVisible(true);
                    fetchUserPrompt();
                } else {
                    setTabsVisible(false);
                    mockSwitch.setChecked(false);
                    ToastUtils2.showToast(getActivity(), getString(R.string.pxe_mock_mis_error), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public final void onFailure(String s) {
                if (!PxeMockContainerFragment.this.isAdded()) {
                    return;
                }
                // A network failure resets the switch as a rejected id does, but shows a network
                // error instead.
                setTabsVisible(false);
                mockSwitch.setChecked(false);
                ToastUtils2.showToast(getActivity(), getString(R.string.pxe_network_error), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden tabs and pager take up no space.
     */
    private void setTabsVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e805730fab46ae897d1782f809f54cd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e805730fab46ae897d1782f809f54cd1");
            return;
        }
        if (visible) {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Asks whether the user has a pending prompt and shows the point on the mylist tab when
     * data.result is true, hiding it otherwise; a failure leaves the point unchanged.
     */
    private void fetchUserPrompt() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e6a6b44ea4f32d8a8ed8a3464952c8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e6a6b44ea4f32d8a8ed8a3464952c8b");
            return;
        }
        HttpHelper2.getWithMis("/native/api/catefe-onion/userprompt", null, new HttpHelper2.ResponseCallback() {
            @Override
            public final void onSuccess(String s) {
                if (!PxeMockContainerFragment.this.isAdded()) {
                    return;
                }
                ResultInfo result = new Gson().fromJson(s, ResultInfo.class);
                if (result != null && result.data != null && result.data.result) {
                    getMylistTab(PxeMockContainerFragment.this).setPointVisible(true);
                } else {
                    getMylistTab(PxeMockContainerFragment.this).setPointVisible(false);
                }
            }

            @Override
            public final void onFailure(String s) {
            }
        });
    }

    /**
     * Sends the id from the field, not the saved one, with PUT to the same prompt endpoint that
     * fetchUserPrompt reads.
     */
    private void reportUserPrompt() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a07d17137e4c00adeec1bc9d2445aafd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a07d17137e4c00adeec1bc9d2445aafd");
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("mis", getMis());
        HttpHelper2.putWithMis("/native/api/catefe-onion/userprompt", data, new HttpHelper2.ResponseCallback() {

            @Override
            public final void onSuccess(String s) {
                ResultInfo result = new Gson().fromJson(s, ResultInfo.class);
            }

            @Override
            public final void onFailure(String s) {
            }
        });
    }
}
