/*
 * A flat contract record of eleven String fields with plain accessors and no nested types,
 * envelope or paging. Dates, area and money are all kept as text, so callers parse them before
 * comparing or summing.
 */
package com.ellelix.collaboration.bean;

/**
 * 合同
 */
public class SaleContactBean extends MyTag {


    /**
     * signDate : 2017-12-28 00:00:00.000
     * startDate : 2017-12-28 00:00:00.000
     * sale : 00000003000000010008E71A
     * saleName :
     * area : 129.58
     * name :
     * roomOid : 00000002000000030000F0D8
     * endDate : 2017-12-28 00:00:00.000
     * oid : 000000010000000400009A39
     * room : 00000002000000030000F0D8
     * money : 222567
     */

    private String signDate;
    /**
     * Start and end dates are stored independently; nothing checks that endDate falls after
     * startDate.
     */
    private String startDate;
    private String sale;
    private String saleName;
    /**
     * Area as text such as "129.58"; parse before any calculation.
     */
    private String area;
    private String name;
    /**
     * roomOid and room are set separately; nothing here keeps them equal, even though the sample
     * gives both the same value.
     */
    private String roomOid;
    private String endDate;
    private String oid;
    private String room;
    /**
     * Amount as text such as "222567"; new BigDecimal(money) keeps it exact, whereas parsing to
     * double can round fractional amounts.
     */
    private String money;

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomOid() {
        return roomOid;
    }

    public void setRoomOid(String roomOid) {
        this.roomOid = roomOid;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
