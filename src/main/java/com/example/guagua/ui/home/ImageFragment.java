/*
 * Shows a list of picked images, compresses them on a background thread at a chosen quality, and
 * saves the results to the photo library after a points check with the server. Load fills the
 * adapter and starts a Nomal-quality run. Each ImgCompressorThread posts one message per
 * compressed file and a final completion message to the fragment's Handler, whose handleMessage
 * updates the matching entity and the running totals. The status field acts as a shared gate:
 * Compressor and Save set it, CheckStatus refuses navigation, menu and quality changes while it is
 * not None, and the completion message or the server callbacks clear it. Save decides from the
 * user's expiration time and remaining points how many compressed files to write and what to
 * charge.
 */
package com.example.guagua.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.guagua.Adapter.ImageAdapter;
import com.example.guagua.R;
import com.example.guagua.databinding.FragmentImageBinding;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.User;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.util.DateUtil;
import com.example.guagua.util.ImgUtils;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;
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

public class ImageFragment extends Fragment implements Handler.Callback, ImageLoader {
    /**
     * Work state that gates user actions; CheckStatus lets an action through only in None.
     */
    public enum Status
    {
        None,
        Compressor,
        Save
    }
    /**
     * Compresses each entity of the given list in order and reports only through the handler; it
     * touches no fragment state, so results reach the UI only as messages.
     */
    public class ImgCompressorThread extends Thread {
        private Context context;
        private ImgUtils.Sample sample;
        private List<MediaEntity> list;
        private Handler handler;


        public ImgCompressorThread(Context context, ImgUtils.Sample sample, List<MediaEntity> list, Handler handler) {
            this.context = context;
            this.sample = sample;
            this.list = list;
            this.handler = handler;
        }

