/*
 * Shows a screen where the user replies to one reminder, whose long id comes from the launching
 * Intent. The user either picks a stored reason or types free text, and the reply is sent through
 * ReminderApi. onCreate builds the reason list from stored ReminderReason rows, or from three
 * built-in lines when none are stored, and always appends "其他" as the last entry.
 * ReminderReplyAdapter keeps one checked position and shows the text box only while that last
 * entry is checked. The confirm button sends the chosen text and holds a progress dialog open
 * until the response. On success the screen closes with RESULT_OK and sends a local
 * "action_reminder_handler" broadcast. Most methods first ask PatchProxy whether a redirect is
 * registered in changeQuickRedirect, and if so hand the call to PatchProxy.accessDispatch instead
 * of running their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.BaseListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import meituan.permission.PermissionHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.common.PoiLabelHelper;

/**
 * Adds itself to ActivityStack in onCreate and removes itself in onDestroy, so the stack holds
 * this screen only between those two calls.
 */
public class ReminderReplyActivity extends Activity {
    /**
     * The redirect that PatchProxy checks in each guarded method of this class; the adapter and
     * each anonymous listener declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra key for the reminder id, read as a long; onCreate falls back to 0 when the
     * extra is absent.
     */
    public static final String EXTRA_REMINDER_ID = "extra_reminder_id";
    /**
     * Passed to showDialog and removeDialog; onCreateDialog builds the same progress dialog
     * whatever id it receives.
     */
    private static final int DIALOG_ID_PROGRESS = 1;
    private TextView mTvPositive;
    private TextView mTvNegative;
    private ListView mListView;
    private EditText mEditText;
    private ReminderReplyAdapter mAdapter;
    private View mDivider;
    /**
     * Sent as a decimal string, for example 12345L becomes "12345", as the id argument of
     * ReminderApi.replyReminder.
     */
    private long mReminderId;

