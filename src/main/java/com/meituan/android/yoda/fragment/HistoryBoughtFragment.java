/*
 * Shows a server-supplied list of deal items (image, coupon title, deal id) and sends the ones the
 * user picks for verification. onViewCreated wires the views and an ItemAdapter that shares the
 * items list, then posts the first load; the response reaches applyPrompt, which sets the required
 * count, the tip text and the rows, and disables the verify button. Taps in the adapter update
 * each item's checked flag and the adapter's selectedIds, which go to selectionCallback;
 * updateSelection enables the button only when exactly selectcnt ids are held. submitSelection
 * sends the ids as a JSON array under purchaseddeal and forwards the outcome to the fragment's
 * callback. Refresh taps, the error dialog's retry and submit error 121008 all reload the list.
 */
package com.meituan.android.yoda.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.yoda.bean.Item;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.DataCallback;
import com.meituan.android.yoda.interfaces.DrawableReleaser;
import com.meituan.android.yoda.interfaces.ValueListener;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.model.InputModelHolder;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.BitmapUtils;
import com.meituan.android.yoda.util.InputMethodUtils;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.widget.drawable.RefreshDrawable;
import com.meituan.android.yoda.widget.tool.LineItemDecoration;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.RoundCheckBox;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Selection state is split between the fragment (selectCount, selectedDealIds, the button's
 * enabled state) and ItemAdapter (checked flags, selectedIds, maxSelect, selectedPosition).
 * applyPrompt resets both sides together, and the adapter reports its changes back through
 * selectionCallback.
 */
public class HistoryBoughtFragment extends BaseFragment {
    /**
     * Static, so one value serves every instance; each PatchProxy guard below passes it in, and
     * when a guard reports support the redirected call runs in place of the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Static, so it is shared by every instance and reflects whichever onAttach or onDetach of
     * this class ran last.
     */
    private static boolean attached;
    /**
     * Clickable refresh control; clickListener matches it by view id, and setRefreshEnabled turns
     * it off while a history request is pending.
     */
    private View refreshView;
    /**
     * Child of refreshView whose background is the RefreshDrawable spinner; release() hands that
     * drawable to DrawableReleaser.
     */
    private View refreshImageView;
    private RecyclerView recyclerView;
    private TextView tipView;
    private BaseButton verifyNextButton;
    /**
     * Ids accepted by updateSelection and serialised by submitSelection. It holds a copy, so later
     * changes to the adapter's own selectedIds list don't reach it until the next accepted
     * selection.
     */
    private ArrayList<String> selectedDealIds;
    /**
     * The same list object is handed to ItemAdapter, so clearing or filling it here changes the
     * adapter's data directly; each such change is followed by a notify call on the adapter.
     */
    private List<SelectableItem> items;
    private ItemAdapter adapter;
    /**
     * Exact number of items the user must pick, read from the prompt's selectcnt; the same value
     * is pushed into the adapter as its maxSelect.
     */
    private int selectCount;
    /**
     * View returned by initChooseOtherType; when it is visible, its measured height and margins
     * come out of the list's height budget.
     */
    private View chooseOtherTypeView;
    /**
     * Dialog currently shown, or null; dismissErrorDialog closes it and resets this field.
     */
    private DialogFragment infoErrorDialog;

    /**
     * Shared by refreshView and verifyNextButton; the action is chosen by comparing the clicked
     * view's id with each of theirs.
     */
    private View.OnClickListener clickListener;
    /**
     * Receives the adapter's selectedIds list after each change the adapter makes to it.
     */
    private ValueListener<ArrayList<String>> selectionCallback;

    static {
        // Runs once when the class loads, before any instance exists, and starts the static attach
        // flag at false.
        PaladinResolver.record("4a4d837c08f779c5b1357ba2453ea259");
        attached = false;
    }

