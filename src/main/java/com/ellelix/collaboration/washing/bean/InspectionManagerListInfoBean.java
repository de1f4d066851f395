/*
 * Holds three lookup lists of BaseVO entries for inspection management, wrapped under a status,
 * persistence flag and session ID like the other list holders. Unlike them, its ResultBean carries
 * no PageBean and no row list, only the three lists, each stored and returned by reference as
 * given.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.MyTag;

import java.util.List;

public class InspectionManagerListInfoBean extends MyTag {

    /**
     * Reads 0 until set, since an int field defaults to zero.
     */
    private int status;
    private boolean persistence;
    private String sessionID;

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

    private ResultBean result;

    public static class ResultBean extends MyTag {


        /**
         * All three lists start null and stay null unless their setter runs; the getters do not
         * substitute an empty list.
         */
        private List<BaseVO> cleanLevel;
        private List<BaseVO> equipments;
        private List<BaseVO> toiletClassify;

        public List<BaseVO> getCleanLevel() {
            return cleanLevel;
        }

        public List<BaseVO> getEquipments() {
            return equipments;
        }

        public List<BaseVO> getToiletClassify() {
            return toiletClassify;
        }

        public void setCleanLevel(List<BaseVO> cleanLevel) {
            this.cleanLevel = cleanLevel;
        }

        public void setEquipments(List<BaseVO> equipments) {
            this.equipments = equipments;
        }

        public void setToiletClassify(List<BaseVO> toiletClassify) {
            this.toiletClassify = toiletClassify;
        }
    }
}
