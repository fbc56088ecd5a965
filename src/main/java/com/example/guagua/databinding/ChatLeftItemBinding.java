/*
 * Holds typed references to the views of the chat_left_item layout: one ImageView and two
 * TextViews under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * required child by id and either builds the holder or throws, naming the first id it failed to
 * find. The root is also exposed as historyItem, so getRoot and that field return the same object.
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

public final class ChatLeftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout historyItem;

  @NonNull
  public final ImageView leftChatItemImg;

  @NonNull
  public final TextView leftChatItemMsg;

  @NonNull
  public final TextView leftMsgTime;

  private ChatLeftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout historyItem, @NonNull ImageView leftChatItemImg,
      @NonNull TextView leftChatItemMsg, @NonNull TextView leftMsgTime) {
    this.rootView = rootView;
    this.historyItem = historyItem;
    this.leftChatItemImg = leftChatItemImg;
    this.leftChatItemMsg = leftChatItemMsg;
    this.leftMsgTime = leftMsgTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent only supplying layout parameters; attaching is
    // done afterwards with addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break out of this block leaves it on the view that
    // was missing.
    missingId: {
      // historyItem is the root itself, so it is cast rather than searched for among the children;
      // a root that is not a ConstraintLayout fails here, before any lookup.
      ConstraintLayout historyItem = (ConstraintLayout) rootView;

      id = R.id.left_chat_item_img;
      ImageView leftChatItemImg = ViewBindings.findChildViewById(rootView, id);
      if (leftChatItemImg == null) {
        break missingId;
      }

      id = R.id.left_chat_item_msg;
      TextView leftChatItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (leftChatItemMsg == null) {
        break missingId;
      }

      id = R.id.left_msg_time;
      TextView leftMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (leftMsgTime == null) {
        break missingId;
      }

      return new ChatLeftItemBinding((ConstraintLayout) rootView, historyItem, leftChatItemImg,
          leftChatItemMsg, leftMsgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
