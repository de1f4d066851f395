/*
 * Holds a response made of an integer code and one customer record, with the person attached to
 * that record kept as a nested TakerBean. The three classes are plain holders: each field is read
 * and written only through its getter and setter, with no validation or conversion, and defaults
 * are Java's own (0 for code, null for every reference). CustomerBean points to a TakerBean
 * through takinger, so reaching the person's ids goes data, then takinger, and either hop can be
 * null if it was never set. All three classes extend MyTag.
 */
package com.ellelix.collaboration.bean.channel;

import com.ellelix.collaboration.bean.MyTag;

public class ChannelCustomerBean extends MyTag {

    /**
     * Result code of the response; stays 0 when never set, so 0 cannot be told apart from an unset
     * value here.
     */
    private int code;
    /**
     * Customer record for this response; null until setData is called, so callers must check it
     * before reading its fields.
     */
    private CustomerBean data;

    public int getCode() {
        return code;
    }

    public CustomerBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(CustomerBean data) {
        this.data = data;
    }

    /**
     * One customer record. Every value, dates and status included, is kept as a String exactly as
     * set, so no format is checked or parsed here, and comparing dates or statuses is left to the
     * caller.
     */
    public static class CustomerBean extends MyTag{

        /**
         * Kept as a String rather than a boolean, so any text can be stored here.
         */
        private String canTaking;
        private String city;
        private String companyName;
        /**
         * Like the other date and time fields in this class, this holds text in whatever form was
         * set, and nothing here orders or validates it.
         */
        private String createDate;
        private String estateId;
        private String estateName;
        private String estateTakingDate;
        private String expectedVisitTime;
        private String filingsDate;
        private String id;
        private String pickEmployeeName;
        private String province;
        /**
         * status and statusKey are separate fields with no link kept between them, so setting one
         * leaves the other unchanged.
         */
        private String status;
        private String statusKey;
        private String takingDate;
        private String takingValidDate;
        /**
         * Nested person record. takingerName beside it is a separate String, and nothing here
         * keeps the two consistent, so setting one does not update the other.
         */
        private TakerBean takinger;
        private String takingerName;
        private String trafficInfo;
        private String transportation;
        private String userName;
        private String userStatus;
        private String userTel;
        private String vistorInfo;

        public String getCanTaking() {
            return canTaking;
        }

        public String getCity() {
            return city;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEstateId() {
            return estateId;
        }

        public String getEstateName() {
            return estateName;
        }

        public String getEstateTakingDate() {
            return estateTakingDate;
        }

        public String getExpectedVisitTime() {
            return expectedVisitTime;
        }

        public String getFilingsDate() {
            return filingsDate;
        }

        public String getId() {
            return id;
        }

        public String getPickEmployeeName() {
            return pickEmployeeName;
        }

        public String getProvince() {
            return province;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusKey() {
            return statusKey;
        }

        public String getTakingDate() {
            return takingDate;
        }

        public String getTakingValidDate() {
            return takingValidDate;
        }

        /**
         * Returns the stored TakerBean itself, so changes made through the returned object show up
         * in this record.
         */
        public TakerBean getTakinger() {
            return takinger;
        }

        public String getTakingerName() {
            return takingerName;
        }

        public String getTrafficInfo() {
            return trafficInfo;
        }

        public String getTransportation() {
            return transportation;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public String getUserTel() {
            return userTel;
        }

        public String getVistorInfo() {
            return vistorInfo;
        }

        public void setCanTaking(String canTaking) {
            this.canTaking = canTaking;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setEstateId(String estateId) {
            this.estateId = estateId;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public void setEstateTakingDate(String estateTakingDate) {
            this.estateTakingDate = estateTakingDate;
        }

        public void setExpectedVisitTime(String expectedVisitTime) {
            this.expectedVisitTime = expectedVisitTime;
        }

        public void setFilingsDate(String filingsDate) {
            this.filingsDate = filingsDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPickEmployeeName(String pickEmployeeName) {
            this.pickEmployeeName = pickEmployeeName;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusKey(String statusKey) {
            this.statusKey = statusKey;
        }

        public void setTakingDate(String takingDate) {
            this.takingDate = takingDate;
        }

        public void setTakingValidDate(String takingValidDate) {
            this.takingValidDate = takingValidDate;
        }

        /**
         * Replaces the nested record reference; passing null clears it.
         */
        public void setTakinger(TakerBean takinger) {
            this.takinger = takinger;
        }

        public void setTakingerName(String takingerName) {
            this.takingerName = takingerName;
        }

        public void setTrafficInfo(String trafficInfo) {
            this.trafficInfo = trafficInfo;
        }

        public void setTransportation(String transportation) {
            this.transportation = transportation;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public void setUserTel(String userTel) {
            this.userTel = userTel;
        }

        public void setVistorInfo(String vistorInfo) {
            this.vistorInfo = vistorInfo;
        }
    }

    /**
     * Person attached to a CustomerBean through takinger: a record id, a user id and a name, all
     * Strings, with no check that they match each other.
     */
    public static class TakerBean extends MyTag {

        /**
         * Id of this record, held apart from userId; the two are independent values.
         */
        private String id;
        private String userId;
        private String userName;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
