// Written by hand in the form the view binder generates for res/layout/activity_farm.xml (no view-binding
// generator runs in this build). Used by FarmActivity.
package com.zenvatix.wec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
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
 * Holds typed references to the views of the activity_farm layout, found once when the binding is
 * created so callers need no further lookups. Instances come only from inflate or bind, because
 * the constructor is private.
 */
public final class ActivityFarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText area;

  /**
   * container is the root layout itself, not a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Spinner country;

  @NonNull
  public final LinearLayout cultivations;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final Spinner region;

  @NonNull
  public final RadioGroup type;

  private ActivityFarmBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText area, @NonNull LinearLayout container, @NonNull Spinner country, @NonNull LinearLayout cultivations, @NonNull ProgressBar loading, @NonNull TextInputEditText name, @NonNull MaterialButton ok, @NonNull Spinner region, @NonNull RadioGroup type) {
    this.rootView = rootView;
    this.area = area;
    this.container = container;
    this.country = country;
    this.cultivations = cultivations;
    this.loading = loading;
    this.name = name;
    this.ok = ok;
    this.region = region;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards makes bind receive the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_farm, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup so that, on the first view not found, the code after
    // this block reports exactly that id.
    missingId: {
      id = R.id.area;
      TextInputEditText area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup only searches below
      // the root. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.country;
      Spinner country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.cultivations;
      LinearLayout cultivations = ViewBindings.findChildViewById(rootView, id);
      if (cultivations == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.region;
      Spinner region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.type;
      RadioGroup type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded.
      return new ActivityFarmBinding((LinearLayout) rootView, area, container, country, cultivations, loading, name, ok, region, type);
    }
    // For example, a layout without R.id.region makes the message end with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
