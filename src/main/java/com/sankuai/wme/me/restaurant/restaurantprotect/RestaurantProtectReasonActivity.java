package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.ApplyProtectReasonData;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.RestaurantProtectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Last step of setting or applying for restaurant protection: the user picks one reason (or
 * "other" with a typed text) for the dates chosen on the date page, then submits. from_type_key 0
 * sets protection for the dates, 1 applies for more dates; start_time_key and end_time_key carry
 * the chosen range in milliseconds, and the server takes it in seconds.
 */
public class RestaurantProtectReasonActivity extends BaseTitleBackActivity {
    public static final String FROM_TYPE_KEY = "from_type_key";
    public static final String START_TIME_KEY = "start_time_key";
    public static final String END_TIME_KEY = "end_time_key";

    public TextView mConfirmButton;
    public RecyclerView mRecycleList;
    public EditText mOtherReasonEditTxt;

    private final ArrayList<ApplyProtectReasonData.ProtectReason> reasons = new ArrayList<>();
    private final ReasonAdapter adapter = new ReasonAdapter();
    private int fromType;
    private long startTime;
    private long endTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_restaurant_protect_reason));
        ButterKnife.bind(this);
        fromType = getIntent().getIntExtra(FROM_TYPE_KEY, 0);
        startTime = getIntent().getLongExtra(START_TIME_KEY, 0);
        endTime = getIntent().getLongExtra(END_TIME_KEY, 0);
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));
        mRecycleList.setAdapter(adapter);
        mOtherReasonEditTxt.setVisibility(View.GONE);
        loadReasons();
    }

    private void loadReasons() {
        WMNetwork.sendRequest(WMNetwork.getService(RestaurantProtectRequest.class).requestReasonList(), new ResponseCallback<BaseResponse<JSONArray>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<JSONArray> response) {
                reasons.clear();
                JSONArray array = response.data;
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item == null) {
                            continue;
                        }
                        ApplyProtectReasonData.ProtectReason reason = new ApplyProtectReasonData.ProtectReason();
                        reason.reasonId = item.optInt("reasonId");
                        reason.reasonText = item.optString("reasonText");
                        reasons.add(reason);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }, getNetWorkTag());
    }

    @Nullable
    private ApplyProtectReasonData.ProtectReason getSelectedReason() {
        for (ApplyProtectReasonData.ProtectReason reason : reasons) {
            if (reason.selected) {
                return reason;
            }
        }
        return null;
    }

    private void selectReason(int position) {
        for (int i = 0; i < reasons.size(); i++) {
            reasons.get(i).selected = i == position;
        }
        ApplyProtectReasonData.ProtectReason selected = reasons.get(position);
        mOtherReasonEditTxt.setVisibility(selected.reasonId == ApplyProtectReasonData.OTHER_REASON_ID ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Bound to the confirm button. Without a reason, or with "other" and no text, nothing is sent.
     */
    public void submit() {
        ApplyProtectReasonData.ProtectReason reason = getSelectedReason();
        if (reason == null) {
            showToast(getString(R.string.restaurant_protect_reason_not_selected));
            return;
        }
        String reasonText = reason.reasonText;
        if (reason.reasonId == ApplyProtectReasonData.OTHER_REASON_ID) {
            reasonText = mOtherReasonEditTxt.getText() == null ? "" : mOtherReasonEditTxt.getText().toString().trim();
            if (TextUtils.isEmpty(reasonText)) {
                showToast(getString(R.string.restaurant_protect_reason_not_selected));
                return;
            }
        }
        RestaurantProtectRequest request = WMNetwork.getService(RestaurantProtectRequest.class);
        long start = startTime / 1000L;
        long end = endTime / 1000L;
        showProgress(R.string.setting_loading);
        WMNetwork.sendRequest(fromType == 1
                        ? request.requestApplyMoreDates(start, end, reason.reasonId, reasonText)
                        : request.requestSetProtectDate(start, end, reason.reasonId, reasonText),
                new ResponseCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<String> response) {
                        hideProgress();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.sankuai.meituan.wmnetwork.response.ResponseError<BaseResponse<String>> error) {
                        super.onError(error);
                        hideProgress();
                    }
                }, getNetWorkTag());
    }

    private final class ReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(android.R.layout.simple_list_item_single_choice, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ApplyProtectReasonData.ProtectReason reason = reasons.get(position);
            CheckedTextView textView = (CheckedTextView) holder.itemView.findViewById(android.R.id.text1);
            textView.setText(reason.reasonText);
            textView.setChecked(reason.selected);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        selectReason(adapterPosition);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return reasons.size();
        }
    }
}
