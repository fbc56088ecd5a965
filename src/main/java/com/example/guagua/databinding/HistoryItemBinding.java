/*
 * Binds the history_item layout. The inflate overloads build the view tree and pass it to bind.
 * bind treats the root itself as the item container and looks up three required children by ID.
 * The first child not found ends binding with a NullPointerException that carries its resource
 * name.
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

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout historyItem;

  @NonNull
  public final TextView historySaveinfo;

  @NonNull
  public final TextView historySavetime;

  @NonNull
  public final ImageView imageView;

  private HistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout historyItem, @NonNull TextView historySaveinfo,
      @NonNull TextView historySavetime, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.historyItem = historyItem;
    this.historySaveinfo = historySaveinfo;
    this.historySavetime = historySavetime;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // historyItem is the root view, not a child, so it needs no lookup and cannot be missing; it
      // and rootView refer to the same object. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout historyItem = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both history_saveinfo and imageView are absent the error
      // names history_saveinfo.
      id = R.id.history_saveinfo;
      TextView historySaveinfo = ViewBindings.findChildViewById(rootView, id);
      if (historySaveinfo == null) {
        break missingId;
      }

      id = R.id.history_savetime;
      TextView historySavetime = ViewBindings.findChildViewById(rootView, id);
      if (historySavetime == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new HistoryItemBinding((ConstraintLayout) rootView, historyItem, historySaveinfo,
          historySavetime, imageView);
    }
    // Reached only through a break, when id holds the failed lookup's ID, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
