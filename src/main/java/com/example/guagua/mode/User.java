/*
 * Row of the LocalUser table for the signed-in account, and also the object that the login, user
 * lookup, head upload and Commpressor requests decode. Its key dbid is supplied by the caller
 * rather than generated by the database.
 */
package com.example.guagua.mode;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

//服务器端同步用户及其消息，在本地应用建立快速存取对象
@Table("LocalUser")
public class User implements Serializable{
    @PrimaryKey(AssignType.BY_MYSELF)
    private int dbid;
    private String name;
    private String head;
    /**
     * Remaining count and expiry start at zero and change only through their setters, and toString
     * prints both.
     */
    private int remaind_times = 0;
    private long  expiration_time = 0;

    /**
     * Sets only the identity fields, so the count and expiry keep their zero defaults.
     */
    public User(int dbid, String name, String head){
        this.dbid = dbid;this.name = name; this.head = head;
    }

    public int getDbid() {
        return dbid;
    }
    public String getName() {
        return name;
    }
    public String getHead() {
        return head;
    }
    public void setRemaind_times(int times) { remaind_times = times;}
    public void setExpiration_time(long expiration) { expiration_time = expiration;}
    public int getRemaind_times() { return remaind_times;}
    public long getExpiration_time() { return expiration_time;}

    @Override
    public String toString() {
        return " LocalMsg{" +
                "dbid=" + dbid +
                ", name=" + name +
                ", head=" + head +
                ", remaind_times=" + remaind_times +
                ", expiration_time=" + expiration_time +
                "} ";
    }
}
