package com.sankuai.wme.order.today.increase.newblockdining;

import com.google.gson.Gson;
import com.sankuai.wme.order.api.NewBlockDinnerInfo;
import com.sankuai.wme.push.vo.RecmdOperation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Choices of the block-dining report dialog: the operations the merchant picked, each with its
 * picked sub-operations. It tells the dialog after every change whether confirming is blocked
 * (nothing picked) and builds the report's action from the picks.
 */
public class BlockDiningPresenter {

    /**
     * The dialog. setConfirmEnabled receives whether confirming is blocked; the dialog disables
     * its confirm button when it is true.
     */
    public interface ReportView {
        void setConfirmEnabled(boolean enabled);
    }

    /** Picked operation types, in the order they were picked, with their picked sub types. */
    private final Map<Integer, List<Integer>> selections = new LinkedHashMap<>();
    private ReportView view;

    public void registerView(ReportView view) {
        this.view = view;
    }

    public void release() {
        this.view = null;
    }

    /**
     * Starts from the recommendation: every recommended operation that is offered is picked, with
     * those of its recommended sub types that the operation offers.
     */
    public void setOperations(List<NewBlockDinnerInfo.BlockMealOperation> operations, List<RecmdOperation> recmdOperations) {
        selections.clear();
        if (operations != null && recmdOperations != null) {
            for (RecmdOperation recmd : recmdOperations) {
                if (recmd == null) {
                    continue;
                }
                for (NewBlockDinnerInfo.BlockMealOperation operation : operations) {
                    if (operation == null || operation.operationType != recmd.operationType) {
                        continue;
                    }
                    List<Integer> subTypes = new ArrayList<>();
                    if (recmd.subOperationType != null && operation.subOperation != null) {
                        for (NewBlockDinnerInfo.BlockMealSubOperation subOperation : operation.subOperation) {
                            if (subOperation != null && recmd.subOperationType.contains(subOperation.subOperationType)) {
                                subTypes.add(subOperation.subOperationType);
                            }
                        }
                    }
                    selections.put(operation.operationType, subTypes);
                }
            }
        }
        notifyConfirmState();
    }

    /**
     * Picks a sub type of an operation. With multiple false it replaces the operation's earlier
     * pick; with true it is added to them.
     */
    public void selectSubOperation(int operationType, int subOperationType, boolean multiple) {
        List<Integer> subTypes = selections.get(operationType);
        if (subTypes == null) {
            subTypes = new ArrayList<>();
            selections.put(operationType, subTypes);
        }
        if (!multiple) {
            subTypes.clear();
        }
        if (!subTypes.contains(subOperationType)) {
            subTypes.add(subOperationType);
        }
        notifyConfirmState();
    }

    /** Drops one sub type; an operation left without any is no longer picked. */
    public void unselectSubOperation(int operationType, int subOperationType) {
        List<Integer> subTypes = selections.get(operationType);
        if (subTypes != null) {
            subTypes.remove(Integer.valueOf(subOperationType));
            if (subTypes.isEmpty()) {
                selections.remove(operationType);
            }
        }
        notifyConfirmState();
    }

    /** Drops every pick of the operation. */
    public void clearSelection(int operationType) {
        selections.remove(operationType);
        notifyConfirmState();
    }

    public boolean isConfirmBlocked() {
        return selections.isEmpty();
    }

    /**
     * The report's action: the picks as a JSON list of ReportBlockMealOperation (operationType and
     * subOperationType), in the order they were picked.
     */
    public String getSelectedAction() {
        List<NewBlockDinnerInfo.ReportBlockMealOperation> report = new ArrayList<>();
        for (Map.Entry<Integer, List<Integer>> entry : selections.entrySet()) {
            report.add(new NewBlockDinnerInfo.ReportBlockMealOperation(entry.getKey(), new ArrayList<>(entry.getValue())));
        }
        return new Gson().toJson(report);
    }

    private void notifyConfirmState() {
        if (view != null) {
            view.setConfirmEnabled(isConfirmBlocked());
        }
    }
}
