/*
 * Holds a user record as plain fields with getters and setters: the user's own code, name, oid and
 * picture, a company, and a staff record. The staff record in turn carries contact details, sex,
 * signature, a department and a company of its own. No method validates or derives anything; each
 * getter returns exactly what was last set, or the field's default when nothing was.
 */
package com.ellelix.collaboration.bean;

public class UserBean extends MyTag {

    private String code;
    /**
     * Typed as UserBean.CompanyBean, which is a different type from the company held inside
     * StaffBean.
     */
    private CompanyBean company;
    private String name;
    private String oid;
    /**
     * Null until set, so callers reaching staff details such as the department need to check it
     * first.
     */
    private StaffBean staff;
    /**
     * Kept apart from StaffBean.userPicture and StaffBean.photo; nothing here copies one into
     * another.
     */
    private String userPicture;

    public String getCode() {
        return code;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }

    public StaffBean getStaff() {
        return staff;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setStaff(StaffBean staff) {
        this.staff = staff;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    /**
     * Plain holder of code, name and oid for the user's company; like every class in this file, it
     * extends MyTag.
     */
    public static class CompanyBean extends MyTag {
        private String code;
        private String name;
        private String oid;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }

    /**
     * Its nested CompanyBean shadows UserBean.CompanyBean inside this class. The company field and
     * its getter and setter therefore use StaffBean.CompanyBean, and an object from
     * UserBean.getCompany() cannot be passed to setCompany here without conversion.
     */
    public static class StaffBean extends MyTag {
        private String cellphone;
        private String code;
        private CompanyBean company;
        private DepartmentBean department;
        private String name;
        private String oid;
        private String photo;
        /**
         * A primitive, so it reads 0 when never set and cannot tell "unset" apart from a real 0.
         */
        private int sex;
        private String signature;
        private String userPicture;

        public String getCellphone() {
            return cellphone;
        }

        public String getCode() {
            return code;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public DepartmentBean getDepartment() {
            return department;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public String getPhoto() {
            return photo;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getUserPicture() {
            return userPicture;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public void setDepartment(DepartmentBean department) {
            this.department = department;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setUserPicture(String userPicture) {
            this.userPicture = userPicture;
        }

        /**
         * Has the same three fields as UserBean.CompanyBean but is a distinct type, and the two
         * are not assignable to each other.
         */
        public static class CompanyBean extends MyTag {
            private String code;
            private String name;
            private String oid;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getOid() {
                return oid;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }
        }

        /**
         * Held by StaffBean.department, and that reference is null unless it has been set.
         */
        public static class DepartmentBean extends MyTag {
            private String code;
            private String name;
            private String oid;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getOid() {
                return oid;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }
        }
    }
}
