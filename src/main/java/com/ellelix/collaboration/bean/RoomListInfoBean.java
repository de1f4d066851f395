/*
 * Holds one paged room-search response. The outer fields carry the call envelope: a session id, a
 * persistence flag and a numeric status. The result field nests a ResultBean that pairs a PageBean
 * with the RoomBean rows for that page. Every member is a plain field read or write with no
 * validation or derived values, so whatever fills the bean decides every value. Reference fields
 * stay null and primitives stay false or 0 until their setter runs. Unlike RoomMapListBean, the
 * room rows sit one level down under result.dataList instead of directly in result.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 房间列表、房源搜索
 */
public class RoomListInfoBean extends MyTag {


    /**
     * result : {"page":{"currentPage":1,"pageSize":20,"recordCount":14,"startIndex":0},"dataList":[{"color":"FF:FF:FF","unit":"00000002000000030000F15C$$00000002000000030000F163","area":"124.71","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.71","sellWay":"0","room":"00000002000000030000F163","houseId":"EN180032340507A37-06","updateDate":"2018-03-23 10:22:56","flrNbr":"6","houseCode":"EN180032340507A37-06","floor":"5元大|6|9","isPledge":"false","totalPrice":"1208037","sysTime":"2018-03-23 10:24:08","bldNbr":"6","isRateAssign":"false","$row$":"7","colorName":"藏青","]room":"06","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F162$$00000002000000030000F17A","area":"141.8","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"141.8","sellWay":"0","room":"00000002000000030000F17A","houseId":"EN180032330407B07-01","updateDate":"2018-03-23 10:22:35","flrNbr":"7","houseCode":"EN180032330407B07-01","floor":"5元大|7|9","isPledge":"false","totalPrice":"1247840","sysTime":"2018-03-23 10:24:08","bldNbr":"7","isRateAssign":"false","$row$":"8","colorName":"藏青","]room":"01","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F156$$00000002000000030000F1BF","area":"124.71","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.71","sellWay":"0","room":"00000002000000030000F1BF","houseId":"EN180032300307A40-01","updateDate":"2018-03-23 10:23:14","flrNbr":"3","houseCode":"EN180032300307A40-01","floor":"5元大|3|9","isPledge":"false","totalPrice":"1128678","sysTime":"2018-03-23 10:24:08","bldNbr":"3","isRateAssign":"false","$row$":"11","colorName":"藏青","]room":"01","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F155$$00000002000000030000F1AB","area":"124.4","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.4","sellWay":"0","room":"00000002000000030000F1AB","houseId":"EN180032290406D08-07","updateDate":"2018-03-23 10:23:10","flrNbr":"2","houseCode":"EN180032290406D08-07","floor":"5元大|2|9","isPledge":"false","totalPrice":"1182800","sysTime":"2018-03-23 10:24:08","bldNbr":"2","isRateAssign":"false","$row$":"13","colorName":"藏青","]room":"07","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F155$$00000002000000030000F1AE","area":"124.4","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.4","sellWay":"0","room":"00000002000000030000F1AE","houseId":"EN180032290406D08-04","updateDate":"2018-03-23 10:23:10","flrNbr":"2","houseCode":"EN180032290406D08-04","floor":"5元大|2|9","isPledge":"false","totalPrice":"1182800","sysTime":"2018-03-23 10:24:08","bldNbr":"2","isRateAssign":"false","$row$":"14","colorName":"藏青","]room":"04","rstName":"选房"},{"color":"FF:FF:FF","unit":"00000002000000030000F156$$00000002000000030000F1C0","area":"124.71","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.71","sellWay":"0","room":"00000002000000030000F1C0","houseId":"EN180032300307A40-02","updateDate":"2018-03-23 10:23:14","flrNbr":"3","houseCode":"EN180032300307A40-02","floor":"5元大|3|9","isPledge":"false","totalPrice":"1128678","sysTime":"2018-03-23 10:24:09","bldNbr":"3","isRateAssign":"false","$row$":"15","colorName":"藏青","]room":"02","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F156$$00000002000000030000F1B6","area":"124.71","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.71","sellWay":"0","room":"00000002000000030000F1B6","houseId":"EN180032300307A40-06","updateDate":"2018-03-23 10:23:14","flrNbr":"3","houseCode":"EN180032300307A40-06","floor":"5元大|3|9","isPledge":"false","totalPrice":"1128678","sysTime":"2018-03-23 10:24:09","bldNbr":"3","isRateAssign":"false","$row$":"16","colorName":"藏青","]room":"06","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F15C$$00000002000000030000F169","area":"124.71","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.71","sellWay":"0","room":"00000002000000030000F169","houseId":"EN180032340507A37-12","updateDate":"2018-03-23 10:22:56","flrNbr":"6","houseCode":"EN180032340507A37-12","floor":"5元大|6|9","isPledge":"false","totalPrice":"1208037","sysTime":"2018-03-23 10:24:09","bldNbr":"6","isRateAssign":"false","$row$":"18","colorName":"藏青","]room":"12","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F15E$$00000002000000030000F17F","area":"125.13","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"125.13","sellWay":"0","room":"00000002000000030000F17F","houseId":"EN180032350507D10-01","updateDate":"2018-03-23 10:22:41","flrNbr":"8","houseCode":"EN180032350507D10-01","floor":"5元大|8|9","isPledge":"false","totalPrice":"1224438","sysTime":"2018-03-23 10:24:10","bldNbr":"8","isRateAssign":"false","$row$":"20","colorName":"藏青","]room":"01","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F151$$00000002000000030000F197","area":"124.4","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.4","sellWay":"0","room":"00000002000000030000F197","houseId":"EN180032260501C05-07","updateDate":"2018-03-23 10:23:23","flrNbr":"1","houseCode":"EN180032260501C05-07","floor":"5元大|1|9","isPledge":"false","totalPrice":"1173676","sysTime":"2018-03-23 10:24:10","bldNbr":"1","isRateAssign":"false","$row$":"20","colorName":"藏青","]room":"07","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F158$$00000002000000030000F1C3","area":"85.41","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"85.41","sellWay":"0","room":"00000002000000030000F1C3","houseId":"EN180032310406E01-03","updateDate":"2018-03-23 10:23:18","flrNbr":"4","houseCode":"EN180032310406E01-03","floor":"5元大|4|9","isPledge":"false","totalPrice":"617305","sysTime":"2018-03-23 10:24:11","bldNbr":"4","isRateAssign":"false","$row$":"22","colorName":"藏青","]room":"03","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F154$$00000002000000030000F1A5","area":"145.12","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"145.12","sellWay":"0","room":"00000002000000030000F1A5","houseId":"EN180032280406A09-01","updateDate":"2018-03-23 10:23:06","flrNbr":"2","houseCode":"EN180032280406A09-01","floor":"5元大|2|9","isPledge":"false","totalPrice":"1379521","sysTime":"2018-03-23 10:24:11","bldNbr":"2","isRateAssign":"false","$row$":"23","colorName":"藏青","]room":"01","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F158$$00000002000000030000F1C5","area":"84.9","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"84.9","sellWay":"0","room":"00000002000000030000F1C5","houseId":"EN180032310406E01-05","updateDate":"2018-03-23 10:23:18","flrNbr":"4","houseCode":"EN180032310406E01-05","floor":"5元大|4|9","isPledge":"false","totalPrice":"613782","sysTime":"2018-03-23 10:24:12","bldNbr":"4","isRateAssign":"false","$row$":"25","colorName":"藏青","]room":"05","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F153$$00000002000000030000F19E","area":"124.71","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.71","sellWay":"0","room":"00000002000000030000F19E","houseId":"EN180032270503B01-06","updateDate":"2018-03-23 10:23:32","flrNbr":"1","houseCode":"EN180032270503B01-06","floor":"5元大|1|9","isPledge":"false","totalPrice":"1174478","sysTime":"2018-03-23 10:24:12","bldNbr":"1","isRateAssign":"false","$row$":"26","colorName":"藏青","]room":"06","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F160$$00000002000000030000F187","area":"141.56","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"141.56","sellWay":"0","room":"00000002000000030000F187","houseId":"EN180032360508A05-09","updateDate":"2018-03-23 10:23:01","flrNbr":"9","houseCode":"EN180032360508A05-09","floor":"5元大|9|9","isPledge":"false","totalPrice":"1275036","sysTime":"2018-03-23 10:24:12","bldNbr":"9","isRateAssign":"false","$row$":"28","colorName":"藏青","]room":"09","rstName":"认购"}]}
     * sessionID :
     * persistence : false
     * status : 1
     */

