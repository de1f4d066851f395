/*
 * Describes a staff member on top of BaseVO and defines identity by oid alone. equals, hashCode
 * and StaffOidComparator all compare getOid(), so two beans with the same oid count as one in sets
 * and maps and sort together. Each of them dereferences the oid, so a bean must carry a non-null
 * oid before it is hashed, compared or sorted.
 */
package com.ellelix.collaboration.bean;

import java.util.Comparator;

public class StaffBean extends BaseVO {

    private String department;
    private String code;
    private String firmPosition;
    private AddInfoBean addInfo;
    private String firmPosOid;
    private String deptOid;

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFirmPosition() {
        return firmPosition;
    }

    public void setFirmPosition(String firmPosition) {
        this.firmPosition = firmPosition;
    }

    public AddInfoBean getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(AddInfoBean addInfo) {
        this.addInfo = addInfo;
    }

    public String getFirmPosOid() {
        return firmPosOid;
    }

    public void setFirmPosOid(String firmPosOid) {
        this.firmPosOid = firmPosOid;
    }

    public String getDeptOid() {
        return deptOid;
    }

    public void setDeptOid(String deptOid) {
        this.deptOid = deptOid;
    }

    /**
     * Declared as an inner, non-static class, so each instance is tied to an enclosing StaffBean
     * and cannot be created without one.
     */
    public class AddInfoBean extends MyTag {

        private boolean handled;
        private InfoBean valueObject;

        public boolean isHandled() {
            return handled;
        }

        public void setHandled(boolean handled) {
            this.handled = handled;
        }

        public InfoBean getValueObject() {
            return valueObject;
        }

        public void setValueObject(InfoBean valueObject) {
            this.valueObject = valueObject;
        }
    }


    @Override
    public int hashCode() {
        // Consistent with equals: equal oids give equal hash codes.
        return getOid().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Only StaffBean instances, including subclasses, can be equal. Null or any other type
        // gives false.
        if (obj instanceof StaffBean) {
            String staffOid = ((StaffBean) obj).getOid();
            String curStaffOid = getOid();
            if (staffOid.equals(curStaffOid)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Nested details in which company, department and position are BaseVO objects rather than the
     * plain strings held on StaffBean.
     */
    public static class InfoBean extends BaseVO {

        private BaseVO company;

        private BaseVO department;

        private BaseVO firmPosition;

        public BaseVO getCompany() {
            return company;
        }

        public void setCompany(BaseVO company) {
            this.company = company;
        }

        public BaseVO getDepartment() {
            return department;
        }

        public void setDepartment(BaseVO department) {
            this.department = department;
        }

        public BaseVO getFirmPosition() {
            return firmPosition;
        }

        public void setFirmPosition(BaseVO firmPosition) {
            this.firmPosition = firmPosition;
        }
    }

    public static class StaffOidComparator implements Comparator<StaffBean> {

        @Override
        public int compare(StaffBean o1, StaffBean o2) {
            // Orders by the natural String order of the oid, compared character by character, so
            // "A10" sorts before "A9".
            return o1.getOid().compareTo(o2.getOid());
        }

    }
}
