/*
 * Runs a screenshot regression check on how single orders render in the order list. Order data
 * checked in a list loaded through ConfigApi is saved as JSON files in a mock data directory. Each
 * file is then rendered alone through an OrderAdapter, and the first list child is captured as a
 * PNG in a per-version image directory. In compare mode those PNGs are matched pixel by pixel
 * against the same-named PNGs of a chosen earlier version, which yields CompareResult entries and
 * side-by-side difference images. A background thread drives the run, hands each render to the UI
 * thread and blocks on mMockLock until the screenshot callback sets mScreenShotDone; the results
 * can be zipped with the mock data and shared.
 */
package com.sankuai.wme.test;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.TextFileWriter;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeOverrideUtils;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.order.base.OrderAdapter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.test.info.ListItemInfo;
import com.sankuai.wme.test.info.UIDataInfo;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppInfoUtils;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils3;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen with two modes chosen by chooseAction: position 0 saves checked order data as mock files,
 * and position 1 renders them and compares the result against a chosen history version. Directory
 * paths are stored as the text of two TextViews and read back by the getters at the end of the
 * class.
 */
public class OrderUITestActivity extends BaseTitleBackActivity {
    public static final String TAG = "OrderUITestActivity";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the output image directory path; getOutputImageDir reads it back, so this text decides
     * where screenshots, compare folders and the result zip go.
     */
    @BindView(R.id.ll_gprs_container)
    public TextView outputDir;
    /**
     * Holds the mock data directory path, which getMockDataDir reads back for saving, rendering,
     * zipping and error matching.
     */
    @BindView(R.id.web_print_preview)
    public TextView dataDirText;
    /**
     * Hidden while a test runs and shown again by onMockFail and onMockSuccess.
     */
    @BindView(R.id.pre_order_set_time)
    public View argLayout;
    /**
     * Text parsed as a long by startMockDir when fixCurrentTime is checked.
     */
    @BindView(R.id.tv_upload)
    public EditText currentTime;
    @BindView(R.id.ll_preorder_fragment)
    public CheckBox fixCurrentTime;
    /**
     * Shown only while mCompareResultAdapter has entries; a click on it calls shareResult.
     */
    @BindView(R.id.tv_print_type)
    public View shareResult;
    /**
     * Holds two fixed entries; the selected position controls which layout below is visible, and
     * isCompareHistory tests for position 1.
     */
    @BindView(R.id.ll_add_gprs_printers)
    public Spinner chooseAction;
    @BindView(R.id.ll_setting_print)
    public View historyLayout;
    /**
     * Lists the history versions from mCompareListAdapter; its selected item names the version to
     * compare against and the zip to share.
     */
    @BindView(R.id.txt_setting_print_printer_action)
    public Spinner historyVersion;
    @BindView(R.id.txt_setting_print_printer_name)
    public View saveOrderLayout;
    @BindView(R.id.ll_setting_print_help)
    public SimpleListView resultList;
    /**
     * Reused for every render: startMock clears it and adds the single order to show, so the list
     * handed to the adapter holds one order when the screenshot is taken.
     */
    private List<Order> mDataList = new ArrayList<>();
    private OrderAdapter<Order> mOrderAdapter;
    @BindView(com.meituan.uuid.R.id.withText)
    public EmptyRecyclerView recycleView;
    /**
     * Null until updateHistoryVersionList first runs in onResume; mCompareListAdapter treats null
     * as an empty list.
     */
    private List<String> mHistoryVersionList;
    /**
     * Replaced in onMockSuccess by the list the background run filled, and read by the result
     * adapter and by getResultTextData.
     */
    private List<CompareResult> mCompareResultList = new ArrayList<>();
    /**
     * Monitor shared by two threads: the background test thread waits on it, and the screenshot
     * callback sets mScreenShotDone and calls notifyAll while holding it.
     */
    private Object mMockLock = new Object();
    /**
     * Volatile so the value written on the callback's thread is seen by the waiting test thread;
     * it is reset to false before each render is posted.
     */
    private volatile boolean mScreenShotDone;

    @BindView(R.id.ll_setting_ticket)
    public RecyclerView uiDataRecyclerView;