    public ReminderReplyActivity() {
        // When PatchProxy reports a redirect for this no-argument constructor, the call is
        // dispatched through it; otherwise the constructor does nothing beyond the default field
        // values.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a13993140c250390df4136fc9314ba70", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a13993140c250390df4136fc9314ba70", new Class[0], Void.TYPE);
        }
    }

    /**
     * Binds reason strings to check-box rows and tracks a single checked index. It reaches into
     * the outer activity's mEditText and mDivider, so the checked position may only change after
     * onCreate has looked those views up.
     */
    private final class ReminderReplyAdapter extends BaseListAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context mContext;
        /**
         * Stays null until setReasons runs; getCount tolerates that, but getItem and getView index
         * the list directly.
         */
        private List<String> mReasons;
        /**
         * Starts at 0, so the first reason is checked at launch; getReasons always returns at
         * least two entries, so index 0 is never the free-text entry.
         */
        private int mCheckedPosition;

        /**
         * The outer activity instance is included in the arguments given to PatchProxy because
         * this is an inner class whose constructor implicitly receives it.
         */
        private ReminderReplyAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{ReminderReplyActivity.this, context}, this, changeQuickRedirect, false, "b290a670f37fcc0ac7fff49614ed831a", 4611686018427387904L, new Class[]{ReminderReplyActivity.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ReminderReplyActivity.this, context}, this, changeQuickRedirect, false, "b290a670f37fcc0ac7fff49614ed831a", new Class[]{ReminderReplyActivity.class, Context.class}, Void.TYPE);
            } else {
                // Kept only for inflating rows in getView.
                this.mContext = context;
            }
        }

        /**
         * Returns the very list passed to setReasons, which the confirm handler indexes with the
         * checked position.
         */
        public final List<String> getReasons2() {
            return mReasons;
        }

        /**
         * Replaces the whole list and asks the ListView to rebind; the checked position is not
         * reset.
         */
        public final void setReasons(List<String> reasons) {
            if (PatchProxy.isSupport(new Object[]{reasons}, this, changeQuickRedirect, false, "52f1dd501a277ccaf488ef80149f6e20", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{reasons}, this, changeQuickRedirect, false, "52f1dd501a277ccaf488ef80149f6e20", new Class[]{List.class}, Void.TYPE);
            } else {
                this.mReasons = reasons;
                notifyDataSetChanged();
            }
        }

        public final int getCheckedPosition() {
            return mCheckedPosition;
        }

        /**
         * Reached from both the row click and the check-box click. The rebind at the end clears
         * every other box, which gives single choice. With four entries, position 3 shows the text
         * box and divider, while position 1 hides both.
         */
        public final void setCheckedPosition(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "2751c01a430d2f795e3f8579dcc4c646", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "2751c01a430d2f795e3f8579dcc4c646", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                this.mCheckedPosition = position;
                // The last entry ("other") lets the user type a free-text reply.
                mEditText.setVisibility(mCheckedPosition == this.getCount() - 1 ? View.VISIBLE : View.GONE);
                mDivider.setVisibility(mCheckedPosition == this.getCount() - 1 ? View.VISIBLE : View.GONE);
                notifyDataSetChanged();
            }
        }

        @Override
        public final int getCount() {
            // Counts zero while no list is set, so the ListView shows no rows before setReasons
            // runs.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c6e9ff2aecc58cfbb1099c03a8b03c3", 4611686018427387904L, new Class[0], Integer.TYPE) ? (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c6e9ff2aecc58cfbb1099c03a8b03c3", new Class[0], Integer.TYPE) : mReasons != null ? mReasons.size() : 0;
        }

        @Override
        public final Object getItem(int position) {
            // Hands back the reason string at that position.
            return PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "db00a23abfd494530de4dfab4cad6aef", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "db00a23abfd494530de4dfab4cad6aef", new Class[]{Integer.TYPE}, Object.class) : mReasons.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Every row reports id 0; the item click handler works from the position, not from
            // this id.
            return 0;
        }

        /**
         * Reuses convertView when one is given, so each call must set the check state, the click
         * listener and the text afresh for the row now shown.
         */
        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, "774f17e09c385f82cab91182e0f9f4fa", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, "774f17e09c385f82cab91182e0f9f4fa", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else {
                final String item = mReasons.get(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_check_text, null, false);
                }

                CheckBox cbCheck = (CheckBox)convertView.findViewById(R.id.cb_check);
                TextView tvName = (TextView)convertView.findViewById(R.id.tv_name);
                tvName.setText(PoiLabelHelper.formatLabel("%1$s名称", 0));
                // A new listener is set on each bind so that the captured position matches the
                // current row. The check box handles its own clicks, so a tap on it reaches this
                // listener rather than the ListView item listener.
                cbCheck.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f28f145d75ee16dc4d99be6a4aa60786", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f28f145d75ee16dc4d99be6a4aa60786", new Class[]{View.class}, Void.TYPE);
                        } else {
                            ReminderReplyAdapter.this.setCheckedPosition(position);
                        }
                    }
                });
                // Set on every bind, because a recycled row may still show the check state of the
                // row it last held.
                cbCheck.setChecked(mCheckedPosition == position);
                tvName.setText(item);
                return convertView;
            }
        }
    }

    // Marks the exit of the permission check performed on creation.
    private void doCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04f66681a2ad9678f82759b56d81366e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04f66681a2ad9678f82759b56d81366e", new Class[0], Void.TYPE);
        } else {
            AppLogger.log("PermissionCheckExit");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "67cc012a2dfac3f6c07392a933b6d84b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "67cc012a2dfac3f6c07392a933b6d84b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The ActivityStack registration that follows is undone in onDestroy.
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        doCreate();
        setContentView(R.layout.act_reminder_reply);
        if (getIntent() != null) {
            // With no Intent or no extra, mReminderId stays 0 and the request later sends "0" as
            // the id.
            mReminderId = getIntent().getLongExtra(EXTRA_REMINDER_ID, (long) 0);
        }
        mListView = (ListView)findViewById(R.id.lv_list);
        mEditText = (EditText)findViewById(R.id.et_msg);
        mTvNegative = (TextView)findViewById(R.id.tv_negative);
        mTvPositive = (TextView)findViewById(R.id.tv_positive);
        mDivider = findViewById(R.id.iv_divider);
        // The adapter is created only after mEditText and mDivider are found, because
        // setCheckedPosition changes their visibility.
        mAdapter = new ReminderReplyAdapter(this);
        mListView.setAdapter(mAdapter);
        // Fills the list. setCheckedPosition is not called here, so the text box and divider keep
        // the visibility from the layout until a row is chosen.
        mAdapter.setReasons(getReasons());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, "6c682d15a33a26edfa5fae060dc2f2f8", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, "6c682d15a33a26edfa5fae060dc2f2f8", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                } else {
                    // Taps on a row outside its check box land here and move the checked position
                    // the same way.
                    mAdapter.setCheckedPosition(position);
                }
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "faff131de99d731e2a61ec7eaa9d623b", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "faff131de99d731e2a61ec7eaa9d623b", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Pasting 60 characters makes st.length() 60, so the text is cut to its first 50.
                // setText then calls this watcher again with length 50, which fails the check, so
                // the watcher does not loop. Length counts UTF-16 units, not visible characters.
                String st = s.toString();
                if (st.length() > 50) {
                    mEditText.setText(st.substring(0, 50));
                    // Puts the cursor after the last kept character so that typing continues at
                    // the end.
                    mEditText.setSelection(mEditText.getText().length());
                    // A new alert is built and shown each time the text is cut.
                    new CommonDialog.AlertDialogBuilder(ReminderReplyActivity.this).
                            setTitle("提示").setMessage("最多输入50个字").setPositiveButton("确定", null).create().show();
                }
            }
        });

        mTvPositive.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b3520a755cf64143e4e07c80ea6c472f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b3520a755cf64143e4e07c80ea6c472f", new Class[]{View.class}, Void.TYPE);
                } else {
                    String reason;
                    // The free-text entry is chosen. Empty text shows a toast and returns before
                    // any dialog appears or any request is sent.
                    if (mAdapter.getCheckedPosition() == mAdapter.getCount() - 1) {
                        if (TextUtils.isEmpty(mEditText.getText().toString())) {
                            Toast.makeText(ReminderReplyActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        reason = mEditText.getText().toString();
                    } else {
                        // Otherwise the reply is the label of the checked row, for example the
                        // second built-in line when position 1 is checked.
                        reason = mAdapter.getReasons2().get(mAdapter.getCheckedPosition());
                    }
                    // The dialog stays up until onSuccess or onError removes it.
                    showDialog(DIALOG_ID_PROGRESS);
                    CommonNetListener listener = new CommonNetListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onParse(Object output) {
                            if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, "0b8c4e9916b51c96685b4a8a96ab04b2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, "0b8c4e9916b51c96685b4a8a96ab04b2", new Class[]{Object.class}, Void.TYPE);
                                return;
                            }
                            try {
                                // Treats the output as a JSONObject. A missing or non-integer
                                // reminderCount throws JSONException, which is only printed, so
                                // ReminderManager is not updated.
                                int reminderCount = ((JSONObject) output).getInt("reminderCount");
                                ReminderManager.setReminderCount(ReminderReplyActivity.this, reminderCount);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(Object output) {
                            if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, "b8b5a14a0f9bec67249f3dec296e91a5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, "b8b5a14a0f9bec67249f3dec296e91a5", new Class[]{Object.class}, Void.TYPE);
                                return;
                            }
                            // removeDialog discards the managed dialog instead of only hiding it,
                            // so the next showDialog builds a fresh one through onCreateDialog.
                            removeDialog(DIALOG_ID_PROGRESS);
                            setResult(Activity.RESULT_OK);
                            // finish only schedules the close, so the broadcast below still runs
                            // in this call.
                            finish();
                            Intent intent = new Intent("action_reminder_handler");
                            // Delivered only within this process, through LocalBroadcastManager,
                            // to receivers registered for "action_reminder_handler".
                            LocalBroadcastManager.getInstance(ReminderReplyActivity.this).sendBroadcast(intent);
                        }

                        @Override
                        public void onError(VolleyError error) {
                            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "0529f1f241de55e12beb7ee557c97032", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "0529f1f241de55e12beb7ee557c97032", new Class[]{VolleyError.class}, Void.TYPE);
                                return;
                            }
                            // An error tells the user and closes the screen with RESULT_CANCELED.
                            // Only the success path sends the local broadcast, so listeners hear
                            // of replies that went through.
                            removeDialog(DIALOG_ID_PROGRESS);
                            Toast.makeText(ReminderReplyActivity.this, "回复失败", Toast.LENGTH_SHORT).show();
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        }
                    };
                    // Recorded as soon as the request is sent, whatever its outcome.
                    EventTracker.trackEvent("30000059", "click_handle_urge_order");
                    // The reminder id goes as a string, together with the chosen reason and the
                    // listener that handles the response.
                    ReminderApi.replyReminder(null, String.valueOf(mReminderId), reason, listener);
                }
            }
        });

        mTvNegative.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6812ab95282a8fd99ab4eec9ed9dee53", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6812ab95282a8fd99ab4eec9ed9dee53", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Closes with RESULT_CANCELED without sending any request.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "849d44255e47a04d1e2008c13ba9791c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "849d44255e47a04d1e2008c13ba9791c", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Pairs with the addActivity call in onCreate.
            ActivityStack.getInstance().removeActivity(this);
        }
    }

    private List<String> getReasons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7056638b5bcbd2344230a3ace98ae247", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7056638b5bcbd2344230a3ace98ae247", new Class[0], List.class);
        } else {
            // Loads every stored ReminderReason and keeps only its reason text, in the order
            // queryAll returns them.
            ArrayList<ReminderReason> list = (ArrayList<ReminderReason>) PersistenceManager.getInstance().queryAll(ReminderReason.class);
            List<String> result = new ArrayList<>();
            // With no stored rows, three built-in lines are used; adding "其他" then gives four
            // entries, so the free-text index is 3.
            if (list.size() <= 0) {
                result.add(PoiLabelHelper.formatLabel("%1$s准备配送，请耐心等候！", 0));
                result.add(PoiLabelHelper.formatLabel("送%1$s员已上路，马上就到啦！", 2));
                result.add(PoiLabelHelper.formatLabel("天气恶劣，送%1$s员狂奔中！", 2));
            } else {
                for (ReminderReason item :
                        list) {
                    result.add(item.reason);
                }
            }
            // Always appended last, so the free-text entry sits at getCount() - 1, the index that
            // setCheckedPosition and the confirm button test.
            result.add("其他");
            return result;
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "8105ded91accec84f85a33d6578841ed", 4611686018427387904L, new Class[]{Integer.TYPE}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "8105ded91accec84f85a33d6578841ed", new Class[]{Integer.TYPE}, Dialog.class);
        } else {
            // Ignores id and always builds a progress dialog. The back key dismisses it, but a
            // touch outside does not, and the network listener still handles the response either
            // way.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.setMessage("处理中...");
            return progressDialog;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, "4c852e5740a8e7c0e0a918315aab3980", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, "4c852e5740a8e7c0e0a918315aab3980", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Forwards the result so PermissionHandler can finish the checks it started.
            PermissionHandler.onPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    /**
     * Tag for this screen's network requests, taken from ObjectIdentity.
     */
    public String getNetWorkTag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c38540021d701d823957a1072b6179f1", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c38540021d701d823957a1072b6179f1", new Class[0], String.class) : ObjectIdentity.getTag(this);
    }
}
