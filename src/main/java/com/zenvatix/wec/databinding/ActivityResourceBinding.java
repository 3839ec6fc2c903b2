// Written by hand in the form the view binder generates for res/layout/activity_resource.xml (no view-binding
// generator runs in this build). Used by ResourceActivity.
package com.zenvatix.wec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zenvatix.wec.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the activity_resource layout's root LinearLayout and six child views: three TextViews, one
 * ImageView and two MaterialButtons. Bind fills all of them or throws, so a built instance never
 * has a null field.
 */
public final class ActivityResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton download;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView type;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private ActivityResourceBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull MaterialButton download, @NonNull ImageView icon, @NonNull TextView name, @NonNull MaterialButton ok, @NonNull TextView type) {
    this.rootView = rootView;
    this.description = description;
    this.download = download;
    this.icon = icon;
    this.name = name;
    this.ok = ok;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout attributes on the layout's root are not resolved. Use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached, so bind gets the layout root. The view is then attached by
    // hand below if the caller asks.
    View root = inflater.inflate(R.layout.activity_resource, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out of this block and skips the return. A view found with the wrong
    // type throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Both buttons are looked up by ID like the text views. download is checked before ok, so if
      // both are missing the message names download.
      id = R.id.download;
      MaterialButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, and this cast checks that only after all six
      // lookups succeed.
      return new ActivityResourceBinding((LinearLayout) rootView, description, download, icon, name, ok, type);
    }
    // id still holds the last ID tried, which is the missing one, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
