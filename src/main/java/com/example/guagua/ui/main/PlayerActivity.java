/*
 * Plays one video: onCreate inflates the layout, reads the url and size extras from the launching
 * Intent, passes them to the layout's video player as source and title, and starts playback at
 * once.
 */
package com.example.guagua.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.guagua.databinding.ActivityPlayBinding;

//播放视频，url 为文件路径，size 为显示的标题（文件大小）
public class PlayerActivity extends AppCompatActivity {

    private ActivityPlayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String url = getIntent().getStringExtra("url");
        String size = getIntent().getStringExtra("size");
        binding.videoPlayer.setUp(url, true, size);
        binding.videoPlayer.startPlayLogic();
    }
}
