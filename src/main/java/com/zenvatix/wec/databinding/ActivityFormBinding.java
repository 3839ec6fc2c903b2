// Written by hand in the form the view binder generates for res/layout/activity_form.xml (no view-binding
// generator runs in this build). Used by FormActivity.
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
 * Holds the views of the activity_form layout as final fields that are set once, in bind. Inflate
 * builds the view tree and hands it to bind. Bind either returns a binding with every field set or
 * throws, so a built instance never has a null field.
 */
public final class ActivityFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView error;

  @NonNull
  public final MaterialButton finish;

  @NonNull
  public final TextView form;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton save;

  private ActivityFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView error, @NonNull MaterialButton finish, @NonNull TextView form, @NonNull RecyclerView list, @NonNull ProgressBar loading, @NonNull TextView name, @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.container = container;
    this.error = error;
    this.finish = finish;
    this.form = form;
    this.list = list;
    this.loading = loading;
    this.name = name;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so layout attributes on the layout's root that need a parent's
    // LayoutParams are not applied. Use the three-argument form when the view will go into a known
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToRoot false even when attaching and adds the view by hand below.
    // That way bind always gets the layout's own root, not the parent that an attached inflate
    // would return.
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookups below search only beneath the root, so the root cannot be found by its own ID
      // and is cast instead. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // Each step stores the ID before the lookup, so after a break, id names the view that was
      // missing. Lookups run in this order: if both error and save are absent, the message names
      // error.
      id = R.id.error;
      // If the view under this ID has a type other than TextView, assigning it throws
      // ClassCastException instead of breaking out of the block.
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.finish;
      MaterialButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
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

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned views.
      return new ActivityFormBinding((LinearLayout) rootView, container, error, finish, form, list, loading, name, save);
    }
    // Reached only through a break. The numeric ID becomes its resource name, in
    // package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
