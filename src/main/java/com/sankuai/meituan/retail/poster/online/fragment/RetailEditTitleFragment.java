/*
 * A fragment that shows a vertical list of editable poster title texts and passes font and text
 * events on to its host activity. In onCreate it parses the "text_setting" JSON argument into
 * display configs and keeps the "font_name_list" argument, and the presenter it supplies is built
 * from that font list. initViews binds the RecyclerView, which setupAdapter later fills with the
 * adapter it is given. When the host is RetailAddPosterOnlineActivity, setupAdapter wires the
 * adapter's text and focus listeners to it and setTitleFonts forwards font maps to it. onDestroy
 * cancels FontManager work.
 */
package com.sankuai.meituan.retail.poster.online.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.poster.list.RetailShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.poster.online.adapter.RetailEditPosterTitleAdapter;
import com.sankuai.meituan.retail.poster.online.contract.RetailEditTitleContract;
import com.sankuai.meituan.retail.poster.online.presenter.RetailEditPosterPresenter;
import com.sankuai.meituan.retail.view.RetailAddPosterOnlineActivity;
import com.sankuai.meituan.retail.view.listener.TitleFontListener;
import com.sankuai.wme.font.FontManager;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Typed to RetailEditPosterPresenter, so getPresenter returns that class directly, which onDestroy
 * relies on.
 */
