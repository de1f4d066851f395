/*
 * Describes one toilet by id and name, an int sex code, and the assigned staff's id, name and
 * number. It includes a toString listing all six fields and Parcelable support for the same six.
 */
package com.zalvafen.airport.inspect.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 卫生间信息
 *
 */
public class ToiletInfo implements Parcelable {
    private String toiletId;
    private String toiletName;
    /**
     * Stored as a plain int; nothing in this class checks or maps its values.
     */
    private int sex;
    private String staffId;
    private String staffName;
    private String staffNumber;

    public ToiletInfo() {
    }

    public int getSex() {
        return sex;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffNumber() {
        return staffNumber;
    }

    public String getToiletId() {
        return toiletId;
    }

    public String getToiletName() {
        return toiletName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
    }

    public void setToiletId(String toiletId) {
        this.toiletId = toiletId;
    }

    public void setToiletName(String toiletName) {
        this.toiletName = toiletName;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and sex is printed as a bare number, so an
        // unset name shows as 'null'.
        return "ToiletInfo{" +
                "toiletId='" + toiletId + '\'' +
                ", toiletName='" + toiletName + '\'' +
                ", sex=" + sex +
                ", staffId='" + staffId + '\'' +
                ", staffName='" + staffName + '\'' +
                ", staffNumber='" + staffNumber + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is toiletId, toiletName, sex, staffId, staffName, staffNumber.
        // ToiletInfo(Parcel) reads in exactly this order, and sex is the only int, third in line,
        // so the reader must call readInt at that same position.
        dest.writeString(this.toiletId);
        dest.writeString(this.toiletName);
        dest.writeInt(this.sex);
        dest.writeString(this.staffId);
        dest.writeString(this.staffName);
        dest.writeString(this.staffNumber);
    }

    protected ToiletInfo(Parcel in) {
        // Each readString returns null where null was written, so fields that were unset stay null
        // after the round trip.
        this.toiletId = in.readString();
        this.toiletName = in.readString();
        this.sex = in.readInt();
        this.staffId = in.readString();
        this.staffName = in.readString();
        this.staffNumber = in.readString();
    }

    /**
     * Android uses this to rebuild instances through the protected Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Creator<ToiletInfo> CREATOR = new Creator<ToiletInfo>() {
        @Override
        public ToiletInfo createFromParcel(Parcel source) {
            return new ToiletInfo(source);
        }

        @Override
        public ToiletInfo[] newArray(int size) {
            return new ToiletInfo[size];
        }
    };
}
