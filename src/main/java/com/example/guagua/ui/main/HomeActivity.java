/*
 * Main screen that hosts the bottom navigation bar and hands fragment switching to the
 * FragmentActionManager singleton, which it initializes with itself in onCreate. Media picks go
 * through a deferred path: SelectPhoto and SelectVideo start the picker, onActivityResult stores
 * the request code and the picked entries, and onResume passes them to the matching fragment and
 * then resets both. onCreate also starts DataRequestIntentService, which onDestroy stops, and
 * shows an update prompt when DataCollectionCenter reports one is needed. The back key either
 * returns to the fragment named by IsCanBack or needs a second press within 2000 ms to exit.
 */
package com.example.guagua.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.guagua.R;
import com.example.guagua.databinding.ActivityHomeBinding;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.ui.home.DataRequestIntentService;
import com.example.guagua.ui.home.FragmentActionManager;
import com.google.android.material.navigation.NavigationBarView;
import com.zenvenor.mediapick.MediaPicker;
import com.zenvenor.mediapick.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {

    private ActivityHomeBinding binding;
    /**
     * Static, so it is shared by every instance of this activity; the timer task resets it to
     * false on the timer's own thread.
     */
    private static Boolean isExit = false;
    private static Timer tExit = null;

    private final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private final int REQUEST_CODE_CHOOSE_VIDEO = 2;

    /**
     * 选择媒体文件返回的列表
     */
    private int requestCode = 0;
    /**
     * Holds the picker results between onActivityResult and the next onResume; it is reassigned on
     * each successful pick, not appended to.
     */
    private List<MediaEntity> list = new ArrayList<>();


    public ActivityHomeBinding getBinding() {
        return binding;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onActivityResult runs before onResume when returning from the picker, so the results are
        // dispatched here. An empty list, such as after a cancelled pick, shows nothing.
        if (list.size() > 0){
            if (this.requestCode == REQUEST_CODE_CHOOSE_PHOTO)
                FragmentActionManager.getInstance().ShowImgFragment(list);

            if (this.requestCode == REQUEST_CODE_CHOOSE_VIDEO)
                FragmentActionManager.getInstance().ShowVideoFragment(list);
        }
        // Resetting both values keeps a later resume, for example from the background, from
        // showing the same selection again.
        this.requestCode = 0;
        list.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPicker.clearCache(this);   // 清空缓存
        stopService(new Intent(this, DataRequestIntentService.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FragmentActionManager.getInstance().Init(this);

        // The home item is selected before the listener is attached, so this initial selection
        // triggers no fragment switch.
        binding.navView.setSelectedItemId(R.id.menu_item_home);
        binding.navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Home needs no action here; returning true for every item lets the bar mark the
                // tapped item as selected.
                switch (item.getItemId()){
                    case R.id.menu_item_home:
                        break;
                    case R.id.menu_item_msg:
                        FragmentActionManager.getInstance().ShowFragment("chat");
                        break;
                    case R.id.menu_item_personal:
                        FragmentActionManager.getInstance().ShowFragment("personal");
                        break;
                }
                return true;
            }
        });

        StartService();

        // The dialog can be cancelled, and the negative button only dismisses it, so the app stays
        // usable without updating.
        if (DataCollectionCenter.getInstance().NeedUpdate()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示：");
            builder.setCancelable(true);
            builder.setMessage("建议更新最新版本");
            builder.setPositiveButton("前去更新",new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UpdateApp();
                }
            });
            builder.setNegativeButton("暂时不更新", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    public void UpdateApp(){
        // The relative path is handed to RetrofitManager.Linkhttp together with this activity as
        // context.
        RetrofitManager.getInstance().Linkhttp(this,"appfile/vpcompress-release.apk");
    }

    private void setStatusBarColor() {
        Window window = getWindow();
        // 允许窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色（API级别23及以上）
        window.setStatusBarColor(getColor(com.zenvenor.mediapick.R.color.media_status_bar));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A non-null result names an earlier fragment; showing it consumes the back press
            // instead of starting the exit logic.
            String lastFragment = FragmentActionManager.getInstance().IsCanBack();
            if (lastFragment != null) {
                FragmentActionManager.getInstance().ShowFragment(lastFragment);
                return true;
            }
            // Example: the first press at t=0 sets isExit and schedules a reset at t=2000 ms. A
            // second press at t=1500 ms finishes the activity and ends the process, while a press
            // at t=2500 ms starts the cycle again.
            if (isExit) {
                finish();
                System.exit(0);
            } else {
                isExit = true;
                // Cancelling the previous timer stops its thread, so only the newest task remains
                // pending.
                if (tExit != null)
                    tExit.cancel();
                tExit = new Timer();
                TimerTask task = new TimerTask() {
                    public void run() {
                        isExit = false;
                    }
                };
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                tExit.schedule(task, 2000);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 启动服务数据
     */
    public void StartService() {
        startService(new Intent(this, DataRequestIntentService.class));
    }

    /**
     * 选择图片
     * @param isOrderBySize
     */
    public void SelectPhoto(boolean isOrderBySize){
        // Picks up to 99 items; the request code sends the result down the photo branch in
        // onResume.
        MediaPicker.create(this)
                .setMaxPickNum(99)
                .setOrderBySize(isOrderBySize)
                .setMediaType(1)
                .forResult(REQUEST_CODE_CHOOSE_PHOTO);
    }

    public void SelectVideo(boolean isOrderBySize){
        // Same as SelectPhoto but caps the pick at 9 and uses the video request code.
        MediaPicker.create(this)
                .setMaxPickNum(9)
                .setOrderBySize(isOrderBySize)
                .setMediaType(2)
                .forResult(REQUEST_CODE_CHOOSE_VIDEO);
    }


    /**
     * 页面返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves the stored code and list unchanged, so onResume
        // has nothing to dispatch.
        if (resultCode == RESULT_OK) {
            this.requestCode = requestCode;
            list =  MediaPicker.obtainMediaResults(data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
