/*
 * Binds the activity_main layout to typed fields for its buttons, edit texts, image views, text
 * views and two nested layouts. The root ConstraintLayout itself serves as containerMain. inflate
 * creates the tree and hands it to bind. bind checks eighteen child ids in a fixed order and stops
 * at the first that is absent, naming it in a NullPointerException. A binding object is therefore
 * built only when all eighteen are found, and every field is final afterwards.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as containerMain; kept separately as the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agree;

  /**
   * Never looked up by id; bind fills it with the root cast to ConstraintLayout, so it always
   * equals rootView.
   */
  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final TextView counttime;

  @NonNull
  public final Button disagree;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final ConstraintLayout layoutPrivacy;

  @NonNull
  public final ConstraintLayout layoutRegister;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textprivacy;

  @NonNull
  public final EditText username;

  /**
   * Private, so instances come only from bind, and every view passed in has already passed its
   * null check there.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button agree,
      @NonNull ConstraintLayout containerMain, @NonNull TextView counttime,
      @NonNull Button disagree, @NonNull ImageView imageView2, @NonNull ImageView imageback,
      @NonNull ConstraintLayout layoutPrivacy, @NonNull ConstraintLayout layoutRegister,
      @NonNull Button login, @NonNull EditText password, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView4, @NonNull TextView textView7, @NonNull TextView textView9,
      @NonNull TextView textprivacy, @NonNull EditText username) {
    this.rootView = rootView;
    this.agree = agree;
    this.containerMain = containerMain;
    this.counttime = counttime;
    this.disagree = disagree;
    this.imageView2 = imageView2;
    this.imageback = imageback;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutRegister = layoutRegister;
    this.login = login;
    this.password = password;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.textprivacy = textprivacy;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens below, and
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order of the fields below. When several views are missing, the
    // message names the earliest one; for example, with both login and username absent, it reports
    // login.
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // The root is containerMain, so this step only casts and cannot fail on a missing id.
      ConstraintLayout containerMain = (ConstraintLayout) rootView;

      id = R.id.counttime;
      TextView counttime = ViewBindings.findChildViewById(rootView, id);
      if (counttime == null) {
        break missingId;
      }

      id = R.id.disagree;
      Button disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageback;
      ImageView imageback = ViewBindings.findChildViewById(rootView, id);
      if (imageback == null) {
        break missingId;
      }

      // Layout ids here use underscores, while the field names are camel case.
      id = R.id.layout_privacy;
      ConstraintLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_register;
      ConstraintLayout layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.login;
      // Each lookup searches the tree under rootView for the id and yields null when it is absent,
      // which ends the block.
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textprivacy;
      TextView textprivacy = ViewBindings.findChildViewById(rootView, id);
      if (textprivacy == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order. Each view is passed exactly as
      // found, with no further checks.
      return new ActivityMainBinding((ConstraintLayout) rootView, agree, containerMain, counttime,
          disagree, imageView2, imageback, layoutPrivacy, layoutRegister, login, password,
          textView10, textView11, textView12, textView13, textView4, textView7, textView9,
          textprivacy, username);
    }
    // getResourceName gives the full package:type/entry name of the id that broke the block, and
    // that name is joined onto the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
