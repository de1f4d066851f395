/*
 * Holds a city's name, ID and pinyin, and derives the pinyin's first letter on demand.
 */
package com.ellelix.collaboration.bean;

public class City extends MyTag {
    private String name;                 //城市名字
    private String cityPinyin;           //城市拼音
    private String ID;
    private String firstPinYin;          //城市拼音first

    public String getCityPinyin() {
        return cityPinyin;
    }

    public void setCityPinyin(String cityPinyin) {
        this.cityPinyin = cityPinyin;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public String getFirstPinYin() {
        // Needs cityPinyin set and non-empty, since substring(0, 1) throws on null or "".
        // "beijing" gives "b". The result overwrites firstPinYin each call, and no setter exists
        // for it.
        firstPinYin = cityPinyin.substring(0, 1);
        return firstPinYin;
    }

    public void setName(String name) {
        this.name = name;
    }
}