    /**
     * Fields are set here, before onViewCreated, because the adapter built there takes the items
     * list and selectionCallback from this constructor. If the redirect guard fires, it returns
     * before any of these assignments run.
     */
    public HistoryBoughtFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1a625252e7deef055e812dc443e0f3bf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1a625252e7deef055e812dc443e0f3bf");
            return;
        }
        this.tipView = null;
        this.verifyNextButton = null;
        this.selectedDealIds = new ArrayList<>();
        this.items = new ArrayList<>();
        this.selectCount = 0;
        this.infoErrorDialog = null;
        this.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4751fdab2713b088dca48aaa62749115", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4751fdab2713b088dca48aaa62749115");
                } else if (view.getId() == HistoryBoughtFragment.getRefreshView(HistoryBoughtFragment.this).getId()) {
                    // Resets the InputModelHolder entry for the refresh bid before the fresh
                    // request is made.
                    InputModelHolder.get(HistoryBoughtFragment.this.buildBid("b_i4dgjs63")).reset();
                    HistoryBoughtFragment.reloadHistory(HistoryBoughtFragment.this);
                } else if (view.getId() == HistoryBoughtFragment.getVerifyNextButton(HistoryBoughtFragment.this).getId()) {
                    // A no-op until some selection has been accepted into selectedDealIds.
                    HistoryBoughtFragment.submitSelection(HistoryBoughtFragment.this);
                }
            }
        };
        Object[] objArr2 = {this};
        ChangeQuickRedirect changeQuickRedirect2 = SelectionListener.patchRedirect;
        // The adapter's selection listener comes from its own redirect guard when one answers,
        // otherwise from a SelectionListener bound to this fragment.
        this.selectionCallback = PatchProxy.isSupport(objArr2, null, changeQuickRedirect2, true, "81cb42438b1c81801216fa655f64a053", 4611686018427387904L)
                ? (ValueListener) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect2, true, "81cb42438b1c81801216fa655f64a053")
                : new SelectionListener(this);
    }

    /**
     * Static accessors and bridges like this one let the anonymous listeners and callbacks reach a
     * given fragment's private fields and methods.
     */
    public static View getRefreshView(HistoryBoughtFragment historyBoughtFragment) {
        return historyBoughtFragment.refreshView;
    }

    /**
     * Loads one prompt map into the screen. selectcnt sets the required count, hint becomes the
     * tip text, and items, when present, replaces the list. Any cast or lookup failure is caught
     * and printed, and the steps that already ran stay in effect. Examples are a missing hint, or
     * a null adapter or tipView when this runs before onViewCreated or after release.
     */
    public static void applyPrompt(HistoryBoughtFragment historyBoughtFragment, Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, historyBoughtFragment, changeQuickRedirect, false, "9ba12c3271e42a18ecb1b16ea4f9a6ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, historyBoughtFragment, changeQuickRedirect, false, "9ba12c3271e42a18ecb1b16ea4f9a6ff");
            return;
        }
        try {
            Map map = (Map) obj;
            // Numbers arrive as Double, so 2.0 becomes a required count of 2; a missing selectcnt
            // throws on unboxing and ends the method before the list is touched.
            historyBoughtFragment.selectCount = ((Double) map.get("selectcnt")).intValue();
            // The adapter gets the same limit: it refuses picks beyond it, and a value of 1
            // switches it to single-choice behaviour.
            historyBoughtFragment.adapter.setMaxSelect(historyBoughtFragment.selectCount);
            // A null hint throws here, after the count has already been applied.
            historyBoughtFragment.tipView.setText(map.get("hint").toString());
            // Without an items key the old rows and their check marks stay, but selectedDealIds is
            // still cleared and the button disabled below.
            if (map.get("items") != null) {
                // List, adapter ids and single-choice position are cleared together, so no check
                // mark or id carries over from the previous prompt.
                historyBoughtFragment.items.clear();
                historyBoughtFragment.adapter.selectedIds.clear();
                historyBoughtFragment.adapter.clearSelection();
                List<SelectableItem> list = historyBoughtFragment.items;
                Object obj2 = map.get("items");
                Object[] objArr2 = {obj2};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                // Parsed through parseItems unless its redirect answers. A malformed entry throws
                // out of here after the list was cleared, so nothing from the batch is added and
                // the list stays empty.
                list.addAll(PatchProxy.isSupport(objArr2, historyBoughtFragment, changeQuickRedirect2, false, "530c0f932d1f58516444cb8771f8c16c", 4611686018427387904L) ? (List) PatchProxy.accessDispatch(objArr2, historyBoughtFragment, changeQuickRedirect2, false, "530c0f932d1f58516444cb8771f8c16c") : historyBoughtFragment.parseItems(obj2));
                // Posts a height recalculation, which runs after the new rows are in the list.
                historyBoughtFragment.updateRecyclerHeight();
                // Checked because release() sets recyclerView to null.
                if (!(historyBoughtFragment.recyclerView == null || historyBoughtFragment.recyclerView.getAdapter() == null)) {
                    historyBoughtFragment.recyclerView.getAdapter().notifyDataSetChanged();
                    // Scrolls back to the first row so a refreshed list starts at the top.
                    historyBoughtFragment.recyclerView.smoothScrollToPosition(0);
                }
            }
            // The button starts disabled for each applied prompt; only a selection that matches
            // selectCount turns it back on.
            historyBoughtFragment.selectedDealIds.clear();
            historyBoughtFragment.setVerifyNextEnabled(false);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void setRefreshEnabledFor(HistoryBoughtFragment historyBoughtFragment, boolean z) {
        historyBoughtFragment.setRefreshEnabled(z);
    }

    /**
     * Used by the refresh click and by the submit error path to start a new history request.
     */
    public static void reloadHistory(HistoryBoughtFragment historyBoughtFragment) {
        historyBoughtFragment.loadHistory();
    }

    public static void setVerifyNextEnabledFor(HistoryBoughtFragment historyBoughtFragment, boolean z) {
        historyBoughtFragment.setVerifyNextEnabled(z);
    }

    public static BaseButton getVerifyNextButton(HistoryBoughtFragment historyBoughtFragment) {
        return historyBoughtFragment.verifyNextButton;
    }

    /**
     * Sends the accepted ids for verification; a null or empty selectedDealIds makes the call a
     * no-op. With ids "101" and "202", the request map holds purchaseddeal = ["101","202"], the
     * text form of the JSONArray. Loading is shown and the button disabled until a callback
     * arrives. Success, failure and cancel re-enable it, a Yoda response leaves it disabled, and
     * an error re-enables it only when handleError returns false.
     */
    public static void submitSelection(HistoryBoughtFragment historyBoughtFragment) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, historyBoughtFragment, changeQuickRedirect, false, "7076d4dc0b0b5d72342bc95128716082", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, historyBoughtFragment, changeQuickRedirect, false, "7076d4dc0b0b5d72342bc95128716082");
        } else if (historyBoughtFragment.selectedDealIds != null && historyBoughtFragment.selectedDealIds.size() != 0) {
            historyBoughtFragment.selectedDealIds.size();
            historyBoughtFragment.showLoading();
            // Disabled before the request goes out, so the button can't be tapped again while this
            // request is pending.
            historyBoughtFragment.setVerifyNextEnabled(false);
            HashMap<String, String> hashMap = new HashMap<>();
            JSONArray jSONArray = new JSONArray();
            try {
                Iterator<String> it = historyBoughtFragment.selectedDealIds.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    jSONArray.put(next);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            hashMap.put("purchaseddeal", jSONArray.toString());
            final HistoryBoughtFragment historyBoughtFragment2 = historyBoughtFragment;
            historyBoughtFragment.submitVerify(hashMap, new YodaCallback() {
                public static ChangeQuickRedirect patchRedirect;

                // Each outcome hides the loading view before forwarding to the fragment's
                // callback.
                @Override
                public final void onSuccess(String str, int i, Bundle bundle) {
                    Object[] objArr = {str, Integer.valueOf(i), bundle};
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dab338248abc4692700022985ec57605", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dab338248abc4692700022985ec57605");
                        return;
                    }
                    historyBoughtFragment2.hideLoading();
                    // With no callback set, the outcome shows only as the button becoming usable
                    // again.
                    if (historyBoughtFragment2.callback != null) {
                        historyBoughtFragment2.callback.onSuccess(str, i, bundle);
                    }
                    HistoryBoughtFragment.setVerifyNextEnabledFor(historyBoughtFragment2, true);
                }

                @Override
                public final void onFailure(String str, int i, Bundle bundle) {
                    Object[] objArr = {str, Integer.valueOf(i), bundle};
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f4f5fce1b24c78d82f73b03213ae6231", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f4f5fce1b24c78d82f73b03213ae6231");
                        return;
                    }
                    historyBoughtFragment2.hideLoading();
                    if (historyBoughtFragment2.callback != null) {
                        historyBoughtFragment2.callback.onFailure(str, i, bundle);
                    }
                    HistoryBoughtFragment.setVerifyNextEnabledFor(historyBoughtFragment2, true);
                }

                // Unlike the other outcomes, this one leaves the verify button disabled.
                @Override
                public final void onYodaResponse(String str, String str2) {
                    Object[] objArr = {str, str2};
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4edfc03269aceb0ddccbe3e70faa81bf", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4edfc03269aceb0ddccbe3e70faa81bf");
                        return;
                    }
                    historyBoughtFragment2.hideLoading();
                    if (historyBoughtFragment2.callback != null) {
                        historyBoughtFragment2.callback.onYodaResponse(str, str2);
                    }
                }

                // Nothing is forwarded on cancel; the button just becomes usable again.
                @Override
                public final void onCancel(String str) {
                    Object[] objArr = {str};
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "611d942a31d4aa816cf19b71c1900b24", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "611d942a31d4aa816cf19b71c1900b24");
                        return;
                    }
                    historyBoughtFragment2.hideLoading();
                    HistoryBoughtFragment.setVerifyNextEnabledFor(historyBoughtFragment2, true);
                }

                // When handleError reports the error handled, the button stays disabled.
                @Override
                public final void onError(String str, Error error) {
                    Object[] objArr = {str, error};
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "91b97efe6a012dceef3e85aea5527d8f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "91b97efe6a012dceef3e85aea5527d8f");
                        return;
                    }
                    historyBoughtFragment2.hideLoading();
                    if (!historyBoughtFragment2.handleError(str, error, true)) {
                        if (error != null && error.code == 121008) {
                            // The reload's prompt later clears the selection and disables the
                            // button again, so the re-enable below lasts only until that response
                            // is applied.
                            HistoryBoughtFragment.reloadHistory(historyBoughtFragment2);
                        }
                        HistoryBoughtFragment.setVerifyNextEnabledFor(historyBoughtFragment2, true);
                    }
                }
            });
        }
    }

    /**
     * Bridge to clearAll, used by the load callbacks on empty data and on errors.
     */
    public static void clearItems(HistoryBoughtFragment historyBoughtFragment) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, historyBoughtFragment, changeQuickRedirect, false, "e664e59b7c5651d1a6a290d37956ba59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, historyBoughtFragment, changeQuickRedirect, false, "e664e59b7c5651d1a6a290d37956ba59");
        } else {
            historyBoughtFragment.clearAll();
        }
    }

    /**
     * Shows the info-error dialog with a dismiss action and a retry action bound to this fragment.
     * Skipped when the fragment isn't added, because the child fragment manager belongs to an
     * attached fragment.
     */
    public static void showErrorDialogIfAdded(HistoryBoughtFragment historyBoughtFragment) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, historyBoughtFragment, changeQuickRedirect, false, "38b253b29e34096fa16044075416e97f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, historyBoughtFragment, changeQuickRedirect, false, "38b253b29e34096fa16044075416e97f");
        } else if (historyBoughtFragment.isAdded()) {
            // Any dialog already under the same tag is removed first, so repeated load errors
            // leave one dialog rather than a stack.
            Fragment findFragmentByTag = historyBoughtFragment.getChildFragmentManager().findFragmentByTag(InfoErrorDialogFragment.class.getSimpleName());
            if (findFragmentByTag != null) {
                historyBoughtFragment.getChildFragmentManager().beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
            }
            // The reference is kept so dismissErrorDialog can close this instance.
            historyBoughtFragment.infoErrorDialog = InfoErrorDialogFragment.newInstance(ResourceUtils.getString(R.string.yoda_history_bought_info_error_dialog_content), ResourceUtils.getString(R.string.yoda_history_bought_info_error_negative_button), NegativeClickListener.create(historyBoughtFragment), ResourceUtils.getString(R.string.yoda_history_bought_info_error_retry_button), RetryClickListener.create(historyBoughtFragment));
            // commitAllowingStateLoss lets this run even after the host has saved its state, where
            // commit() would throw; the transaction may then be lost on restore.
            historyBoughtFragment.getChildFragmentManager().beginTransaction().add(historyBoughtFragment.infoErrorDialog, InfoErrorDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    @Override
    public final int getTypeId() {
        return 69;
    }

    @Override
    public final String getPageCid() {
        return "c_6j631f5z";
    }

    private void onSelectionChanged(ArrayList<String> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ef51d4aadc1592193cdf48ee182b0605", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ef51d4aadc1592193cdf48ee182b0605");
        } else if (arrayList.size() == this.selectCount) {
            this.selectedDealIds.clear();
            this.selectedDealIds.addAll(arrayList);
            setVerifyNextEnabled(true);
        } else {
            setVerifyNextEnabled(false);
        }
    }

    @Override
    public final int getPageStyle() {
        return 1;
    }

    /**
     * Inflates the page without attaching it to the container, because the fragment manager adds
     * the returned view itself; the layout id passes through PaladinResolver.resolve first.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eb691af7ab1f04176ef24f3a52c1b168", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eb691af7ab1f04176ef24f3a52c1b168");
        }
        return layoutInflater.inflate(PaladinResolver.resolve(R.layout.yoda_fragment_historyaddress), viewGroup, false);
    }

    /**
     * Finds and wires every view, builds the adapter on the shared items list, then starts the
     * first history load. The adapter and tipView must exist before that load's response reaches
     * applyPrompt, so the load is posted only after this wiring.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6ef53add610cfc407a73094d19076b25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6ef53add610cfc407a73094d19076b25");
            return;
        }
        super.onViewCreated(view, bundle);
        // The view-wiring block has its own redirect guard; when it fires, none of the view fields
        // below are assigned here.
        Object[] objArr2 = {view};
        ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "113ef7713f90a1ce4cc88f431095f06e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "113ef7713f90a1ce4cc88f431095f06e");
        } else {
            this.tipView = (TextView) view.findViewById(R.id.yoda_address_tip);
            this.refreshView = view.findViewById(R.id.yoda_historyaddress_refresh);
            this.refreshImageView = this.refreshView.findViewById(R.id.yoda_historyaddress_refresh_img);
            // The spinner drawable is tinted with the configured icon color; setRefreshEnabled
            // finds it again later through getBackground().
            this.refreshImageView.setBackground(new RefreshDrawable().setColor(UiConfig.get().getIconColor()));
            // Only non-default themes recolor the refresh label; the default theme keeps the
            // layout's color.
            if (!UiConfig.get().isDefaultTheme()) {
                ((TextView) view.findViewById(R.id.yoda_historyaddress_refresh_textView)).setTextColor(UiConfig.get().getTextColor());
            }
            this.refreshView.setOnClickListener(this.clickListener);
            this.verifyNextButton = (BaseButton) view.findViewById(R.id.yoda_address_verify_next);
            this.verifyNextButton.setOnClickListener(this.clickListener);
            // Binds the verify button to its own bid, separate from the refresh and item bids used
            // elsewhere.
            bindBid(this.verifyNextButton, "b_2zo66yoa");
            this.recyclerView = (RecyclerView) view.findViewById(R.id.yoda_address_recyclerView);
            // Rows are divided by 0.5dp lines; the same 0.5dp appears in the height estimate in
            // adjustRecyclerHeightFor.
            this.recyclerView.addItemDecoration(new LineItemDecoration(Color.parseColor("#DEDEDE"), ResourceUtils.dp(0.5f)));
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
            // The adapter shares this.items and reports picks through selectionCallback.
            this.adapter = new ItemAdapter(this.items, this.selectionCallback);
            this.recyclerView.setAdapter(this.adapter);
            this.chooseOtherTypeView = initChooseOtherType(view, R.id.yoda_address_choose_other_type, "b_eidl1in8", null);
        }
        // BitmapUtils.init() here is paired with BitmapUtils.release() in release().
        BitmapUtils.init();
        // The first request is handed to postAfterSetup rather than run inline, once the adapter
        // and views above exist.
        postAfterSetup(LoadHistoryTask.create(this));
    }

    private void initViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "113ef7713f90a1ce4cc88f431095f06e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "113ef7713f90a1ce4cc88f431095f06e");
            return;
        }
        this.tipView = (TextView) view.findViewById(R.id.yoda_address_tip);
        this.refreshView = view.findViewById(R.id.yoda_historyaddress_refresh);
        this.refreshImageView = this.refreshView.findViewById(R.id.yoda_historyaddress_refresh_img);
        this.refreshImageView.setBackground(new RefreshDrawable().setColor(UiConfig.get().getIconColor()));
        if (!UiConfig.get().isDefaultTheme()) {
            ((TextView) view.findViewById(R.id.yoda_historyaddress_refresh_textView)).setTextColor(UiConfig.get().getTextColor());
        }
        this.refreshView.setOnClickListener(this.clickListener);
        this.verifyNextButton = (BaseButton) view.findViewById(R.id.yoda_address_verify_next);
        this.verifyNextButton.setOnClickListener(this.clickListener);
        bindBid(this.verifyNextButton, "b_2zo66yoa");
        this.recyclerView = (RecyclerView) view.findViewById(R.id.yoda_address_recyclerView);
        this.recyclerView.addItemDecoration(new LineItemDecoration(Color.parseColor("#DEDEDE"), ResourceUtils.dp(0.5f)));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        this.adapter = new ItemAdapter(this.items, this.selectionCallback);
        this.recyclerView.setAdapter(this.adapter);
        this.chooseOtherTypeView = initChooseOtherType(view, R.id.yoda_address_choose_other_type, "b_eidl1in8", null);
    }

    /**
     * Fetches the prompt with no extra parameters. A result with null data empties the list and
     * applies ResourceUtils.getEmptyValue() as the prompt. Otherwise data.prompt.purchaseddeal
     * goes to applyPrompt, and a failure reading that path is reported to
     * InputModelHolder.ErrorMonitor.
     */
    private void loadHistory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "339ceef388de366417340950b6ac4962", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "339ceef388de366417340950b6ac4962");
            return;
        }
        // The refresh control stays disabled, with its spinner running, until a response arrives;
        // both success paths and onError turn it back on.
        setRefreshEnabled(false);
        // Requests with a null parameter map; the callback below runs once per request with either
        // data or an error.
        requestData((HashMap<String, String>) null, new DataCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSuccess(String str, @NonNull Object obj) {
                YodaResult yodaResult = (YodaResult) obj;
                Object[] objArr = {str, yodaResult};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8878853fe01a509e58ffd49a7aa375e1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8878853fe01a509e58ffd49a7aa375e1");
                } else if (yodaResult.data == null) {
                    // The list is cleared first, so an empty prompt never shows rows from an
                    // earlier response.
                    HistoryBoughtFragment.clearItems(HistoryBoughtFragment.this);
                    HistoryBoughtFragment.setRefreshEnabledFor(HistoryBoughtFragment.this, true);
                    HistoryBoughtFragment.this.applyPromptData(ResourceUtils.getEmptyValue());
                } else {
                    try {
                        // The prompt map is read from data.prompt, with the list payload under its
                        // purchaseddeal key; a missing or non-map value throws into the catch
                        // below.
                        Map map = (Map) yodaResult.data.get("prompt");
                        HistoryBoughtFragment.setRefreshEnabledFor(HistoryBoughtFragment.this, true);
                        HistoryBoughtFragment.applyPrompt(HistoryBoughtFragment.this, map.get("purchaseddeal"));
                    } catch (Exception e2) {
                        // The result's full text goes with the report, so the payload that failed
                        // to parse can be inspected.
                        InputModelHolder.ErrorMonitor.getInstance().report(ResourceUtils.getString(R.string.yoda_history_bought_info_error_tips), HistoryBoughtFragment.this, yodaResult.toString());
                        e2.printStackTrace();
                    }
                }
            }

            private void handleResult(String str, @NonNull YodaResult yodaResult) {
                Object[] objArr = {str, yodaResult};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8878853fe01a509e58ffd49a7aa375e1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8878853fe01a509e58ffd49a7aa375e1");
                } else if (yodaResult.data == null) {
                    HistoryBoughtFragment.clearItems(HistoryBoughtFragment.this);
                    HistoryBoughtFragment.setRefreshEnabledFor(HistoryBoughtFragment.this, true);
                    HistoryBoughtFragment.this.applyPromptData(ResourceUtils.getEmptyValue());
                } else {
                    try {
                        Map map = (Map) yodaResult.data.get("prompt");
                        HistoryBoughtFragment.setRefreshEnabledFor(HistoryBoughtFragment.this, true);
                        HistoryBoughtFragment.applyPrompt(HistoryBoughtFragment.this, map.get("purchaseddeal"));
                    } catch (Exception e2) {
                        InputModelHolder.ErrorMonitor.getInstance().report(ResourceUtils.getString(R.string.yoda_history_bought_info_error_tips), HistoryBoughtFragment.this, yodaResult.toString());
                        e2.printStackTrace();
                    }
                }
            }

            // Each error empties the list and re-enables refresh. Code 121042 opens the retry
            // dialog instead of going through handleError, while any other code, or a null error,
            // goes to handleError.
            @Override
            public final void onError(String str, @NonNull Error error) {
                Object[] objArr = {str, error};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2635b61b7164173823986911d2e66d24", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2635b61b7164173823986911d2e66d24");
                    return;
                }
                HistoryBoughtFragment.clearItems(HistoryBoughtFragment.this);
                HistoryBoughtFragment.setRefreshEnabledFor(HistoryBoughtFragment.this, true);
                if (error == null || error.code != 121042) {
                    HistoryBoughtFragment.this.handleError(str, error, false);
                    return;
                }
                try {
                    // Failures while showing the dialog are caught and printed, so this error path
                    // itself can't throw.
                    HistoryBoughtFragment.showErrorDialogIfAdded(HistoryBoughtFragment.this);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the static flag only after the base class has attached.
     */
    @Override
    public void onAttach(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3dcc0d48c9efe82f5cc1552f8b554f67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3dcc0d48c9efe82f5cc1552f8b554f67");
            return;
        }
        super.onAttach(context);
        attached = true;
    }

    /**
     * Clears the static flag after the base class has detached.
     */
    @Override
    public void onDetach() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5f5971b69fc4a3cae33123ce1a5c262d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5f5971b69fc4a3cae33123ce1a5c262d");
            return;
        }
        super.onDetach();
        attached = false;
    }

    private void showErrorDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "38b253b29e34096fa16044075416e97f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "38b253b29e34096fa16044075416e97f");
        } else if (isAdded()) {
            Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag(InfoErrorDialogFragment.class.getSimpleName());
            if (findFragmentByTag != null) {
                getChildFragmentManager().beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
            }
            this.infoErrorDialog = InfoErrorDialogFragment.newInstance(ResourceUtils.getString(R.string.yoda_history_bought_info_error_dialog_content), ResourceUtils.getString(R.string.yoda_history_bought_info_error_negative_button), NegativeClickListener.create(this), ResourceUtils.getString(R.string.yoda_history_bought_info_error_retry_button), RetryClickListener.create(this));
            getChildFragmentManager().beginTransaction().add(this.infoErrorDialog, InfoErrorDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    private void onNegativeClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "95cb888c3892c6fd4d0034e083bee97f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "95cb888c3892c6fd4d0034e083bee97f");
        } else {
            dismissErrorDialog();
        }
    }

    private void onRetryClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "357b9e392a039fe12553c4868404f9fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "357b9e392a039fe12553c4868404f9fc");
            return;
        }
        dismissErrorDialog();
        loadHistory();
    }

    /**
     * Dismisses with state loss allowed, so it also works after the host has saved its state;
     * clearing the field makes a second call a no-op.
     */
    private void dismissErrorDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "19a4fbfb0429495e0330ee6944134e1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "19a4fbfb0429495e0330ee6944134e1d");
            return;
        }
        if (this.infoErrorDialog != null) {
            this.infoErrorDialog.dismissAllowingStateLoss();
            this.infoErrorDialog = null;
        }
    }

    /**
     * Same prompt handling as applyPrompt, reached in the null-data case with
     * ResourceUtils.getEmptyValue(). Unlike applyPrompt, it leaves the adapter's selectedIds and
     * single-choice position as they are. If the value isn't a Map carrying selectcnt and hint,
     * the cast or lookup throws and is caught, leaving the list as clearItems left it.
     */
    private void applyPromptData(@NonNull Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9ba12c3271e42a18ecb1b16ea4f9a6ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9ba12c3271e42a18ecb1b16ea4f9a6ff");
            return;
        }
        try {
            Map map = (Map) obj;
            this.selectCount = ((Double) map.get("selectcnt")).intValue();
            this.adapter.setMaxSelect(this.selectCount);
            this.tipView.setText(map.get("hint").toString());
            if (map.get("items") != null) {
                this.items.clear();
                List<SelectableItem> list = this.items;
                Object obj2 = map.get("items");
                Object[] objArr2 = {obj2};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                list.addAll(PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "530c0f932d1f58516444cb8771f8c16c", 4611686018427387904L) ? (List) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "530c0f932d1f58516444cb8771f8c16c") : parseItems(obj2));
                updateRecyclerHeight();
                if (!(this.recyclerView == null || this.recyclerView.getAdapter() == null)) {
                    this.recyclerView.getAdapter().notifyDataSetChanged();
                    this.recyclerView.smoothScrollToPosition(0);
                }
            }
            this.selectedDealIds.clear();
            setVerifyNextEnabled(false);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Empties the shared list, recalculates the list height, drops the accepted ids and disables
     * the verify button; the adapter is notified last, after the data is gone.
     */
    private void clearAll() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e664e59b7c5651d1a6a290d37956ba59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e664e59b7c5651d1a6a290d37956ba59");
            return;
        }
        this.items.clear();
        updateRecyclerHeight();
        this.selectedDealIds.clear();
        setVerifyNextEnabled(false);
        // recyclerView is null after release(), and then only the data is cleared.
        if (this.recyclerView != null && this.recyclerView.getAdapter() != null) {
            this.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Turns the raw items value, a list of maps, into unchecked SelectableItems built from
     * imageUrl, couponTitle and dealid. A non-list input, a non-map entry or a missing dealid
     * throws, and the caller's catch then drops the whole batch.
     */
    private List<SelectableItem> parseItems(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "530c0f932d1f58516444cb8771f8c16c", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "530c0f932d1f58516444cb8771f8c16c");
        }
        List list = (List) obj;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Map map = (Map) it.next();
            Item item = new Item();
            item.imageUrl = (String) map.get("imageUrl");
            // dealid arrives as a Double, so 12345.0 becomes "12345"; double-to-int narrowing
            // clamps values beyond int range to Integer.MAX_VALUE or MIN_VALUE.
            item.dealid = String.valueOf(((Double) map.get("dealid")).intValue());
            item.couponTitle = (String) map.get("couponTitle");
            arrayList.add(new SelectableItem(item, false));
        }
        return arrayList;
    }

    private void submit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7076d4dc0b0b5d72342bc95128716082", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7076d4dc0b0b5d72342bc95128716082");
        } else if (this.selectedDealIds != null && this.selectedDealIds.size() != 0) {
            this.selectedDealIds.size();
            showLoading();
            setVerifyNextEnabled(false);
            HashMap<String, String> hashMap = new HashMap<>();
            JSONArray jSONArray = new JSONArray();
            try {
                Iterator<String> it = this.selectedDealIds.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    jSONArray.put(next);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            hashMap.put("purchaseddeal", jSONArray.toString());
            submitVerify(hashMap, new YodaCallback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onSuccess(String str, int i, Bundle bundle) {
                    Object[] objArr = {str, Integer.valueOf(i), bundle};
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dab338248abc4692700022985ec57605", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dab338248abc4692700022985ec57605");
                        return;
                    }
                    HistoryBoughtFragment.this.hideLoading();
                    if (HistoryBoughtFragment.this.callback != null) {
                        HistoryBoughtFragment.this.callback.onSuccess(str, i, bundle);
                    }
                    HistoryBoughtFragment.setVerifyNextEnabledFor(HistoryBoughtFragment.this, true);
                }

                @Override
                public final void onFailure(String str, int i, Bundle bundle) {
                    Object[] objArr = {str, Integer.valueOf(i), bundle};
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f4f5fce1b24c78d82f73b03213ae6231", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f4f5fce1b24c78d82f73b03213ae6231");
                        return;
                    }
                    HistoryBoughtFragment.this.hideLoading();
                    if (HistoryBoughtFragment.this.callback != null) {
                        HistoryBoughtFragment.this.callback.onFailure(str, i, bundle);
                    }
                    HistoryBoughtFragment.setVerifyNextEnabledFor(HistoryBoughtFragment.this, true);
                }

                @Override
                public final void onYodaResponse(String str, String str2) {
                    Object[] objArr = {str, str2};
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4edfc03269aceb0ddccbe3e70faa81bf", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4edfc03269aceb0ddccbe3e70faa81bf");
                        return;
                    }
                    HistoryBoughtFragment.this.hideLoading();
                    if (HistoryBoughtFragment.this.callback != null) {
                        HistoryBoughtFragment.this.callback.onYodaResponse(str, str2);
                    }
                }

                @Override
                public final void onCancel(String str) {
                    Object[] objArr = {str};
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "611d942a31d4aa816cf19b71c1900b24", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "611d942a31d4aa816cf19b71c1900b24");
                        return;
                    }
                    HistoryBoughtFragment.this.hideLoading();
                    HistoryBoughtFragment.setVerifyNextEnabledFor(HistoryBoughtFragment.this, true);
                }

                @Override
                public final void onError(String str, Error error) {
                    Object[] objArr = {str, error};
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "91b97efe6a012dceef3e85aea5527d8f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "91b97efe6a012dceef3e85aea5527d8f");
                        return;
                    }
                    HistoryBoughtFragment.this.hideLoading();
                    if (!HistoryBoughtFragment.this.handleError(str, error, true)) {
                        if (error != null && error.code == 121008) {
                            HistoryBoughtFragment.reloadHistory(HistoryBoughtFragment.this);
                        }
                        HistoryBoughtFragment.setVerifyNextEnabledFor(HistoryBoughtFragment.this, true);
                    }
                }
            });
        }
    }

    /**
     * Enabled and refreshing are opposites: false disables the control and puts the
     * RefreshDrawable into its refreshing state, true reverses both. refreshView must already be
     * set by onViewCreated.
     */
    private void setRefreshEnabled(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3356829aebef41f03205845c72d32373", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3356829aebef41f03205845c72d32373");
            return;
        }
        this.refreshView.setEnabled(z);
        // The background is type-checked before the cast, because only a RefreshDrawable has a
        // refreshing state.
        if (this.refreshImageView != null && this.refreshImageView.getBackground() != null && (this.refreshImageView.getBackground() instanceof RefreshDrawable)) {
            ((RefreshDrawable) this.refreshImageView.getBackground()).setRefreshing(z ? false : true);
        }
    }

    /**
     * Each enable or disable of the verify button in this class passes through here to
     * BaseFragment's setButtonEnabled.
     */
    private void setVerifyNextEnabled(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "09b0ec10805aea07b1ef2c59eb165669", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "09b0ec10805aea07b1ef2c59eb165669");
        } else {
            setButtonEnabled(this.verifyNextButton, z);
        }
    }

    /**
     * Posts the recalculation to the list's own queue so it runs after the pending layout pass,
     * when the list's screen position reflects the new content.
     */
    private void updateRecyclerHeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "708bfcc030411c199a4e13bf6529c93a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "708bfcc030411c199a4e13bf6529c93a");
        } else if (this.recyclerView != null) {
            // Before onViewCreated or after release, recyclerView is null and nothing is posted.
            this.recyclerView.post(LayoutAdjustTask.create(this));
        }
    }

    // Caps the list height so the buttons below it stay on screen; otherwise wraps its content.
    private void adjustRecyclerHeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c35f58082fcb439c80182659d4fbee31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c35f58082fcb439c80182659d4fbee31");
        } else if (!isUnavailable()) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int i = displayMetrics.heightPixels - getLocationY(this.recyclerView);
            ViewGroup viewGroup = (ViewGroup) this.recyclerView.getParent();
            int paddingBottom = i - viewGroup.getPaddingBottom();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.verifyNextButton.getLayoutParams();
            int dpToPx = paddingBottom - (ResourceUtils.dpToPx(44.0f) + (layoutParams.topMargin + layoutParams.bottomMargin));
            if (this.chooseOtherTypeView != null && this.chooseOtherTypeView.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.chooseOtherTypeView.getLayoutParams();
                this.chooseOtherTypeView.measure(View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST));
                int measuredHeight = this.chooseOtherTypeView.getMeasuredHeight();
                if (measuredHeight <= 0) {
                    measuredHeight = 173;
                }
                dpToPx -= measuredHeight + layoutParams2.topMargin + layoutParams2.bottomMargin;
            }
            LinearLayout.LayoutParams layoutParams3;
            if (((float) ((this.items.size() * ResourceUtils.dpToPx(85.0f)) + (this.items.size() * 2 * ResourceUtils.dpToPx(0.5f)))) >= ((float) dpToPx)) {
                layoutParams3 = (LinearLayout.LayoutParams) this.recyclerView.getLayoutParams();
                layoutParams3.height = dpToPx;
            } else {
                layoutParams3 = (LinearLayout.LayoutParams) this.recyclerView.getLayoutParams();
                layoutParams3.height = -2;
            }
            this.recyclerView.setLayoutParams(layoutParams3);
            ViewParent parent = this.recyclerView.getParent();
            if (parent != null) {
                parent.requestLayout();
            }
        }
    }

    /**
     * Returns the view's top edge in screen coordinates, the same frame as
     * DisplayMetrics.heightPixels, so the two can be subtracted.
     */
    private int getLocationY(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6f6a8a2b36e6406eba961dfddce01f80", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6f6a8a2b36e6406eba961dfddce01f80")).intValue();
        }
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        return iArr[1];
    }

    /**
     * Hides the soft keyboard whenever this page becomes visible; becoming invisible does nothing.
     */
    @Override
    public final void onVisibleChanged(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d1938417e8256f283ad9a9eb6ce8d0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d1938417e8256f283ad9a9eb6ce8d0a");
        } else if (z) {
            InputMethodUtils.hideSoftInput(this.recyclerView);
        }
    }

    /**
     * Frees the spinner drawable and the BitmapUtils state, and drops the list, tip and
     * choose-other views. refreshView, verifyNextButton and the adapter are kept. The recycler
     * paths check for null, so later list refreshes do nothing to the list view.
     */
    @Override
    public final void release() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a377534ac2afe59be7e3f88e96421609", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a377534ac2afe59be7e3f88e96421609");
            return;
        }
        if (this.refreshImageView != null) {
            DrawableReleaser.INSTANCE.release(this.refreshImageView.getBackground());
        }
        if (this.recyclerView != null) {
            this.recyclerView = null;
        }
        if (this.tipView != null) {
            this.tipView = null;
        }
        if (this.chooseOtherTypeView != null) {
            this.chooseOtherTypeView = null;
        }
        BitmapUtils.release();
    }

    /**
     * Applies the adapter's latest selection. When its size equals selectCount, the ids are copied
     * into selectedDealIds and the button enabled; any other size only disables the button, and
     * selectedDealIds keeps the last matching set. With selectCount 2, one pick disables the
     * button and a second pick stores both ids and enables it.
     */
    public static void updateSelection(HistoryBoughtFragment historyBoughtFragment, ArrayList arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, historyBoughtFragment, changeQuickRedirect, false, "ef51d4aadc1592193cdf48ee182b0605", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, historyBoughtFragment, changeQuickRedirect, false, "ef51d4aadc1592193cdf48ee182b0605");
        } else if (arrayList.size() == historyBoughtFragment.selectCount) {
            // Copied rather than referenced, so the adapter can keep changing its own list without
            // altering what a submit would send.
            historyBoughtFragment.selectedDealIds.clear();
            historyBoughtFragment.selectedDealIds.addAll(arrayList);
            historyBoughtFragment.setVerifyNextEnabled(true);
        } else {
            historyBoughtFragment.setVerifyNextEnabled(false);
        }
    }

    /**
     * The dialog's dismiss action: closes it without reloading.
     */
    public static void onNegativeClickFor(HistoryBoughtFragment historyBoughtFragment, View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, historyBoughtFragment, changeQuickRedirect, false, "95cb888c3892c6fd4d0034e083bee97f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, historyBoughtFragment, changeQuickRedirect, false, "95cb888c3892c6fd4d0034e083bee97f");
        } else {
            historyBoughtFragment.dismissErrorDialog();
        }
    }

    /**
     * The dialog's retry action: closes the dialog, then requests the history again, which keeps
     * refresh disabled until the response arrives.
     */
    public static void onRetryClickFor(HistoryBoughtFragment historyBoughtFragment, View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, historyBoughtFragment, changeQuickRedirect, false, "357b9e392a039fe12553c4868404f9fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, historyBoughtFragment, changeQuickRedirect, false, "357b9e392a039fe12553c4868404f9fc");
        } else {
            historyBoughtFragment.dismissErrorDialog();
            historyBoughtFragment.loadHistory();
        }
    }

    /**
     * Budget for the list, from its top edge to the screen bottom, less the parent's bottom
     * padding, a 44dp allowance with the verify button's vertical margins, and the choose-other
     * view with its margins when visible. Example at 2px per dp: screen 1280, top 300 gives 980;
     * padding 20 gives 960; 88 plus 32 of margins gives 840; choose-other 140 plus 20 gives 680.
     * Four rows estimate 4×170 + 8×1 = 688, at least 680, so the height is fixed at 680. Three
     * rows give 516, and the list wraps its content.
     */
    public static void adjustRecyclerHeightFor(HistoryBoughtFragment historyBoughtFragment) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, historyBoughtFragment, changeQuickRedirect, false, "c35f58082fcb439c80182659d4fbee31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, historyBoughtFragment, changeQuickRedirect, false, "c35f58082fcb439c80182659d4fbee31");
        } else if (!historyBoughtFragment.isUnavailable()) {
            // Reached only when isUnavailable() is false, so getActivity() is used only after that
            // check.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            historyBoughtFragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int i = displayMetrics.heightPixels - historyBoughtFragment.getLocationY(historyBoughtFragment.recyclerView);
            ViewGroup viewGroup = (ViewGroup) historyBoughtFragment.recyclerView.getParent();
            int paddingBottom = i - viewGroup.getPaddingBottom();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) historyBoughtFragment.verifyNextButton.getLayoutParams();
            int dpToPx = paddingBottom - (ResourceUtils.dpToPx(44.0f) + (layoutParams.topMargin + layoutParams.bottomMargin));
            if (historyBoughtFragment.chooseOtherTypeView != null && historyBoughtFragment.chooseOtherTypeView.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) historyBoughtFragment.chooseOtherTypeView.getLayoutParams();
                // Measured with AT_MOST and 1073741823, the largest size a MeasureSpec can carry,
                // so the view reports its natural size even if it hasn't been laid out yet.
                historyBoughtFragment.chooseOtherTypeView.measure(View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST));
                int measuredHeight = historyBoughtFragment.chooseOtherTypeView.getMeasuredHeight();
                // A non-positive measurement falls back to a fixed 173px.
                if (measuredHeight <= 0) {
                    measuredHeight = 173;
                }
                dpToPx -= measuredHeight + layoutParams2.topMargin + layoutParams2.bottomMargin;
            }
            LinearLayout.LayoutParams layoutParams3;
            // Estimated content is 85dp per row plus two 0.5dp widths per row, compared as floats
            // with the budget; equality counts as too tall, so the height is capped.
            if (((float) ((historyBoughtFragment.items.size() * ResourceUtils.dpToPx(85.0f)) + (historyBoughtFragment.items.size() * 2 * ResourceUtils.dpToPx(0.5f)))) >= ((float) dpToPx)) {
                layoutParams3 = (LinearLayout.LayoutParams) historyBoughtFragment.recyclerView.getLayoutParams();
                layoutParams3.height = dpToPx;
            } else {
                layoutParams3 = (LinearLayout.LayoutParams) historyBoughtFragment.recyclerView.getLayoutParams();
                // -2 is LayoutParams.WRAP_CONTENT, letting a short list take only the rows it has.
                layoutParams3.height = -2;
            }
            // The params object is reassigned so the view picks up the changed height.
            historyBoughtFragment.recyclerView.setLayoutParams(layoutParams3);
            // The parent is asked to lay out again so the new height takes effect alongside its
            // siblings.
            ViewParent parent = historyBoughtFragment.recyclerView.getParent();
            if (parent != null) {
                parent.requestLayout();
            }
        }
    }

    /**
     * Static entry to loadHistory for callers that hold only a fragment reference.
     */
    public static void loadHistoryFor(HistoryBoughtFragment historyBoughtFragment) {
        historyBoughtFragment.loadHistory();
    }

    /**
     * Renders the SelectableItems and owns the per-row selection state: each item's checked flag,
     * the picked ids in tap order in selectedIds, and selectedPosition for single-choice mode.
     * maxSelect comes from setMaxSelect, and while it is 0 no row can be picked.
     */
    final class ItemAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Color of a checked box, read from UiConfig once, when the adapter is built.
         */
        private int checkedColor;
        private List<SelectableItem> items;
        private int maxSelect;
        /**
         * -1 means no row is recorded; only single-choice mode reads it, to find the row to
         * uncheck.
         */
        private int selectedPosition;
        /**
         * This list object itself is passed to selectionCallback on every change, so a listener
         * receives the live list rather than a snapshot.
         */
        private ArrayList<String> selectedIds;
        private ValueListener<ArrayList<String>> selectionCallback;

        /**
         * Zero when the adapter was built with a null list.
         */
        @Override
        public final int getItemCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f8ccb9c6b2bd4033c5b3bd9b1231536e", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f8ccb9c6b2bd4033c5b3bd9b1231536e")).intValue();
            } else if (this.items == null) {
                return 0;
            } else {
                return this.items.size();
            }
        }

        /**
         * Stores the fragment's list by reference without copying, so the fragment's clear and
         * addAll change this adapter's data directly.
         */
        public ItemAdapter(List<SelectableItem> list, ValueListener<ArrayList<String>> valueListener) {
            Object[] objArr = {HistoryBoughtFragment.this, list, valueListener};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e59c714fe1df775274a1330a849217cb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e59c714fe1df775274a1330a849217cb");
                return;
            }
            this.selectedIds = new ArrayList<>();
            this.maxSelect = 0;
            this.selectedPosition = -1;
            this.checkedColor = UiConfig.get().getTextColor();
            this.items = list;
            this.selectionCallback = valueListener;
        }

        private ItemViewHolder buildViewHolder(ViewGroup viewGroup, int i) {
            Object[] objArr = {viewGroup, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "688f5e27a95e9fad864a944f4c122612", 4611686018427387904L)) {
                return (ItemViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "688f5e27a95e9fad864a944f4c122612");
            }
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(PaladinResolver.resolve(R.layout.yoda_item_historybought), viewGroup, false));
        }

        private void bindViewHolder(final ItemViewHolder itemViewHolder, int i) {
            Object[] objArr = {itemViewHolder, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "54e5990aa90dd85ff8a9f8153b3838cf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "54e5990aa90dd85ff8a9f8153b3838cf");
                return;
            }
            SelectableItem selectableItem = this.items.get(i);
            BitmapUtils.load(selectableItem.item.imageUrl, new WeakReference(itemViewHolder.imageView));
            itemViewHolder.descriptionView.setText(selectableItem.item.couponTitle);
            itemViewHolder.checkBox.setChecked(selectableItem.checked).setColor(selectableItem.checked ? this.checkedColor : -16777216);
            try {
                itemViewHolder.rootView.setOnClickListener(ItemClickListener.create(this, selectableItem, itemViewHolder));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        /**
         * Forgets the single-choice row only; checked flags and selectedIds are left alone.
         */
        private void clearSelection() {
            this.selectedPosition = -1;
        }

        private boolean hasNoSelection() {
            return this.selectedPosition == -1;
        }

        /**
         * Only stores the limit; rows already checked stay checked even when the new limit is
         * lower.
         */
        public final void setMaxSelect(int i) {
            this.maxSelect = i;
        }

        private void onItemClick(SelectableItem selectableItem, ItemViewHolder itemViewHolder, View view) {
            Object[] objArr = {selectableItem, itemViewHolder, view};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "869f7bb4db7277b768a0b08872d79866", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "869f7bb4db7277b768a0b08872d79866");
                return;
            }
            InputModelHolder.get(HistoryBoughtFragment.this.buildBid("b_ubtlap56")).reset();
            if (selectableItem.checked) {
                if (this.maxSelect != 1) {
                    clearSelection();
                    selectableItem.checked = false;
                    notifyItemChanged(itemViewHolder.getAdapterPosition());
                    this.selectedIds.remove(selectableItem.item.dealid);
                    this.selectionCallback.onEvent(this.selectedIds);
                }
            } else if (this.maxSelect == 1) {
                if (!hasNoSelection()) {
                    this.items.get(this.selectedPosition).checked = false;
                    notifyItemChanged(this.selectedPosition);
                }
                this.selectedPosition = itemViewHolder.getAdapterPosition();
                selectableItem.checked = true;
                notifyItemChanged(itemViewHolder.getAdapterPosition());
                this.selectedIds.clear();
                this.selectedIds.add(selectableItem.item.dealid);
                this.selectionCallback.onEvent(this.selectedIds);
            } else if (this.selectedIds.size() < this.maxSelect) {
                this.selectedPosition = itemViewHolder.getAdapterPosition();
                selectableItem.checked = true;
                notifyItemChanged(itemViewHolder.getAdapterPosition());
                this.selectedIds.add(selectableItem.item.dealid);
                this.selectionCallback.onEvent(this.selectedIds);
            }
        }

        /**
         * Gives the static handleItemClick access to the enclosing fragment's buildBid.
         */
        private HistoryBoughtFragment getOuter() {
            return HistoryBoughtFragment.this;
        }

        /**
         * Handles a tap on a row. A checked row is unchecked and its id removed, except when
         * maxSelect is 1, where tapping the only pick leaves it in place. An unchecked row in
         * single-choice mode replaces the previous pick; in multi-choice mode it is added only
         * while fewer than maxSelect ids are held. Each change ends with selectionCallback
         * receiving selectedIds. Example with maxSelect 2: tap A, then B, holds [A, B]; a tap on C
         * is ignored; tapping A again leaves [B].
         */
        public static void handleItemClick(ItemAdapter itemAdapter, SelectableItem selectableItem, ItemViewHolder itemViewHolder, View view) {
            Object[] objArr = {selectableItem, itemViewHolder, view};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, itemAdapter, changeQuickRedirect, false, "869f7bb4db7277b768a0b08872d79866", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, itemAdapter, changeQuickRedirect, false, "869f7bb4db7277b768a0b08872d79866");
                return;
            }
            // The item bid's InputModelHolder entry is reset on every tap, including taps that
            // change nothing.
            InputModelHolder.get(itemAdapter.getOuter().buildBid("b_ubtlap56")).reset();
            if (selectableItem.checked) {
                if (itemAdapter.maxSelect != 1) {
                    itemAdapter.clearSelection();
                    selectableItem.checked = false;
                    itemAdapter.notifyItemChanged(itemViewHolder.getAdapterPosition());
                    // List.remove(Object) drops only the first id equal to this one.
                    itemAdapter.selectedIds.remove(selectableItem.item.dealid);
                    itemAdapter.selectionCallback.onEvent(itemAdapter.selectedIds);
                    return;
                }
                return;
            } else if (itemAdapter.maxSelect == 1) {
                // The previous pick is unchecked and redrawn by its stored position before the new
                // one is recorded.
                if (!itemAdapter.hasNoSelection()) {
                    itemAdapter.items.get(itemAdapter.selectedPosition).checked = false;
                    itemAdapter.notifyItemChanged(itemAdapter.selectedPosition);
                }
                // getAdapterPosition gives the row's current position, which can differ from the
                // index it was bound at.
                itemAdapter.selectedPosition = itemViewHolder.getAdapterPosition();
                selectableItem.checked = true;
                itemAdapter.notifyItemChanged(itemViewHolder.getAdapterPosition());
                // Cleared and refilled, so single-choice mode always reports a one-element list.
                itemAdapter.selectedIds.clear();
                itemAdapter.selectedIds.add(selectableItem.item.dealid);
                itemAdapter.selectionCallback.onEvent(itemAdapter.selectedIds);
            } else if (itemAdapter.selectedIds.size() < itemAdapter.maxSelect) {
                // Reached only while selectedIds.size() is below maxSelect; with maxSelect 0 that
                // never holds, so nothing can be picked until a prompt sets the limit.
                itemAdapter.selectedPosition = itemViewHolder.getAdapterPosition();
                selectableItem.checked = true;
                itemAdapter.notifyItemChanged(itemViewHolder.getAdapterPosition());
                itemAdapter.selectedIds.add(selectableItem.item.dealid);
                itemAdapter.selectionCallback.onEvent(itemAdapter.selectedIds);
            }
        }

        /**
         * Binds one row from its model, so a recycled holder shows the right text, image and check
         * state.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            Object[] objArr = {itemViewHolder, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "54e5990aa90dd85ff8a9f8153b3838cf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "54e5990aa90dd85ff8a9f8153b3838cf");
                return;
            }
            SelectableItem selectableItem = this.items.get(i);
            // The loader gets a WeakReference, so it holds the ImageView only weakly.
            BitmapUtils.load(selectableItem.item.imageUrl, new WeakReference(itemViewHolder.imageView));
            itemViewHolder.descriptionView.setText(selectableItem.item.couponTitle);
            // An unchecked box is drawn in opaque black (-16777216 is 0xFF000000), a checked one
            // in checkedColor.
            itemViewHolder.checkBox.setChecked(selectableItem.checked).setColor(selectableItem.checked ? this.checkedColor : -16777216);
            try {
                // The listener is rebuilt on each bind so a recycled holder's taps reach the item
                // it now shows; if building it fails, the error is printed and the row keeps
                // whatever listener it had.
                itemViewHolder.rootView.setOnClickListener(ItemClickListener.create(this, selectableItem, itemViewHolder));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        /**
         * Inflates one row layout, resolved through PaladinResolver, without attaching it, because
         * RecyclerView adds it itself; the view type is ignored since all rows share one layout.
         */
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Object[] objArr = {viewGroup, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "688f5e27a95e9fad864a944f4c122612", 4611686018427387904L)) {
                return (ItemViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "688f5e27a95e9fad864a944f4c122612");
            }
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(PaladinResolver.resolve(R.layout.yoda_item_historybought), viewGroup, false));
        }
    }

    /**
     * Looks up the row's checkbox, image and description once at creation, so binding doesn't
     * search the view tree again.
     */
    static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        public RoundCheckBox checkBox;
        public TextView descriptionView;
        public ImageView imageView;
        public View rootView;

        public ItemViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.checkBox = (RoundCheckBox) view.findViewById(R.id.yoda_bought_recyclerView_checkbox);
            this.imageView = (ImageView) view.findViewById(R.id.yoda_bought_img);
            this.descriptionView = (TextView) view.findViewById(R.id.yoda_bought_description_textView);
        }
    }

    /**
     * Pairs a parsed Item with its checked flag. The flag lives on the model rather than the view,
     * so it survives view recycling, and the adapter flips it directly on taps.
     */
    static final class SelectableItem {
        public static ChangeQuickRedirect patchRedirect;
        public boolean checked = false;
        public Item item = null;

        public SelectableItem(Item item2, boolean z) {
            this.item = item2;
            this.checked = z;
        }
    }
}
