/*
 * Models a rights-rule document as a nested tree: the root holds a conclusion and one rule
 * description, which holds a signature, a declaration and a list of question entries; each entry
 * has a title and one detail, and each detail holds content text, a rich-text flag and a list of
 * introductions. Every level exposes public fields alongside plain getters and setters over those
 * same fields, so either route reads and writes one value. No field has an initializer, so lists
 * and nested objects start null, ints 0 and the flag false.
 */
package com.sankuai.wme.im.right.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class RightRuleData {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root of the rule tree and null until set, so code walking down the levels has to check each
     * one.
     */
    public MessageRightsRuleDescriptionBean messageRightsRuleDescription;
    public String conclusion;

    static {
        Paladin.record(9025644708902884755L);
    }

    /**
     * Returns the stored reference itself, so a bean changed through it changes this object too.
     */
    public MessageRightsRuleDescriptionBean getMessageRightsRuleDescription() {
        return messageRightsRuleDescription;
    }

    public void setMessageRightsRuleDescription(MessageRightsRuleDescriptionBean messageRightsRuleDescription) {
        this.messageRightsRuleDescription = messageRightsRuleDescription;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    /**
     * Middle level of the tree: the signature and declaration texts sit beside the question list.
     */
    @Keep
    public static class MessageRightsRuleDescriptionBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String signature;
        public String declare;
        public List<AnsToQuestionBean> ansToQuestion;

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getDeclare() {
            return declare;
        }

        public void setDeclare(String declare) {
            this.declare = declare;
        }

        /**
         * Hands out the list field itself, not a copy, so adding or removing entries through it
         * edits this bean.
         */
        public List<AnsToQuestionBean> getAnsToQuestion() {
            return ansToQuestion;
        }

        /**
         * Stores the given reference as is; passing null leaves the field null.
         */
        public void setAnsToQuestion(List<AnsToQuestionBean> ansToQuestion) {
            this.ansToQuestion = ansToQuestion;
        }

        /**
         * One question in the list: a title paired with a single DetailBean answer.
         */
        @Keep
        public static class AnsToQuestionBean {

            public static ChangeQuickRedirect changeQuickRedirect;

            public String title;
            public DetailBean detail;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public DetailBean getDetail() {
                return detail;
            }

            public void setDetail(DetailBean detail) {
                this.detail = detail;
            }

            /**
             * Answer body: content text paired with the contentTypeOfRichText flag, which reads
             * false when never set.
             */
            @Keep
            public static class DetailBean {

                public static ChangeQuickRedirect changeQuickRedirect;

                public String content;
                /**
                 * Introductions under one answer; null until setIntroductions or a direct
                 * assignment.
                 */
                public List<IntroductionBean> introductions;
                public boolean contentTypeOfRichText;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public List<IntroductionBean> getIntroductions() {
                    return introductions;
                }

                public void setIntroductions(List<IntroductionBean> introductions) {
                    this.introductions = introductions;
                }

                /**
                 * Uses the is-prefix form for the boolean and returns the raw field.
                 */
                public boolean isContentTypeOfRichText() {
                    return contentTypeOfRichText;
                }

                public void setContentTypeOfRichText(boolean contentTypeOfRichText) {
                    this.contentTypeOfRichText = contentTypeOfRichText;
                }

                /**
                 * Same fields as IMRightDetailResponse.IMRightBean except that id is an int rather
                 * than a long and there is no button text or link, so copying ids between the two
                 * needs a narrowing cast.
                 */
                @Keep
                public static class IntroductionBean {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    /**
                     * A long id above Integer.MAX_VALUE does not fit here: 2147483648L cast to int
                     * gives -2147483648.
                     */
                    public int id;
                    public String name;
                    public String logo;
                    public int rightStatus;
                    public String rightStatusDesc;
                    public String desc;
                    public String imgExample;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public void setLogo(String logo) {
                        this.logo = logo;
                    }

                    public int getRightStatus() {
                        return rightStatus;
                    }

                    public void setRightStatus(int rightStatus) {
                        this.rightStatus = rightStatus;
                    }

                    public String getRightStatusDesc() {
                        return rightStatusDesc;
                    }

                    public void setRightStatusDesc(String rightStatusDesc) {
                        this.rightStatusDesc = rightStatusDesc;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public String getImgExample() {
                        return imgExample;
                    }

                    public void setImgExample(String imgExample) {
                        this.imgExample = imgExample;
                    }
                }
            }
        }
    }
}
