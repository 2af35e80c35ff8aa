/*
 * Hosts a screen for browsing mock projects filtered by tag, expanding a project into its scenes
 * and, when a scene is picked, posting each of that scene's API cases to the mock service before
 * offering to open the scene's scheme. All selection and list state lives in the shared
 * FilterState mockData, which onCreateView reads to restore tags, projects, selection and tag-row
 * scroll offset, and which network callbacks update. Control flows from loadProjects to loadScenes
 * (project click) to loadSceneDetail and postApiCases (scene click), and then showSceneDetail
 * waits until every post has answered before showing the scheme dialog.
 */
package com.meituan.android.uitool.biz.mock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.uitool.base.net.HttpHelper2;
import com.meituan.android.uitool.biz.mock.adapter.MockTagAdapter;
import com.meituan.android.uitool.biz.mock.adapter.ProjectSceneAdapter;
import com.meituan.android.uitool.biz.mock.model.FilterState;
import com.meituan.android.uitool.biz.mock.model.ProjectListInfo;
import com.meituan.android.uitool.biz.mock.model.SceneDetailInfo;
import com.meituan.android.uitool.biz.mock.model.SceneListInfo;
import com.meituan.android.uitool.biz.mock.view.LoadingDialog;
import com.meituan.android.uitool.biz.mock.view.SuccessDialog;
import com.meituan.android.uitool.biz.uitest.utils.MockConfig;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.MeishiEventReporter;
import com.meituan.android.uitool.utils.ToastUtils2;
import com.meituan.android.uitool.view.PxeLinearLayoutManagerWithScrollTop;
import com.meituan.android.uitool.view.SpacingItemDecoration;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PXE数据Mock页面
 */
