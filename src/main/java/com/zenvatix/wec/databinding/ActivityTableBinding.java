// Written by hand in the form the view binder generates for res/layout/activity_table.xml (no view-binding
// generator runs in this build). Used by TableActivity.
package com.zenvatix.wec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zenvatix.wec.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds one typed reference for each view of the activity_table layout. bind fills all of them in
 * a single pass, so callers never look views up by id themselves.
 */
public final class ActivityTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root: bind casts rootView instead of searching for it, so
   * container and getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView cultivo;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView form;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton ok;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each view argument was found.
   */
  private ActivityTableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView cultivo, @NonNull TextView data, @NonNull TextView form, @NonNull RecyclerView list, @NonNull ProgressBar loading, @NonNull TextView name, @NonNull MaterialButton ok) {
    this.rootView = rootView;
    this.container = container;
    this.cultivo = cultivo;
    this.data = data;
    this.form = form;
    this.list = list;
    this.loading = loading;
    this.name = name;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * directly.
   */
  @NonNull
  public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attaching. The parent only supplies layout params
    // here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id naming the first absent view, checked in the order cultivo, data, form, list, loading,
    // name, ok.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException and no resource name is reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.cultivo;
      TextView cultivo = ViewBindings.findChildViewById(rootView, id);
      if (cultivo == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.form;
      TextView form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      // This line is reached only when all seven lookups found a view.
      return new ActivityTableBinding((LinearLayout) rootView, container, cultivo, data, form, list, loading, name, ok);
    }
    // getResourceName gives the package-qualified id/entry form, so the message names exactly
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
