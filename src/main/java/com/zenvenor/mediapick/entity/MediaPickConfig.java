/*
 * Holds media-picking options (maximum pick count, size-ordering flag, media type code) in one
 * shared mutable instance that can also be written to and rebuilt from an Android Parcel.
 */
package com.zenvenor.mediapick.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaPickConfig implements Parcelable{
    //最大可选择数量
    public int maxPickNum = 9;
    //按大小排序
    public boolean orderbysize = false;
    //媒体类型
    @MediaPickConstants.MediaType
    public int mediaType = 3;

    /**
     * Reads fields in the same order writeToParcel writes them, maxPickNum, mediaType then
     * orderbysize; changing one order without the other swaps the values.
     */
    protected MediaPickConfig(Parcel in) {
        maxPickNum = in.readInt();
        mediaType = in.readInt();
        orderbysize = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxPickNum);
        dest.writeInt(mediaType);
        // The boolean is stored as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (orderbysize ? 1 : 0));
    }

    private MediaPickConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取本地配置
     * */
    private static class SingletonHolder{
        /**
         * The JVM initializes the holder class, and so this object, on the first getInstance call.
         */
        private static final MediaPickConfig INSTANCE = new MediaPickConfig();
    }
    public static MediaPickConfig getInstance(){
        return SingletonHolder.INSTANCE;
    }


    public static final Creator<MediaPickConfig> CREATOR = new Creator<MediaPickConfig>() {
        @Override
        public MediaPickConfig createFromParcel(Parcel in) {
            // Unparceling builds a separate object, so changes to it do not reach getInstance().
            return new MediaPickConfig(in);
        }

        @Override
        public MediaPickConfig[] newArray(int size) {
            return new MediaPickConfig[size];
        }
    };
}
