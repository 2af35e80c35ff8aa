/*
 * Shows a screen where the user types a reply to the comment whose id arrives in the intent, and
 * sends it through a TaskPresenter. Submitting trims the text and rejects it with a toast when it
 * is empty. Otherwise it shows progress and calls the presenter's onTaskAction with the id and the
 * text. The answer comes back through replySuccess, which closes the screen, or replyFail, which
 * keeps it open, and both hide the progress first. Tapping the background closes the screen
 * without sending, and the three view fields are filled by ButterKnife.bind in onCreate before any
 * listener is set.
 */
package com.sankuai.meituan.retail.home.task.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.home.task.TaskContract;
import com.sankuai.meituan.retail.home.task.domain.usecase.ReplyBadCommentUseCase;
import com.sankuai.meituan.retail.home.task.presenter.TaskPresenter;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

public class RetailBadReplyActivity extends RetailMVPActivity<TaskPresenter> implements TaskContract.TaskView {

    static {
        Paladin.record(-9098980664266396750L);
    }

    /**
     * Intent extra key under which onCreate reads the comment id.
     */
    public static final String COMM_ID = "comm_id";
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.retail_et_content)
    public EditText etContent;
    @BindView(R.id.retail_tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.retail_rl_background)
    public RelativeLayout rlBackground;
    /**
     * Stays 0 when there is no intent or no COMM_ID extra, and that 0 is then sent as the id with
     * the reply.
     */
    public long commId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1904ffa274906613700d2f538cb46ac4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1904ffa274906613700d2f538cb46ac4");
            return;
        }
        super.onCreate(savedInstanceState);

        // The null check keeps a missing intent from throwing; commId then keeps its field default
        // of 0.
        if (getIntent() != null) {
            commId = getIntent().getLongExtra(COMM_ID, 0);
        }

        hideTitleView();

        // ADJUST_RESIZE shrinks the window while the soft keyboard is open, so the text box and
        // submit button are laid out in the remaining space instead of being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Binding must come before the listeners below; without it, tvSubmit and rlBackground are
        // still null and setOnClickListener throws.
        ButterKnife.bind(this);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Trimming first means input of only spaces, such as "   ", becomes "" and is
                // rejected below without any request.
                String trim = etContent.getText().toString().trim();
                if (TextStyleUtils.isEmptyOrNull(trim)) {
                    ToastUtils2.showToastRes(R.string.retail_home_bad_empty);
                } else if (getPresenter() != null) {
                    showProgress("");
                    // Sends the reply through the presenter unless its view is already detached
                    TaskPresenter presenter = getPresenter();
                    long id = commId;
                    Object[] objArr = {Long.valueOf(id), trim};
                    ChangeQuickRedirect changeQuickRedirect2 = TaskPresenter.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, presenter, changeQuickRedirect2, false, "6a5d86db787d819b9a00e75d66d36b8a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, presenter, changeQuickRedirect2, false, "6a5d86db787d819b9a00e75d66d36b8a");
                    } else if (presenter.view != null) {
                        presenter.onTaskAction(id, trim);
                    }
                }
            }
        });

        rlBackground.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Closes the screen without sending, so any typed text is discarded.
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6404324ec313d1529c77e1586f368c30", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6404324ec313d1529c77e1586f368c30")).intValue();
        }
        return Paladin.trace(R.layout.retail_bad_reply);
    }

    @Override
    public String getNetTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b890eecede166f766c50f4cc0a46082", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b890eecede166f766c50f4cc0a46082");
        }
        return ObjectIdentity.identityOf(this);
    }

    /**
     * TaskView result for a sent reply: the progress is hidden before the success toast, then the
     * screen closes.
     */
    @Override
    public void replySuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e1d81b32ff44f406b31bae5d895ad83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e1d81b32ff44f406b31bae5d895ad83");
            return;
        }
        hideProgress();
        ToastUtils2.showToastRes(R.string.retail_home_bad_success);
        finish();
    }

    /**
     * The screen stays open with the typed text still in place, so the user can tap submit again;
     * only the progress and a failure toast change.
     */
    @Override
    public void replyFail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47758833444cfb67c3e1b582d43ab8d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47758833444cfb67c3e1b582d43ab8d6");
            return;
        }
        hideProgress();
        ToastUtils2.showToastRes(R.string.retail_home_bad_fail);
    }

    /**
     * Each getPresenter call on the returned provider builds a new TaskPresenter rather than
     * reusing one.
     */
    @Override
    public PresenterProvider2<TaskPresenter> getPresenterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "144d60b63a7d80c52b7f91d29530b9f3", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "144d60b63a7d80c52b7f91d29530b9f3");
        }
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9598fba2efda29f05eb681569071610", 4611686018427387904L) ? (TaskPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9598fba2efda29f05eb681569071610") : new TaskPresenter();
            }

            private TaskPresenter createPresenter() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9598fba2efda29f05eb681569071610", 4611686018427387904L) ? (TaskPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9598fba2efda29f05eb681569071610") : new TaskPresenter();
            }
        };
    }
}
