/*
 * Holds a question subject response in three nested levels. The envelope carries a persistence
 * flag, session ID, integer status and one ResultBean, and ResultBean wraps dataList, a list of
 * QuestionSubjectBean. Each QuestionSubjectBean holds a name, an oid, an int classify with its
 * classifyName text, and a list of AnswersBean, each with a name, oid and int answer. Every member
 * is a stored field with a getter and setter, and nothing checks that classify and classifyName
 * agree.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class QuestionSubjectListBean extends MyTag {
    private boolean persistence;
    private ResultBean result;
    private String sessionID;
    private int status;

    public ResultBean getResult() {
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

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean extends MyTag{
        /**
         * Reaching a subject takes getResult().getDataList(); both steps return null until set, so
         * a caller walking the chain must check each one.
         */
        private List<QuestionSubjectBean> dataList;

        public List<QuestionSubjectBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<QuestionSubjectBean> dataList) {
            this.dataList = dataList;
        }

    }

    public static class QuestionSubjectBean extends MyTag{
        private List<AnswersBean> answers;
        /**
         * classify and classifyName are set separately; changing one leaves the other as it was.
         */
        private int classify;
        private String classifyName;
        private String name;
        private String oid;

        public List<AnswersBean> getAnswers() {
            return answers;
        }

        public int getClassify() {
            return classify;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public void setAnswers(List<AnswersBean> answers) {
            this.answers = answers;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

    }

    public static class AnswersBean extends MyTag{
        /**
         * answer is an int, so an unset value reads 0, the same as an explicit 0.
         */
        private int answer;
        private String name;
        private String oid;

        public int getAnswer() {
            return answer;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public void setAnswer(int answer) {
            this.answer = answer;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

    }
}
