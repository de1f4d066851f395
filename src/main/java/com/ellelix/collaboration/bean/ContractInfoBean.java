/*
 * Models a paged contract list: the outer object carries the result, session ID, persistence flag
 * and an int status, ResultBean pairs a PageBean with a list of ContractBean, and each
 * ContractBean holds one contract's fields as Strings. Besides plain accessors, ContractBean
 * offers display helpers that each pick the first available value from a chain of alternative
 * fields and return "" when none is present, so these helpers never return null. Only
 * getPhoneNumber treats empty strings as missing; the other helpers test for null alone, so an
 * empty field ends their chain.
 */
package com.ellelix.collaboration.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 合同列表
 */
public class ContractInfoBean extends MyTag {

    private ResultBean result;
    private String sessionID;
    private boolean persistence;
    /**
     * An int here, as in ContactListBean; CostAmountInfoBean uses a String for a field of the same
     * name.
     */
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Same shape as ContactListBean.ResultBean but typed to ContractBean; page and dataList stay
     * null unless set.
     */
    public static class ResultBean  extends MyTag{

        private PageBean page;
        private List<ContractBean> dataList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<ContractBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<ContractBean> dataList) {
            this.dataList = dataList;
        }

    }

    /**
     * Every field is stored as a String, including amounts, prices, rates and dates. Any
     * arithmetic or date handling therefore needs explicit parsing, and null or empty values must
     * be handled before conversion.
     */
    public static class ContractBean  extends MyTag{

        private String actualNumber;
        private String applyStatus;
        private String arrangingHouses;
        private String bookingStatus;
        private String color;
        private String contactNumber;
        /**
         * Last fallback for getMoney, read only when both subscribeAmount and subscription are
         * null.
         */
        private String contractAmount;
        /**
         * First choice for getCustomerName; saleOpporunity$$customer$$name is used only when this
         * is null.
         */
        private String customer;
        private String customer$$customer$$name;
        /**
         * Not read by getPhoneNumber, which considers only customer$$linkTel and
         * saleOpporunity$$customer$$officeTel.
         */
        private String customer$$customer$$officeTel;
        /**
         * First choice for getPhoneNumber.
         */
        private String customer$$linkTel;
        private String discountAmount;
        private String discountRate;
        private String discountedTotalPrice;
        private String lottoType;
        private String oid;
        private String project;
        private String queued;
        private String quotedTotalPrice;
        private String reserveDate;
        private String reserveMan;
        private String reserveName;
        /**
         * First choice for getRoomName, with room$$name as the fallback when this is null.
         */
        private String room;
        private String room$$amount;
        private String room$$buildPrice;
        private String room$$innerPrice;
        private String room$$name;
        private String rowNumberDate;
        private String rowNumberFees;
        /**
         * First choice for getSaleName, with salesDesc as the fallback when this is null.
         */
        private String sales;
        private String saleGroup;//销售团队
        private String salesDesc;
        private String scheduledDate;
        private String status;
        /**
         * First choice for getMoney.
         */
        private String subscribeAmount;
        /**
         * Second choice for getMoney, read only when subscribeAmount is null.
         */
        private String subscription;
        /**
         * First choice for getDate, with scheduledDate as the fallback when this is null.
         */
        private String voucherDate;
        private String voucherID;
        private String saleOpporunity$$customer$$name; //这个姓名 和电话 啊 其实来源于销售机会里面
        /**
         * Second choice for getPhoneNumber, used when customer$$linkTel is null or empty.
         */
        private String saleOpporunity$$customer$$officeTel;

        public String getActualNumber() {
            return actualNumber;
        }

        public void setActualNumber(String actualNumber) {
            this.actualNumber = actualNumber;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getArrangingHouses() {
            return arrangingHouses;
        }

        public void setArrangingHouses(String arrangingHouses) {
            this.arrangingHouses = arrangingHouses;
        }

        public String getBookingStatus() {
            return bookingStatus;
        }

        public void setBookingStatus(String bookingStatus) {
            this.bookingStatus = bookingStatus;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getCustomer$$customer$$name() {
            return customer$$customer$$name;
        }

        public void setCustomer$$customer$$name(String customer$$customer$$name) {
            this.customer$$customer$$name = customer$$customer$$name;
        }

        public String getCustomer$$customer$$officeTel() {
            return customer$$customer$$officeTel;
        }

        public void setCustomer$$customer$$officeTel(String customer$$customer$$officeTel) {
            this.customer$$customer$$officeTel = customer$$customer$$officeTel;

        }

        public String getCustomer$$linkTel() {
            return customer$$linkTel;
        }

        public void setCustomer$$linkTel(String customer$$linkTel) {
            this.customer$$linkTel = customer$$linkTel;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        public String getDiscountedTotalPrice() {
            return discountedTotalPrice;
        }

        public void setDiscountedTotalPrice(String discountedTotalPrice) {
            this.discountedTotalPrice = discountedTotalPrice;
        }

        public String getLottoType() {
            return lottoType;
        }

        public void setLottoType(String lottoType) {
            this.lottoType = lottoType;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getQueued() {
            return queued;
        }

        public void setQueued(String queued) {
            this.queued = queued;
        }

        public String getQuotedTotalPrice() {
            return quotedTotalPrice;
        }

        public void setQuotedTotalPrice(String quotedTotalPrice) {
            this.quotedTotalPrice = quotedTotalPrice;
        }

        public String getReserveDate() {
            return reserveDate;
        }

        public void setReserveDate(String reserveDate) {
            this.reserveDate = reserveDate;
        }

        public String getReserveMan() {
            return reserveMan;
        }

        public void setReserveMan(String reserveMan) {
            this.reserveMan = reserveMan;
        }

        public String getReserveName() {
            return reserveName;
        }

        public void setReserveName(String reserveName) {
            this.reserveName = reserveName;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getRoom$$amount() {
            return room$$amount;
        }

        public void setRoom$$amount(String room$$amount) {
            this.room$$amount = room$$amount;
        }

        public String getRoom$$buildPrice() {
            return room$$buildPrice;
        }

        public void setRoom$$buildPrice(String room$$buildPrice) {
            this.room$$buildPrice = room$$buildPrice;
        }

        public String getRoom$$innerPrice() {
            return room$$innerPrice;
        }

        public void setRoom$$innerPrice(String room$$innerPrice) {
            this.room$$innerPrice = room$$innerPrice;
        }

        public String getRoom$$name() {
            return room$$name;
        }

        public void setRoom$$name(String room$$name) {
            this.room$$name = room$$name;
        }

        public String getRowNumberDate() {
            return rowNumberDate;
        }

        public void setRowNumberDate(String rowNumberDate) {
            this.rowNumberDate = rowNumberDate;
        }

        public String getRowNumberFees() {
            return rowNumberFees;
        }

        public void setRowNumberFees(String rowNumberFees) {
            this.rowNumberFees = rowNumberFees;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getSalesDesc() {
            return salesDesc;
        }

        public void setSalesDesc(String salesDesc) {
            this.salesDesc = salesDesc;
        }

        public String getScheduledDate() {
            return scheduledDate;
        }

        public void setScheduledDate(String scheduledDate) {
            this.scheduledDate = scheduledDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSubscribeAmount() {
            return subscribeAmount;
        }

        public void setSubscribeAmount(String subscribeAmount) {
            this.subscribeAmount = subscribeAmount;
        }

        public String getSubscription() {
            return subscription;
        }

        public void setSubscription(String subscription) {
            this.subscription = subscription;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }

        public String getSaleOpporunity$$customer$$name() {
            return saleOpporunity$$customer$$name;
        }

        public void setSaleOpporunity$$customer$$name(String saleOpporunity$$customer$$name) {
            this.saleOpporunity$$customer$$name = saleOpporunity$$customer$$name;
        }

        public String getSaleOpporunity$$customer$$officeTel() {
            return saleOpporunity$$customer$$officeTel;
        }

        public void setSaleOpporunity$$customer$$officeTel(String saleOpporunity$$customer$$officeTel) {
            this.saleOpporunity$$customer$$officeTel = saleOpporunity$$customer$$officeTel;
        }

        public String getSaleGroup() {
            return saleGroup;
        }

        public void setSaleGroup(String saleGroup) {
            this.saleGroup = saleGroup;
        }

        /**
         * Checks customer$$linkTel, then saleOpporunity$$customer$$officeTel, and
         * TextUtils.isEmpty makes both null and "" count as missing. Example: customer$$linkTel ""
         * and saleOpporunity$$customer$$officeTel "123" returns "123"; both null returns "". Other
         * phone fields are not considered.
         */
        public String getPhoneNumber() {
            if (!TextUtils.isEmpty(customer$$linkTel)) {
                return customer$$linkTel;
            } else if (!TextUtils.isEmpty(saleOpporunity$$customer$$officeTel)) {
                return saleOpporunity$$customer$$officeTel;
            }
            return "";
        }

        public String getCustomerName() {
            // Checks only for null, so a customer of "" is returned as "" without falling back.
            // Example: customer null and saleOpporunity$$customer$$name "X" returns "X"; both null
            // returns "".
            return customer == null ? saleOpporunity$$customer$$name == null ? "" : saleOpporunity$$customer$$name : customer;
        }

        public String getRoomName() {
            // Same null-only chain: room, else room$$name, else "". Example: room null and
            // room$$name "A1" returns "A1"; an empty room is returned as is.
            return room == null ? room$$name == null ? "" : room$$name : room;
        }

        public String getSaleName() {
            // Same null-only chain: sales, else salesDesc, else "". Example: sales null and
            // salesDesc "S" returns "S"; both null returns "".
            return sales == null ? salesDesc == null ? "" : salesDesc : sales;
        }

        public String getMoney() {
            // Three-step chain: subscribeAmount, then subscription, then contractAmount, then "".
            // Example: subscribeAmount null and subscription "5000" returns "5000" without reading
            // contractAmount; all three null returns "". An empty subscribeAmount is returned as
            // is, since only null moves the chain on.
            return subscribeAmount == null ? subscription == null ? contractAmount == null ? "" : contractAmount : subscription : subscribeAmount;
        }

        public String getDate() {
            // voucherDate, else scheduledDate, else ""; reserveDate and the other date fields are
            // never considered, and an empty voucherDate is returned as is.
            return voucherDate == null ? scheduledDate == null ? "" : scheduledDate : voucherDate;
        }
    }
}
