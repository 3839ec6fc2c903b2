// Written by hand in the form the view binder generates for res/layout/activity_welcome.xml (no view-binding
// generator runs in this build). Used by WelcomeActivity.
package com.zenvatix.wec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zenvatix.wec.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed handles for the activity_welcome views: the CoordinatorLayout root and four buttons.
 * bind fills them in one pass or not at all.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, so content and getRoot() return one view.
   */
  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final MaterialButton facebook;

  @NonNull
  public final MaterialButton google;

  @NonNull
  public final MaterialButton login;

  /**
   * The field name singIn comes from the layout id sing_in, which bind looks up below.
   */
  @NonNull
  public final MaterialButton singIn;

  private ActivityWelcomeBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout content, @NonNull MaterialButton facebook, @NonNull MaterialButton google, @NonNull MaterialButton login, @NonNull MaterialButton singIn) {
    this.rootView = rootView;
    this.content = content;
    this.facebook = facebook;
    this.google = google;
    this.login = login;
    this.singIn = singIn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run facebook, google, login, sing_in. Each writes its id first, so a break leaves id
    // at the first button not found under the root.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // and no resource name is reported.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.facebook;
      MaterialButton facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.google;
      MaterialButton google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.sing_in;
      MaterialButton singIn = ViewBindings.findChildViewById(rootView, id);
      if (singIn == null) {
        break missingId;
      }

      // Reached only when all four buttons were found; rootView is cast a second time for the
      // private constructor.
      return new ActivityWelcomeBinding((CoordinatorLayout) rootView, content, facebook, google, login, singIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the qualified resource name from the line above. It is
    // thrown as NullPointerException instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