        /**
         * Each success sends arg1 0, the entity index in arg2 and the compressed File in obj. An
         * entity whose compress call returns null or throws FileNotFoundException sends nothing.
         * After the loop an arg1 1 message marks the end of the run, and it is sent even if every
         * file failed.
         */
        public void run() {
            for (MediaEntity entity : list) {
                try {
                    File cfile = ImgUtils.compressQuality(context, entity.getPath(), entity.getName(), sample,entity.getSize());
                    if (cfile != null) {
                        Message m = new Message();
                        m.arg1 = 0;
                        m.arg2 = entity.getIndex();
                        m.obj = cfile;
                        handler.sendMessage(m);

                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            Message msg = new Message();
            msg.arg1=1;
            handler.sendMessage(msg);
        }
    }

    private FragmentImageBinding binding;
    private PopupMenu popup;
    private ImageAdapter adapter;
    private Handler handler = null;
    /**
     * Set by Compressor and Save, and cleared in handleMessage and in the network callbacks of
     * Save.
     */
    private Status status = Status.None;
    /**
     * Number of files compressed in the current run; Save charges for this many and refuses to run
     * while it is zero.
     */
    private int compressorCount = 0;
    /**
     * Sum of the compressed sizes in the current run, shown in the after-compression panel.
     */
    private long compressorSize = 0;

    /**
     * Quality of the last run started; Save passes it to savefiletophoto along with the files.
     */
    private ImgUtils.Sample sample;

    /**
     * Viewer callback: each image item is the three-string list built in ShowListItem, and only
     * its first element, the file path, is loaded. Glide shows the app icon if the load fails or
     * the path is null.
     */
    @Override
    public void loadImage(ImageView imageView, Object image) {
        List<String> paths = (List<String>) image;
        Glide.with(getContext())
                .asDrawable()
                .error(R.drawable.icon)
                .load(paths.get(0))
                .fallback(R.drawable.icon)
                .fitCenter()
                .into(imageView);
    }
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentImageBinding.inflate( inflater, container, false );
        View root = binding.getRoot();

        // Built with the thread running onCreateView, which is the main thread, so handleMessage
        // runs there and may touch views and the adapter even though the messages come from the
        // compressor thread.
        handler = new Handler(this);
        binding.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation home is blocked while compressing or saving.
                if (CheckStatus())
                    FragmentActionManager.getInstance().ShowFragment("home");
            }
        });
        // Starts empty; Load fills it.
        adapter = new ImageAdapter(binding.imgList.getContext(), new ArrayList<>());
        binding.imgList.setAdapter(adapter);
        binding.imgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MediaEntity item = (MediaEntity) adapter.getItem(position);
                ShowListItem(item);
            }

        });

        popup = new PopupMenu(getContext(), binding.imageMenu);
        popup.getMenuInflater().inflate(R.menu.image_menu, popup.getMenu());
        binding.imageMenu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is installed again on each tap before the popup is shown.
                        // The two items differ only in the cover flag handed to Save.
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (!CheckStatus())
                                    return true;
                                switch (item.getItemId()) {
                                    case R.id.image_menu_cover:
                                        Save(true);
                                        break;
                                    case R.id.image_menu_save:
                                        Save(false);
                                        break;
                                    default:
                                        break;
                                }
                                return true;
                            }
                        });
                        popup.show();
                    }
                }
        );
        // Changing the quality restarts compression over the whole list with the new sample,
        // unless a run or a save is in progress.
        binding.sample.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!CheckStatus()) {
                    return;
                }
                switch (checkedId) {
                    case R.id.radiobad:
                        Compressor(ImgUtils.Sample.Bad);
                        break;
                    case R.id.radiogood:
                        Compressor(ImgUtils.Sample.Good);
                        break;
                    case R.id.radionomal:
                        Compressor(ImgUtils.Sample.Nomal);
                        break;
                    default:
                        break;
                }

            }
        });
        return root;
    }
    /**
     * Builds up to two viewer pages for one entity: the original and, once compressed, the result.
     * Each page is path, name and size label. An entity that is not yet compressed gives one page,
     * and an entity with neither path gives an empty list.
     */
    public void ShowListItem(MediaEntity entity)
    {
        List<List<String>> paths = new ArrayList<List<String>>();
        if (entity.getPath() != null) {
            List<String> o = new ArrayList<>();
            o.add(entity.getPath());
            o.add(entity.getName());
            o.add("原始图大小:"+ MediaUtils.formatFileSize(entity.getSize(),false));
            paths.add(o);
        }
        if (entity.getAfterpath() != null) {
            List<String> o = new ArrayList<>();
            o.add(entity.getAfterpath());
            o.add(entity.getName());
            o.add("压缩后大小:"+ MediaUtils.formatFileSize(entity.getAftersize(),false));
            paths.add(o);
        }
        // The overlay starts with page 0's label, and the change listener rewrites the same
        // TextView on each swipe; for example, swiping to position 1 shows the compressed size.
        View overView = CreateOverView(paths,0);
        new StfalconImageViewer.Builder<>(getContext(), paths, this)
                .withBackgroundColor(Color.WHITE)
                .withImageMarginPixels(20)
                .withImageChangeListener(new OnImageChangeListener() {
                    @Override
                    public void onImageChange(int position) {
                        if(paths.size()>position) {
                            TextView textView = overView.findViewById(R.id.overimagesize);
                            textView.setText(paths.get(position).get(2));
                        }
                    }
                })
                .withOverlayView(overView)
                .show();
    }
    /**
     * Inflates the overlay without a parent, so the layout params are set here. The index check
     * leaves the label as inflated when paths has no entry at pos.
     */
    public View CreateOverView(List<List<String>> paths,int pos)
    {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        ConstraintLayout ly = (ConstraintLayout)LayoutInflater.from(getContext()).inflate(R.layout.imageoverlayview,null);
        ly.setLayoutParams(params);
        if(paths.size()>pos) {
            TextView textView = ly.findViewById(R.id.overimagesize);
            textView.setText(paths.get(pos).get(2));
        }
        return ly;
    }
    /**
     * arg1 0 is a per-file result; any other value ends the run. Returns false in every case.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.arg1 == 0) {
            // arg2 carries the entity index, and one is subtracted to get the adapter position, so
            // index 1 maps to position 0.
            MediaEntity item = (MediaEntity) adapter.getItem(msg.arg2 - 1);
            if (msg.obj instanceof File) {
                if (item == null) {
                    return false;
                }
                File f = (File) msg.obj;
                item.setAfterpath(f.getAbsolutePath());
                try (FileInputStream fis = new FileInputStream(f)) {
                    // available() on a freshly opened stream is stored as the compressed size. If
                    // the file cannot be opened, the exception is printed and the previous size
                    // remains, yet the counters below still advance.
                    item.setAftersize(fis.available());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Totals add up over the run; for example, results of 100 KB, 80 KB and 120 KB
                // show 300 KB and 3 files.
                compressorCount++;
                compressorSize += item.getAftersize();
                binding.videoComtressorText.setText("大小:"+ MediaUtils.formatFileSize(compressorSize,false));
                binding.videoCompressorCount.setText("文件数:"+String.valueOf(compressorCount));
                adapter.notifyDataSetChanged();
            }

        }
        else
        {
            // The end of the run frees the other actions; nothing checks that every file produced
            // a result.
            status = Status.None;
            Toast.makeText(getContext(),"压缩完成",Toast.LENGTH_SHORT).show();
        }
        return false;
    }
    /**
     * Returns true only in None; otherwise it shows which operation is running and returns false.
     */
    public boolean CheckStatus()
    {
        if (status ==Status.Compressor) {
            Toast.makeText(getContext(),"正在压缩，请稍后",Toast.LENGTH_LONG).show();
            return false;
        }
        if (status ==Status.Save) {
            Toast.makeText(getContext(),"正在保存，请稍后",Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
    /**
     * Replaces the list: it clears the adapter and the earlier compressed files, shows the
     * original count and byte total, then starts a Nomal run at once. Status is forced to None
     * first, and no CheckStatus is done here.
     */
    public void Load(List<MediaEntity> list)
    {
        compressorCount = 0;
        adapter.remove();
        ImgUtils.deleteCompressorImgFile(getContext());
        int count = list.size();
        long size = 0;
        for(MediaEntity entity : list)
        {
            adapter.insert(entity);
            // Sums the entity sizes; for example, files of 2 MB and 3 MB show a 5 MB original
            // total.
            size += entity.getSize();
        }
        binding.imgInfo.setVisibility(View.VISIBLE);
        binding.videoOriginalText.setText("大小:"+ MediaUtils.formatFileSize(size,false));
        binding.videoOriginalCount.setText("文件数:"+String.valueOf(count));
        adapter.notifyDataSetChanged();
        status = Status.None;
        Compressor(ImgUtils.Sample.Nomal);

    }
    /**
     * Deletes earlier output and zeroes the counters, then starts a run over the adapter's own
     * data list.
     */
    public void Compressor(ImgUtils.Sample pSample)
    {
        ImgUtils.deleteCompressorImgFile(getContext());
        compressorCount = 0;
        compressorSize = 0;
        binding.imgInfoAfter.setVisibility(View.VISIBLE);
        sample = pSample;
        ImgCompressorThread thread = new ImgCompressorThread(this.getContext(), sample, adapter.getmDatas(), handler);
        thread.start();
        // Setting this after start() is enough: the thread's messages are handled on the main
        // thread, which cannot process them before this method returns.
        status = Status.Compressor;
    }
    /**
     * Takes one of four paths based on the stored user. An unexpired account saves at once with no
     * charge. Enough points saves every compressed file after confirmation. Partial points save as
     * many files as can be paid for. Too few points offers a recharge.
     */
    public void Save(boolean cover)
    {
        if(adapter.getCount()==0)
        {
            Toast.makeText(getContext(),"请先导入相册",Toast.LENGTH_LONG).show();
            return;
        }
        // From the menu, Save runs only after CheckStatus passes, so this is the count from the
        // last finished run.
        if(compressorCount ==0)
        {
            Toast.makeText(getContext(),"请先进行压缩",Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示：");
        builder.setCancelable(true);
        User user = DataCollectionCenter.getInstance().LoadUser();
        // Points charged per saved file, read from config key 6; the same 6 is the first argument
        // of each server call below.
        int deductPoints = DataCollectionCenter.getInstance().GetConfigValue(6);
        // An account whose expiration is still ahead saves without a dialog and reports its
        // remaining points unchanged.
        if(user.getExpiration_time()>DateUtil.getCurrentDate())
        {
            status = Status.Save;
            int surPoplus = user.getRemaind_times();
            // The server call comes first. Files are written only when it returns a user body, and
            // that body replaces the stored user. A null body or a failure writes nothing and only
            // clears the status.
            RetrofitManager.getInstance().CommpressorCall(6,compressorCount,surPoplus).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    if(response.body() != null) {
                        User u = response.body();
                        DataCollectionCenter.getInstance().SaveUser(u);
                        // Passes the whole adapter list, including entities without compressed
                        // output.
                        if (ImgUtils.savefiletophoto(getContext(), adapter.getmDatas(), cover ,sample)) {
                            Toast.makeText(getContext(), "保存完成", Toast.LENGTH_LONG).show();
                            FragmentActionManager.getInstance().ShowFragment("home");
                        } else {
                            Toast.makeText(getContext(), "保存失败", Toast.LENGTH_LONG).show();
                        }
                    }
                    status = Status.None;
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    status = Status.None;
                }
            });
        }
        else if(user.getRemaind_times()>=compressorCount*deductPoints) {
            String deduct = String.valueOf(compressorCount)+'*'+String.valueOf(deductPoints);
            builder.setMessage("保存将扣除"+deduct+"点券,确认保存！").setPositiveButton("保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    status = Status.Save;
                    List<MediaEntity> list = new ArrayList<>();
                    // Collects the first compressorCount entities that have compressed output, in
                    // list order.
                    int count = compressorCount;
                    for (MediaEntity entity : adapter.getmDatas()) {
                        if (entity.getAfterpath() == null) {
                            continue;
                        }
                        if (count <= 0)
                            break;
                        list.add(entity);
                        count--;
                    }
                    // The new balance comes from the user loaded when Save ran, not from a fresh
                    // load, and is sent to the server.
                    int  surPoplus = user.getRemaind_times()-compressorCount*deductPoints;
                    RetrofitManager.getInstance().CommpressorCall(6,compressorCount,surPoplus).enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            if(response.body() != null) {
                                User u = response.body();
                                DataCollectionCenter.getInstance().SaveUser(u);
                                if (ImgUtils.savefiletophoto(getContext(), list, cover ,sample)) {
                                    Toast.makeText(getContext(), "保存完成", Toast.LENGTH_LONG).show();
                                    FragmentActionManager.getInstance().ShowFragment("home");
                                } else {
                                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_LONG).show();
                                }
                            }
                            status = Status.None;
                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {
                            status = Status.None;
                        }
                    });
                    dialog.dismiss();//这句话是关闭对话框
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();//这句话是关闭对话框
                }
            });
            builder.show();
        }
        else if (user.getRemaind_times()<compressorCount * deductPoints && user.getRemaind_times()>= deductPoints)
        {
            String deduct = String.valueOf(user.getRemaind_times()/deductPoints)+'*'+String.valueOf(deductPoints);
            builder.setMessage("剩余点券已经不足，只能保存"+String.valueOf(user.getRemaind_times()/deductPoints)+"张,"+"保存将扣除"+deduct+"点券,确认保存！").setPositiveButton("保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    status = Status.Save;
                    List<MediaEntity> list = new ArrayList<>();
                    // count is the number paid for, and surcount is a copy used up by the loop, so
                    // count stays intact for the charge and the server call.
                    int count = user.getRemaind_times()/deductPoints;
                    int surcount = user.getRemaind_times()/deductPoints;
                    // Takes the first surcount entities with compressed output, skipping any
                    // without it.
                    for (MediaEntity entity : adapter.getmDatas()) {
                        if (entity.getAfterpath() == null) {
                            continue;
                        }
                        if (surcount <= 0)
                            break;
                        list.add(entity);
                        surcount--;
                    }
                    int  surPoplus = user.getRemaind_times()-count*deductPoints;
                    RetrofitManager.getInstance().CommpressorCall(6,count,surPoplus).enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            if(response.body() != null) {
                                User u = response.body();
                                DataCollectionCenter.getInstance().SaveUser(u);
                                if (ImgUtils.savefiletophoto(getContext(), list, cover ,sample)) {
                                    Toast.makeText(getContext(), "保存完成", Toast.LENGTH_LONG).show();
                                    FragmentActionManager.getInstance().ShowFragment("home");
                                } else {
                                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_LONG).show();
                                }
                            }
                            status = Status.None;
                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {
                            status = Status.None;
                        }
                    });
                    dialog.dismiss();//这句话是关闭对话框
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();//这句话是关闭对话框
                }
            });
            builder.show();
        }
        else
        {
            builder.setMessage("剩余点券已经不足,可充值后再保存").setPositiveButton("前去充值", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    FragmentActionManager.getInstance().ShowFragment("personal");
                    dialog.dismiss();//这句话是关闭对话框
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();//这句话是关闭对话框
                }
            });
            builder.show();
        }
    }
    /**
     * On hiding, the list and its compressed files are discarded so that a later Load starts
     * empty; status is left as it was.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden)
        {
            adapter.remove();
            adapter.notifyDataSetChanged();
            binding.imgInfoAfter.setVisibility(View.GONE);
            ImgUtils.deleteCompressorImgFile(getContext());
        }
    }
}
