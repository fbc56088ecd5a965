/*
 * Builds Retrofit calls for the app's server: config, login, user lookup, head upload,
 * Commpressor, messages and payment. Every endpoint targets the root path and selects the server
 * action through the s query parameter. Methods only create Call objects, and the caller enqueues
 * or executes them. Requests made for the current user read its dbid from the user cached in
 * DataCollectionCenter, so that user must be saved or loaded first.
 */
package com.example.guagua.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.example.guagua.R;
import com.example.guagua.mode.Config;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.Msg;
import com.example.guagua.mode.User;
import com.example.guagua.util.FileUtils;
import com.example.guagua.util.ImgUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

//通信就是，在手机app端发出请求，服务器端处理结果返回数据错误码等，在app端解析显示在UI中
public class RetrofitManager {
    /**
     * Static and shared. init builds it once with 30-second connect, read and write timeouts and a
     * Gson converter.
     */
    private static Retrofit mRetrofit;
    private static RetrofitManager sInstance;

    /**
     * On first use, creates the instance and runs init inside the class lock.
     */
    public static RetrofitManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitManager();
                    sInstance.init();
                }
            }
        }
        return sInstance;
    }

    /**
     * Null until getInstance has run once, because only init assigns it.
     */
    public static Retrofit getRetrofit() {
        return mRetrofit;
    }

    public void init() {
        if (mRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30000, TimeUnit.MILLISECONDS)
                    .build();

            mRetrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .baseUrl(BASE_URL)
                    .build();
        }
    }

    /**
     * Can be overridden with the guagua.base_url system property. The head-image folder path below
     * is built from it.
     */
    private static final String BASE_URL = System.getProperty("guagua.base_url", "http://www.sample-host.example/");
    public static final String HTTP_GET_USERHEAD_IMG = BASE_URL + "tp5/public/uploads/head/";

    public interface ApiConfig {
        @GET("/")
        Call<List<Config>> getConfig(@Query("s") String name);
    }

    /**
     * Each call creates a new interface proxy from the shared Retrofit instance.
     */
    public Call<List<Config>> GetConfigCall() {
        String method = "getconfig";
        return RetrofitManager.getRetrofit().create(ApiConfig.class).getConfig(method);
    }

    public interface ApiUser {
        /**
         * Action, account and device mode go in the query string, while only the password is
         * form-encoded into the body.
         */
        @FormUrlEncoded
        @POST("/")
        Call<User> Login(@Query("s") String name, @Query("acc") String acc, @Field("pwd") String pwd, @Query("mode") String mode);//登录app服务器，返回对应的用户

        @GET("/")
        Call<User> getUser(@Query("s") String name, @Query("dbid") int dbid);

        /**
         * type, count and times are passed through unchanged from CommpressorCall.
         */
        @GET("/")
        Call<User> Commpressor(@Query("s") String name, @Query("dbid") int dbid, @Query("type") int type, @Query("count") int count, @Query("times") int times);

        @POST("/")
        Call<User> UpHead(@Query("s") String name, @Body RequestBody file);

    }

    public Call<User> LoginCall(String account, String password){
        String method = "login";
        // The device label joins brand and model with an underscore, so brand X and model Y give
        // X_Y.
        String mode = Build.BRAND + "_" + Build.MODEL;
        return RetrofitManager.getRetrofit().create(ApiUser.class).Login(method, account, password, mode);
    }

    public Call<User> GetUserCall(int dbid){
        String method = "getuser";
        return RetrofitManager.getRetrofit().create(ApiUser.class).getUser(method, dbid);
    }

    /**
     * Compresses the picked image to head.jpg and posts it as a multipart form together with the
     * cached user's dbid. It returns null when compression yields no file, so callers must check
     * before enqueueing.
     */
    public Call<User> UpHeadCall(Context activity, Uri uri) throws IOException {
        String method = "uploadheadimg";
        File result = ImgUtils.compressQuality(activity, FileUtils.getFilePath(activity, uri), "head.jpg", ImgUtils.Sample.Bad, 0L);
        if(result != null){
            MediaType mediaType = MediaType.parse("multipart/form-data; charset=utf-8");
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("dbid", String.valueOf(DataCollectionCenter.getInstance().getUser().getDbid()))//用户ID
                    .addFormDataPart("image", "headimg", RequestBody.create(mediaType, result))
                    .build();
            return RetrofitManager.getRetrofit().create(ApiUser.class).UpHead(method, requestBody);
        }
        return null;
    }

    public Call<User> CommpressorCall(int type, int count, int times){
        String method = "commpressor";
        Call<User> user = RetrofitManager.getRetrofit().create(ApiUser.class).Commpressor(method, DataCollectionCenter.getInstance().getUser().getDbid(), type, count, times);
        return user;
    }

    public interface ApiMsg {
        @GET("/")
        Call<List<Msg>> GetMsg(@Query("s") String name, @Query("dbid") int dbid);

        @GET("/")
        Call<Msg> SendMsg(@Query("s") String name, @Query("dbid") int dbid, @Query("chatdbid") int chatdbid, @Query("msg") String msg);
    }

    /**
     * Asks for the message list addressed to the cached user's dbid.
     */
    public  Call<List<Msg>> GetMsgsCall()
    {
        String method = "getmsg";
        return RetrofitManager.getRetrofit().create(ApiMsg.class).GetMsg(method, DataCollectionCenter.getInstance().getUser().getDbid());
    }

    /**
     * Sends the text from the cached user to the service dbid held by DataCollectionCenter, which
     * is 1.
     */
    public  Call<Msg> SendMsgCall(String msg)
    {
        String method = "putmsg";
        return RetrofitManager.getRetrofit().create(ApiMsg.class).SendMsg(method, DataCollectionCenter.getInstance().getUser().getDbid(),
                 DataCollectionCenter.getInstance().getServiceDbid(), msg);
    }

    public interface ApiAliPay {
        @POST("/")
        Call<String> Pay(@Query("s") String name, @Query("dbid") int dbid, @Query("type") int type);
    }

    /**
     * Passes the payment type with the cached user's dbid, and the reply body is converted to a
     * String.
     */
    public  Call<String> PayCall(int type) {
        String method = "alipay";
        Call<String> result = RetrofitManager.getRetrofit().create(ApiAliPay.class).Pay(method, DataCollectionCenter.getInstance().getUser().getDbid(), type);
        return result;
    }
    /**
     * Builds the address from BASE_URL, then the app_pack_name resource string, then mode, and
     * starts an ACTION_VIEW intent on it.
     */
    public void Linkhttp(final Activity activity, String mode) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(BASE_URL + activity.getResources().getString(R.string.app_pack_name) + mode);
        intent.setData(content_url);
        activity.startActivity(intent);
    }
}
