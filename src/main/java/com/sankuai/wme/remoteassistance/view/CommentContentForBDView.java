/*
 * Builds a comment form from a CommentModule and submits the answers. Each CommentTipInfo's
 * question becomes one card in questionsContainer, and the card type is chosen by
 * CommentQuestionType. Each card's listener writes a CommentAnswer into currentAnswer at the same
 * index as its tip info. A rating card also rebuilds a grid of tag buttons from the chosen option,
 * and tapping a tag rewrites that question's answer with the tag ids added. On submit, onClick
 * stops if a question of type 5 or 6 has no option picked; otherwise it drops null slots,
 * serialises the rest with Gson, sends them through RemoteAssistanceNetwork.submitComment and then
 * closes through CloseCallback.
 */
package com.sankuai.wme.remoteassistance.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.bean.CommentAnswer;
import com.sankuai.wme.remoteassistance.bean.CommentModule;
import com.sankuai.wme.remoteassistance.bean.CommentQuestion;
import com.sankuai.wme.remoteassistance.bean.CommentQuestionOptions;
import com.sankuai.wme.remoteassistance.bean.CommentTipInfo;
import com.sankuai.wme.remoteassistance.bean.SubmitComment;
import com.sankuai.wme.remoteassistance.bean.TagItem;
import com.sankuai.wme.remoteassistance.constant.CommentQuestionType;
import com.sankuai.wme.remoteassistance.net.RemoteAssistanceNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 远程协助服务评价组件
 *
 */
public class CommentContentForBDView extends FrameLayout implements View.OnClickListener {
    /**
     * Source of every question; the order of commentTipInfos defines the slot indices in
     * currentAnswer, so it must not be reordered after init.
     */
    public CommentModule commentModule;

    /**
     * Sent to the server as SubmitComment.roomId.
     */
    public String sessionId;

    /**
     * Last whole star count from any rating bar, shared by all rating cards on the form; tag taps
     * read it to pick the option, so with two rating questions a tag tap on one uses the stars
     * last set on either.
     */
    public int rating;

    /**
     * Null until setCloseCallback is called; it is read when the close icon is tapped and when a
     * submit result arrives, so it must be set before either happens.
     */
    public CloseCallback closeCallback;

    public final Context context;



    /**
     * Cleared and refilled by renderQuestions, one child per tip info.
     */
    public LinearLayout questionsContainer;

    public Button submitButton;

    /**
     * One slot per tip info, where null means unanswered; the size is fixed in init and later code
     * only replaces slots with set, never adds or removes them.
     */
    public List<CommentAnswer> currentAnswer;

    static {
        Paladin.record(-3679345903016753268L);
    }

    /**
     * Inflates layoutId into this frame before init, because init looks up the question container,
     * close icon and submit button by id inside that layout.
     */
    public CommentContentForBDView(@NonNull Context context, int layoutId, CommentModule commentModule, String sessionId) {
        super(context);
        this.context = context;
        this.commentModule = commentModule;
        this.sessionId = sessionId;
        inflate(context, layoutId, this);
        init();
    }

    public void setCloseCallback(CloseCallback closeCallback){
        this.closeCallback = closeCallback;
    }

    /**
     * With no module it asks the callback to close, if one is already set, and builds nothing, so
     * the view fields and currentAnswer stay null.
     */
    private void init(){
        if (commentModule == null) {
            if (closeCallback != null) {
                closeCallback.close();
            }
            return;
        }
        // An initial capacity creates no elements, so each slot is filled with null here; without
        // this, currentAnswer.set(i, ...) in the listeners would throw IndexOutOfBoundsException,
        // even for i = 0.
        currentAnswer = new ArrayList<>(commentModule.commentTipInfos.size());
        for (int i = 0; i < commentModule.commentTipInfos.size(); i++) {
            currentAnswer.add(null);
        }

        questionsContainer = (LinearLayout) findViewById(R.id.questions_container);
        ImageButton closeIcon = (ImageButton) findViewById(R.id.close_icon);
        submitButton = (Button) findViewById(R.id.submit_comment);
        // Cards are built only after questionsContainer is found, since renderQuestions adds to it
        // directly.
        renderQuestions();

        //监听关闭图标与提交button点击事件
        closeIcon.setOnClickListener(v -> closeCallback.close());
        // The view itself handles submit taps; onClick checks the id so it only reacts to the
        // submit button.
        submitButton.setOnClickListener(this);
    }

