package com.meituan.epassport.manage.customer.viewModel;

import android.arch.lifecycle.ViewModel;

import com.meituan.epassport.manage.customer.WorkType;

import java.io.Serializable;

/**
 * What the customer account steps share: the account being handled, how it is verified and the
 * verification results. Kept per activity (CustomerViewModelManager) and handed to
 * CustomerManagerActivity as an intent extra, hence Serializable.
 */
public class CustomerViewModel extends ViewModel implements Serializable {

    private String accountId;
    private String login;
    private String password;
    private int checkType;
    private String customerId;
    private String customerName;
    private String phone;
    private String requestCode;
    private String responseCode;
    private WorkType workType;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public WorkType getWorkType() {
        return workType;
    }

    public void setWorkType(WorkType workType) {
        this.workType = workType;
    }
}
