/*
 * Shows a list of past addresses from a server prompt, lets the user pick as many as the prompt's
 * selectcnt asks for, and submits the picked geohashes for verification. Control runs from
 * onViewCreated to bindViews, then loadAddresses → requestInfo → parseGeolocation →
 * showGeolocation, which refills addressItems in place. AddressAdapter reads that same list. Each
 * tap goes through AddressAdapter.handleItemClick, which updates its own geohash list and calls
 * validateSelection. validateSelection copies that list into selectedAddresses and enables the
 * next button only when the count matches. The next button then calls submitSelection, which sends
 * the copy through requestVerify and passes the outcome to responseCallback.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.yoda.bean.Geolocation;
import com.meituan.android.yoda.bean.Item;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.DrawableReleaser;
import com.meituan.android.yoda.interfaces.RequestListener;
import com.meituan.android.yoda.interfaces.ValueListener;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.model.InputModelHolder;
import com.meituan.android.yoda.model.StatisticsModel;
import com.meituan.android.yoda.util.InputMethodUtils;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.widget.tool.LineItemDecoration;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.RoundCheckBox;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class HistoryAddressFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("0419f7905eff9d20ea7d657f8e9d4639");
    }

    private View refreshView;
    private View refreshImage;
    private TextView tipView = null;
    private BaseButton nextButton = null;
    private RecyclerView addressList;
    private AddressAdapter adapter;

    //选中的个数
    private int selectCount = 0;

    /**
     * Returned by initChooseOtherType. resizeList reads it only while it is non-null and VISIBLE,
     * and releaseViews sets it to null.
     */
    private View otherTypeView;

    /**
     * Geohashes that submitSelection sends. They are copied from the adapter only when exactly
     * selectCount are picked. Reloading or clearing the list empties this field.
     */
    private ArrayList<String> selectedAddresses= new ArrayList<>();

    /**
     * The same list object is handed to AddressAdapter, so it is only cleared and refilled, never
     * reassigned. Each change must be followed by notifyDataSetChanged, or the RecyclerView would
     * show stale rows.
     */
    private List<AddressItem> addressItems = new ArrayList<>();

    /**
     * Kept so dismissErrorDialog can close the dialog from either dialog button. It is null while
     * no dialog is shown.
     */
    private android.support.v4.app.DialogFragment errorDialog = null;

    /**
     * One listener serves both the refresh row and the next button. It tells them apart by view
     * id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5f237fe3ce2de5eb61b685a22fbaa3a9", 4611686018427387906L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5f237fe3ce2de5eb61b685a22fbaa3a9");
                return;
            }
            // A refresh tap reports a statistics event and then reloads. loadAddresses disables
            // the refresh row, so further taps have no effect until a response arrives.
            if (view.getId() == refreshView.getId()) {
                StatisticsModel.create(buildStatParams("b_dilbbmk6")).report();
                loadAddresses();
            } else if (view.getId() == nextButton.getId()) {
                submitSelection();
            }
        }
    };


    /**
     * 点击每个Item时的listener
     */
    private ValueListener<ArrayList<String>> itemSelectListener = this::validateSelection;

    /**
     * Must run before any call that touches refreshView or nextButton, because setRefreshEnabled
     * and setNextButtonEnabled use them without a null check.
     */
    private void bindViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "35c8e1f7ef196659f51cc880688e9c93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "35c8e1f7ef196659f51cc880688e9c93");
            return;
        }
        tipView = (TextView) view.findViewById(R.id.yoda_address_tip);
        refreshView = view.findViewById(R.id.yoda_historyaddress_refresh);
        refreshImage = refreshView.findViewById(R.id.yoda_historyaddress_refresh_img);
        // The RefreshDrawable lives in the image's background. setRefreshEnabled finds it there to
        // start or stop its refreshing state, and releaseViews releases it from there.
        refreshImage.setBackground(new com.meituan.android.yoda.widget.drawable.RefreshDrawable().setColor(UiConfig.getInstance().getRefreshIconColor()));
        // The refresh label is tinted only for a custom theme. The default theme keeps the
        // layout's own text colour.
        if(!UiConfig.getInstance().usesDefaultTheme()) {
            ((TextView)view.findViewById(R.id.yoda_historyaddress_refresh_textView)).setTextColor(UiConfig.getInstance().getThemeColor());
        }
        refreshView.setOnClickListener(clickListener);
        nextButton = (BaseButton) view.findViewById(R.id.yoda_address_verify_next);
        nextButton.setOnClickListener(clickListener);
        bindViewBid(nextButton, "b_2zo66yoa");
        addressList = (RecyclerView) view.findViewById(R.id.yoda_address_recyclerView);
        addressList.addItemDecoration(new LineItemDecoration(Color.parseColor("#DEDEDE"), ResourceUtils.dipToPx(0.5f)));
        addressList.setItemAnimator(new DefaultItemAnimator());
        addressList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets a reference to addressItems, not a copy, so later in-place changes show
        // up after a notify call.
        adapter = new AddressAdapter(addressItems, itemSelectListener);
        addressList.setAdapter(adapter);

        // The returned view is kept only so resizeList can subtract its height when it is visible.
        otherTypeView = initChooseOtherType(view, R.id.yoda_address_choose_other_type, "b_eidl1in8", null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "364627b5c14512aefba5489cf764f1ba", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "364627b5c14512aefba5489cf764f1ba");
        }
        return inflater.inflate(PaladinResolver.resolveLayout(R.layout.yoda_fragment_historyaddress), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "cc6f921f93cd6a6e4d3e20343a29b3e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "cc6f921f93cd6a6e4d3e20343a29b3e7");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Views are bound at once, but the first load waits for runWhenReady, so the request
        // starts only when that call lets it.
        bindViews(view);
        runWhenReady(this::loadAddresses);

    }

    /**
     * Disables refresh, which also starts the drawable's refreshing state, for the whole request.
     * Every result path (parsed prompt, unparsable prompt, request error) turns it back on.
     */
    private void loadAddresses() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0bce88fd7f43383429786ef13ba65a56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0bce88fd7f43383429786ef13ba65a56");
            return;
        }
        setRefreshEnabled(false);
        requestInfo(null, new RequestListener<YodaResult>() {
            @Override
            public void onResult(String requestCode, @NonNull YodaResult response) {
                if (PatchProxy.isSupport(new Object[]{requestCode, response}, this, changeQuickRedirect, false, "292d43932ecb750942b59b1b4e026cef", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, response}, this, changeQuickRedirect, false, "292d43932ecb750942b59b1b4e026cef");
                    return;
                }
                // When response.data is null, or its "prompt" entry cannot be parsed,
                // promptGeolocation stays null. That empties the list and shows the default error
                // text.
                Geolocation promptGeolocation = null;
                if (response.data != null){
                    promptGeolocation = parseGeolocation(response.data.get("prompt"));
                }

                // Refresh is turned back on before the result is rendered, so the user can retry
                // even after a failed parse.
                setRefreshEnabled(true);

                if (promptGeolocation != null) {
                    showGeolocation(promptGeolocation);
                } else {
                    clearAddresses();
                    showError(ResourceUtils.getDefaultError());
                }
            }

            @Override
            public void onRequestError(String requestCode, @NonNull com.meituan.android.yoda.retrofit.Error error) {
                if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "87d2b15e8ac60616653fabf8876d2b1f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "87d2b15e8ac60616653fabf8876d2b1f");
                    return;
                }
                clearAddresses();
                setRefreshEnabled(true);

                // When the error code equals 121042, a dialog with dismiss and retry buttons is
                // shown. Every other error, including a null one, goes to handleError with false
                // as the third argument.
                if (error != null && error.code == 121042) {
                    showErrorDialog();
                } else {
                    handleError(requestCode, error, false);
                }
            }
        });

    }

    /**
     * Returns early when the fragment is not added, because the child fragment manager is used
     * only while it is attached. Any dialog already under this tag is removed first, so at most
     * one copy is added by this method. Both transactions use commitAllowingStateLoss, so they do
     * not throw after the state has been saved.
     */
    private void showErrorDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b081ea8913a928b83ab0fbde6753360", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b081ea8913a928b83ab0fbde6753360");
            return;
        }
        if (!isAdded()) {
            return;
        }
        Fragment dialog = getChildFragmentManager().findFragmentByTag(InfoErrorDialogFragment.class.getSimpleName());
        if (dialog != null) {
            getChildFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        errorDialog = InfoErrorDialogFragment.newInstance(
                ResourceUtils.getString(R.string.yoda_history_address_error_dialog_content),
                ResourceUtils.getString(R.string.yoda_history_address_error_dialog_negative_button),
                this::onErrorDialogDismiss,
                ResourceUtils.getString(R.string.yoda_history_address_error_dialog_retry_button),
                this::onErrorDialogRetry);
        getChildFragmentManager().beginTransaction()
                .add(errorDialog, InfoErrorDialogFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * The dismiss button only closes the dialog. The list stays empty because the error path has
     * already cleared it.
     */
    private void onErrorDialogDismiss(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e98c4f3830a227ff89cff30458bf3945", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e98c4f3830a227ff89cff30458bf3945");
            return;
        }
        dismissErrorDialog();
    }

    /**
     * Closes the dialog before reloading. If the reload fails with the same code, showErrorDialog
     * builds a fresh dialog.
     */
    private void onErrorDialogRetry(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dfecb0efd86a7f05faa06c8068ae8343", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dfecb0efd86a7f05faa06c8068ae8343");
            return;
        }
        dismissErrorDialog();
        loadAddresses();
    }

    /**
     * Setting the field to null makes a second call a no-op. This covers both buttons firing, or a
     * retry followed by a new error.
     */
    private void dismissErrorDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea946c95b8efa33e7eda6129f2f32b85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea946c95b8efa33e7eda6129f2f32b85");
            return;
        }
        if (errorDialog != null) {
            errorDialog.dismissAllowingStateLoss();
            errorDialog = null;
        }
    }

    /**
     * Sets the required pick count for both the fragment and the adapter, then shows the hint. If
     * items is null, the old rows stay on screen, but selectedAddresses is still emptied and the
     * next button disabled.
     */
    private void showGeolocation(@NonNull Geolocation geolocation) {
        if (PatchProxy.isSupport(new Object[]{geolocation}, this, changeQuickRedirect, false, "f2ecf3d6a639947124f6980d40bb276b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{geolocation}, this, changeQuickRedirect, false, "f2ecf3d6a639947124f6980d40bb276b");
            return;
        }
        selectCount = geolocation.selectcnt;
        adapter.setMaxSelect(selectCount);
        if (tipView != null) {
            tipView.setText(geolocation.hint);
        }
        if (geolocation.items != null) {
            addressItems.clear();
            addressItems.addAll(wrapItems(geolocation.items));
            // New AddressItems all start unselected. Clearing the adapter's tracked position and
            // geohashes keeps its bookkeeping consistent with those flags.
            adapter.clearSelection();
            // The resize is posted, so it runs after this method returns and sees the new item
            // count.
            scheduleListResize();

            if (addressList != null && addressList.getAdapter() != null) {
                addressList.getAdapter().notifyDataSetChanged();
                // Scrolls back to the first row so a refreshed list starts at the top.
                addressList.smoothScrollToPosition(0);
            }
        }
        // The user must pick again after every refill. Next stays disabled until validateSelection
        // sees selectCount picks.
        selectedAddresses.clear();
        setNextButtonEnabled(false);
    }

    /**
     * Used on every failure path. It empties the rows and the fragment's selection and shrinks the
     * list height through the posted resize.
     */
    private void clearAddresses() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "336512cd240fb8a34058d0cd45b5ddde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "336512cd240fb8a34058d0cd45b5ddde");
            return;
        }
        addressItems.clear();
        scheduleListResize();
        selectedAddresses.clear();
        setNextButtonEnabled(false);

        if (addressList != null && addressList.getAdapter() != null) {
            addressList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Wraps each server Item, in order, as an unselected AddressItem. The caller ensures items is
     * non-null.
     */
    private List<AddressItem> wrapItems(List<Item> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "39d27e00972e483a7f760cdc6454b1a8", 4611686018427387904L)) {
            return (List<AddressItem>) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "39d27e00972e483a7f760cdc6454b1a8");
        }
        List<AddressItem> list = new ArrayList<>();
        for (Item item: items) {
            list.add(new AddressItem(item, false));
        }
        return list;
    }

    /**
     * Does nothing when nothing is stored. Otherwise it sends every stored geohash as a JSON array
     * string. For example, ["a","b"] becomes the parameter geolocation = ["a","b"].
     */
    private void submitSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f4c09c64f260bca00ad4c199f0ba5d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f4c09c64f260bca00ad4c199f0ba5d5");
            return;
        }
        if (selectedAddresses.size() == 0) {
            return;
        }
        // Next is disabled while the request runs, so a second tap cannot send a duplicate
        // request. The callbacks below decide when it comes back.
        showLoading();
        setNextButtonEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        JSONArray array = new JSONArray();
        for (String selectedAddress : selectedAddresses) {
            array.put(selectedAddress);
        }
        params.put("geolocation", array.toString());

        // onSuccess and onFailure forward to responseCallback and re-enable next. onYodaResponse
        // forwards but leaves next disabled. onCancel re-enables without forwarding.
        requestVerify(params, new YodaCallback() {
            @Override
            public void onSuccess(String requestCode, int code, Bundle data) {
                if (PatchProxy.isSupport(new Object[]{requestCode, new Integer(code), data}, this, changeQuickRedirect, false, "5eb1784b1c58e0b6dbf8ad80cafc40a3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, new Integer(code), data}, this, changeQuickRedirect, false, "5eb1784b1c58e0b6dbf8ad80cafc40a3");
                    return;
                }
                hideLoading();
                if (responseCallback != null) {
                    responseCallback.onSuccess(requestCode, code, data);
                }
                setNextButtonEnabled(true);
            }

            @Override
            public void onFailure(String requestCode, int code, Bundle data) {
                if (PatchProxy.isSupport(new Object[]{requestCode, new Integer(code), data}, this, changeQuickRedirect, false, "599d91b59919b8fece0341c708a77e08", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, new Integer(code), data}, this, changeQuickRedirect, false, "599d91b59919b8fece0341c708a77e08");
                    return;
                }
                hideLoading();
                if (responseCallback != null) {
                    responseCallback.onFailure(requestCode, code, data);
                }
                setNextButtonEnabled(true);
            }

            @Override
            public void onYodaResponse(String requestCode, String data) {
                if (PatchProxy.isSupport(new Object[]{requestCode, data}, this, changeQuickRedirect, false, "eb73b53688c9840c0d08cb179e2b7112", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, data}, this, changeQuickRedirect, false, "eb73b53688c9840c0d08cb179e2b7112");
                    return;
                }
                // Unlike the other outcomes, this one hides the loading state without enabling the
                // next button again.
                hideLoading();
                if (responseCallback != null) {
                    responseCallback.onYodaResponse(requestCode, data);
                }
            }

            @Override
            public void onCancel(String requestCode) {
                if (PatchProxy.isSupport(new Object[]{requestCode}, this, changeQuickRedirect, false, "64436a64e13bc8dc912be0e948ca0a43", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode}, this, changeQuickRedirect, false, "64436a64e13bc8dc912be0e948ca0a43");
                    return;
                }
                hideLoading();
                setNextButtonEnabled(true);
            }

            @Override
            public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "c60f6ffd70a328ac3bd62293f9e3dd99", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "c60f6ffd70a328ac3bd62293f9e3dd99");
                    return;
                }
                hideLoading();
                // A true result from handleError means the error was consumed and nothing more is
                // done. Otherwise, code 121008 triggers a reload. Next is enabled at once, and the
                // reload's response then disables it again through showGeolocation or
                // clearAddresses.
                if (!handleError(requestCode, error, true)) {
                    if (error != null && error.code == 121008) {
                        loadAddresses();
                    }
                    setNextButtonEnabled(true);
                }
            }
        });
    }

    /**
     * 检验选中的条目数
     */
    private void validateSelection(ArrayList<String> addresses) {
        if (PatchProxy.isSupport(new Object[]{addresses}, this, changeQuickRedirect, false, "a41bbbb78f3e8cc7f2825cb4fcc0af69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{addresses}, this, changeQuickRedirect, false, "a41bbbb78f3e8cc7f2825cb4fcc0af69");
            return;
        }
        // Only an exact match enables next. With selectCount 2, the first pick leaves it disabled
        // and the second copies both geohashes and enables it. Unpicking one disables it again,
        // while selectedAddresses keeps the earlier pair until the count matches once more.
        if (addresses.size() == selectCount) {
            selectedAddresses.clear();
            selectedAddresses.addAll(addresses);
            setNextButtonEnabled(true);
        } else {
            setNextButtonEnabled(false);
        }
    }

    /**
     * 更改刷新按钮的状态
     */
    private void setRefreshEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "2a2191ac78e0302e12419a5b66cdc760", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "2a2191ac78e0302e12419a5b66cdc760");
            return;
        }
        // refreshView must already be bound here. The drawable refreshes while the row is disabled
        // and stops when it is enabled.
        refreshView.setEnabled(enabled);

        // The background is cast only when it really is a RefreshDrawable. After releaseViews has
        // released it, no drawable state is changed.
        if (refreshImage != null && refreshImage.getBackground() != null && refreshImage.getBackground() instanceof com.meituan.android.yoda.widget.drawable.RefreshDrawable) {
            ((com.meituan.android.yoda.widget.drawable.RefreshDrawable)refreshImage.getBackground()).setRefreshing(!enabled);
        }
    }

    /**
     * 调整下一步按钮的状态
     */
    private void setNextButtonEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "6c45364bb843f94a6b65208075af9b46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "6c45364bb843f94a6b65208075af9b46");
            return;
        }
        // Delegates to the base class so the button's enabled look follows its shared rule.
        setButtonEnabled(nextButton, enabled);
    }

    /**
     * 调整地址列表的高度。防止地址列表上下被截
     */
    private void scheduleListResize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc62bc3e8652f78cce58d8901a7928d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc62bc3e8652f78cce58d8901a7928d8");
            return;
        }
        // Posting defers the measurement until after the pending layout pass, so
        // getLocationOnScreen returns the list's current position. After releaseViews, addressList
        // is null and nothing is posted.
        if (addressList != null) {
            addressList.post(this::resizeList);
        }
    }

    /**
     * Limits the list's height so the rows, the next button and the optional other-type view fit
     * on one screen. On tablets it leaves the height untouched.
     */
    private void resizeList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e80ed1ec22fed65b87b0bd27799c3c6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e80ed1ec22fed65b87b0bd27799c3c6d");
            return;
        }
        if (isTablet()) {
            return;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The full display height in pixels is the budget the list and the views below it must
        // share.
        int totalHeight = metrics.heightPixels;

        int listViewTop = getViewTopOnScreen(addressList);

        int listViewPaddingBottom = ((ViewGroup)addressList.getParent()).getPaddingBottom();

        // Example at density 3: screen height 1920 minus list top 400 minus parent bottom padding
        // 48 gives 1472. Subtracting the 44dp button (132 px) and margins of 30 and 30 leaves
        // 1280.
        int availableSpaceByList = totalHeight - listViewTop - listViewPaddingBottom;
        LinearLayout.LayoutParams nextButtonParams = (LinearLayout.LayoutParams)nextButton.getLayoutParams();
        int availableSpace = availableSpaceByList - (ResourceUtils.dipToPxInt(44) + nextButtonParams.topMargin + nextButtonParams.bottomMargin);
        // When the other-type view is shown, it is measured without a real constraint and its
        // height plus margins are subtracted. If the measured height is zero or less, 173 px is
        // used instead.
        if (otherTypeView != null && otherTypeView.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams otherParams = (LinearLayout.LayoutParams)otherTypeView.getLayoutParams();
            // MeasureSpec 能表示的最大尺寸
            int heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
            int widthSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
            otherTypeView.measure(widthSpec, heightSpec);
            final int otherViewHeight = otherTypeView.getMeasuredHeight();
            availableSpace -= (otherViewHeight <= 0 ? 173 : otherViewHeight) + otherParams.topMargin + otherParams.bottomMargin;
        }
        LinearLayout.LayoutParams params;
        // Estimates the list height as 45dp per row plus two 0.5dp divider lines per row. At
        // density 3, if 0.5dp rounds to 2 px, 10 rows give 1350 + 40 = 1390. That is at least
        // 1280, so the list is fixed at 1280 and scrolls. Five rows give 695, so it wraps its
        // content.
        if ((float) (addressItems.size() * ResourceUtils.dipToPxInt(45) + addressItems.size() * 2 * ResourceUtils.dipToPxInt(0.5f)) >= availableSpace) {
            params = (LinearLayout.LayoutParams)addressList.getLayoutParams();
            params.height = availableSpace;
        } else  {
            params = (LinearLayout.LayoutParams)addressList.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The new params are applied and the parent is asked to lay out again, so the changed
        // height takes effect.
        addressList.setLayoutParams(params);
        ViewParent parent = addressList.getParent();
        if (parent != null) {
            parent.requestLayout();
        }
    }

    /**
     * Returns only the vertical screen coordinate (loc[1]) of the view's top edge, including the
     * status bar and any offset above the fragment.
     */
    private int getViewTopOnScreen(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1a34671a0d80867177f6ed37c22fc061", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1a34671a0d80867177f6ed37c22fc061");
        }
        int top;
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        top = loc[1];
        return top;
    }

    /**
     * Parses obj.toString() as JSON into a Prompt and returns its geolocation, which may itself be
     * null. Any exception, including from a null obj or malformed JSON, is reported with
     * String.valueOf(obj), and null is returned.
     */
    private Geolocation parseGeolocation(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8736251018b47991538131f13dc18755", 4611686018427387904L)) {
            return (Geolocation) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8736251018b47991538131f13dc18755");
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Prompt>() {}.getType();
            Prompt prompt = gson.fromJson(obj.toString(), type);
            return prompt.geolocation;
        } catch (Exception e) {
            InputModelHolder.ErrorMonitor.getInstance().report(ResourceUtils.getString(R.string.yoda_history_address_info_parse_error),
                    this, String.valueOf(obj));
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Whenever the keyboard appears on this page, it is hidden again, using the list view as the
     * anchor for the call.
     */
    @Override
    public final void onKeyboardVisibilityChanged(boolean show) {
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "0e66fe22467be960e0467aa1f3e68f9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "0e66fe22467be960e0467aa1f3e68f9a");
            return;
        }
        if (show) {
            InputMethodUtils.hideSoftInput(addressList);
        }
    }

    /**
     * Drops the references to the tip, list and other-type views and releases the refresh
     * drawable. refreshView, refreshImage and nextButton are still referenced afterwards.
     */
    @Override
    public final void releaseViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f2316f2468ee7e7b18e68540dce3cf0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f2316f2468ee7e7b18e68540dce3cf0");
            return;
        }
        if (this.tipView != null) {
            tipView = null;
        }
        if (refreshImage != null) {
            DrawableReleaser.INSTANCE.release(refreshImage.getBackground());
        }
        if (this.addressList != null) {
            addressList = null;
        }
        if (this.otherTypeView != null) {
            otherTypeView = null;
        }
    }

    /**
     * Pairs a server Item with its selected flag. The flag alone decides how the checkbox is drawn
     * when a row is bound.
     */
    static final class AddressItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Item item = null;
        public boolean selected = false;

        public AddressItem(Item item, boolean selected) {
            this.item = item;
            this.selected = selected;
        }
    }

    /**
     * An inner class, so it can call the fragment's buildStatParams. Selection is tracked in three
     * places: each AddressItem's flag, selectedGeohashes in tap order, and selectedPosition.
     * selectedPosition is the last picked row, or -1 when none is tracked.
     */
    final class AddressAdapter extends RecyclerView.Adapter {
        private List<AddressItem> items;
        private ArrayList<String> selectedGeohashes = new ArrayList<>();
        private ValueListener<ArrayList<String>> selectListener;
        private int maxSelect = 0;
        private int selectedPosition = -1;
        /**
         * Read once when the adapter is built, so a theme change after that does not recolour the
         * checkboxes.
         */
        private int selectedColor = UiConfig.getInstance().getThemeColor();

        public AddressAdapter(List<AddressItem> items, ValueListener<ArrayList<String>> listener) {
            if (PatchProxy.isSupport(new Object[]{HistoryAddressFragment.this, items, listener}, this, changeQuickRedirect, false, "f10d07ae69421d65d4754184ea36d398", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{HistoryAddressFragment.this, items, listener}, this, changeQuickRedirect, false, "f10d07ae69421d65d4754184ea36d398");
                return;
            }
            this.items = items;
            this.selectListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "5921311a4b353aa2c556b12d802c1339", 4611686018427387904L)) {
                return (AddressViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "5921311a4b353aa2c556b12d802c1339");
            }
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(PaladinResolver.resolveLayout(R.layout.yoda_item_historyaddress), parent, false);
            return new AddressViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "9c5588faee8160e6fbe85409c69b58c7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "9c5588faee8160e6fbe85409c69b58c7");
                return;
            }
            final AddressViewHolder viewHolder = (AddressViewHolder)holder;
            AddressItem item = items.get(position);
            viewHolder.descriptionView.setText(item.item.locationDesc);
            // Selected rows draw their checkbox in the theme colour and unselected rows in black.
            // This state comes from item.selected, not from the view, so recycled holders show the
            // right state.
            viewHolder.checkBox.setChecked(item.selected).setColor(item.selected ? selectedColor : Color.BLACK);

            try {
                final AddressItem data = item;
                // The click listener is rebound on each bind and captures that row's item, so a
                // recycled holder always acts on the item it currently shows.
                viewHolder.itemView.setOnClickListener(view -> handleItemClick(data, viewHolder, view));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 处理点击事件
         */
        private void handleItemClick(final AddressItem data, final AddressViewHolder viewHolder, View view) {
            if (PatchProxy.isSupport(new Object[]{data, viewHolder, view}, this, changeQuickRedirect, false, "1ed52bde131dd8ee9cc5911620be4d03", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{data, viewHolder, view}, this, changeQuickRedirect, false, "1ed52bde131dd8ee9cc5911620be4d03");
                return;
            }
            // The tap event is reported before any checks, so ignored taps are counted too.
            StatisticsModel.create(buildStatParams("b_q40s661z")).report();
            // Tapping a selected row unselects it only in multi-select mode. With maxSelect 1, a
            // tap on the selected row does nothing, so a single choice can be changed but not
            // cleared.
            if (data.selected) {
                if (maxSelect != 1) {
                    selectedPosition = -1;
                    data.selected = false;
                    notifyItemChanged(viewHolder.getAdapterPosition());
                    selectedGeohashes.remove(data.item.geohash);
                    selectListener.onEvent(selectedGeohashes);
                }
            } else {
                // Single-select moves the choice. If row 2 is selected and row 5 is tapped, row 2
                // is cleared and redrawn, row 5 is selected, selectedPosition becomes 5 and
                // selectedGeohashes holds only row 5's geohash.
                if (maxSelect == 1) {
                    if (!hasNoSelection()) {
                        items.get(selectedPosition).selected = false;
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = viewHolder.getAdapterPosition();
                    data.selected = true;
                    notifyItemChanged(viewHolder.getAdapterPosition());
                    selectedGeohashes.clear();
                    selectedGeohashes.add(data.item.geohash);
                    selectListener.onEvent(selectedGeohashes);
                } else {
                    // Multi-select ignores new picks once the cap is reached. With maxSelect 3 and
                    // three picked, a fourth tap does nothing until one is unpicked.
                    if (selectedGeohashes.size() >= maxSelect) {
                        return;
                    }
                    // In multi-select mode selectedPosition is only the latest pick. It is not
                    // read there and goes back to -1 on any unpick.
                    selectedPosition = viewHolder.getAdapterPosition();
                    data.selected = true;
                    notifyItemChanged(viewHolder.getAdapterPosition());
                    selectedGeohashes.add(data.item.geohash);
                    selectListener.onEvent(selectedGeohashes);
                }
            }
        }

        /**
         * Leaves the items' selected flags alone. Callers pair it with a refill of unselected
         * items.
         */
        private void clearSelection() {
            selectedPosition = -1;
            selectedGeohashes.clear();
        }

        private boolean hasNoSelection() {
            return selectedPosition == -1;
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "482e341a8fdb74b53c61e8c68fe1e2ed", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "482e341a8fdb74b53c61e8c68fe1e2ed");
            }
            return items.size();
        }

        /**
         * A value of 1 switches to single-select. Any other value is a multi-select cap, and a
         * value of 0 or less blocks every new pick, because the size check already holds with
         * nothing selected.
         */
        public final void setMaxSelect(int maxSelect) {
            this.maxSelect = maxSelect;
        }
    }

    /**
     * The public itemView field hides RecyclerView.ViewHolder's field of the same name. Both refer
     * to the same inflated row.
     */
    static final class AddressViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View itemView;
        public RoundCheckBox checkBox;
        public TextView descriptionView;

        public AddressViewHolder(View view) {
            super(view);
            this.itemView = view;
            checkBox = (RoundCheckBox)view.findViewById(R.id.yoda_address_recyclerView_checkbox);
            descriptionView = (TextView)view.findViewById(R.id.yoda_address_description_textView);
        }
    }

    /**
     * These three overrides return constants and read no fields, so they give the same answer at
     * any point in the lifecycle, even before views are bound.
     */
    @Override
    public final int getFragmentType() {
        return 79;
    }

    @Override
    public final String getPageCid() {
        return "c_6j631f5z";
    }

    @Override
    public final int getFragmentFlag() {
        return 1;
    }
}
