/*
 * Runs the personal page. It shows the stored user's name, avatar, expiration date and remaining
 * coupon balance, and lets the user pick a new avatar from the gallery, which is uploaded and then
 * shown. It also offers six recharge plans whose labels come from DataCollectionCenter config
 * values. The checked plan index goes to PayRequest, whose order string is handed to a background
 * PayThread. PayThread posts the SDK result back through mHandler to handleMessage on the main
 * thread, which refetches the user on success. The fields user, binding, mHandler and rechargetype
 * are shared by these callbacks, and UpdateUser must only run after onCreateView has created
 * binding.
 */
package com.example.guagua.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.guagua.R;
import com.example.guagua.databinding.FragmentPersonalBinding;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.User;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.util.DateUtil;
import com.example.guagua.util.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Handler.Callback so the Handler built in onCreateView passes payment results to
 * handleMessage on the thread that created that Handler.
 */
public class PersonalFragment extends Fragment implements Handler.Callback{

    /**
     * Stays null until onCreateView inflates the layout; UpdateUser and onHiddenChanged
     * dereference it.
     */
    private FragmentPersonalBinding binding = null;
    /**
     * Holds the latest User, replaced by network responses or reloaded from DataCollectionCenter
     * in UpdateUser; handleMessage reads its dbid.
     */
    private User user = null;

    /**
     * Built in onCreateView on the main thread; PayThread posts its results here.
     */
    private Handler mHandler = null;
    /**
     * Tags the Message that PayThread sends, so handleMessage can tell payment results apart.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The Integer it launches with is ignored by Contract.createIntent; the Uri result feeds the
     * avatar upload.
     */
    ActivityResultLauncher<Integer> launcher = null;

