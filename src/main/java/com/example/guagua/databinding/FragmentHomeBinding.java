/*
 * Binds the fragment_home layout, whose FrameLayout root contains five ConstraintLayouts, an
 * ImageView, two SeekBars and eleven TextViews. Both inflate overloads create the root and hand it
 * to bind, which checks nineteen children one by one and builds the holder only if none is
 * missing. The root is stored twice, as rootView for getRoot and as the public fragmentHome field,
 * and getRoot narrows its return type to FrameLayout.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * rootView and fragmentHome refer to the same FrameLayout, since bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout fragmentHome;

  @NonNull
  public final ImageView history;

  @NonNull
  public final ConstraintLayout homeBar;

  @NonNull
  public final ConstraintLayout homeImgLayout;

  @NonNull
  public final ConstraintLayout homeLine;

  @NonNull
  public final ConstraintLayout homeVideoLayout;

  @NonNull
  public final TextView imgsize;

  @NonNull
  public final TextView imgtime;

  @NonNull
  public final SeekBar seekBarbitrate;

  @NonNull
  public final SeekBar seekBarframe;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textbitrate;

  @NonNull
  public final TextView textfarme;

  @NonNull
  public final TextView videosize;

  @NonNull
  public final TextView videotime;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout fragmentHome,
      @NonNull ImageView history, @NonNull ConstraintLayout homeBar,
      @NonNull ConstraintLayout homeImgLayout, @NonNull ConstraintLayout homeLine,
      @NonNull ConstraintLayout homeVideoLayout, @NonNull TextView imgsize,
      @NonNull TextView imgtime, @NonNull SeekBar seekBarbitrate, @NonNull SeekBar seekBarframe,
      @NonNull TextView textView, @NonNull TextView textView10, @NonNull TextView textView16,
      @NonNull TextView textView2, @NonNull TextView textView8, @NonNull TextView textbitrate,
      @NonNull TextView textfarme, @NonNull TextView videosize, @NonNull TextView videotime) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.fragmentHome = fragmentHome;
    this.history = history;
    this.homeBar = homeBar;
    this.homeImgLayout = homeImgLayout;
    this.homeLine = homeLine;
    this.homeVideoLayout = homeVideoLayout;
    this.imgsize = imgsize;
    this.imgtime = imgtime;
    this.seekBarbitrate = seekBarbitrate;
    this.seekBarframe = seekBarframe;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView8 = textView8;
    this.textbitrate = textbitrate;
    this.textfarme = textfarme;
    this.videosize = videosize;
    this.videotime = videotime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the result has no parent and no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout parameters, and the later addView
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field names in string order, which puts textView10 and textView16 before
    // textView2; the first null ends the block, so that order decides which id the error names
    // when several are missing.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // fragmentHome is not looked up but taken from the root by a cast; a root that is not a
      // FrameLayout fails here, after constraintLayout has already been found.
      FrameLayout fragmentHome = (FrameLayout) rootView;

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      // history is typed as ImageView, so the assignment also checks that the view with this id is
      // an ImageView.
      if (history == null) {
        break missingId;
      }

      id = R.id.home_bar;
      ConstraintLayout homeBar = ViewBindings.findChildViewById(rootView, id);
      if (homeBar == null) {
        break missingId;
      }

      id = R.id.home_img_layout;
      ConstraintLayout homeImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeImgLayout == null) {
        break missingId;
      }

      id = R.id.home_line;
      ConstraintLayout homeLine = ViewBindings.findChildViewById(rootView, id);
      if (homeLine == null) {
        break missingId;
      }

      id = R.id.home_video_layout;
      ConstraintLayout homeVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoLayout == null) {
        break missingId;
      }

      id = R.id.imgsize;
      TextView imgsize = ViewBindings.findChildViewById(rootView, id);
      if (imgsize == null) {
        break missingId;
      }

      id = R.id.imgtime;
      TextView imgtime = ViewBindings.findChildViewById(rootView, id);
      if (imgtime == null) {
        break missingId;
      }

      id = R.id.seekBarbitrate;
      // A view with this id that is not a SeekBar throws ClassCastException at this assignment, so
      // type mismatches surface differently from absent views.
      SeekBar seekBarbitrate = ViewBindings.findChildViewById(rootView, id);
      if (seekBarbitrate == null) {
        break missingId;
      }

      id = R.id.seekBarframe;
      SeekBar seekBarframe = ViewBindings.findChildViewById(rootView, id);
      if (seekBarframe == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textbitrate;
      TextView textbitrate = ViewBindings.findChildViewById(rootView, id);
      if (textbitrate == null) {
        break missingId;
      }

      id = R.id.textfarme;
      TextView textfarme = ViewBindings.findChildViewById(rootView, id);
      if (textfarme == null) {
        break missingId;
      }

      id = R.id.videosize;
      TextView videosize = ViewBindings.findChildViewById(rootView, id);
      if (videosize == null) {
        break missingId;
      }

      id = R.id.videotime;
      TextView videotime = ViewBindings.findChildViewById(rootView, id);
      if (videotime == null) {
        break missingId;
      }

      // The constructor receives rootView and fragmentHome as the same object; the argument order
      // must match the parameter list, since many parameters share the TextView type and a swap
      // would still compile.
      return new FragmentHomeBinding((FrameLayout) rootView, constraintLayout, fragmentHome,
          history, homeBar, homeImgLayout, homeLine, homeVideoLayout, imgsize, imgtime,
          seekBarbitrate, seekBarframe, textView, textView10, textView16, textView2, textView8,
          textbitrate, textfarme, videosize, videotime);
    }
    // For a missing videotime, getResourceName yields a name of the form package:id/videotime,
    // which is appended to the fixed prefix of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