    /**
     * Removes old children first so a second call does not duplicate cards; cards are added in tip
     * order, which keeps the view order matching the slot order of currentAnswer.
     */
    private void renderQuestions() {
        questionsContainer.removeAllViews();
        for (CommentTipInfo tipInfo : commentModule.commentTipInfos) {
            CommentQuestion question = tipInfo.question;
            View questionView;
            // Maps the numeric question type to the enum; any type outside the three handled cases
            // gets a title-only TextView and never writes an answer.
            switch (CommentQuestionType.valueOf(question.type)) {
                case FIVE_RATE:
                    questionView = createRatingCard(question);
                    break;
                case TEXT_INPUT:
                    questionView = createTextInputCard(question);
                    break;
                case SINGLE_CHOICE:
                    questionView = createChoiceCard(question);
                    break;
                default:
                    questionView = createPlainTextCard(question);
                    break;
            }
            questionsContainer.addView(questionView);
        }
    }

    /**
     * 监听submitButton的点事件
     */
    @Override
    public void onClick(View v) {
        // Only the submit button is expected here; other ids fall through with no effect.
        if (v.getId() == R.id.submit_comment) {

            // 检查类型为 5、6 的问题是否已回答
            CommentQuestion missingQuestion = null;
            // Scans in tip order and stops at the first gap, so if the first and third questions
            // are both unanswered, the toast names the first one.
            for (int i = 0; i < commentModule.commentTipInfos.size(); i++) {
                CommentQuestion question = commentModule.commentTipInfos.get(i).question;
                if (question.type == 5 || question.type == 6) {
                    // An answer counts only when its options list is non-empty; a content-only
                    // answer, as the text card writes, would not satisfy this check.
                    if (currentAnswer.get(i) == null || currentAnswer.get(i).options == null || currentAnswer.get(i).options.isEmpty()) {
                        missingQuestion = question;
                        break;
                    }
                }
            }

            if (missingQuestion != null) {
                // Returning here keeps the form open with its answers so the user can fill the gap
                // and tap submit again.
                ToastUtil2.showToast("请选择<" + missingQuestion.title + ">后的内容再提交");
                return;
            }

            // 正常提交逻辑
            SubmitComment submitComment = new SubmitComment();
            submitComment.roomId = sessionId;
            // Null slots are dropped but the remaining answers keep tip order; for slots [A, null,
            // C] the list sent is [A, C].
            List<CommentAnswer> validAnswers = new ArrayList<>();
            for (CommentAnswer answer : currentAnswer) {
                if (answer != null) {
                    validAnswers.add(answer);
                }
            }
            // answerList is filled with a JSON string of the answers, not with the list itself.
            submitComment.answerList = new Gson().toJson(validAnswers);

            // The form closes on both success and failure; only success shows a toast.
            RemoteAssistanceNetwork.submitComment(submitComment, new RemoteAssistanceNetwork.NetworkCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    ToastUtil2.showToast(R.string.comment_submit_toast_positive);
                    closeCallback.close();
                }

                @Override
                public void onFailure() {
                    closeCallback.close();
                }
            });
        }
    }
    /**
     * Builds one card per tip info by the same three type cases as renderQuestions, with the
     * inflation and listeners written inline instead of in the card methods below.
     */
    private View createQuestionView(CommentTipInfo tipInfo) {
        CommentQuestion question = tipInfo.question;
        View view;

        switch (CommentQuestionType.valueOf(question.type)) {
            case FIVE_RATE:
                view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.view_comment_five_rate), null);

                TextView tvTitle = view.findViewById(R.id.five_rate_title);
                tvTitle.setText(question.title);

                RatingBar ratingBar = view.findViewById(R.id.rating_view);
                if (question.options != null) {
                    ratingBar.setMax(question.options.size());
                }

                GridLayout labelsContainer = view.findViewById(R.id.labels_container);

                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float starCount, boolean b) {
                        rating = (int) starCount;

                        // Ratings above the option count are ignored, so the slot keeps its
                        // earlier answer.
                        if (question.options == null || rating > question.options.size()) return;
                        CommentQuestionOptions selectedOption = question.options.get(rating - 1);
                        populateTagButtons(CommentContentForBDView.this, selectedOption.tags, labelsContainer, question);


                        CommentAnswer answer = new CommentAnswer();
                        answer.questionId = question.id;
                        answer.options = Collections.singletonList(selectedOption.id);

                        // 找到题目索引并覆盖
                        for (int i = 0; i < commentModule.commentTipInfos.size(); i++) {
                            if (commentModule.commentTipInfos.get(i).question.id == question.id) {
                                currentAnswer.set(i, answer);
                                break;
                            }
                        }
                    }

                });
                break;
            case SINGLE_CHOICE:
                view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.view_comment_choice_card), null);
                TextView mTitle = view.findViewById(R.id.comment_subtitle);
                GridLayout mChoiceRow = view.findViewById(R.id.choice_row);
                List<Button> mButtonList = new ArrayList<>();

                mTitle.setText(question.title);

                // 清除之前可能存在的视图
                mChoiceRow.removeAllViews();

                for (CommentQuestionOptions option : question.options) {
                    Button btn = new Button(getContext());
                    btn.setText(option.opValue);
                    btn.setTextColor(0xFF646464);//设置文字颜色
                    btn.setTextSize(12);//设置文字尺寸
                    btn.setBackground(ContextCompat.getDrawable(context, Paladin.trace(R.drawable.bt_solve_problem_unselected)));

                    // 将dp转换为px
                    float scale = getResources().getDisplayMetrics().density;

                    // 设置按钮的布局参数
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.width = (int) (60 * scale + 0.5f); // 60dp转换为px
                    params.height = (int) (35 * scale + 0.5f); // 35dp转换为px
                    params.setMargins(20, 10, 20, 10); // 设置边距
                    btn.setLayoutParams(params);

                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 改变文字颜色
                            btn.setTextColor(0xFF222222);
                            // 设置背景
                            btn.setBackground(ContextCompat.getDrawable(context, Paladin.trace(R.drawable.bt_solve_problem_selected)));

                            // 重置其他按钮的状态
                            for (Button b : mButtonList) {
                                if (b != btn) {
                                    b.setTextColor(0xFF646464);
                                    b.setBackground(ContextCompat.getDrawable(context, Paladin.trace(R.drawable.bt_solve_problem_unselected)));
                                }
                            }

                            // 保存答案
                            CommentAnswer answer = new CommentAnswer();
                            answer.questionId = question.id;
                            answer.options = Collections.singletonList(option.id);
                            // 找到题目索引并覆盖
                            for (int i = 0; i < commentModule.commentTipInfos.size(); i++) {
                                if (commentModule.commentTipInfos.get(i).question.id == question.id) {
                                    currentAnswer.set(i, answer);
                                    break;
                                }
                            }
                        }
                    });

                    mButtonList.add(btn);
                    mChoiceRow.addView(btn);
                }

                break;
            case TEXT_INPUT:
                view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.view_text_input_card), null);
                EditText editText = view.findViewById(R.id.comment_content);
                editText.setHint(question.title);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // 无需实现
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // 无需实现
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // In this version an empty text leaves the slot's earlier answer in place.
                        if (!TextUtils.isEmpty(s.toString())) {
                            CommentAnswer answer = new CommentAnswer();
                            answer.questionId = question.id;
                            answer.content = s.toString();
                            // 找到题目索引并覆盖
                            for (int i = 0; i < commentModule.commentTipInfos.size(); i++) {
                                if (commentModule.commentTipInfos.get(i).question.id == question.id) {
                                    currentAnswer.set(i, answer);
                                    break;
                                }
                            }
                        }
                    }
                });
                break;
            default:
                view = new TextView(context);
                ((TextView) view).setText(question.title);
                break;
        }
        return view;
    }
