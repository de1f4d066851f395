/*
 * Pairs a MAC string with a double limit, with a readable toString and Parcelable support that
 * carries both fields.
 */
package com.zalvafen.airport.inspect.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeaconInfo implements Parcelable {
    private String mac;
    private double limits;

    public BeaconInfo() {
    }

    public double getLimits() {
        return limits;
    }

    public String getMac() {
        return mac;
    }

    public void setLimits(double limits) {
        this.limits = limits;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "BeaconInfo{" +
                "mac='" + mac + '\'' +
                ", limits=" + limits +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is mac, then limits; BeaconInfo(Parcel) reads in the same order, so any
        // change here must be mirrored there at the same position and type.
        dest.writeString(this.mac);
        dest.writeDouble(this.limits);
    }

    protected BeaconInfo(Parcel in) {
        // A mac written as null comes back as null from readString, so a rebuilt instance can
        // still have no mac.
        this.mac = in.readString();
        this.limits = in.readDouble();
    }

    public static final Creator<BeaconInfo> CREATOR = new Creator<BeaconInfo>() {
        @Override
        public BeaconInfo createFromParcel(Parcel source) {
            return new BeaconInfo(source);
        }

        @Override
        public BeaconInfo[] newArray(int size) {
            return new BeaconInfo[size];
        }
    };
}
