/*
 * Holds the fifteen values of a business payment request as public mutable fields: identifiers, a
 * token, several URLs, display text, an amount and a currency kept as text, a signature, and a
 * header map. The constructor fills every field in parameter order unless PatchProxy takes the
 * call. equals and hashCode both cover all fifteen fields, so instances with equal contents
 * compare equal and hash alike in hash-based collections. The getters and setters are private, so
 * code outside the class reads and writes the public fields directly.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.Objects;

public final class BusinessPayParams {
    /**
     * A single static slot shared by all instances and passed to each PatchProxy check in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded and before any instance is built.
        Paladin.record(-623495183079044666L);
    }

    public String merchantId;
    public String orderId;
    public String payToken;
    public String callbackUrl;
    public String scheme;
    public String title;
    /**
     * The amount is kept as text, so nothing here parses, range-checks or rounds it. Equality is
     * by exact characters, so "1.0" and "1.00" are different amounts.
     */
    public String amount;
    public String currency;
    public String extra;
    public String channel;
    public String sign;
    /**
     * The constructor stores the caller's map by reference. Later changes to that map show up in
     * this object and change its hashCode.
     */
    public Map<String, String> headers;
    public String notifyUrl;
    public String returnUrl;

    public String remark;

    public BusinessPayParams(
            String merchantId,
            String orderId,
            String payToken,
            String callbackUrl,
            String scheme,
            String title,
            String amount,
            String currency,
            String extra,
            String channel,
            String sign,
            Map<String, String> headers,
            String notifyUrl,
            String returnUrl,
            String remark
    ) {
        // Packs all fifteen arguments in declaration order for PatchProxy. When isSupport says
        // yes, accessDispatch handles the call, and the early return leaves every field at its
        // default of null.
        Object[] objects = new Object[]{merchantId, orderId, payToken, callbackUrl, scheme, title, amount, currency, extra, channel, sign, headers, notifyUrl, returnUrl, remark};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "16d3a4c8ddffc624f3f51827a7307b49", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "16d3a4c8ddffc624f3f51827a7307b49");
            return;
        }
        // Plain assignments with no null or format checks. Any argument may be null and is kept as
        // given.
        this.merchantId = merchantId;
        this.orderId = orderId;
        this.payToken = payToken;
        this.callbackUrl = callbackUrl;
        this.scheme = scheme;
        this.title = title;
        this.amount = amount;
        this.currency = currency;
        this.extra = extra;
        this.channel = channel;
        this.sign = sign;
        this.headers = headers;
        this.notifyUrl = notifyUrl;
        this.returnUrl = returnUrl;
        this.remark = remark;
    }

    /**
     * These accessors are private and add no checks beyond reading or writing the matching public
     * field.
     */
    private String getMerchantId() {
        return this.merchantId;
    }

    private String getOrderId() {
        return this.orderId;
    }

    private String getPayToken() {
        return this.payToken;
    }

    private String getCallbackUrl() {
        return this.callbackUrl;
    }

    private String getScheme() {
        return this.scheme;
    }

    private String getTitle() {
        return this.title;
    }

    private String getAmount() {
        return this.amount;
    }

    private String getCurrency() {
        return this.currency;
    }

    private String getExtra() {
        return this.extra;
    }

    private String getChannel() {
        return this.channel;
    }

    private String getSign() {
        return this.sign;
    }

    private Map<String, String> getHeaders() {
        return this.headers;
    }

    private String getNotifyUrl() {
        return this.notifyUrl;
    }

    private String getReturnUrl() {
        return this.returnUrl;
    }

    private String getRemark() {
        return this.remark;
    }

    private void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    private void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    private void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    private void setScheme(String scheme) {
        this.scheme = scheme;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setAmount(String amount) {
        this.amount = amount;
    }

    private void setCurrency(String currency) {
        this.currency = currency;
    }

    private void setExtra(String extra) {
        this.extra = extra;
    }

    private void setChannel(String channel) {
        this.channel = channel;
    }

    private void setSign(String sign) {
        this.sign = sign;
    }

    private void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    private void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    private void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    private void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public final boolean equals(Object o) {
        // The instanceof test makes a null argument or a foreign type return false. Objects.equals
        // counts two null fields as equal, the headers maps are compared entry by entry through
        // Map.equals, and the chain stops at the first field that differs.
        if (o instanceof BusinessPayParams) {
            BusinessPayParams other = (BusinessPayParams) o;
            return (
                (Objects.equals(this.merchantId, other.merchantId)) &&
                (Objects.equals(this.orderId, other.orderId)) &&
                (Objects.equals(this.payToken, other.payToken)) &&
                (Objects.equals(this.callbackUrl, other.callbackUrl)) &&
                (Objects.equals(this.scheme, other.scheme)) &&
                (Objects.equals(this.title, other.title)) &&
                (Objects.equals(this.amount, other.amount)) &&
                (Objects.equals(this.currency, other.currency)) &&
                (Objects.equals(this.extra, other.extra)) &&
                (Objects.equals(this.channel, other.channel)) &&
                (Objects.equals(this.sign, other.sign)) &&
                (Objects.equals(this.headers, other.headers)) &&
                (Objects.equals(this.notifyUrl, other.notifyUrl)) &&
                (Objects.equals(this.returnUrl, other.returnUrl)) &&
                (Objects.equals(this.remark, other.remark))
            );
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same fifteen fields that equals compares, so equal objects get equal hashes.
        // A null field contributes 0 to the result.
        return Objects.hash(merchantId, orderId, payToken, callbackUrl, scheme, title, amount, currency, extra, channel, sign, headers, notifyUrl, returnUrl, remark);
    }

}
