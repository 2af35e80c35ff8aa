/*
 * Shows a paged list of comments for one comment type, with a header of single-choice filter
 * labels and a "has content" checkbox above it. onCreate reads the type and an optional negType
 * from the arguments, and onCreateView builds the header from the type's options. A label tap or a
 * checkbox click changes selectedOption or hasContentOnly, then calls updateSelection, which
 * reloads the paging loader. The loader calls back through createPagingCallback into loadPage,
 * which turns that state into request parameters in requestComments. A response fills
 * CommentAdapter and reports its total count to one of two listeners. Each method first asks
 * PatchProxy whether it supports the call; if so, the call is forwarded through accessDispatch and
 * the body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiCommentType;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CommentTypesApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi.CommentListResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.customview.LabelTextView;
import com.sankuai.wme.baseui.flowlayout.ChooseItem;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.SingleChooseFlowLayout;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.baseui.widget.recycleview.HeaderFooterAdapter;
import com.sankuai.wme.fragment.RefreshListFragment;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.fragment.page.PagingResultListener;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 评论列表 Fragment
 */
public class CommentFragment extends RefreshListFragment implements FragmentVisibilityCallback {
    /**
     * Static and shared by all instances; it is handed to every PatchProxy.isSupport check in this
     * class, including the anonymous callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG;
    /**
     * Argument key for the Parcelable PoiCommentType read in onCreate; without it commentType
     * stays null and no header is built.
     */
    public static final String KEY_COMMENT_TYPE = "comment_type";
    /**
     * Argument key for the int negType; a missing key reads as 0, which keeps the normal
     * type-and-option filtering.
     */
    public static final String KEY_NEG_TYPE = "neg_type";
    public static final String TYPE_PARAM = "&type=";
    public static final String SPU_ID_PARAM = "&spuId=";
    public static final String TOTAL_COUNT_PARAM = "&totalCount=";
    public static final String PRODUCT_COMMENTS_URL = "itakeawaybiz://app.example/mrn?mrn_biz=takeawaybiz&mrn_entry=customerManage&mrn_component=productComments";
    public static final String BAD_COMMENTS_URL = "itakeawaybiz://app.example/mrn?mrn_biz=takeawaybiz&mrn_entry=customerManage&mrn_component=badComments";

    static {
        PaladinResolver.resolve("95cc31f79e9e8ab50fe6020e71752a77");
        // Set in the static block so it holds the class's simple name, used as the log tag when a
        // response is rejected in handleCommentList.
        TAG = CommentFragment.class.getSimpleName();
    }

    /**
     * Called after each accepted page with the fragment's comment type and the response's total
     * count, unless negType is positive and a CountListener is set.
     */
    public interface TypeCountListener {
        void onTypeCountChanged(int type, long count);
    }

    /**
     * Receives the total count from each accepted page, but only while negType is positive.
     */
    public interface CountListener {
        void onCountChanged(long count);
    }

    /**
     * When null, no header is built and loadPage sends nothing unless negType is positive;
     * createAdapter reads its type whenever negType is not positive.
     */
    public PoiCommentType commentType;

    public TypeCountListener typeCountListener;

    // 差评类型: > 0 显示差评列表
    private int negType;

    /**
     * Overwritten by every successful response before the page check, so a response rejected for a
     * mismatched page still replaces it.
     */
    private PoiComment comment;

    /**
     * Its type is sent as commOption; a null option sends 0. onCreate starts it at the first
     * option, and setupHeader or a label tap replaces it.
     */
    private PoiCommentType.PoiCommentOption selectedOption;

    // 未指定选中项
    private int defaultOptionIndex;

    // 传入该值时自动选中差评选项
    private int autoSelectIndex;

    /**
     * Starts true only when commentType.hasContent is exactly 1. It picks hasContentCount or count
     * for label text and is sent as hasContent 1 or 0.
     */
    private boolean hasContentOnly;

    private CountListener countListener;

