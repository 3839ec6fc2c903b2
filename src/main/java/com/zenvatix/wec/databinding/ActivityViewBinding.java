// Written by hand in the form the view binder generates for res/layout/activity_view.xml (no view-binding
// generator runs in this build). Used by ViewActivity.
package com.zenvatix.wec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvatix.wec.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed handles for the four looked-up views of activity_view, plus the root returned by
 * getRoot(). bind fills them all or throws, never leaving a partial binding.
 */
public final class ActivityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView form;

  @NonNull
  public final TextView name;

  @NonNull
  public final TableLayout table;

  private ActivityViewBinding(@NonNull LinearLayout rootView, @NonNull TextView data, @NonNull TextView form, @NonNull TextView name, @NonNull TableLayout table) {
    this.rootView = rootView;
    this.data = data;
    this.form = form;
    this.name = name;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view, parent, false);
    // parent must be non-null when this is true. The inflate call above passes false, so attaching
    // happens only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each search. After a break it holds the id of the first missing view
    // among data, form, name and table, in that order.
    missingId: {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The root is cast here, not searched for. A root that is not a LinearLayout therefore fails
      // with ClassCastException even after all four children were found.
      return new ActivityViewBinding((LinearLayout) rootView, data, form, name, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
