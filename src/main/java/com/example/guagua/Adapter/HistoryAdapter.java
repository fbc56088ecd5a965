/*
 * Feeds a ListView with one row per ImageSave record, each row showing the record's saved time and
 * a one-line summary. The list given to the constructor or to setmDatas is kept by reference, so
 * insert and both remove methods change the caller's list. None of them calls
 * notifyDataSetChanged, so the caller must do that after changing the data. getView reuses a
 * recycled row when one is offered, finds its two TextViews through the ItemViewHolder kept in the
 * row's tag, and refreshView then fills them for the position.
 */
package com.example.guagua.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.guagua.R;
import com.example.guagua.mode.ImageSave;
import com.zenvenor.mediapick.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<ImageSave> mDatas = new ArrayList<>();

    public HistoryAdapter(final Context context, final List<ImageSave> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * Swaps only the list reference; rows already on screen keep their old text until the list is
     * notified.
     */
    public void setmDatas(List<ImageSave> datas) {
        mDatas = datas;
    }

    public Context getContext() {
        return mContext;
    }

    public void insert(final ImageSave item) {
        mDatas.add(item);
    }

    /**
     * Removing by index shifts every later record down one position; an index outside 0..size-1
     * throws IndexOutOfBoundsException.
     */
    public void remove(final int index) {
        mDatas.remove(index);
    }

    /**
     * Clears the shared list in place, so the list the caller passed in becomes empty as well.
     */
    public void remove() {
        mDatas.clear();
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
        // The id is the position itself, so a record's id changes when an earlier record is
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        ItemViewHolder itemViewHolder = null;

        final View view;
        if (convertView == null) {
            // A holder is built only for a new row and stored as its tag, so a reused row skips
            // the findViewById calls.
            view = LayoutInflater.from(mContext).inflate(R.layout.history_item, null);
            itemViewHolder = new ItemViewHolder(view);
            view.setTag(itemViewHolder);
        } else {
            view = convertView;
            itemViewHolder = (ItemViewHolder) view.getTag();
        }

        refreshView(itemViewHolder, position);
        return view;
    }

    private void refreshView(final ItemViewHolder holder, final int position) {

        ImageSave item = (ImageSave) getItem(position);

        holder.savetime.setText(item.getSavedtime());
        // The summary is plain concatenation in this order: getStrtype, getFilecount, the literal
        // text, then the saved size passed through MediaUtils.formatFileSize.
        holder.saveinfo.setText(item.getStrtype()+item.getFilecount() + "个 "+"节约:" +
                MediaUtils.formatFileSize(item.getSavesize(),false));
    }

    private static class ItemViewHolder {
        final TextView savetime;
        final TextView saveinfo;

        ItemViewHolder(final View view) {
            savetime = view.findViewById(R.id.history_savetime);
            saveinfo = view.findViewById(R.id.history_saveinfo);
        }
    }

}
