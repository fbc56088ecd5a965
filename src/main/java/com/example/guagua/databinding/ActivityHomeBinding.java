/*
 * Binds the activity_home layout to typed fields: the root ConstraintLayout, its child
 * FragmentView and the nav_view bottom navigation bar. inflate builds the view tree and passes it
 * to bind. bind looks up each required child by id and throws a NullPointerException naming the
 * first one it cannot find, so a binding object only exists with all its views non-null.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout FragmentView;

  @NonNull
  public final ConstraintLayout containerHome;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout FragmentView, @NonNull ConstraintLayout containerHome,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.FragmentView = FragmentView;
    this.containerHome = containerHome;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but attaching is done separately
    // below. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so a break out of this labeled block leaves the
    // missing id in place for the message after it.
    missingId: {
      id = R.id.FragmentView;
      ConstraintLayout FragmentView = ViewBindings.findChildViewById(rootView, id);
      if (FragmentView == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself is containerHome, cast to ConstraintLayout.
      ConstraintLayout containerHome = (ConstraintLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, FragmentView, containerHome,
          navView);
    }
    // Reached only through a break. The missing id's resource name is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