    /**
     * Plan index 0 to 5, matching radio buttons Recharge0 to Recharge5, and passed unchanged to
     * PayCall.
     */
    private int rechargetype = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before the fragment is started, as registerForActivityResult
        // requires; the callback uploads the chosen image.
        launcher = registerForActivityResult(new Contract(),new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri result) {
                // A null Uri means the picker was cancelled (see Contract.parseResult), so nothing
                // is uploaded.
                if(result != null) {
                    Call<User> call = null;
                    try {
                        // If building the upload throws IOException, call stays null and the
                        // request is skipped.
                        call = RetrofitManager.getInstance().UpHeadCall(getContext(), result);
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    if (call != null)
                        call.enqueue(new Callback<User>() {
                            @Override
                            public void onResponse(Call<User> call, Response<User> response) {
                                user = response.body();
                                // Only a non-null body is saved; UpdateUser then reloads the user
                                // from DataCollectionCenter and redraws the header.
                                if (user != null) {
                                    DataCollectionCenter.getInstance().SaveUser(user);
                                    UpdateUser();
                                }
                            }

                            @Override
                            public void onFailure(Call<User> call, Throwable t) {

                            }
                        });
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPersonalBinding.inflate(inflater,container,false);
        // Created here on the main thread, so messages sent from PayThread are handled on the UI
        // thread.
        mHandler = new Handler(this);
        binding.personalBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActionManager.getInstance().ShowFragment("home");
            }
        });
        binding.personalUserhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launcher.launch(0);
            }
        });

        // Coupon count for the plan divided by a per-item config value, in integer division, so
        // remainders are dropped: with 100 coupons and a divisor of 3, photos0 is 33. Each
        // recharge label is built once per view creation, so config changes show only after the
        // view is recreated.
        int photos0 = DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge0)/DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.comperssor0);
        int videos0 =  DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge0)/DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.comperssor1);
        binding.Recharge0.setText(String.valueOf(DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge0))
                +"点券(可存"+String.valueOf(photos0)+"张照片/"+String.valueOf(videos0)+"个视频)");
        int photos1 = DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge1)/DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.comperssor0);
        int videos1  =  DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge1)/DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.comperssor1);
        binding.Recharge1.setText(String.valueOf(DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge1))
                +"点券(可存"+String.valueOf(photos1)+"张照片/"+String.valueOf(videos1)+"个视频)");
        int photos2 = DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge2)/DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.comperssor0);
        int videos2  =  DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge2)/DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.comperssor1);
        binding.Recharge2.setText(String.valueOf(DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge2))
                +"点券(可存"+String.valueOf(photos2)+"张照片/"+String.valueOf(videos2)+"个视频)");
        // Plans 3 to 5 are labelled in days rather than coupons and have no photo or video counts.
        binding.Recharge3.setText(String.valueOf(DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge3))+"天(无限使用)");
        binding.Recharge4.setText(String.valueOf(DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge4))+"天(无限使用)");
        binding.Recharge5.setText(String.valueOf(DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge5))+"天(无限使用)");

        // Price labels read GetConfigValue on the same Recharge keys whose GetConfigTime fills the
        // plan labels above.
        binding.Rechargetex0.setText("￥"+String.valueOf(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.Recharge0)));
        binding.Rechargetex1.setText("￥"+String.valueOf(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.Recharge1)));
        binding.Rechargetex2.setText("￥"+String.valueOf(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.Recharge2)));
        binding.Rechargetex3.setText("￥"+String.valueOf(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.Recharge3)));
        binding.Rechargetex4.setText("￥"+String.valueOf(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.Recharge4)));
        binding.Rechargetex5.setText("￥"+String.valueOf(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.Recharge5)));

        // Maps the checked radio id to the plan index; any unknown id falls back to plan 0.
        binding.rechargeRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.Recharge0:
                        rechargetype = 0;
                        break;
                    case R.id.Recharge1:
                        rechargetype = 1;
                        break;
                    case R.id.Recharge2:
                        rechargetype = 2;
                        break;
                    case R.id.Recharge3:
                        rechargetype = 3;
                        break;
                    case R.id.Recharge4:
                        rechargetype = 4;
                        break;
                    case R.id.Recharge5:
                        rechargetype = 5;
                        break;
                    default:
                        rechargetype = 0;
                        break;
                }
            }
        });

        binding.aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartHttpLink("aboutus.html");
            }
        });
        binding.useragreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartHttpLink("agreement.html");
            }
        });
        binding.privacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartHttpLink("privacy.html");
            }
        });
        binding.help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActionManager.getInstance().ShowFragment("chat");
            }
        });
        binding.recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit reset is needed because RadioGroup.check does nothing when
                // Recharge0 is already checked, so the listener would not fire.
                rechargetype = 0;
                binding.rechargeRadio.check(R.id.Recharge0);
                // Swaps the settings list for the recharge panel; onHiddenChanged swaps them back
                // when the fragment is shown again.
                binding.rechargeLayout.setVisibility(View.VISIBLE);
                binding.listLayout.setVisibility(View.GONE);
            }
        });
        binding.exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        binding.activatenow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付
                PayRequest(rechargetype);
            }
        });
        return binding.getRoot();
    }
    /**
     * Hands the page name to RetrofitManager.Linkhttp together with the host activity.
     */
    public  void StartHttpLink(String link){
        RetrofitManager.getInstance().Linkhttp(getActivity(),link);
    }
    /**
     * Reads the user from DataCollectionCenter rather than the field, so it shows whatever was
     * saved last. When the needRegister config is 0 and the name is longer than 8 characters, only
     * the first 8 are shown under the bind-ID label; for a 12-character name, characters 0 to 7
     * are shown. Otherwise the full name is shown under the user-name label.
     */
    public void UpdateUser(){
        user = DataCollectionCenter.getInstance().LoadUser();
        String userid = user.getName();
        if(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.needRegister) == 0 && user.getName().length()> 8) {
            userid = user.getName().substring(0,8);
            binding.personalUsername.setText("绑定ID: "+userid);
        }else
            binding.personalUsername.setText("用户名: "+userid);
        // 加载网络头像，裁剪为圆角
        Glide.with(getContext()).asDrawable()
                .error(R.drawable.basehead)
                .load(RetrofitManager.HTTP_GET_USERHEAD_IMG+user.getHead())
                .fallback(R.drawable.basehead)
                .override(256,256)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(),new RoundedCorners(20)))
                .into(binding.personalUserhead);
        // The expiration timestamp is formatted by DateUtil, and the balance gets the coupon
        // suffix.
        binding.expirationTime.setText(DateUtil.getDateToString(user.getExpiration_time()));
        binding.remiandTimes.setText(String.valueOf(user.getRemaind_times())+"点券");
    }

    /**
     * When shown, it refreshes the user and resets to the list view. When hidden, it sets the
     * recharge entry and its divider from the can_recharge config (1 shows them), so the change is
     * seen the next time the page appears.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            UpdateUser();
            binding.rechargeLayout.setVisibility(View.GONE);
            binding.listLayout.setVisibility(View.VISIBLE);
        }else{
            if(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.can_recharge) == 1){
                binding.recharge.setVisibility(View.VISIBLE);
                binding.rechargeline4.setVisibility(View.VISIBLE);
            }else{
                binding.recharge.setVisibility(View.GONE);
                binding.rechargeline4.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Asks the server for an order string for the plan index. A non-null body starts PayThread; a
     * null body only shows a toast. Network failures are ignored.
     */
    public void PayRequest(int type){
        Call<String> call = RetrofitManager.getInstance().PayCall(type);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.body() != null){
                    // The SDK pay call blocks until the payment UI returns, so it runs on its own
                    // thread and its result comes back through mHandler.
                    PayThread thread = new PayThread(response.body(), mHandler);
                    thread.start();
                }else{
                    Toast.makeText(getContext(),"支付成功系统暂时关闭", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }


    /**
     * Runs on the main thread. On 9000 it refetches the user by dbid, then saves and redraws it.
     * On 40006 it shows the SDK's result text, and any other status gets a generic failure toast.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                // msg.obj is typed as Object; PayThread always sets it to the Map returned by
                // payV2.
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 重新获取用户信息
                    Call<User> call = RetrofitManager.getInstance().GetUserCall(user.getDbid());
                    // The refetch is asynchronous, so the success toast below appears before the
                    // updated balance is drawn.
                    call.enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            user = response.body();
                            if(user != null) {
                                DataCollectionCenter.getInstance().SaveUser(user);
                                UpdateUser();
                            }
                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {

                        }
                    });

                    Toast.makeText(getContext(),"支付成功", Toast.LENGTH_LONG).show();
                } else {
                    if (TextUtils.equals(resultStatus, "40006")) {
                        Toast.makeText(getContext(),resultInfo, Toast.LENGTH_LONG).show();
                    }else {
                        // 其他值判断为支付失败

                        Toast.makeText(getContext(),"支付失败", Toast.LENGTH_LONG).show();

                    }
                }
                break;
            }
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well after this callback.
        return false;
    }

    /**
     * 支付线程，结果通过 mHandler 回传
     */
    class PayThread extends Thread{
        /**
         * Built in the constructor with the host activity, which must be non-null when the thread
         * object is created.
         */
        private PayTask alipay = null;
        private IWXAPI wxpay = null;
        private String orderInfo = null;
        private Handler handler = null;
        /**
         * Selects the branch in run; it is set to true here and not changed elsewhere in this
         * class.
         */
        boolean isalipay = true;
        /**
         * Runs on the calling thread, so the PayTask is constructed before the new thread starts.
         */
        public PayThread(String orderInfo,Handler handler){
            alipay = new PayTask(getActivity());
            this.orderInfo = orderInfo;
            this.handler = handler;
        }

        @Override
        public void run() {
            if(isalipay) {
                // Blocks this worker thread until the user finishes or leaves the payment screen,
                // then returns the result as a map.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sends through the fragment's mHandler, not the handler field, so the result
                // reaches handleMessage on the main thread.
                mHandler.sendMessage(msg);
            }else{
                //微信支付
                PayReq payReq = new PayReq();
                payReq.appId = "appid";
                payReq.partnerId = "partnerId";
                payReq.prepayId= "prepayId";
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr= "nonceStr";
                payReq.timeStamp= "timeStamp";
                payReq.sign= "sign";
                wxpay.sendReq(payReq);
            }
        }
    }

    /**
     * Turns a launch into a gallery pick intent and the reply into the chosen image Uri; the
     * Integer input is not used.
     */
    class Contract extends ActivityResultContract<Integer, Uri> {
        @Override
        public Intent createIntent(@NonNull Context context, Integer input) {
            return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }

        @Override
        public Uri parseResult(int resultCode, @Nullable Intent intent) {
            // Result code 0 is Activity.RESULT_CANCELED; null tells the launcher callback to skip
            // the upload.
            if(resultCode == 0)
                return null;
            return intent.getData();
        }
    }

}
