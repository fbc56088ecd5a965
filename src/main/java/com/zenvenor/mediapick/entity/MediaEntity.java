/*
 * One media file from the picker query, with a pick position and the compressed copy's path and
 * size set afterwards; it travels between activities as a Parcelable.
 */
package com.zenvenor.mediapick.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked photo or video. index is its 1-based position in the list the picker returns;
 * afterpath and aftersize are filled by the app once the file is compressed.
 */
public class MediaEntity implements Parcelable {
    private String path;
    private String name;
    private long size;
    private int index;
    private String afterpath;
    /**
     * Byte size of the compressed copy; savefile subtracts it from size to count bytes saved.
     */
    private long aftersize;

    /**
     * index and aftersize start at 0 and afterpath at null until set.
     */
    public MediaEntity(String path, String name, long size) {
        this.path = path;
        this.name = name;
        this.size = size;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    protected MediaEntity(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        index = in.readInt();
        afterpath = in.readString();
        aftersize = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeInt(index);
        dest.writeString(afterpath);
        dest.writeLong(aftersize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAfterpath() {
        return afterpath;
    }

    public void setAfterpath(String afterpath) {
        this.afterpath = afterpath;
    }

    public long getAftersize() {
        return aftersize;
    }

    public void setAftersize(long aftersize) {
        this.aftersize = aftersize;
    }

    /**
     * Used by getParcelableArrayListExtra to rebuild entities; each is a new object, so identity
     * with the picker's rows does not carry over.
     */
    public static final Creator<MediaEntity> CREATOR = new Creator<MediaEntity>() {
        @Override
        public MediaEntity createFromParcel(Parcel in) {
            return new MediaEntity(in);
        }

        @Override
        public MediaEntity[] newArray(int size) {
            return new MediaEntity[size];
        }
    };
}
