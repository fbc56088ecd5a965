/*
 * Lists picked videos, compresses one at a time on a worker thread at a percentage of each video's
 * own bitrate and frame rate, then saves the compressed copies after a billing request. Load fills
 * the adapter and sets the percentages. A tap on a row either plays the original or compressed
 * copy in PlayerActivity, or starts a VideoCompressorThread. Worker threads report back only
 * through Messages to a Handler made on the UI thread, and handleMessage updates rows, the
 * finished count and the status field there. The back button, menu items and row taps all pass
 * through CheckStatus, so a running compression or save must finish before another action starts.
 */
package com.example.guagua.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.example.guagua.Adapter.VideoAdapter;
import com.example.guagua.R;
import com.example.guagua.databinding.FragmentVideoBinding;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.User;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.ui.main.PlayerActivity;
import com.example.guagua.util.DateUtil;
import com.example.guagua.util.ImgUtils;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.VideoUtil;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.zenvenor.mediapick.entity.MediaEntity;
import com.zenvenor.mediapick.utils.MediaUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Messages use what=1 for compression (arg1 0 = progress, 1 = done; arg2 = row position) and
 * what=2 for a save result (arg1 0 = success, 1 = failure).
 */
public class VideoFragment extends Fragment implements Handler.Callback, VideoAdapter.InnerItemOnclickListener {
    /**
     * State of the single background job: Compressor and Save make CheckStatus refuse new actions,
     * while None and Saved both let them through.
     */
    public enum Status {
        None,
        Compressor,
        Save,
        Saved
    }
    private FragmentVideoBinding binding;
    private VideoAdapter adapter;
    /**
     * Made in onCreateView on the UI thread and given to both worker threads, so every message
     * they send is handled on that thread.
     */
    private Handler handler = null;
    /**
     * Percent of the source bitrate to aim for, 75 until Load sets it; the thread clamps the
     * result between a quarter of the source and the source itself.
     */
    private int bitrate = 75;
    /**
     * Percent of the source frame rate, clamped the same way as bitrate.
     */
    private int framerate = 75;
    private Status status = Status.None;
    /**
     * Compressions finished since the last Load; Save refuses to run at zero and bills per unit of
     * this count.
     */
    private int compressorCount = 0;

