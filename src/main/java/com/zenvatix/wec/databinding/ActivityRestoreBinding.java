// Written by hand in the form the view binder generates for res/layout/activity_restore.xml (no view-binding
// generator runs in this build). Used by RestoreActivity.
package com.zenvatix.wec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zenvatix.wec.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the activity_restore layout's root LinearLayout, exposed a second time as content, plus a
 * progress bar, a button and a text input. Bind returns an instance with every field set, or
 * throws.
 */
public final class ActivityRestoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton restore;

  @NonNull
  public final TextInputEditText username;

  /**
   * The constructor is private, so the only way to build an instance is bind or inflate.
   */
  private ActivityRestoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull ProgressBar loading, @NonNull MaterialButton restore, @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.content = content;
    this.loading = loading;
    this.restore = restore;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the caller places getRoot() into a window or
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind needs. The
    // addView call below does the attaching.
    View root = inflater.inflate(R.layout.activity_restore, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A child lookup cannot find the root, so the root is cast directly. A root that is not a
      // LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout content = (LinearLayout) rootView;

      // Lookups run in the order loading, restore, username. The first missing one stops the block
      // and is the one named in the message.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.restore;
      MaterialButton restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.username;
      // username must be a TextInputEditText. A view of another type under that ID throws
      // ClassCastException instead of breaking out.
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ActivityRestoreBinding((LinearLayout) rootView, content, loading, restore, username);
    }
    // Reached only after a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
