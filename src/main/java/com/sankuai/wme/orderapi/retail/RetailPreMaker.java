/*
 * Holds the preMaker phone data of a retail order: a display phone, a raw phone, privacy phone
 * display text before and after, a tag and a prompt. It also holds a list of backup privacy
 * phones, each a PrivacyPhone pairing display text with a number. All data sits in public fields
 * with plain getters and setters that neither check nor transform values. equals and hashCode
 * cover all seven outer fields. The nested PrivacyPhone overrides neither, so backup lists compare
 * equal only when they hold the same element objects in the same order.
 */
package com.sankuai.wme.orderapi.retail;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 零售预约单数据类
 */
public class RetailPreMaker implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 8980105746187703401L;

    static {
        Paladin.record(-7682680157152327254L);
    }

    /**
     * Pairs a phone's display text with the phone value. The SerializedName annotations repeat the
     * field names, so renaming a field in Java keeps the JSON keys unchanged.
     */
    public static class PrivacyPhone implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final long serialVersionUID = 316612997500508653L;

        @SerializedName("privacyPhoneShow")
        public String privacyPhoneShow;

        @SerializedName("privacyPhone")
        public String privacyPhone;
    }

    public String preMakerPrivacyPhoneShow;

    public String preMakerPhoneShow;
    public String preMakerPhone;
    public String preMakerTag;

    public String getPreMakerPrivacyPhoneShow() {
        return preMakerPrivacyPhoneShow;
    }

    public void setPreMakerPrivacyPhoneShow(String preMakerPrivacyPhoneShow) {
        this.preMakerPrivacyPhoneShow = preMakerPrivacyPhoneShow;
    }

    public String getPreMakerPhoneShow() {
        return preMakerPhoneShow;
    }

    public void setPreMakerPhoneShow(String preMakerPhoneShow) {
        this.preMakerPhoneShow = preMakerPhoneShow;
    }

    public String getPreMakerPhone() {
        return preMakerPhone;
    }

    public void setPreMakerPhone(String preMakerPhone) {
        this.preMakerPhone = preMakerPhone;
    }

    public String getPreMakerTag() {
        return preMakerTag;
    }

    public void setPreMakerTag(String preMakerTag) {
        this.preMakerTag = preMakerTag;
    }

    public String getPreMakerPrivacyPhoneShowAfter() {
        return preMakerPrivacyPhoneShowAfter;
    }

    public void setPreMakerPrivacyPhoneShowAfter(String preMakerPrivacyPhoneShowAfter) {
        this.preMakerPrivacyPhoneShowAfter = preMakerPrivacyPhoneShowAfter;
    }

    public List<PrivacyPhone> getPreMakerBackupPrivacyPhone() {
        return preMakerBackupPrivacyPhone;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear here
     * and affect equals and hashCode.
     */
    public void setPreMakerBackupPrivacyPhone(List<PrivacyPhone> preMakerBackupPrivacyPhone) {
        this.preMakerBackupPrivacyPhone = preMakerBackupPrivacyPhone;
    }

    public String getPromptInfo() {
        return promptInfo;
    }

    public void setPromptInfo(String promptInfo) {
        this.promptInfo = promptInfo;
    }

    /**
     * These three fields are declared after the accessors that use them. Java allows this because
     * a field is visible throughout the whole class body.
     */
    public String preMakerPrivacyPhoneShowAfter;
    public List<PrivacyPhone> preMakerBackupPrivacyPhone;
    public String promptInfo;

    @Override
    public boolean equals(Object o) {
        // The getClass check means an instance of a subclass never equals a RetailPreMaker. A null
        // field matches only a null field in the other object.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RetailPreMaker that = (RetailPreMaker) o;
        return Objects.equals(preMakerPrivacyPhoneShow, that.preMakerPrivacyPhoneShow) &&
                Objects.equals(preMakerPhoneShow, that.preMakerPhoneShow) &&
                Objects.equals(preMakerPhone, that.preMakerPhone) &&
                Objects.equals(preMakerTag, that.preMakerTag) &&
                Objects.equals(preMakerPrivacyPhoneShowAfter, that.preMakerPrivacyPhoneShowAfter) &&
                Objects.equals(preMakerBackupPrivacyPhone, that.preMakerBackupPrivacyPhone) &&
                Objects.equals(promptInfo, that.promptInfo);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects always hash alike.
        return Objects.hash(preMakerPrivacyPhoneShow, preMakerPhoneShow, preMakerPhone, preMakerTag, preMakerPrivacyPhoneShowAfter, preMakerBackupPrivacyPhone, promptInfo);
    }
}