    public CommentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50080fe61446a87323c8b51cb7555aa4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50080fe61446a87323c8b51cb7555aa4");
            return;
        }
        // -1 for defaultOptionIndex means the arguments named no option. An argument equal to
        // autoSelectIndex (1) makes setupHeader look for the first option of type 3.
        negType = 0;
        defaultOptionIndex = -1;
        autoSelectIndex = 1;
    }

    public final void setCountListener(final CountListener countListener) {
        this.countListener = countListener;
    }

    private void setTypeCountListener(final TypeCountListener typeCountListener) {
        this.typeCountListener = typeCountListener;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b4a1260c9c438b655a26a82deee356fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b4a1260c9c438b655a26a82deee356fa");
            return;
        }
        super.onCreate(savedInstanceState);

        // Arguments are optional; without them commentType stays null and negType stays 0.
        if (getArguments() != null) {
            commentType = getArguments().getParcelable(KEY_COMMENT_TYPE);
            if (commentType != null) {
                hasContentOnly = commentType.hasContent == 1;
                //默认选择第一个
                if (commentType.commOption != null && commentType.commOption.size() > 0) {
                    selectedOption = commentType.commOption.get(0);
                }
            }
            // Read whether or not a comment type was passed, so a negType list works without a
            // PoiCommentType argument.
            negType = getArguments().getInt(KEY_NEG_TYPE, 0);
        }

    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18779b2915d8aad2be50a024b44e68ae", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18779b2915d8aad2be50a024b44e68ae");
        }
        // The layout id is passed through PaladinResolver.resolve before the base fragment
        // inflates it.
        return PaladinResolver.resolve(R.layout.fragment_comment_list);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6fe2b5451ef24f2adaadaa90e271b642", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6fe2b5451ef24f2adaadaa90e271b642");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // A null view from the base class is returned at once, before any header lookup that would
        // need it.
        if (view == null) {
            return null;
        }

        // The header is filled and shown only when the type has at least one option; otherwise it
        // keeps the layout's own visibility.
        if (commentType != null && commentType.commOption != null && commentType.commOption.size() > 0) {
            setupHeader(commentType, view);
        }

        return view;
    }

    private void trackNotEmptyClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d08a92e156b89a4955b4849f96eb1c8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d08a92e156b89a4955b4849f96eb1c8a");
            return;
        }
        // Logs a fixed click event for the checkbox; the click handler calls this before it reads
        // the new checked state.
        SeedManager.getInstance().getSeedStore().savePmLog("30009952", "click_comments_all_not_empty", "click");
    }

    private void trackOptionClick(PoiCommentType.PoiCommentOption commentOption) {
        if (PatchProxy.isSupport(new Object[]{commentOption}, this, changeQuickRedirect, false, "c6daec92c11add6620046e4087f45404", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{commentOption}, this, changeQuickRedirect, false, "c6daec92c11add6620046e4087f45404");
            return;
        }
        // Logs the tapped option's title with the filter-click event; a null option logs nothing.
        if (commentOption != null) {
            SeedManager.getInstance().getSeedStore().savePmLog("30009944", "click_comments_all_filter", "click", commentOption.title);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f129585ee73471881c4e57601e5f0fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f129585ee73471881c4e57601e5f0fa");
            return;
        }
        super.onStart();
        // Reloads on every start, so returning to the fragment fetches the list again from its
        // first page under the current filters.
        getPagingLoader().reload();
    }

    private void setupHeader(PoiCommentType commentType, View view) {
        if (PatchProxy.isSupport(new Object[]{commentType, view}, this, changeQuickRedirect, false, "178ca092601e77b4c9bfff94e171b73c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{commentType, view}, this, changeQuickRedirect, false, "178ca092601e77b4c9bfff94e171b73c");
            return;
        }
        LinearLayout layout = view.findViewById(R.id.comment_list_header);
        // Shown here because setupHeader is reached only with a non-empty option list.
        layout.setVisibility(View.VISIBLE);

        final SingleChooseFlowLayout flowLayout = layout.findViewById(R.id.fl_comment_types);

        final CheckBox checkBox = layout.findViewById(R.id.cb_hascontent);
        ArrayList<PoiCommentType.PoiCommentOption> options = commentType.commOption;
        // Converts 4dp and 2dp to pixels for the label margins; at density 2.0 they become 8 and
        // 4, and the cast drops any fraction.
        int horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        int verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());

        Resources resources = getResources();
        int textSize = resources.getDimensionPixelSize(R.dimen.text_size_micro);

        // The state-list colour and selector background follow each label's selected state; the
        // margins space the labels apart.
        LabelStyle.Builder flowItemBuilder = new LabelStyle.Builder(getActivity()).
                setColorMode1(R.color.comment_tag_text_color, PaladinResolver.resolve(R.drawable.bg_label_comment_tag_selector)).
                setTextSize(textSize);
        flowItemBuilder.marginHorizontal = horizontalSpacing;
        flowItemBuilder.marginVertical = verticalSpacing;
        LabelStyle flowItem = flowItemBuilder.build();

        // 从参数读取要选中的项
        int selectIndex = defaultOptionIndex;
        if (getArguments() != null) {
            // The "badComments" argument is an option index. Any index within the option list
            // selects a label.
            selectIndex = getArguments().getInt("badComments", defaultOptionIndex);
        }

        // Example: with badComments = 1 and options of types 0, 1, 3, the loop picks index 2. With
        // no type-3 option, the index stays 1 and selects the second label.
        if (selectIndex == autoSelectIndex) {
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).type == 3) {
                    selectIndex = i;
                    break;
                }
            }
        }
        // An index outside the list, such as 5 with three options, falls back to -1, which leaves
        // the first label checked and onCreate's choice of the first option unchanged.
        if (selectIndex < 0 || selectIndex >= options.size()) {
            selectIndex = defaultOptionIndex;
        }

        // Labels are added in option order with their index as the item position, which lets the
        // tap listener and updateOptionLabels map a label straight back into commOption.
        for (int i = 0; i < options.size(); i++) {
            PoiCommentType.PoiCommentOption option = options.get(i);
            //默认选中第一个
            boolean checked = (i == 0) && (selectIndex == defaultOptionIndex);
            //差评默认选中
            if (i == selectIndex) {
                checked = true;
            }
            String count;
            if (hasContentOnly) {
                count = "(" + option.hasContentCount + ")";
            } else {
                count = "(" + option.count + ")";
            }

            // A title of "A" with a count of 12 gives the label text "A(12)"; the count shown
            // follows hasContentOnly as it stood when the header was built.
            String content = option.title + count;
            ChooseItem label = new ChooseItem(content, checked, i);
            flowLayout.addItem(label, flowItem);
        }

        // Only an explicit, in-range choice sets the option here and reloads at once through
        // updateSelection; with -1 the option chosen in onCreate is kept and onStart's reload
        // fetches it.
        if (selectIndex != defaultOptionIndex) {
            selectedOption = this.commentType.commOption.get(selectIndex);
            updateSelection(selectedOption, hasContentOnly);
        }

        // Synced from the argument-derived value so the checkbox matches the counts already
        // written on the labels.
        checkBox.setChecked(hasContentOnly);

        flowLayout.setOnItemSingleChooseListener(new SingleChooseFlowLayout.OnItemSingleChooseListener() {
            @Override
            public final void onItemSingleChoose(final LabelTextView label, final int position) {
                if (PatchProxy.isSupport(new Object[]{label, new Integer(position)}, this, changeQuickRedirect, false, "c24285496a2fb6490ee9c6fa386a1e76", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{label, new Integer(position)}, this, changeQuickRedirect, false, "c24285496a2fb6490ee9c6fa386a1e76");
                    return;
                }
                // The position is the index given when the label was added, so it indexes
                // commOption directly.
                selectedOption = CommentFragment.this.commentType.commOption.get(position);
                trackOptionClick(selectedOption);
                updateSelection(selectedOption, hasContentOnly);
            }
        });
        // The order matters: hasContentOnly is read from the box first, so the relabel and the
        // reload both use the new value, and the reload keeps the current option.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0eca8cb825ca2fa928ec51e003550dbc", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0eca8cb825ca2fa928ec51e003550dbc");
                    return;
                }
                trackNotEmptyClick();
                hasContentOnly = checkBox.isChecked();
                updateOptionLabels(flowLayout, hasContentOnly);
                updateSelection(selectedOption, hasContentOnly);
            }
        });

    }

    /**
     * Rewrites each label's count for the given mode without rebuilding labels or changing which
     * one is checked. It relies on child i of the flow layout matching option i.
     */
    private void updateOptionLabels(FlowLayout flowLayout, boolean isHasContent) {
        if (PatchProxy.isSupport(new Object[]{flowLayout, new Byte(isHasContent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1a10c40efd65ef5696194c682a30f21e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{flowLayout, new Byte(isHasContent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1a10c40efd65ef5696194c682a30f21e");
            return;
        }
        // Loops over the layout's children, so every label added in setupHeader gets its text
        // rewritten.
        int count = flowLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            PoiCommentType.PoiCommentOption option = commentType.commOption.get(i);
            LabelTextView labelText = (LabelTextView) flowLayout.getChildAt(i);
            StringBuilder sb = new StringBuilder(option.title);
            sb.append("(");
            if (isHasContent) {
                sb.append(option.hasContentCount);
            } else {
                sb.append(option.count);
            }
            sb.append(")");
            labelText.setText(sb.toString());
        }
    }

    /**
     * Invoked by the paging callback for each page the loader asks for. It picks the request
     * filters from the fragment's state.
     */
    private void loadPage(int page, PagingLoader.PagingLoadType type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), type}, this, changeQuickRedirect, false, "cc3996e29110bf80918c2d0bc5a435c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(page), type}, this, changeQuickRedirect, false, "cc3996e29110bf80918c2d0bc5a435c4");
            return;
        }
        // In negType mode the type, the option and the content filter are sent as 0, 0 and false
        // whatever the header shows.
        if (negType > 0) {
            requestComments(page, 0, 0, false, type);
            return;
        }

        // Without a comment type it returns without sending a request.
        if (commentType == null) {
            return;
        }

        int optionType = selectedOption == null ? 0 : selectedOption.type;
        requestComments(page, commentType.type, optionType, hasContentOnly, type);
    }

    /**
     * Builds the query for one page and sends it; the callback decides whether the page is
     * accepted. For example, page 2 of type 1 with option 3 and hasContent sends commType=1,
     * commOption=3, hasContent=1, pageNum=2 and pageSize=20.
     */
    private void requestComments(final int pageNum, final int commType, final int commOption, final boolean hasContent, final PagingLoader.PagingLoadType type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageNum), new Integer(commType), new Integer(commOption), new Byte(hasContent ? (byte) 1 : (byte) 0), type}, this, changeQuickRedirect, false, "7b3c9092a7cd0117ce48316734121a7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNum), new Integer(commType), new Integer(commOption), new Byte(hasContent ? (byte) 1 : (byte) 0), type}, this, changeQuickRedirect, false, "7b3c9092a7cd0117ce48316734121a7e");
            return;
        }
        final HashMap<String, String> params = new HashMap<>(11);
        // negType is added only when positive, so normal lists send just the five base keys.
        if (negType > 0) {
            params.put("negType", String.valueOf(negType));
        }
        params.put("commType", String.valueOf(commType));
        params.put("commOption", String.valueOf(commOption));
        params.put("hasContent", String.valueOf(hasContent ? 1 : 0));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");

        ResponseCallback<CommentListResponse> callback = new ResponseCallback<CommentListResponse>() {
            @Override
            public void onError(@NonNull final ResponseError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "74e3f6b22ccc5e4f959a9896481c74fa", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "74e3f6b22ccc5e4f959a9896481c74fa");
                    return;
                }
                super.onError(error);

                Sniffer.smell("modules_comment_list", "type_load_fail", error.toString());
                CommentFragment.this.getPagingLoader().onLoadFinished(type, false);
            }

            @Override
            public void onSuccess(@NonNull final CommentListResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "ad5ca199939f4f73c520f8d70dd7139d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "ad5ca199939f4f73c520f8d70dd7139d");
                    return;
                }
                handleCommentList(response);
            }

            // Accepts the response only when it has data and its pageNum equals the page asked
            // for. For example, a reply for page 1 to a page 2 request is logged and reported as a
            // failed load.
            private void handleCommentList(final CommentListResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "ad5ca199939f4f73c520f8d70dd7139d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "ad5ca199939f4f73c520f8d70dd7139d");
                    return;
                }
                comment = response.data;
                if (comment == null || comment.pageNum != pageNum) {

                    if (comment == null) {
                        LogUtils.log(TAG, "get PoiComment mComment = null");
                    } else {
                        LogUtils.log(TAG, "get PoiComment data exception mComment.pageNum = " + comment.pageNum + " pageNum=" + pageNum);
                    }

                    CommentFragment.this.getPagingLoader().onLoadFinished(type, false);

                    return;
                }

                ArrayList<PoiComment.PoiCommentItem> items = comment.commList;
                ((CommentAdapter) adapter).setReportFlag(comment.reportSwitch);
                // Load-more pages are appended; any other load type replaces the adapter's list.
                if (type == PagingLoader.PagingLoadType.LOAD_MORE) {
                    ((CommentAdapter) adapter).addData(items);
                } else {
                    ((CommentAdapter) adapter).setData(items);
                }
                // In negType mode the count goes to countListener; otherwise, or when no
                // countListener is set, it goes to typeCountListener with the fragment's type.
                if (negType > 0 && countListener != null) {
                    countListener.onCountChanged(comment.count);
                } else if (typeCountListener != null) {
                    typeCountListener.onTypeCountChanged(commentType.type, comment.count);
                }
                Sniffer.normal("modules_comment_list", "type_load_success");
                // Success is reported only after the adapter holds the new rows.
                CommentFragment.this.getPagingLoader().onLoadFinished(type, true);
            }

        };
        // The request is sent with the fragment's network tag.
        CommentTypesApi.getCommentList(getNetWorkTag(), params, callback);
    }

    /**
     * negType mode uses the three-argument adapter; otherwise the adapter also gets the comment
     * type and 0, which needs commentType to be set.
     */
    @Override
    public final HeaderFooterAdapter<DelegateManager, PoiComment.PoiCommentItem> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16cbd047f0cf922fc37733c6c6667e81", 4611686018427387904L)) {
            return (HeaderFooterAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16cbd047f0cf922fc37733c6c6667e81");
        }
        if (negType > 0) {
            return new CommentAdapter(getNetWorkTag(), this, null);
        }
        return new CommentAdapter(getNetWorkTag(), this, null, commentType.type, 0);
    }

    /**
     * The paging loader reports each page it needs here, and every request goes through loadPage.
     */
    @Override
    @Nullable
    public final PagingResultListener createPagingCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c7c31348e6a46bad414b5d641d0f81d", 4611686018427387904L)) {
            return (PagingResultListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c7c31348e6a46bad414b5d641d0f81d");
        }
        return new PagingResultListener() {
            @Override
            public final void onPagingLoadResult(final int page, final PagingLoader.PagingLoadType type, final boolean hasMore) {
                if (PatchProxy.isSupport(new Object[]{new Integer(page), type, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bf7bcdb7be0c4a016c9fa5063bc439cf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(page), type, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bf7bcdb7be0c4a016c9fa5063bc439cf");
                    return;
                }
                CommentFragment.this.loadPage(page, type);
            }
        };
    }

    /**
     * Stores the option and the content flag as one step, then reloads from the first page. When
     * setupHeader calls it, the reload happens while the view is being created, before onStart
     * reloads again.
     */
    private void updateSelection(final PoiCommentType.PoiCommentOption selectedOption, final boolean hasContentOnly) {
        if (PatchProxy.isSupport(new Object[]{selectedOption, new Byte(hasContentOnly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "aaed31f70b7965d15bab2ea25fdf0494", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{selectedOption, new Byte(hasContentOnly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "aaed31f70b7965d15bab2ea25fdf0494");
            return;
        }
        this.selectedOption = selectedOption;
        this.hasContentOnly = hasContentOnly;
        getPagingLoader().reload();
    }
}
