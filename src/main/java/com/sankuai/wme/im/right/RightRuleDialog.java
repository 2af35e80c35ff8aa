/*
 * A full-screen dialog that fetches rule data each time it is shown and lists the
 * question-and-answer entries. It can add a header and footer, then optionally scroll to the entry
 * whose introduction name equals targetText. Control runs from show through fetchRules to
 * populate, which adds the header and footer, sets the adapter and calls scrollToTarget.
 * scrollToTarget finds the entry's index, selects that row and then fine-scrolls to the matching
 * text on screen. onStop cancels the pending request by NET_TAG.
 */
package com.sankuai.wme.im.right;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.FullScreenAlertDialog;
import com.sankuai.wme.im.right.adapter.RightRuleAdapter;
import com.sankuai.wme.im.right.api.IMRightAPI;
import com.sankuai.wme.im.right.bean.RightRuleData;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RightRuleDialog extends FullScreenAlertDialog {
    /**
     * Tags the request made in fetchRules so that onStop can cancel it by the same tag when the
     * dialog stops while the fetch is still running.
     */
    public static final String NET_TAG = "RIGHT_RULE_DIALOG_NET_TAG";
    @BindView(R.id.rl_progress)
    public RelativeLayout mProgressView;
    @BindView(R.id.rl_isee)
    public RelativeLayout mIseeView;
    @BindView(R.id.lv_list)
    public ListView mListView;
    @BindView(R.id.title_view)
    public View mTitleView;

    /**
     * Compared by exact string equality both with introduction names in findAnswerIndex and with
     * on-screen TextView text in findTargetTextY; it must be set before show, because populate
     * reads it once the fetch returns.
     */
    public String targetText;

    /**
     * Stays null until the first successful population, so it doubles as the marker that the
     * header and footer have already been attached.
     */
    public RightRuleAdapter adapter;

    static {
        Paladin.record(2010039861715200511L);
    }

    public RightRuleDialog(Context context) {
        super(context, R.style.wmAlertDialog);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.dialog_im_right_rule));
        // Binding must follow setContentView, because the views are looked up in that layout; the
        // @BindView fields are null until this runs.
        ButterKnife.bind(this);

        applyFullScreenLayout();
    }

    @Override
    public void show() {
        super.show();

        // Fetching after super.show means onCreate has already bound the views the callbacks
        // touch, and every call to show starts a new request.
        fetchRules();
    }

    private void fetchRules() {
        WMNetwork.request(WMNetwork.getService(IMRightAPI.class).fetchIMRightRules(),
                new ResponseSubscriber<BaseResponse<RightRuleData>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<RightRuleData> response) {
                        // A missing body is treated like a network failure: the user gets the same
                        // error toast and the dialog closes.
                        if (response == null || response.data == null) {
                            ToastUtils2.showToast(getContext().getString(R.string.dialog_right_rule_net_error));
                            dismiss();
                            return;
                        }

                        // The progress view is replaced by the confirm area only on success; the
                        // error paths dismiss the dialog instead.
                        mIseeView.setVisibility(View.VISIBLE);
                        mProgressView.setVisibility(View.GONE);

                        populate(response.data);
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<RightRuleData>> wrapper) {
                        super.handleError(wrapper);
                        ToastUtils2.showToast(getContext().getString(R.string.dialog_right_rule_net_error));
                        dismiss();
                    }
                }, NET_TAG);
    }

    private void populate(RightRuleData data) {
        // The header and footer are added before setAdapter, because older Android versions throw
        // if they are added after it; they are added only on the first population.
        if (adapter == null) {
            addHeader(data);

            addFooter(data);
        }

        // When the description object is absent, the adapter gets an empty list instead of reading
        // through null.
        List<RightRuleData.MessageRightsRuleDescriptionBean.AnsToQuestionBean> ansToQuestionBeanList = data.getMessageRightsRuleDescription() == null
                ? new ArrayList<RightRuleData.MessageRightsRuleDescriptionBean.AnsToQuestionBean>()
                : data.getMessageRightsRuleDescription().getAnsToQuestion();
        // Each population builds a fresh adapter, while the header and footer views added the
        // first time stay attached to the list.
        adapter = new RightRuleAdapter(getContext(), ansToQuestionBeanList);
        mListView.setAdapter(adapter);

        scrollToTarget(data);
    }

    private void addHeader(RightRuleData data) {
        // A header is added only when both signature and declare are present; otherwise
        // getHeaderViewsCount stays 0 and scrollToTarget uses the answer index unchanged.
        if (data == null || data.getMessageRightsRuleDescription() == null
                || TextUtils.isEmpty(data.getMessageRightsRuleDescription().getSignature())
                || TextHighlightUtils.isEmptyOrNullText(data.getMessageRightsRuleDescription().getDeclare())) {
            return;
        }

        RightRuleData.MessageRightsRuleDescriptionBean des = data.getMessageRightsRuleDescription();
        View headerView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.dialog_im_right_rule_header), null);

        TextView signatureTV = (TextView) headerView.findViewById(R.id.dialog_right_header_signature_tv);
        TextView declareTV = (TextView) headerView.findViewById(R.id.dialog_right_header_declare_tv);
        signatureTV.setText(des.getSignature());
        declareTV.setText(des.getDeclare());

        mListView.addHeaderView(headerView);
    }

    private void addFooter(RightRuleData data) {
        // No footer is added when the conclusion is empty, and nothing else depends on its
        // presence.
        if (data == null || TextHighlightUtils.isEmptyOrNullText(data.getConclusion())) {
            return;
        }

        View footerView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.dialog_im_right_rule_footer), null);
        TextView conclusionTV = (TextView) footerView.findViewById(R.id.dialog_right_list_footer_conclusion_tv);
        conclusionTV.setText(data.getConclusion());

        mListView.addFooterView(footerView);
    }

    private void scrollToTarget(RightRuleData data) {
        if (TextHighlightUtils.isEmptyOrNullText(targetText)) return;

        int index = findAnswerIndex(data, targetText);

        if (index == -1) {
            return; //无匹配目标，不做跳转
        }

        // ListView positions include header rows, so with one header an answer at index 2 is
        // selected at position 3.
        final int targetPosition = index + mListView.getHeaderViewsCount(); //header
        // Posting runs the selection after the list has taken the new adapter, instead of during
        // the same pass.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(targetPosition);

                int[] location = new int[2];
                mTitleView.getLocationOnScreen(location);
                // Screen y of the title's bottom edge; a title at y 60 with height 120 gives 180.
                final int titleBottom = location[1] + mTitleView.getHeight();

                // The delay gives the selected rows time to lay out, because findTargetTextY can
                // only see rows that currently exist as child views.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        int y = findTargetTextY(mListView);

                        // A zero y means the text was not found on screen, so no fine scroll is
                        // done.
                        if (y == 0 || titleBottom == 0) return;

                        // Scrolls by the gap so that the matched text's top ends at the title's
                        // bottom; text at y 500 with titleBottom 180 scrolls 320 pixels over 200
                        // ms.
                        mListView.smoothScrollBy(y - titleBottom, 200);
                    }
                }, 500);
            }
        });
    }

    /**
     * Returns the index of the first answer that has any introduction named exactly target,
     * skipping answers or introductions that are null, and returns -1 when there is no match or no
     * data.
     */
    private int findAnswerIndex(RightRuleData data, String target) {
        if (data == null || TextHighlightUtils.isEmptyOrNullText(target)
                || data.getMessageRightsRuleDescription() == null
                || data.getMessageRightsRuleDescription().getAnsToQuestion() == null) {
            return -1;
        }

        List<RightRuleData.MessageRightsRuleDescriptionBean.AnsToQuestionBean> answerList =
                data.getMessageRightsRuleDescription().getAnsToQuestion();
        for (int i = 0; i < answerList.size(); i++) {
            RightRuleData.MessageRightsRuleDescriptionBean.AnsToQuestionBean answer = answerList.get(i);
            if (answer.getDetail() == null || answer.getDetail().getIntroductions() == null) {
                continue;
            }

            List<RightRuleData.MessageRightsRuleDescriptionBean.AnsToQuestionBean.DetailBean.IntroductionBean>
                    introductionBeanList = answer.getDetail().getIntroductions();
            for (RightRuleData.MessageRightsRuleDescriptionBean.AnsToQuestionBean.DetailBean.IntroductionBean
                    introduction : introductionBeanList) {

                if (introduction != null && target.equals(introduction.getName())){
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * 广度优先遍历找View，返回文本与targetText相同的TextView在屏幕上的Y值，找不到时返回0
     */
    private int findTargetTextY(View view) {
        if (view == null || !(view instanceof ViewGroup)) return 0;

        ViewGroup rootView = (ViewGroup) view;
        ViewGroup currentView;
        // The queue holds only ViewGroups; leaf views are checked as they are met and never
        // queued.
        LinkedList<ViewGroup> queue = new LinkedList();
        queue.add(rootView);

        while (!queue.isEmpty()) {
            currentView = queue.removeFirst();

            for (int i = 0; i < currentView.getChildCount(); i++) {
                View childView = currentView.getChildAt(i);
                if (childView instanceof ViewGroup) {
                    queue.addLast(((ViewGroup) currentView.getChildAt(i)));
                } else if (childView instanceof TextView && ((TextView) childView).getText().toString().equals(targetText)) {
                    int[] location = new int[2];
                    childView.getLocationOnScreen(location);
                    return location[1];
                }
            }
        }

        return 0;
    }

    private void applyFullScreenLayout() {
        Window window = getWindow();
        // A ColorDrawable of 0 makes the window background fully transparent, so only the layout's
        // own views show.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
        }
        // Bottom gravity together with MATCH_PARENT width and height makes the dialog fill the
        // window.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @OnClick(R.id.btn_isee)
    public void onClickISee(View view) {
        dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancelling here stops a late response from calling populate or dismiss after the dialog
        // has stopped.
        WMNetwork.cancelRequest(NET_TAG);
    }

    /**
     * @param target 滚动到指定内容，为空时不滚动
     */
    private void showWithTarget(String target) {
        // Stored before show so that the fetch triggered there scrolls to this target; an empty
        // value means no scroll.
        targetText = target;
        show();
    }
}
