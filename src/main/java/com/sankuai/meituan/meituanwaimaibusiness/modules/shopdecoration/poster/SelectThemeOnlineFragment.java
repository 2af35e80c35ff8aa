/*
 * Shows one category's poster templates in a two-column grid loaded from the server, and sends a
 * tracking event when a template is tapped. onCreateView binds the views and calls setupContent,
 * which reads the arguments, sets up the grid and adapter, and starts requestTemplates. Its
 * response callback refills the shared templates list, which onTemplateClicked then indexes. When
 * the static SelectThemeFragment.isLoading flag is set and first_template is 0, a response also
 * seeds or resets the PictureSelection singleton. The activity is held as listener between
 * onAttach and onDetach.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureSelection;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.TemplateListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.TemplateSelectListener;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model.PosterService;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectThemeOnlineFragment extends BaseFragment implements TemplateListAdapter.OnTemplateClickListener {
    public static ChangeQuickRedirect patchRedirect = null;
    public static final int FIRST_TEMPLATE_INDEX = 0;
    /**
     * Same value as the firstTemplate default set in the constructor.
     */
    public static final int NO_TEMPLATE_INDEX = -1;
    private TemplateListAdapter adapter;
    /**
     * Sent with the template request, and stays 0 when the fragment has no arguments.
     */
    private long categoryId;
    @Nullable
    private TemplateSelectListener listener;
    @BindView(R.id.close_protect_tip)
    public EmptyView mNoResultEmptyView;
    @BindView(R.id.ll_gprs_container)
    public RecyclerView mThemeGrid;
    /**
     * Written only by the response callback and read by onTemplateClicked, so a tap can only reach
     * templates from the latest successful load.
     */
    private List<ShopPosterManagerTemplateVo> templates;
    /**
     * Passed to the adapter as the selected position. The value 0 also enables the first-template
     * seeding in the response.
     */
    private int firstTemplate;

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Same patch gate as in every method here: a redirected call returns the replacement's
        // View.
        if (PatchProxy.isSupport(new Object[]{inflater, viewGroup, bundle}, this, patchRedirect, false, "3d827ea0eab54bef310ef10cd8bdaeea", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, viewGroup, bundle}, this, patchRedirect, false, "3d827ea0eab54bef310ef10cd8bdaeea", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate2 = inflater.inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.fragment_select_theme_view, viewGroup, false);
        // Binding has to come before setupContent, which uses mNoResultEmptyView and mThemeGrid
        // right away.
        ButterKnife.bind(this, inflate2);
        setupContent();
        return inflate2;
    }

    public SelectThemeOnlineFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8e6642c71acdf639b22fd59a311f891d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8e6642c71acdf639b22fd59a311f891d", new Class[0], Void.TYPE);
            return;
        }
        this.templates = new ArrayList();
        // Stays -1, which means no selection, only when getArguments returns null.
        this.firstTemplate = -1;
    }

    @Override // android.support.v4.app.Fragment
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "16be34cef339d47e18ffe07a10284c9e", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "16be34cef339d47e18ffe07a10284c9e", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // An activity that does not implement the interface leaves listener null, and both uses of
        // listener check for null.
        if (activity instanceof TemplateSelectListener) {
            this.listener = (TemplateSelectListener) activity;
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bae63169095665d176c6547856a4e374", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bae63169095665d176c6547856a4e374", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        // Cleared so that the fragment holds no reference to the activity after it is detached.
        this.listener = null;
    }

    private void setupContent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1e9017298259137c32bdb1ff156871b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1e9017298259137c32bdb1ff156871b5", new Class[0], Void.TYPE);
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without first_template
            // selects position 0 and enables PictureSelection seeding.
            this.firstTemplate = arguments.getInt("first_template");
            this.categoryId = arguments.getLong("category_id");
        }
        this.mNoResultEmptyView.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.picture_load_noresult));
        // With no activity, the grid and adapter are never set up and no request is made. The
        // adapter then stays null, so the refreshes in onResume and setUserVisibleHint are
        // skipped.
        if (getActivity() != null) {
            this.mThemeGrid.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            this.mThemeGrid.addItemDecoration(new RecyclerView.ItemDecoration() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // android.support.v7.widget.RecyclerView.ItemDecoration
                public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                    if (PatchProxy.isSupport(new Object[]{rect, view, recyclerView, state}, this, patchRedirect, false, "7a67d2a9f7caa12b3d10cf096c020cdf", 4611686018427387904L, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{rect, view, recyclerView, state}, this, patchRedirect, false, "7a67d2a9f7caa12b3d10cf096c020cdf", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
                    } else {
                        // Offsets only the right and bottom of each cell by
                        // DensityUtils.dp2px(4.0f), with 0 on the left and top, so the gap falls
                        // after each item.
                        rect.set(0, 0, DensityUtils.dp2px(AppContext.getContext(), 4.0f), DensityUtils.dp2px(AppContext.getContext(), 4.0f));
                    }
                }
            });
            this.adapter = new TemplateListAdapter(getActivity());
            // Taps on the grid come back to onTemplateClicked.
            this.adapter.setOnTemplateClickListener(this);
            this.mThemeGrid.setAdapter(this.adapter);
            // Requested only after the adapter exists, so that the callback can hand the results
            // to it.
            requestTemplates();
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "457009231ee5d806262f8f65597a6fd9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "457009231ee5d806262f8f65597a6fd9", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Null when onCreateView has not run or setupContent found no activity.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override // android.support.v4.app.Fragment
    public void setUserVisibleHint(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "058b60967dfb8435492e7e96f115f23d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "058b60967dfb8435492e7e96f115f23d", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(z);
        // Refreshes only when the fragment becomes visible, and only after setup has created the
        // adapter.
        if (z && this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    private void requestTemplates() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "01aca4780f4ef5ada4ea2710c4fee757", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "01aca4780f4ef5ada4ea2710c4fee757", new Class[0], Void.TYPE);
        } else {
            // The result arrives in the callback below. categoryId is 0 when no arguments were
            // supplied.
            WMNetwork.request(WMNetwork.getService(PosterService.class).getTemplate(this.categoryId), new ResponseCallback<BaseResponse<ArrayList<ShopPosterManagerTemplateVo>>>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                public final void onSuccess(@NonNull BaseResponse<ArrayList<ShopPosterManagerTemplateVo>> baseResponse) {
                    BaseResponse<ArrayList<ShopPosterManagerTemplateVo>> baseResponse2 = baseResponse;
                    if (PatchProxy.isSupport(new Object[]{baseResponse2}, this, patchRedirect, false, "06c6c949a8df745aa75da0699419a6ed", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse2}, this, patchRedirect, false, "06c6c949a8df745aa75da0699419a6ed", new Class[]{BaseResponse.class}, Void.TYPE);
                    } else if (!CollectionUtils2.isEmpty(baseResponse2.data)) {
                        // Clearing and then adding keeps the same list object, so
                        // onTemplateClicked sees the newest results.
                        SelectThemeOnlineFragment.this.templates.clear();
                        SelectThemeOnlineFragment.this.templates.addAll(baseResponse2.data);
                        // Without an adapter, the list is still stored for click handling, but
                        // nothing is displayed.
                        if (SelectThemeOnlineFragment.this.adapter != null) {
                            // The seeding happens at most once while the static flag stays set.
                            // The first template's display picture becomes the selected picture,
                            // and clearing isLoading stops later responses, in this instance or
                            // any other, from replacing it.
                            if (SelectThemeFragment.isLoading && SelectThemeOnlineFragment.this.firstTemplate == 0) {
                                if (!CollectionUtils2.isEmpty(SelectThemeOnlineFragment.this.templates)) {
                                    PictureSelection.getInstance().setSelectedPicUrl(SelectThemeOnlineFragment.this.templates.get(0).templateDisplayPicUrl);
                                    SelectThemeFragment.isLoading = false;
                                    // The listener is only checked here; no callback is made.
                                    if (SelectThemeOnlineFragment.this.listener != null) {
                                        SelectThemeOnlineFragment.this.templates.get(0);
                                    }
                                } else {
                                    PictureSelection.getInstance().reset();
                                }
                            }
                            // The selection is set before the data. When firstTemplate is -1, the
                            // adapter receives -1.
                            SelectThemeOnlineFragment.this.adapter.setSelectedPosition(SelectThemeOnlineFragment.this.firstTemplate);
                            SelectThemeOnlineFragment.this.adapter.setTemplates(SelectThemeOnlineFragment.this.templates);
                        }
                    } else {
                        // An empty result while seeding is pending resets PictureSelection but
                        // leaves isLoading set, so a later non-empty response can still seed it.
                        if (SelectThemeFragment.isLoading && SelectThemeOnlineFragment.this.firstTemplate == 0) {
                            PictureSelection.getInstance().reset();
                        }
                        SelectThemeOnlineFragment.this.mNoResultEmptyView.setVisibility(View.VISIBLE);
                        SelectThemeOnlineFragment.this.mThemeGrid.setVisibility(View.GONE);
                    }
                }

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                public final void onErrorResponse(@NonNull ResponseError<BaseResponse<ArrayList<ShopPosterManagerTemplateVo>>> responseError) {
                    if (PatchProxy.isSupport(new Object[]{responseError}, this, patchRedirect, false, "9c8133b895f4296b5e61541747dce2dd", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{responseError}, this, patchRedirect, false, "9c8133b895f4296b5e61541747dce2dd", new Class[]{ResponseError.class}, Void.TYPE);
                        return;
                    }
                    // After the base handling, this follows the same seeding reset and empty-view
                    // swap as an empty success response.
                    super.onErrorResponse(responseError);
                    if (SelectThemeFragment.isLoading && SelectThemeOnlineFragment.this.firstTemplate == 0) {
                        PictureSelection.getInstance().reset();
                    }
                    SelectThemeOnlineFragment.this.mNoResultEmptyView.setVisibility(View.VISIBLE);
                    SelectThemeOnlineFragment.this.mThemeGrid.setVisibility(View.GONE);
                }
            }, getNetWorkTag());
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.TemplateListAdapter.OnTemplateClickListener
    public final void onTemplateClicked(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "1bc3fc14e615bec8783df642b70828a6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "1bc3fc14e615bec8783df642b70828a6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // A position at or beyond the list size skips tracking and only logs, as in the last
        // block.
        if (this.templates != null && this.templates.size() > i) {
            // The listener is only checked here; no callback is made.
            if (this.templates.get(i) != null && this.listener != null) {
                this.templates.get(i);
            }
            // If the template entry is null, the parameters stay empty and the event is still
            // sent.
            Map hashMap = new HashMap();
            if (this.templates.get(i) != null) {
                // charge is 0 only for the exact string "0.0". The values "0", "0.00" and null all
                // give 1, because "0.0".equals(null) is false.
                boolean z = !"0.0".equals(this.templates.get(i).goingPrice);
                hashMap.put("category_name", this.templates.get(i).categoryName);
                hashMap.put("template_name", this.templates.get(i).templateName);
                hashMap.put("charge", Integer.valueOf(z ? 1 : 0));
            }
            // The event is sent on every in-range tap, including a repeated tap on the same
            // template.
            OceanTracker.create(this, "c_rrexzm7b", "b_ox00xe3f").withParams(hashMap).build().send();
            return;
        }
        // For example, a list of size 3 with position 5 logs "size:3 position:5", and a null list
        // logs size -1.
        StringBuilder sb = new StringBuilder("size:");
        sb.append(this.templates == null ? -1 : this.templates.size());
        sb.append(" position:");
        sb.append(i);
        LogUtils.log("addposter.SelectThemeOnlineFragment", sb.toString());
    }
}
