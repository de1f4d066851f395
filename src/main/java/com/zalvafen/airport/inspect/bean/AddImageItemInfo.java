/*
 * Holds one image entry: an ITEM_MODE, a local file and a remote URL, each with a getter and
 * setter. Parceling carries only the URL.
 */
package com.zalvafen.airport.inspect.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class AddImageItemInfo implements Parcelable{
    private ITEM_MODE itemMode;
    private File localFile;
    private String url;

    public AddImageItemInfo() {
    }

    public ITEM_MODE getItemMode() {
        return itemMode;
    }

    public File getLocalFile() {
        return localFile;
    }

    public String getUrl() {
        return url;
    }

    public void setItemMode(ITEM_MODE itemMode) {
        this.itemMode = itemMode;
    }

    public void setLocalFile(File localFile) {
        this.localFile = localFile;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only url is written, so the Parcel constructor must read back exactly one string and
        // nothing else.
        dest.writeString(this.url);
    }

    protected AddImageItemInfo(Parcel in) {
        // itemMode and localFile stay null on an instance rebuilt here.
        this.url = in.readString();
    }

    /**
     * Android uses this to rebuild instances through the protected Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Creator<AddImageItemInfo> CREATOR = new Creator<AddImageItemInfo>() {
        @Override
        public AddImageItemInfo createFromParcel(Parcel source) {
            return new AddImageItemInfo(source);
        }

        @Override
        public AddImageItemInfo[] newArray(int size) {
            return new AddImageItemInfo[size];
        }
    };
}
