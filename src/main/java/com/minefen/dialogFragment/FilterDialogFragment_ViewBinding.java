/*
 * Connects FilterDialogFragment to the views in its inflated layout and sends clicks on them to
 * the fragment's handler methods. The constructor looks up each view by id and casts it to the
 * type of the fragment field it fills. For every clickable view it attaches a listener that calls
 * the matching method on the fragment. It also keeps a private reference to that view. unbind
 * reverses all of this once: it nulls the fragment's fields, detaches each listener through the
 * saved references and clears the binding's own state.
 */
package com.minefen.dialogFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class FilterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; unbind sets it to null, and that null marks the bindings
   * as cleared.
   */
  private FilterDialogFragment target;

  /**
   * These private view references let unbind remove listeners after the fragment's fields have
   * been nulled.
   */
  private View btnSetFilterView;

  private View tvCategoryView;

  private View imgCloseView;

  private View tvPriorityView;

  private View imgDeletePriorityView;

  private View imgDeleteSortView;

  private View tvSortView;

  public FilterDialogFragment_ViewBinding(final FilterDialogFragment target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view; its value is copied into the matching
    // private field before it is reassigned.
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_set_filter, "field 'btnSetFilter' and method 'onSetFilterClickListener'");
    target.btnSetFilter = Utils.castView(view, R.id.btn_set_filter, "field 'btnSetFilter'", Button.class);
    btnSetFilterView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onSetFilterClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetFilterClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onCategoryClickListener'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClickListener();
      }
    });
    // The two price inputs have no click handler, so no private reference is kept for them and
    // unbind only nulls their fields.
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onCloseDialogClickListener'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialogClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_priority, "field 'tvPriority' and method 'onPriorityClickListener'");
    target.tvPriority = Utils.castView(view, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    tvPriorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriorityClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_priority, "field 'imgDeletePriority' and method 'onDeleteClickListener'");
    target.imgDeletePriority = Utils.castView(view, R.id.img_delete_priority, "field 'imgDeletePriority'", ImageView.class);
    imgDeletePriorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_sort, "field 'imgDeleteSort' and method 'onDeleteSortClickListener'");
    target.imgDeleteSort = Utils.castView(view, R.id.img_delete_sort, "field 'imgDeleteSort'", ImageView.class);
    imgDeleteSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteSortClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onSortClickListener'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    FilterDialogFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer references views from the
    // destroyed layout.
    target.btnSetFilter = null;
    target.tvCategory = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.imgClose = null;
    target.tvPriority = null;
    target.imgDeletePriority = null;
    target.imgDeleteSort = null;
    target.tvSort = null;

    // Listeners are detached through the saved references, because the fragment's fields were
    // nulled above.
    btnSetFilterView.setOnClickListener(null);
    btnSetFilterView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvPriorityView.setOnClickListener(null);
    tvPriorityView = null;
    imgDeletePriorityView.setOnClickListener(null);
    imgDeletePriorityView = null;
    imgDeleteSortView.setOnClickListener(null);
    imgDeleteSortView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
  }
}
