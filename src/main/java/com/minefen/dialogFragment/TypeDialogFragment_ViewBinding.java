/*
 * Fills TypeDialogFragment.typeRecycler from the given root view, failing if the id is missing or
 * the view is not a RecyclerView, and clears the field on unbind.
 */
package com.minefen.dialogFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minefen.R;

public class TypeDialogFragment_ViewBinding implements Unbinder {
  private TypeDialogFragment target;

  @UiThread
  public TypeDialogFragment_ViewBinding(TypeDialogFragment target, View source) {
    this.target = target;

    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.type_recycler, "field 'typeRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeDialogFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRecycler = null;
  }
}
