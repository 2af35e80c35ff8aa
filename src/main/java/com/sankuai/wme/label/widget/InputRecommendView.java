/*
 * Search field with a drop-down suggestion list. Each edit, Enter key press or IME search action
 * trims the field text, stores it and reports it through RecommendListener.onInputChanged. The
 * caller answers by passing matches to setmRecommendList, which opens the popup below the field
 * and shows either the items or an empty-state message. Tapping a suggestion reports it through
 * onKeywordSelected, then clears the field and closes the popup. The confirm button clears and
 * closes without reporting. The stored inputText is shared state, read both when rows are bound to
 * highlight the keyword and when the empty-state message is built.
 */
package com.sankuai.wme.label.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.adapter.InputRecommendAdapter;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.List;

public class InputRecommendView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "InputRecommendView";
    @BindView(R.id.input_edit)
    public EditText mInputEdit;
    /**
     * Created in initViews, which also wires its mRecommendList and tvConfirm, so later methods
     * assume initViews has already run.
     */
    private InputRecomendPopupWindow popupWindow;
    /**
     * Last trimmed text stored by submitInput, null until the first submit; row highlighting and
     * the empty-state message both read it.
     */
    private String inputText;
    private InputRecommendAdapter recommendAdapter;
    private RecommendListener recommendListener;
    /**
     * The constructor context cast to Activity; used for inflation, the popup, the adapter and the
     * input method service.
     */
    private Activity activity;

    static {
        PaladinResolver.resolve("c4dd0a5636a457cefccce745f3730ab1");
    }

    /**
     * Hook for key-down events; it receives the wrapped listener so it can fall back to it for
     * keys it does not consume.
     */
    interface KeyInterceptor {
        boolean intercept(View view, Editable editable, int keyCode, KeyEvent event, KeyListener keyListener);
    }

    /**
     * Wraps the field's original KeyListener. Only onKeyDown is routed through the interceptor,
     * while key-up, other events, meta state and input type go straight to the delegate. With no
     * delegate these methods return 0 or false.
     */
    final class DelegatingKeyListener implements KeyListener {
        public static ChangeQuickRedirect patchRedirect;
        private KeyInterceptor interceptor;
        private KeyListener delegate;


        public DelegatingKeyListener(KeyListener keyListener, KeyInterceptor interceptor) {
            super();
            if (PatchProxy.isSupport(new Object[]{InputRecommendView.this, keyListener, interceptor}, this, patchRedirect, false, "3871772cbc9bcd461c7fbc109c4a9467", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{InputRecommendView.this, keyListener, interceptor}, this, patchRedirect, false, "3871772cbc9bcd461c7fbc109c4a9467");
                return;
            }
            this.delegate = keyListener;
            this.interceptor = interceptor;
        }

        @Override
        public final int getInputType() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7f162b60c167926f31cf440e968f29f1", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7f162b60c167926f31cf440e968f29f1")).intValue();
            }
            if (this.delegate != null) {
                return this.delegate.getInputType();
            }
            return 0;
        }

        @Override
        public final void clearMetaKeyState(View view, Editable editable, int states) {
            if (PatchProxy.isSupport(new Object[]{view, editable, Integer.valueOf(states)}, this, patchRedirect, false, "8791d9ec33f169fb88c53da30500eccf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, editable, Integer.valueOf(states)}, this, patchRedirect, false, "8791d9ec33f169fb88c53da30500eccf");
            } else if (this.delegate != null) {
                this.delegate.clearMetaKeyState(view, editable, states);
            }

        }

        @Override
        public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
            if (PatchProxy.isSupport(new Object[]{view, editable, Integer.valueOf(keyCode), keyEvent}, this, patchRedirect, false, "b4afb327d1f5e7f47bacd2634ba581e6", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, editable, Integer.valueOf(keyCode), keyEvent}, this, patchRedirect, false, "b4afb327d1f5e7f47bacd2634ba581e6")).booleanValue();
            }
            // When an interceptor is set it alone decides the key-down result, and the delegate
            // runs only if the interceptor calls it.
            if (this.interceptor != null) {
                return this.interceptor.intercept(view, editable, keyCode, keyEvent, this.delegate);
            }
            if (this.delegate != null) {
                return this.delegate.onKeyDown(view, editable, keyCode, keyEvent);
            }
            return false;
        }

        @Override
        public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
            if (PatchProxy.isSupport(new Object[]{view, editable, Integer.valueOf(keyCode), keyEvent}, this, patchRedirect, false, "44ed4d9c50e67b807043d275cbe99bb3", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, editable, Integer.valueOf(keyCode), keyEvent}, this, patchRedirect, false, "44ed4d9c50e67b807043d275cbe99bb3")).booleanValue();
            } else if (this.delegate != null) {
                return this.delegate.onKeyUp(view, editable, keyCode, keyEvent);
            } else {
                return false;
            }
        }

        @Override
        public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
            if (PatchProxy.isSupport(new Object[]{view, editable, keyEvent}, this, patchRedirect, false, "b6ebfe952c36fbf2c129053a7fb0c012", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, editable, keyEvent}, this, patchRedirect, false, "b6ebfe952c36fbf2c129053a7fb0c012")).booleanValue();
            } else if (this.delegate != null) {
                return this.delegate.onKeyOther(view, editable, keyEvent);
            } else {
                return false;
            }
        }
    }

    /**
     * Must run after ButterKnife binding because it captures mInputEdit's current KeyListener as
     * the delegate; before binding mInputEdit is null and this returns null.
     */
    private KeyListener createKeyListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "80ece80dc87e47955e11c36e1a33fb8e", 4611686018427387904L)) {
            return (KeyListener) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "80ece80dc87e47955e11c36e1a33fb8e");
        } else {
            return this.mInputEdit == null ? null : new DelegatingKeyListener(this.mInputEdit.getKeyListener(), new KeyInterceptor() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final boolean intercept(View v, Editable text, int keyCode, KeyEvent event, KeyListener delegate) {
                    if (PatchProxy.isSupport(new Object[]{v, text, Integer.valueOf(keyCode), event, delegate}, this, patchRedirect, false, "c4eeba11c21acaf003f4582154a17ea0", 4611686018427387904L)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, text, Integer.valueOf(keyCode), event, delegate}, this, patchRedirect, false, "c4eeba11c21acaf003f4582154a17ea0")).booleanValue();
                    } else if (keyCode != 66) {
                        if (delegate != null) {
                            return delegate.onKeyDown(v, text, keyCode, event);
                        }
                        return false;
                    } else {
                        // Enter key submits the current input
                        InputRecommendView.this.submitInput();
                        // Returning true consumes Enter, so the original listener never receives
                        // it.
                        return true;
                    }
                }
            });
        }
    }


    public InputRecommendView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "4dd5d7adb0032df8b2654087c8d2a85c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "4dd5d7adb0032df8b2654087c8d2a85c");
            return;
        }
        // Throws ClassCastException unless the view is created with an Activity context.
        this.activity = (Activity) context;
        initViews();
    }

    public InputRecommendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "6573b2afed534a8a745339462d72160e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "6573b2afed534a8a745339462d72160e");
            return;
        }
        // Inflation from XML must also supply an Activity context, or this cast fails.
        this.activity = (Activity) context;
        initViews();
    }


    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6fbcd16449966c5b8c83f2f612b6db8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6fbcd16449966c5b8c83f2f612b6db8f");
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this.activity);

        // Inflates the layout into this view and binds mInputEdit; every listener registration
        // below dereferences mInputEdit, so this step must come first.
        ButterKnife.bind(this, inflater.inflate(PaladinResolver.resolveResource(R.layout.layout_input_recommand), this));


        // The popup owns the RecyclerView and confirm button that the rest of this method
        // configures.
        this.popupWindow = new InputRecomendPopupWindow(this.activity);

        this.mInputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (PatchProxy.isSupport(new Object[]{textView, Integer.valueOf(actionId), keyEvent}, this, patchRedirect, false, "4c1ea7fd5909bb6aa3a7997b3733b538", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView, Integer.valueOf(actionId), keyEvent}, this, patchRedirect, false, "4c1ea7fd5909bb6aa3a7997b3733b538")).booleanValue();
                } else if (actionId != 3) {
                    return false;
                } else {
                    // IME search action submits the current input
                    InputRecommendView.this.submitInput();
                    return true;
                }
            }
        });

        this.mInputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : 0)}, this, patchRedirect, false, "86a7edd77bcc7ffc4926256556045c2f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : 0)}, this, patchRedirect, false, "86a7edd77bcc7ffc4926256556045c2f");
                    return;
                }
                // "input_method" is Context.INPUT_METHOD_SERVICE.
                InputMethodManager imm = (InputMethodManager) InputRecommendView.this.activity.getSystemService("input_method");
                // The soft keyboard is hidden only when the field loses focus and the input method
                // is active for it; gaining focus does nothing here.
                if (!hasFocus && imm != null && imm.isActive(v)) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });


        this.mInputEdit.addTextChangedListener(new SimpleTextWatcher() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, patchRedirect, false, "ad6250b39631ec5bd512675fff4b995c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, patchRedirect, false, "ad6250b39631ec5bd512675fff4b995c");
                    return;
                }
                // Runs on every edit, including the setText("") calls below, so clearing the field
                // also reports an empty keyword to the listener.
                InputRecommendView.this.submitInput();
                // Text that is empty after trimming, e.g. "  " becoming "", closes the popup.
                if (TextUtils.isEmpty(InputRecommendView.this.inputText)) {
                    InputRecommendView.this.popupWindow.dismiss();
                }
            }
        });
        // Replaces the field's key handling with the wrapper, which keeps the original behaviour
        // for every key except Enter.
        this.mInputEdit.setKeyListener(createKeyListener());

        this.recommendAdapter = new InputRecommendAdapter(this.activity);
        this.recommendAdapter.setItemClickListener(new InputRecommendAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onItemClick(View view, int pos) {
                if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(pos)}, this, patchRedirect, false, "a9e2c0559e03efaa149b42603b87020e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(pos)}, this, patchRedirect, false, "a9e2c0559e03efaa149b42603b87020e");
                } else if (InputRecommendView.this.recommendListener == null) {
                } else {
                    // Reached only when a listener is set; without one, a tap leaves the field and
                    // popup unchanged.
                    List<FoodLabelKeyInfo> list = InputRecommendView.this.recommendAdapter.getItems();
                    // An empty list or a position past the end clears and closes without reporting
                    // any selection.
                    if (CollectionUtils2.isEmpty(list) || pos >= list.size()) {
                        InputRecommendView.this.mInputEdit.setText("");
                        InputRecommendView.this.hidePopup();
                        return;
                    }
                    // The selection is reported before the field is cleared, so the listener sees
                    // onKeywordSelected first and then, through the text watcher, onInputChanged
                    // with an empty string.
                    InputRecommendView.this.recommendListener.onKeywordSelected(list.get(pos));
                    InputRecommendView.this.mInputEdit.setText("");
                    InputRecommendView.this.hidePopup();


                }
            }
        });

        this.recommendAdapter.setTextBindListener(new InputRecommendAdapter.OnBindTextListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onTextBind(TextView textView) {
                if (PatchProxy.isSupport(new Object[]{textView}, this, patchRedirect, false, "fcb11fa1409478c24488b4fb299477e2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{textView}, this, patchRedirect, false, "fcb11fa1409478c24488b4fb299477e2");
                    return;
                }
                // Colours occurrences of the stored inputText in each bound row, so the highlight
                // follows the last submitted text.
                TextHighlightUtils.highlightKeyword(textView, InputRecommendView.this.inputText, InputRecommendView.this.getResources().getColor(R.color.text_green));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        this.popupWindow.mRecommendList.setLayoutManager(layoutManager);
        this.popupWindow.mRecommendList.setAdapter(this.recommendAdapter);

        // Divider decoration that skips the last row. With 3 items, the row at adapter position 2
        // equals 3 - 1 and gets an empty rect, so no divider space follows the end of the list.
        // Other rows get the standard divider offset.
        RecyclerView.ItemDecoration decoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation()) {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, "b94584d5a6f2fc7e64594a8c08171f4a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, "b94584d5a6f2fc7e64594a8c08171f4a");
                } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    // no divider after the last item
                    outRect.setEmpty();
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        };

        ((DividerItemDecoration) decoration).setDrawable(ViewDrawableUtils.getDrawable(getContext(), PaladinResolver.resolveResource(R.drawable.food_label_search_result_divider)));
        this.popupWindow.mRecommendList.addItemDecoration(decoration);

        this.popupWindow.tvConfirm.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "fab4f141a85c9c9ebfb05e901cd83141", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "fab4f141a85c9c9ebfb05e901cd83141");
                    return;
                }
                // Clearing the field fires the text watcher, which reports an empty keyword and
                // dismisses the popup; hidePopup then finds it already closed.
                InputRecommendView.this.mInputEdit.setText("");
                InputRecommendView.this.hidePopup();
            }
        });
    }


    /**
     * Called on each edit, Enter and search action, so the listener can receive the same keyword
     * several times in a row.
     */
    private void submitInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b13363db31aab87943d23fd6228231c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b13363db31aab87943d23fd6228231c7");
            return;
        }
        this.inputText = this.mInputEdit.getText().toString().trim();
        if (this.recommendListener != null) {
            this.recommendListener.onInputChanged(this.inputText);
        }
    }



    /**
     * May be null; every use of the listener checks for that.
     */
    public void setRecommendListener(RecommendListener listener) {
        this.recommendListener = listener;
    }


    /**
     * Checks the live field text, not inputText. If it is blank, the results are ignored and only
     * the list is hidden, and the popup itself is not dismissed here. Otherwise the popup opens. A
     * null or empty list shows the empty-state message built from inputText, and a non-empty list
     * replaces the adapter items and scrolls to the top.
     */
    public void setmRecommendList(@Nullable List<FoodLabelKeyInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "317ef18eb40e96d839f23c9a95156a3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "317ef18eb40e96d839f23c9a95156a3c");
        } else if (TextUtils.isEmpty(this.mInputEdit.getText().toString().trim())) {
            this.popupWindow.mRecommendList.setVisibility(View.GONE);
        } else {
            showPopup();
            if (CollectionUtils2.isEmpty(list)) {
                this.popupWindow.updateEmptyState(true, getContext().getString(R.string.input_recommend_empty_text, new Object[]{this.inputText}));
                return;
            }
            this.recommendAdapter.setItems(list);
            // Scrolls back to the first row so each new result set starts at its top.
            this.popupWindow.mRecommendList.smoothScrollToPosition(0);
            this.popupWindow.updateEmptyState(false, "");
        }
    }

    private void hidePopup() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "692e72f078725a5420ef3eeca77b0616", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "692e72f078725a5420ef3eeca77b0616");
        } else if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    private void showPopup() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "75dc775619f9a56b56bb0a5d74ab8e64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "75dc775619f9a56b56bb0a5d74ab8e64");
        } else if (this.popupWindow != null && !this.popupWindow.isShowing()) {
            this.popupWindow.showAsDropDown(this.mInputEdit);
        }
    }

    /**
     * Host callbacks. onInputChanged gets the trimmed text on each edit, Enter or search action,
     * and onKeywordSelected gets the tapped suggestion.
     */
    public interface RecommendListener {
        void onInputChanged(String keyword);

        void onKeywordSelected(FoodLabelKeyInfo labelKeyInfo);
    }
}
