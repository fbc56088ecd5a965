/*
 * Plain value holder for a friend entry: database id, name and head string, set only through the
 * three-argument constructor.
 */
package com.example.guagua.mode;

//服务器端同步好友消息，在本地应用建立快速存取对象
public class Friend {
    private int dbid;
    private String name;
    private String head;

    public int getDbid() {
        return dbid;
    }
    public String getName() {
        return name;
    }
    public String getHead() {
        return head;
    }
    public Friend(){

    }
    public Friend(int dbid, String name, String head){
        this.dbid = dbid; this.name = name; this.head = head;
    }
}
