package com.sankuai.wme.order.base;

import android.content.Context;

import com.google.gson.Gson;
import com.sankuai.wme.order.api.BlockDinnerInfo;
import com.sankuai.wme.push.vo.RecmdOperation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Options of the block-dining (wait-meal) report: the operations chosen in the report dialog, each
 * with its chosen sub-options, and the listeners that follow them (the rows' checkboxes and the
 * confirm button, which is disabled while nothing is chosen).
 */
public class BlockDiningOptionManager {

    /** Told after the choice of an operation changed, with its chosen sub-options (null when none). */
    public interface OptionSelectionListener {
        void refreshCheckbox(int operationType, List<Integer> curSubOptions);
    }

    /** Told after any change whether confirming is impossible (nothing chosen). */
    public interface ConfirmStateListener {
        void onConfirmStateChanged(boolean confirmDisabled);
    }

    /** Chosen operation types, in the order they were chosen, with their chosen sub-option types. */
    private final Map<Integer, List<Integer>> selections = new LinkedHashMap<>();
    private final List<OptionSelectionListener> optionListeners = new ArrayList<>();
    private final List<ConfirmStateListener> confirmListeners = new ArrayList<>();

    /**
     * The report button of the wait-meal pause dialog was clicked: its click event is tracked.
     */
    public static void onReportClicked(Context context) {
        OrderEventTracker.trackDs3dsClick(context);
    }

    public final void addOptionListener(OptionSelectionListener listener) {
        if (listener != null && !optionListeners.contains(listener)) {
            optionListeners.add(listener);
        }
    }

    public final void addConfirmListener(ConfirmStateListener listener) {
        if (listener != null && !confirmListeners.contains(listener)) {
            confirmListeners.add(listener);
        }
    }

    public final void clearListeners() {
        optionListeners.clear();
        confirmListeners.clear();
    }

    /**
     * Starts from the recommended choice: every recommended operation that is offered is chosen,
     * with those of its recommended sub-options that the operation offers.
     */
    public final void applyRecommendInfo(List<BlockDinnerInfo.BlockMealOperation> operations, List<RecmdOperation> recmdOperations) {
        if (operations == null || recmdOperations == null) {
            return;
        }
        for (RecmdOperation recmd : recmdOperations) {
            if (recmd == null) {
                continue;
            }
            for (BlockDinnerInfo.BlockMealOperation operation : operations) {
                if (operation == null || operation.operationType != recmd.operationType) {
                    continue;
                }
                List<Integer> subOptions = new ArrayList<>();
                if (recmd.subOperationType != null && operation.subOperation != null) {
                    for (BlockDinnerInfo.BlockMealSubOperation subOperation : operation.subOperation) {
                        if (subOperation != null && recmd.subOperationType.contains(subOperation.subOperationType)) {
                            subOptions.add(subOperation.subOperationType);
                        }
                    }
                }
                selections.put(operation.operationType, subOptions);
                notifyOption(operation.operationType);
            }
        }
        notifyConfirm();
    }

    public final boolean isSelected(int operationType) {
        return selections.containsKey(operationType);
    }

    /** The operation is not chosen, or chosen without any sub-option. */
    public final boolean isEmptySelection(int operationType) {
        List<Integer> subOptions = selections.get(operationType);
        return subOptions == null || subOptions.isEmpty();
    }

    public final boolean isConfirmDisabled() {
        return selections.isEmpty();
    }

    /** Chooses an operation (with no sub-option yet); an existing choice is kept. */
    public final void selectOperation(int operationType) {
        if (!selections.containsKey(operationType)) {
            selections.put(operationType, new ArrayList<Integer>());
        }
        notifyOption(operationType);
        notifyConfirm();
    }

    /**
     * Chooses a sub-option of an operation, choosing the operation too. With multiple false the
     * sub-option replaces the operation's earlier one; with true it is added to them.
     */
    public final void selectSubOption(int operationType, int subOperationType, boolean multiple) {
        List<Integer> subOptions = selections.get(operationType);
        if (subOptions == null) {
            subOptions = new ArrayList<>();
            selections.put(operationType, subOptions);
        }
        if (!multiple) {
            subOptions.clear();
        }
        if (!subOptions.contains(subOperationType)) {
            subOptions.add(subOperationType);
        }
        notifyOption(operationType);
        notifyConfirm();
    }

    /** Drops one sub-option; the operation itself stays chosen. */
    public final void deselectSubOption(int operationType, int subOperationType) {
        List<Integer> subOptions = selections.get(operationType);
        if (subOptions != null) {
            subOptions.remove(Integer.valueOf(subOperationType));
        }
        notifyOption(operationType);
        notifyConfirm();
    }

    public final void deselect(int operationType) {
        selections.remove(operationType);
        notifyOption(operationType);
        notifyConfirm();
    }

    public final void deselectAll() {
        List<Integer> operationTypes = new ArrayList<>(selections.keySet());
        selections.clear();
        for (Integer operationType : operationTypes) {
            notifyOption(operationType);
        }
        notifyConfirm();
    }

    /**
     * The report's action: the chosen operations as a JSON list of ReportBlockMealOperation
     * (operationType and subOperationType), in the order they were chosen.
     */
    public final String buildAction() {
        List<BlockDinnerInfo.ReportBlockMealOperation> report = new ArrayList<>();
        for (Map.Entry<Integer, List<Integer>> entry : selections.entrySet()) {
            report.add(new BlockDinnerInfo.ReportBlockMealOperation(entry.getKey(), new ArrayList<>(entry.getValue())));
        }
        return new Gson().toJson(report);
    }

    private void notifyOption(int operationType) {
        List<Integer> subOptions = selections.get(operationType);
        for (OptionSelectionListener listener : new ArrayList<>(optionListeners)) {
            listener.refreshCheckbox(operationType, subOptions);
        }
    }

    private void notifyConfirm() {
        boolean confirmDisabled = isConfirmDisabled();
        for (ConfirmStateListener listener : new ArrayList<>(confirmListeners)) {
            listener.onConfirmStateChanged(confirmDisabled);
        }
    }
}
