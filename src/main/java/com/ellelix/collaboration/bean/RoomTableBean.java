/*
 * Holds a room grid response whose result nests a ResultBean with two separate lists. The house
 * list holds UnitRoomBean entries and the stateResult list holds SaleStatusBean entries, next to
 * the usual session id, persistence flag and int status. The two lists are stored independently,
 * so any matching of a house entry to its state entry happens in the caller. This class neither
 * joins the lists nor checks that they have the same length or order.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 *根据楼栋和楼层单元返回房间列表
 */
public class RoomTableBean extends MyTag {

    /**
     * result : {"house":[{"color":"00:00:00","unit":"00000002000000030000F163","room":"00000002000000030000F163"},{"color":"FF:00:00","unit":"00000002000000030000F17A","room":"00000002000000030000F17A"},{"color":"FF:00:00","unit":"00000002000000030000F1BF","room":"00000002000000030000F1BF"},{"color":"FF:FF:00","unit":"00000002000000030000F1AB","room":"00000002000000030000F1AB"},{"color":"FF:00:00","unit":"00000002000000030000F1AE","room":"00000002000000030000F1AE"},{"color":"FF:FF:FF","unit":"00000002000000030000F1C0","room":"00000002000000030000F1C0"}],"stateResult":[{"oid":"00000002000000030000F17A","state":{"color":"FF:00:00","paidAmount":"0","room":"00000002000000030000F17A","customer":"00000003000000010009ECC5","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYRoomObj","status":"35","$oid":"00000002000000030000F17A","$operType":"U","$isSelect":false,"dealMoney":"0","ppreResaleDate":"2017-12-16 15:56:40.0","signMoney":"0","preVoucherDate":"2017-12-16 15:56:40.0","houseId":"tt004-032-502-2-b1","dealDate":"2017-12-16 15:56:40.0","signDate":"2017-12-16 15:56:40.0","updateDate":"2017-12-16 15:56:46.0","subsciTime":"2017-12-16 15:51:43.0","subscriDate":"2017-12-16 15:50:45.0","room":"2-b1","sysTime":"2017-12-16 15:59:16.0"}},{"oid":"00000002000000030000F1BF","state":{"color":"FF:00:00","paidAmount":"0","room":"00000002000000030000F1BF","customer":"00000003000000010009ECC5","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYRoomObj","status":"35","$oid":"00000002000000030000F1BF","$operType":"U","$isSelect":false,"dealMoney":"0","ppreResaleDate":"2017-12-16 15:56:28.0","signMoney":"0","preVoucherDate":"2017-12-16 15:56:28.0","houseId":"tt004-032-303-1-c1","dealDate":"2017-12-16 15:56:28.0","signDate":"2017-12-16 15:56:28.0","updateDate":"2017-12-16 15:56:35.0","subsciTime":"2017-12-16 15:51:31.0","subscriDate":"2017-12-16 15:37:39.0","room":"3-c1","sysTime":"2017-12-16 15:59:16.0"}},{"oid":"00000002000000030000F1AE","state":{"color":"FF:00:00","paidAmount":"0","room":"00000002000000030000F1AE","customer":"00000003000000010009ECC5","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYRoomObj","status":"35","$oid":"00000002000000030000F1AE","$operType":"U","$isSelect":false,"dealMoney":"0","ppreResaleDate":"2017-12-16 15:56:18.0","signMoney":"0","preVoucherDate":"2017-12-16 15:56:18.0","houseId":"tt004-032-204-2-a1","dealDate":"2017-12-16 15:56:18.0","signDate":"2017-12-16 15:56:18.0","updateDate":"2017-12-16 15:56:24.0","subsciTime":"2017-12-16 15:51:17.0","subscriDate":"2017-12-16 15:48:09.0","room":"2-a1","sysTime":"2017-12-16 15:59:16.0"}},{"oid":"00000002000000030000F1AB","state":{"color":"FFFF00","paidAmount":"0","room":"00000002000000030000F1AB","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYRoomObj","status":"57","$oid":"00000002000000030000F1AB","$operType":"U","$isSelect":false,"houseId":"tt004-032-207-2-c1","updateDate":"2017-12-16 15:56:08.0","room":"2-c1","sysTime":"2017-12-16 15:59:16.0"}},{"oid":"00000002000000030000F1C0","state":{"color":"000000","paidAmount":"0","room":"00000002000000030000F1C0","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYRoomObj","status":"0","$oid":"00000002000000030000F1C0","$operType":"U","$isSelect":false,"houseId":"tt004-032-302-3-a2","updateDate":"","room":"3-a2","sysTime":"2017-12-16 15:59:16.0"}},{"oid":"00000002000000030000F163","state":{"color":"262526","paidAmount":"0","room":"00000002000000030000F163","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYRoomObj","status":"33","$oid":"00000002000000030000F163","$operType":"U","$isSelect":false,"houseId":"tt004-032-506-6-b1","updateDate":"","room":"6-b1","sysTime":"2017-12-16 15:59:16.0"}}]}
     * sessionID :
     * persistence : false
     * status : 1
     */

    private ResultBean result;
    /**
     * Session text copied through the accessors unchanged.
     */
    private String sessionID;
    private boolean persistence;
    /**
     * Int status defaulting to 0 until set.
     */
    private int status;

    /**
     * Returns null until setResult runs, so a call such as getResult().getHouse() must be guarded.
     */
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
     * Static holder with no paging data, unlike the ResultBean in RoomListInfoBean; it carries
     * only the two lists.
     */
    public static class ResultBean extends MyTag {
        /**
         * Room layout entries; the list passed to setHouse is stored and returned as the same
         * object.
         */
        private List<UnitRoomBean> house;
        /**
         * State entries kept apart from house; in the sample response both lists hold six entries
         * but in a different order, so index i in one need not match index i in the other.
         */
        private List<SaleStatusBean> stateResult;

        public List<UnitRoomBean> getHouse() {
            return house;
        }

        public void setHouse(List<UnitRoomBean> house) {
            this.house = house;
        }

        public List<SaleStatusBean> getStateResult() {
            return stateResult;
        }

        /**
         * Sets only stateResult; house keeps its previous value, so the two lists can come from
         * different responses if set separately.
         */
        public void setStateResult(List<SaleStatusBean> stateResult) {
            this.stateResult = stateResult;
        }
    }
}
