/*
 * Binds the fragment_history layout: a ConstraintLayout root containing a top bar, a back
 * ImageButton, a title TextView and a ListView. bind accepts a view that is already inflated,
 * while the inflate overloads inflate first and then call it. bind returns a holder only when all
 * four children are found.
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

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout HistoryTopBar;

  @NonNull
  public final ImageButton historyBack;

  @NonNull
  public final ListView historyList;

  @NonNull
  public final TextView historyTitle;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout HistoryTopBar, @NonNull ImageButton historyBack,
      @NonNull ListView historyList, @NonNull TextView historyTitle) {
    this.rootView = rootView;
    this.HistoryTopBar = HistoryTopBar;
    this.historyBack = historyBack;
    this.historyList = historyList;
    this.historyTitle = historyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups stop at the first null; id then still holds that view's id, which the code
    // after the block resolves into the exception message.
    missingId: {
      id = R.id.HistoryTopBar;
      ConstraintLayout HistoryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (HistoryTopBar == null) {
        break missingId;
      }

      id = R.id.history_back;
      ImageButton historyBack = ViewBindings.findChildViewById(rootView, id);
      if (historyBack == null) {
        break missingId;
      }

      id = R.id.history_list;
      // historyList must be a ListView; a view with this id of another class raises
      // ClassCastException here rather than the missing-view exception.
      ListView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((ConstraintLayout) rootView, HistoryTopBar, historyBack,
          historyList, historyTitle);
    }
    // Missing views are reported as NullPointerException with the resource name appended, for
    // example one ending in id/history_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
