/*
 * Enum type held in AddImageItemInfo.itemMode; that value is not carried through its Parcel.
 */
package com.zalvafen.airport.inspect.bean;

/**
 * 两种模式：预览模式，添加模式
 */
public enum  ITEM_MODE {
    PREVIEW, ADD;
}
