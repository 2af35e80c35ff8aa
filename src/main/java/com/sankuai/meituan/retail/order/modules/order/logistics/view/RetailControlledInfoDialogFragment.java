/*
 * Shows a dialog with last-week and this-week rate figures and lets the user preview or download a
 * report for either week. The hosting activity must implement LogisticsContract.LogisticsView; it
 * is used for the loading indicator and as the Handler source for polling. Each click calls
 * requestData, which polls the server with a taskId until the response status is 1 (done) or -1
 * (failed). On done, it opens the returned url in the web route or hands it to DownloadManager2,
 * then opens the saved file. currentType, retryCount and taskId hold the state of the one request
 * chain in progress.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.dialog.RetailFixedDialogFragment;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsApi;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailControlledDownLoad;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailControlledInfo;
import com.sankuai.xm.base.util.FileMimeType;
import com.sankuai.meituan.retail.order.modules.order.logistics.presenter.LogisticsContract;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.DownloadManager2;
import com.sankuai.wme.utils.text.TextResources;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class RetailControlledInfoDialogFragment extends RetailFixedDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BUNDLE_KEY_PARAM = "bundle_key_param";
    /**
     * Relative directory used both to build the local path and as the directory argument to
     * DownloadManager2.enqueue.
     */
    public static final String LOGISTICS_DIR = "/meituanwaimaibussiness/logistics";
    /**
     * Period values sent to the server: the two LAST_WEEK types map to "lastweek" and every other
     * type maps to "thisweek".
     */
    public static final String LAST_WEEK = "lastweek";
    public static final String THIS_WEEK = "thisweek";

    /**
     * The INFO types call the preview endpoint and open a web page; the DOWNLOAD types call the
     * download endpoint and save a file.
     */
    public static final int TYPE_LAST_WEEK_INFO = 0;
    public static final int TYPE_LAST_WEEK_DOWNLOAD = 1;
    public static final int TYPE_THIS_WEEK_INFO = 2;
    public static final int TYPE_THIS_WEEK_DOWNLOAD = 3;
    /**
     * With a 2000 ms delay and polling capped below MAX_RETRY_COUNT, a pending task is polled for
     * about 98 seconds at most before the loading indicator is hidden.
     */
    public static final int RETRY_DELAY_MS = 2000;
    public static final int MAX_RETRY_COUNT = 50;

    @BindView(R.id.tv_last_week_rate)
    public TextView tvLastWeekRate;

    @BindView(R.id.tv_last_week_target)
    public TextView tvLastWeekTarget;

    @BindView(R.id.tv_this_week_rate)
    public TextView tvThisWeekRate;

    @BindView(R.id.tv_this_week_target)
    public TextView tvThisWeekTarget;

    /**
     * Server task id taken from each response and sent with the next poll; reset to 0 when the
     * user starts a new request.
     */
    public long taskId;
    /**
     * Type of the latest user-started request; -1 until the first click. Delayed retries for any
     * other type are dropped.
     */
    public int currentType = -1;

    public int retryCount;
    /**
     * Set in onCreateView by casting the host activity, so a host that does not implement
     * LogisticsView throws ClassCastException there.
     */
    public LogisticsContract.LogisticsView presenter;

    static {
        Paladin.record(1973353348524943876L);
    }

    /**
     * Stores the info as a Serializable argument, so it survives fragment re-creation;
     * showArgumentInfo reads it back.
     */
    public static RetailControlledInfoDialogFragment newInstance(RetailControlledInfo controlledInfo) {
        if (PatchProxy.isSupport(new Object[]{controlledInfo}, null, changeQuickRedirect, true, "3248fbc032bfc6a8678db0303a5987f0", 4611686018427387904L)) {
            return (RetailControlledInfoDialogFragment) PatchProxy.accessDispatch(new Object[]{controlledInfo}, null, changeQuickRedirect, true, "3248fbc032bfc6a8678db0303a5987f0");
        }
        final RetailControlledInfoDialogFragment fragment = new RetailControlledInfoDialogFragment();

        final Bundle args = new Bundle();
        args.putSerializable(BUNDLE_KEY_PARAM, controlledInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate rather than onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(Paladin.trace(R.layout.retail_logistics_controlled_fragment_dialog), container, false);
        ButterKnife.bind(this, rootView);
        // The presenter must be set before any click handler runs, because requestData and the
        // download callbacks call it without a null check.
        presenter = (LogisticsContract.LogisticsView) getActivity();
        setupWindow(rootView);
        showArgumentInfo();
        return rootView;
    }

    /**
     * 设置window
     *
     * @param rootView 根视图
     */
    private void setupWindow(final View rootView) {
        // Gives the dialog window a translucent dark background so the screen behind shows
        // through.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Touches are always consumed (true is returned). A finger lifted above the top edge of
        // cl_content closes the dialog, and a touch inside or below it does nothing. For example,
        // with cl_content top at 400 px, lifting at y=250 dismisses.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                View viewById = rootView.findViewById(R.id.cl_content);
                int height = viewById.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        closeDialog();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 处理参数
     */
    private void showArgumentInfo() {
        // A missing bundle, or a value that is not a RetailControlledInfo (including null), leaves
        // the layout's default texts in place.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.getSerializable(BUNDLE_KEY_PARAM) instanceof RetailControlledInfo) {
                RetailControlledInfo controlledInfo = (RetailControlledInfo) bundle.getSerializable(BUNDLE_KEY_PARAM);
                showInfo(controlledInfo);
            }
        }
    }

    /**
     * 显示上周、本周数据
     *
     * @param info 数据
     */
    private void showInfo(final RetailControlledInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "4a99ea1c8ffddb7dd671433339e89a90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "4a99ea1c8ffddb7dd671433339e89a90");
            return;
        }

        // 显示数据
        if (!TextStyleUtils.isEmptyOrNull(info.lastWeekRate)) {
            tvLastWeekRate.setText(info.lastWeekRate);
        }
        if (!TextStyleUtils.isEmptyOrNull(info.targetRate)) {
            tvLastWeekTarget.setText(info.targetRate);
        }
        if (!TextStyleUtils.isEmptyOrNull(info.thisWeekRate)) {
            tvThisWeekRate.setText(info.thisWeekRate);
        }

        // The this-week target is always a fixed string resource and never comes from info.
        tvThisWeekTarget.setText(TextResources.getString(R.string.retail_order_controlled_this_target));
    }

    /**
     * 上周信息
     */
    @OnClick({R.id.ll_last_week})
    public void clickLastWeekInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f64866db5ca80d4a27f82c856589477", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f64866db5ca80d4a27f82c856589477");
            return;
        }
        // needWait=true starts a new chain: it shows the loading indicator and resets currentType,
        // retryCount and taskId.
        requestData(TYPE_LAST_WEEK_INFO, true);
    }

    /**
     * 上周下载
     */
    @OnClick({R.id.iv_last_week_download})
    public void clickLastWeekDownload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de2d6d50861ee97b525f91b4c04d6e85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de2d6d50861ee97b525f91b4c04d6e85");
            return;
        }
        requestData(TYPE_LAST_WEEK_DOWNLOAD, true);
    }

    /**
     * 本周信息
     */
    @OnClick({R.id.ll_this_week})
    public void clickThisWeekInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d2a816477c5cc262f9288ea7ef32170", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d2a816477c5cc262f9288ea7ef32170");
            return;
        }
        requestData(TYPE_THIS_WEEK_INFO, true);
    }

    /**
     * 本周下载
     */
    @OnClick({R.id.iv_this_week_download})
    public void clickThisWeekDownload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c216146436b5fb7c38656332efad69ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c216146436b5fb7c38656332efad69ce");
            return;
        }
        requestData(TYPE_THIS_WEEK_DOWNLOAD, true);
    }

    /**
     * 设置下次请求
     *
     * @param type 请求类别
     */
    private void scheduleRetry(final int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "8c3249069b8d21646ab6dc8a805f35f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "8c3249069b8d21646ab6dc8a805f35f1");
            return;
        }
        // Incrementing before the check means retryCount is at most 49 here, because onSuccess
        // stops polling once it reaches 49.
        retryCount++;
        // A null Handler from the presenter means no retry is posted.
        if (retryCount < MAX_RETRY_COUNT && presenter.getHandler() != null) {
            presenter.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the user has since clicked a different item, currentType has changed and
                    // this stale poll is dropped. The retry check compares only the type, so a
                    // second click on the same item lets the old runnable continue alongside the
                    // new chain.
                    if (currentType != type) {
                        return;
                    }
                    // needWait=false keeps the current taskId and retryCount, so the server is
                    // asked about the same task.
                    requestData(type, false);
                }
            }, RETRY_DELAY_MS);
        }
    }

    /**
     * 发送请求
     *
     * @param type     请求类别
     * @param needWait 是否需要等待框
     */
    private void requestData(final int type, final boolean needWait) {
        if (PatchProxy.isSupport(new Object[]{type, Byte.valueOf(needWait ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6f88f3fb029f5bce699f90a60e269875", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, Byte.valueOf(needWait ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6f88f3fb029f5bce699f90a60e269875");
            return;
        }
        // Returns when the fragment is detached, which also stops delayed retries that fire after
        // onDetach.
        if (getActivity() == null) {
            return;
        }
        // Only user clicks reach this branch. Polls skip it, so the loading text and counters stay
        // as they are between polls.
        if (needWait) {
            presenter.postShowLoading(TextResources.getString(R.string.retail_order_controlled_getdata));
            currentType = type;
            retryCount = 0;
            taskId = 0;
        }

        String period;
        if (type == TYPE_LAST_WEEK_INFO || type == TYPE_LAST_WEEK_DOWNLOAD) {
            period = LAST_WEEK;
        } else {
            period = THIS_WEEK;
        }

        // 设置下载或者查看
        WMNetwork.request(type == TYPE_LAST_WEEK_INFO || type == TYPE_THIS_WEEK_INFO
                ? LogisticsApi.getControlledPreview2(taskId, period)
                : LogisticsApi.getControlledDownload2(taskId, period), new ResponseSubscriber<BaseResponse<RetailControlledDownLoad>>() {
            @Override
            public final void onSuccess(@NotNull final BaseResponse<RetailControlledDownLoad> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "c1d3cd381a7f73b47114faf01ebda30e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "c1d3cd381a7f73b47114faf01ebda30e");
                    return;
                }
                if (response.data != null) {
                    // The taskId is saved before the status is checked, so the next poll refers to
                    // the task the server just returned.
                    taskId = response.data.taskId;
                    // Status 1 means the result is ready, -1 means the server failed, and any
                    // other value is treated as still running and is polled again.
                    if (response.data.status == 1) {
                        presenter.postHideLoading();
                        boolean isPreview = (type == TYPE_LAST_WEEK_INFO || type == TYPE_THIS_WEEK_INFO);

                        // A finished task with no url shows a "no data" toast; the loading
                        // indicator is already hidden by this point.
                        if (TextStyleUtils.isEmptyOrNull(response.data.url)) {
                            ToastUtils2.showToast(TextResources.getString(R.string.retail_order_controlled_nodata));
                            return;
                        }

                        // Preview opens the url through the "/web" router path. A download also
                        // needs a fileName; without one nothing further happens and no message is
                        // shown.
                        if (isPreview) {
                            // 预览，跳转页面
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web")
                                    .putParam("url", response.data.url)
                                    .navigate(getContext());
                        } else {
                            // 有文件名时才下载
                            if (!TextStyleUtils.isEmptyOrNull(response.data.fileName)) {
                                downloadFile(response.data.url, response.data.fileName);
                            }
                        }
                    } else if (response.data.status == -1) {
                        presenter.postHideLoading();
                        ToastUtils2.showToast(TextResources.getString(R.string.retail_order_controlled_getdata_fail));
                    } else {
                        // Once retryCount reaches 49 (MAX_RETRY_COUNT - 1), polling stops and only
                        // the loading indicator is hidden, with no toast. Worked example: the
                        // first pending reply sees retryCount 0, scheduleRetry raises it to 1 and
                        // posts a poll; the reply that sees 49 ends the chain.
                        if (retryCount >= MAX_RETRY_COUNT - 1) {
                            presenter.postHideLoading();
                        } else {
                            scheduleRetry(type);
                        }
                    }
                }
            }

            @Override
            public final void handleError(@NonNull final ResponseWrapper<BaseResponse<RetailControlledDownLoad>> errorWrapper) {
                if (PatchProxy.isSupport(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "4b636e17c0c00e52e1542f6c53349afd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "4b636e17c0c00e52e1542f6c53349afd");
                    return;
                }
                // Loading is hidden before the default error handling so that the indicator does
                // not stay on after a network or server error.
                presenter.postHideLoading();
                super.handleError(errorWrapper);
            }
        }, ObjectIdentity.identityOf(this));
    }

    @Override
    public void onDetach() {
        // Cancels in-flight requests tagged with this fragment; retries still queued on the
        // activity Handler are stopped by the getActivity() check in requestData.
        WMNetwork.cancel(ObjectIdentity.identityOf(this));
        super.onDetach();
    }

    /**
     * 关闭弹框
     */
    private void closeDialog() {
        // dismissAllowingStateLoss does not throw if the host has already saved its state, so
        // closing works from a late touch or click.
        dismissAllowingStateLoss();
    }

    /**
     * 下载文件
     *
     * @param url      文件地址
     * @param fileName 文件名
     */
    private void downloadFile(final String url, final String fileName) {
        if (PatchProxy.isSupport(new Object[]{url, fileName}, this, changeQuickRedirect, false, "bba9b3839c6d6fa9e5034655e456887b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, fileName}, this, changeQuickRedirect, false, "bba9b3839c6d6fa9e5034655e456887b");
            return;
        }
        // Without mounted external storage, the download is not attempted and only a failure toast
        // is shown.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils2.showToast(TextResources.getString(R.string.retail_order_controlled_download_fail));
            return;
        }

        // This path is built by plain string concatenation and is used here only to remove an
        // existing file. The download location itself is chosen by DownloadManager2 from
        // LOGISTICS_DIR and fileName.
        String filePath = AppEnv.getAppContext().getExternalFilesDir(null) + LOGISTICS_DIR + fileName;

        final File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }

        final DownloadManager2.DownloadRequest downloadRequest = new DownloadManager2.DownloadRequest(Uri.parse(url), new DownloadManager2.DownloadListener2() {
            @Override
            public void onComplete(long downLoadId, String filePath) {
                presenter.postHideLoading();
                ToastUtils2.showToast(TextResources.getString(R.string.retail_order_controlled_download_success));
                openFile(filePath);
            }

            @Override
            public void onStart(long downloadId) {
                // Loading was hidden when the status-1 response arrived, and it is shown again
                // here with the download text for the length of the transfer.
                presenter.postShowLoading(TextResources.getString(R.string.retail_order_controlled_download_doing));
            }

            @Override
            public void onCanceled(long downloadId) {
                presenter.postHideLoading();
                ToastUtils2.showToast(TextResources.getString(R.string.retail_order_controlled_download_fail));
            }

            @Override
            public void onFailed(long downloadId, int reason) {
                presenter.postHideLoading();
                ToastUtils2.showToast(TextResources.getString(R.string.retail_order_controlled_download_fail));
            }

            @Override
            public void onProgress(long downloadId, int current, int total) {

            }
        });
        // The download runs without a system notification or an entry in the Downloads UI;
        // feedback comes only from the loading indicator and toasts.
        downloadRequest.showNotification = false;
        downloadRequest.showInDownloadsUi = false;
        DownloadManager2.getInstance().enqueue(downloadRequest, LOGISTICS_DIR, fileName);
    }

    /**
     * 打开文件
     *
     * @param filePath 文件路径
     */
    private void openFile(final String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, "b6a1f0a8f75d907f3263ce48f67ece7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{filePath}, this, changeQuickRedirect, false, "b6a1f0a8f75d907f3263ce48f67ece7f");
            return;
        }
        Uri uri = Uri.parse("file://" + filePath);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = FileMimeType.getMIMEType(filePath);

        intent.setDataAndType(uri, type);
        if (!type.equals("*/*")) {
            try {
                startActivity(intent);
                return;
            } catch (Exception ignored) {
            }
        }
        openWithAnyApp(filePath);
    }

    /**
     * 用所有的文件打开方式打开
     *
     * @param filePath 文件路径
     */
    private void openWithAnyApp(final String filePath) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // Only the intent from createOpenIntent is started; any exception from startActivity here
        // reaches the download callback.
        startActivity(createOpenIntent(filePath));
    }

    public final Intent createOpenIntent(final String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, "aced9caed678576c8e4ce054f4d60645", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{filePath}, this, changeQuickRedirect, false, "aced9caed678576c8e4ce054f4d60645");
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "*/*");
        return intent;
    }

    /**
     * 关闭
     */
    @OnClick({R.id.iv_close})
    public void clickClose() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b68ed127cd56030b8d7e0d945a80f82a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b68ed127cd56030b8d7e0d945a80f82a");
            return;
        }
        // The close icon and the OK button both just dismiss the dialog, the same as tapping above
        // the content area.
        closeDialog();
    }

    /**
     * 确定
     */
    @OnClick({R.id.tv_ok})
    public void clickOk() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f61c96af1bbceb83e2b6213753e7280f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f61c96af1bbceb83e2b6213753e7280f");
            return;
        }
        closeDialog();
    }
}
