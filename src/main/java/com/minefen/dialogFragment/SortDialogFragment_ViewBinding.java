/*
 * Fills SortDialogFragment.sortRecycler from the given root view, failing if the id is missing or
 * the view is not a RecyclerView, and clears the field on unbind, which throws if run twice.
 */
package com.minefen.dialogFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minefen.R;

public class SortDialogFragment_ViewBinding implements Unbinder {
  private SortDialogFragment target;

  @UiThread
  public SortDialogFragment_ViewBinding(SortDialogFragment target, View source) {
    this.target = target;

    target.sortRecycler = Utils.findRequiredViewAsType(source, R.id.sort_recycler, "field 'sortRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the check above.
    this.target = null;

    target.sortRecycler = null;
  }
}
