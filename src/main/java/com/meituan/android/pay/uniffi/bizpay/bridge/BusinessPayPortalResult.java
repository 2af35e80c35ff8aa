/*
 * Carries the outcome of a payment portal call in eight public fields. Seven are strings: code,
 * message, status, transaction id, pay type, pay amount and result URL. The eighth is an optional
 * details pair. The constructor sets the fields unless PatchProxy takes the call, and they stay
 * writable afterwards. equals and hashCode cover all eight fields, so results compare by content.
 * This is the value that BusinessPayPortalCallbackImpl.onProcessed lowers and hands across the
 * FFI.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.SimpleOptional;

import java.util.Objects;

public final class BusinessPayPortalResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3577061582278187087L);
    }

    public String code;
    public String message;
    public String status;
    public String transactionId;
    public String payType;
    /**
     * The amount is kept as text, with no parsing or validation, and equality compares it
     * character by character.
     */
    public String payAmount;
    /**
     * An optional wrapper around the details pair. The field itself can still be null, because the
     * constructor stores whatever it is given.
     */
    public SimpleOptional<PayPortalPair> details;
    public String resultUrl;

    public BusinessPayPortalResult(
            String code,
            String message,
            String status,
            String transactionId,
            String payType,
            String payAmount,
            SimpleOptional<PayPortalPair> details,
            String resultUrl
    ) {
        // When PatchProxy handles the constructor, the early return leaves all eight fields null.
        Object[] objects = new Object[]{code, message, status, transactionId, payType, payAmount, details, resultUrl};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "fb99fa52767f7480ca5fccca01dcca37", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "fb99fa52767f7480ca5fccca01dcca37");
            return;
        }
        // No checks are made: each argument, null included, is stored as given.
        this.code = code;
        this.message = message;
        this.status = status;
        this.transactionId = transactionId;
        this.payType = payType;
        this.payAmount = payAmount;
        this.details = details;
        this.resultUrl = resultUrl;
    }

    /**
     * These accessors are private, so outside code goes through the public fields instead.
     */
    private String getCode() {
        return this.code;
    }

    private String getMessage() {
        return this.message;
    }

    private String getStatus() {
        return this.status;
    }

    private String getTransactionId() {
        return this.transactionId;
    }

    private String getPayType() {
        return this.payType;
    }

    private String getPayAmount() {
        return this.payAmount;
    }

    private SimpleOptional<PayPortalPair> getDetails() {
        return this.details;
    }

    private String getResultUrl() {
        return this.resultUrl;
    }

    private void setCode(String code) {
        this.code = code;
    }

    private void setMessage(String message) {
        this.message = message;
    }

    private void setStatus(String status) {
        this.status = status;
    }

    private void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    private void setPayType(String payType) {
        this.payType = payType;
    }

    private void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    private void setDetails(SimpleOptional<PayPortalPair> details) {
        this.details = details;
    }

    private void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BusinessPayPortalResult) {
            BusinessPayPortalResult other = (BusinessPayPortalResult) o;
            // A null or a different type returns false. Matching null fields count as equal, and
            // the comparison stops at the first field that differs.
            return (
                (Objects.equals(this.code, other.code)) &&
                (Objects.equals(this.message, other.message)) &&
                (Objects.equals(this.status, other.status)) &&
                (Objects.equals(this.transactionId, other.transactionId)) &&
                (Objects.equals(this.payType, other.payType)) &&
                (Objects.equals(this.payAmount, other.payAmount)) &&
                (Objects.equals(this.details, other.details)) &&
                (Objects.equals(this.resultUrl, other.resultUrl))
            );
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Covers the same eight fields as equals, in the same order, so equal results hash alike.
        return Objects.hash(code, message, status, transactionId, payType, payAmount, details, resultUrl);
    }
}
