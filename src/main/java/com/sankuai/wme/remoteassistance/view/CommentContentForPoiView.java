/*
 * Builds a comment form from a CommentModule, keeps one answer per question as the user taps,
 * types or rates, and submits the collected answers for a room. The four-argument constructor
 * inflates the given layout and calls initViews, which sizes the answers list to the module's
 * questions, renders one card per question through renderQuestions and createQuestionView, and
 * wires the close and submit buttons. Each card's listeners write into answers at the index whose
 * question id matches, so answers stays parallel to module.commentTipInfos. On submit, unanswered
 * required questions block sending; otherwise the non-null answers become JSON and are sent, and
 * the close callback fires when the request finishes. Nearly every method first asks
 * PatchProxy.isSupport and, when it returns true, hands its arguments to PatchProxy.accessDispatch
 * instead of running its own body.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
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
 * Acts as its own click listener, but only for the submit button; the close button and the option
 * buttons get their own anonymous listeners.
 */
public class CommentContentForPoiView extends FrameLayout implements View.OnClickListener {
    /**
     * Static hook handed to the PatchProxy.isSupport calls in this class's methods; inside the
     * anonymous listeners, their own field of the same name shadows it and is the one their checks
     * read.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7013155254520352802L);
    }

    /**
     * Context used for inflating cards and loading drawables; set by both constructors.
     */
    public Context context;
    public LinearLayout questionsContainer;
    /**
     * Room identifier copied into the SubmitComment when the user submits.
     */
    public String roomId;
    /**
     * Must be set through setCloseCallback before the user can tap close or submit, because those
     * paths call onClose without a null check.
     */
    public CloseCallback closeCallback;
    public Button submitButton;
    /**
     * One slot per entry of module.commentTipInfos, in the same order; a slot stays null until its
     * card records an answer, and null slots are dropped at submit time.
     */
    public List<CommentAnswer> answers;
    /**
     * Last whole-star value picked on a five-rate card, at least 1 once set; tag clicks read it
     * later to pick the option for their answer.
     */
    public int rating;
    /**
     * Questions to render; when null, initViews stops early and the container, buttons and answers
     * stay unset.
     */
    public CommentModule module;


    /**
     * Only stores the context: nothing is inflated and initViews is not run, so module, answers
     * and the buttons stay null with this constructor.
     */
    public CommentContentForPoiView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * layoutId must contain questions_container, dialog_close and submit_comment, since initViews
     * looks up all three and uses them without null checks.
     */
    public CommentContentForPoiView(Context context, int layoutId, CommentModule module, String roomId) {
        super(context);
        Object[] objArr = {context, Integer.valueOf(layoutId), module, roomId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "97a81f54b5cabf57fe2c2e2b1ddf43b4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "97a81f54b5cabf57fe2c2e2b1ddf43b4");
            return;
        }
        this.context = context;
        this.module = module;
        this.roomId = roomId;
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls in initViews can find them.
        View.inflate(context, layoutId, this);
        // Must come after the inflate call, because initViews looks up the inflated views.
        initViews();
    }

