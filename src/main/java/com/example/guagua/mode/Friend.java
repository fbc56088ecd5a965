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
    public Friend(int dbid1, String name1, String head1){
        dbid = dbid1; name = name1; head = head1;
    }
}