public class PxeMockFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the type and onCreate reads it back; the value
     * is sent as the "type" query parameter, and "mylist" hides the tag row when the view is
     * built.
     */
    public static final String TYPE_KEY = "type";

    /**
     * Shared filter state: keyword, project and tag lists, selected project and scene, and the tag
     * row's horizontal offset in count. onCreateView dereferences it without a null check, so it
     * must be non-null before the view is created.
     */
    public FilterState mockData;
    public LoadingDialog loadingDialog;
    /**
     * Together with failureCount, counts finished postcase requests for the current scene;
     * showSceneDetail compares their sum to the number of APIs.
     */
    public int successCount = 0;
    public int failureCount = 0;

    public LinearLayoutManager projectLayoutManager;

    public RecyclerView tagRecycler;
    public RecyclerView projectRecycler;
    public MockTagAdapter tagAdapter;
    public ProjectSceneAdapter projectAdapter;

    public String type;

    /**
     * Stores the type in the arguments bundle so it survives fragment recreation; onCreate reads
     * it from there.
     */
    public static PxeMockFragment newInstance(String type) {
        PxeMockFragment fragment = new PxeMockFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setMockData(FilterState mockData) {
        this.mockData = mockData;
    }

    /**
     * 将本地数据拷贝到data
     *
     * @param data 拷贝的目标
     */
    public void copyMockData(FilterState data) {
        // Field assignment copies references only, so the target shares the same project and tag
        // lists and the same project and scene objects; nothing is copied when either side is
        // null.
        if (data == null || mockData == null)
            return;

        data.keyword = mockData.keyword;
        data.projects = mockData.projects;
        data.tags = mockData.tags;
        data.project = mockData.project;
        data.scene = mockData.scene;
        data.count = mockData.count;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the fragment was built through newInstance, because getArguments is used without
        // a null check.
        type = getArguments().getString(TYPE_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pxe_mock_layout, container, false);
        tagRecycler = (RecyclerView) rootView.findViewById(R.id.tag_recycler);
        projectRecycler = (RecyclerView) rootView.findViewById(R.id.project_recycler);

        tagRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tagRecycler.setItemAnimator(new DefaultItemAnimator());
        tagRecycler.addItemDecoration(new SpacingItemDecoration(
                DisplayUtils.dpToPx(20.0F),
                DisplayUtils.dpToPx(20.0F),
                DisplayUtils.dpToPx(6.0F)));
        // Only the initial visibility; a later successful loadProjects with a non-empty tag list
        // makes the row visible again.
        if (TextUtils.equals("mylist", type)) {
            tagRecycler.setVisibility(View.GONE);
        }

        tagAdapter = new MockTagAdapter(getContext());
        tagRecycler.setAdapter(tagAdapter);

        // Kept in a field so the selected project can be scrolled to the top after restore.
        projectLayoutManager = new PxeLinearLayoutManagerWithScrollTop(getContext());
        projectRecycler.setLayoutManager(projectLayoutManager);
        projectRecycler.setItemAnimator(new DefaultItemAnimator());

        projectAdapter = new ProjectSceneAdapter(getContext());
        projectRecycler.setAdapter(projectAdapter);

        // Reports a click with type 4 and reloads projects for the tag; mockData.keyword changes
        // only once that request succeeds.
        tagAdapter.listener = new MockTagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(View view, String tag) {
                Map<String, Object> values = new HashMap<>();
                values.put("type", 4);
                MeishiEventReporter.reportClick("b_meishi_7rv2yvuu_mc", values);

                loadProjects(tag);
            }
        };

        projectAdapter.listener = new ProjectSceneAdapter.OnSelectListener() {
            @Override
            public void onProjectClick(ProjectListInfo.Project project, int position) {
                // The project is recorded before the null check, so a null project clears the
                // stored selection without loading scenes.
                mockData.project = project;

                Map<String, Object> values = new HashMap<>();
                values.put("type", 1);
                MeishiEventReporter.reportClick("b_meishi_isy1qy7z_mc", values);

                // The position is passed on so loadScenes can scroll to this row once the scenes
                // arrive.
                if (project != null)
                    loadScenes(project, position);
            }

            @Override
            public void onSceneClick(SceneListInfo.Scene scene) {
                // Stored even when null; loadSceneDetail returns early in that case.
                mockData.scene = scene;

                Map<String, Object> values = new HashMap<>();
                values.put("type", 2);
                MeishiEventReporter.reportClick("b_meishi_isy1qy7z_mc", values);

                loadSceneDetail(scene);
            }
        };

        // Restores earlier state into the adapters: tags, selected tag, projects, then the
        // selected scene and project.
        if (mockData.tags != null) {
            tagAdapter.setTags(mockData.tags);
        }
        if (mockData.keyword != null) {
            tagAdapter.selectTag(mockData.keyword);
        }

        if (mockData.projects != null) {
            projectAdapter.setProjects(mockData.projects);
        }
        if (mockData.scene != null) {
            projectAdapter.selectScene(mockData.scene);
        }
        if (mockData.project != null) {
            projectAdapter.selectProject(mockData.project);

            if (mockData.projects != null) {
                // indexOf finds the selected project in the list (by equals); at -1 no scroll
                // happens. The scroll is posted so it runs after the list has been laid out.
                final int index = mockData.projects.indexOf(mockData.project);
                if (index != -1) {
                    projectRecycler.post(new Runnable() {
                        @Override
                        public void run() {
                            projectLayoutManager.scrollToPositionWithOffset(index, 0);
                        }
                    });
                }
            }
        }

        // Accumulates every horizontal scroll delta into mockData.count so the tag row's offset
        // can be restored on the next onCreateView.
        tagRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                mockData.count += dx;
            }
        });

        // The saved offset is copied and zeroed before the posted scrollBy, because scrollBy fires
        // onScrolled, which adds the delta back; e.g. saved 300 → reset to 0 → scrollBy(300) →
        // listener adds 300 → count is 300 again instead of 600.
        if (mockData.count != 0) {
            final int count = mockData.count;
            mockData.count = 0;

            tagRecycler.post(new Runnable() {
                @Override
                public void run() {
                    tagRecycler.scrollBy(count, 0);
                }
            });
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fetches projects for the stored keyword once the views exist, so the callback can update
        // both recyclers.
        loadProjects(mockData.keyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still open so it does not outlive the fragment.
        dismissLoadingDialog();
    }

    public final void refresh() {
        // A no-op until onCreateView has assigned the recyclers that the response callback
        // updates.
        if (projectRecycler == null)
            return;

        loadProjects(mockData.keyword);
    }

    /**
     * Requests all projects (limit -1) for the type, adding tag only for a non-empty keyword.
     * Responses after the fragment is detached, or without data, are dropped, and failures leave
     * the state untouched.
     */
    private void loadProjects(final String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("limit", "-1");
        if (!TextUtils.isEmpty(keyword)) {
            params.put("tag", keyword);
        }
        HttpHelper2.getWithMis("/native/api/catefe-onion/projectlist", params, new HttpHelper2.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                if (!isAdded()) {
                    return;
                }

                ProjectListInfo info = new Gson().fromJson(response, ProjectListInfo.class);
                if (info == null || info.data == null) {
                    return;
                }

                // The keyword is committed only on success, so a failed tag request keeps the
                // previous filter.
                mockData.keyword = keyword;
                mockData.projects = info.data.projectList;
                mockData.tags = info.data.tagList;

                // An empty or null tag list hides the row; a non-empty one shows it even for
                // "mylist".
                if (CollectionUtils.isEmpty(info.data.tagList)) {
                    tagRecycler.setVisibility(View.GONE);
                } else {
                    tagAdapter.setTags(info.data.tagList);
                    tagRecycler.setVisibility(View.VISIBLE);
                }
                projectAdapter.setProjects(info.data.projectList);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Fetches all scenes for the project id and stores them on the project object itself. Each
     * scene gets a back-link to its project, which postApiCases later needs through scene.project.
     */
    private void loadScenes(final ProjectListInfo.Project project, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("limit", "-1");
        HttpHelper2.getWithMis("/native/api/catefe-onion/scenelist/" + project.projectId, params, new HttpHelper2.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                if (!isAdded()) {
                    return;
                }

                SceneListInfo info = new Gson().fromJson(response, SceneListInfo.class);
                if (info == null || info.data == null) {
                    return;
                }

                project.sceneList = info.data.sceneList;
                if (project.sceneList != null) {
                    for (SceneListInfo.Scene scene : project.sceneList)
                        scene.project = project;
                }

                // Redraws the whole list because the adapter reads the scenes from
                // project.sceneList.
                projectAdapter.notifyDataSetChanged();

                // Skipped for position -1 or when there are no scenes; the 200 ms delay lets the
                // redraw lay out before the smooth scroll.
                if (position != -1 && !CollectionUtils.isEmpty(project.sceneList)) {
                    projectRecycler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            projectRecycler.smoothScrollToPosition(position);
                        }
                    }, 200);
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Sends sceneId both in the path and as a query parameter; a null scene makes no request.
     */
    private void loadSceneDetail(final SceneListInfo.Scene scene) {
        if (scene == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("sceneId", String.valueOf(scene.sceneId));
        HttpHelper2.getWithMis("/native/api/catefe-onion/scene/" + scene.sceneId, params, new HttpHelper2.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                if (!isAdded()) {
                    return;
                }

                SceneDetailInfo info = new Gson().fromJson(response, SceneDetailInfo.class);
                if (info == null || info.data == null) {
                    return;
                }

                // scene.project was set in loadScenes; if it is null, postApiCases returns without
                // posting.
                postApiCases(info.data, scene.project);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Sends one POST per API, all at once, after resetting both counters. Every callback, success
     * or failure, calls showSceneDetail, which proceeds only when all have answered. Nothing
     * happens for a missing project or an empty API list.
     */
    private void postApiCases(final SceneDetailInfo.SceneDetail sceneDetail, ProjectListInfo.Project project) {
        if (project == null || sceneDetail == null || CollectionUtils.isEmpty(sceneDetail.apiList)) {
            return;
        }

        // A non-cancelable loading dialog stays up until the last response arrives.
        showLoadingDialog();

        failureCount = 0;
        successCount = 0;
        for (SceneDetailInfo.Api api : sceneDetail.apiList) {
            Map<String, String> params = new HashMap<>();
            params.put("user", MockConfig.getMockMisId());
            params.put("groupName", project.projectName);
            params.put("rule", api.url);
            // For project "A" and scene "B", desc becomes "A_B".
            params.put("desc", project.projectName + "_" + sceneDetail.sceneName);
            params.put("response", api.data);
            HttpHelper2.postWithMis("/native/api/catefe-onion/postcase", params, new HttpHelper2.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    successCount++;
                    showSceneDetail(sceneDetail);
                }

                @Override
                public void onFailure(String msg) {
                    failureCount++;
                    showSceneDetail(sceneDetail);
                }
            });
        }
    }

    /**
     * Proceeds only when every post has answered; e.g. with 3 APIs, after 2 successes and 1
     * failure the sum is 3, so the dialog is dismissed and the scheme offered even though one post
     * failed.
     */
    private void showSceneDetail(SceneDetailInfo.SceneDetail sceneDetail) {
        if (!isAdded() || sceneDetail == null || sceneDetail.apiList == null
                || (successCount + failureCount) != sceneDetail.apiList.size()) {
            return;
        }

        dismissLoadingDialog();

        final String scheme = sceneDetail.scheme;
        showSchemeDialog(scheme);
    }

    /**
     * 打开scheme的对话框
     *
     * @param scheme 要打开的scheme
     */
    private void showSchemeDialog(final String scheme) {
        // MRN handling applies only when the scheme contains "mrn_component="; it shows the
        // newest-MRN option and allows the mrn_force parameter.
        final boolean hasMRN = !TextUtils.isEmpty(scheme) && scheme.contains("mrn_component=");
        new SuccessDialog.SuccessDialogBuilder(getContext())
                .setUseNewestMrnVisible(hasMRN)
                .setConfirmListener(new SuccessDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(View view, boolean isReopen) {
                        // An empty scheme cannot be opened, so an error toast is shown instead.
                        if (TextUtils.isEmpty(scheme)) {
                            ToastUtils2.showToast(getActivity(), getString(R.string.pxe_mock_url_error), Toast.LENGTH_SHORT);
                            return;
                        }
                        final Uri.Builder builder = Uri.parse(scheme).buildUpon();
                        // mrn_force=true is appended only when the scheme is MRN and the user
                        // chose to reopen.
                        if (hasMRN && isReopen) {
                            builder.appendQueryParameter("mrn_force", "true");
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
                        // setPackage limits resolution to this app's own activities; if none
                        // match, an error toast is shown instead of starting anything.
                        intent.setPackage(getContext().getPackageName());

                        final PackageManager manager = getContext().getPackageManager();
                        final List<ResolveInfo> resolveInfos = manager.queryIntentActivities(intent, 0);
                        if (CollectionUtils.isEmpty(resolveInfos)) {
                            ToastUtils2.showToast(getActivity(), getString(R.string.pxe_mock_url_error), Toast.LENGTH_SHORT);
                            return;
                        }
                        // After a successful start the host activity finishes; any exception is
                        // swallowed and the activity stays open.
                        try {
                            startActivity(intent);
                            getActivity().finish();
                        } catch (Exception e) {
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * The dialog is created lazily with the current activity and reused while the field is
     * non-null.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.LoadingDialogBuilder(getActivity()).setMessage(getString(R.string.pxe_mock_loading)).setCancelable(false).create();
        }
        loadingDialog.show();
    }

    /**
     * Clears the reference so the next showLoadingDialog builds a fresh dialog.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
