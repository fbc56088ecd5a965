/*
 * Singleton hub for app data from two sources: a local LiteOrm database for the user, messages and
 * saved-image records, and a list of Config settings fetched from the server. Init must run first,
 * because it opens the database that every save, load and delete here uses, and it starts the
 * background config download. Until that download succeeds, the config lookups fall back to
 * built-in per-id tables. The user cached by SaveUser or LoadUser is what the request builders
 * read for the current dbid.
 */
package com.example.guagua.mode;

import android.content.Context;

import com.example.guagua.retrofit.RetrofitManager;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//数据集中，保存和接收数据，数据可以来自用户本地，也可以由服务器提供
public class DataCollectionCenter {

    /**
     * Setting ids, numbered 0 to 10. They are matched against Config ids in the server list and
     * used as the cases of the fallback tables below.
     */
    public static final int Recharge0 =0;
    public static final int Recharge1 =1;
    public static final int Recharge2 =2;
    public static final int Recharge3 =3;
    public static final int Recharge4 =4;
    public static final int Recharge5 =5;
    public static final int comperssor0 =6;
    public static final int comperssor1 =7;
    public static final int can_recharge =8;
    public static final int version =9;
    public static final int needRegister =10;

    /**
     * Created lazily on the first getInstance call, without any locking.
     */
    private static DataCollectionCenter dataCollectionCenter = null;
    private LiteOrm liteOrm = null;//数据库对象
    private int serviceDbid = 1;//人工客服dbid
    private User user = null;//本地用户
    /**
     * Replaced whole by the server response. It stays empty until that response arrives, so
     * lookups use the fallback tables until then.
     */
    private List<Config> list = new ArrayList<>();
    public User getUser() {
        return user;
    }
    public int getServiceDbid() { return serviceDbid;}

    public static DataCollectionCenter getInstance(){
        if(dataCollectionCenter == null){
            dataCollectionCenter = new DataCollectionCenter();
        }
        return dataCollectionCenter;
    }

    public void Init(Context context) {
        //DataBaseConfig中参数debugged调试开关，开启后打印调试信息
        DataBaseConfig config = new DataBaseConfig(context,"guagua.db");
        config.debugged = true;
        config.dbVersion = 1;
        config.onUpdateListener = null;
        liteOrm = LiteOrm.newCascadeInstance(config);

        // The request runs in the background. Its callback only swaps in a non-null body, so a
        // failure or an empty body keeps the current list.
        Call<List<Config>> call = RetrofitManager.getInstance().GetConfigCall();
        call.enqueue(new Callback<List<Config>>() {
            @Override
            public void onResponse(Call<List<Config>> call, Response<List<Config>> response) {
                if (response.body() != null) {
                    list = response.body();
                }
            }

            @Override
            public void onFailure(Call<List<Config>> call, Throwable t) {
            }
        });
    }

    /**
     * Returns a setting's price. If the list has more entries than id, it scans for a matching id,
     * where the last match wins, and returns 10 when nothing matches. Otherwise it uses the fixed
     * table, so with an empty list id 4 gives 68 and id 9 gives 0.
     */
    public int GetConfigValue(int id){
        int value = 5;
        if(list.size() > id){
            value = 10;
            for(Config cfg : list){
               if(cfg.getId() == id){
                   value = cfg.getValue();
               }
            }
        }
        else {
            if (id == Recharge0) {value = 5;}
            else if (id == Recharge1) {value = 20;}
            else if (id == Recharge2) {value = 30;}
            else if (id == Recharge3) {value = 18;}
            else if (id == Recharge4) {value = 68;}
            else if (id == Recharge5) {value = 98;}
            else if (id == comperssor0 || id == can_recharge || id == needRegister) {value = 1;}
            else if (id == version) {value = 0;}
            else {value = 10;}
        }

        return value;
    }

    /**
     * Same lookup as GetConfigValue but for the time field. With an empty list, id 5 gives 365, id
     * 7 gives 1 and an unknown id gives 10.
     */
    public int GetConfigTime(int id){
        int value = 100;
        if(list.size() > id){
            value = 10;
            for(Config cfg : list){
                if(cfg.getId() == id){
                    value = cfg.getTime();
                }
            }
        }
        else {
            if (id == Recharge0) {value = 100;}
            else if (id == Recharge1) {value = 500;}
            else if (id == Recharge2) {value = 100;}
            else if (id == Recharge3) {value = 30;}
            else if (id == Recharge4) {value = 180;}
            else if (id == Recharge5) {value = 365;}
            else if (id == comperssor0 || id == comperssor1 ) {value = 1;}
            else if ( id == can_recharge || id == needRegister  || id == version) {value = 0;}
            else {value = 10;}
        }
        return value;
    }

    /**
     * True only when the version setting is neither 0 nor 1. With no server list the fallback is
     * 0, so this returns false.
     */
    public boolean NeedUpdate(){
        if(GetConfigValue(version) == 0) {
            return false;
        }
        else if(GetConfigValue(version) == 1) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Updates the in-memory copy first, then persists it, so getUser sees the new user at once.
     */
    public void SaveUser(User newUser){
        user = newUser;
        liteOrm.save(newUser);
    }

    public void DelUser(){
        liteOrm.deleteAll(User.class);
        user = null;
    }

    /**
     * Takes the first stored user. If none is stored, it returns whatever is already cached, which
     * may be null.
     */
    public User LoadUser(){
        List<User> users = liteOrm.query(User.class);
        if(users != null && users.size() > 0)  {user = users.get(0);}
        return user;
    }
    public void SaveMsgList(List<Msg> msglist){
        liteOrm.save(msglist);
    }
    /**
     * Returns the messages whose dbid column equals the given value.
     */
    public List<Msg> LoadMsgList(int chatdbid){
        return liteOrm.query(new QueryBuilder(Msg.class)
                .whereEquals("dbid", chatdbid));
    }
    /**
     * Marks every message whose dbid is the cached user's and whose chatdbid matches as read. A
     * user must already be cached, since its dbid is read directly.
     */
    public void ReadMsg(int chatdbid) {
        ArrayList<Msg> readed = liteOrm.query(
                new QueryBuilder(Msg.class)
                        .whereEquals("dbid", user.getDbid())
                        .whereAppendAnd()
                        .whereEquals("chatdbid", chatdbid));
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("readed", true);
        liteOrm.update(readed, new ColumnsValue(param), ConflictAlgorithm.Fail);
    }

    public void SaveSavedImages(ImageSave is){
        liteOrm.save(is);
    }
    /**
     * Removes the record that matches this object from the LocalImageSave table.
     */
    public void DelSavedImages(ImageSave is) { liteOrm.delete(is); }
    public List<ImageSave> LoadImageSave(){
        return liteOrm.query(ImageSave.class);
    }
}
