/*
 * Feeds a ListView with one row per MediaEntity. Each row shows the image at the entity's path.
 * When the entity also has an after-path, the row shows a second image and makes its line and
 * after views visible. The caller's list is kept by reference: insert and remove edit it, and
 * getmDatas hands it back, so whoever changes it must notify the list. getView delegates to
 * createViewFromResource, which reuses a recycled row through the ItemViewHolder in its tag, and
 * refreshView then starts the Glide loads for that row.
 */
package com.example.guagua.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.guagua.R;
import com.zenvenor.mediapick.entity.MediaEntity;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private Context mContext;
    private List<MediaEntity> mDatas = new ArrayList<>();

    public ImageAdapter(final Context context, final List<MediaEntity> datas) {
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
        // If building the row throws FileNotFoundException, the stack trace is printed and null is
        // returned in place of a view.
        try {
            return createViewFromResource(position, convertView, parent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected View createViewFromResource(final int position, final View convertView, final ViewGroup parent)
            throws FileNotFoundException {

        ItemViewHolder itemViewHolder = null;

        final View view;
        if (convertView == null) {
            // Inflated without a parent, so the row is not attached here; the ListView adds it.
            // The holder is created once per new row and kept in its tag.
            view = LayoutInflater.from(mContext).inflate(R.layout.image_item, null);
            itemViewHolder = new ItemViewHolder(view);
            view.setTag(itemViewHolder);
        } else {
            view = convertView;
            itemViewHolder = (ItemViewHolder) view.getTag();
        }

        refreshView(itemViewHolder, position);
        return view;
    }

    private void refreshView(final ItemViewHolder holder, final int position) throws FileNotFoundException {

        // getItem returns whatever the list holds at this position, and the cast expects a
        // MediaEntity.
        MediaEntity item = (MediaEntity) getItem(position);

        // Glide loads into holder.image asynchronously. The error drawable is shown when the load
        // fails, and the fallback drawable is shown when the path is null, so a row never waits on
        // a bad path.
        Glide.with(getContext())
                .asDrawable()
                .error(R.drawable.icon)
                .load(item.getPath()) // 填充路径
                .fallback(R.drawable.icon)
                .into(holder.image);



        // Both branches set the visibility of after and line. This matters because a recycled row
        // can still carry the visibility left by the entity it showed before.
        if(item.getAfterpath()!=null){
            holder.after.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .asDrawable()
                    .error(R.drawable.icon)
                    .load(item.getAfterpath()) // 填充路径
                    .fallback(R.drawable.icon)
                    .into(holder.imagenew);

        }else{
            // Without an after-path, no second load is started and the two marker views are
            // removed from layout with GONE rather than INVISIBLE.
            holder.after.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }





    }

    /**
     * Holds the four views found once when a row is inflated, so binding a reused row needs no
     * lookups.
     */
    private static class ItemViewHolder {
        final ImageView image;
        final ImageView imagenew;
        final View line;
        final View after;

        ItemViewHolder(final View view) {
            image = view.findViewById(R.id.item_img_old);
            imagenew = view.findViewById(R.id.item_img_new);
            line = view.findViewById(R.id.line);
            after = view.findViewById(R.id.after);


        }
    }

}
