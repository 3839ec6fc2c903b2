// Written by hand in the form the view binder generates for res/layout/activity_status.xml (no view-binding
// generator runs in this build). Used by StatusActivity.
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
import com.zenvatix.wec.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the activity_status layout's root LinearLayout and eight child views: two ProgressBars,
 * five TextViews and one RecyclerView. Bind fills all of them or throws, so no field of a built
 * instance is null.
 */
public final class ActivityStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is one of two ProgressBars, and bind looks up each bar just before its same-named text
   * view.
   */
  @NonNull
  public final ProgressBar auto;

  @NonNull
  public final TextView autoText;

  @NonNull
  public final TextView form;

  @NonNull
  public final TextView label1;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar status;

  @NonNull
  public final TextView statusText;

  /**
   * The constructor is private, and bind calls it only once all eight lookups have returned views.
   */
  private ActivityStatusBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar auto, @NonNull TextView autoText, @NonNull TextView form, @NonNull TextView label1, @NonNull RecyclerView list, @NonNull TextView name, @NonNull ProgressBar status, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.auto = auto;
    this.autoText = autoText;
    this.form = form;
    this.label1 = label1;
    this.list = list;
    this.name = name;
    this.status = status;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the layout's root are not resolved, and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates unattached so that bind gets the layout root. The block below adds the view to
    // parent when asked.
    View root = inflater.inflate(R.layout.activity_status, parent, false);
    if (attachToParent) {
      // If parent is null and attachToParent is true, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first. A null result breaks to the throw below with id naming that view.
    // A view of the wrong type throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.auto;
      ProgressBar auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.autoText;
      TextView autoText = ViewBindings.findChildViewById(rootView, id);
      if (autoText == null) {
        break missingId;
      }

      id = R.id.form;
      TextView form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      // list must be a RecyclerView. If both list and statusText are missing, the message names
      // list, because it is checked earlier.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      ProgressBar status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root itself is never looked up, so this cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityStatusBinding((LinearLayout) rootView, auto, autoText, form, label1, list, name, status, statusText);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
