// Written by hand in the form the view binder generates for res/layout/activity_wizard.xml (no view-binding
// generator runs in this build). Used by WizardActivity.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.zenvatix.wec.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed handles for the activity_wizard views: a ViewPager2, the indicator row, a progress
 * bar and three buttons, plus the LinearLayout root. bind fills every one or throws.
 */
public final class ActivityWizardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child ViewPager2 found by the container id, not the root; the root is exposed as
   * content instead.
   */
  @NonNull
  public final ViewPager2 container;

  /**
   * This is the same object as rootView and the value getRoot() returns.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialButton finish;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final MaterialButton previous;

  private ActivityWizardBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 container, @NonNull LinearLayout content, @NonNull MaterialButton finish, @NonNull LinearLayout indicator, @NonNull ProgressBar loading, @NonNull MaterialButton next, @NonNull MaterialButton previous) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.finish = finish;
    this.indicator = indicator;
    this.loading = loading;
    this.next = next;
    this.previous = previous;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. When attachToParent is true, the next line
    // adds the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are searched in the order container, finish, indicator, loading, next, previous. Each
    // id is stored before its search, so a break leaves id naming the first view not found.
    missingId: {
      id = R.id.container;
      ViewPager2 container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast sits between two lookups. If container is absent, the missing-id error wins;
      // if container is found but the root is not a LinearLayout, a ClassCastException is thrown
      // here.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.finish;
      MaterialButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      MaterialButton previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      // Reached only once all six children were found; the root is cast again for the constructor.
      return new ActivityWizardBinding((LinearLayout) rootView, container, content, finish, indicator, loading, next, previous);
    }
    // Resolves the failing id to its qualified resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