    /**
     * Built once per view; its item listener is reattached on each menu-button click just before
     * it is shown.
     */
    private PopupMenu popup;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        binding.videoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves for home only when no compression or save is running.
                if (CheckStatus()) {
                    FragmentActionManager.getInstance().ShowFragment("home");
                }
            }
        });
        adapter = new VideoAdapter(binding.videoList.getContext(), new ArrayList<>());
        adapter.setOnInnerItemOnClickListener(this);
        binding.videoList.setAdapter(adapter);

        popup = new PopupMenu(getContext(), binding.videoMenu);
        popup.getMenuInflater()
                .inflate(R.menu.video_menu, popup.getMenu());
        binding.videoMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Both entries are refused while a job runs; the boolean chooses the cover
                        // mode handed to ViedoSaveThread and on to ImgUtils.savefiletovideo.
                        if (!CheckStatus()) {
                            return true;
                        }
                        switch (item.getItemId()){
                            case R.id.video_menu_cover:
                                Save(true);
                                break;
                            case R.id.video_menu_save:
                                Save(false);
                                break;
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });
        // Handler(Callback) binds to the current thread's Looper, and onCreateView runs on the
        // main thread, so handleMessage runs there as well.
        handler = new Handler(this);
        return root;
    }

    @Override
    public void itemClick(View v) {
        if (!CheckStatus()) {
            return ;
        }
        // Each clickable row view carries its adapter position as an Integer tag.
        int position = (int)v.getTag();
        VideoAdapter.ItemViewHolder viewHolder = adapter.getHolder(position);
        MediaEntity videoItem = (MediaEntity) adapter.getItem(position);
        switch (v.getId()){
            case R.id.video_old:{
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("url", videoItem.getPath());
                intent.putExtra("size", MediaUtils.formatFileSize(videoItem.getSize(), false));
                startActivity(intent);
            }
            break;
            case R.id.video_compressor: {
                // The thread reports back by position, which handleMessage uses to find the row
                // holder and item again.
                VideoCompressorThread thread = new VideoCompressorThread(getContext(), position, adapter.getmDatas().get(position), handler);
                thread.start();
                // Swaps the compress button for the progress bar and shows the new thumbnail fully
                // transparent; progress messages fade it in.
                v.setVisibility(View.GONE);
                viewHolder.bar.setVisibility(View.VISIBLE);
                viewHolder.video_new.setVisibility(View.VISIBLE);
                viewHolder.video_new.setImageBitmap(ImgUtils.getVideoThumbnail(videoItem.getPath()));
                viewHolder.video_new.setImageAlpha(0);
                // Set after start(); the thread's messages queue on the UI thread and cannot be
                // handled before this method returns.
                status = Status.Compressor;
            }
            break;
            case R.id.video_new: {
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("url", videoItem.getAfterpath());
                intent.putExtra("size", MediaUtils.formatFileSize(videoItem.getAftersize(), false));
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        if (message.what == 1) {
            VideoAdapter.ItemViewHolder viewHolder = adapter.getHolder(message.arg2);
            // Progress: obj is the percent, scaled to alpha 0..255, e.g. 50 gives 50*255/100 =
            // 127. A null holder skips only the visual update.
            if (message.arg1 == 0 && viewHolder != null) {
                viewHolder.bar.setProgress((Integer)message.obj);
                viewHolder.video_new.setImageAlpha((Integer)message.obj * 255/100);
            } else if (message.arg1 == 1) {
                MediaEntity videoItem = (MediaEntity) adapter.getItem(message.arg2);
                if (videoItem != null) {
                    videoItem.setAfterpath((String)message.obj);
                    File file = new File((String)message.obj);
                    if (file.exists()) {
                        // available() is stored as the compressed size shown when playing the new
                        // copy; on an IO error the stored size is left unchanged.
                        try (FileInputStream fis = new FileInputStream(file)) {
                            videoItem.setAftersize(fis.available());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (viewHolder != null) {
                        viewHolder.bar.setVisibility(View.GONE);
                        viewHolder.videobtn.setVisibility(View.GONE);
                    }
                    // Each finished compression adds one to the count that Save later bills.
                    compressorCount++;
                    Toast.makeText(getContext(), "压缩完成", Toast.LENGTH_LONG).show();
                    adapter.notifyDataSetChanged();
                    status = Status.None;
                } else {
                    // With no item at that position the job still ends, so actions are allowed
                    // again, but nothing is counted.
                    status = Status.None;
                }
            }

        } else if (message.what == 2) {
            // On success the screen also returns to home; either outcome sets Saved, which no
            // longer blocks actions.
            if (message.arg1 == 0) {
                Toast.makeText(getContext(), "保存完成", Toast.LENGTH_LONG).show();
                FragmentActionManager.getInstance().ShowFragment("home");
            } else {
                Toast.makeText(getContext(), "保存失败", Toast.LENGTH_LONG).show();
            }
            status = Status.Saved;
        }
        // Returning false lets the Handler run its own handleMessage afterwards.
        return false;
    }

    /**
     * Shows a toast and returns false while a compression or save is running.
     */
    public boolean CheckStatus() {
        if (status == Status.Compressor) {
            Toast.makeText(getContext(), "正在压缩，请稍后", Toast.LENGTH_LONG).show();
            return false;
        }
        if (status == Status.Save) {
            Toast.makeText(getContext(), "正在保存，请稍后", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
    /**
     * Replaces the list: stores the new percentages, resets the finished count, empties the
     * adapter and deletes earlier compressed files through ImgUtils before inserting the new
     * items.
     */
    public void Load(List<MediaEntity> datas, int bitrate, int framerate) {
        this.bitrate = bitrate;
        this.framerate = framerate;
        compressorCount = 0;
        adapter.remove();
        ImgUtils.deleteCompressorVideoFile(getContext());
        for (MediaEntity item: datas) {
            adapter.insert(item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Compresses one video off the UI thread; the context, position, item and handler are fixed at
     * construction and results go out as what=1 messages.
     */
    public class VideoCompressorThread extends Thread {
        private Context context;
        private int position;
        private MediaEntity videoItem;
        private Handler handler;
        public VideoCompressorThread(Context context, int position, MediaEntity videoItem, Handler handler) {
            this.context = context;
            this.position = position;
            this.videoItem = videoItem;
            this.handler = handler;
        }
        @Override
        public void run() {
            try {
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                // Reads the source's size and bitrate from its metadata; the retriever is released
                // before the encode starts.
                retr.setDataSource(videoItem.getPath());
                String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);// 视频高度
                String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);// 视频宽度
                String bitrate = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);// 码率
                retr.release();
                // Aborts on a source without valid dimensions
                Integer.parseInt(width);
                Integer.parseInt(height);

                VideoProcessor.MediaSource mediaSource = new VideoProcessor.MediaSource(videoItem.getPath());
                // The source frame rate comes from the video library, not from the retriever.
                int  frameRate = VideoUtil.getFrameRate(mediaSource);
                int bit = Integer.parseInt(bitrate);
                // Scales the source bitrate by the percent, widened to long so the product cannot
                // overflow int. Example: 4,000,000 at 75 gives 3,000,000; at 10 it gives 400,000,
                // below the floor 4,000,000/4 = 1,000,000, so 1,000,000 is used. A percent above
                // 100 yields more than the source, and the source bitrate is kept.
                int bit_temp = (int) ((long) bit * VideoFragment.this.bitrate / 100);
                if (bit_temp <= bit) {
                    if (bit_temp < bit/4) {
                        bit =  bit/4;
                    } else {
                        bit = bit_temp;
                    }
                }
                // Same rule in int arithmetic: 30 fps at 75 gives 22 by integer division; at 10 it
                // gives 3, raised to 30/4 = 7.
                int frameRate_temp = frameRate * VideoFragment.this.framerate / 100;
                if (frameRate_temp <= frameRate) {
                    if (frameRate_temp < frameRate/4) {
                        frameRate =  frameRate/4;
                    }else {
                        frameRate = frameRate_temp;
                    }
                }
                String filename = ImgUtils.md5(videoItem.getPath());
                // Output goes under the app's external files directory "video", named by
                // ImgUtils.md5 of the source path with no extension.
                String videoOutCompressPath = context.getExternalFilesDir("video") + "/" + filename;
                VideoProcessor.processor(context)
                        .input(videoItem.getPath())
                        .bitrate(bit)
                        .frameRate(frameRate)
                        .output(videoOutCompressPath).progressListener(new VideoProgressListener() {
                    @Override
                    public void onProgress(float progress) {
                        // Progress arrives as a float from 0 to 1; a truncated value of exactly
                        // 100 is treated as completion and sends the output path instead of a
                        // percent.
                        int percent = (int) (progress * 100);
                        if (percent == 100){
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = 1;
                            message.arg2 = position;
                            message.obj = videoOutCompressPath;
                            handler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = 0;
                            message.arg2 = position;
                            message.obj = percent;
                            handler.sendMessage(message);
                        }
                    }
                }).process();

            } catch (Exception e) {
                // Any failure, including the dimension checks, only resets status through post on
                // the UI thread; the row keeps its bar shown and nothing is counted.
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        status = Status.None;
                    }
                });
            }
        }
    }
    /**
     * Saves the given compressed items through ImgUtils.savefiletovideo and reports the boolean
     * result as a what=2 message.
     */
    public class ViedoSaveThread extends Thread {
        private Context context;
        private List<MediaEntity> list;
        private boolean cover = false;
        private Handler handler;
        public ViedoSaveThread(Context context, List<MediaEntity> list, boolean cover, Handler handler) {
            this.context = context;
            this.list = list;
            this.cover = cover;
            this.handler = handler;
        }
        @Override
        public void run() {
            if (ImgUtils.savefiletovideo(context, list, cover)) {
                Message message = new Message();
                message.what = 2;
                message.arg1 = 0;
                handler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 2;
                message.arg1 = 1;
                handler.sendMessage(message);
            }
        }
    }
    /**
     * After checking that there is something to save, picks one case from the stored user: an
     * unexpired account saves every compressed item with no deduction, enough points charge count
     * times cost, fewer points save only as many items as they cover, and less than one item's
     * cost offers the personal page. Each saving path reports to the server first and starts
     * ViedoSaveThread only when the reply has a body.
     */
    public void Save(boolean cover) {
        if (adapter.getCount() == 0) {
            Toast.makeText(getContext(), "请先导入相册", Toast.LENGTH_LONG).show();
            return;
        }
        if (compressorCount == 0) {
            Toast.makeText(getContext(), "请先进行压缩", Toast.LENGTH_LONG).show();
            return;
        }

        AlertDialog.Builder builder= new AlertDialog.Builder(getContext());
        builder.setTitle("提示：");
        builder.setCancelable(true);

        User user = DataCollectionCenter.getInstance().LoadUser();
        // This config value is the per-item cost multiplied by compressorCount in the charge.
        int userType = DataCollectionCenter.getInstance().GetConfigValue(7);

        // Only an expiration strictly later than DateUtil.getCurrentDate() counts as active.
        if (user.getExpiration_time() > DateUtil.getCurrentDate()) {
            // Only items that have a compressed path are saved.
            List<MediaEntity> list = new ArrayList<>();
            for (MediaEntity item: adapter.getmDatas()) {
                if (item.getAfterpath() == null) {
                    continue;
                }
                list.add(item);
            }
            // The balance is sent unchanged, since this path deducts nothing.
            int ExpirationTime = user.getRemaind_times();
            RetrofitManager.getInstance().CommpressorCall(7, compressorCount, ExpirationTime).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    // The returned user replaces the stored one before saving starts; status is
                    // left as it was if the call fails or the body is empty.
                    if (response.body() != null) {
                        User newUser = response.body();
                        DataCollectionCenter.getInstance().SaveUser(newUser);
                        ViedoSaveThread viedoSaveThread = new ViedoSaveThread(getContext(),list, cover, handler);
                        viedoSaveThread.start();
                        status = Status.Save;
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {

                }
            });
        } else if (user.getRemaind_times() >= compressorCount * userType ){
            String message = String.valueOf(compressorCount) + "*" + String.valueOf(userType);

            builder.setMessage("保存将扣除" + message + "点券,确认保存！");
            builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    List<MediaEntity> list = new ArrayList<>();
                    for (MediaEntity item: adapter.getmDatas()) {
                        if (item.getAfterpath() == null) {
                            continue;
                        }
                        list.add(item);
                    }
                    int ExpirationTime = user.getRemaind_times() - compressorCount * userType;
                    RetrofitManager.getInstance().CommpressorCall(7, compressorCount, ExpirationTime).enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            if (response.body() != null) {
                                User newUser = response.body();
                                DataCollectionCenter.getInstance().SaveUser(newUser);
                                ViedoSaveThread viedoSaveThread = new ViedoSaveThread(getContext(),list, cover, handler);
                                viedoSaveThread.start();
                                status = Status.Save;
                            }
                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {

                        }
                    });
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else if (user.getRemaind_times() < compressorCount * userType && user.getRemaind_times() >= userType ){

            String deductionall = String.valueOf(user.getRemaind_times() / userType) + "*" + String.valueOf(userType);
            String messageall = "剩余点券已经不足，只能保存" + String.valueOf(user.getRemaind_times() / userType) + "个,保存将扣除" + deductionall + "点券,确认保存！";
            builder.setMessage(messageall);
            builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Status is set before the request here, so actions stay blocked while it
                    // runs.
                    status = Status.Save;
                    List<MediaEntity> list = new ArrayList<>();
                    int maxcompressorCount = user.getRemaind_times() / userType;
                    int compressorall = user.getRemaind_times() / userType;
                    // Keeps the first maxcompressorCount compressed items in adapter order; the
                    // counter skips the rest.
                    for (MediaEntity item: adapter.getmDatas()) {
                        if (item.getAfterpath() == null || compressorall<=0) {
                            continue;
                        }
                        list.add(item);
                        compressorall--;
                    }
                    int ExpirationTime = user.getRemaind_times() - userType * maxcompressorCount;
                    RetrofitManager.getInstance().CommpressorCall(7, maxcompressorCount, ExpirationTime).enqueue(new Callback<User>() {

                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            if (response.body() != null) {
                                User newUser = response.body();
                                DataCollectionCenter.getInstance().SaveUser(newUser);
                                ViedoSaveThread viedoSaveThread = new ViedoSaveThread(getContext(),list, cover, handler);
                                viedoSaveThread.start();
                                status = Status.Save;
                            }
                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {

                        }
                    });

                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            // Reached when points are below a single item's cost, so nothing can be saved.
            builder.setMessage("剩余点券已经不足,可充值后再保存");
            builder.setPositiveButton("前去充值", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    FragmentActionManager.getInstance().ShowFragment("personal");
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding clears the list and deletes compressed files through ImgUtils, so coming back
        // needs a new Load; compressorCount is reset only by Load.
        if (hidden) {
            adapter.remove();
            adapter.notifyDataSetChanged();
            ImgUtils.deleteCompressorVideoFile(getContext());
        }
    }
}
