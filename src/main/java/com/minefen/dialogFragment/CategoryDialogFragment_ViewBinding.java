/*
 * Binds CategoryDialogFragment's annotated view fields to views found in the inflated layout and
 * wires the close icon to onCloseClickListener. ButterKnife.bind in the fragment's onCreateView
 * reaches this constructor, and unbind reverses every assignment.
 */
package com.minefen.dialogFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

public class CategoryDialogFragment_ViewBinding implements Unbinder {
    private CategoryDialogFragment target;

    /**
     * Kept so unbind can detach the click listener from the close icon.
     */
    private View imgCloseView;

    @UiThread
    public CategoryDialogFragment_ViewBinding(final CategoryDialogFragment target, View source) {
        this.target = target;

        View view;
        // A view id missing from the layout makes this throw, naming the field in the message.
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_category_title, "field 'tvHeaderTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onCloseClickListener'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap dismisses only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClickListener();
            }
        });
        target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.category_recycler, "field 'categoryRecycler'", RecyclerView.class);
        target.categoryProgress = Utils.findRequiredViewAsType(source, R.id.category_progress, "field 'categoryProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryDialogFragment target = this.target;
        // A second unbind throws instead of silently clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeaderTitle = null;
        target.imgClose = null;
        target.categoryRecycler = null;
        target.categoryProgress = null;

        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
