/*
 * Wraps filter option lists in the same persistence/sessionID/status/result shape used by the
 * review-list wrapper. Its result holds five lists: building, roomModel, and orientation, payment
 * and state, the last three as BaseVO lists. Each list is stored and returned as the same
 * reference, with no copying and no conversion from null to empty.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class RoomFilterInfoBean extends MyTag {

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

    /**
     * Any of the five lists is null until its setter is called, so each needs its own null check
     * before iteration.
     */
    public static class ResultBean extends MyTag {
        private List<BuildingBean> building;
        /**
         * orientation, payment and state share the BaseVO element type and can be handled by the
         * same code, while building and roomModel have their own element types.
         */
        private List<BaseVO> orientation;
        private List<BaseVO> payment;
        private List<RoomModelBean> roomModel;
        private List<BaseVO> state;

        public List<BuildingBean> getBuilding() {
            return building;
        }

        public List<BaseVO> getOrientation() {
            return orientation;
        }

        public List<BaseVO> getPayment() {
            return payment;
        }

        public List<RoomModelBean> getRoomModel() {
            return roomModel;
        }

        public List<BaseVO> getState() {
            return state;
        }

        public void setBuilding(List<BuildingBean> building) {
            this.building = building;
        }

        public void setOrientation(List<BaseVO> orientation) {
            this.orientation = orientation;
        }

        public void setPayment(List<BaseVO> payment) {
            this.payment = payment;
        }

        public void setRoomModel(List<RoomModelBean> roomModel) {
            this.roomModel = roomModel;
        }

        public void setState(List<BaseVO> state) {
            this.state = state;
        }
    }
}
