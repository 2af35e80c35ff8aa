/*
 * Bottom-anchored dialog that lists pause reasons with toggling check marks and, on report, hands
 * the checked reason types to a BlockDiningReportFragment. The reasons list is filled once in the
 * constructor and read by the adapter, which flips each item's checked flag on tap and then calls
 * back the dialog. That callback shows the free-text field while the reason of type 99 is checked
 * and enables the report button only while some reason is checked. A text watcher keeps
 * mOtherReason in step with the field, and the report handler joins the checked types into a comma
 * list, requiring text when type 99 is among them.
 */
package com.sankuai.wme.order.view.proceed.prepare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.order.api.FoodPauseReasonService.ReasonInfo;
import com.sankuai.wme.order.base.BlockDiningOptionManager;
import com.sankuai.wme.order.today.increase.BlockDiningReportFragment;
import com.sankuai.wme.ocean.EventTracker;
import com.sankuai.wme.utils.LogUtil2;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.text.DimensionUtils;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The annotated view fields are bound in onCreate, so they stay null until the dialog is first
 * created.
 */
public class FoodPauseReportDialog extends BaseDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "FoodPauseReportDialog";

    public static final int OTHER_REASON_TYPE = 99;// 其他理由的type是99

    @BindView(R.id.view_close_dialog)
    public View mIvClose;

    @BindView(R.id.root_pause_food)
    public View mRootView;

    @BindView(R.id.rl_food_pause_root)
    public View mContainer;

    @BindView(R.id.btn_food_pause_report)
    public View mBtnReport;

    @BindView(R.id.lv_food_pause_reason)
    public ListView mReasonListView;

    @BindView(R.id.et_other_reason)
    public EditText mEtReason;

    /**
     * Holds the same ReasonInfo objects the caller passed, so toggling a row changes their checked
     * flag for the caller too.
     */
    private List<ReasonInfo> reasons = new ArrayList<>();

    /**
     * Trimmed text of the other-reason field; empty when the field is blank or holds only
     * whitespace.
     */
    private String mOtherReason = "";

    private ReasonAdapter reasonAdapter;

    static {
        Paladin.record("d9585a548d84e8fe833e321df9dbb651");
    }

    public FoodPauseReportDialog(Context context, @NonNull List<ReasonInfo> reasonInfos) {
        super(context, R.style.wmAlertDialog);
        Object[] objArr = {context, reasonInfos};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement for this constructor, it runs instead and the
        // reasons list stays empty.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac7697f19597fb56e71ec4f3291ffbc2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac7697f19597fb56e71ec4f3291ffbc2");
            return;
        }
        this.reasons.addAll(reasonInfos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().clearFlags(131072);
        }

        // setContentView must come before ButterKnife.bind, which looks up the annotated views in
        // that content; bindListeners then relies on those fields being set.
        setContentView(Paladin.trace(R.layout.order_dialog_food_pause));
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);

        setDialogWindowGravity();
        bindListeners();
    }

    /**
     * 初始化 点击事件
     */
    private void bindListeners() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6d3cd122b91bcc94ef0ece539632c24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6d3cd122b91bcc94ef0ece539632c24");
            return;
        }
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 拦截一下监听，防止点到dialog 消失的问题
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // 初始化 adapter
        if (reasonAdapter == null) {
            reasonAdapter = new ReasonAdapter();
        }

        // 按钮的点击事件
        mBtnReport.setEnabled(false);
        // The button starts disabled; only the adapter callback below enables it, after a tap
        // leaves some reason checked.
        mBtnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before validation, so it happens even when missing text stops the report
                // below.
                BlockDiningOptionManager.onReportClicked(getContext());
                // 反馈理由
                StringBuilder reasonBuilder = new StringBuilder();
                boolean hasOtherReason = false;
                for (ReasonInfo reasonInfo : reasons) {
                    if(reasonInfo.checked) {
                        reasonBuilder.append(reasonInfo.type).append(",");
                        if(reasonInfo.type == OTHER_REASON_TYPE){
                            hasOtherReason = true;
                        }
                    }
                }

                // With type 99 checked and a blank field, the report is blocked with a toast and
                // the dialog stays open.
                if(hasOtherReason && StringUtils.isEmpty(mOtherReason)){
                    ToastUtils.showToast(getContext(), DimensionUtils.getString(R.string.order_guide_prompt_tip));
                    return;
                }

                // Dropping the last character removes the trailing comma; the button is enabled
                // only while a reason is checked, so the builder is never empty here. For checked
                // types 1 and 99 the builder holds "1,99," and type becomes "1,99".
                String type = reasonBuilder.toString().trim().substring(0, reasonBuilder.toString().trim().length() -1);

                String otherReason = "";
                if(hasOtherReason){
                    otherReason = mOtherReason;
                }

                // Without a FragmentActivity context no fragment is shown, but the dialog still
                // dismisses.
                if (mContext instanceof FragmentActivity) {
                    BlockDiningReportFragment blockfragment = new BlockDiningReportFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("SCREEN_TYPE_KEY", 5);
                    bundle.putString("REASON_TYPE_KEY", type);
                    bundle.putString("OTHER_REASON_KEY", otherReason);
                    blockfragment.setArguments(bundle);
                    blockfragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
                }

                dismiss();
            }
        });

        // The field is hidden but keeps its space (INVISIBLE, not GONE) until the type 99 reason
        // is checked.
        mEtReason.setVisibility(View.INVISIBLE);
        mEtReason.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input passes this empty check but trims to an empty string, so
                // it still counts as missing text on report.
                if(s != null && !StringUtils.isEmpty(s.toString())){
                    mOtherReason = s.toString().trim();
                }else{
                    mOtherReason = "";
                }
                LogUtil2.log(TAG, "mOtherReason: " + mOtherReason);
            }
        });

        reasonAdapter.setClickListener(new ReasonClickListener() {
            @Override
            public void onClick(int position) {
                // 如果点了 其他理由，要出输入框
                if(reasons.get(position).type == OTHER_REASON_TYPE){
                    // Unchecking type 99 hides the field again but keeps its text and
                    // mOtherReason, which the report ignores unless type 99 is checked.
                    mEtReason.setVisibility(reasons.get(position).checked ? View.VISIBLE : View.INVISIBLE);
                }

                // Scans the whole list after each toggle, so unchecking the last checked reason
                // disables the button again.
                boolean hasChecked = false;
                for (ReasonInfo info : reasons) {
                    if(info.checked){
                        hasChecked = true;
                        break;
                    }
                }

                mBtnReport.setEnabled(hasChecked);
            }
        });

        mReasonListView.setAdapter(reasonAdapter);

    }

    /**
     * 初始化 dialog 的展示样式
     */
    private void setDialogWindowGravity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = BaseDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "655ed3a0cc32a268c4f1e04c90dfe84a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "655ed3a0cc32a268c4f1e04c90dfe84a");
            return;
        }

        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        // 设置背景色
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) {
            params = new WindowManager.LayoutParams();
        }
        // 靠底部显示，宽高铺满
        params.gravity = Gravity.BOTTOM;
        // Full width and height with a transparent background let the layout itself decide what
        // shows and where inside the window.
        params.width = TableLayout.LayoutParams.MATCH_PARENT;
        params.height = TableLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void show() {
        // The exposure is logged after super.show on every call, so each reopening counts as a new
        // exposure.
        super.show();
        // 发送曝光打点
        EventTracker.trackExposure((Object) this, "c_waimai_e_8zqdu4su", (Map) null);
    }

    /**
     * Bound by ButterKnife to the close view; it dismisses the same way a tap on the root view
     * does.
     */
    @OnClick(R.id.view_close_dialog)
    public void onClickClose(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc2bcb9499d687d5bf5f455feec3e9cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dc2bcb9499d687d5bf5f455feec3e9cb");
            return;
        }
        dismiss();
    }

    /**
     * dialog 提供的 理由选中的protocol
     */
    interface ReasonClickListener {

        /**
         * 第 i 个理由被点击了
         *
         * @param position
         */
        void onClick(int position);
    }


    /**
     * Reads and changes the dialog's reasons list directly, so its count and items always match
     * that list.
     */
    private final class ReasonAdapter extends BaseAdapter {

        private ReasonClickListener clickListener;

        private void setClickListener(ReasonClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public int getCount() {
            return reasons.size();
        }

        @Override
        public Object getItem(int position) {
            return reasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Rows are recycled: a row is inflated and its holder stored in the tag only when
         * convertView is null; otherwise the stored holder is reused and its text, check state and
         * click handler are set again for this position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ReasonViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.order_balance_item_report_reason), parent, false);
                holder = new ReasonViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReasonViewHolder) convertView.getTag();
            }
            final ReasonInfo reason = reasons.get(position);
            // A fresh click handler is attached on every bind and captures this row's reason and
            // position, so a recycled row never acts on its former item.
            if (reason != null) {
                // 更新理由文字
                holder.reasonText.setText(reason.desc);
                // The check image shows the flag through its selected state rather than through a
                // checkable view.
                holder.checkBox.setSelected(reason.checked);
                // 给 条目 添加点击事件
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 已选中就取消，未选中就选上
                        if (reason.checked) {
                            reason.checked = false;
                        } else {
                            reason.checked = true;
                        }
                        // Only this row's image is updated, with no refresh of the whole list; the
                        // dialog is told afterward, so its checks already see the new flag.
                        holder.checkBox.setSelected(reason.checked);
                        // 上报点击
                        if (clickListener != null) {
                            clickListener.onClick(position);
                        }
                    }
                });
            }
            return convertView;
        }

    }

    /**
     * Caches the three row views looked up once when a row is inflated; getView stores it in the
     * row's tag.
     */
    final static class ReasonViewHolder {
        public TextView reasonText;
        public ImageView checkBox;
        public View rootView;

        public ReasonViewHolder(View view) {
            reasonText = view.findViewById(R.id.tv_content);
            checkBox = view.findViewById(R.id.cb_check);
            rootView = view.findViewById(R.id.root_item);
        }
    }
}