// Helper method to find any unanswered CommentQuestion
private CommentQuestion findUnansweredQuestion() {
    // Same rule as the check in onClick: returns the first type 5 or 6 question whose slot has no
    // options, or null when every such question has one.
    for (int i = 0; i < commentModule.commentTipInfos.size(); i++) {
        CommentQuestion question = commentModule.commentTipInfos.get(i).question;
        if ((question.type == 5 || question.type == 6)) {
            if (currentAnswer.get(i) == null || currentAnswer.get(i).options == null || currentAnswer.get(i).options.isEmpty()){
                return question;
            }
        }
    }
    return null;
}
    private void clearLayout(GridLayout oriGridLayout) {
        oriGridLayout.removeAllViews();
    }


    /**
     * Single-choice card: one button per option in a grid; tapping a button selects it, resets the
     * others and stores that option's id as the only choice for this question.
     */
    private View createChoiceCard(CommentQuestion question) {
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.view_comment_choice_card), null);
        TextView mTitle = view.findViewById(R.id.comment_subtitle);
        GridLayout mChoiceRow = view.findViewById(R.id.choice_row);
        // Holds every button of this card so a tap can reset its siblings; each card has its own
        // list, so choices on different cards never reset each other.
        List<Button> mButtonList = new ArrayList<>();

        mTitle.setText(question.title);

        // 清除之前可能存在的视图
        mChoiceRow.removeAllViews();

        // question.options must not be null here, because iterating a null list throws
        // NullPointerException.
        for (CommentQuestionOptions option : question.options) {
            Button btn = new Button(getContext());
            btn.setText(option.opValue);
            btn.setTextColor(0xFF646464);//设置文字颜色
            btn.setTextSize(12);//设置文字尺寸
            btn.setBackground(ContextCompat.getDrawable(context, Paladin.trace(R.drawable.bt_solve_problem_unselected)));

            // 将dp转换为px
            float scale = getResources().getDisplayMetrics().density;

            // 设置按钮的布局参数
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Converts dp to px with rounding: at density 2.75, 60 × 2.75 + 0.5 = 165.5 gives 165
            // px wide, and 35 × 2.75 + 0.5 = 96.75 gives 96 px high.
            params.width = (int) (60 * scale + 0.5f); // 60dp转换为px
            params.height = (int) (35 * scale + 0.5f); // 35dp转换为px
            // The margins are raw pixels and are not scaled by density.
            params.setMargins(20, 10, 20, 10); // 设置边距
            btn.setLayoutParams(params);

            // A tap on the button that is already selected writes the same answer again; there is
            // no way to clear a choice once it is made.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 改变文字颜色
                    btn.setTextColor(0xFF222222);
                    // 设置背景
                    btn.setBackground(ContextCompat.getDrawable(context, Paladin.trace(R.drawable.bt_solve_problem_selected)));

                    // 重置其他按钮的状态
                    for (Button b : mButtonList) {
                        if (b != btn) {
                            b.setTextColor(0xFF646464);
                            b.setBackground(ContextCompat.getDrawable(context, Paladin.trace(R.drawable.bt_solve_problem_unselected)));
                        }
                    }

                    // 保存答案
                    CommentAnswer answer = new CommentAnswer();
                    answer.questionId = question.id;
                    answer.options = Collections.singletonList(option.id);
                    // 找到题目索引并覆盖
                    for (int i = 0; i < commentModule.commentTipInfos.size(); i++) {
                        if (commentModule.commentTipInfos.get(i).question.id == question.id) {
                            currentAnswer.set(i, answer);
                            break;
                        }
                    }
                }
            });

            mButtonList.add(btn);
            mChoiceRow.addView(btn);
        }
        return view;
    }




    /**
     * Rating card: the bar's maximum is set to the option count, so star n stands for
     * options.get(n - 1); choosing a star count rebuilds the tag grid and stores that option id.
     */
    private View createRatingCard(CommentQuestion question) {
        // 评价星级与标签
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.view_comment_five_rate), null);
        TextView mFiveRateTitle = view.findViewById(R.id.five_rate_title);
        mFiveRateTitle.setText(question.title);
        RatingBar ratingBar = view.findViewById(R.id.rating_view);
        if (question.options != null) {
            // When options is null the bar keeps the maximum from its layout, and every rating is
            // then ignored by the check below.
            ratingBar.setMax(question.options.size());
        }
        GridLayout labelsContainer = view.findViewById(R.id.labels_container);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float starCount, boolean b) {
                // The float is truncated, so 3.5 stars becomes 3. Below one star there is no
                // option, so the previous answer stays.
                if ((int) starCount < 1) return;
                rating = (int) starCount;
                // Ratings above the option count are ignored, so the slot keeps its earlier
                // answer.
                if (question.options == null || rating > question.options.size()) return;
                CommentQuestionOptions selectedOption = question.options.get(rating - 1);
                // Rebuilds the tag grid for the chosen option; earlier tag selections are
                // discarded along with their buttons.
                populateTagButtons(CommentContentForBDView.this, selectedOption.tags, labelsContainer, question);
                // This answer has no tagIds, so a new rating clears tags from the slot until a tag
                // is tapped again.
                CommentAnswer answer = new CommentAnswer();
                answer.questionId = question.id;
                answer.options = Collections.singletonList(selectedOption.id);
                // 找到题目索引并覆盖
                for (int i = 0; i < commentModule.commentTipInfos.size(); i++) {
                    if (commentModule.commentTipInfos.get(i).question.id == question.id) {
                        currentAnswer.set(i, answer);
                        break;
                    }
                }
            }
        });
        return view;
    }

    /**
     * Text card: the question title is the hint, and each edit replaces this question's slot with
     * a content-only answer.
     */
    private View createTextInputCard(CommentQuestion question) {
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.view_text_input_card), null);
        EditText editText = view.findViewById(R.id.comment_content);
        editText.setHint(question.title);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 无需实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 无需实现
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field clears the slot, so no earlier text is submitted.
                CommentAnswer answer = new CommentAnswer();
                answer.questionId = question.id;
                // The content answer carries no options, which matters to the submit check that
                // looks only at options.
                answer.content = s.toString();
                // 找到题目索引并覆盖
                for (int i = 0; i < commentModule.commentTipInfos.size(); i++) {
                    if (commentModule.commentTipInfos.get(i).question.id == question.id) {
                        currentAnswer.set(i, TextUtils.isEmpty(s.toString()) ? null : answer);
                        break;
                    }
                }
            }
        });
        return view;
    }

    /**
     * Fallback card for unhandled types: the title as plain text, with no listener and no answer.
     */
    private View createPlainTextCard(CommentQuestion question) {
        TextView textView = new TextView(context);
        textView.setText(question.title);
        return textView;
    }

    /**
     * Builds a four-column grid of toggle buttons, one per tag; each tap stores the current rating
     * option and tag ids in the first slot whose question type is 5.
     */
    private void addTagButtons(List<TagItem> tags, GridLayout labelsContainer, CommentQuestion question) {
        labelsContainer.removeAllViews();
        labelsContainer.setColumnCount(4);
        ArrayList<String> selectedTags = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            TagItem tag = tags.get(i);
            Button tagButton = new Button(getContext());
            tagButton.setText(tags.get(i).name);

            tagButton.setTextColor(0xFF646464);//设置文字颜色
            tagButton.setTextSize(12);//设置文字尺寸
            tagButton.setBackground(ContextCompat.getDrawable(context, Paladin.trace(R.drawable.bt_solve_problem_unselected)));

            // 将dp转换为px
            float scale = getResources().getDisplayMetrics().density;

            // 设置按钮的布局参数
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Tag buttons are 75 dp wide, so at density 2 this gives (int) (150 + 0.5) = 150 px;
            // the margins are raw pixels.
            params.width = (int) (75 * scale + 0.5f); // 75dp转换为px
            params.height = (int) (35 * scale + 0.5f); // 35dp转换为px
            params.setMargins(15, 10, 15, 10); // 设置边距

            tagButton.setLayoutParams(params);
            tagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 切换选中状态并记录选中的标签
                    boolean selected = tagButton.isSelected();
                    if(selected){
                        tagButton.setSelected(false);
                        tagButton.setTextColor(0xFF646464);//设置文字颜色
                        tagButton.setBackground(ContextCompat.getDrawable(context, Paladin.trace(R.drawable.bt_solve_problem_unselected)));
                        selectedTags.remove(Long.toString(tag.id));
                    }else{
                        tagButton.setSelected(true);
                        tagButton.setTextColor(0xFF222222);//设置文字颜色
                        tagButton.setBackground(ContextCompat.getDrawable(context, Paladin.trace(R.drawable.bt_solve_problem_selected)));
                        selectedTags.add(Long.toString(tag.id));
                    }
                    for (int i = 0; i < commentModule.commentTipInfos.size(); i++) {
                if (commentModule.commentTipInfos.get(i).question.type != 5)continue;
                CommentAnswer answer = new CommentAnswer();
                CommentQuestionOptions selectedOption = question.options.get(rating - 1);
                answer.questionId = question.id;
                answer.options = Collections.singletonList(selectedOption.id);
                answer.tagIds = selectedTags;
                // 找到题目索引并覆盖
                currentAnswer.set(i, answer);
                break;
            }
                }
            });
            labelsContainer.addView(tagButton);
        }
    }

    /**
     * Serialises the answers with Gson into a JSON array string.
     */
    private String answersToJson(List<CommentAnswer> answers) {
        // 使用 Gson 转换
        return new Gson().toJson(answers);
    }

    /**
     * Static, so it reaches the form's fields through contentView; it builds a four-column grid of
     * toggle buttons for the given tags, and each tap rewrites the slot of question with the
     * rating option and the selected tag ids.
     */
    public static void populateTagButtons(CommentContentForBDView contentView, List tags, GridLayout labelsContainer, CommentQuestion question) {
        // Clears the previous option's tags, so each rating change shows only the tags of the
        // newly chosen option.
        labelsContainer.removeAllViews();
        labelsContainer.setColumnCount(4);
        // One list is shared by every button of this grid; a new grid from a later rating starts
        // with an empty list.
        ArrayList<String> selectedTags = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            // The list is raw, so each element is cast to TagItem; a list holding any other type
            // fails here with ClassCastException.
            TagItem tag = (TagItem) tags.get(i);

            Button tagButton = new Button(contentView.getContext());
            tagButton.setText(((TagItem) tags.get(i)).name);

            tagButton.setTextColor(0xFF646464);//设置文字颜色
            tagButton.setTextSize(12);//设置文字尺寸
            tagButton.setBackground(ContextCompat.getDrawable(contentView.context, Paladin.trace(R.drawable.bt_solve_problem_unselected)));

            // 将dp转换为px
            float scale = contentView.getResources().getDisplayMetrics().density;

            // 设置按钮的布局参数
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = (int) (75 * scale + 0.5f); // 75dp转换为px
            params.height = (int) (35 * scale + 0.5f); // 35dp转换为px
            params.setMargins(15, 10, 15, 10); // 设置边距

            tagButton.setLayoutParams(params);
            tagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 切换选中状态并记录选中的标签
                    boolean selected = tagButton.isSelected();
                    if(selected){
                        tagButton.setSelected(false);
                        tagButton.setTextColor(0xFF646464);//设置文字颜色
                        tagButton.setBackground(ContextCompat.getDrawable(contentView.context, Paladin.trace(R.drawable.bt_solve_problem_unselected)));
                        // Ids are stored as decimal strings, so removal matches by string
                        // equality; because the tap toggles, an id is never added twice.
                        selectedTags.remove(Long.toString(tag.id));
                    }else{
                        tagButton.setSelected(true);
                        tagButton.setTextColor(0xFF222222);//设置文字颜色
                        tagButton.setBackground(ContextCompat.getDrawable(contentView.context, Paladin.trace(R.drawable.bt_solve_problem_selected)));
                        selectedTags.add(Long.toString(tag.id));
                    }
                    for (int i = 0; i < contentView.commentModule.commentTipInfos.size(); i++) {
                // Writes into the slot of the question this grid was built for. It stores the
                // option picked by the last rating change together with the current tag list.
                if (contentView.commentModule.commentTipInfos.get(i).question.id != question.id)continue;
                CommentAnswer answer = new CommentAnswer();
                // Option index comes from the shared rating field: 3 stars gives options.get(2).
                CommentQuestionOptions selectedOption = question.options.get(contentView.rating - 1);
                answer.questionId = question.id;
                answer.options = Collections.singletonList(selectedOption.id);
                // The answer holds the same list object as selectedTags, not a copy, so later
                // toggles show up in it as well.
                answer.tagIds = selectedTags;
                // 找到题目索引并覆盖
                contentView.currentAnswer.set(i, answer);

                break;
            }
                }
            });
            labelsContainer.addView(tagButton);
        }
    }



    /**
     * Implemented by the host to dismiss the form; it is called by the close icon and after each
     * submit result.
     */
    public interface CloseCallback {
        void close();
    }

    /**
     * Inflates nothing and skips init, so commentModule, currentAnswer and the view fields all
     * stay null with this constructor.
     */
    public CommentContentForBDView(@NonNull Context context) {
        super(context);
        this.context = context;
    }
}
