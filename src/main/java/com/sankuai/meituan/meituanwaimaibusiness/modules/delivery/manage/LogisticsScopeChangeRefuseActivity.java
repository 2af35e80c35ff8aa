/*
 * Displays the audit remark and the list of change lines carried by a RefuseInfo extra, together
 * with a close button that finishes the activity. onCreate hides the title bar, inflates the
 * layout and lets ButterKnife fill the view fields. processIntentExtra then reads the extra into
 * mRefuseInfo, and initView renders it; that order must stay. initView puts the remark into the
 * description view and adds one white 14sp TextView per change line to the container. RefuseInfo
 * writes and reads its two fields over a Parcel in the same order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseFragmentActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

/**
 * 物流配送 修改配送范围被拒绝页面.
 */
public class LogisticsScopeChangeRefuseActivity extends BaseFragmentActivity {
    /**
     * Extra key the caller must use for the RefuseInfo parcelable. Without it, mRefuseInfo stays
     * null and initView adds no text.
     */
    public static final String KEY_REFUSE_INFO = "refuse_info";
    public static ChangeQuickRedirect changeQuickRedirect;

    @InjectView(R.id.txt_refuse_reason)
    public TextView txtRefuseReason;
    @InjectView(R.id.txt_refuse_reason_desc)
    public TextView txtRefuseReasonDesc;
    @InjectView(R.id.ll_content_change_container)
    public LinearLayout layoutOfferInfo;
    @InjectView(R.id.btn_close)
    public Button btnClose;

    /**
     * Null when the intent has no extras or no KEY_REFUSE_INFO entry; initView checks for that
     * case.
     */
    private RefuseInfo mRefuseInfo;

    public LogisticsScopeChangeRefuseActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40cd660e4af6009ef7427a98f0210e33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40cd660e4af6009ef7427a98f0210e33", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dbf1742703e3f4ce9a6bfa9d5e7cf7b4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dbf1742703e3f4ce9a6bfa9d5e7cf7b4", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // requestWindowFeature is only accepted before any content is set, so it comes ahead
            // of setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_logistics_scope_change_refuse);
            ButterKnife.inject(this);
            // The extra must be read before initView, because initView renders mRefuseInfo once
            // and never again.
            processIntentExtra();
            initView();
        }
    }

    private void processIntentExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f92211bca7c58f6dd9d90de2dacdfab4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f92211bca7c58f6dd9d90de2dacdfab4", new Class[0], Void.TYPE);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                // Bundle.getParcelable rebuilds the object through RefuseInfo.CREATOR when the
                // extras arrive marshalled.
                if (extras != null && extras.containsKey(KEY_REFUSE_INFO)) {
                    mRefuseInfo = extras.getParcelable(KEY_REFUSE_INFO);
                }
            }
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63dffed6cd156657927aabd4b946790b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63dffed6cd156657927aabd4b946790b", new Class[0], Void.TYPE);
        } else {
            // The listener is attached whether or not any refuse info arrived, so the page can
            // always be closed.
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            if (mRefuseInfo != null) {
                // A null remark makes the view show empty text.
                txtRefuseReasonDesc.setText(mRefuseInfo.auditRemark);

                List<String> changeInfos = mRefuseInfo.changeInfo;
                // Converts 30dp to pixels for the screen density, for example 30 px at density 1.0
                // and 45 px at 1.5. The value is computed once and reused for every line.
                int bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, getResources()
                        .getDisplayMetrics());
                // A null or empty list adds nothing, leaving the container as inflated.
                if (changeInfos != null && changeInfos.size() > 0) {
                    for (int i = 0; i < changeInfos.size(); i++) {
                        TextView txtChangeInfo = new TextView(this);
                        // Each line gets its own LayoutParams: full width, height wrapping its
                        // text, and a 30dp gap below, including after the last line.
                        LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 0, bottomMargin);
                        txtChangeInfo.setLayoutParams(params);
                        txtChangeInfo.setText(changeInfos.get(i));
                        txtChangeInfo.setTextColor(getResources().getColor(R.color.white));
                        // The single-argument setTextSize uses sp, so the size follows the user's
                        // font scale.
                        txtChangeInfo.setTextSize(14);
                        // Lines are appended after any children the container already holds, in
                        // list order.
                        layoutOfferInfo.addView(txtChangeInfo);
                    }
                }
            }
        }
    }

    /**
     * Parcelable carrier for the audit remark and change lines that the caller passes to the
     * activity in intent extras.
     */
    public static class RefuseInfo implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String auditRemark;
        public List<String> changeInfo;

        public RefuseInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efad56e79a9a3d86a87834c924b219de", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efad56e79a9a3d86a87834c924b219de", new Class[0], Void.TYPE);
            }
        }

        public RefuseInfo(String auditRemark, List<String> changeInfo) {
            if (PatchProxy.isSupport(new Object[]{auditRemark, changeInfo}, this, changeQuickRedirect, false, "546d20f39bce25986b8704dcd11cb5f5", 4611686018427387904L, new Class[]{String.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{auditRemark, changeInfo}, this, changeQuickRedirect, false, "546d20f39bce25986b8704dcd11cb5f5", new Class[]{String.class, List.class}, Void.TYPE);
            } else {
                this.auditRemark = auditRemark;
                this.changeInfo = changeInfo;
            }
        }

        @Override
        public int describeContents() {
            // The contents hold no file descriptors, so no flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "4d28ae931a2e3a5217e78da7acaac038", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "4d28ae931a2e3a5217e78da7acaac038", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            } else {
                // The remark is written first and the list second. The Parcel constructor reads in
                // the same order; changing one without the other mixes up the fields.
                dest.writeString(this.auditRemark);
                // A null list is written as a marker that createStringArrayList turns back into
                // null.
                dest.writeStringList(this.changeInfo);
            }
        }

        public RefuseInfo(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "ee1e9749121a3115690cc7be46a7ed0a", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "ee1e9749121a3115690cc7be46a7ed0a", new Class[]{Parcel.class}, Void.TYPE);
            } else {
                this.auditRemark = in.readString();
                // createStringArrayList always yields an ArrayList, whatever List type was
                // written.
                this.changeInfo = in.createStringArrayList();
            }
        }

        /**
         * Parcelable requires a static CREATOR, which Bundle and Intent use to rebuild RefuseInfo
         * from a parcel.
         */
        public static final Creator<RefuseInfo> CREATOR = new Creator<RefuseInfo>() {
            @Override
            public RefuseInfo createFromParcel(Parcel source) {
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "3b152df76724c3ee2bafcced607a8aac", 4611686018427387904L, new Class[]{Parcel.class}, RefuseInfo.class)) {
                    return (RefuseInfo) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "3b152df76724c3ee2bafcced607a8aac", new Class[]{Parcel.class}, RefuseInfo.class);
                }
                return new RefuseInfo(source);
            }

            @Override
            public RefuseInfo[] newArray(int size) {
                // Used when unmarshalling arrays of RefuseInfo; the elements start as null.
                return new RefuseInfo[size];
            }
        };
    }
}
