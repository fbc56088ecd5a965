/*
 * Holds typed references to the root and the views of the fragment_image layout, so callers can
 * use them without repeated lookups. An instance is obtained either through inflate, which builds
 * the layout and may attach it, or through bind on a view that is already inflated. Both paths end
 * in bind, which resolves all eighteen child ids in a fixed order and passes the views to the
 * private constructor. Every field is final and set once, so an instance reflects the view tree at
 * the moment it was bound and never queries it again.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class FragmentImageBinding implements ViewBinding {
  /**
   * The layout root is not looked up by id: bind casts the view it was given to this type, and it
   * is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null when the constructor runs, because bind throws before
   * constructing if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout ImgTopBar;

  @NonNull
  public final ImageButton imageBack;

  @NonNull
  public final TextView imageMenu;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final ConstraintLayout imgInfo;

  @NonNull
  public final LinearLayout imgInfoAfter;

  @NonNull
  public final LinearLayout imgInfoBefore;

  @NonNull
  public final ListView imgList;

  @NonNull
  public final RadioButton radiobad;

  @NonNull
  public final RadioButton radiogood;

  @NonNull
  public final RadioButton radionomal;

  @NonNull
  public final RadioGroup sample;

  @NonNull
  public final ConstraintLayout samplelayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView videoCompressorCount;

  @NonNull
  public final TextView videoComtressorText;

  @NonNull
  public final TextView videoOriginalCount;

  @NonNull
  public final TextView videoOriginalText;

  /**
   * Private, so every instance passes through bind's checks. Several parameters share a type, so
   * the order here must match the argument order in bind; a swap would still compile and put views
   * in the wrong fields.
   */
  private FragmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ImgTopBar, @NonNull ImageButton imageBack,
      @NonNull TextView imageMenu, @NonNull TextView imageTitle,
      @NonNull ConstraintLayout imgInfo, @NonNull LinearLayout imgInfoAfter,
      @NonNull LinearLayout imgInfoBefore, @NonNull ListView imgList,
      @NonNull RadioButton radiobad, @NonNull RadioButton radiogood,
      @NonNull RadioButton radionomal, @NonNull RadioGroup sample,
      @NonNull ConstraintLayout samplelayout, @NonNull TextView tip,
      @NonNull TextView videoCompressorCount, @NonNull TextView videoComtressorText,
      @NonNull TextView videoOriginalCount, @NonNull TextView videoOriginalText) {
    this.rootView = rootView;
    this.ImgTopBar = ImgTopBar;
    this.imageBack = imageBack;
    this.imageMenu = imageMenu;
    this.imageTitle = imageTitle;
    this.imgInfo = imgInfo;
    this.imgInfoAfter = imgInfoAfter;
    this.imgInfoBefore = imgInfoBefore;
    this.imgList = imgList;
    this.radiobad = radiobad;
    this.radiogood = radiogood;
    this.radionomal = radionomal;
    this.sample = sample;
    this.samplelayout = samplelayout;
    this.tip = tip;
    this.videoCompressorCount = videoCompressorCount;
    this.videoComtressorText = videoComtressorText;
    this.videoOriginalCount = videoOriginalCount;
    this.videoOriginalText = videoOriginalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, not any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    // Attaching is done by hand after inflating, and it needs a non-null parent: with
    // attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the id of the first view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labelled block to the error path below; reaching the
    // return means all eighteen views were found.
    missingId: {
      id = R.id.ImgTopBar;
      // findChildViewById returns null when no view under rootView has the id. The result is cast
      // to the declared type on assignment, so a view of another class carrying this id throws
      // ClassCastException.
      ConstraintLayout ImgTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ImgTopBar == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageButton imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_menu;
      TextView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.image_title;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.img_info;
      ConstraintLayout imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_info_after;
      LinearLayout imgInfoAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoAfter == null) {
        break missingId;
      }

      id = R.id.img_info_before;
      LinearLayout imgInfoBefore = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoBefore == null) {
        break missingId;
      }

      id = R.id.img_list;
      // Example: if the layout lacks img_list, the seven lookups above succeed, id becomes
      // R.id.img_list, the check breaks, and the exception names that id. None of the later views
      // is searched for.
      ListView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.radiobad;
      RadioButton radiobad = ViewBindings.findChildViewById(rootView, id);
      if (radiobad == null) {
        break missingId;
      }

      id = R.id.radiogood;
      RadioButton radiogood = ViewBindings.findChildViewById(rootView, id);
      if (radiogood == null) {
        break missingId;
      }

      id = R.id.radionomal;
      RadioButton radionomal = ViewBindings.findChildViewById(rootView, id);
      if (radionomal == null) {
        break missingId;
      }

      id = R.id.sample;
      RadioGroup sample = ViewBindings.findChildViewById(rootView, id);
      if (sample == null) {
        break missingId;
      }

      id = R.id.samplelayout;
      ConstraintLayout samplelayout = ViewBindings.findChildViewById(rootView, id);
      if (samplelayout == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.video_compressor_count;
      TextView videoCompressorCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCompressorCount == null) {
        break missingId;
      }

      id = R.id.video_comtressor_text;
      TextView videoComtressorText = ViewBindings.findChildViewById(rootView, id);
      if (videoComtressorText == null) {
        break missingId;
      }

      id = R.id.video_original_count;
      TextView videoOriginalCount = ViewBindings.findChildViewById(rootView, id);
      if (videoOriginalCount == null) {
        break missingId;
      }

      id = R.id.video_original_text;
      TextView videoOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (videoOriginalText == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new FragmentImageBinding((ConstraintLayout) rootView, ImgTopBar, imageBack, imageMenu,
          imageTitle, imgInfo, imgInfoAfter, imgInfoBefore, imgList, radiobad, radiogood,
          radionomal, sample, samplelayout, tip, videoCompressorCount, videoComtressorText,
          videoOriginalCount, videoOriginalText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so only handlers for that type, or a
    // supertype of it, catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
