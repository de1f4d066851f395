/*
 * Wraps a room-map response whose result is a bare list of RoomBean entries with no paging data,
 * next to the same session id, persistence flag and int status envelope the other response beans
 * use; each accessor is a plain field read or write.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 房间列表，与页面详情不同，注意
 */
public class RoomMapListBean extends MyTag {

    /**
     * result : [{"color":"FF:FF:FF","local":"","colorName":"","room":"00000002000000030000F0D7","houseId":"EN180019070402C22","flrNbr":"2","bldNbr":"2","isPledge":"false","oid":"00000002000000030000F0D7$$","rstName":"毛坯房"},{"color":"FF:FF:FF","local":"","colorName":"","room":"00000002000000030000F0DA","houseId":"EN180018070402C25","flrNbr":"2","bldNbr":"2","isPledge":"false","oid":"00000002000000030000F0DA$$","rstName":"毛坯房"}]
     * sessionID :
     * persistence : false
     * status : 1
     */

    private String sessionID;
    private boolean persistence;
    private int status;
    /**
     * Null until setResult runs, so a list that was never set and an empty list stay distinct for
     * callers.
     */
    private List<RoomBean> result;

    public List<RoomBean> getResult() {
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

    public void setResult(List<RoomBean> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