    /**
     * Binds views and adapters, then writes both directory paths into TextViews, which later serve
     * as the paths for all file work.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports a redirect, the call goes through accessDispatch and
        // the body is skipped; many methods below open with the same guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cb42dc6ff66917db7e4eb39ec071f69a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cb42dc6ff66917db7e4eb39ec071f69a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);//调父方法

        setContentView(com.sankuai.wme.order.R.layout.order_activity_ui_test_layout);//view注册order_activity_ui_test_layout文件

        ButterKnife.bind(this);

        // OrderAdapter tagged with this activity's TAG; startMock feeds its list one order at a
        // time.
        mOrderAdapter = new OrderAdapter<>(this, TAG, 0, this, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(mOrderAdapter);

        // These TextViews are the only store for both paths, so changing the text set here moves
        // all file input and output.
        dataDirText.setText(TestDataPaths.getMockDataDir());//设置测试数据导出路径
        // The image folder is keyed by the current app version name, so this run's screenshots go
        // to that version's folder.
        outputDir.setText(TestDataPaths.getImageDir(AppInfoUtils.getVersionName(AppEnv.getContext())));

        historyVersion.setAdapter(mCompareListAdapter);
        resultList.setAdapter(mCompareResultAdapter);//比较结果
        // Starts hidden at creation, because mCompareResultList is still empty.
        shareResult.setVisibility(mCompareResultAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);//根据长度，设置结果可见还是不可见

        List<String> actionList = new ArrayList<>();//创建字符串列表
        actionList.add(getString(com.sankuai.wme.order.R.string.first_create_ui_data_title));//首次创建自己特定数据
        // Position 1 in this list is the compare mode that isCompareHistory checks for.
        actionList.add(getString(com.sankuai.wme.order.R.string.create_ui_data_and_compare_history));
        chooseAction.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, actionList));
        chooseAction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            //实现选中监听
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "134d7d62fcb62087f4ede008c7ebce56", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "134d7d62fcb62087f4ede008c7ebce56", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // Position 0 shows the save controls for creating mock data; any other position
                // shows the history version picker.
                if (position == 0) {
                    historyLayout.setVisibility(View.GONE);
                    saveOrderLayout.setVisibility(View.VISIBLE);
                } else {
                    historyLayout.setVisibility(View.VISIBLE);
                    saveOrderLayout.setVisibility(View.GONE);
                }
            }

            @Override
            //实现没有被选中监听
            public void onNothingSelected(AdapterView<?> parent) {
            }
        }
        );
        // Starts the screen in save mode.
        chooseAction.setSelection(0);
        uiDataRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Lists the order configurations loaded in loadMockOrderData; saveMockData writes out the
        // checked entries.
        uiDataRecyclerView.setAdapter(mUIDataAdapter);

    }

    /**
     * Shares one zip per pair of current and history versions. An existing zip is shared as it is.
     * startCompare deletes the compare folder that holds the zip, so the next share after a new
     * compare run rebuilds it.
     */
    @OnClick(R.id.tv_print_type)
    public void shareResult(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "aff185c97244eede7bc4ceaad9a01701", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "aff185c97244eede7bc4ceaad9a01701", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Nothing happens when no history version is available to select.
        Object version = historyVersion.getSelectedItem();//选中的版本
        if (version != null) {
            String currentVersion = AppInfoUtils.getVersionName(this);
            String historyVersion = version.toString();//string化
            // Example: current version A and history version B give compare_B/totalResult_A_B.zip
            // inside the output image directory.
            final File targetFile = getTotalResultZipFile(currentVersion, historyVersion);//目标文件
            if (!targetFile.exists()) {
                showProgress("处理中...");
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5dfeb0bc766de96c0e471cfc6cddbb22", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5dfeb0bc766de96c0e471cfc6cddbb22", new Class[0], Void.TYPE);
                            return;
                        }
                        String mockDataDir = getMockDataDir();
                        ZipOutputStream zos = null;
                        File mockDataDirFile = new File(mockDataDir);//测试数据文件
                        File compareOutDir = getCompareOutputDir(historyVersion);
                        // The result text is built before zipping, from the current contents of
                        // mCompareResultList.
                        String resultData = getResultTextData(historyVersion);
                        try {
                            // Creates the parent folders before the FileOutputStream opens the zip
                            // there.
                            targetFile.getParentFile().mkdirs();
                            zos = new ZipOutputStream(new FileOutputStream(targetFile));
                            // Adds the whole mock data tree; with an empty prefix, its entries
                            // start with the mock directory's own name.
                            writeFileOrDirectoryToZip(zos, mockDataDirFile, "");
                            File[] files = compareOutDir.listFiles();
                            if (files != null) {
                                String dirName = compareOutDir.getName() + "/";
                                for (File file : files) {
                                    // Only PNG files are taken, which also keeps the zip being
                                    // written, which sits in this same folder, out of its own
                                    // contents.
                                    if (file.getName().endsWith(".png")) {
                                        writeFileOrDirectoryToZip(zos, file, dirName);
                                    }
                                }
                            }

                            // result.txt sits at the zip root, next to the mock folder and the
                            // compare folder.
                            writeContentToZip(zos, "result.txt", resultData, "");
                        } catch (Exception e) {
                            // Any failure is only logged; the code still closes the stream and
                            // shares the file as far as it was written.
                            LogUtils.logException(TAG, e);
                        } finally {
                            if (zos != null) {
                                try {
                                    zos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Progress is hidden and the share is started after the stream is closed,
                        // still on this background thread.
                        hideProgress();
                        shareFile(targetFile);
                    }
                });
            } else {
                shareFile(targetFile);
            }
        }
    }

    private void shareFile(File targetFile) {
        if (PatchProxy.isSupport(new Object[]{targetFile}, this, changeQuickRedirect, false, "d3ef214d02e3abc4e4e0fac434386e02", 4611686018427387904L, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetFile}, this, changeQuickRedirect, false, "d3ef214d02e3abc4e4e0fac434386e02", new Class[]{File.class}, Void.TYPE);
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(targetFile));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "result");
        shareIntent.setType("*/*");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(shareIntent);
    }

    /**
     * Builds the text for result.txt: a header line, then one CompareResult.toString per line in
     * list order. Example: current A, history B and one failed result x with message m give "AandB
     * compare result:" followed by "x success:falseerror:m".
     */
    private String getResultTextData(String historyVersion) {
        if (PatchProxy.isSupport(new Object[]{historyVersion}, this, changeQuickRedirect, false, "9cce315b5dd98827532b4426dbedad0d", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{historyVersion}, this, changeQuickRedirect, false, "9cce315b5dd98827532b4426dbedad0d", new Class[]{String.class}, String.class);
        }
        StringBuilder stringBuilder = new StringBuilder();
        String currentVersion = AppInfoUtils.getVersionName(this);
        stringBuilder.append(currentVersion + "and" + historyVersion + " compare result:").append("\n");
        for (CompareResult result : mCompareResultList) {
            stringBuilder.append(result.toString()).append("\n");
        }
        return stringBuilder.toString();
    }

    /**
     * Writes one entry named dir plus entryName, holding the string's bytes in the platform
     * default charset. An IOException is logged instead of being thrown to the caller.
     */
    private static void writeContentToZip(ZipOutputStream zipOutputStream, String entryName, String content, String dir) {
        if (PatchProxy.isSupport(new Object[]{zipOutputStream, entryName, content, dir}, null, changeQuickRedirect, true, "0a67379d5f53d437014a4236a2172528", 4611686018427387904L, new Class[]{ZipOutputStream.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{zipOutputStream, entryName, content, dir}, null, changeQuickRedirect, true, "0a67379d5f53d437014a4236a2172528", new Class[]{ZipOutputStream.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        ZipEntry ze = new ZipEntry(dir + entryName);
        try {
            zipOutputStream.putNextEntry(ze);
            zipOutputStream.write(content.getBytes());
            zipOutputStream.closeEntry();
        } catch (IOException ioe) {
            LogUtils.logException(TAG, ioe);
        }
    }

    /**
     * Copies a file into one entry named parent plus the file name, in 4 KB chunks, or walks a
     * directory recursively, adding its name and a slash to the prefix. Example: a folder mock
     * holding a.txt and sub/b.txt, with an empty prefix, yields mock/a.txt and mock/sub/b.txt.
     * Empty directories add no entry.
     */
    private static void writeFileOrDirectoryToZip(ZipOutputStream zipOutputStream, File targetFile, String parent) {
        if (PatchProxy.isSupport(new Object[]{zipOutputStream, targetFile, parent}, null, changeQuickRedirect, true, "9377ccebbe6ef59c6aacb06b32b54b37", 4611686018427387904L, new Class[]{ZipOutputStream.class, File.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{zipOutputStream, targetFile, parent}, null, changeQuickRedirect, true, "9377ccebbe6ef59c6aacb06b32b54b37", new Class[]{ZipOutputStream.class, File.class, String.class}, Void.TYPE);
            return;
        }
        if (!targetFile.isDirectory()) {
            FileInputStream fis = null;
            try {
                byte[] buffer = new byte[1024 * 4];
                fis = new FileInputStream(targetFile);
                ZipEntry ze = new ZipEntry(parent + targetFile.getName());
                zipOutputStream.putNextEntry(ze);
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    zipOutputStream.write(buffer, 0, len);
                }
                zipOutputStream.closeEntry();
            } catch (Exception ioe) {
                LogUtils.logException(TAG, ioe);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            File[] files = targetFile.listFiles();
            // listFiles returns null for a directory that cannot be listed; such a directory is
            // skipped.
            if (files != null) {
                for (File file : files) {
                    writeFileOrDirectoryToZip(zipOutputStream, file, parent + targetFile.getName() + "/");
                }
            }
        }
    }

    /**
     * Failure entry for a mock file that produced no comparison result; imagePath stays null, so
     * the open button is hidden for it.
     */
    private CompareResult createScreenShotErrorResult(String fileName) {
        if (PatchProxy.isSupport(new Object[]{fileName}, this, changeQuickRedirect, false, "c0462801ff08a1c941ee45df7fd980da", 4611686018427387904L, new Class[]{String.class}, CompareResult.class)) {
            return (CompareResult) PatchProxy.accessDispatch(new Object[]{fileName}, this, changeQuickRedirect, false, "c0462801ff08a1c941ee45df7fd980da", new Class[]{String.class}, CompareResult.class);
        }
        CompareResult result = new CompareResult();
        result.name = fileName;
        result.success = false;
        result.message = getString(com.sankuai.wme.order.R.string.get_ui_img_fail);
        return result;
    }

    /**
     * Adds a failed result for each non-directory mock file whose base name has no entry yet. Mock
     * file a.txt renders to a.png, and compare names that result a, so the base names line up. A
     * file whose JSON failed to parse, or whose capture returned null, has no PNG and so gets its
     * entry here.
     */
    private void addScreenShotErrorResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a62ebe4b6a8230a9218e20806051903", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a62ebe4b6a8230a9218e20806051903", new Class[0], Void.TYPE);
            return;
        }
        String mockDir = getMockDataDir();
        File dirFile = new File(mockDir);
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isDirectory()) {
                    String fileName = getNameWithoutEnd(file.getName());
                    boolean exist = false;
                    // Scans the whole list; a match at any position marks the name as present.
                    for (CompareResult result : mCompareResultList) {
                        if (result.name.equals(fileName)) {
                            exist = true;
                        }
                    }
                    if (!exist) {
                        mCompareResultList.add(createScreenShotErrorResult(fileName));
                    }
                }
            }
        }
    }

    /**
     * Backs the history version Spinner with mHistoryVersionList and shows each version string in
     * the text1 view of a platform layout.
     */
    private BaseAdapter mCompareListAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5ac07c52fcca60bfbdf6ddc8f1cd42b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5ac07c52fcca60bfbdf6ddc8f1cd42b", new Class[0], Integer.TYPE)).intValue();
            }
            // Returns 0 until onResume has filled the list.
            return mHistoryVersionList == null ? 0 : mHistoryVersionList.size();
        }

        @Override
        public Object getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "118074b82589c347ea792495cf6d95c7", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "118074b82589c347ea792495cf6d95c7", new Class[]{Integer.TYPE}, Object.class);
            }
            return mHistoryVersionList == null ? null : mHistoryVersionList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, parent}, this, changeQuickRedirect, false, "f87cd77a871d2aeb7b970ab5dc3e7d43", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, parent}, this, changeQuickRedirect, false, "f87cd77a871d2aeb7b970ab5dc3e7d43", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Inflates only when no recycled view is passed in; the text is set on every call, so
            // a reused row shows the right version.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.activity_list_item, parent, false);
            }
            ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(i) + "");
            return view;
        }
    };

    /**
     * One test outcome, keyed by the screenshot base name. success is true only for an identical
     * image. imagePath is set only when a mismatch is saved as a difference image. message carries
     * the reason for the other failures.
     */
    public class CompareResult {
        public String name;
        public boolean success;
        public String imagePath;
        public String message;

        /**
         * Prints the name and the flag, and adds "error:" and the message only when the result
         * failed and has a message. Examples: a passing result prints "a success:true", and a
         * failed one with message m prints "a success:falseerror:m".
         */
        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49fb4d7ff069093f8ff9b8a26f9310be", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49fb4d7ff069093f8ff9b8a26f9310be", new Class[0], String.class);
            }

            StringBuilder sb = new StringBuilder();
            sb.append(name).append(" success:").append(success).append(message == null ? "" : (success ? "" : "error:" + message));
            return sb.toString();
        }
    }

    /**
     * Backs resultList with mCompareResultList. It reads the field on each call, so once
     * onMockSuccess swaps the list, setting the adapter again shows the new entries.
     */
    private BaseAdapter mCompareResultAdapter = new BaseAdapter() {
        @Override
        public Object getItem(int i) {
            return getResult(i);
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64a51dd9856ae1cb99744fe2aaa26a06", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64a51dd9856ae1cb99744fe2aaa26a06", new Class[0], Integer.TYPE)).intValue();
            }
            return mCompareResultList.size();
        }

        private CompareResult getResult(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "6282acc9425ceace580b719d61cf4162", 4611686018427387904L, new Class[]{Integer.TYPE}, CompareResult.class)) {
                return (CompareResult) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "6282acc9425ceace580b719d61cf4162", new Class[]{Integer.TYPE}, CompareResult.class);
            }
            return mCompareResultList.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, parent}, this, changeQuickRedirect, false, "9e3cc6e9ba367644bf24c4b445cd8022", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, parent}, this, changeQuickRedirect, false, "9e3cc6e9ba367644bf24c4b445cd8022", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Rows are reused, so every field and the click listener are set again for the current
            // result.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(com.sankuai.wme.order.R.layout.order_auto_test_compare_result_item, parent, false);
            }
            final CompareResult result = getResult(i);
            ((TextView) view.findViewById(com.sankuai.wme.order.R.id.name)).setText(result.name);
            ((TextView) view.findViewById(com.sankuai.wme.order.R.id.success)).setText(result.success ? com.sankuai.wme.order.R.string.test_success : com.sankuai.wme.order.R.string.test_failed);
            ((TextView) view.findViewById(com.sankuai.wme.order.R.id.msg)).setText(result.message);
            // The open button shows only for a failed result that has a saved difference image;
            // INVISIBLE keeps the row layout the same size.
            view.findViewById(com.sankuai.wme.order.R.id.open).setVisibility(result.success || StringUtils3.isEmpty(result.imagePath) ? View.INVISIBLE : View.VISIBLE);
            view.findViewById(com.sankuai.wme.order.R.id.open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d393b948861637fb1ac2dee9bc82e347", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d393b948861637fb1ac2dee9bc82e347", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setDataAndType(Uri.fromFile(new File(result.imagePath)), "image/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            return view;
        }
    };

    /**
     * Renders every mock file and, in compare mode, compares the screenshots. argLayout stays
     * hidden until the run reports back.
     */
    @OnClick(R.id.ll_setting_print)
    public void startTest(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "07fe1f786cb1de9e5cf986994766c366", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "07fe1f786cb1de9e5cf986994766c366", new Class[]{View.class}, Void.TYPE);
            return;
        }
        String mockDataDir = getMockDataDir();

        argLayout.setVisibility(View.GONE);

        startMockDir(new File(mockDataDir));
    }


    /**
     * Shows one checkable row per item of mUIDataList. The checked set lives in
     * mCheckedUIDataList, not in the views, so recycled rows take their state from it.
     */
    RecyclerView.Adapter<ViewHolder> mUIDataAdapter = new RecyclerView.Adapter<ViewHolder>() {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_data_list_item, parent, false);
            final ViewHolder holder = new ViewHolder(v);

            // 点击条目时切换选中状态
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View itemView) {
                    // The holder may no longer map to an item, for example while the data is
                    // changing; such clicks are ignored.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (holder.checkBox != null) {
                        holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    }
                    // Membership is tested with List.contains, so items that are equal by equals
                    // count as one checked entry.
                    ListItemInfo itemInfo = mUIDataList.get(position);
                    if (mCheckedUIDataList.contains(itemInfo)) {
                        mCheckedUIDataList.remove(itemInfo);
                    } else {
                        mCheckedUIDataList.add(itemInfo);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder.checkBox != null) {
                // Restores the checkbox from mCheckedUIDataList, since the holder may have shown
                // another item before.
                holder.checkBox.setChecked(mCheckedUIDataList.contains(mUIDataList.get(position)));
            }
        }

        @Override
        public int getItemCount() {
            return mUIDataList.size();
        }
    };

    /**
     * Opens the parent folder of the mock data directory with ACTION_VIEW and a wildcard type, in
     * a new task.
     */
    @OnClick(R.id.ll_ep_record)
    public void startOpenMockDataDir(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5027a7443c82c5e2c22a5327bcc32671", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5027a7443c82c5e2c22a5327bcc32671", new Class[]{View.class}, Void.TYPE);
            return;
        }
        String mockDataDir = getMockDataDir();

        File fd = new File(mockDataDir);
        File parent = fd.getParentFile();

        Intent fileIntent = new Intent(Intent.ACTION_VIEW);
        fileIntent.setDataAndType(Uri.fromFile(parent), "*/*");
        fileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(fileIntent);
    }

    /**
     * Opens the current version's output image directory with ACTION_VIEW in the same way.
     */
    @OnClick(R.id.txt_setting_print_printer_model)
    public void startOpen(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "87941d10d8e370e06938be03eefd4fb7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "87941d10d8e370e06938be03eefd4fb7", new Class[]{View.class}, Void.TYPE);
            return;
        }
        File fd = new File(getOutputImageDir());

        Intent fileIntent = new Intent(Intent.ACTION_VIEW);
        fileIntent.setDataAndType(Uri.fromFile(fd), "*/*");
        fileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(fileIntent);
    }

    /**
     * Sets up a run on the UI thread, then does all rendering on a background thread. The order of
     * steps matters: old results are cleared and the previous screenshots deleted before
     * rendering, so compare only sees files made by this run.
     */
    private void startMockDir(final File mockDataDirFile) {
        if (PatchProxy.isSupport(new Object[]{mockDataDirFile}, this, changeQuickRedirect, false, "235376c8c84803439793ff058ef5023e", 4611686018427387904L, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mockDataDirFile}, this, changeQuickRedirect, false, "235376c8c84803439793ff058ef5023e", new Class[]{File.class}, Void.TYPE);
            return;
        }
        // Progress is shown before any check, so each exit path below must hide it; onMockFail and
        // onMockSuccess both do.
        showProgress("testing", false);
        if (fixCurrentTime.isChecked()) {
            // The text field is read as a long. Empty or non-numeric text ends the run through
            // onMockFail.
            // onMockFail, onMockSuccess and onStop reset the fixed time with 0.
            try {
                TimeOverrideUtils.setFixedCurrentTime(Long.parseLong(currentTime.getText().toString()));
            } catch (NumberFormatException e) {
                onMockFail(e.getMessage());
                return;
            }
        }
        // The list is cleared in place and the adapter notified, so the old results disappear from
        // resultList at once.
        mCompareResultList.clear();
        mCompareResultAdapter.notifyDataSetChanged();
        String outputDir = getOutputImageDir();
        File[] existFiles = new File(outputDir).listFiles();
        if (existFiles != null) {
            for (File file : existFiles) {
                // Only plain files are removed. compare_ subfolders with older difference images
                // and zips stay until startCompare clears the one for the chosen version.
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
        // Filled by startCompare on the background thread and passed to onMockSuccess once the UI
        // runnable runs.
        final List<CompareResult> results = new ArrayList<>();
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91cfcde04bb0540ac9d0b0469a29ece3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91cfcde04bb0540ac9d0b0469a29ece3", new Class[0], Void.TYPE);
                    return;
                }
                File[] files = mockDataDirFile.listFiles();
                // With no mock files, the run stops through onMockFail on the UI thread, using the
                // add_mock_data text as the message.
                if (files == null || files.length == 0) {
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5df2ab26f8ae7d8eabf7a710b38e96ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5df2ab26f8ae7d8eabf7a710b38e96ea", new Class[0], Void.TYPE);
                                return;
                            }
                            onMockFail(AppEnv.getContext().getString(com.sankuai.wme.order.R.string.add_mock_data));
                        }
                    });
                    return;
                }
                // Each startMock call blocks until its screenshot callback fires, so the files are
                // rendered one after another in the order listFiles returns.
                for (File file : files) {
                    if (!file.isDirectory()) {
                        startMock(file);
                    }
                }

                //比较，存结果
                startCompare(results);

                // Posted to the UI thread after all renders and the comparison are done.
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d4f113a6523c0308c31985c443f271c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d4f113a6523c0308c31985c443f271c", new Class[0], Void.TYPE);
                            return;
                        }
                        onMockSuccess(results);
                    }
                });
            }
        });
    }

    /**
     * Reads one mock file as JSON into an Order and renders it under the file's base name; for
     * example, a_b.txt is rendered under key a_b. A JSONException skips the file without a
     * screenshot, and addScreenShotErrorResult later lists it as a failure in compare mode.
     */
    private void startMock(File mockDataFile) {
        if (PatchProxy.isSupport(new Object[]{mockDataFile}, this, changeQuickRedirect, false, "504aa5a6cc2e29521e9dad7728c28399", 4611686018427387904L, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mockDataFile}, this, changeQuickRedirect, false, "504aa5a6cc2e29521e9dad7728c28399", new Class[]{File.class}, Void.TYPE);
            return;
        }
        String fileName = getNameWithoutEnd(mockDataFile.getName());
        Order data;
        try {
            data = Order.createFromJSON(new JSONObject(FileUtil2.readFile(mockDataFile.getAbsolutePath())));
            startMock(fileName, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the background runnable in startMockDir. It posts the render and the screenshot
     * to the UI thread, then blocks on mMockLock until the callback sets mScreenShotDone.
     */
    private void startMock(final String key, final Order data) {
        if (PatchProxy.isSupport(new Object[]{key, data}, this, changeQuickRedirect, false, "78208f799c1cd4bd0b1dae4f0eb93388", 4611686018427387904L, new Class[]{String.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, data}, this, changeQuickRedirect, false, "78208f799c1cd4bd0b1dae4f0eb93388", new Class[]{String.class, Order.class}, Void.TYPE);
            return;
        }
        LogUtils.logDebug(TAG, "startMock start key:" + key);
        // Cleared before posting, so the wait loop below cannot pass on the value left true by the
        // previous render.
        mScreenShotDone = false;
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eef120fd0cc113e8dba05c72c05613c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eef120fd0cc113e8dba05c72c05613c9", new Class[0], Void.TYPE);
                    return;
                }
                mDataList.clear();
                mDataList.add(data);
                // The adapter now holds the single order for this key.
                mOrderAdapter.setData(mDataList);

                ScreenShotCallback callback = new ScreenShotCallback() {
                    @Override
                    public void onComplete(String filePath) {
                        if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, "23545964a213958e14c7d88f63d31787", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{filePath}, this, changeQuickRedirect, false, "23545964a213958e14c7d88f63d31787", new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        LogUtils.logDebug(TAG, "startMock completed filePath:" + filePath);
                        synchronized (mMockLock) {
                            mScreenShotDone = true;
                            mMockLock.notifyAll();
                        }
                    }
                };
                // The capture runs later on a background thread, so the callback runs there and
                // not on the UI thread.
                getScreenShot(key, callback);
            }
        });
        // 等待截图回调唤醒后再处理下一个
        synchronized (mMockLock) {
            try {
                // Checked in a loop so that only a real completion ends the wait; an interrupt
                // ends it early, and the run moves on to the next file.
                while (!mScreenShotDone) {
                    mMockLock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        LogUtils.logDebug(TAG, "startMock end key:" + key);
    }

    /**
     * Receives the saved PNG path, or null when no screenshot was taken; startMock's wait ends in
     * both cases.
     */
    interface ScreenShotCallback {
        void onComplete(String filePath);
    }

    /**
     * Captures the first child of recycleView on a background thread 500 ms after the call. An
     * empty list, or a child with zero width or height, reports null. Otherwise the child is drawn
     * onto a white ARGB_8888 bitmap of its own size and saved as key.png at quality 100 in the
     * output image directory; key a_b gives a_b.png.
     */
    private void getScreenShot(final String key, final ScreenShotCallback callback) {
        if (PatchProxy.isSupport(new Object[]{key, callback}, this, changeQuickRedirect, false, "6e0befea398ce548b1af279591f876b4", 4611686018427387904L, new Class[]{String.class, ScreenShotCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, callback}, this, changeQuickRedirect, false, "6e0befea398ce548b1af279591f876b4", new Class[]{String.class, ScreenShotCallback.class}, Void.TYPE);
            return;
        }
        ThreadManager.getInstance().executeDelayed(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0789cfbc9f6e6697db5116174321d921", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0789cfbc9f6e6697db5116174321d921", new Class[0], Void.TYPE);
                    return;
                }
                // No rendered child means there is nothing to capture; the callback still fires
                // with null, so startMock stops waiting.
                if (recycleView.getChildCount() == 0) {
                    callback.onComplete(null);
                    return;
                }
                View childAt = recycleView.getChildAt(0);
                if (childAt.getWidth() == 0 || childAt.getHeight() == 0) {
                    LogUtils.logError(TAG, "get ScreenShot fail");
                    callback.onComplete(null);
                    return;
                }
                Bitmap b = Bitmap.createBitmap(childAt.getWidth(), childAt.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(b);
                // The white fill comes first, so transparent parts of the row appear white in the
                // PNG and in the pixel compares.
                canvas.drawColor(Color.WHITE);
                childAt.draw(canvas);
                // Saved as key.png, the name compare later looks up in the history folder.
                String filePath = FileUtil2.saveBitmap(b, getOutputImageDir(), key + ".png", Bitmap.CompressFormat.PNG, 100);
                callback.onComplete(filePath);
            }
        }, 500);
    }

    /**
     * Writes each checked configuration's orders as JSON files into the mock data directory on the
     * IO thread, after deleting the old directory. The i-th order pairs with the i-th entry of
     * orderNodeList, whose name goes into the file name, so orderNodeList needs at least as many
     * entries as orderList. Example: key k with node names n1 and n2 gives k_n1.txt and k_n2.txt.
     */
    @OnClick(R.id.ll_post_blank)
    public void saveMockData(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "96411d38827732668d434d446b6698a6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "96411d38827732668d434d446b6698a6", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (mCheckedUIDataList.isEmpty()) {
            ToastUtils2.showResource(com.sankuai.wme.order.R.string.choose_mock_config);
            return;
        }
        // Copied so that rows toggled while the IO task runs do not change what is written.
        final List<ListItemInfo> checkedList = new ArrayList<>(mCheckedUIDataList);
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c799e5615d69a1bf63bc3f1ee749de3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c799e5615d69a1bf63bc3f1ee749de3", new Class[0], Void.TYPE);
                    return;
                }

                String mockDir = getMockDataDir();
                File file = new File(mockDir);
                // The whole directory is removed, so files from earlier saves never mix with this
                // set.
                if (file.exists()) {
                    FileUtil2.delete(file, null);//删除文件夹
                }

                for (ListItemInfo itemInfo : checkedList) {
                    String key = itemInfo.key;
                    List<Order> orderList = itemInfo.getDataObject().orderList;
                    for (int i = 0; i < orderList.size(); i++) {
                        String fileName = key + "_" + itemInfo.getDataObject().orderNodeList.get(i).name + ".txt";
                        Order order = orderList.get(i);
                        // The Order is written with Gson, and startMock later reads it back with
                        // Order.createFromJSON.
                        String data = GsonProvider2.getGson().toJson(order);
                        TextFileWriter.write(new File(file, fileName), data, false);
                    }
                }

                // The toast is shown from the IO thread after all files are written.
                ToastUtils2.show("保存成功，请开始测试");
            }
        });
    }

    /**
     * Ends a run that stops early: it restores the argument controls, clears the time override and
     * appends the message to the failure toast.
     */
    private void onMockFail(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "23f0f053323eb9f1b22b9507e360286c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "23f0f053323eb9f1b22b9507e360286c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        hideProgress();
        argLayout.setVisibility(View.VISIBLE);
        TimeOverrideUtils.setFixedCurrentTime(0);

        ToastUtils2.show("测试失败:" + msg);
    }

    /**
     * Finishes a run on the UI thread. In compare mode, the background results list becomes
     * mCompareResultList, and mock files without a result are added as screenshot failures before
     * resultList is refreshed. In save mode, the result list stays as startMockDir cleared it.
     */
    private void onMockSuccess(final List<CompareResult> currentResultList) {
        if (PatchProxy.isSupport(new Object[]{currentResultList}, this, changeQuickRedirect, false, "c0c099a50f4968b2b21661a9f1099e90", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentResultList}, this, changeQuickRedirect, false, "c0c099a50f4968b2b21661a9f1099e90", new Class[]{List.class}, Void.TYPE);
            return;
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e60f6e68fa7497d83f3a55dc7c3c966", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e60f6e68fa7497d83f3a55dc7c3c966", new Class[0], Void.TYPE);
                    return;
                }
                hideProgress();
                argLayout.setVisibility(View.VISIBLE);
                TimeOverrideUtils.setFixedCurrentTime(0);

                if (isCompareHistory()) {//是测试对比的历史记录
                    if (currentResultList != null) {
                        // The list object filled by the background thread is adopted without a
                        // copy, so the addScreenShotErrorResult call below adds to it.
                        mCompareResultList = currentResultList;//比较结果给你结果列表
                    }
                    addScreenShotErrorResult();//设置截屏错误结果
                    // Setting the adapter again makes the list redraw from the replaced field.
                    resultList.setAdapter(mCompareResultAdapter);//结果列表--》适配器
                    shareResult.setVisibility(mCompareResultAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);//当前结果，>0，可见，不可见
                }

                ToastUtils2.show("Test Success");
            }
        });
    }

    /**
     * True when chooseAction is on its second entry. startCompare reads it on the background
     * thread, and onMockSuccess reads it on the UI thread.
     */
    private boolean isCompareHistory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e02d2f4424ffd9af1c6fbb711558b14", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e02d2f4424ffd9af1c6fbb711558b14", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return chooseAction.getSelectedItemPosition() == 1;
    }

    /**
     * Refreshes the history versions and reloads the configuration list each time the screen
     * resumes.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a684f7140fe498dfe5e5169a7256704", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a684f7140fe498dfe5e5169a7256704", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();

        updateHistoryVersionList();

        loadMockOrderData();

    }


    /**
     * Requests the configuration list with an empty argument. A response with null data leaves the
     * current list as it is, and the checked list is never cleared here.
     */
    private void loadMockOrderData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53f7effb368bc7afe073300a58e95c8c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53f7effb368bc7afe073300a58e95c8c", new Class[0], Void.TYPE);
            return;
        }
        ConfigApi.requestUIDataList("", new ResponseCallback<BaseResponse<List<ListItemInfo>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<List<ListItemInfo>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6009cb7f32808b13fc8efc54d31c6a0e", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6009cb7f32808b13fc8efc54d31c6a0e", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                if (response.data != null) {
                    // The list reference is replaced, and the adapter reads mUIDataList on each
                    // call, so notifyDataSetChanged shows the new items.
                    mUIDataList = response.data;
                    mUIDataAdapter.notifyDataSetChanged();//更新适配器
                }
            }
        }, getNetWorkTag());
    }


    /**
     * Shared by mUIDataAdapter and saveMockData; saveMockData copies the checked list on the UI
     * thread before its IO task starts.
     */
    List<ListItemInfo> mUIDataList = new ArrayList<>();
    List<ListItemInfo> mCheckedUIDataList = new ArrayList<>();

    /**
     * Row holder for mUIDataAdapter; it hides the drag view in the row and binds checkBox.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.None)
        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);


            //隐藏拖动光标，这个暂时不要
            itemView.findViewById(com.sankuai.wme.order.R.id.drag_item).setVisibility(View.GONE);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills mHistoryVersionList with every name under the image root directory except the current
     * version name, in the order File.list returns them, and refreshes the Spinner. A null
     * listing, as for a missing folder, gives an empty list.
     */
    private void updateHistoryVersionList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "714c83d38952b47b8ec3cb3d5b944cda", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "714c83d38952b47b8ec3cb3d5b944cda", new Class[0], Void.TYPE);
            return;
        }
        List<String> versionList = new ArrayList<>();
        String currentVersion = AppInfoUtils.getVersionName(this);
        String historyDir = TestDataPaths.getImageRootDir();//历史目录
        File historyDirFile = new File(historyDir);//文件创建
        String[] historyVersionList = historyDirFile.list();//列出历史
        if (historyVersionList != null) {
            for (String version : historyVersionList) {
                if (version != null && !version.equals(currentVersion)) {
                    versionList.add(version);
                }
            }
        }
        mHistoryVersionList = versionList;
        mCompareListAdapter.notifyDataSetChanged();
    }

    /**
     * Runs only in compare mode. It compares each screenshot in the current output image directory
     * with the same-named file in the selected version's image directory and writes difference
     * images into compare_<version> under the output image directory. That folder is deleted
     * first, so stale images and an old zip are gone. Subfolders, including that compare folder,
     * are skipped when listing.
     */
    private void startCompare(List<CompareResult> results) {
        if (PatchProxy.isSupport(new Object[]{results}, this, changeQuickRedirect, false, "81bb0efa573c3175ba3c2c085acd9c90", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{results}, this, changeQuickRedirect, false, "81bb0efa573c3175ba3c2c085acd9c90", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (isCompareHistory()) {
            Object version = historyVersion.getSelectedItem();
            if (version == null) {
                // With no selected version, there is no comparison and the results list stays
                // empty.
                return;
            }
            String historyVersion = version.toString();//string化
            File currentDir = new File(getOutputImageDir());//当前目录
            File outputDir = getCompareOutputDir(historyVersion);
            FileUtil2.delete(outputDir, null);

            File historyDir = new File(TestDataPaths.getImageDir(historyVersion));//历史数据
            File[] files = currentDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.isDirectory()) {
                        CompareResult result = compare(file, new File(historyDir, file.getName()), outputDir);
                        if (result != null) {
                            results.add(result);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one CompareResult for a pair of screenshots. A missing history file is a failure with
     * the not_exist_in_history message. Otherwise the images are equal only if their sizes match
     * and every pixel of the current image matches the history pixel at the same place.
     */
    private CompareResult compare(File currentFile, File historyFile, File outputDir) {
        if (PatchProxy.isSupport(new Object[]{currentFile, historyFile, outputDir}, this, changeQuickRedirect, false, "f977906ed4f75f3bf38d9ced2dc7b78c", 4611686018427387904L, new Class[]{File.class, File.class, File.class}, CompareResult.class)) {
            return (CompareResult) PatchProxy.accessDispatch(new Object[]{currentFile, historyFile, outputDir}, this, changeQuickRedirect, false, "f977906ed4f75f3bf38d9ced2dc7b78c", new Class[]{File.class, File.class, File.class}, CompareResult.class);
        }
        CompareResult result = new CompareResult();
        result.name = getNameWithoutEnd(currentFile.getName());

        if (!historyFile.exists()) {
            result.success = false;
            result.message = getString(com.sankuai.wme.order.R.string.not_exist_in_history);
            return result;
        }

        BitmapFactory.Options cOptions = new BitmapFactory.Options();
        cOptions.inSampleSize = 1;
        // Mutable so that setPixel can clear matching pixels below; without this, the decoded
        // bitmap would be immutable.
        cOptions.inMutable = true;//可变
        Bitmap currentBitmap = BitmapFactory.decodeFile(currentFile.getAbsolutePath(), cOptions);//解码
        Bitmap historyBitmap = BitmapFactory.decodeFile(historyFile.getAbsolutePath());
        // A size mismatch marks the pair unequal before any pixel is read.
        boolean equal = currentBitmap.getWidth() == historyBitmap.getWidth()
                && currentBitmap.getHeight() == historyBitmap.getHeight();//等于

        Paint paint = new Paint();//油漆
        Matrix matrix = new Matrix();//某个矩阵
        // Each panel of the composite is drawn at half size.
        matrix.setScale(0.5f, 0.5f);//刻度

        // Three half-size panels sit side by side: current, history, then the difference. Example:
        // two 1000 x 800 images give a 1500 x 1200 bitmap, with the panels starting at x 0, 500
        // and 1000.
        Bitmap compareBitmap = Bitmap.createBitmap(currentBitmap.getWidth() + historyBitmap.getWidth() / 2,
                currentBitmap.getHeight() + historyBitmap.getHeight() / 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(compareBitmap);//画布上画着比较图标
        canvas.drawBitmap(currentBitmap, matrix, paint);
        canvas.save();
        // Shifts by half the current width, so the history panel starts where the first one ends.
        canvas.translate(currentBitmap.getWidth() / 2, 0);//转换
        canvas.drawBitmap(historyBitmap, matrix, paint);
        for (int x = 0; x < currentBitmap.getWidth(); x++) {
            //当前高度
            for (int y = 0; y < currentBitmap.getHeight(); y++) {
                try {
                    // Matching pixels are cleared to 0, which leaves only the differing pixels in
                    // currentBitmap, the later difference panel. A history image smaller than the
                    // current one makes getPixel throw for points outside its range; those points
                    // are passed over, and the size check has already set equal to false.
                    if (currentBitmap.getPixel(x, y) == historyBitmap.getPixel(x, y)) {
                        currentBitmap.setPixel(x, y, 0);
                    } else {
                        equal = false;
                    }
                } catch (Exception e) {
                }
            }
        }
        result.success = equal;
        // An identical pair saves no image, so imagePath stays null.
        if (equal) {
            compareBitmap.recycle();
        } else {
            // Moves on by half the history width, to the third panel.
            canvas.translate(historyBitmap.getWidth() / 2, 0);
            canvas.drawBitmap(currentBitmap, matrix, paint);
            canvas.restore();
            // The composite is saved in the compare folder under the screenshot's own file name,
            // such as a_b.png.
            result.imagePath = FileUtil2.saveBitmap(compareBitmap, outputDir.getAbsolutePath(),
                    currentFile.getName(), Bitmap.CompressFormat.PNG, 100);
            compareBitmap.recycle();
        }
        return result;
    }

    /**
     * compare_ plus the version name, inside the output image directory; history version B gives
     * compare_B.
     */
    private File getCompareOutputDir(String historyVersion) {
        if (PatchProxy.isSupport(new Object[]{historyVersion}, this, changeQuickRedirect, false, "cacba25b2c0242c9b3ed8f4acdd7d976", 4611686018427387904L, new Class[]{String.class}, File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[]{historyVersion}, this, changeQuickRedirect, false, "cacba25b2c0242c9b3ed8f4acdd7d976", new Class[]{String.class}, File.class);
        }
        return new File(getOutputImageDir(), "compare_" + historyVersion);
    }

    private File getTotalResultZipFile(String currentVersion, String historyVersion) {
        if (PatchProxy.isSupport(new Object[]{currentVersion, historyVersion}, this, changeQuickRedirect, false, "5a0c95513c4dfea557e5e31e02aeaf60", 4611686018427387904L, new Class[]{String.class, String.class}, File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[]{currentVersion, historyVersion}, this, changeQuickRedirect, false, "5a0c95513c4dfea557e5e31e02aeaf60", new Class[]{String.class, String.class}, File.class);
        }
        return new File(getCompareOutputDir(historyVersion), "totalResult_" + currentVersion + "_" + historyVersion + ".zip");
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "063d33725b3cc79ee9aa5869e85b4d77", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "063d33725b3cc79ee9aa5869e85b4d77", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        TimeOverrideUtils.setFixedCurrentTime(0);
    }

    /**
     * The path comes from outputDir's text set in onCreate, so every reader, including the
     * background threads, uses the current version's folder.
     */
    private String getOutputImageDir() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ad052ba5195d0292960b5ee2bb3ce49", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ad052ba5195d0292960b5ee2bb3ce49", new Class[0], String.class);
        }
        return outputDir.getText().toString();
    }

    /**
     * The path comes from dataDirText's text set in onCreate.
     */
    private String getMockDataDir() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab0b4cb1344a17650c241b691e45e0e6", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab0b4cb1344a17650c241b691e45e0e6", new Class[0], String.class);
        }
        return dataDirText.getText().toString();
    }

    /**
     * Strips everything from the last dot onward. Examples: a_b.txt gives a_b, and a.b.png gives
     * a.b. A name with no dot, or whose only dot is at position 0 such as .cfg, is returned whole.
     */
    private String getNameWithoutEnd(String fileName) {
        if (PatchProxy.isSupport(new Object[]{fileName}, this, changeQuickRedirect, false, "54295c52ff7b7283e30e72f1f537772e", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{fileName}, this, changeQuickRedirect, false, "54295c52ff7b7283e30e72f1f537772e", new Class[]{String.class}, String.class);
        }
        int pi = fileName.lastIndexOf(".");
        if (pi > 0) {
            return fileName.substring(0, pi);
        } else {
            return fileName;
        }
    }
}
