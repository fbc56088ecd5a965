// Replacement for com.stfalcon.imageviewer.StfalconImageViewer (not served by any registry), written
// from this app's caller (ImageFragment's before/after viewer): a full-screen dialog showing one image
// at a time through the ImageLoader, the overlay view on top. A tap on the image moves to the next
// image (wrapping), a horizontal fling moves forward (right to left) or back; the listener is told the
// new position. The image margin is kept as padding around the image.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class StfalconImageViewer<T> {
    private Builder<T> builder;
    private ImageView imageView;
    private int position = 0;

    private StfalconImageViewer(Builder<T> builder) {
        this.builder = builder;
    }

    private void show() {
        Context context = builder.context;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(builder.backgroundColor);

        imageView = new ImageView(context);
        imageView.setPadding(builder.imageMargin, builder.imageMargin, builder.imageMargin, builder.imageMargin);
        root.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.overlayView != null) {
            root.addView(builder.overlayView);
        }

        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                moveTo(position + 1);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    moveTo(velocityX < 0 ? position + 1 : position - 1);
                }
                return true;
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        // performClick (accessibility) counts as a tap
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveTo(position + 1);
            }
        });

        builder.imageLoader.loadImage(imageView, builder.images.get(position));

        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.show();
    }

    private void moveTo(int next) {
        int count = builder.images.size();
        position = (next + count) % count;
        builder.imageLoader.loadImage(imageView, builder.images.get(position));
        if (builder.imageChangeListener != null) {
            builder.imageChangeListener.onImageChange(position);
        }
    }

    public static class Builder<T> {
        private Context context;
        private List<T> images;
        private ImageLoader<T> imageLoader;
        private int backgroundColor = 0xFF000000;
        private int imageMargin = 0;
        private OnImageChangeListener imageChangeListener;
        private View overlayView;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder<T> withImageMarginPixels(int marginPixels) {
            this.imageMargin = marginPixels;
            return this;
        }

        public Builder<T> withImageChangeListener(OnImageChangeListener imageChangeListener) {
            this.imageChangeListener = imageChangeListener;
            return this;
        }

        public Builder<T> withOverlayView(View view) {
            this.overlayView = view;
            return this;
        }

        public void show() {
            new StfalconImageViewer<T>(this).show();
        }
    }
}
