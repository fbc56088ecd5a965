// Replacement for com.stfalcon.imageviewer.loader.ImageLoader (not served by any registry), written
// from this app's caller (ImageFragment implements it raw): puts one image into the viewer's ImageView.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
