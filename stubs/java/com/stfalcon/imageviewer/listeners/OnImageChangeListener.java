// Replacement for com.stfalcon.imageviewer.listeners.OnImageChangeListener (not served by any
// registry), written from this app's caller (ImageFragment): told the position the viewer moved to.
package com.stfalcon.imageviewer.listeners;

public interface OnImageChangeListener {
    void onImageChange(int position);
}
