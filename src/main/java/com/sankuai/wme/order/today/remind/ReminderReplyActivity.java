/*
 * Shows a list of reply reasons for one reminder and sends the chosen or typed text to the server.
 * onCreate reads the reminder id from the intent, fills ReasonAdapter from getReasons, caps typed
 * input with a text watcher, and wires the positive and negative buttons. The adapter's
 * selectedPosition is shared state: the last row is the free-text option, and selecting it shows
 * the edit box and divider. The positive button shows a progress dialog and sends a request tagged
 * with getNetWorkTag; each outcome of its callback finishes the screen, and onDestroy cancels
 * requests under that same tag. doCreate runs before the layout is set and passes its body through
 * PermissionAspect by way of ReminderReplyClosure.
 */
package com.sankuai.wme.order.today.remind;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspectj.annotation.PermissionPassedOrExit;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderOrderRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.order.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.TagUtil;
import com.sankuai.wme.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import meituan.permission.PermissionHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for replying to one reminder: the merchant picks a preset reason or types one, and the
 * reply is sent with mReminderId. It ends with RESULT_OK after a reply that went through, and
 * with RESULT_CANCELED after a failed one or from the negative button.
 */
@Keep
public class ReminderReplyActivity extends Activity {
    /**
     * Patch redirect checked by each PatchProxy.isSupport call in the outer class's methods; a
     * method runs its own body only when that check is false, otherwise accessDispatch handles the
     * call instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to showDialog and removeDialog; onCreateDialog ignores the id and always builds the
     * progress dialog, so this is the only dialog id the code uses.
     */
    private static final int DIALOG_ID_PROGRESS = 1;
    /**
     * Static description of the doCreate execution, built once in the static initializer and used
     * by doCreate to make the join point it hands to the aspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ReasonAdapter mAdapter;
    private TextView mTvNegative;
    private TextView mTvPositive;
    /**
     * Read from the "extra_reminder_id" extra and sent as a decimal string with the reply; it
     * stays 0 when the intent is null or has no such extra.
     */
    private long mReminderId;
    private EditText mEditText;
    private RecyclerView mRecyclerView;
    /**
     * Shown and hidden together with mEditText by setSelectedPosition, only while the last row is
     * selected.
     */
    private View mDivider;

