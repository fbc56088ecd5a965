/*
 * Binds the fragment_chat layout, whose ConstraintLayout root contains nine required views, among
 * them a ScrollView, a LinearLayout, an EditText, two ImageButtons and a TextView. The inflate
 * overloads produce the root view and pass it to bind, which resolves each required child by id
 * before constructing the holder. The public final fields are set once in the private constructor,
 * and bind only calls it with views found under the root it was given.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ChatBottom;

  @NonNull
  public final ScrollView ChatScrollView;

  @NonNull
  public final LinearLayout ChatScrollViewLayout;

  @NonNull
  public final ConstraintLayout ChatTopBar;

  @NonNull
  public final ImageButton chatBack;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final ImageButton chatSendButton;

  @NonNull
  public final TextView chatUsername;

  @NonNull
  public final ConstraintLayout chatview;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ChatBottom, @NonNull ScrollView ChatScrollView,
      @NonNull LinearLayout ChatScrollViewLayout, @NonNull ConstraintLayout ChatTopBar,
      @NonNull ImageButton chatBack, @NonNull EditText chatInput,
      @NonNull ImageButton chatSendButton, @NonNull TextView chatUsername,
      @NonNull ConstraintLayout chatview) {
    this.rootView = rootView;
    this.ChatBottom = ChatBottom;
    this.ChatScrollView = ChatScrollView;
    this.ChatScrollViewLayout = ChatScrollViewLayout;
    this.ChatTopBar = ChatTopBar;
    this.chatBack = chatBack;
    this.chatInput = chatInput;
    this.chatSendButton = chatSendButton;
    this.chatUsername = chatUsername;
    this.chatview = chatview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; parent only supplies layout parameters, and
    // attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order below and stop at the first null, so if both chat_input and
    // chat_username are absent the error names chat_input.
    missingId: {
      id = R.id.ChatBottom;
      ConstraintLayout ChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (ChatBottom == null) {
        break missingId;
      }

      id = R.id.ChatScrollView;
      ScrollView ChatScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ChatScrollView == null) {
        break missingId;
      }

      id = R.id.ChatScrollViewLayout;
      LinearLayout ChatScrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ChatScrollViewLayout == null) {
        break missingId;
      }

      id = R.id.ChatTopBar;
      ConstraintLayout ChatTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ChatTopBar == null) {
        break missingId;
      }

      id = R.id.chat_back;
      // Each assignment casts the found view to the field's type, so an id present on a different
      // widget class throws ClassCastException instead of the missing-view error.
      ImageButton chatBack = ViewBindings.findChildViewById(rootView, id);
      if (chatBack == null) {
        break missingId;
      }

      id = R.id.chat_input;
      EditText chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chat_send_button;
      ImageButton chatSendButton = ViewBindings.findChildViewById(rootView, id);
      if (chatSendButton == null) {
        break missingId;
      }

      id = R.id.chat_username;
      TextView chatUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatUsername == null) {
        break missingId;
      }

      id = R.id.chatview;
      ConstraintLayout chatview = ViewBindings.findChildViewById(rootView, id);
      if (chatview == null) {
        break missingId;
      }

      // No field aliases the root, so rootView is cast only once, when the holder is built; a root
      // that is not a ConstraintLayout fails at this point, after all lookups succeed.
      return new FragmentChatBinding((ConstraintLayout) rootView, ChatBottom, ChatScrollView,
          ChatScrollViewLayout, ChatTopBar, chatBack, chatInput, chatSendButton, chatUsername,
          chatview);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so an
    // absent send button yields a message ending in id/chat_send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
