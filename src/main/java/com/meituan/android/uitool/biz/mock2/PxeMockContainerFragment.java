/*
 * Hosts the mock screen: a misId text field, a switch that turns network mocking on or off, and
 * tabs whose pages are built from a category list fetched over HTTP. Turning the switch on needs a
 * non-empty misId; the id is saved, a register URL is built from it and registration runs
 * asynchronously, with the callback class setting the real mock state and switch from its result.
 * Turning it off applies the disabled state at once. Mock state is written together to the mock
 * manager, two storage keys and MockConfig. While the fragment is resumed the floating tool menu
 * is hidden.
 */
package com.meituan.android.uitool.biz.mock2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dianping.nvnetwork.NVAppMockManager;
import com.dianping.nvnetwork.NVGlobal;
import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.base.net.HttpHelper2;
import com.meituan.android.uitool.biz.uitest.utils.MockConfig;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.ToastUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class PxeMockContainerFragment extends Fragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8022205741090219255L);
    }

    /**
     * Both keys are written with the same value in saveMockState; neither is read here.
     */
    public static final String ENABLE_DIANPING_MOCK_KEY = "enable_dianping_mock";
    public static final String DIANPING_MOCK_ENABLE_KEY = "dianping_mock_enable";

    public View finishView;
    public View helpView;
    public EditText misIdView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SwitchCompat mockSwitch;
    /**
     * One page fragment per fetched category, in the order returned; the adapter is given this
     * same list.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public PxePageAdapter pageAdapter;

    // Accessors used by the mock registration callback
    public static SwitchCompat getMockSwitch(PxeMockContainerFragment fragment) {
        return fragment.mockSwitch;
    }

    /**
     * Static bridges let the callback reach private members; showToast needs the host activity, so
     * callers check isAdded first.
     */
    public static void showMessage(PxeMockContainerFragment fragment, String message) {
        fragment.showToast(message);
    }

    /**
     * Routes to applyMockState, which updates the manager, storage and MockConfig together.
     */
    public static void setMockEnabled(PxeMockContainerFragment fragment, boolean enabled) {
        fragment.applyMockState(enabled);
    }


    /**
     * Creates a fragment with no arguments; when a patch is active, PatchProxy.isSupport returns
     * true and the patched body supplies the result instead, the same pattern every method below
     * follows.
     */
    public static PxeMockContainerFragment newInstance() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "3f5bc313cc9e78cb17a032c82aec4105", 4611686018427387904L)) {
            return (PxeMockContainerFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "3f5bc313cc9e78cb17a032c82aec4105");
        }
        PxeMockContainerFragment fragment = new PxeMockContainerFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(Paladin.trace(R.layout.pxe_mock2_container), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishView = view.findViewById(R.id.finishView);
        helpView = view.findViewById(R.id.helpView);
        misIdView = (EditText) view.findViewById(R.id.pxe_mock_mis_id);
        mockSwitch = (SwitchCompat) view.findViewById(R.id.pxe_mock_switch);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);


        finishView.setOnClickListener(this);
        helpView.setOnClickListener(this);
        mockSwitch.setOnClickListener(this);

        // Restores the saved misId and switch position from MockConfig; setting the switch here
        // only reflects the stored flag and does not register the mock again.
        misIdView.setText(MockConfig.getMockMisId());
        mockSwitch.setChecked(MockConfig.isMockEnabled());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the floating tool menu while this screen is in front; onPause shows it again, so
        // the two must stay paired.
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

    /**
     * Turning on does not enable mocking directly: it saves true, builds the register URL from the
     * current misId, initialises the network layer and lets the callback call applyMockState with
     * the real outcome. Turning off applies false at once and confirms with a toast.
     */
    private void enableMock(final boolean enabled) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, "519203417b620ede783b5a4fde174aeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, "519203417b620ede783b5a4fde174aeb");
        } else if (enabled) {
            // Saved before registration finishes; a failed registration overwrites it with false
            // through applyMockState.
            saveMockState(true);
            String mockUrl = buildMockUrl(getMisId());
            NVGlobal.init(ActivityUtils2.getContext(),
                    10,
                    null);
            NVAppMockManager.instance().registerMock(mockUrl, new PxeMockContainerFragment$1(this));
        } else {
            applyMockState(false);
            showToast(getString(R.string.pxe_mock_tip_appMock_close));
        }
    }

    /**
     * Keeps the mock manager's switch, both storage keys and MockConfig in step, so every change
     * of mock state should go through here.
     */
    private void applyMockState(boolean enable) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, "251df821ca76d496e37bf6f06124e31d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, "251df821ca76d496e37bf6f06124e31d");
            return;
        }
        NVAppMockManager.instance().mock(enable);
        saveMockState(enable);
        MockConfig.setMockEnabled(enable);
    }


    /**
     * An empty misId selects the inner register URL with a redirect flag; otherwise the id is
     * appended as the uid query value, so misId "abc" gives a URL ending in uid=abc.
     */
    private String buildMockUrl(String misId) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[]{misId}, this, changeQuickRedirect2, false, "3676d21765db0ca64c71d86f9d068f8e", 4611686018427387904L)) {
            return TextUtils.isEmpty(misId) ? "https://appmockinner.example/mw/register?_=0__0&redirect=true" : "https://appmock.example/mw/register?_=0__0&uid=" + misId;
        }
        return (String) PatchProxy.accessDispatch(new Object[]{misId}, this, changeQuickRedirect2, false, "3676d21765db0ca64c71d86f9d068f8e");
    }


    /**
     * Storage is looked up through the app context, so a detached fragment still saves.
     */
    private void saveMockState(boolean enable) {
        // Writes the same flag under both keys so a reader of either key sees it.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[]{Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, "563a76b7a92fc3963ac46c902bf0f02f", 4611686018427387904L)) {
            CIPStorageCenter.getDefaultStorageCenter(ActivityUtils2.getContext()).setBoolean(DIANPING_MOCK_ENABLE_KEY, enable);
            CIPStorageCenter.getDefaultStorageCenter(ActivityUtils2.getContext()).setBoolean(ENABLE_DIANPING_MOCK_KEY, enable);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, "563a76b7a92fc3963ac46c902bf0f02f");
    }

    /**
     * Also stores the typed misId in MockConfig before hiding the keyboard, which is why onClick
     * calls it first on every switch tap.
     */
    private void hideKeyboard() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "a0fd47b36e4aac0320307deab998f555", 4611686018427387904L)) {
            MockConfig.setMockMisId(getMisId());
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService("input_method");
            // A null input-method manager just skips hiding the keyboard.
            if (imm != null) {
                imm.hideSoftInputFromWindow(misIdView.getWindowToken(), 0);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "a0fd47b36e4aac0320307deab998f555");
    }

    private boolean hasMisId() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "c0ae6fe2c79bbd9294b76bad4feb4627", 4611686018427387904L)) {
            // Only zero-length text counts as missing, so a misId of "  " passes.
            return !TextUtils.isEmpty(getMisId());
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "c0ae6fe2c79bbd9294b76bad4feb4627")).booleanValue();
    }

    private String getMisId() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "127b67a94b6aa7a45f21897b18eba2cb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "127b67a94b6aa7a45f21897b18eba2cb");
        }
        // Reads the live field, so the value is whatever is typed at call time, not what
        // MockConfig last stored.
        return misIdView.getText().toString();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tabs are built only after the category list arrives; a failed request leaves the screen
        // with no tabs or pages.
        HttpHelper2.get("/allCategory", null, new HttpHelper2.ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                MockAllCategory mockAllCategory = gson.fromJson(json, MockAllCategory.class);
                for (MockAllCategory.Category category : mockAllCategory.data) {

                    tabLayout.addTab(tabLayout.newTab());
                    PxeMockFragmentV2 fragment = PxeMockFragmentV2.newInstance(category.categoryID);
                    fragments.add(fragment);
                }
                tabLayout.setupWithViewPager(viewPager, false);
                // The child fragment manager keeps the pages owned by this fragment rather than by
                // the activity.
                pageAdapter = new PxePageAdapter(getChildFragmentManager(), fragments);
                viewPager.setAdapter(pageAdapter);

                // The adapter supplies no page titles, so tab text is set by index after the
                // adapter is attached; tab i gets the name of category i, e.g. the third category
                // labels the third tab.
                for (int i = 0; i < mockAllCategory.data.size(); i++) {
                    tabLayout.getTabAt(i).setText(mockAllCategory.data.get(i).categoryName);
                }

            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Closes the whole host activity, not just this fragment.
        if (id == R.id.finishView) {
            getActivity().finish();
        } else if (id == R.id.helpView) {
        } else if (id == R.id.pxe_mock_switch) {
            // Runs first so the misId is saved even when enabling is refused below.
            hideKeyboard();
            // The switch has already toggled when the click arrives, so isChecked is the new
            // position; turning on without a misId reverts it and asks for one.
            if (mockSwitch.isChecked() && !hasMisId()) {
                mockSwitch.setChecked(false);
                showToast(getString(R.string.pxe_mock_tip_open_mock_switch));
                return;
            }
            boolean enabled = mockSwitch.isChecked();
            enableMock(enabled);
        }
    }

    private void showToast(String msg) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect2, false, "be8935d24f4762660ad5599808845487", 4611686018427387904L)) {
            // Uses the host activity as context, so the fragment must be attached.
            ToastUtils2.showToast(getActivity(), msg, 0);
        } else {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect2, false, "be8935d24f4762660ad5599808845487");
        }
    }
}
