/*
 * Shows the read-receipt status of one message: onCreate reads the message id and uuid from the
 * launching intent, then starts two independent asynchronous queries through
 * MessageTransferManager, one for counts and one for the member lists. Each success or failure
 * callback posts its text update to the UI thread, so the count view and the member view may fill
 * in either order, and a failure in one query leaves the other view unaffected. Most methods,
 * including those in the anonymous callbacks, first ask PatchProxy whether the static
 * changeQuickRedirect hook handles them; if it does, PatchProxy.accessDispatch runs instead of the
 * body that follows.
 */
package com.sankuai.xm.ui.demo;

import android.os.Bundle;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.Receipt;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.activity.BaseActivity;
import com.sankuai.xm.ui.service.MessageTransferManager;

import pnf.this_.object.does.not.Exist;

public class ReceiptActivity extends BaseActivity {
    /**
     * Static hook read by every PatchProxy check in the activity's own methods; the anonymous
     * callbacks declare their own, so they are routed separately.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra keys that a caller launching this activity must set; read back in onCreate.
     */
    public static final String INTENT_MSG_ID = "msgId";
    public static final String INTENT_MSG_UUID = "msgUuid";

    public TextView mTvCount;
    public TextView mTvMember;

    /**
     * Stays 0 when the intent carries no msgId extra.
     */
    public long msgId;
    /**
     * Null when the intent carries no msgUuid extra.
     */
    public String msgUuid;

    /**
     * Does nothing besides the PatchProxy check; all setup happens in onCreate.
     */
    public ReceiptActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94db1aae81ad74a54c0ff35c3592ead0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94db1aae81ad74a54c0ff35c3592ead0", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        // When the hook takes onCreate, the method returns here, skipping super.onCreate, the
        // layout and both queries, so the dispatched code has to do all of them.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0923f0f0a5ba14bb1a1a96ba956e15f2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0923f0f0a5ba14bb1a1a96ba956e15f2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_receipt);

        mTvCount = (TextView) findViewById(R.id.receipt_num);
        mTvMember = (TextView) findViewById(R.id.receipt_members);

        // Neither value is checked, so both queries are sent even with id 0 or a null uuid.
        msgId = getIntent().getLongExtra(INTENT_MSG_ID, 0);
        msgUuid = getIntent().getStringExtra(INTENT_MSG_UUID);

        // First query fills only mTvCount with a read/total fraction.
        MessageTransferManager.getInstance().queryReceiptCount(msgId, msgUuid, new Callback<Receipt>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(final Receipt receipt) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{receipt}, this, changeQuickRedirect, false, "32e7671da29aadc2723b86a7bd06996b", 4611686018427387904L, new Class[]{Receipt.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{receipt}, this, changeQuickRedirect, false, "32e7671da29aadc2723b86a7bd06996b", new Class[]{Receipt.class}, Void.TYPE);
                } else {
                    // Views may only be changed on the UI thread, so the update is posted through
                    // the activity's runOnUiThread.
                    runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c995eda6446224239fb59dee9a9a36a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c995eda6446224239fb59dee9a9a36a", new Class[0], Void.TYPE);
                            } else {
                                // Total is read plus unread, e.g. 3 read and 2 unread shows "3/5".
                                mTvCount.setText(receipt.getReceiptCount() + "/"
                                        + (receipt.getReceiptCount() + receipt.getUnReceiptCount()));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(int code, String reason) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(code), reason}, this, changeQuickRedirect, false, "7b1b78adf684641abf5747a8573e7577", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), reason}, this, changeQuickRedirect, false, "7b1b78adf684641abf5747a8573e7577", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a fixed failure text is shown; code and reason are dropped.
                            mTvCount.setText("查询失败");
                        }
                    });
                }
            }
        });

        // Second query runs independently of the first and fills only mTvMember.
        MessageTransferManager.getInstance().queryReceipt(msgId, msgUuid, new Callback<Receipt>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(final Receipt receipt) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{receipt}, this, changeQuickRedirect, false, "1f7c1b840daa57ead36bd9f86513a985", 4611686018427387904L, new Class[]{Receipt.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{receipt}, this, changeQuickRedirect, false, "1f7c1b840daa57ead36bd9f86513a985", new Class[]{Receipt.class}, Void.TYPE);
                } else {
                    // Posted through ThreadPoolScheduler rather than the activity's runOnUiThread
                    // used by the count query.
                    ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f87633d2e523187e9a07d3c44ac4cf0b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f87633d2e523187e9a07d3c44ac4cf0b", new Class[0], Void.TYPE);
                            } else {
                                // Both values go through string concatenation, so a null list
                                // shows as "null" on its side of the slash.
                                mTvMember.setText(receipt.getReceiptUids() + "/" + receipt.getUnReceiptUids());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(int code, String reason) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(code), reason}, this, changeQuickRedirect, false, "5f18f53df9d135245b56c9d9f7723dd2", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), reason}, this, changeQuickRedirect, false, "5f18f53df9d135245b56c9d9f7723dd2", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                } else {
                    ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57332b0ab38d1b03943f2085ecfd0408", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57332b0ab38d1b03943f2085ecfd0408", new Class[0], Void.TYPE);
                            } else {
                                // Failure here changes only the member view; the count view keeps
                                // whatever the other query set.
                                mTvMember.setText("查询失败");
                            }
                        }
                    });
                }
            }
        });
    }
}