    private void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e0d3e6d3bcaea9251135c8367431b638", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e0d3e6d3bcaea9251135c8367431b638");
            return;
        }
        // Without a module there is nothing to render. The view asks to close if a callback is
        // already set, and skips the rest of setup.
        if (this.module == null) {
            if (this.closeCallback != null) {
                this.closeCallback.onClose();
            }
            return;
        }
        // The capacity argument only reserves space and the list is still empty, so the loop below
        // fills it with nulls to make answers.set(i, ...) valid for every index. Example: three
        // questions give [null, null, null].
        this.answers = new ArrayList(this.module.commentTipInfos.size());
        for (int i = 0; i < this.module.commentTipInfos.size(); i++) {
            this.answers.add(null);
        }
        this.questionsContainer = (LinearLayout) findViewById(R.id.questions_container);
        ImageButton imageButton = (ImageButton) findViewById(R.id.dialog_close);
        this.submitButton = (Button) findViewById(R.id.submit_comment);
        // Needs questionsContainer set just above and answers already sized, because the card
        // listeners created here later index into answers.
        renderQuestions();
        imageButton.setOnClickListener(new View.OnClickListener() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Dismisses without submitting; answers gathered so far go away with the view.
                CommentContentForPoiView.this.closeCallback.onClose();
            }
        });
        // Passes this view itself, so onClick below handles the submit tap.
        this.submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is routed here; clicks from any other id are ignored.
        if (view.getId() == R.id.submit_comment) {
            CommentQuestion findUnansweredQuestion = findUnansweredQuestion();
            if (findUnansweredQuestion != null) {
                // The toast message embeds the title of the first blocking question, so the user
                // sees which one to fill in.
                ToastUtil2.showToast("\u8bf7\u9009\u62e9<" + findUnansweredQuestion.title + ">\u540e\u7684\u5185\u5bb9\u518d\u63d0\u4ea4");
                return;
            }
            SubmitComment submitComment = new SubmitComment();
            submitComment.roomId = this.roomId;
            // Null slots belong to questions never answered, text fields cleared again, or plain
            // title views, so only filled answers go into the payload, still in question order.
            ArrayList arrayList = new ArrayList();
            for (CommentAnswer commentAnswer : this.answers) {
                if (commentAnswer != null) {
                    arrayList.add(commentAnswer);
                }
            }
            Object[] objArr = {arrayList};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Same JSON conversion as serializeAnswers, done inline with the same PatchProxy key;
            // with no filled answers Gson writes an empty JSON array "[]".
            submitComment.answerList = PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c04ecf8381e5fd33f9254cf41a18541", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c04ecf8381e5fd33f9254cf41a18541") : new Gson().toJson(arrayList);
            // The request is asynchronous; the view stays open until one of the callbacks below
            // runs.
            RemoteAssistanceNetwork.submitComment(submitComment, new RemoteAssistanceNetwork.NetworkCallback<Void>() {
                ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(Void result) {
                    Object[] objArr2 = {result};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "1fe39065ffb2618e424449dde2d86013", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "1fe39065ffb2618e424449dde2d86013");
                        return;
                    }
                    // Only the success path shows the positive toast before closing.
                    ToastUtil2.showToast(R.string.comment_submit_toast_positive);
                    CommentContentForPoiView.this.closeCallback.onClose();
                }

                @Override
                public final void onFailure() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "42e42922132213583470fab9ec4ae6f4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "42e42922132213583470fab9ec4ae6f4");
                        return;
                    }
                    // A failed submit closes the form silently; the answers are not kept for a
                    // retry.
                    CommentContentForPoiView.this.closeCallback.onClose();
                }
            });
        }
    }

    // Questions of type 5 or 6 need at least one selected option before submitting.
    private CommentQuestion findUnansweredQuestion() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a6e2373403d9861d2d2ccfe115ba6117", 4611686018427387904L)) {
            return (CommentQuestion) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a6e2373403d9861d2d2ccfe115ba6117");
        }
        // Walks questions in order and returns the first blocking one, so the toast names the
        // earliest missing question; questions of any other type may be left empty.
        for (int i = 0; i < this.module.commentTipInfos.size(); i++) {
            CommentQuestion commentQuestion = this.module.commentTipInfos.get(i).question;
            // An answer counts only if its options list is non-empty; a slot whose options is an
            // empty list still blocks submission.
            if ((commentQuestion.type == 5 || commentQuestion.type == 6) && (this.answers.get(i) == null || this.answers.get(i).options == null || this.answers.get(i).options.isEmpty())) {
                return commentQuestion;
            }
        }
        // Null tells onClick that nothing blocks submitting.
        return null;
    }

    /**
     * Call before the view is shown, as every close path calls this callback directly.
     */
    public void setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    private void clearLayout(GridLayout gridLayout) {
        Object[] objArr = {gridLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ced1af3bf9027b7aed81517efbebb74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ced1af3bf9027b7aed81517efbebb74");
        } else {
            // Removes the previous tag buttons so addTagButtons can build a fresh set for a new
            // rating.
            gridLayout.removeAllViews();
        }
    }

    private void renderQuestions() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51f86fa9634c0abf46383538eb895863", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51f86fa9634c0abf46383538eb895863");
            return;
        }
        // Clearing first means a repeated call replaces the cards instead of adding a second set.
        this.questionsContainer.removeAllViews();
        for (CommentTipInfo commentTipInfo : this.module.commentTipInfos) {
            Object[] objArr2 = {commentTipInfo};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            // Each question gets exactly one child view, in the same order as
            // module.commentTipInfos and answers.
            this.questionsContainer.addView(PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a7742ceea08309255576113c6aa4554d", 4611686018427387904L) ? (View) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a7742ceea08309255576113c6aa4554d") : createQuestionView(commentTipInfo));
        }
    }

    private View createQuestionView(CommentTipInfo commentTipInfo) {
        Object[] objArr = {commentTipInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7742ceea08309255576113c6aa4554d", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7742ceea08309255576113c6aa4554d");
        }
        CommentQuestion commentQuestion = commentTipInfo.question;
        // CommentQuestionType.valueOf maps the integer type to an enum constant; any constant
        // other than the three handled falls to the plain title view.
        switch (CommentQuestionType.valueOf(commentQuestion.type)) {
            case FIVE_RATE:
                Object[] objArr2 = {commentQuestion};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "87a9afd0093d4c1f275940c8a06b446b", 4611686018427387904L) ? (View) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "87a9afd0093d4c1f275940c8a06b446b") : createFiveRateCard(commentQuestion);
            case SINGLE_CHOICE:
                Object[] objArr3 = {commentQuestion};
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "98ccd5c662348e15c8a432f0138592ca", 4611686018427387904L) ? (View) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "98ccd5c662348e15c8a432f0138592ca") : createChoiceCard(commentQuestion);
            case TEXT_INPUT:
                Object[] objArr4 = {commentQuestion};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "4bf68dbeb4c5d06d4cf18fba623be3a2", 4611686018427387904L) ? (View) PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "4bf68dbeb4c5d06d4cf18fba623be3a2") : createTextInputCard(commentQuestion);
            // A plain title view records no answer, so its slot in answers stays null.
            default:
                Object[] objArr5 = {commentQuestion};
                ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "fd695378476a3748373b5c48e9035eb7", 4611686018427387904L) ? (View) PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "fd695378476a3748373b5c48e9035eb7") : createPlainTextView(commentQuestion);
        }
    }

    private View createChoiceCard(final CommentQuestion commentQuestion) {
        Object[] objArr = {commentQuestion};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98ccd5c662348e15c8a432f0138592ca", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98ccd5c662348e15c8a432f0138592ca");
        }
        // Inflated with a null parent; renderQuestions adds the returned view to
        // questionsContainer.
        View inflate = LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.view_comment_choice_card), null);
        TextView textView = (TextView) inflate.findViewById(R.id.comment_subtitle);
        GridLayout gridLayout = (GridLayout) inflate.findViewById(R.id.choice_row);
        // Holds every button of this card so a click can reset the others to the unselected look,
        // giving single-choice behaviour.
        final ArrayList<Button> arrayList = new ArrayList<>();
        textView.setText(commentQuestion.title);
        gridLayout.removeAllViews();
        // One button per option, in the order the question lists them.
        for (final CommentQuestionOptions commentQuestionOptions : commentQuestion.options) {
            final Button button = new Button(getContext());
            button.setText(commentQuestionOptions.opValue);
            button.setTextColor(-10197916);
            button.setTextSize(12.0f);
            button.setBackground(ContextCompat.getDrawable(this.context, Paladin.trace(R.drawable.bt_solve_problem_unselected)));
            float f = getResources().getDisplayMetrics().density;
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // Converts dp to pixels with rounding: at density 2.0, width is 60 × 2 + 0.5 = 120.5,
            // cast to 120 px, and height 35 × 2 + 0.5 = 70.5, cast to 70 px.
            layoutParams.width = (int) ((f * 60.0f) + 0.5f);
            layoutParams.height = (int) ((35.0f * f) + 0.5f);
            // These margins are raw pixels and are not scaled by density.
            layoutParams.setMargins(20, 10, 20, 10);
            button.setLayoutParams(layoutParams);
            button.setOnClickListener(new View.OnClickListener() {
                ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // The clicked button gets the selected colour and background, then every other
                    // button in this card is reset; tapping the already selected button keeps it
                    // selected.
                    button.setTextColor(-14540254);
                    button.setBackground(ContextCompat.getDrawable(CommentContentForPoiView.this.context, Paladin.trace(R.drawable.bt_solve_problem_selected)));
                    for (Button button2 : arrayList) {
                        if (button2 != button) {
                            button2.setTextColor(-10197916);
                            button2.setBackground(ContextCompat.getDrawable(CommentContentForPoiView.this.context, Paladin.trace(R.drawable.bt_solve_problem_unselected)));
                        }
                    }
                    // A fresh answer replaces the slot on each tap, holding only the clicked
                    // option's id, so the last tap wins.
                    CommentAnswer commentAnswer = new CommentAnswer();
                    commentAnswer.questionId = commentQuestion.id;
                    commentAnswer.options = Collections.singletonList(commentQuestionOptions.id);
                    // The slot is found by question id, not by position; if two questions share an
                    // id, the first match receives the answer.
                    for (int i = 0; i < CommentContentForPoiView.this.module.commentTipInfos.size(); i++) {
                        if (CommentContentForPoiView.this.module.commentTipInfos.get(i).question.id == commentQuestion.id) {
                            CommentContentForPoiView.this.answers.set(i, commentAnswer);
                            return;
                        }
                    }
                }
            });
            arrayList.add(button);
            gridLayout.addView(button);
        }
        return inflate;
    }

    private View createFiveRateCard(final CommentQuestion commentQuestion) {
        Object[] objArr = {commentQuestion};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87a9afd0093d4c1f275940c8a06b446b", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87a9afd0093d4c1f275940c8a06b446b");
        }
        // Like the choice card, inflated without a parent and attached by renderQuestions.
        View inflate = LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.view_comment_five_rate), null);
        ((TextView) inflate.findViewById(R.id.five_rate_title)).setText(commentQuestion.title);
        RatingBar ratingBar = (RatingBar) inflate.findViewById(R.id.rating_view);
        // Star count follows the option count, so star n maps to option n−1; with null options the
        // layout's own maximum stays.
        if (commentQuestion.options != null) {
            ratingBar.setMax(commentQuestion.options.size());
        }
        // Captured by the listener so each rating change rebuilds the tag buttons in this card's
        // own grid.
        final GridLayout gridLayout = (GridLayout) inflate.findViewById(R.id.labels_container);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onRatingChanged(RatingBar ratingBar2, float f, boolean z) {
                // The float rating is truncated, so values below one whole star, such as 0.5, are
                // ignored and record nothing.
                if ((int) f < 1) {
                    return;
                }
                // Stored before the bounds check, so the field changes even when no answer is
                // recorded.
                CommentContentForPoiView.this.rating = (int) f;
                // Guards the index below: with 4 options a rating of 5 would be out of range, so
                // nothing is recorded.
                if (commentQuestion.options == null || CommentContentForPoiView.this.rating > commentQuestion.options.size()) {
                    return;
                }
                // Example: a rating of 3 selects options.get(2).
                CommentQuestionOptions commentQuestionOptions = commentQuestion.options.get(CommentContentForPoiView.this.rating - 1);
                // Rebuilding the tags on every rating change drops earlier tag choices, since the
                // new buttons start unselected with a fresh selection list.
                CommentContentForPoiView.this.addTagButtons(commentQuestionOptions.tags, gridLayout, commentQuestion);
                // This answer carries no tagIds, so changing the rating also clears tags from the
                // stored answer until a tag is tapped again.
                CommentAnswer commentAnswer = new CommentAnswer();
                commentAnswer.questionId = commentQuestion.id;
                commentAnswer.options = Collections.singletonList(commentQuestionOptions.id);
                for (int i = 0; i < CommentContentForPoiView.this.module.commentTipInfos.size(); i++) {
                    if (CommentContentForPoiView.this.module.commentTipInfos.get(i).question.id == commentQuestion.id) {
                        CommentContentForPoiView.this.answers.set(i, commentAnswer);
                        return;
                    }
                }
            }
        });
        return inflate;
    }

    private View createTextInputCard(final CommentQuestion commentQuestion) {
        Object[] objArr = {commentQuestion};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4bf68dbeb4c5d06d4cf18fba623be3a2", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4bf68dbeb4c5d06d4cf18fba623be3a2");
        }
        View inflate = LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.view_text_input_card), null);
        EditText editText = (EditText) inflate.findViewById(R.id.comment_content);
        // The title is shown as the hint, not as a separate label.
        editText.setHint(commentQuestion.title);
        editText.addTextChangedListener(new TextWatcher() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextChanged(Editable editable) {
                // An empty edit clears the answer slot, so clearing the field removes the answer.
                boolean isEmpty = TextUtils.isEmpty(editable.toString());
                // Runs after every edit, so the stored content always matches the field's full
                // current text.
                CommentAnswer commentAnswer = new CommentAnswer();
                commentAnswer.questionId = commentQuestion.id;
                commentAnswer.content = editable.toString();
                for (int i = 0; i < CommentContentForPoiView.this.module.commentTipInfos.size(); i++) {
                    if (CommentContentForPoiView.this.module.commentTipInfos.get(i).question.id == commentQuestion.id) {
                        // Slot is found by question id as in the other cards; the first matching
                        // question receives the text.
                        CommentContentForPoiView.this.answers.set(i, isEmpty ? null : commentAnswer);
                        return;
                    }
                }
            }

            // Only afterTextChanged is used; this and the next callback are required by
            // TextWatcher and do nothing.
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        return inflate;
    }

    private View createPlainTextView(CommentQuestion commentQuestion) {
        Object[] objArr = {commentQuestion};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd695378476a3748373b5c48e9035eb7", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd695378476a3748373b5c48e9035eb7");
        }
        // Built directly rather than inflated, with default styling and no listener.
        TextView textView = new TextView(this.context);
        textView.setText(commentQuestion.title);
        return textView;
    }

    /**
     * Rebuilds the tag grid for the option picked at the current rating and lets the user toggle
     * any number of tags; each toggle rewrites the question's answer with that option and the
     * selected tag ids.
     */
    private void addTagButtons(List<TagItem> list, GridLayout gridLayout, final CommentQuestion commentQuestion) {
        Object[] objArr = {list, gridLayout, commentQuestion};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "603200379c142fd5ff5cc6af4a35357f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "603200379c142fd5ff5cc6af4a35357f");
            return;
        }
        clearLayout(gridLayout);
        // Four columns, so for example 6 tags fill one full row and two cells of the next.
        gridLayout.setColumnCount(4);
        // Selected tag ids as decimal strings, shared by every button built in this call and
        // handed by reference into each answer, so later toggles also change the list already
        // stored in answers.
        final ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            final TagItem tagItem = list.get(i);
            final Button button = new Button(getContext());
            button.setText(list.get(i).name);
            button.setTextColor(-10197916);
            button.setTextSize(12.0f);
            button.setBackground(ContextCompat.getDrawable(this.context, Paladin.trace(R.drawable.bt_solve_problem_unselected)));
            // Same rounding as the choice buttons: at density 2.0, 75 dp gives 150.5, cast to 150
            // px wide.
            float f = getResources().getDisplayMetrics().density;
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = (int) ((75.0f * f) + 0.5f);
            layoutParams.height = (int) ((35.0f * f) + 0.5f);
            layoutParams.setMargins(15, 10, 15, 10);
            button.setLayoutParams(layoutParams);
            button.setOnClickListener(new View.OnClickListener() {
                ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // Selection state lives in the button's selected flag, so each tap flips it;
                    // the first tap selects.
                    if (button.isSelected()) {
                        button.setSelected(false);
                        button.setTextColor(-10197916);
                        button.setBackground(ContextCompat.getDrawable(CommentContentForPoiView.this.context, Paladin.trace(R.drawable.bt_solve_problem_unselected)));
                        // Removes by value: tag id 42 is removed as the string "42".
                        arrayList.remove(Long.toString(tagItem.id));
                    } else {
                        button.setSelected(true);
                        button.setTextColor(-14540254);
                        button.setBackground(ContextCompat.getDrawable(CommentContentForPoiView.this.context, Paladin.trace(R.drawable.bt_solve_problem_selected)));
                        arrayList.add(Long.toString(tagItem.id));
                    }
                    // The tag selection is stored on the question this grid was built for.
                    for (int i2 = 0; i2 < CommentContentForPoiView.this.module.commentTipInfos.size(); i2++) {
                        if (CommentContentForPoiView.this.module.commentTipInfos.get(i2).question.id == commentQuestion.id) {
                            CommentAnswer commentAnswer = new CommentAnswer();
                            // The question id and option come from the question this grid was
                            // built for, at the current rating. The slot written is that
                            // question's own.
                            CommentQuestionOptions commentQuestionOptions = commentQuestion.options.get(CommentContentForPoiView.this.rating - 1);
                            commentAnswer.questionId = commentQuestion.id;
                            commentAnswer.options = Collections.singletonList(commentQuestionOptions.id);
                            // Stores the shared list itself; after every tag is deselected the
                            // list is empty, yet the answer still passes the submit check because
                            // its options list holds the rated option.
                            commentAnswer.tagIds = arrayList;
                            // Replaces whatever the rating listener stored for this question,
                            // keeping an option id but adding the tags.
                            CommentContentForPoiView.this.answers.set(i2, commentAnswer);
                            return;
                        }
                    }
                }
            });
            gridLayout.addView(button);
        }
    }

    /**
     * Turns the answers into a JSON array with Gson; onClick performs the same conversion inline.
     */
    private String serializeAnswers(List<CommentAnswer> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c04ecf8381e5fd33f9254cf41a18541", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c04ecf8381e5fd33f9254cf41a18541") : new Gson().toJson(list);
    }

    /**
     * Implemented by the host to dismiss this view; called from the close button and after each
     * submit, whether it succeeds or fails.
     */
    public interface CloseCallback {
        void onClose();
    }
}
