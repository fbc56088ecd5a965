/*
 * Binds the video_item layout and gives callers final fields for its root and ten named views. The
 * inflate overloads build the tree and call bind. bind resolves nine children by ID, one after
 * another, and uses the root itself as videoItem. Binding is all or nothing: a child not found
 * stops the lookups, and a NullPointerException carries that child's resource name, so no partly
 * filled object is ever returned.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout after;

  @NonNull
  public final ConstraintLayout before;

  @NonNull
  public final ConstraintLayout line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton videoCompressor;

  @NonNull
  public final ConstraintLayout videoItem;

  @NonNull
  public final ImageView videoNew;

  @NonNull
  public final TextView videoNewSize;

  @NonNull
  public final ImageView videoOld;

  @NonNull
  public final TextView videoOldSize;

  /**
   * Private, and bind is its only caller, passing each view after it has been found.
   */
  private VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout after,
      @NonNull ConstraintLayout before, @NonNull ConstraintLayout line,
      @NonNull ProgressBar progressBar, @NonNull ImageButton videoCompressor,
      @NonNull ConstraintLayout videoItem, @NonNull ImageView videoNew,
      @NonNull TextView videoNewSize, @NonNull ImageView videoOld, @NonNull TextView videoOldSize) {
    this.rootView = rootView;
    this.after = after;
    this.before = before;
    this.line = line;
    this.progressBar = progressBar;
    this.videoCompressor = videoCompressor;
    this.videoItem = videoItem;
    this.videoNew = videoNew;
    this.videoNewSize = videoNewSize;
    this.videoOld = videoOld;
    this.videoOldSize = videoOldSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects. If
    // attachToParent is true, the view is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Stores the ID under lookup, so after a break it still names the failed view for the message
    // below.
    int id;
    missingId: {
      id = R.id.after;
      ConstraintLayout after = ViewBindings.findChildViewById(rootView, id);
      if (after == null) {
        break missingId;
      }

      id = R.id.before;
      ConstraintLayout before = ViewBindings.findChildViewById(rootView, id);
      if (before == null) {
        break missingId;
      }

      id = R.id.line;
      ConstraintLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_compressor;
      ImageButton videoCompressor = ViewBindings.findChildViewById(rootView, id);
      if (videoCompressor == null) {
        break missingId;
      }

      // The root doubles as videoItem, so it needs no lookup or null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, after five children have already been
      // found.
      ConstraintLayout videoItem = (ConstraintLayout) rootView;

      id = R.id.video_new;
      ImageView videoNew = ViewBindings.findChildViewById(rootView, id);
      if (videoNew == null) {
        break missingId;
      }

      id = R.id.video_new_size;
      TextView videoNewSize = ViewBindings.findChildViewById(rootView, id);
      if (videoNewSize == null) {
        break missingId;
      }

      id = R.id.video_old;
      ImageView videoOld = ViewBindings.findChildViewById(rootView, id);
      if (videoOld == null) {
        break missingId;
      }

      // Example: if only video_old_size is absent, eight lookups succeed and this one breaks with
      // id set to R.id.video_old_size, so the exception names that entry.
      id = R.id.video_old_size;
      TextView videoOldSize = ViewBindings.findChildViewById(rootView, id);
      if (videoOldSize == null) {
        break missingId;
      }

      return new VideoItemBinding((ConstraintLayout) rootView, after, before, line, progressBar,
          videoCompressor, videoItem, videoNew, videoNewSize, videoOld, videoOldSize);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
