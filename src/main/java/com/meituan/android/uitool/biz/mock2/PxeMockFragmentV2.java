/*
 * Shows a two-pane mock picker for one category: a left list of sub-categories and a right list of
 * their tasks with sticky section headers, both filled from one /subCategory response. Scrolling
 * the right list moves the left selection, and tapping a left item scrolls the right list to that
 * section. Tapping a task while mock mode is on opens a dialog listing its cases plus two
 * generated variants. The chosen case is fetched from /caseDetail, and each of its entries is
 * posted as a mock rule. Shared success and failure counters collect that batch's callbacks, and
 * once all have answered, a result dialog can open the task's landing page inside this app.
 */
package com.meituan.android.uitool.biz.mock2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.base.net.HttpHelper2;
import com.meituan.android.uitool.biz.uitest.utils.MockConfig;
import com.meituan.android.uitool.utils.LoadingHelper;
import com.meituan.android.uitool.utils.ToastUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public class PxeMockFragmentV2 extends Fragment {

    public static final String CATEGORY_ID = "category_id";
    /**
     * Read from the arguments bundle in loadSubCategories, so it holds 0 until the view has been
     * created.
     */
    public int categoryId = 0;

    private RecyclerView leftList;
    private RecyclerView rightList;

    /**
     * Kept as fields because the scroll listener and the left click handler need the visible
     * positions and the scroll calls of both lists.
     */
    private LinearLayoutManager leftLayoutManager;
    private LinearLayoutManager rightLayoutManager;

    public MockCategoryAdapter leftAdapter;
    public MockRightListAdapter rightAdapter;

    /**
     * Holds the case picker so its item listener can dismiss it, since the listener's own dialog
     * parameter shadows this field.
     */
    private AlertDialog dialog;
    /**
     * Reset at the start of each upload batch and raised by that batch's callbacks; their sum is
     * compared with the batch size to detect completion.
     */
    private int successCount = 0, failureCount = 0;

    static {
        Paladin.record(1832962296894371415L);
    }

    /**
     * Stores the id in the arguments bundle, so loadSubCategories can read it back through
     * getArguments.
     */
    public static PxeMockFragmentV2 newInstance(int categoryId) {
        PxeMockFragmentV2 pxeMockFragmentV2 = new PxeMockFragmentV2();
        Bundle args = new Bundle();
        args.putInt(CATEGORY_ID, categoryId);
        pxeMockFragmentV2.setArguments(args);
        return pxeMockFragmentV2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain both list ids, because initRecyclerViews and the response
        // callbacks use these references without null checks.
        View view = inflater.inflate(Paladin.trace(R.layout.pxe_mock2_layout), container, false);
        leftList = view.findViewById(R.id.pxe_mock_left_list);
        rightList = view.findViewById(R.id.pxe_mock_right_list);
        initRecyclerViews();
        return view;
    }

    private void initRecyclerViews() {
        leftLayoutManager = new LinearLayoutManager(getContext());
        leftList.setLayoutManager(leftLayoutManager);
        leftList.setItemAnimator(new DefaultItemAnimator());

        rightLayoutManager = new LinearLayoutManager(getContext());
        rightList.setLayoutManager(rightLayoutManager);
        rightList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Loading starts here, after onCreateView has bound both lists, because the response callback
     * sets adapters on them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadSubCategories();
    }

    private void loadSubCategories() {
        // Requires arguments set by newInstance; a fragment created without them has no bundle to
        // read.
        categoryId = getArguments().getInt(CATEGORY_ID);
        Map<String, String> params = new HashMap<>();
        params.put("categoryID", "" + categoryId);
        params.put("sort", "0");
        params.put("withCase", "1");
        HttpHelper2.get("/subCategory", params, new HttpHelper2.ResponseCallback() {

            @Override
            public void onSuccess(String response) {
                // An unparseable or empty payload returns early, leaving both lists without
                // adapters.
                MockSubCategory mockSubCategory = new Gson().fromJson(response, MockSubCategory.class);
                if (mockSubCategory == null || mockSubCategory.data == null) {
                    return;
                }
                // Both adapters and the header decoration share one data list, so a left index and
                // a right section refer to the same sub-category.
                leftAdapter = new MockCategoryAdapter(getActivity(), mockSubCategory.data);
                leftAdapter.listener = new MockCategoryAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        leftAdapter.setSelectedPosition(position);
                        // Converts the left index into the adapter position of that section's
                        // first row; an offset of 0 puts it at the top of the right list.
                        int scrollPos = rightAdapter.getSubCategoryPosition(position);
                        rightLayoutManager.scrollToPositionWithOffset(scrollPos, 0);
                    }
                };
                leftList.setAdapter(leftAdapter);
                rightAdapter = new MockRightListAdapter(getActivity(), mockSubCategory.data);
                StickyHeaderDecoration decoration = new StickyHeaderDecoration(getActivity(), mockSubCategory.data, rightAdapter);
                rightList.addItemDecoration(decoration);
                rightList.setAdapter(rightAdapter);
                rightAdapter.listener = new MockRightListAdapter.OnTaskClickListener() {
                    @Override
                    public void onTaskClick(MockSubCategory.Task task) {
                        // Cases are offered only when mock mode is on; otherwise a toast asks the
                        // user to turn it on first.
                        if (MockConfig.isMockEnabled()) {
                            showCaseDialog(task);
                        } else {
                            ToastUtils2.showToast(getActivity(), "请先开启快捷验收~~", Toast.LENGTH_SHORT);
                        }
                    }
                };
                rightList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The section of the topmost visible right row decides the left selection,
                        // so the highlight follows the reader while scrolling.
                        int topPosition = rightLayoutManager.findFirstVisibleItemPosition();
                        int leftPosition = rightAdapter.getSubCategoryIndex(topPosition);
                        leftAdapter.setSelectedPosition(leftPosition);

                        int firstItemPosition = leftLayoutManager.findFirstVisibleItemPosition();
                        int lastItemPosition = leftLayoutManager.findLastVisibleItemPosition();

                        // The left list scrolls only when the selected row is off screen; for
                        // example, with rows 0 to 7 visible and leftPosition 10 it scrolls to 10,
                        // while 5 leaves it in place.
                        if (leftPosition < firstItemPosition || leftPosition > lastItemPosition)
                            leftLayoutManager.scrollToPosition(leftPosition);
                    }
                });
            }

            @Override
            public void onFailure(String response) {

            }
        });
    }

    private void showCaseDialog(final MockSubCategory.Task task) {
        // The two extra slots hold the generated long-data and empty-data entries after the real
        // case names, so an index equal to the case count or one past it selects a generated
        // variant.
        final String[] caseNameList = new String[task.caseList.size() + 2];
        for (int i = 0; i < caseNameList.length - 2; i++) {
            caseNameList[i] = task.caseList.get(i).caseName;
        }
        caseNameList[caseNameList.length - 2] = "自动生成一键超长数据";
        caseNameList[caseNameList.length - 1] = "自动生成一键空数据(空可能导致模块不显示)";
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("请选择不同的case");
        dialog.setItems(caseNameList, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The loading indicator is shown before the request; showError or showResultDialog
                // hides it again.
                LoadingHelper.showLoading(getActivity());
                requestCaseDetail(task, which);
                PxeMockFragmentV2.this.dialog.dismiss();
            }
        });
        this.dialog = dialog.create();
        this.dialog.show();
    }

    private void requestCaseDetail(final MockSubCategory.Task task, int which) {
        final Map<String, String> params = new HashMap<>();
        // A synthetic entry reuses the first case's caseID, so with an empty caseList no request
        // is sent. With 3 cases the picker has 5 entries: which 0 to 2 sends that case's ID with
        // overflow 0, which 3 sends caseList[0]'s ID with overflow 1, and which 4 sends it with
        // overflow 2.
        if (task.caseList.isEmpty()) {
            showError("该任务没有可用的case");
            return;
        }
        int caseID = task.caseList.get(0).caseID;
        int overflowFlag = 0;
        // 0:正常case；1：超长case；2：空case
        if (which == task.caseList.size()) {
            overflowFlag = 1;
        } else if (which == task.caseList.size() + 1) {
            overflowFlag = 2;
        } else {
            caseID = task.caseList.get(which).caseID;
            overflowFlag = 0;
        }
        // Both values are sent as decimal strings, since the request parameters are a string map.
        params.put("caseID", "" + caseID);
        params.put("overflow", "" + overflowFlag);
        HttpHelper2.get("/caseDetail", params, new HttpHelper2.ResponseCallback() {

            @Override
            public void onSuccess(String response) {
                // A null body or a missing data list is reported as empty case data and hides the
                // loading indicator.
                MockCaseData mockCaseData = new Gson().fromJson(response, MockCaseData.class);
                if (mockCaseData == null || mockCaseData.data == null) {
                    showError("case数据为空");
                    return;
                }
                uploadCases(task, mockCaseData);
            }

            @Override
            public void onFailure(String response) {
                showError("case数据请求失败");
            }
        });
    }

    /**
     * Sends one POST per case entry and counts the answers in the shared counters;
     * showResultDialog acts only when the last one arrives.
     */
    private void uploadCases(final MockSubCategory.Task task, final MockCaseData mockCase) {
        // Counters are zeroed before any request is sent, so the completion check compares only
        // this batch's answers with its size.
        failureCount = 0;
        successCount = 0;
        if (mockCase.data.isEmpty()) {
            showResultDialog(task, mockCase);
            return;
        }
        for (final MockCaseData.Case c : mockCase.data) {
            final Map<String, String> params = new HashMap<>();
            // The task name fills both groupName and desc; each entry contributes its own API path
            // as the rule and its mock data as the response.
            params.put("user", MockConfig.getMockMisId());
            params.put("groupName", task.taskName);
            params.put("rule", c.APIPath);
            params.put("desc", task.taskName);
            params.put("response", c.mockData);
            HttpHelper2.post2("http://203.0.113.10:3390/postCase", params, new HttpHelper2.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    successCount++;
                    showResultDialog(task, mockCase);
                }

                @Override
                public void onFailure(String response) {
                    failureCount++;
                    showResultDialog(task, mockCase);
                }
            });
        }
    }

    private void showResultDialog(MockSubCategory.Task task, MockCaseData mockCase) {
        // Every upload callback calls this method, but the dialog appears only once all requests
        // of the batch have answered. With an empty data list no request is sent, so uploadCases
        // calls this method directly.
        if (successCount + failureCount == mockCase.data.size()) {
            // Loading is hidden before the activity check, so the indicator is cleared even if the
            // fragment has been detached.
            LoadingHelper.hideLoading();
            if (getActivity() == null) {
                return;
            }
            final String landingUrl = task.landPageURL;
            // A batch without failures gets the success text; otherwise the failed count and total
            // follow the failure text, for example "2/5" when 2 of 5 uploads failed.
            final String result = failureCount == 0 ? "mock注册成功" : "mock注册失败" + failureCount + "/" + mockCase.data.size();
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            // Without a landing URL the dialog offers only a dismiss button; with one it also
            // offers a jump to that page.
            if (TextUtils.isEmpty(landingUrl)) {
                dialog.setMessage(result + "，可跳转到该页面进行查看");
                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else {
                dialog.setMessage(result + "，可直接点击下方按钮跳转到对应页面");
                dialog.setPositiveButton("跳转查看结果", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse(landingUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Restricting the intent to this app's package makes the URL open in one
                        // of this app's own activities rather than in another app.
                        intent.setPackage(getContext().getPackageName());
                        startActivity(intent);
                        // The host activity finishes after the jump, so going back does not return
                        // to the picker.
                        getActivity().finish();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
            dialog.show();
        }
    }

    /**
     * Used on every error path after loading was shown, so the indicator does not stay on screen
     * after a failed or empty case request.
     */
    private void showError(String message) {
        LoadingHelper.hideLoading();
        ToastUtils2.showToast(getActivity(), message, Toast.LENGTH_SHORT);
    }

    /**
     * Builds the same two dialog forms as showResultDialog, but always with the plain success text
     * and with no counters.
     */
    private void showLandingDialog(final String landingUrl) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        if (TextUtils.isEmpty(landingUrl)) {
            dialog.setMessage("mock注册成功，可跳转到该页面进行查看");
            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setMessage("mock注册成功，可直接点击下方按钮跳转到对应页面");
            dialog.setPositiveButton("跳转查看结果", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Uri uri = Uri.parse(landingUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage(getContext().getPackageName());
                    startActivity(intent);
                    getActivity().finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }
}
