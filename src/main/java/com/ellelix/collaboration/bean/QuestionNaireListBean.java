/*
 * Holds a questionnaire list response: a persistence flag, session ID and integer status around a
 * list of ResultBean. Each ResultBean gives a question's name, oid, required value, a write flag
 * and a resultParent string. All members are plain stored fields with accessors.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class QuestionNaireListBean extends MyTag {

    private boolean persistence;
    private String sessionID;
    private int status;
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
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

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean extends MyTag {

        /**
         * Reached through isIsWrite and setIsWrite, because the accessor names are built from the
         * full field name isWrite; it reads false until set.
         */
        private boolean isWrite;
        private String questName;
        private String questOid;
        /**
         * required and resultParent are kept as raw strings; nothing here converts or checks them.
         */
        private String required;
        private String resultParent;

        public String getQuestName() {
            return questName;
        }

        public String getQuestOid() {
            return questOid;
        }

        public String getRequired() {
            return required;
        }

        public String getResultParent() {
            return resultParent;
        }

        public boolean isIsWrite() {
            return isWrite;
        }

        public void setIsWrite(boolean isWrite) {
            this.isWrite = isWrite;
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

        public void setResultParent(String resultParent) {
            this.resultParent = resultParent;
        }
    }
}
