/*
 * Holds one server-sent setting that pairs an id with a price value and a validity time, which
 * DataCollectionCenter looks up by id.
 */
package com.example.guagua.mode;

public class Config {
    private int id;
    private int value;//价格
    private int time;//有效期
    public int getValue() {
        return value;
    }

    public int getId() {
        return id;
    }

    /**
     * Defaults are id 0, price 10 and time 5.
     */
    public Config(){
        id =0;
        value =10; time =5;
    }

    public int getTime() {
        return time;
    }

    public Config(int id, int value, int time){
        this.id = id; this.value = value; this.time = time;
    }
}
