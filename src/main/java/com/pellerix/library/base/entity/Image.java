/*
 * Holds an image's two address strings, file size, width, height and type, and implements
 * Parcelable so it can be written to and rebuilt from an Android Parcel; writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.pellerix.library.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    /**
     * Type values that ptype is compared against; isAutoGif checks only the auto-gif one.
     */
    public static String P_TYPE_PIC = "pic";
    public static String P_TYPE_GIF = "gif";
    public static String P_TYPE_AUTO_GIF = "auto-gif";

    private String img;
    private String img_big;
    private long filesize;
    private int width;
    private int height;
    private String ptype;

    public Image() {
    }

    public long getFilesize() {
        return filesize;
    }

    public int getHeight() {
        return height;
    }

    public String getImg() {
        return img;
    }

    public String getImg_big() {
        return img_big;
    }

    public String getPtype() {
        return ptype;
    }

    public int getWidth() {
        return width;
    }

    /**
     * The constant is the receiver, so a null ptype returns false; a plain "gif" ptype also
     * returns false.
     */
    public boolean isAutoGif() {
        return P_TYPE_AUTO_GIF.equals(ptype);
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg_big(String img_big) {
        this.img_big = img_big;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is img, img_big, filesize, width, height, ptype; the Parcel constructor
        // reads in this order.
        dest.writeString(this.img);
        dest.writeString(this.img_big);
        dest.writeLong(this.filesize);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.ptype);
    }

    /**
     * Reads must mirror writeToParcel exactly; swapping the two readInt calls would swap width and
     * height.
     */
    protected Image(Parcel in) {
        this.img = in.readString();
        this.img_big = in.readString();
        this.filesize = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.ptype = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and to allocate typed arrays.
     */
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
