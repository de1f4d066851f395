/*
 * Collects one inspection record: a toilet id and type, a staff id, the inspector's account, phone
 * and name, a score, plus image URLs and local image files. Apart from the constructors, the class
 * is plain getters and setters. Its Parcelable form carries every field except localImgFiles.
 */
package com.zalvafen.airport.inspect.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.List;

public class ToiletCheckInfo implements Parcelable {
    private String toiletId;
    private int toiletType;
    private String staffId;
    private String inspectorAccount;
    private String inspectorPhone;
    private String inspectorName;
    private int toiletScore;
    /**
     * Remote image addresses; unlike the local files, this list travels through a Parcel.
     */
    private List<String> imgUrls;
    /**
     * Local files are not parceled, so an instance rebuilt from a Parcel has this field null.
     */
    private List<File> localImgFiles;

    public ToiletCheckInfo() {
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getInspectorAccount() {
        return inspectorAccount;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public String getInspectorPhone() {
        return inspectorPhone;
    }

    public List<File> getLocalImgFiles() {
        return localImgFiles;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getToiletId() {
        return toiletId;
    }

    public int getToiletScore() {
        return toiletScore;
    }

    public int getToiletType() {
        return toiletType;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setInspectorAccount(String inspectorAccount) {
        this.inspectorAccount = inspectorAccount;
    }

    public void setInspectorName(String inspectorName) {
        this.inspectorName = inspectorName;
    }

    public void setInspectorPhone(String inspectorPhone) {
        this.inspectorPhone = inspectorPhone;
    }

    public void setLocalImgFiles(List<File> localImgFiles) {
        this.localImgFiles = localImgFiles;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setToiletId(String toiletId) {
        this.toiletId = toiletId;
    }

    public void setToiletScore(int toiletScore) {
        this.toiletScore = toiletScore;
    }

    public void setToiletType(int toiletType) {
        this.toiletType = toiletType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight values are written in this order: id, type, staff id, account, phone, name, score,
        // URL list. The Parcel constructor must read them in the same order and with the same
        // types.
        dest.writeString(this.toiletId);
        dest.writeInt(this.toiletType);
        dest.writeString(this.staffId);
        dest.writeString(this.inspectorAccount);
        dest.writeString(this.inspectorPhone);
        dest.writeString(this.inspectorName);
        dest.writeInt(this.toiletScore);
        // A null list is written as a null marker, and createStringArrayList returns null for it,
        // so null stays null rather than becoming empty.
        dest.writeStringList(this.imgUrls);
    }

    protected ToiletCheckInfo(Parcel in) {
        this.toiletId = in.readString();
        this.toiletType = in.readInt();
        this.staffId = in.readString();
        this.inspectorAccount = in.readString();
        this.inspectorPhone = in.readString();
        this.inspectorName = in.readString();
        this.toiletScore = in.readInt();
        // A new ArrayList is built from the Parcel, so the list here is never the instance that
        // was written.
        this.imgUrls = in.createStringArrayList();
    }

    public static final Creator<ToiletCheckInfo> CREATOR = new Creator<ToiletCheckInfo>() {
        @Override
        public ToiletCheckInfo createFromParcel(Parcel source) {
            return new ToiletCheckInfo(source);
        }

        @Override
        public ToiletCheckInfo[] newArray(int size) {
            return new ToiletCheckInfo[size];
        }
    };
}
