/*
 * Binds the imageoverlayview layout and exposes its root and two required TextViews. The inflate
 * overloads build the tree and call bind, which looks up both views by ID and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class ImageoverlayviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView overimageinfo;

  @NonNull
  public final TextView overimagesize;

  private ImageoverlayviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView overimageinfo, @NonNull TextView overimagesize) {
    this.rootView = rootView;
    this.overimageinfo = overimageinfo;
    this.overimagesize = overimagesize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageoverlayviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageoverlayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens in the next step, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.imageoverlayview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageoverlayviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // overimageinfo is checked first, so if both views are absent the message names it rather
      // than overimagesize.
      id = R.id.overimageinfo;
      TextView overimageinfo = ViewBindings.findChildViewById(rootView, id);
      if (overimageinfo == null) {
        break missingId;
      }

      id = R.id.overimagesize;
      TextView overimagesize = ViewBindings.findChildViewById(rootView, id);
      if (overimagesize == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ImageoverlayviewBinding((ConstraintLayout) rootView, overimageinfo,
          overimagesize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
