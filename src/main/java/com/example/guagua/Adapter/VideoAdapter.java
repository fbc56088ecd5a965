/*
 * Feeds a ListView with one row per video MediaEntity. A row shows a thumbnail of the original
 * with its size and, once the entity has an after-path, a thumbnail of that file with its size. It
 * also has a button and a progress bar. The two thumbnails and the button are tagged with their
 * row position and clicks on them pass through this adapter's onClick to the
 * InnerItemOnclickListener the caller sets. Each bound holder is also filed in mholder, so a
 * position read from a click tag can be turned back into that row's views with getHolder. Each
 * bind calls ImgUtils.getVideoThumbnail and sets the returned Bitmap directly.
 */
package com.example.guagua.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.guagua.R;
import com.example.guagua.util.ImgUtils;
import com.zenvenor.mediapick.entity.MediaEntity;
import com.zenvenor.mediapick.utils.MediaUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private List<MediaEntity> mDatas = new ArrayList<>();

    /**
     * Holders are keyed by list position; a recycled holder is filed only under the position it
     * now shows.
     */
    private Map<Integer, ItemViewHolder> mholder=new HashMap<>();

    public VideoAdapter(final Context context, final List<MediaEntity> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public Context getContext() {
        return mContext;
    }

    public void insert(final MediaEntity item) {
        mDatas.add(item);
    }
    public void remove() {
        mDatas.clear();
    }

    /**
     * Returns null for a position whose row is not bound now.
     */
    public ItemViewHolder  getHolder(int pos){
        // Positions here are the same list positions written into the click tags in
        // createViewFromResource.
        return mholder.get(pos);
    }

    public List<MediaEntity> getmDatas(){
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(final int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A FileNotFoundException from building the row is printed and the row comes back as null.
        try {
            return createViewFromResource(position, convertView, parent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
   //增加OnClick监听
    @Override
    public void onClick(final View v) {
        //将点击事件交给外面去处理
        if (mListener != null){
            // With no listener set, clicks are dropped. The listener gets the clicked view itself
            // and can read its Integer tag to find the row.
            mListener.itemClick(v);
        }
    }

    private InnerItemOnclickListener mListener = null;
    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener){
        // Replaces any earlier listener; passing null stops click forwarding.
        this.mListener=listener;
    }

    //定义了点击事件的回调接口
    public interface InnerItemOnclickListener{
        void itemClick(final View v);

    }


    protected View createViewFromResource(final int position, final View convertView, final ViewGroup parent)
            throws FileNotFoundException {

        ItemViewHolder itemViewHolder = null;

        final View view;
        if (convertView == null) {
            // Inflated without a parent; the holder is made once per new row and stored as its tag
            // for reuse.
            view = LayoutInflater.from(mContext).inflate(R.layout.video_item, null);
            itemViewHolder = new ItemViewHolder(view);
            view.setTag(itemViewHolder);
        } else {
            view = convertView;
            itemViewHolder = (ItemViewHolder) view.getTag();
        }

        //   给Button添加click监听事件 参数就是这个类自己本身需要重写onClick方法
        itemViewHolder.video_old.setTag(position);
        // The tags are rewritten on every bind because a recycled row still carries the position
        // it showed before. All three views share this adapter as their listener.
        itemViewHolder.video_old.setOnClickListener(this);
        //新的视频
        itemViewHolder.video_new.setTag(position);
        itemViewHolder.video_new.setOnClickListener(this);
        //压缩按钮
        itemViewHolder.videobtn.setTag(position);
        itemViewHolder.videobtn.setOnClickListener(this);
        //将holder保存在内存中
        mholder.values().remove(itemViewHolder);
        // Together with the removal just above, this moves a recycled holder to its new position.
        // For example, a holder that showed position 2 and is now bound to 12 is filed only under
        // 12, so getHolder(2) returns null until row 2 is bound again.
        mholder.put(position,itemViewHolder);

        refreshView(itemViewHolder, position);
        return view;
    }

    private void refreshView(final ItemViewHolder holder, final int position) throws FileNotFoundException {

        MediaEntity item = (MediaEntity) getItem(position);

        // The original thumbnail is set only when both the entity and its path are present. With
        // no path the ImageView is left as it was.
        if (item != null&&item.getPath()!=null) {
            Bitmap btp = ImgUtils.getVideoThumbnail(item.getPath());

            holder.video_old.setImageBitmap(btp);
       }

        // A size of zero or less clears the text rather than formatting it.
        if (item.getSize()>0) {
            //文件大小

            holder.video_old_size.setText(MediaUtils.formatFileSize(item.getSize(),false));
        }else{
            holder.video_old_size.setText("");
        }

        // With an after-path the new thumbnail is shown and decoded from that file. Without one,
        // the compress button is made visible and the new thumbnail is hidden.
        if(item.getAfterpath()!=null){
            holder.video_new.setVisibility(View.VISIBLE);
            Bitmap btp = ImgUtils.getVideoThumbnail(item.getAfterpath());
           holder.video_new.setImageBitmap(btp);
       }else {
            holder.videobtn.setVisibility(View.VISIBLE);
            holder.video_new.setVisibility(View.GONE);
        }

        // When the after-size is zero or less, the new-size text is emptied and removed from
        // layout. Otherwise it is shown with the formatted size.
        if (item.getAftersize()>0) {
            //文件大小
            holder.video_new_size.setVisibility(View.VISIBLE);

            holder.video_new_size.setText(MediaUtils.formatFileSize(item.getAftersize(),false));
        }else{
            holder.video_new_size.setText("");
            holder.video_new_size.setVisibility(View.GONE);

        }
    }

    /**
     * Public, with public fields, so a click listener can reach a row's views through getHolder;
     * every field is found once when the row is inflated.
     */
    public static class ItemViewHolder {
        public final ImageView video_old;
        public final TextView  video_old_size;
        public final ImageView video_new;
        public final TextView  video_new_size;

        public final ImageButton videobtn;

        public final ProgressBar bar;


        ItemViewHolder(final View view) {
            video_old = view.findViewById(R.id.video_old);
            video_old_size = view.findViewById(R.id.video_old_size);

            video_new = view.findViewById(R.id.video_new);

            video_new_size = view.findViewById(R.id.video_new_size);


            videobtn=  view.findViewById(R.id.video_compressor);

            bar = view.findViewById(R.id.progressBar);

        }
    }


}
