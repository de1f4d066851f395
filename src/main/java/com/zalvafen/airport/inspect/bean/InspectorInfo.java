/*
 * Holds a username and a card number, parceled as two strings.
 */
package com.zalvafen.airport.inspect.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InspectorInfo implements Parcelable {
    private String username;
    private String cardNo;

    public InspectorInfo() {
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getUsername() {
        return username;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two strings are written in a fixed order, username first, and the Parcel constructor
        // reads them in that order, so a new field must be added at the same position on both
        // sides.
        dest.writeString(this.username);
        dest.writeString(this.cardNo);
    }

    protected InspectorInfo(Parcel in) {
        // Either value may be null, because readString returns null for a string written as null.
        this.username = in.readString();
        this.cardNo = in.readString();
    }

    public static final Creator<InspectorInfo> CREATOR = new Creator<InspectorInfo>() {
        @Override
        public InspectorInfo createFromParcel(Parcel source) {
            return new InspectorInfo(source);
        }

        @Override
        public InspectorInfo[] newArray(int size) {
            return new InspectorInfo[size];
        }
    };
}
