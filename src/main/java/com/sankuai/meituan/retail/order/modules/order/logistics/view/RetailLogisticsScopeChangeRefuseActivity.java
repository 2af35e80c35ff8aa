/*
 * Displays a refusal notice passed in through the intent, with a button that finishes the
 * activity. The audit remark goes into a text view, and each change entry becomes its own text
 * row. onCreate reads the optional RefuseInfo before building the views from it. RefuseInfo
 * travels as a Parcelable holding the remark and a string list.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;

import java.util.List;

public class RetailLogisticsScopeChangeRefuseActivity extends BaseActivity {
    /**
     * Extras key under which callers put the RefuseInfo parcelable. Without it the screen shows
     * only the layout and the close button.
     */
    public static final String KEY_REFUSE_INFO = "refuse_info";
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.txt_refuse_reason_desc)
    public TextView txtRefuseReasonDesc;
    @BindView(R.id.txt_refuse_reason)
    public TextView txtRefuseReason;
    @BindView(R.id.btn_close)
    public Button btnClose;
    @BindView(R.id.layout_offer_info)
    public LinearLayout layoutOfferInfo;
    public RefuseInfo mRefuseInfo;

    static {
        Paladin.record(8805471385575744486L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        // Orientation is locked on every API level except 26, where the call is skipped.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(1);
        }
        setContentView(Paladin.trace(R.layout.retail_logistics_scope_change_refuse));
        // Order matters: views are bound before initView uses them, and the extras are read before
        // initView checks mRefuseInfo.
        ButterKnife.bind(this);
        processIntentExtra();
        initView();
    }

    private void processIntentExtra() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "891a635f6fcd8621f6ddc5f072e60861", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "891a635f6fcd8621f6ddc5f072e60861");
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey(KEY_REFUSE_INFO)) {
                // Stays null when there is no intent, no extras or no key.
                this.mRefuseInfo = (RefuseInfo) extras.getParcelable(KEY_REFUSE_INFO);
            }
        }
    }

    private void initView() {
        this.btnClose.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                RetailLogisticsScopeChangeRefuseActivity.this.finish();
            }
        });
        RefuseInfo refuseInfo = this.mRefuseInfo;
        if (refuseInfo != null) {
            this.txtRefuseReasonDesc.setText(refuseInfo.auditRemark);
            List<String> list = this.mRefuseInfo.changeInfo;
            // Converts 30 dp to pixels for each row's bottom margin, e.g. 60 px at a density of
            // 2.0.
            int applyDimension = (int) TypedValue.applyDimension(1, 30.0f, getResources().getDisplayMetrics());
            // A null or empty change list adds no rows.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    TextView textView = new TextView(this, null);
                    // Full width with wrapped height. The rows use white 14 sp text and stack in
                    // layoutOfferInfo in list order.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.setMargins(0, 0, 0, applyDimension);
                    textView.setLayoutParams(layoutParams);
                    textView.setText(list.get(i));
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setTextSize(14.0f);
                    this.layoutOfferInfo.addView(textView);
                }
            }
        }
    }

    public static class RefuseInfo implements Parcelable {
        public static final Parcelable.Creator<RefuseInfo> CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Without PatchProxy support, the object is rebuilt through the Parcel
                // constructor.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dedfd7f382488ad1e74a91c45496be00", 4611686018427387904L) ? (RefuseInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dedfd7f382488ad1e74a91c45496be00") : new RefuseInfo(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int i) {
                return new RefuseInfo[i];
            }
        };
        public static ChangeQuickRedirect changeQuickRedirect;
        public String auditRemark;
        public List<String> changeInfo;

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public RefuseInfo() {
        }

        public RefuseInfo(String str, List<String> list) {
            Object[] objArr = {str, list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "09821f72fe1ce0efaf3ba9795a88b67c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "09821f72fe1ce0efaf3ba9795a88b67c");
                return;
            }
            this.auditRemark = str;
            this.changeInfo = list;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            // The remark is written before the list, and the Parcel constructor reads them back in
            // that same order, so both sides must change together.
            parcel.writeString(this.auditRemark);
            parcel.writeStringList(this.changeInfo);
        }

        public RefuseInfo(Parcel parcel) {
            this.auditRemark = parcel.readString();
            // createStringArrayList returns null when a null list was written, so changeInfo may
            // be null after unparceling.
            this.changeInfo = parcel.createStringArrayList();
        }
    }
}