    /**
     * 分页和房间列表
     */
    private ResultBean result;
    /**
     * Session identifier text from the envelope; it may be null or empty, and nothing in this
     * class checks it.
     */
    private String sessionID;
    /**
     * Primitive boolean, so a value that was never set reads as false rather than null.
     */
    private boolean persistence;
    /**
     * Envelope status as an int, which defaults to 0 when never set and cannot then be told apart
     * from a real 0; RowNumberResultBean keeps the same key as a String.
     */
    private int status;

    /**
     * Returns the stored ResultBean itself, not a copy, so a caller that changes its page or list
     * changes this bean too; null until setResult is called.
     */
    public ResultBean getResult() {

        return result;
    }

    public String getSessionID() {
        return sessionID;
    }

    /**
     * Returns the raw code; this class gives no meaning to any value, so any success test lives
     * with the caller.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Boolean getter named with the is prefix, so bean-style readers see the property as
     * persistence.
     */
    public boolean isPersistence() {
        return persistence;
    }

    /**
     * Plain assignment; no other field changes when persistence is set.
     */
    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    /**
     * Stores the reference as given, including null; a later getResult returns that same object.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Stores the text unchanged; an empty string stays empty and is not turned into null.
     */
    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    /**
     * Overwrites the status with no range check, so negative or unexpected codes are accepted.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Nested result holder, static so it can be built without an enclosing RoomListInfoBean
     * instance, which a non-static inner class would require.
     */
    public static class ResultBean extends MyTag {
        /**
         * page : {"currentPage":1,"pageSize":20,"recordCount":14,"startIndex":0}
         * dataList : [{"color":"FF:FF:FF","unit":"00000002000000030000F15C$$00000002000000030000F163","area":"124.71","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.71","sellWay":"0","room":"00000002000000030000F163","houseId":"EN180032340507A37-06","updateDate":"2018-03-23 10:22:56","flrNbr":"6","houseCode":"EN180032340507A37-06","floor":"5元大|6|9","isPledge":"false","totalPrice":"1208037","sysTime":"2018-03-23 10:24:08","bldNbr":"6","isRateAssign":"false","$row$":"7","colorName":"藏青","]room":"06","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F162$$00000002000000030000F17A","area":"141.8","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"141.8","sellWay":"0","room":"00000002000000030000F17A","houseId":"EN180032330407B07-01","updateDate":"2018-03-23 10:22:35","flrNbr":"7","houseCode":"EN180032330407B07-01","floor":"5元大|7|9","isPledge":"false","totalPrice":"1247840","sysTime":"2018-03-23 10:24:08","bldNbr":"7","isRateAssign":"false","$row$":"8","colorName":"藏青","]room":"01","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F156$$00000002000000030000F1BF","area":"124.71","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.71","sellWay":"0","room":"00000002000000030000F1BF","houseId":"EN180032300307A40-01","updateDate":"2018-03-23 10:23:14","flrNbr":"3","houseCode":"EN180032300307A40-01","floor":"5元大|3|9","isPledge":"false","totalPrice":"1128678","sysTime":"2018-03-23 10:24:08","bldNbr":"3","isRateAssign":"false","$row$":"11","colorName":"藏青","]room":"01","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F155$$00000002000000030000F1AB","area":"124.4","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.4","sellWay":"0","room":"00000002000000030000F1AB","houseId":"EN180032290406D08-07","updateDate":"2018-03-23 10:23:10","flrNbr":"2","houseCode":"EN180032290406D08-07","floor":"5元大|2|9","isPledge":"false","totalPrice":"1182800","sysTime":"2018-03-23 10:24:08","bldNbr":"2","isRateAssign":"false","$row$":"13","colorName":"藏青","]room":"07","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F155$$00000002000000030000F1AE","area":"124.4","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.4","sellWay":"0","room":"00000002000000030000F1AE","houseId":"EN180032290406D08-04","updateDate":"2018-03-23 10:23:10","flrNbr":"2","houseCode":"EN180032290406D08-04","floor":"5元大|2|9","isPledge":"false","totalPrice":"1182800","sysTime":"2018-03-23 10:24:08","bldNbr":"2","isRateAssign":"false","$row$":"14","colorName":"藏青","]room":"04","rstName":"选房"},{"color":"FF:FF:FF","unit":"00000002000000030000F156$$00000002000000030000F1C0","area":"124.71","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.71","sellWay":"0","room":"00000002000000030000F1C0","houseId":"EN180032300307A40-02","updateDate":"2018-03-23 10:23:14","flrNbr":"3","houseCode":"EN180032300307A40-02","floor":"5元大|3|9","isPledge":"false","totalPrice":"1128678","sysTime":"2018-03-23 10:24:09","bldNbr":"3","isRateAssign":"false","$row$":"15","colorName":"藏青","]room":"02","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F156$$00000002000000030000F1B6","area":"124.71","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.71","sellWay":"0","room":"00000002000000030000F1B6","houseId":"EN180032300307A40-06","updateDate":"2018-03-23 10:23:14","flrNbr":"3","houseCode":"EN180032300307A40-06","floor":"5元大|3|9","isPledge":"false","totalPrice":"1128678","sysTime":"2018-03-23 10:24:09","bldNbr":"3","isRateAssign":"false","$row$":"16","colorName":"藏青","]room":"06","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F15C$$00000002000000030000F169","area":"124.71","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.71","sellWay":"0","room":"00000002000000030000F169","houseId":"EN180032340507A37-12","updateDate":"2018-03-23 10:22:56","flrNbr":"6","houseCode":"EN180032340507A37-12","floor":"5元大|6|9","isPledge":"false","totalPrice":"1208037","sysTime":"2018-03-23 10:24:09","bldNbr":"6","isRateAssign":"false","$row$":"18","colorName":"藏青","]room":"12","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F15E$$00000002000000030000F17F","area":"125.13","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"125.13","sellWay":"0","room":"00000002000000030000F17F","houseId":"EN180032350507D10-01","updateDate":"2018-03-23 10:22:41","flrNbr":"8","houseCode":"EN180032350507D10-01","floor":"5元大|8|9","isPledge":"false","totalPrice":"1224438","sysTime":"2018-03-23 10:24:10","bldNbr":"8","isRateAssign":"false","$row$":"20","colorName":"藏青","]room":"01","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F151$$00000002000000030000F197","area":"124.4","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.4","sellWay":"0","room":"00000002000000030000F197","houseId":"EN180032260501C05-07","updateDate":"2018-03-23 10:23:23","flrNbr":"1","houseCode":"EN180032260501C05-07","floor":"5元大|1|9","isPledge":"false","totalPrice":"1173676","sysTime":"2018-03-23 10:24:10","bldNbr":"1","isRateAssign":"false","$row$":"20","colorName":"藏青","]room":"07","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F158$$00000002000000030000F1C3","area":"85.41","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"85.41","sellWay":"0","room":"00000002000000030000F1C3","houseId":"EN180032310406E01-03","updateDate":"2018-03-23 10:23:18","flrNbr":"4","houseCode":"EN180032310406E01-03","floor":"5元大|4|9","isPledge":"false","totalPrice":"617305","sysTime":"2018-03-23 10:24:11","bldNbr":"4","isRateAssign":"false","$row$":"22","colorName":"藏青","]room":"03","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F154$$00000002000000030000F1A5","area":"145.12","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"145.12","sellWay":"0","room":"00000002000000030000F1A5","houseId":"EN180032280406A09-01","updateDate":"2018-03-23 10:23:06","flrNbr":"2","houseCode":"EN180032280406A09-01","floor":"5元大|2|9","isPledge":"false","totalPrice":"1379521","sysTime":"2018-03-23 10:24:11","bldNbr":"2","isRateAssign":"false","$row$":"23","colorName":"藏青","]room":"01","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F158$$00000002000000030000F1C5","area":"84.9","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"84.9","sellWay":"0","room":"00000002000000030000F1C5","houseId":"EN180032310406E01-05","updateDate":"2018-03-23 10:23:18","flrNbr":"4","houseCode":"EN180032310406E01-05","floor":"5元大|4|9","isPledge":"false","totalPrice":"613782","sysTime":"2018-03-23 10:24:12","bldNbr":"4","isRateAssign":"false","$row$":"25","colorName":"藏青","]room":"05","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F153$$00000002000000030000F19E","area":"124.71","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"124.71","sellWay":"0","room":"00000002000000030000F19E","houseId":"EN180032270503B01-06","updateDate":"2018-03-23 10:23:32","flrNbr":"1","houseCode":"EN180032270503B01-06","floor":"5元大|1|9","isPledge":"false","totalPrice":"1174478","sysTime":"2018-03-23 10:24:12","bldNbr":"1","isRateAssign":"false","$row$":"26","colorName":"藏青","]room":"06","rstName":"认购"},{"color":"FF:FF:FF","unit":"00000002000000030000F160$$00000002000000030000F187","area":"141.56","buildingID":"5975","changeRooms":"false","lupan":"false","$isSelect":false,"userOid":"00000003000000010008C0CE$Y","$entity$":"com.ellelix.platform.base.module.ffgy.bean.FFGYBldHouseObj","settlementArea":"141.56","sellWay":"0","room":"00000002000000030000F187","houseId":"EN180032360508A05-09","updateDate":"2018-03-23 10:23:01","flrNbr":"9","houseCode":"EN180032360508A05-09","floor":"5元大|9|9","isPledge":"false","totalPrice":"1275036","sysTime":"2018-03-23 10:24:12","bldNbr":"9","isRateAssign":"false","$row$":"28","colorName":"藏青","]room":"09","rstName":"认购"}]
         */

        private PageBean page;
        /**
         * Rows for the page described by page only; the list may be shorter than the page size,
         * and it is null until setDataList runs.
         */
        private List<RoomBean> dataList;

        /**
         * Returns the page descriptor reference, or null when none was set.
         */
        public PageBean getPage() {
            return page;
        }

        /**
         * Replaces the page descriptor without touching dataList, so the two can disagree if set
         * separately.
         */
        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Returns the live list, so adding or removing entries through it alters this bean's
         * contents.
         */
        public List<RoomBean> getDataList() {
            return dataList;
        }

        /**
         * Replaces the whole list reference; entries are not merged with any earlier list.
         */
        public void setDataList(List<RoomBean> dataList) {
            this.dataList = dataList;
        }

    }
}
