/*
 * Holds one room's data, all as String fields, and compares rooms by oid alone. equals treats two
 * RoomBean objects as equal when the argument's oid is non-empty and matches this one's. hashCode
 * hashes oid, so hash-based sets and maps of rooms key on that id. Every other field is stored as
 * given and plays no part in equality.
 */
package com.ellelix.collaboration.bean;

import android.text.TextUtils;

//orientation:    朝向
//roomModel    户型
//building    楼宇
//roomStatus    状态
public class RoomBean extends MyTag {

    /**
     * Prices, areas, amounts and coordinates are all Strings here, so numeric use needs parsing by
     * the reader.
     */
    private String allPay;
    private String amount;
    private String buildArea;
    private String buildPrice;
    private String building;
    private String color;
    private String image;
    private String innerArea;
    private String innerPrice;
    private String latitude;
    private String layerCode;
    private String layerNo;
    private String levelCode;
    private String levelNo;
    private String lockRemark;
    private String longitude;
    private String name;
    private String oid;
    private String orientation;
    private String position;
    private String roomModel;
    private String roomModelOid;
    private String roomStatus;
    /**
     * roomStatus, roomStatusId and status are three independent strings, and no setter keeps them
     * consistent with each other.
     */
    private String roomStatusId;
    private String status;
    private String unitCode;
    private String unitNo;

    /**
     * Matches on oid only. For example, a.oid = "R1" and b.oid = "R1" gives true whatever else
     * differs. If the argument's oid is null or "", the result is false even for a.equals(a), so a
     * room without an oid is never matched by contains or remove in a collection. Arguments that
     * are not RoomBean instances, null included, give false, while subclass instances can match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RoomBean) {
            RoomBean room = (RoomBean) obj;
            // Checking the argument's oid first makes it the receiver of equals below, so a null
            // oid on this object gives false instead of a NullPointerException.
            if(TextUtils.isEmpty(room.getOid()))
                return false;
            return room.getOid().equals(getOid());
        }
        return false;
    }

    /**
     * Hashes oid only, which agrees with equals: rooms equal by oid share that id's
     * String.hashCode. A null oid maps to 0, and so does "", because an empty String hashes to 0.
     */
    @Override
    public int hashCode() {
        return oid == null ? 0 : oid.hashCode();
    }

    public String getAllPay() {
        return allPay;
    }

    public String getAmount() {
        return amount;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public String getBuildPrice() {
        return buildPrice;
    }

    public String getBuilding() {
        return building;
    }

    public String getColor() {
        return color;
    }

    public String getImage() {
        return image;
    }

    public String getInnerArea() {
        return innerArea;
    }

    public String getInnerPrice() {
        return innerPrice;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLayerCode() {
        return layerCode;
    }

    public String getLayerNo() {
        return layerNo;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getLevelNo() {
        return levelNo;
    }

    public String getLockRemark() {
        return lockRemark;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getPosition() {
        return position;
    }

    public String getRoomModel() {
        return roomModel;
    }

    public String getRoomModelOid() {
        return roomModelOid;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getRoomStatusId() {
        return roomStatusId;
    }

    public String getStatus() {
        return status;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setAllPay(String allPay) {
        this.allPay = allPay;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBuildArea(String buildArea) {
        this.buildArea = buildArea;
    }

    public void setBuildPrice(String buildPrice) {
        this.buildPrice = buildPrice;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInnerArea(String innerArea) {
        this.innerArea = innerArea;
    }

    public void setInnerPrice(String innerPrice) {
        this.innerPrice = innerPrice;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLayerCode(String layerCode) {
        this.layerCode = layerCode;
    }

    public void setLayerNo(String layerNo) {
        this.layerNo = layerNo;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setLevelNo(String levelNo) {
        this.levelNo = levelNo;
    }

    public void setLockRemark(String lockRemark) {
        this.lockRemark = lockRemark;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changes the identity used by equals and hashCode. Calling it while the room is inside a
     * HashSet or HashMap leaves the entry in the bucket for its old hash.
     */
    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRoomModel(String roomModel) {
        this.roomModel = roomModel;
    }

    public void setRoomModelOid(String roomModelOid) {
        this.roomModelOid = roomModelOid;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setRoomStatusId(String roomStatusId) {
        this.roomStatusId = roomStatusId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }
}
