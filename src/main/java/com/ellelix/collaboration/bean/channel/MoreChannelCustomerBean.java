/*
 * Holds a response with an integer code and one DataBean that describes an estate visit and lists
 * its customers as CustomersBean entries. The classes are plain holders, except that
 * DataBean.getCustomerName builds its text from the Customers list on each call. Every class
 * extends MyTag.
 */
package com.ellelix.collaboration.bean.channel;

import android.text.TextUtils;

import com.ellelix.collaboration.bean.MyTag;

import java.util.List;

public class MoreChannelCustomerBean extends MyTag {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends MyTag {

        private String AgentName;
        private String CanTaking;
        private String CompanyName;
        private String CustomerName;
        private String EstateId;
        private String EstateName;
        private String TakingDate;
        private String TakingerName;
        /**
         * List of customers behind getCustomerName; it may be null, which getCustomerName treats
         * as no customers.
         */
        private List<CustomersBean> Customers;

        public String getAgentName() {
            return AgentName;
        }

        public String getCanTaking() {
            return CanTaking;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        /**
         * Builds the result from Customers on every call, not from the CustomerName field. Each
         * customer becomes one line holding name, tel and city separated by single spaces, with a
         * newline before every line after the first. For customers A/1/X and B/2/Y the result is
         * "A 1 X", a newline, then "B 2 Y". A null or empty list gives "". A null name, tel or
         * city appears as the text null, because string concatenation turns null into that word.
         */
        public String getCustomerName() {
            String name="";
            if (getCustomers()!=null)
            for (CustomersBean customer:getCustomers()) {

                // Only the first pass sees an empty name. After it the text always holds at least
                // two spaces, so every later customer gets a newline before it.
                name=name+(TextUtils.isEmpty(name)?"":"\n")+customer.getName()+" "+customer.getTel()+" "+customer.getCity();
            }
            return name;
        }

        public List<CustomersBean> getCustomers() {
            return Customers;
        }

        public String getEstateId() {
            return EstateId;
        }

        public String getEstateName() {
            return EstateName;
        }

        public String getTakingDate() {
            return TakingDate;
        }

        public String getTakingerName() {
            return TakingerName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public void setCanTaking(String CanTaking) {
            this.CanTaking = CanTaking;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setCustomers(List<CustomersBean> Customers) {
            this.Customers = Customers;
        }

        public void setEstateId(String EstateId) {
            this.EstateId = EstateId;
        }

        public void setEstateName(String EstateName) {
            this.EstateName = EstateName;
        }

        public void setTakingDate(String TakingDate) {
            this.TakingDate = TakingDate;
        }

        public void setTakingerName(String TakingerName) {
            this.TakingerName = TakingerName;
        }
    }

    /**
     * One customer's name, phone and city as Strings, read by getCustomerName.
     */
    public static class CustomersBean extends MyTag {

        private String City;
        private String Name;
        private String Tel;

        public String getCity() {
            return City;
        }

        public String getName() {
            return Name;
        }

        public String getTel() {
            return Tel;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }
    }
}
