/*
 * Puts the priority_recycler view into PriorityDialogFragment's field when constructed, and clears
 * that field in unbind. Because target is nulled first, a second unbind throws
 * IllegalStateException.
 */
package com.minefen.dialogFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minefen.R;

public class PriorityDialogFragment_ViewBinding implements Unbinder {
  private PriorityDialogFragment target;

  public PriorityDialogFragment_ViewBinding(PriorityDialogFragment target, View source) {
    this.target = target;

    target.priorityRecycler = Utils.findRequiredViewAsType(source, R.id.priority_recycler, "field 'priorityRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PriorityDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priorityRecycler = null;
  }
}
