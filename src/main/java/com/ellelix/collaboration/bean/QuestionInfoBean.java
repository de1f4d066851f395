/*
 * Models questions with their answers: the outer class keeps a persistence flag, session ID,
 * integer status and a list of QuestBean. Each QuestBean holds its name, oid, required value,
 * select type and two AnswerBean lists. AnswerBean adds behaviour: isText tells whether an option
 * carries free text, and equals and hashCode key it on answerOid alone. As a result, lists and
 * hash sets of answers match entries by that ID whatever their text.
 */
package com.ellelix.collaboration.bean;

import android.text.TextUtils;

import java.util.List;

public class QuestionInfoBean extends MyTag {

    private boolean persistence;
    private String sessionID;
    private int status;

    private List<QuestBean> result;


    public List<QuestBean> getResult() {
        return result;
    }

    public String getSessionID() {
        return sessionID;
    }

    public int getStatus() {
        return status;
    }

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public void setResult(List<QuestBean> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class QuestBean extends MyTag{
        private String questName;
        private String questOid;
        private String required;
        private int selectType;
        private List<AnswerBean> answer;
        /**
         * answer and result share the AnswerBean type, so an option from answer can be found in
         * result with contains or removed with remove, both comparing answerOid only.
         */
        private List<AnswerBean> result;

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public String getQuestName() {
            return questName;
        }

        public String getQuestOid() {
            return questOid;
        }

        public String getRequired() {
            return required;
        }

        public List<AnswerBean> getResult() {
            return result;
        }

        public int getSelectType() {
            return selectType;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        public void setQuestName(String questName) {
            this.questName = questName;
        }

        public void setQuestOid(String questOid) {
            this.questOid = questOid;
        }

        public void setRequired(String required) {
            this.required = required;
        }

        public void setResult(List<AnswerBean> result) {
            this.result = result;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }
    }

    public static class AnswerBean extends MyTag{
        private String answerOid;
        private String answerText;
        private String code;
        private String textAnswer;//"1" 表示文本框
        private String inputAnswerText;//文本框内容

        /**
         * oid and questOid are separate from answerOid and play no part in equality.
         */
        private String oid;
        private String questOid;

        /**
         * True when textAnswer is exactly "1" or inputAnswerText is non-empty; textAnswer "0" with
         * inputAnswerText "abc" still returns true, while null for both returns false.
         */
        public boolean isText(){
            return "1".equals(textAnswer)||!TextUtils.isEmpty(inputAnswerText);
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getQuestOid() {
            return questOid;
        }

        public void setQuestOid(String questOid) {
            this.questOid = questOid;
        }

        public String getAnswerOid() {
            return answerOid;
        }

        public String getAnswerText() {
            return answerText;
        }

        public String getCode() {
            return code;
        }

        public String getInputAnswerText() {
            return inputAnswerText;
        }

        public String getTextAnswer() {
            return textAnswer;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AnswerBean){
                return TextUtils.equals(((AnswerBean) obj).getAnswerOid(), getAnswerOid());
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.answerOid == null ? 0 : this.answerOid.hashCode();
        }

        public void setAnswerOid(String answerOid) {
            this.answerOid = answerOid;
        }

        public void setAnswerText(String answerText) {
            this.answerText = answerText;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setInputAnswerText(String inputAnswerText) {
            this.inputAnswerText = inputAnswerText;
        }

        public void setTextAnswer(String textAnswer) {
            this.textAnswer = textAnswer;
        }

    }
}
