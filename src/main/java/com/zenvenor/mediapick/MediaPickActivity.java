/*
 * onCreate reads the shared MediaPickConfig, fills medias from a MediaStore query on the main
 * thread, then attaches a four-column grid whose rows read both medias and picked. loadMedias runs
 * before the adapter exists, so the first layout already sees every row without a change
 * notification. Taps go through toggle, which edits picked and redraws the grid; confirm copies
 * picked into the result Intent.
 */
package com.zenvenor.mediapick;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenvenor.mediapick.entity.MediaEntity;
import com.zenvenor.mediapick.entity.MediaPickConfig;
import com.zenvenor.mediapick.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体选择页: lists the device's photos (mediaType 1) or videos (2) from MediaStore, biggest first
 * when orderbysize, else newest first. A tap picks or unpicks a row; picked rows show their number
 * in pick order. Confirm returns RESULT_OK with the picked entities in that order; back returns
 * nothing.
 */
public class MediaPickActivity extends AppCompatActivity {

    /**
     * Singleton filled by MediaPicker's setters before launch; read here for media type, sort
     * order and pick limit.
     */
    private MediaPickConfig config;
    private final List<MediaEntity> medias = new ArrayList<>();
    /**
     * Picked rows in tap order; contains, indexOf and remove match by identity because MediaEntity
     * does not override equals, which works since these are the same instances as in medias.
     */
    private final List<MediaEntity> picked = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_activity_media_pick);
        config = MediaPickConfig.getInstance();

        TextView title = findViewById(R.id.tv_title);
        // Any type other than 2, including the unset 3, gets the image title here and the image
        // query in loadMedias.
        title.setText(config.mediaType == 2 ? R.string.media_video : R.string.media_image);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        loadMedias();

        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.media_recycle_item_media_local, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final MediaEntity media = medias.get(position);
                Glide.with(MediaPickActivity.this)
                        .load(media.getPath())
                        .into((ImageView) holder.itemView.findViewById(R.id.iv_media));
                TextView size = holder.itemView.findViewById(R.id.iv_size);
                // e.g. 1,572,864 bytes shows as "1.5MB".
                size.setText(MediaUtils.formatFileSize(media.getSize(), false));
                TextView index = holder.itemView.findViewById(R.id.tv_index);
                // 0-based pick position, so the third row picked shows "3"; -1 means not picked
                // and hides the badge.
                int pick = picked.indexOf(media);
                if (pick >= 0) {
                    index.setText(String.valueOf(pick + 1));
                    index.setVisibility(View.VISIBLE);
                } else {
                    index.setVisibility(View.GONE);
                }
                // The listener is set again on every bind, so a recycled holder toggles the entity
                // it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(media);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return medias.size();
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    private void loadMedias() {
        Uri uri = config.mediaType == 2
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED};
        // Sorts by _size or date_added, largest or newest first.
        String order = (config.orderbysize ? MediaStore.MediaColumns.SIZE : MediaStore.MediaColumns.DATE_ADDED)
                + " DESC";
        Cursor cursor = getContentResolver().query(uri, projection, null, null, order);
        // query gives null when no provider answers the uri
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Indexes follow projection order: 0 path, 1 display name, 2 size; DATE_ADDED at 3 is
            // not read.
            medias.add(new MediaEntity(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
        }
        cursor.close();
    }

    /**
     * Unpicking always succeeds; picking is refused once picked holds maxPickNum entries, e.g.
     * with a limit of 9 the tenth tap only shows the toast.
     */
    private void toggle(MediaEntity media) {
        if (picked.contains(media)) {
            picked.remove(media);
        } else if (picked.size() >= config.maxPickNum) {
            Toast.makeText(this, getString(R.string.media_max_send_images_or_videos_format, config.maxPickNum),
                    Toast.LENGTH_SHORT).show();
            // Nothing changed, so the redraw is skipped.
            return;
        } else {
            picked.add(media);
        }
        // numbers after an unpicked row move down by one, so every row is redrawn
        adapter.notifyDataSetChanged();
    }

    private void confirm() {
        ArrayList<MediaEntity> result = new ArrayList<>(picked);
        for (int i = 0; i < result.size(); i++) {
            // Stamps each entity with its 1-based pick position, which writeToParcel carries to
            // the caller.
            result.get(i).setIndex(i + 1);
        }
        Intent data = new Intent();
        // MediaPicker.obtainMediaResults reads the list back under this key.
        data.putParcelableArrayListExtra(MediaPicker.EXTRA_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }
}
