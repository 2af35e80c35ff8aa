package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model.LogisticsInfo;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiPaths;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;
import com.sankuai.wme.baseui.fragment.BaseFragment;

import java.util.AbstractMap;

/**
 * The restaurant's delivery scopes, one LogisticsScopeItemView a scope, loaded from the logistics
 * info of the server. DeliveryManageActivity shows it as a page of its own (type i, with the audit
 * tip when "tipType" asks for it), MiniDeliveryManageActivity in its mini mode (TYPE_MINI), which
 * asks for the scopes of the "logisticType" it is given. A scope edited in LogisticsPriceChangeActivity
 * comes back with request code 1 and the list is loaded again.
 */
public class DeliveryManageFragment extends BaseFragment {
    /** The full page type. */
    public static final int i = 1;
    /** No tip above the list. */
    public static final int j = 0;
    public static final int TYPE_MINI = 2;
    private static final int REQUEST_EDIT_SCOPE = 1;

    private int type = i;
    private int tipType = j;
    private int logisticType;
    private TextView mAuditTip;
    private LinearLayout mScopeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", i);
            tipType = args.getInt("tipType", j);
            logisticType = args.getInt("logisticType", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        mAuditTip = new TextView(getActivity());
        mAuditTip.setText(R.string.logistics_audit_ing);
        // The tip shows only on the full page and only for the audit tip type, as on the
        // delivery manage screen.
        mAuditTip.setVisibility(type != TYPE_MINI
                && tipType == com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.DeliveryManageActivity.TYPE_TIP_AUDIT
                ? View.VISIBLE : View.GONE);
        content.addView(mAuditTip);
        mScopeList = new LinearLayout(getActivity());
        mScopeList.setOrientation(LinearLayout.VERTICAL);
        content.addView(mScopeList);
        scrollView.addView(content);
        return scrollView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadLogisticsInfo();
    }

    private void loadLogisticsInfo() {
        showProgress(R.string.loading);
        JsonRequest<LogisticsInfo> request = new JsonRequest<>(getNetWorkTag(), ApiUrls.getBaseUrl() + ApiPaths.LOGISTICS_INFO, LogisticsInfo.class);
        if (type == TYPE_MINI) {
            request.addParam("logisticType", String.valueOf(logisticType));
        }
        request.setListener(new BaseListener<LogisticsInfo>(getActivity()) {
            @Override
            public void onSuccess(JsonResponse<LogisticsInfo> jsonResponse) {
                super.onSuccess(jsonResponse);
                hideProgress();
                showScopes(jsonResponse.data);
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                hideProgress();
                if (isAdded()) {
                    showToast(R.string.logistics_load_fail);
                }
            }
        });
        NetRequestManager.getInstance().addRequest(request);
    }

    private void showScopes(LogisticsInfo logisticsInfo) {
        Activity activity = getActivity();
        if (activity == null || mScopeList == null) {
            return;
        }
        mScopeList.removeAllViews();
        if (logisticsInfo == null || logisticsInfo.plan == null) {
            return;
        }
        for (int position = 0; position < logisticsInfo.plan.size(); position++) {
            mScopeList.addView(new LogisticsScopeItemView(activity, this, logisticsInfo,
                    new AbstractMap.SimpleEntry<>(Integer.valueOf(position), logisticsInfo.plan.get(position)), position));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The price change page answers RESULT_OK when saved and -2 when the server turned the
        // change down with its own message; either way the scopes on the server may have moved.
        if (requestCode == REQUEST_EDIT_SCOPE && resultCode != Activity.RESULT_CANCELED) {
            loadLogisticsInfo();
        }
    }
}
