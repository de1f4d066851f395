/*
 * Base class for every bean here. It adds public tag, json and object slots, plus a map of extra
 * values keyed by string.
 */
package com.ellelix.collaboration.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MyTag implements Serializable {
    public String tag;
    public String json;  //json数据
    public Object object;//装对象的容器
    public Map addInfoMap;//添加稀缺的信息

    public MyTag() {
    }

    /**
     * Returns null before the first put, and also when the key is absent or is mapped to null, so
     * a null result cannot tell these cases apart.
     */
    public Object get(String key) {
        if (addInfoMap == null) return null;
        return addInfoMap.get(key);
    }

    /**
     * Creates the HashMap on the first call only, so beans that never use extra values never
     * allocate a map.
     */
    public void put(String key, Object value) {
        if (addInfoMap == null) {
            addInfoMap = new HashMap();
        }
        addInfoMap.put(key, value);
    }

}
