/*
 * Holds typed references to the views of the fragment_video layout so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and hands it to bind, which
 * resolves six required child views by ID in a fixed order. If any one is not found, bind fails
 * with a NullPointerException naming the first missing view. The finished object keeps the root
 * and these views in final fields.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout VideoTopBar;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ImageButton videoBack;

  @NonNull
  public final ListView videoList;

  @NonNull
  public final TextView videoMenu;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private so that instances only come from bind, which has already found every view passed in.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout VideoTopBar, @NonNull TextView textView6,
      @NonNull ImageButton videoBack, @NonNull ListView videoList, @NonNull TextView videoMenu,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.VideoTopBar = VideoTopBar;
    this.textView6 = textView6;
    this.videoBack = videoBack;
    this.videoList = videoList;
    this.videoMenu = videoMenu;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater pick layout params from the parent's type
    // without attaching the view, so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // id keeps the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Any failed lookup leaves this block early and falls through to the throw, so only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.VideoTopBar;
      ConstraintLayout VideoTopBar = ViewBindings.findChildViewById(rootView, id);
      if (VideoTopBar == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.video_back;
      ImageButton videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.video_list;
      ListView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.video_menu;
      TextView videoMenu = ViewBindings.findChildViewById(rootView, id);
      if (videoMenu == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentVideoBinding((ConstraintLayout) rootView, VideoTopBar, textView6,
          videoBack, videoList, videoMenu, videoTitle);
    }
    // Example: if video_menu is absent, the first four lookups succeed and id is R.id.video_menu
    // at the break, so the message gives that entry's name, of the form package:id/video_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
