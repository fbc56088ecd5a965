/*
 * Single shared controller for HomeActivity's screens. Init adds six fragments to one container
 * under fixed tags with only home visible, and later switches hide and show them rather than
 * replacing them, so each fragment keeps its views. curfragment records the visible tag for the
 * back logic, and the bottom navigation is shown only on home. Init must run before any other
 * call, since the fragment manager, fragments, activity and handler stay null until then. It also
 * receives polled messages and forwards them to the chat fragment.
 */
package com.example.guagua.ui.home;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.guagua.R;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.Msg;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.ui.main.HomeActivity;
import com.zenvenor.mediapick.entity.MediaEntity;

import java.util.List;

public class FragmentActionManager {
    private static FragmentActionManager sInstance;

    private FragmentManager fragmentManager;

    private HomeFragment homeFragment = null;
    private PersonalFragment personalFragment = null;
    private ChatFragment chatFragment = null;
    private ImageFragment imgFragment = null;
    private VideoFragment videoFragment = null;
    private HistoryFragment historyFragment = null;

    private HomeActivity activity;

    private Handler handler = null;

    public PersonalFragment getPersonalFragment() { return personalFragment; }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Lazily created with double-checked locking on the RetrofitManager class object.
     */
    public static FragmentActionManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new FragmentActionManager();
                }
            }
        }
        return sInstance;
    }

    public void Init(HomeActivity activity) {
        this.activity = activity;
        fragmentManager= activity.getSupportFragmentManager();

        // Created on the thread that calls Init, so runnables posted by DataRequestIntentService
        // run there.
        handler=new Handler();

        homeFragment = new HomeFragment();
        imgFragment = new ImageFragment();
        videoFragment = new VideoFragment();
        personalFragment = new PersonalFragment();
        historyFragment = new HistoryFragment();
        chatFragment = new ChatFragment();

        FragmentTransaction fragmentTransaction =fragmentManager.beginTransaction();
        // All six fragments are added in one transaction; the tags given here are the names
        // ShowFragment looks up.
        fragmentTransaction.add(R.id.FragmentView,homeFragment,"home");
        fragmentTransaction.add(R.id.FragmentView,personalFragment,"personal").hide(personalFragment);
        fragmentTransaction.add(R.id.FragmentView,chatFragment,"chat").hide(chatFragment);
        fragmentTransaction.add(R.id.FragmentView,imgFragment,"img").hide(imgFragment);
        fragmentTransaction.add(R.id.FragmentView,videoFragment,"video").hide(videoFragment);
        fragmentTransaction.add(R.id.FragmentView,historyFragment,"history").hide(historyFragment);
        curfragment = "home";
        fragmentTransaction.commit();
    }

    private String curfragment;

    public void ShowFragment(String fragname){
        Fragment fragment= fragmentManager.findFragmentByTag(fragname);
        FragmentTransaction fragmentTransaction =fragmentManager.beginTransaction();
        // An unknown tag, or the tag already showing, leaves everything as it is; the transaction
        // begun above is then never committed.
        if(fragment==null){
            return;
        }else if(curfragment== fragname){
            return;
        }

        List<Fragment> fragmentList = fragmentManager.getFragments();
        // Every fragment the manager holds is hidden first, so whatever was visible is covered
        // without having to track it.
        for (Fragment item:fragmentList) {
            fragmentTransaction.hide(item);
        }

        fragmentTransaction.show(fragment);

        fragmentTransaction.commit();//进行事务提交
        // Only home shows the bottom navigation: ShowFragment("chat") hides it, and a later
        // ShowFragment("home") restores it and reselects the home item.
        if(fragname.equals("home"))
        {
            HideHomeNavView(false);
        }else{
            HideHomeNavView(true);
        }
        curfragment = fragname;
    }

    public void ShowImgFragment(List<MediaEntity> mediaEntities) {
        FragmentTransaction fragmentTransaction =fragmentManager.beginTransaction();
        fragmentTransaction.hide(homeFragment);
        fragmentTransaction.show(imgFragment);
        // Sets curfragment directly because this path does not go through ShowFragment; Load is
        // called right after commit, which applies asynchronously.
        curfragment = "img";
        fragmentTransaction.commit();
        HideHomeNavView(true);
        imgFragment.Load(mediaEntities);
    }

    public void ShowVideoFragment(List<MediaEntity> mediaEntities) {
        FragmentTransaction fragmentTransaction =fragmentManager.beginTransaction();
        fragmentTransaction.hide(homeFragment);
        fragmentTransaction.show(videoFragment);
        curfragment = "video";
        fragmentTransaction.commit();
        HideHomeNavView(true);
        // Passes the percentages currently chosen on the home screen's sliders, for example 75 and
        // 50.
        videoFragment.Load(mediaEntities, homeFragment.getBitrate(), homeFragment.getFramerate());
    }

    public void TickData(List<Msg> data) {
        // Null or empty poll results are skipped; otherwise the messages are saved before being
        // rendered, in list order.
        if(data!=null && data.size()>0)
        {
            DataCollectionCenter.getInstance().SaveMsgList(data);
            for (Msg item: data) {
                chatFragment.UpdateMsg(item);
            }
        }
    }

    /**
     * Maps the visible screen to the tag a back action should show: chat, personal and history
     * lead to home, historyfile leads to history, and anything else, including home, img and
     * video, returns null.
     */
    public String IsCanBack(){
        if(curfragment.equals("chat") || curfragment.equals("personal")||curfragment.equals("history")){
            return "home";
        }else if (curfragment.equals("historyfile"))
        {
            return "history";
        }
        return null;
    }

    public void HideHomeNavView(boolean ishide)
    {
        if(ishide)
        {
            activity.getBinding().navView.setVisibility(View.GONE);
        }else{
            activity.getBinding().navView.setVisibility(View.VISIBLE);
            // Reselecting the home item keeps the navigation's selection in step with the fragment
            // now shown.
            activity.getBinding().navView.setSelectedItemId(R.id.menu_item_home);
        }
    }
}
