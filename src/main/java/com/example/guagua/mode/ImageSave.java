/*
 * Row of the LocalImageSave table for one saved batch. It records the time as text, the save path,
 * the file count, the total size and a type label. Fields are public and also exposed through
 * getters and setters, while the key is assigned by the database.
 */
package com.example.guagua.mode;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("LocalImageSave")
public class ImageSave implements Serializable{
    /**
     * Auto-incremented on insert and read-only here, since there is no setter.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    protected long id; //数据库key
    public String savedtime = null;
    public String savepath = null;
    public int filecount = 0;
    public long savesize = 0;
    /**
     * Defaults to the picture label. The five-argument constructor overwrites it with the caller's
     * value.
     */
    public String strtype = "图片";//文件类型 文档音频视频
    public String getSavedtime() { return savedtime;}
    public String getSavepath() { return savepath;}
    public int getFilecount() { return filecount;}
    public long getSavesize() { return savesize;}
    public String getStrtype() { return strtype;}
    public long getId() { return id;}
    public void setSavedtime(String v_time) { savedtime = v_time; }
    public void setSavepath(String v_savepath) { savepath = v_savepath; }
    public void setFilecount(int v_filecount) { filecount = v_filecount; }
    public void setSavesize(long v_size) { savesize = v_size; }
    public void setStrtype(String v_strtype) { strtype = v_strtype; }
    public ImageSave(){

    }
    public ImageSave(String v_time, String v_savepath, int v_filecount, long v_size, String v_strtype){
        savedtime = v_time;savepath = v_savepath; filecount = v_filecount; savesize = v_size; strtype = v_strtype;
    }
}
