package com.meituan.android.yoda.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.yoda.data.CallerData;
import com.meituan.android.yoda.data.YodaDataManager;
import com.meituan.android.yoda.interfaces.FragmentCallback;
import com.meituan.android.yoda.interfaces.IntCallback;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.interfaces.ValueListener;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.model.StatisticsModel;
import com.meituan.android.yoda.network.NetworkManager;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the verify pages (password, birthday, SMS, ...). A page is opened for one request code
 * with the callbacks of the flow that opened it; it asks the verification service for its page
 * info and sends what the user entered with verify, shows loading while a request runs, and hands
 * errors that it can't show to the user on to the flow.
 */
public abstract class BaseFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** Key of a view's statistics bid in its tags. */
    private static final int BID_TAG = R.id.yoda_view_bid;

    public String requestCode;
    /** The flow's callback when the page was opened by another page. */
    public FragmentCallback callback;
    /** The flow's callback when the page was opened by the verification flow. */
    public YodaCallback yodaCallback;
    /** Callback of the verify request of a page that hands its own results on. */
    public YodaCallback verifyCallback;
    /** Told the type of verification that the user wants instead of this one. */
    public ValueListener<Integer> valueListener;
    public IntCallback<Integer> intCallback;
    /** The flow's callback of a page that passes the verify results on itself. */
    public YodaCallback responseCallback;
    /** What the flow knows of this page's request code (found by the request code when the page is made). */
    public CallerData verifyData;
    public CallerData yodaInfo;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;

    /**
     * Type of verification that this page does, sent with its requests. A page names it under one
     * of getVerifyType, getType, getPageType, getFragmentType, getTypeId or getRequestCode; each of these falls
     * back to the next.
     */
    public int getVerifyType() {
        return getType();
    }

    public int getType() {
        return getPageType();
    }

    public int getPageType() {
        return getFragmentType();
    }

    public int getFragmentType() {
        return getTypeId();
    }

    public int getTypeId() {
        return getRequestCode();
    }

    public int getRequestCode() {
        return 0;
    }

    /** Statistics id of the page, under one of getPageCid, getPageId, getCid or getPageCode. */
    public String getPageCid() {
        return getPageId();
    }

    public String getPageId() {
        return getCid();
    }

    public String getCid() {
        return getPageCode();
    }

    public String getPageCode() {
        return null;
    }

    public int getPageFlag() {
        return getFlag();
    }

    public int getFlag() {
        return getFragmentFlag();
    }

    public int getFragmentFlag() {
        return 0;
    }

    public int getPageStyle() {
        return getStyleType();
    }

    public int getStyleType() {
        return 0;
    }

    /** Where the verification was started from, and how its requests go, as a page names them. */
    public int getSourceType() {
        return 0;
    }

    public int getRequestMode() {
        return 0;
    }

    /** The soft keyboard was shown or hidden over the page. */
    public void onKeyboardVisibilityChanged(boolean show) {
    }

    /** The page's input changed between usable and not. */
    public void onStateChanged(boolean changed) {
    }

    /** Gives the page the background colour colorId. */
    public void setBackground(int colorId) {
        if (getView() != null) {
            getView().setBackgroundColor(getResources().getColor(colorId));
        }
    }

    /** Number of characters of the code the page asks for. */
    public int getCodeLength() {
        return 0;
    }

    /** Stops the count-down to the next possible resend of a code. */
    public void cancelCountDown() {
    }

    /** Lets the user edit the input again (true) after a request. */
    public void activateInput(boolean isActive) {
    }

    /** Offset, sections and subtitle of a page shown over another (a list to choose from). */
    public int getOverlayOffset() {
        return 0;
    }

    public int getSectionType() {
        return 0;
    }

    public String getSubtitle() {
        return null;
    }

    /** The page was hidden under another. */
    public void onHidden() {
    }

    public int getOrder() {
        return 0;
    }

    public String getDescription() {
        return null;
    }

    /** The page became visible to the user. */
    public void onPageShow() {
    }

    /** The page was shown or hidden; named onVisibilityChanged, onUserVisibleChanged or onVisibleChanged. */
    public void onVisibilityChanged(boolean visible) {
        onUserVisibleChanged(visible);
    }

    public void onUserVisibleChanged(boolean isVisibleToUser) {
        onVisibleChanged(isVisibleToUser);
    }

    public void onVisibleChanged(boolean visible) {
    }

    /** The flow starts this page again; clearInput says whether what was entered goes. */
    public void onReset(boolean clearInput) {
        onReset();
        if (clearInput) {
            clearInput();
        }
    }

    public void onReset() {
    }

    public void reset() {
        onReset(true);
    }

    /** Empties what the user entered; named clearInput, clearInputs or clearInputIfNeeded. */
    public void clearInput() {
        clearInput(true);
    }

    public void clearInput(boolean all) {
        clearInputs(all);
    }

    public void clearInputs(boolean all) {
        clearInputIfNeeded(all);
    }

    public void clearInputIfNeeded(boolean clear) {
    }

    /** Drops the listeners and the keyboard of the page's views before they go (releaseViews or release). */
    public void releaseViews() {
        release();
    }

    public void release() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHidden();
        } else {
            onPageShow();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            onVisibilityChanged(isVisibleToUser);
            if (isVisibleToUser) {
                onPageShow();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            verifyData = YodaDataManager.get(getArguments().getString("request_code"));
            yodaInfo = verifyData;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (requestCode == null && getArguments() != null) {
            requestCode = getArguments().getString("request_code");
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        hideProgress();
        progressDialog = null;
        releaseViews();
        super.onDestroyView();
    }

    /** Whether the page can no longer show anything: not added, or its activity is finishing. */
    public boolean isUnavailable() {
        return !isAdded() || getActivity() == null || getActivity().isFinishing();
    }

    public boolean isPageClosed() {
        return isUnavailable();
    }

    public boolean isActivityClosed() {
        return isUnavailable();
    }

    public boolean isTablet() {
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Runs runnable on the main thread: now when called there, else posted. */
    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** Runs runnable once the page has its views: now when it has, else after the views are made. */
    public void runWhenReady(Runnable runnable) {
        if (getView() != null) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** Runs runnable after the setup that is under way (a later turn of the main thread). */
    public void postAfterSetup(Runnable runnable) {
        handler.post(runnable);
    }

    public void runDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        runDelayed(runnable, delayMillis);
    }

    public void showProgress() {
        setLoading(true);
    }

    public void hideProgress() {
        setLoading(false);
    }

    /** Shows or hides the page's loading dialog while a request runs. */
    public void setLoading(boolean loading) {
        onLoadingStateChanged(loading);
        if (!loading) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }
        if (isUnavailable()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void onLoadingStateChanged(boolean isLoading) {
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    public void startLoading() {
        showProgress();
    }

    public void stopLoading() {
        hideProgress();
    }

    public void setButtonEnabled(View button, boolean enabled) {
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    /** A statistics event of this page for the view with the given bid; the request code goes with it. */
    public StatisticsModel.EventInfo buildEventInfo(String bid) {
        HashMap<String, Object> lab = new HashMap<>();
        lab.put("requestCode", requestCode);
        return new StatisticsModel.EventInfo(AppUtil.generatePageInfoKey(this), bid, getPageCid(), lab);
    }

    /** The bid of one of this page's views, told from the same bid on other pages. */
    public String buildBid(String bid) {
        return getPageCid() + ":" + bid;
    }

    public StatisticsModel.EventInfo buildStatParams(String bid) {
        return buildEventInfo(bid);
    }

    /** Gives the view the statistics bid under which its clicks are counted. */
    public void bindBid(View view, String bid) {
        if (view != null) {
            view.setTag(BID_TAG, bid);
        }
    }

    public void setViewBid(View view, String bid) {
        bindBid(view, bid);
    }

    public void setBid(View view, String bid) {
        bindBid(view, bid);
    }

    public void bindViewBid(View view, String bid) {
        bindBid(view, bid);
    }

    public void bindStatistics(View view, String bid) {
        bindBid(view, bid);
    }

    public void tagView(View view, String bid) {
        bindBid(view, bid);
    }

    public void setClickValueId(View view, String bid) {
        bindBid(view, bid);
    }

    public void setBehaviorCode(View view, String bid) {
        bindBid(view, bid);
    }

    public void setViewEnabled(View view, boolean enabled) {
        setButtonEnabled(view, enabled);
    }

    /**
     * The "other ways to verify" entry of the page: a click runs beforeSwitch, if any, then tells
     * the flow that the user wants another type of verification than this page's. Returns the
     * entry's view, or null when the page has none.
     */
    public View bindOtherTypeView(View root, int viewId, String bid, @Nullable final Runnable beforeSwitch) {
        View view = root.findViewById(viewId);
        if (view == null) {
            return null;
        }
        bindBid(view, bid);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beforeSwitch != null) {
                    beforeSwitch.run();
                }
                if (valueListener != null) {
                    valueListener.onEvent(getVerifyType());
                }
                if (intCallback != null) {
                    intCallback.onEvent(getVerifyType());
                }
            }
        });
        return view;
    }

    public void bindClick(View root, int viewId, String bid, @Nullable Runnable beforeSwitch) {
        bindOtherTypeView(root, viewId, bid, beforeSwitch);
    }

    public void bindClickView(View root, int viewId, String bid, @Nullable Runnable beforeSwitch) {
        bindOtherTypeView(root, viewId, bid, beforeSwitch);
    }

    public View initChooseOtherType(View root, int viewId, String bid, @Nullable Runnable beforeSwitch) {
        return bindOtherTypeView(root, viewId, bid, beforeSwitch);
    }

    public void bindViewBehavior(View root, int viewId, String bid, @Nullable Runnable beforeSwitch) {
        bindOtherTypeView(root, viewId, bid, beforeSwitch);
    }

    /** Like bindOtherTypeView; the bid of the entry goes to onClick before the switch. */
    public void setupChooseOtherType(View root, int viewId, final String bid, @Nullable final ValueListener<String> onClick) {
        bindOtherTypeView(root, viewId, bid, onClick == null ? null : new Runnable() {
            @Override
            public void run() {
                onClick.onEvent(bid);
            }
        });
    }

    public void bindChooseOtherType(View root, int viewId, String bid, @Nullable Runnable beforeSwitch) {
        bindOtherTypeView(root, viewId, bid, beforeSwitch);
    }

    /** Asks the verification service for this page's info (what to show, how long the input is). */
    public void fetchVerifyInfo(@Nullable HashMap<String, String> params, RequestCallback<YodaResult> requestCallback) {
        NetworkManager.getInstance().fetchInfo(requestCode, getVerifyType(), params, requestCallback);
    }

    public void requestInfo(@Nullable HashMap<String, String> params, RequestCallback<YodaResult> requestCallback) {
        fetchVerifyInfo(params, requestCallback);
    }

    public void setYodaListener(@Nullable HashMap<String, String> params, RequestCallback<YodaResult> requestCallback) {
        fetchVerifyInfo(params, requestCallback);
    }

    public void loadInfo(@Nullable HashMap<String, String> params, RequestCallback<YodaResult> requestCallback) {
        fetchVerifyInfo(params, requestCallback);
    }

    public void requestData(@Nullable HashMap<String, String> params, RequestCallback requestCallback) {
        fetchVerifyInfo(params, requestCallback);
    }

    public void fetchInfo(@Nullable HashMap<String, String> params, RequestCallback<YodaResult> requestCallback) {
        fetchVerifyInfo(params, requestCallback);
    }

    /** Asks the verification service to send the user a code (by SMS or by a voice call). */
    public void sendCode(HashMap<String, String> params, RequestCallback<YodaResult> requestCallback) {
        NetworkManager.getInstance().sendCode(requestCode, getVerifyType(), params, requestCallback);
    }

    /** The page info's data as type (as JSON text for String), or null when there is none or it isn't of that type. */
    @Nullable
    public <T> T parseData(YodaResult result, Class<T> type) {
        if (result == null || result.data == null) {
            return null;
        }
        Gson gson = new Gson();
        String json = gson.toJson(result.data);
        if (type == String.class) {
            return type.cast(json);
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** The page info of a verification (what the page shows) from the service's answer, or null when it has none. */
    @Nullable
    public Prompt getPrompt(YodaResult result, Class<?> dataType) {
        Object data = parseData(result, dataType);
        if (data == null) {
            return null;
        }
        Gson gson = new Gson();
        try {
            return gson.fromJson(gson.toJson(data), Prompt.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** Tells the user of an error that the page can't show in place. */
    public void showError(Error error) {
        if (error != null && !isUnavailable()) {
            Toast.makeText(getActivity(), error.message, Toast.LENGTH_SHORT).show();
        }
    }

    /** An error the user can put right by entering again. */
    public boolean isRetryableError(String requestCode, Error error) {
        return error != null && error.YODErrorUserInteractionKey != 0;
    }

    /**
     * Sends what the user entered; the service's answer goes to yodaCallback: the response code of
     * a passed verification, or the error.
     */
    public void verify(Map<String, String> params, final YodaCallback yodaCallback) {
        NetworkManager.getInstance().verify(requestCode, getVerifyType(), params, new RequestCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, YodaResult result) {
                Object responseCode = result.data != null ? result.data.get("response_code") : null;
                yodaCallback.onYodaResponse(requestCode, responseCode != null ? String.valueOf(responseCode) : null);
            }

            @Override
            public void onError(String requestCode, Error error) {
                yodaCallback.onError(requestCode, error);
            }
        });
    }

    public void sendRequest(HashMap<String, String> params, YodaCallback yodaCallback) {
        verify(params, yodaCallback);
    }

    public void submitVerify(HashMap<String, String> params, YodaCallback yodaCallback) {
        verify(params, yodaCallback);
    }

    public void requestVerify(HashMap<String, String> params, YodaCallback yodaCallback) {
        verify(params, yodaCallback);
    }

    public void verifyCode(HashMap<String, String> params, YodaCallback yodaCallback) {
        verify(params, yodaCallback);
    }

    public boolean onTips(String requestCode, Error error, boolean showTips) {
        return handleError(requestCode, error, showTips);
    }

    /**
     * Shows an error the user can act on and returns false, so that the page lets the user try
     * again; any other error ends the page's verification: it goes on to the flow and true is
     * returned. showTips false: errors are never shown on the page.
     */
    public boolean handleError(String requestCode, Error error, boolean showTips) {
        if (error == null || isUnavailable()) {
            return true;
        }
        if (showTips && error.YODErrorUserInteractionKey != 0) {
            Toast.makeText(getActivity(), error.message, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (callback != null) {
            callback.onError(requestCode, error);
        } else if (yodaCallback != null) {
            yodaCallback.onError(requestCode, error);
        } else if (verifyCallback != null) {
            verifyCallback.onError(requestCode, error);
        }
        return true;
    }
}
