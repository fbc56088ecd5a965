/*
 * Holds typed references to the views of the chat_right_item layout: one ImageView and two
 * TextViews under a ConstraintLayout root, which is also exposed as historyItem. The one-argument
 * inflate delegates to the three-argument one, which inflates and then hands the view to bind.
 * bind checks the required children in a fixed order and throws with the name of the first missing
 * id, so a holder is built only when all three are present.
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

public final class ChatRightItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatRightItemImg;

  @NonNull
  public final TextView chatRightItemMsg;

  @NonNull
  public final ConstraintLayout historyItem;

  @NonNull
  public final TextView rightMsgTime;

  private ChatRightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatRightItemImg, @NonNull TextView chatRightItemMsg,
      @NonNull ConstraintLayout historyItem, @NonNull TextView rightMsgTime) {
    this.rootView = rootView;
    this.chatRightItemImg = chatRightItemImg;
    this.chatRightItemMsg = chatRightItemMsg;
    this.historyItem = historyItem;
    this.rightMsgTime = rightMsgTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so parent only shapes layout parameters and the
    // addView below is the sole attach; with attachToParent true a null parent cannot be used.
    View root = inflater.inflate(R.layout.chat_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chat_right_item_img;
      // findChildViewById is generic, so this assignment casts its result; a view with this id but
      // another type throws ClassCastException rather than breaking out of the block.
      ImageView chatRightItemImg = ViewBindings.findChildViewById(rootView, id);
      if (chatRightItemImg == null) {
        break missingId;
      }

      id = R.id.chat_right_item_msg;
      TextView chatRightItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (chatRightItemMsg == null) {
        break missingId;
      }

      // The root is cast here, after two lookups, so a missing image or message view is reported
      // before a wrong root type would be.
      ConstraintLayout historyItem = (ConstraintLayout) rootView;

      id = R.id.right_msg_time;
      TextView rightMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (rightMsgTime == null) {
        break missingId;
      }

      return new ChatRightItemBinding((ConstraintLayout) rootView, chatRightItemImg,
          chatRightItemMsg, historyItem, rightMsgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
