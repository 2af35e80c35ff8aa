/*
 * A food-label search box, built from an EditText and a drop-down popup that lists recommended
 * labels for the text typed so far. Each edit, Search action or Enter key trims the text into the
 * shared keyword field and reports it through RecommendListener.onKeywordChanged. The caller
 * answers by passing matches to setmRecommendList, which shows the popup with either the rows or
 * an empty-state message. Picking a row reports it through onLabelSelected, then clears the input
 * and closes the popup. initViews must run before any other method, since it binds mInputEdit and
 * creates the popup and adapter that the others use.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter.InputRecommendAdapter;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextWatcherAdapter;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.TextViewDrawableUtils;

import java.util.List;

public class InputRecommendView extends LinearLayout {
    /**
     * Static redirect passed to each PatchProxy.isSupport check below; only when that check
     * returns true is the call routed to PatchProxy.accessDispatch in place of the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "InputRecommendView";
    /**
     * Bound by ButterKnife in initViews and null until then, so createKeyListener and every
     * listener setup depend on that bind having run first.
     */
    @BindView(R.id.bootomview)
    public EditText mInputEdit;

    /**
     * Drop-down holding the recommendation list, its empty state and the confirm button; created
     * once in initViews and anchored under mInputEdit when shown.
     */
    private InputRecomendPopupWindow popupWindow;
    /**
     * Last trimmed input, written only by submitKeyword; the afterTextChanged check, the highlight
     * callback and the empty-state message all read it, so they follow the most recent submission
     * rather than the live text.
     */
    private String keyword;

    /**
     * May stay null; then keyword changes go unreported and row clicks are ignored entirely.
     */
    private RecommendListener recommendListener;

    public void setRecommendListener(RecommendListener recommendListener) {
        this.recommendListener = recommendListener;
    }

    /**
     * The constructor's context cast to Activity; used to inflate the layout, build the popup and
     * adapter, and look up the input method service.
     */
    private Activity activity;
    /**
     * Created in initViews; its click and bind callbacks read recommendListener and keyword from
     * this view at the moment they fire.
     */
    private InputRecommendAdapter adapter;

    public InputRecommendView(Context context) {
        super(context);
        // When a patch supports this constructor, its dispatch replaces both the activity
        // assignment and the initViews call below.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "b78a4dfccc9fd535f29f9c049e91461a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "b78a4dfccc9fd535f29f9c049e91461a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Requires an Activity context: for any other Context, such as an application context,
        // this cast throws ClassCastException.
        activity = (Activity) context;
        initViews();
    }

    /**
     * Layout-inflation constructor; the attributes go only to the LinearLayout superclass and none
     * are read here.
     */
    public InputRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "2c20597043cedf1ba747d7db1f512f12", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "2c20597043cedf1ba747d7db1f512f12", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        activity = (Activity) context;
        initViews();
    }

    /**
     * Order matters: bind the views, create the popup, attach the input listeners, install the key
     * listener, build the adapter, then attach adapter and divider to the popup's list and wire
     * the confirm button.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0c89ba4bafc68e25444b8f77d8dd3303", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0c89ba4bafc68e25444b8f77d8dd3303", new Class[0], Void.TYPE);
            return;
        }

        // Inflates into this view itself as root, then binds mInputEdit; it must come first
        // because every listener below is attached to that field.
        ButterKnife.bind(this, LayoutInflater.from(activity).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.layout_input_recommand, this));
        // Created before the listeners so afterTextChanged always has a popup to dismiss.
        popupWindow = new InputRecomendPopupWindow(activity);

        mInputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, "05ce4097bed7e7cdfac2c55af19e9135", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, "05ce4097bed7e7cdfac2c55af19e9135", new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
                }
                // Search on the soft keyboard reports the current text and consumes the action;
                // any other action returns false so the platform's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitKeyword();
                    return true;
                }
                return false;
            }
        });


        mInputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0df08cec73fec25abf6f45f82975480e", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0df08cec73fec25abf6f45f82975480e", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Hide the soft keyboard once the input loses focus
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // isActive(v) restricts hiding to the case where the input method is serving this
                // field, so losing focus does not close a keyboard another view is using.
                if (hasFocus == false && imm != null && imm.isActive(v)) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        mInputEdit.addTextChangedListener(new TextWatcherAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "23850e78e0b5fce5b154ba4ca5e2d408", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "23850e78e0b5fce5b154ba4ca5e2d408", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Every edit reports the trimmed text, so listeners get one call per change;
                // typing "ab" reports "a" and then "ab".
                submitKeyword();
                // Tests the keyword just set, so input of only spaces such as "  " trims to empty
                // and closes the popup just as clearing the field does.
                if (TextUtils.isEmpty(keyword)) {
                    popupWindow.dismiss();
                }
            }
        });

        // Installed after the bind so mInputEdit is non-null; the wrapper keeps the field's
        // existing listener as its delegate for every key except Enter.
        mInputEdit.setKeyListener(createKeyListener());

        adapter = new InputRecommendAdapter(activity);
        adapter.setItemClickListener(new InputRecommendAdapter.ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(View view, int position) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "4d245828d67949aa864e2a49c2d5b007", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "4d245828d67949aa864e2a49c2d5b007", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }

                // Without a listener a click does nothing at all, not even closing the popup.
                if (recommendListener != null) {
                    // Reads the item from the adapter's current list at the clicked position,
                    // before the text is cleared.
                    recommendListener.onLabelSelected(adapter.getRecommendList().get(position));
                    // Clearing the text fires afterTextChanged, which reports an empty keyword and
                    // calls popupWindow.dismiss(); dismissPopup below then acts only if the popup
                    // is still showing.
                    mInputEdit.setText("");
                    dismissPopup();
                }
            }
        });

        adapter.setTextCallback(new InputRecommendAdapter.TextBindCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onBindText(TextView textView) {
                if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, "dca07702301cded33c9e4fa3ad6030b2", 4611686018427387904L, new Class[]{TextView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{textView}, this, changeQuickRedirect, false, "dca07702301cded33c9e4fa3ad6030b2", new Class[]{TextView.class}, Void.TYPE);
                } else {
                    // Passes the current keyword and the text_green colour for each bound row, so
                    // rows bound after a new submission use the newer keyword.
                    TextHighlightUtils.highlightKeyword(textView, keyword, getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.text_green));
                }
            }
        });

        // Vertical manager; the divider below takes its orientation from it.
        LinearLayoutManager recLayoutManager = new LinearLayoutManager(activity);
        popupWindow.mRecommendList.setLayoutManager(recLayoutManager);
        popupWindow.mRecommendList.setAdapter(adapter);
        // No divider after the last item
        RecyclerView.ItemDecoration decoration = new DividerItemDecoration(getContext(), recLayoutManager.getOrientation()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Gives every row but the last the divider's usual offset; with five items, position 4
            // equals 5 - 1, so its rect is emptied and no space is kept under it.
            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, "63db0fc35297cb0e849b23187514d7cf", 4611686018427387904L, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, "63db0fc35297cb0e849b23187514d7cf", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
                } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.setEmpty();
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        };
        ((DividerItemDecoration) decoration).setDrawable(TextViewDrawableUtils.getDrawable(getContext(), com.sankuai.meituan.meituanwaimaibusiness.R.drawable.food_label_search_result_divider));
        // Added once here, with the custom drawable set just above in place of the default divider
        // look.
        popupWindow.mRecommendList.addItemDecoration(decoration);

        // Confirm clears the input, which through the text watcher reports an empty keyword, and
        // closes the popup without selecting any label.
        popupWindow.tvConfirm.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "94d1a26d3f3616e5336636505483eef4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "94d1a26d3f3616e5336636505483eef4", new Class[]{View.class}, Void.TYPE);
                    return;
                }

                mInputEdit.setText("");
                dismissPopup();
            }
        });
    }

    // Wraps the edit text's key listener so that Enter submits the keyword
    private KeyListener createKeyListener() {
        // Returns null if mInputEdit is not yet bound; otherwise wraps the field's current key
        // listener, so it must be called after ButterKnife.bind and installed in place of that
        // listener.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "df0d58c48605636b236817f90231eb77", 4611686018427387904L, new Class[0], KeyListener.class) ? (KeyListener) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "df0d58c48605636b236817f90231eb77", new Class[0], KeyListener.class) : mInputEdit == null ? null : new KeyListenerWrapper(mInputEdit.getKeyListener(), new OnKeyInterceptor() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onIntercept(View view, Editable editable, int keyCode, KeyEvent event, KeyListener delegate) {
                if (PatchProxy.isSupport(new Object[]{view, editable, new Integer(keyCode), event, delegate}, this, changeQuickRedirect, false, "1b1593eff2a56f3bbed61f608440d5c9", 4611686018427387904L, new Class[]{View.class, Editable.class, Integer.TYPE, KeyEvent.class, KeyListener.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, editable, new Integer(keyCode), event, delegate}, this, changeQuickRedirect, false, "1b1593eff2a56f3bbed61f608440d5c9", new Class[]{View.class, Editable.class, Integer.TYPE, KeyEvent.class, KeyListener.class}, Boolean.TYPE)).booleanValue();
                }
                // Enter on key-down submits and is consumed, so the delegate never handles it; the
                // matching key-up still reaches the delegate through the wrapper's onKeyUp.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    submitKeyword();
                    return true;
                }
                // All other keys go to the original listener; with no original listener they are
                // reported unhandled.
                return delegate != null ? delegate.onKeyDown(view, editable, keyCode, event) : false;
            }
        });
    }

    /**
     * The only place keyword is updated; it trims first, so " fish " is stored and reported as
     * "fish". The text watcher, the Search action and Enter all call it, so the same text can be
     * reported more than once.
     */
    private void submitKeyword() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7dfac53d5d78f91f973c0493f6869117", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7dfac53d5d78f91f973c0493f6869117", new Class[0], Void.TYPE);
            return;
        }
        keyword = mInputEdit.getText().toString().trim();
        if (recommendListener != null) {
            recommendListener.onKeywordChanged(keyword);
        }
    }


    /**
     * Meant to receive results for the latest keyword. With empty input it only hides the list and
     * returns, leaving the popup as it was; otherwise it makes sure the popup is showing and then
     * shows either the rows or the empty-state message.
     */
    public void setmRecommendList(@Nullable List<FoodLabelKeyInfo> mRecommendList) {
        if (PatchProxy.isSupport(new Object[]{mRecommendList}, this, patchRedirect, false, "2a3e270de791ae3d13bdc85ecde7052d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mRecommendList}, this, patchRedirect, false, "2a3e270de791ae3d13bdc85ecde7052d", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Reads the live text rather than keyword, so the check reflects what is in the field
        // right now.
        String query = mInputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            popupWindow.mRecommendList.setVisibility(GONE);
            return;
        }
        showPopup();

        // When CollectionUtils.isEmpty reports the list empty, the adapter keeps its previous rows
        // and the popup shows the message built from keyword instead.
        if (CollectionUtils.isEmpty(mRecommendList)) {
            String emptyText = getContext().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.input_recommend_empty_text, keyword);
            popupWindow.showEmptyState(true, emptyText);
        } else {
            adapter.setRecommendList(mRecommendList);
            // Returns to the top so a new result set starts at its first row.
            popupWindow.mRecommendList.smoothScrollToPosition(0);
            popupWindow.showEmptyState(false, "");
        }
    }

    /**
     * Closes the popup only when it exists and is showing, so repeated calls do nothing.
     */
    private void dismissPopup() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8b1eeec570d9f6954435a5601e698396", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8b1eeec570d9f6954435a5601e698396", new Class[0], Void.TYPE);
        } else if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Anchors the popup below mInputEdit only when it is not already showing, so each new result
     * set reuses the open popup instead of reopening it.
     */
    private void showPopup() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2b8181139f663cb0a1bf8658bad80c09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2b8181139f663cb0a1bf8658bad80c09", new Class[0], Void.TYPE);
        } else if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(mInputEdit);
        }
    }

    /**
     * Splits key events between an interceptor and the field's original KeyListener: only
     * onKeyDown passes through the interceptor, while key-up, other-key and meta-state calls go
     * straight to the delegate. A null delegate makes every forwarded call report unhandled.
     */
    final class KeyListenerWrapper implements KeyListener {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * The listener the field had before wrapping; may be null.
         */
        private KeyListener delegate;
        private OnKeyInterceptor interceptor;

        public KeyListenerWrapper(KeyListener delegate, OnKeyInterceptor interceptor) {
            if (PatchProxy.isSupport(new Object[]{InputRecommendView.this, delegate, interceptor}, this, patchRedirect, false, "ab24be1164484330ce60932d1b09a924", 6917529027641081856L, new Class[]{InputRecommendView.class, KeyListener.class, OnKeyInterceptor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{InputRecommendView.this, delegate, interceptor}, this, patchRedirect, false, "ab24be1164484330ce60932d1b09a924", new Class[]{InputRecommendView.class, KeyListener.class, OnKeyInterceptor.class}, Void.TYPE);
                return;
            }
            this.delegate = delegate;
            this.interceptor = interceptor;
        }


        /**
         * Reports the original listener's input type, or 0 when there is none.
         */
        @Override
        public final int getInputType() {
            return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f0a35dc4eb2e70314177a05b21326831", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f0a35dc4eb2e70314177a05b21326831", new Class[0], Integer.TYPE)).intValue() : delegate != null ? delegate.getInputType() : 0;
        }

        /**
         * When an interceptor is set it decides alone and is handed the delegate to fall back on;
         * the delegate is called directly only when there is no interceptor.
         */
        @Override
        public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
            return PatchProxy.isSupport(new Object[]{view, text, new Integer(keyCode), event}, this, patchRedirect, false, "9bc121dd96c8e39415918eeee3819192", 4611686018427387904L, new Class[]{View.class, Editable.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{view, text, new Integer(keyCode), event}, this, patchRedirect, false, "9bc121dd96c8e39415918eeee3819192", new Class[]{View.class, Editable.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue() : interceptor != null ? interceptor.onIntercept(view, text, keyCode, event, delegate) : delegate != null ? delegate.onKeyDown(view, text, keyCode, event) : false;
        }

        @Override
        public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
            return PatchProxy.isSupport(new Object[]{view, text, new Integer(keyCode), event}, this, patchRedirect, false, "3a1ea2d29e491c6cda7ea63ef464d886", 4611686018427387904L, new Class[]{View.class, Editable.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{view, text, new Integer(keyCode), event}, this, patchRedirect, false, "3a1ea2d29e491c6cda7ea63ef464d886", new Class[]{View.class, Editable.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue() : delegate != null ? delegate.onKeyUp(view, text, keyCode, event) : false;
        }

        @Override
        public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
            return PatchProxy.isSupport(new Object[]{view, text, event}, this, patchRedirect, false, "08fab47a5be341b90331e990d306e8bb", 4611686018427387904L, new Class[]{View.class, Editable.class, KeyEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{view, text, event}, this, patchRedirect, false, "08fab47a5be341b90331e990d306e8bb", new Class[]{View.class, Editable.class, KeyEvent.class}, Boolean.TYPE)).booleanValue() : delegate != null ? delegate.onKeyOther(view, text, event) : false;
        }

        /**
         * Meta-key state is never intercepted; it is cleared on the delegate only when one exists.
         */
        @Override
        public final void clearMetaKeyState(View view, Editable content, int states) {
            if (PatchProxy.isSupport(new Object[]{view, content, new Integer(states)}, this, patchRedirect, false, "8bfa32e595f78e80693927e5af645863", 4611686018427387904L, new Class[]{View.class, Editable.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, content, new Integer(states)}, this, patchRedirect, false, "8bfa32e595f78e80693927e5af645863", new Class[]{View.class, Editable.class, Integer.TYPE}, Void.TYPE);
            } else if (delegate != null) {
                delegate.clearMetaKeyState(view, content, states);
            }
        }
    }

    /**
     * Lets the owner take over key-down events; returning true marks the key handled, and the
     * original listener is passed in so keys left alone can be forwarded.
     */
    interface OnKeyInterceptor {

        boolean onIntercept(View view, Editable text, int keyCode, KeyEvent event, KeyListener defaultListener);
    }

    /**
     * Callbacks for the owner of this view; every method has a default, so implementers override
     * only what they need.
     */
    public interface RecommendListener {
        /**
         * By default forwards to textChanged, so a listener that overrides only textChanged still
         * gets each submitted keyword; an override of this method skips textChanged unless it
         * calls it itself.
         */
        default void onKeywordChanged(String keyword) {
            textChanged(keyword);
        }

        /**
         * Does nothing by default; it is called with the clicked row's item just before the input
         * is cleared.
         */
        default void onLabelSelected(FoodLabelKeyInfo labelKeyInfo) {
        }

        /** The keyword as listeners that only follow the typed text receive it. */
        default void textChanged(String text) {
        }
    }
}
