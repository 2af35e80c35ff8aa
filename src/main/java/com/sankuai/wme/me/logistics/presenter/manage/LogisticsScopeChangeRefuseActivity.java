/*
 * Shows why a logistics scope change was refused, using a RefuseInfo that the caller passes in the
 * launching Intent under KEY_REFUSE_INFO. onCreate first sets up the untitled window and content,
 * then binds the views, then runs processIntentExtra, which stores the parcel in mRefuseInfo, then
 * initView, which reads it. initView fills the remark text and adds one white TextView per change
 * line to the container. The close button finishes the activity. Each method first asks PatchProxy
 * whether a redirect is registered under its key, and if so dispatches there and skips its own
 * body.
 */
package com.sankuai.wme.me.logistics.presenter.manage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;

import java.util.List;

public class LogisticsScopeChangeRefuseActivity extends BaseActivity {
    /**
     * Extra key that the caller must use for the RefuseInfo parcel; without it the screen shows
     * only the close button and the layout's fixed text.
     */
    public static final String KEY_REFUSE_INFO = "refuse_info";
    /**
     * Patch hook shared by all instances; while it is null or reports no match, every method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.txt_refuse_reason)
    public TextView txtRefuseReason;
    @BindView(R.id.txt_refuse_reason_desc)
    public TextView txtRefuseReasonDesc;
    /**
     * Receives the TextViews that initView creates for each changeInfo entry, after whatever
     * children the layout already declares.
     */
    @BindView(R.id.ll_content_change_container)
    public LinearLayout layoutOfferInfo;
    @BindView(R.id.btn_close)
    public Button btnClose;

    static {
        b.a("832eea37caf1d3fbd77ad5c5f7b6baed");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2fd5d30e12da3390349129ec11a05180", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2fd5d30e12da3390349129ec11a05180");
            return;
        }
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(b.a(R.layout.activity_logistics_scope_change_refuse));
        // Binding has to happen before initView, which dereferences btnClose and the other bound
        // fields.
        ButterKnife.bind(this);
        // Runs before initView so that mRefuseInfo is already set when initView reads it.
        processIntentExtra();
        initView();
    }

    /**
     * Leaves mRefuseInfo null when there is no intent, no extras bundle, or no entry under
     * KEY_REFUSE_INFO.
     */
    private void processIntentExtra() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "4ffa163e347478d94900aec9f839db5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "4ffa163e347478d94900aec9f839db5e");
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey(KEY_REFUSE_INFO)) {
            mRefuseInfo = bundle.getParcelable(KEY_REFUSE_INFO);
        }
    }

    /**
     * Null until processIntentExtra finds the extra; initView skips all content filling while it
     * stays null.
     */
    private RefuseInfo mRefuseInfo;

    /**
     * Parcel layout is auditRemark then changeInfo; writeToParcel and the Parcel constructor must
     * read and write in the same order, or the fields shift.
     */
    public static class RefuseInfo implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 审核说明
         */
        public String auditRemark;
        /**
         * 变更信息
         */
        public List<String> changeInfo;

        /**
         * Leaves both fields null, and initView handles both as empty.
         */
        public RefuseInfo() {
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Object[] objArr = {dest, Integer.valueOf(flags)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "5d9ffe830514a046c08628391bd5d74a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "5d9ffe830514a046c08628391bd5d74a");
                return;
            }
            dest.writeString(this.auditRemark);
            // A null list is written as a null marker, so the reading side gets back null, not an
            // empty list.
            dest.writeStringList(this.changeInfo);
        }

        /**
         * Keeps the caller's list reference itself, so later changes to that list show through
         * this object.
         */
        public RefuseInfo(String auditRemark, List<String> changeInfo) {
            Object[] objArr = {auditRemark, changeInfo};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // When redirected, the fields stay at their defaults of null.
            if (PatchProxy.isSupport(objArr, this, redirect, false, "0940fc67036ee920ef47b5bd6cec2283", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "0940fc67036ee920ef47b5bd6cec2283");
                return;
            }
            this.auditRemark = auditRemark;
            this.changeInfo = changeInfo;
        }

        public RefuseInfo(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "40c781e2b6dc9c006198e2a1944473fb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "40c781e2b6dc9c006198e2a1944473fb");
                return;
            }
            this.auditRemark = in.readString();
            // Rebuilds the list as a new ArrayList, or as null if null was written.
            this.changeInfo = in.createStringArrayList();
        }

        /**
         * The Creator Bundle.getParcelable uses to rebuild a RefuseInfo from the extras; it
         * delegates to the Parcel constructor.
         */
        public static final Creator<RefuseInfo> CREATOR = new Creator<RefuseInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public RefuseInfo createFromParcel(Parcel in) {
                Object[] objArr = {in};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, redirect, false, "d41ea7de263e2a6c95684c7d06070a37", 4611686018427387904L) ?
                        (RefuseInfo) PatchProxy.accessDispatch(objArr, this, redirect, false, "d41ea7de263e2a6c95684c7d06070a37") : new RefuseInfo(in);
            }

            @Override
            public RefuseInfo[] newArray(int size) {
                return new RefuseInfo[size];
            }
        };
    }

    /**
     * Wires the close button first, so the screen can always be dismissed, even when there is no
     * refuse info.
     */
    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d04d7055223bccb65e0ce21de683dec2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d04d7055223bccb65e0ce21de683dec2");
            return;
        }
        btnClose.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Object[] objArr = {v};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "7d7e80c4354caa6bf6a3be469b3d09e2", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "7d7e80c4354caa6bf6a3be469b3d09e2");
                    return;
                }
                LogisticsScopeChangeRefuseActivity.this.finish();
            }
        });
        if (mRefuseInfo != null) {
            txtRefuseReasonDesc.setText(mRefuseInfo.auditRemark);

            List<String> changeInfo = mRefuseInfo.changeInfo;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

            // Converts 30dp to pixels and truncates the result: at density 2.0 it gives 60, and at
            // density 2.625 it gives 78.75, which becomes 78.
            int leftRightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, displayMetrics);

            // A null or empty list adds no views; a list of 3 strings adds 3 TextViews in list
            // order.
            if (changeInfo != null && changeInfo.size() > 0) {
                for (int i = 0; i < changeInfo.size(); i++) {
                    TextView txt = new TextView(this, null);
                    LinearLayout.LayoutParams pms = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Applied only as the bottom margin, which spaces consecutive lines apart.
                    pms.setMargins(0, 0, 0, leftRightMargin);
                    txt.setLayoutParams(pms);
                    txt.setText(changeInfo.get(i));
                    txt.setTextColor(getResources().getColor(R.color.white));
                    // The float overload takes scaled pixels, so the text follows the user's font
                    // size setting.
                    txt.setTextSize(14.0f);
                    layoutOfferInfo.addView(txt);
                }
            }
        }
    }
}