    public ReminderReplyActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ebc60b2b1f0a2c71a0a1eed8a5769e6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ebc60b2b1f0a2c71a0a1eed8a5769e6", new Class[0], Void.TYPE);
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "60c982574275990a985a142616f90032", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "60c982574275990a985a142616f90032", new Class[0], Void.TYPE);
        } else {
            // Builds the join-point static part that doCreate needs; if a patch handles this
            // initializer instead, ajc$tjp_0 keeps its null value.
            Factory factory = new Factory("ReminderReplyActivity.java", ReminderReplyActivity.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doCreate", "com.sankuai.wme.order.today.remind.ReminderReplyActivity", "", "", "", "void"), 187);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "00f615b36a66e0ff86d3d77d9dbf38dd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "00f615b36a66e0ff86d3d77d9dbf38dd", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Registered here and removed in onDestroy, so the stack holds the activity exactly
            // for its created lifetime.
            ActivityStack.getInstance().addActivity(this);
            // Called before setContentView, so the permission aspect acts before any view of this
            // screen exists.
            doCreate();

            setContentView(R.layout.act_reminder_reply);
            if (getIntent() != null) {
                mReminderId = getIntent().getLongExtra("extra_reminder_id", 0L);
            }

            mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
            mEditText = (EditText) findViewById(R.id.et_msg);
            mTvNegative = (TextView) findViewById(R.id.tv_negative);
            mTvPositive = (TextView) findViewById(R.id.tv_positive);
            mDivider = findViewById(R.id.iv_divider);
            mAdapter = new ReasonAdapter(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
            // The list's final entry is the free-text option, so the row count minus one is the
            // index the positive button and setSelectedPosition treat as "type your own".
            mAdapter.setData(getReasons());

            mEditText.addTextChangedListener(new TextWatcher() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "0ca4a6cf38c0ca483cd2908baf099234", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "0ca4a6cf38c0ca483cd2908baf099234", new Class[]{Editable.class}, Void.TYPE);
                        return;
                    }
                    String text = s.toString();
                    // Limit counts UTF-16 chars. Example: pasting 60 chars keeps the first 50;
                    // setText re-enters this watcher with 50 chars, which is not over the limit,
                    // so the alert opens once and there is no loop.
                    if (text.length() > 50) {
                        mEditText.setText(text.substring(0, 50));
                        // setText resets the cursor, so it is moved back to the end of the trimmed
                        // text.
                        mEditText.setSelection(mEditText.getText().length());
                        new CommonDialog.AlertDialogBuilder(ReminderReplyActivity.this).setTitle("提示").setMessage("最多输入50个字").setPositiveButton("确定", null).create().show();
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });

            mTvPositive.setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "569dd850ba097cde713f7b6678f2f88b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "569dd850ba097cde713f7b6678f2f88b", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    String reason = "";

                    // The last row means the reason comes from the edit box. Example: with 4 rows
                    // and selection 3, the typed text is sent; an empty box shows a toast and
                    // sends nothing, and no progress dialog is shown.
                    if (mAdapter.getSelectedPosition() == mAdapter.getItemCount() - 1) {
                        reason = mEditText.getText().toString();
                        if (TextUtils.isEmpty(reason)) {
                            ToastUtil.show("请输入内容");
                            return;
                        }
                    } else {
                        // Any other row sends its preset text; since selectedPosition starts at 0,
                        // the first reason is sent if the user never taps a row.
                        reason = mAdapter.getData().get(mAdapter.getSelectedPosition());
                    }

                    // Shown before the request starts; the success and error paths both remove it
                    // before finishing.
                    showDialog(DIALOG_ID_PROGRESS);
                    final ResponseCallback<StringResponse> callback = new ResponseCallback<StringResponse>() {
                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(StringResponse response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "a415eb56b9f99e6d08802ddd0f81e4c1", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "a415eb56b9f99e6d08802ddd0f81e4c1", new Class[]{StringResponse.class}, Void.TYPE);
                                return;
                            }
                            // A missing body still counts as success: the screen ends with
                            // RESULT_OK but skips the count update and the broadcast below.
                            if (response == null || response.data == null) {
                                removeDialog(DIALOG_ID_PROGRESS);
                                setResult(RESULT_OK);
                                finish();
                                return;
                            }
                            try {
                                // The body is parsed as JSON and its "reminderCount" is stored
                                // through ReminderManager; a parse failure or missing key is only
                                // printed, and the success path continues.
                                JSONObject jsonObject = new JSONObject(response.data);
                                int count = jsonObject.getInt("reminderCount");
                                ReminderManager.setReminderCount(ReminderReplyActivity.this, count);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            removeDialog(DIALOG_ID_PROGRESS);
                            setResult(RESULT_OK);
                            finish();

                            // Sent after finish(), which only schedules the close, so this still
                            // runs; local receivers of this action learn that a reminder was
                            // handled.
                            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler");
                            LocalBroadcastManager.getInstance(ReminderReplyActivity.this).sendBroadcast(intent);
                        }

                        @Override
                        public final void onErrorResponse(@NonNull ResponseError responseError) {
                            if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "06877124d19bd71f30f94964ed2fb0d0", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "06877124d19bd71f30f94964ed2fb0d0", new Class[]{ResponseError.class}, Void.TYPE);
                                return;
                            }

                            // Errors return RESULT_CANCELED, so the caller can tell a failure
                            // from a success by the result code.
                            super.onErrorResponse(responseError);
                            removeDialog(DIALOG_ID_PROGRESS);
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    };

                    // Recorded on each send attempt, before the outcome is known, so failed
                    // replies are counted too.
                    EventTracker.trackEvent("30000059", "click_handle_urge_order");
                    // The request is built from the reminder id and the chosen reason, and carries
                    // this activity's tag so onDestroy can cancel it.
                    WMNetwork.sendRequest(WMNetwork.getService(ReminderOrderRequestBuilder.class).request(String.valueOf(mReminderId), reason), callback, getNetWorkTag());
                }
            });


            mTvNegative.setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "511944aea8cb5d8c33eb697e814d280c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "511944aea8cb5d8c33eb697e814d280c", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Leaves without sending anything, with the same result code as a failed
                    // reply.
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
        }
    }

    /**
     * Any Throwable from the patch dispatch or the aspect is rethrown unchanged through
     * sneakyThrow, so checked exceptions escape without being declared or wrapped.
     */
    @PermissionPassedOrExit
    public void doCreate() {
        try {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62987d75fde96ad20cf07e78eaa9efaf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62987d75fde96ad20cf07e78eaa9efaf", new Class[0], Void.TYPE);
            } else {
                // hands the method body to the permission aspect as an around closure
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
                PermissionAspect aspect = PermissionAspect.aspectOf();
                // Order matters: ReminderReplyClosure.run casts state[0] to the activity and
                // state[1] to the join point.
                Object[] closureState = {this, joinPoint};
                aspect.checkPermission(new ReminderReplyClosure(closureState).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Target that ReminderReplyClosure.run calls; the aspect reaches it only if it proceeds with
     * the closure.
     */
    public static final void doCreate_aroundBody0(ReminderReplyActivity reminderReplyActivity, JoinPoint joinPoint) {
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf7ffca4e337a73bcd247752bd23234b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf7ffca4e337a73bcd247752bd23234b", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Cancels requests sent under this activity's tag, the same tag used for the reply
        // request, so a reply still in flight is dropped with the screen.
        ActivityStack.getInstance().removeActivity(this);
        WMNetwork.cancelRequests(getNetWorkTag());
    }

    /**
     * Uses the reasons saved through SpManager when there are any, otherwise three formatted
     * defaults; either way it appends one final entry that the rest of the class treats as the
     * free-text option. Example: two saved reasons give a list of 3, with free text at index 2.
     */
    private List<String> getReasons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a898635bdc78df08b227c748290f6059", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a898635bdc78df08b227c748290f6059", new Class[0], List.class);
        }
        List<String> list = new ArrayList<>();
        ArrayList<ReminderReason> reminderReasons = (ArrayList<ReminderReason>) SpManager.getInstance().loadList(ReminderReason.class);
        if (reminderReasons.size() > 0) {
            for (ReminderReason reminderReason : reminderReasons) {
                list.add(reminderReason.reason);
            }
        } else {
            list.add(PoiLabelHelper.formatLabel("%1$s准备配送，请耐心等候！", 0));
            list.add(PoiLabelHelper.formatLabel("送%1$s员已上路，马上就到啦！", 2));
            list.add(PoiLabelHelper.formatLabel("天气恶劣，送%1$s员狂奔中！", 2));
        }
        list.add("其他");
        return list;
    }

    /**
     * Touches outside do not close the dialog, but setCancelable(true) lets the back key dismiss
     * it; the request itself is not cancelled here, so the callback still finishes the screen
     * later.
     */
    @Override
    public Dialog onCreateDialog(final int id) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, "352810b4a0bd643eec5652b75fb6dd24", 4611686018427387904L, new Class[]{Integer.TYPE}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, "352810b4a0bd643eec5652b75fb6dd24", new Class[]{Integer.TYPE}, Dialog.class);
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("处理中...");
        return progressDialog;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "29b9abb0ecf6f2abaef0fd07715a99db", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "29b9abb0ecf6f2abaef0fd07715a99db", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        // After the platform handling, results are passed to PermissionHandler, which the
        // permission checks in this flow depend on.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHandler.onPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The same tag is used when sending the reply and when cancelling in onDestroy, so both calls
     * must keep using this method.
     */
    public String getNetWorkTag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70715525326018c0486ce091cfafce1d", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70715525326018c0486ce091cfafce1d", new Class[0], String.class) : TagUtil.getTag(this);
    }

    /**
     * The cast to T is erased at runtime, so this rethrows any Throwable as it is and never
     * returns; the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the reason strings and the selected row; as an inner class it also toggles the outer
     * mEditText and mDivider when the selection changes.
     */
    class ReasonAdapter extends BaseRecyclerAdapter<String> {
        public ChangeQuickRedirect changeQuickRedirect;

        private Context context;

        @NonNull
        @Override
        public BaseViewHolder<String> onCreateViewHolder(@NonNull ViewGroup parent,
                                                         int type) {
            if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(type)}, this, changeQuickRedirect, false, "6feb8d90c27c76f8c9f7d068da7da616", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
                return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(type)}, this, changeQuickRedirect, false, "6feb8d90c27c76f8c9f7d068da7da616", new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
            }
            // Holders are inflated with the context given to the constructor, which is the
            // activity itself.
            return new ReasonViewHolder(LayoutInflater.from(context).
                    inflate(R.layout.item_check_text, null, false));
        }

        private ReasonAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{ReminderReplyActivity.this, context}, this, changeQuickRedirect, false, "9cc2038e4703989f0c9cf94b053b6a50", 6917529027641081856L, new Class[]{ReminderReplyActivity.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ReminderReplyActivity.this, context}, this, changeQuickRedirect, false, "9cc2038e4703989f0c9cf94b053b6a50", new Class[]{ReminderReplyActivity.class, Context.class}, Void.TYPE);
                return;
            }
            this.context = context;
        }


        final class ReasonViewHolder extends BaseViewHolder<String> {
            public ChangeQuickRedirect changeQuickRedirect;
            public CheckBox checkBox;
            public TextView textView;

            public ReasonViewHolder(@NonNull View itemView) {
                super(itemView);
                if (PatchProxy.isSupport(new Object[]{ReasonAdapter.this, itemView}, this, changeQuickRedirect, false, "071c3e14712608811ba199d25fd386b0", 6917529027641081856L, new Class[]{ReasonAdapter.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{ReasonAdapter.this, itemView}, this, changeQuickRedirect, false, "071c3e14712608811ba199d25fd386b0", new Class[]{ReasonAdapter.class, View.class}, Void.TYPE);
                    return;
                }
                checkBox = (CheckBox) itemView.findViewById(R.id.cb_check);
                textView = (TextView) itemView.findViewById(R.id.tv_name);
                // Placeholder text; bindData sets it again and then replaces it with the item at
                // its end.
                textView.setText(PoiLabelHelper.formatLabel("%1$s名称", 0));
            }

            @Override
            public final void bindData(String item, final int position) {
                if (PatchProxy.isSupport(new Object[]{item, Integer.valueOf(position)}, this, changeQuickRedirect, false, "ae60f163a7e0dd34be8813edfe8e8e6b", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{item, Integer.valueOf(position)}, this, changeQuickRedirect, false, "ae60f163a7e0dd34be8813edfe8e8e6b", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                textView.setText(PoiLabelHelper.formatLabel("%1$s名称", 0));
                // A new listener per bind captures this row's position; both the row and the
                // checkbox route to setSelectedPosition, so a tap on the checkbox is overridden by
                // the rebind instead of toggling it on its own.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3dc4fbf5f2f291759773742e4c74f6cd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3dc4fbf5f2f291759773742e4c74f6cd", new Class[]{View.class}, Void.TYPE);
                        } else {
                            setSelectedPosition(position);
                        }
                    }
                };

                itemView.setOnClickListener(clickListener);
                checkBox.setOnClickListener(clickListener);
                // The checked state is derived from selectedPosition on every bind, so only one
                // row shows as checked and recycled holders do not keep a stale check.
                checkBox.setChecked(selectedPosition == position);
                textView.setText(item);
            }
        }


        /**
         * Starts at 0, so the first row is selected until a tap; the edit box visibility is set
         * only in setSelectedPosition, so before any tap it keeps the layout's setting.
         */
        private int selectedPosition;

        public final int getSelectedPosition() {
            return selectedPosition;
        }

        public final void setSelectedPosition(int position) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "d0b128adfa186daf5a0de92920b89f03", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "d0b128adfa186daf5a0de92920b89f03", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            this.selectedPosition = position;
            // Example: with 4 rows, selecting 3 shows the edit box and divider, and selecting 1
            // hides them again; the typed text stays in the box while it is hidden.
            mEditText.setVisibility(selectedPosition == getItemCount() - 1 ? View.VISIBLE : View.GONE);
            mDivider.setVisibility(selectedPosition == getItemCount() - 1 ? View.VISIBLE : View.GONE);
            // Rebinds every row so the old check is cleared and the new one is set.
            notifyDataSetChanged();
        }
    }
}
