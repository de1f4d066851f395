/*
 * Holds one unit's rooms together with its number, its name and a maxCol limit. Each accessor
 * reads or writes its field directly.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class UnitRoomBean extends MyTag {

    private List<RoomBean> rooms;
    private int unitNo;
    private String unitName;
    /**
     * Starts at Integer.MAX_VALUE, so until setMaxCol is called any column count is below the
     * limit. By contrast, unitNo is an int and starts at 0.
     */
    private int maxCol=Integer.MAX_VALUE;

    public int getMaxCol() {
        return maxCol;
    }

    public void setMaxCol(int maxCol) {
        this.maxCol = maxCol;
    }

    public List<RoomBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomBean> rooms) {
        this.rooms = rooms;
    }

    public int getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(int unitNo) {
        this.unitNo = unitNo;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
