/*
 * Wraps the fragment_personal layout's root and 41 required child views in final typed fields, so
 * code can use them directly after one lookup pass. The single-argument inflate delegates to the
 * three-argument inflate, which inflates the layout, may attach it to a parent, and then calls
 * bind. bind resolves every id in a fixed sequence and stops at the first one that is absent,
 * throwing a NullPointerException that names it. Otherwise bind hands all the views to the private
 * constructor. The instance holds no state besides these references.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot. bind gets it by casting the view it was given, not
   * by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Recharge0 to Recharge5 are six separate RadioButton fields. bind looks them up in index order,
   * so when several are missing, the exception names the lowest index.
   */
  @NonNull
  public final RadioButton Recharge0;

  @NonNull
  public final RadioButton Recharge1;

  @NonNull
  public final RadioButton Recharge2;

  @NonNull
  public final RadioButton Recharge3;

  @NonNull
  public final RadioButton Recharge4;

  @NonNull
  public final RadioButton Recharge5;

  /**
   * Rechargetex0 to Rechargetex5 are TextViews numbered like the Recharge buttons. Nothing in this
   * class links a text view to the button with the same number.
   */
  @NonNull
  public final TextView Rechargetex0;

  @NonNull
  public final TextView Rechargetex1;

  @NonNull
  public final TextView Rechargetex2;

  @NonNull
  public final TextView Rechargetex3;

  @NonNull
  public final TextView Rechargetex4;

  @NonNull
  public final TextView Rechargetex5;

  @NonNull
  public final TextView aboutus;

  /**
   * activatenow and exit are the only Button fields. Being final, the references cannot be pointed
   * at other views after binding, though the views' listeners and state can still change.
   */
  @NonNull
  public final Button activatenow;

  @NonNull
  public final Button exit;

  @NonNull
  public final TextView expirationTime;

  @NonNull
  public final TextView help;

  @NonNull
  public final ConstraintLayout homeLine0;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView kegu0;

  @NonNull
  public final TextView kegu1;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final TextView persionTitle;

  @NonNull
  public final ImageButton personalBack;

  @NonNull
  public final ConstraintLayout personalBar;

  @NonNull
  public final ImageView personalUserhead;

  @NonNull
  public final TextView personalUsername;

  @NonNull
  public final TextView privacypolicy;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final ConstraintLayout rechargeLayout;

  /**
   * rechargeRadio is the only RadioGroup. bind requires its id like any other view and does not
   * check which buttons it contains.
   */
  @NonNull
  public final RadioGroup rechargeRadio;

  /**
   * rechargeline1 to rechargeline4 are numbered from 1, unlike the Recharge fields, which start at
   * 0. homeLine0 is bound under its own home_line0 id.
   */
  @NonNull
  public final ConstraintLayout rechargeline1;

  @NonNull
  public final ConstraintLayout rechargeline2;

  @NonNull
  public final ConstraintLayout rechargeline3;

  @NonNull
  public final ConstraintLayout rechargeline4;

  @NonNull
  public final TextView rechargetip;

  @NonNull
  public final TextView remiandTimes;

  /**
   * textView3 and textView5 are bound by their own ids. Each lookup is independent, so the gap in
   * their numbering has no effect here.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView useragreement;

  @NonNull
  public final ConstraintLayout userinfo;

  /**
   * bind passes the arguments in exactly this order. With 41 children of only seven view types,
   * moving a parameter often still compiles and then silently assigns a view to the wrong field,
   * so a change here must be mirrored in bind's return statement.
   */
  private FragmentPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton Recharge0, @NonNull RadioButton Recharge1,
      @NonNull RadioButton Recharge2, @NonNull RadioButton Recharge3,
      @NonNull RadioButton Recharge4, @NonNull RadioButton Recharge5,
      @NonNull TextView Rechargetex0, @NonNull TextView Rechargetex1, @NonNull TextView Rechargetex2,
      @NonNull TextView Rechargetex3, @NonNull TextView Rechargetex4, @NonNull TextView Rechargetex5,
      @NonNull TextView aboutus, @NonNull Button activatenow, @NonNull Button exit,
      @NonNull TextView expirationTime, @NonNull TextView help, @NonNull ConstraintLayout homeLine0,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView kegu0, @NonNull TextView kegu1,
      @NonNull ConstraintLayout listLayout, @NonNull TextView persionTitle,
      @NonNull ImageButton personalBack, @NonNull ConstraintLayout personalBar,
      @NonNull ImageView personalUserhead, @NonNull TextView personalUsername,
      @NonNull TextView privacypolicy, @NonNull TextView recharge,
      @NonNull ConstraintLayout rechargeLayout, @NonNull RadioGroup rechargeRadio,
      @NonNull ConstraintLayout rechargeline1, @NonNull ConstraintLayout rechargeline2,
      @NonNull ConstraintLayout rechargeline3, @NonNull ConstraintLayout rechargeline4,
      @NonNull TextView rechargetip, @NonNull TextView remiandTimes, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView useragreement,
      @NonNull ConstraintLayout userinfo) {
    this.rootView = rootView;
    this.Recharge0 = Recharge0;
    this.Recharge1 = Recharge1;
    this.Recharge2 = Recharge2;
    this.Recharge3 = Recharge3;
    this.Recharge4 = Recharge4;
    this.Recharge5 = Recharge5;
    this.Rechargetex0 = Rechargetex0;
    this.Rechargetex1 = Rechargetex1;
    this.Rechargetex2 = Rechargetex2;
    this.Rechargetex3 = Rechargetex3;
    this.Rechargetex4 = Rechargetex4;
    this.Rechargetex5 = Rechargetex5;
    this.aboutus = aboutus;
    this.activatenow = activatenow;
    this.exit = exit;
    this.expirationTime = expirationTime;
    this.help = help;
    this.homeLine0 = homeLine0;
    this.infoLayout = infoLayout;
    this.kegu0 = kegu0;
    this.kegu1 = kegu1;
    this.listLayout = listLayout;
    this.persionTitle = persionTitle;
    this.personalBack = personalBack;
    this.personalBar = personalBar;
    this.personalUserhead = personalUserhead;
    this.personalUsername = personalUsername;
    this.privacypolicy = privacypolicy;
    this.recharge = recharge;
    this.rechargeLayout = rechargeLayout;
    this.rechargeRadio = rechargeRadio;
    this.rechargeline1 = rechargeline1;
    this.rechargeline2 = rechargeline2;
    this.rechargeline3 = rechargeline3;
    this.rechargeline4 = rechargeline4;
    this.rechargetip = rechargetip;
    this.remiandTimes = remiandTimes;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.useragreement = useragreement;
    this.userinfo = userinfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, even when inflate has added it to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is created without a container's LayoutParams and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind needs to cast. A
    // non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    // Attaching happens manually, and only here. A true flag with a null parent fails in addView
    // with NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Every lookup writes id first, so once control leaves the labelled block early, id identifies
    // the view that stopped binding.
    int id;
    // Any null result breaks out of this block to the exception below. The return inside it is
    // reached only when all 41 lookups succeed.
    missingId: {
      id = R.id.Recharge0;
      // findChildViewById yields null for an id that no view under rootView carries. The
      // assignment casts the result, so a view of an unexpected class under this id throws
      // ClassCastException, not the missing-view error.
      RadioButton Recharge0 = ViewBindings.findChildViewById(rootView, id);
      if (Recharge0 == null) {
        break missingId;
      }

      id = R.id.Recharge1;
      RadioButton Recharge1 = ViewBindings.findChildViewById(rootView, id);
      if (Recharge1 == null) {
        break missingId;
      }

      id = R.id.Recharge2;
      RadioButton Recharge2 = ViewBindings.findChildViewById(rootView, id);
      if (Recharge2 == null) {
        break missingId;
      }

      id = R.id.Recharge3;
      RadioButton Recharge3 = ViewBindings.findChildViewById(rootView, id);
      if (Recharge3 == null) {
        break missingId;
      }

      id = R.id.Recharge4;
      RadioButton Recharge4 = ViewBindings.findChildViewById(rootView, id);
      if (Recharge4 == null) {
        break missingId;
      }

      id = R.id.Recharge5;
      RadioButton Recharge5 = ViewBindings.findChildViewById(rootView, id);
      if (Recharge5 == null) {
        break missingId;
      }

      id = R.id.Rechargetex0;
      TextView Rechargetex0 = ViewBindings.findChildViewById(rootView, id);
      if (Rechargetex0 == null) {
        break missingId;
      }

      id = R.id.Rechargetex1;
      TextView Rechargetex1 = ViewBindings.findChildViewById(rootView, id);
      if (Rechargetex1 == null) {
        break missingId;
      }

      id = R.id.Rechargetex2;
      TextView Rechargetex2 = ViewBindings.findChildViewById(rootView, id);
      if (Rechargetex2 == null) {
        break missingId;
      }

      id = R.id.Rechargetex3;
      TextView Rechargetex3 = ViewBindings.findChildViewById(rootView, id);
      if (Rechargetex3 == null) {
        break missingId;
      }

      id = R.id.Rechargetex4;
      TextView Rechargetex4 = ViewBindings.findChildViewById(rootView, id);
      if (Rechargetex4 == null) {
        break missingId;
      }

      id = R.id.Rechargetex5;
      TextView Rechargetex5 = ViewBindings.findChildViewById(rootView, id);
      if (Rechargetex5 == null) {
        break missingId;
      }

      id = R.id.aboutus;
      TextView aboutus = ViewBindings.findChildViewById(rootView, id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.activatenow;
      Button activatenow = ViewBindings.findChildViewById(rootView, id);
      if (activatenow == null) {
        break missingId;
      }

      id = R.id.exit;
      Button exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.expiration_time;
      TextView expirationTime = ViewBindings.findChildViewById(rootView, id);
      if (expirationTime == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      // Example: if home_line0 is absent, the lookups from Recharge0 through help pass, id becomes
      // R.id.home_line0, and the break skips every later lookup, infoLayout included. The
      // exception then names home_line0 alone, even if other views are missing too.
      id = R.id.home_line0;
      ConstraintLayout homeLine0 = ViewBindings.findChildViewById(rootView, id);
      if (homeLine0 == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.kegu0;
      TextView kegu0 = ViewBindings.findChildViewById(rootView, id);
      if (kegu0 == null) {
        break missingId;
      }

      id = R.id.kegu1;
      TextView kegu1 = ViewBindings.findChildViewById(rootView, id);
      if (kegu1 == null) {
        break missingId;
      }

      id = R.id.listLayout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.persion_title;
      TextView persionTitle = ViewBindings.findChildViewById(rootView, id);
      if (persionTitle == null) {
        break missingId;
      }

      id = R.id.personal_back;
      ImageButton personalBack = ViewBindings.findChildViewById(rootView, id);
      if (personalBack == null) {
        break missingId;
      }

      id = R.id.personal_bar;
      ConstraintLayout personalBar = ViewBindings.findChildViewById(rootView, id);
      if (personalBar == null) {
        break missingId;
      }

      id = R.id.personal_userhead;
      ImageView personalUserhead = ViewBindings.findChildViewById(rootView, id);
      if (personalUserhead == null) {
        break missingId;
      }

      id = R.id.personal_username;
      TextView personalUsername = ViewBindings.findChildViewById(rootView, id);
      if (personalUsername == null) {
        break missingId;
      }

      id = R.id.privacypolicy;
      TextView privacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicy == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.rechargeLayout;
      ConstraintLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.rechargeRadio;
      RadioGroup rechargeRadio = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRadio == null) {
        break missingId;
      }

      id = R.id.rechargeline1;
      ConstraintLayout rechargeline1 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeline1 == null) {
        break missingId;
      }

      id = R.id.rechargeline2;
      ConstraintLayout rechargeline2 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeline2 == null) {
        break missingId;
      }

      id = R.id.rechargeline3;
      ConstraintLayout rechargeline3 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeline3 == null) {
        break missingId;
      }

      id = R.id.rechargeline4;
      ConstraintLayout rechargeline4 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeline4 == null) {
        break missingId;
      }

      id = R.id.rechargetip;
      TextView rechargetip = ViewBindings.findChildViewById(rootView, id);
      if (rechargetip == null) {
        break missingId;
      }

      // The remiandTimes field is bound under the remiand_times id. Renaming either the id or the
      // field without the other breaks this pairing.
      id = R.id.remiand_times;
      TextView remiandTimes = ViewBindings.findChildViewById(rootView, id);
      if (remiandTimes == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.useragreement;
      TextView useragreement = ViewBindings.findChildViewById(rootView, id);
      if (useragreement == null) {
        break missingId;
      }

      id = R.id.userinfo;
      ConstraintLayout userinfo = ViewBindings.findChildViewById(rootView, id);
      if (userinfo == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout without a check. A different root type throws
      // ClassCastException here, after every child was already found.
      return new FragmentPersonalBinding((ConstraintLayout) rootView, Recharge0, Recharge1,
          Recharge2, Recharge3, Recharge4, Recharge5, Rechargetex0, Rechargetex1, Rechargetex2,
          Rechargetex3, Rechargetex4, Rechargetex5, aboutus, activatenow, exit, expirationTime, help,
          homeLine0, infoLayout, kegu0, kegu1, listLayout, persionTitle, personalBack, personalBar,
          personalUserhead, personalUsername, privacypolicy, recharge, rechargeLayout, rechargeRadio,
          rechargeline1, rechargeline2, rechargeline3, rechargeline4, rechargetip, remiandTimes,
          textView3, textView5, useragreement, userinfo);
    }
    // Only reached after a break, when id holds the failing id. getResourceName turns it into the
    // readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so only handlers for that type, or a
    // supertype of it, catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
