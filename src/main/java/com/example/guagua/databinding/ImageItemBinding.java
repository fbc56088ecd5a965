/*
 * Binds the image_item layout, whose views callers reach through final fields once bind has
 * checked them. The inflate overloads build the tree and call bind. bind looks up seven required
 * children by ID in the order listed and takes the root itself as imageItem. A missing child stops
 * the lookups and raises a NullPointerException naming that child's ID.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout after;

  @NonNull
  public final ConstraintLayout before;

  @NonNull
  public final ConstraintLayout imageItem;

  @NonNull
  public final ImageView itemImgNew;

  @NonNull
  public final ImageView itemImgOld;

  @NonNull
  public final TextView itemSizeNew;

  @NonNull
  public final TextView itemSizeOld;

  @NonNull
  public final ConstraintLayout line;

  /**
   * Private, and only bind calls it after each view has been found, so no field is ever null.
   */
  private ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout after,
      @NonNull ConstraintLayout before, @NonNull ConstraintLayout imageItem,
      @NonNull ImageView itemImgNew, @NonNull ImageView itemImgOld, @NonNull TextView itemSizeNew,
      @NonNull TextView itemSizeOld, @NonNull ConstraintLayout line) {
    this.rootView = rootView;
    this.after = after;
    this.before = before;
    this.imageItem = imageItem;
    this.itemImgNew = itemImgNew;
    this.itemImgOld = itemImgOld;
    this.itemSizeNew = itemSizeNew;
    this.itemSizeOld = itemSizeOld;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout's own root. When
    // attachToParent is true, the view is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved, and the throw below reads it to report which view was not
    // found.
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

      // The root itself serves as imageItem, so this step sits between the lookups without a null
      // check. If the root is not a ConstraintLayout, the cast throws ClassCastException before
      // item_img_new is searched.
      ConstraintLayout imageItem = (ConstraintLayout) rootView;

      id = R.id.item_img_new;
      ImageView itemImgNew = ViewBindings.findChildViewById(rootView, id);
      if (itemImgNew == null) {
        break missingId;
      }

      id = R.id.item_img_old;
      ImageView itemImgOld = ViewBindings.findChildViewById(rootView, id);
      if (itemImgOld == null) {
        break missingId;
      }

      id = R.id.item_size_new;
      TextView itemSizeNew = ViewBindings.findChildViewById(rootView, id);
      if (itemSizeNew == null) {
        break missingId;
      }

      id = R.id.item_size_old;
      TextView itemSizeOld = ViewBindings.findChildViewById(rootView, id);
      if (itemSizeOld == null) {
        break missingId;
      }

      // Example: a layout lacking only line passes the first six lookups, breaks here with id
      // equal to R.id.line, and the exception names that ID.
      id = R.id.line;
      ConstraintLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ImageItemBinding((ConstraintLayout) rootView, after, before, imageItem,
          itemImgNew, itemImgOld, itemSizeNew, itemSizeOld, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
