/*
 * Shows a chat thread as a vertical list of inflated rows. On creation it replays the messages
 * stored for the loaded user, and later rows arrive through UpdateMsg, which
 * FragmentActionManager.TickData calls with polled messages. Sending posts the input text over
 * Retrofit and then clears the field; the sent text appears only when it comes back as a polled
 * message. lasttime is shared across UpdateMsg calls to decide whether a row gets a time label, so
 * rows are expected in time order. Every change ends with a delayed scroll to the bottom.
 */
package com.example.guagua.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.guagua.R;
import com.example.guagua.databinding.FragmentChatBinding;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.Msg;
import com.example.guagua.mode.User;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.util.DateUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatFragment  extends Fragment {
    private FragmentChatBinding binding;
    private User user;
    private LayoutInflater layoutInflater;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on the main thread so the Timer thread in UpdateScrollView can post the scroll
        // back to it; UpdateScrollView depends on this being set before its first call.
        handler=new Handler();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        binding = FragmentChatBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        binding.chatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard tied to the input's window before switching to the home
                // fragment.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.chatInput.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                FragmentActionManager.getInstance().ShowFragment("home");
            }
        });
        binding.chatInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UpdateScrollView();
                // Returning false leaves the touch to the input itself, so it still takes focus
                // and opens the keyboard; the listener only adds a scroll to the bottom.
                return false;
            }
        });
        binding.chatSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input sends nothing. Both callbacks clear the field whether the send
                // succeeded or failed, and neither adds a row to the list.
                if(binding.chatInput.getText().length()>0)
                {
                    RetrofitManager.getInstance().SendMsgCall(binding.chatInput.getText().toString()).enqueue(new Callback<Msg>() {
                        @Override
                        public void onResponse(Call<Msg> call, Response<Msg> response) {
                            binding.chatInput.setText("");
                        }

                        @Override
                        public void onFailure(Call<Msg> call, Throwable t) {
                            binding.chatInput.setText("");
                        }
                    });
                }
            }
        });
        // Starting from the current time means the first replayed message gets a time label unless
        // it falls within the window of now.
        lasttime = DateUtil.getCurrentDate();
        user= DataCollectionCenter.getInstance().LoadUser();
        // Messages are read from local storage by the user's dbid and rendered in the order the
        // list returns them.
        List<Msg> msgs = DataCollectionCenter.getInstance().LoadMsgList(user.getDbid());
        for (Msg item:msgs) {
            UpdateMsg(item);
        }
        UpdateScrollView();
        return root;
    }
    /**
     * Timestamp of the most recently rendered message, in the units DateUtil.getStringToDate
     * returns; UpdateMsg reads it and then overwrites it.
     */
    private long lasttime = 0;

    public void UpdateMsg(Msg msg)
    {
        long previous = lasttime;
        lasttime = DateUtil.getStringToDate(msg.getCreate_time());
        long diff = lasttime-previous;
        // show the time label only when more than three minutes passed since the previous message
        boolean showTime = true;
        // The window is symmetric, so a message slightly older than the previous one is also
        // grouped without a label. Example: previous 1000 and current 1150 give diff 150, inside
        // ±180, so no label; current 1200 gives 200 and the label shows.
        if(diff<=60*3 && diff>=-60*3)
        {
            showTime = false;
        }
        // getSelf()==0 puts the row on the left with the sender's head image from the message; any
        // other value puts it on the right.
        if(msg.getSelf()==0)
        {
            // Inflated with no parent, so the row is attached only by addView below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_left_item,null);
            if(showTime)
            {
                TextView textView = view.findViewById(R.id.left_msg_time);
                textView.setVisibility(View.VISIBLE);
                textView.setText(DateUtil.getDateToHourMinString(lasttime));
            }
            ImageView imageView = view.findViewById(R.id.left_chat_item_img);
            // The head image is requested at 256x256, center-cropped and given corners rounded by
            // 20 pixels; basehead is shown on error and as the fallback.
            Glide.with(getContext())
                    .asDrawable()
                    .error(R.drawable.basehead)
                    .load(RetrofitManager.HTTP_GET_USERHEAD_IMG +  msg.getHead())
                    .fallback(R.drawable.basehead)
                    .override(256, 256)
                    .centerCrop()
                    .transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(20)))
                    .into(imageView);
            TextView iMsg = view.findViewById(R.id.left_chat_item_msg);
            iMsg.setText(msg.getMsg());
            binding.ChatScrollViewLayout.addView(view);
        }else{
            View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_right_item,null);
            if(showTime)
            {
                TextView textView = view.findViewById(R.id.right_msg_time);
                textView.setVisibility(View.VISIBLE);
                textView.setText(DateUtil.getDateToHourMinString(lasttime));
            }
            ImageView imageView = view.findViewById(R.id.chat_right_item_img);
            // The right-hand image comes from DataCollectionCenter.getUser(), not from the
            // message, so every own row shows the current user's head.
            Glide.with(getContext())
                    .asDrawable()
                    .error(R.drawable.basehead)
                    .load(RetrofitManager.HTTP_GET_USERHEAD_IMG +  DataCollectionCenter.getInstance().getUser().getHead())
                    .fallback(R.drawable.basehead)
                    .override(256, 256)
                    .centerCrop()
                    .transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(20)))
                    .into(imageView);
            TextView iMsg = view.findViewById(R.id.chat_right_item_msg);
            iMsg.setText(msg.getMsg());
            binding.ChatScrollViewLayout.addView(view);
        }
        // A scroll is scheduled per message, so replaying a long history schedules one timer for
        // each row.
        UpdateScrollView();
    }
    Handler handler=null;
    /**
     * Scrolls to the bottom after 300 ms so newly added rows have been laid out first; scrolling
     * straight away would stop above them. Each call creates a Timer thread, which ends once it
     * has run.
     */
    public void UpdateScrollView()
    {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // fullScroll touches views and so must run on the main thread; the Timer
                        // thread only forwards it through handler.
                        binding.ChatScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        },300);
    }

}
