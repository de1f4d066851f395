/*
 * Holds an oid, a name and a phone string for one person. They are set all at once by the
 * three-argument constructor, or one by one through the setters after the no-argument constructor.
 */
package com.ellelix.collaboration.bean;

public class MsgPeopleBean extends MyTag {

    private String oid;
    private String name;
    private String tel;

    public MsgPeopleBean(String oid, String name, String tel) {
        this.oid = oid;
        this.name = name;
        this.tel = tel;
    }

    public MsgPeopleBean() {
    }

    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }

    public String getTel() {
        return tel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
