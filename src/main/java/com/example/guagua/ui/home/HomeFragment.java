/*
 * Home screen that starts the photo and video pickers and holds the bitrate and frame rate
 * percentages used for video work. imgsize and videosize call HomeActivity's SelectPhoto or
 * SelectVideo with true, and imgtime and videotime pass false. The history button switches screens
 * through FragmentActionManager. The two sliders update the percentages and their labels, and
 * FragmentActionManager reads them through the getters when it opens the video screen.
 */
package com.example.guagua.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.example.guagua.databinding.FragmentHomeBinding;
import com.example.guagua.ui.main.HomeActivity;

public class HomeFragment extends Fragment {
    private FragmentHomeBinding binding;

    /**
     * Percent values. Both start at 50, the value that slider progress 1 yields, and the listeners
     * only set multiples of 25.
     */
    private int bitrate = 50;
    private int framerate = 50;

    public int getBitrate() {
        return bitrate;
    }

    public int getFramerate() {
        return framerate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        binding.history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActionManager.getInstance().ShowFragment("history");
            }
        });
        binding.imgsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the host activity is a HomeActivity.
                HomeActivity activity = (HomeActivity) getActivity();
                activity.SelectPhoto(true);
            }
        });
        binding.imgtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity activity = (HomeActivity) getActivity();
                activity.SelectPhoto(false);
            }
        });
        binding.videosize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity activity = (HomeActivity) getActivity();
                activity.SelectVideo(true);
            }
        });
        binding.videotime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity activity = (HomeActivity) getActivity();
                activity.SelectVideo(false);
            }
        });
        // The labels are written once at creation so they show the starting 50% before any slider
        // moves.
        binding.textbitrate.setText("比特率(影响清晰度):" + String.valueOf(bitrate) + "%");
        binding.textfarme.setText("帧率(影响流畅度):" + String.valueOf(framerate)+"%");
        binding.seekBarbitrate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to 25 percent steps: 0 gives 25, 1 gives 50 and 3 gives 100.
                // Adding one keeps the lowest setting above zero.
                bitrate = (progress + 1) * 25;
                binding.textbitrate.setText("比特率(影响清晰度):" + String.valueOf(bitrate) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.seekBarframe.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Uses the same mapping as the bitrate slider, so progress 2 gives 75.
                framerate = (progress + 1) * 25;
                binding.textfarme.setText("帧率(影响流畅度):" + String.valueOf(framerate) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        return root;
    }
}
