/*
 * Pairs a key with a display value, plus flags, lists and an open map of extra attributes, and
 * treats two pairs as equal when their non-empty keys match. baseToKeyValues builds pairs from
 * BaseVO lists, and moduleCon tests membership in a comma-separated module list.
 */
package com.ellelix.collaboration.bean;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class KeyValueBean implements Serializable {
    private String key;
    private String value;
    private String moduleCon;
    private boolean isSale;
    private boolean isRent;
    private ArrayList<BaseVO> intentionRegions;
    private ArrayList<SalesBean.SalesVO> sales;
    private boolean isSporadic = false;            // 是否是零星归档的客户

    public KeyValueBean() {
    }



    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public boolean isSporadic() {
        return isSporadic;
    }

    public void setSporadic(boolean sporadic) {
        isSporadic = sporadic;
    }

    public String getKey() {
        return key;

    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * An empty or null moduleCon matches any module; otherwise the string is split on commas with
     * no trimming, so "a,b" matches "b" but "a, b" does not, because the element there is " b".
     */
    public boolean moduleCon(String module) {
        if (TextUtils.isEmpty(getModuleCon()))
            return true;
        List<String> moduleCons = new ArrayList<>();
        Collections.addAll(moduleCons, getModuleCon().split(","));
        return moduleCons.contains(module);
    }

    public String getModuleCon() {
        return moduleCon;
    }

    public void setModuleCon(String moduleCon) {
        this.moduleCon = moduleCon;
    }

    @Override
    public String toString() {
        // A pair with a null key prints as null:value.
        return key + ":" + value;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses the key only, so ("1","x") equals ("1","y"), while pairs whose keys are
        // null or empty never compare equal.
        if (o instanceof KeyValueBean) {
            if (TextUtils.isEmpty(((KeyValueBean) o).getKey()) || TextUtils.isEmpty(key)) {
                return false;
            }
            return key.equals(((KeyValueBean) o).getKey());
        }
        return false;
    }

    @SuppressLint("NewApi")
    @Override
    public int hashCode() {
        // Hashes the key alone, matching equals.
        return Objects.hash(key);
    }

    public boolean isSale() {
        return isSale;
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }

    public boolean isRent() {
        return isRent;
    }

    public void setRent(boolean rent) {
        isRent = rent;
    }

    public ArrayList<BaseVO> getIntentionRegions() {
        return intentionRegions;
    }

    public void setIntentionRegions(ArrayList<BaseVO> intentionRegions) {
        this.intentionRegions = intentionRegions;
    }

    public ArrayList<SalesBean.SalesVO> getSales() {
        return sales;
    }

    public void setSales(ArrayList<SalesBean.SalesVO> sales) {
        this.sales = sales;
    }

    /**
     * [BaseVo].class --> [KeyValue]
     *
     * @param data baseVo list
     * @return keyvalue tranformed
     */
    public static List<KeyValueBean> baseToKeyValues(List<BaseVO> data) {
        // A null input yields an empty list rather than null; each BaseVO becomes one pair, with
        // oid as key and name as value, in input order, with duplicates kept.
        List<KeyValueBean> keys = new ArrayList<>();
        if (data != null) {
            for (BaseVO vo : data) {
                keys.add(new KeyValueBean(vo.getOid(), vo.getName()));
            }
        }
        return keys;
    }

    // 扩展属性
    public Map addInfo = new HashMap<>();

    /**
     * Recreates the map if the public field was set to null; a repeated key overwrites the earlier
     * value.
     */
    public void setAddInfo(String key, Object value) {
        if (null == addInfo) {
            addInfo = new HashMap<>();
        }
        addInfo.put(key, value);
    }

    public Object getAddInfo(String key) {
        // Returns null for an absent key; it does not recreate a null map, so a null addInfo makes
        // this call throw NullPointerException.
        return addInfo.get(key);
    }

    // 扩展字段
    public String tag; // 标签 用于区分
    public Object dataValue; // 用于存放其他数据对象

}