public class RetailEditTitleFragment extends RetailMVPFragment<RetailEditPosterPresenter> implements RetailEditTitleContract.EditTitleView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8100970024930367770L);
    }

    /**
     * Display configs parsed from the "text_setting" argument; after onCreate this is an empty
     * list rather than null when the fragment has no arguments or that string is empty.
     */
    public List<RetailShopPosterManagerTemplateVo.RetailDisplayConfigBean> displayConfigs;
    /**
     * Font names from the "font_name_list" argument; stays null when the fragment has no arguments
     * or the key is absent from them.
     */
    public ArrayList<String> fontNameList;
    @BindView(R.id.poster_txt_recycle)
    public RecyclerView mPosterTxtRecycle;

    @Override
    public final int getLayoutId() {
        // Each method starts with this guard: when PatchProxy reports a replacement installed for
        // the method, the call goes through accessDispatch and its result is returned, so the body
        // below does not run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fee95ef89e73993bb3dd3692c2ca44f5", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fee95ef89e73993bb3dd3692c2ca44f5");
        }
        return Paladin.trace(R.layout.retail_fragment_edit_title);
    }

    @Override
    public final void initViews(@NonNull View viewRoot) {
        if (PatchProxy.isSupport(new Object[]{viewRoot}, this, changeQuickRedirect, false, "aa2a721599a37e8d542fcaae1074abc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewRoot}, this, changeQuickRedirect, false, "aa2a721599a37e8d542fcaae1074abc8");
            return;
        }
        // The base class runs first, then ButterKnife fills mPosterTxtRecycle from viewRoot;
        // setupAdapter dereferences that field, so it only works after this binding.
        super.initViews(viewRoot);
        ButterKnife.bind(this, viewRoot);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "71a76d5f74558bde1daed0b167e5416d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "71a76d5f74558bde1daed0b167e5416d");
            return;
        }
        super.onCreate(savedInstanceState);
        // getArgs wraps getArguments, so this is null when the fragment was created without a
        // Bundle; both fallback branches leave displayConfigs as an empty, mutable ArrayList.
        if (getArgs() != null) {
            String argString = getArgs().getString("text_setting");
            fontNameList = getArgs().getStringArrayList("font_name_list");
            if (!TextUtils.isEmpty(argString)) {
                // Example: a "text_setting" string holding a JSON array of two display config
                // objects gives a two-element list; an empty string skips parsing entirely.
                displayConfigs = JsonUtils2.fromJsonList(argString, RetailShopPosterManagerTemplateVo.RetailDisplayConfigBean.class);
            } else {
                displayConfigs = new ArrayList<>();
            }
        } else {
            displayConfigs = new ArrayList<>();
        }
    }

    @Override
    public final PresenterProvider2 createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a7599c2929dc4b4532d49b47da0d6b8", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a7599c2929dc4b4532d49b47da0d6b8");
        }
        // Both provider methods build a presenter from fontNameList as it is at call time, so the
        // presenter gets the list stored by onCreate, or null when onCreate found no such argument
        // or has not yet run.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87b4d564261b11c8cff90477bf00d406", 4611686018427387904L)) {
                    return (RetailEditPosterPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87b4d564261b11c8cff90477bf00d406");
                }
                return new RetailEditPosterPresenter(RetailEditTitleFragment.getFontNameList(RetailEditTitleFragment.this));
            }

            private RetailEditPosterPresenter buildPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87b4d564261b11c8cff90477bf00d406", 4611686018427387904L)) {
                    return (RetailEditPosterPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87b4d564261b11c8cff90477bf00d406");
                }
                return new RetailEditPosterPresenter(RetailEditTitleFragment.getFontNameList(RetailEditTitleFragment.this));
            }
        };
    }

    @Override
    public final void setupAdapter(RetailEditPosterTitleAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "639110e4fc5601b8a14a05718a3c071b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "639110e4fc5601b8a14a05718a3c071b");
            return;
        }
        // The list scrolls vertically; vertical is also the LinearLayoutManager default, so
        // setting the orientation after attaching the manager does not change the layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mPosterTxtRecycle.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPosterTxtRecycle.setAdapter(adapter);

        // Only when hosted by RetailAddPosterOnlineActivity are the adapter's text and focus
        // listeners pointed at the activity; under any other host they keep whatever values they
        // already had.
        if (getHostActivity() instanceof RetailAddPosterOnlineActivity) {
            adapter.textChangeListener = (RetailAddPosterOnlineActivity) getHostActivity();
            adapter.focusChangeListener = (RetailAddPosterOnlineActivity) getHostActivity();
        }
    }

    @Override
    public final Bundle getArgs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84f1d5acec1190a876894248109454b0", 4611686018427387904L)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84f1d5acec1190a876894248109454b0");
        }
        return getArguments();
    }

    @Override
    public final FragmentActivity getHostActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa07a954c495431b1622f24039e876e6", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa07a954c495431b1622f24039e876e6");
        }
        return getActivity();
    }

    @Override
    public final void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc9f33bb768ed44599ed4b875952773a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc9f33bb768ed44599ed4b875952773a");
            return;
        }
        // Hides the base fragment's progress indicator, the counterpart of showDownloading below.
        super.hideProgress();
    }

    @Override
    public final void showDownloading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12237c0171bd1f63c5ebcd15d76cb82d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12237c0171bd1f63c5ebcd15d76cb82d");
            return;
        }
        // Shows the base fragment's progress indicator using the retail_download_ing string
        // resource.
        super.showProgressById(R.string.retail_download_ing);
    }

    @Override
    public final String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ebe42524cae8b425047f131eac5cb47", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ebe42524cae8b425047f131eac5cb47");
        }
        return ObjectIdentity.identityOf(getActivity());
    }

    @Override
    public final List<RetailShopPosterManagerTemplateVo.RetailDisplayConfigBean> getDisplayConfigs() {
        // Returns the live list, not a copy, so callers that modify it change the fragment's own
        // state.
        return displayConfigs;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0123cec910374fb32054f19c607d8b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0123cec910374fb32054f19c607d8b8");
            return;
        }
        super.onDestroy();
        // The presenter's own patch guard is checked inline here; unless a patch takes over,
        // FontManager's onCancel runs, and it always runs after super.onDestroy.
        RetailEditPosterPresenter presenter = getPresenter();
        if (PatchProxy.isSupport(new Object[0], presenter, RetailEditPosterPresenter.changeQuickRedirect, false, "b72d26ed91965d2bb96266f5300c6f5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], presenter, RetailEditPosterPresenter.changeQuickRedirect, false, "b72d26ed91965d2bb96266f5300c6f5f");
        } else {
            FontManager.getInstance().onCancel();
        }
    }

    /**
     * Static accessor that the presenter provider uses to read fontNameList from the enclosing
     * fragment; a null fragment throws NullPointerException.
     */
    public static ArrayList<String> getFontNameList(RetailEditTitleFragment fragment) {
        return fragment.fontNameList;
    }

    @Override
    public final void setTitleFonts(@NonNull HashMap<String, String> fontMap) {
        if (PatchProxy.isSupport(new Object[]{fontMap}, this, changeQuickRedirect, false, "25a1184ab515fad5dd726a2190cc1aed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fontMap}, this, changeQuickRedirect, false, "25a1184ab515fad5dd726a2190cc1aed");
            return;
        }
        // getActivity returns null once the fragment is detached, so font maps arriving then are
        // dropped.
        if (getHostActivity() == null) {
            return;
        }
        // Example: a RetailAddPosterOnlineActivity host with a two-entry map gets updateTitleFont
        // with that map; an empty map or any other kind of host does nothing.
        if (getHostActivity() instanceof RetailAddPosterOnlineActivity && !CollectionUtil.isEmpty(fontMap)) {
            ((TitleFontListener) getHostActivity()).updateTitleFont(fontMap);
        }
    }
}
