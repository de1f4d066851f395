/*
 * Holds a response carrying a token, a message, an integer code and a nested ChannelUserBean with
 * the user's company, department, name and role. Both classes are plain holders with getters and
 * setters and no checks. code defaults to 0, and every reference stays null until its setter runs.
 * Both extend MyTag.
 */
package com.ellelix.collaboration.bean.channel;

import com.ellelix.collaboration.bean.MyTag;

public class ChannelTokenInfoBean extends MyTag {

    private String token;
    private String msg;
    private int code;
    /**
     * User details for this response; null until setData is called.
     */
    private ChannelUserBean data;

    public String getToken() {
        return token;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public ChannelUserBean getData() {
        return data;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ChannelUserBean data) {
        this.data = data;
    }

    /**
     * Company, department and role details of one user, all kept as Strings.
     */
    public static class ChannelUserBean extends MyTag {

        /**
         * The fields start with an upper-case letter while the accessors use the usual
         * getCompanyName form. A lookup by field name and a lookup by accessor therefore see names
         * that differ in case, and renaming either side changes which name matches.
         */
        private String CompanyName;
        private String DeptName;
        private String Name;
        private String CompanyNo;
        private String RoleName;
        private String CompanyId;

        public String getCompanyName() {
            return CompanyName;
        }

        public String getDeptName() {
            return DeptName;
        }

        public String getName() {
            return Name;
        }

        public String getCompanyNo() {
            return CompanyNo;
        }

        public String getRoleName() {
            return RoleName;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setDeptName(String DeptName) {
            this.DeptName = DeptName;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setCompanyNo(String CompanyNo) {
            this.CompanyNo = CompanyNo;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }
    }
}
