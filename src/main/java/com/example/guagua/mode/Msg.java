/*
 * Local copy of one chat message, stored as a LiteOrm row in table LocalMsg and Serializable; the
 * shown getters expose its text, send time string, sender flag and the other side's avatar.
 */
package com.example.guagua.mode;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

//服务器端同步的聊天消息，本地保存一份；主键用服务器的消息id，同一条消息保存两次仍是一行
@Table("LocalMsg")
public class Msg implements Serializable{
    /**
     * The app sets this id itself; the database never assigns one.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private int id;
    private int dbid;//这份消息的所有者
    private int chatdbid;//对方
    private String msg;
    private String create_time;//yyyy-MM-dd HH:mm:ss
    private int self;//1 所有者发出的
    private String head;//对方头像
    private boolean readed;

    public String getMsg() {
        return msg;
    }
    public String getCreate_time() {
        return create_time;
    }
    public int getSelf() {
        return self;
    }
    public String getHead() {
        return head;
    }
}
