/*
 * Connects EditProfileFragment's annotated fields and click handlers to the views of its inflated
 * layout through ButterKnife. The constructor looks up each view by id in source, casts it into
 * the matching fragment field, and gives clickable views a debouncing listener that calls the
 * fragment's handler. unbind reverses this by clearing the fragment's fields and the listeners,
 * and it may run only once per binding.
 */
package com.minefen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  /**
   * Clickable views are kept so unbind can remove their listeners. The two EditText fields have no
   * click handler and are not kept.
   */
  private View btnEditProfileView;
  private View imgBackView;
  private View imgProfileView;
  private View tvStateView;
  private View imgDeleteStateView;
  private View tvCityView;
  private View imgDeleteCityView;

  /**
   * Runs on the UI thread. findRequiredView throws with a message naming the field and method when
   * an id is missing from the layout. An id changed in the layout therefore breaks binding when
   * the view is created rather than at the first click.
   */
  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_edit_profile, "field 'btnEditProfile' and method 'onEditClickListener'");
    target.btnEditProfile = Utils.castView(view, R.id.btn_edit_profile, "field 'btnEditProfile'", Button.class);
    btnEditProfileView = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first, so rapid repeated taps reach onEditClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClickListener();
      }
    });
    // The edit texts need only a lookup and a cast, done in a single call each.
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBackClickListener'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'onImageProfileClickListener'");
    target.imgProfile = Utils.castView(view, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    imgProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageProfileClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onSelectStateClickListener'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStateClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_state, "field 'imgDeleteState' and method 'onDeleteStateClickListener'");
    target.imgDeleteState = Utils.castView(view, R.id.img_delete_state, "field 'imgDeleteState'", ImageView.class);
    imgDeleteStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteStateClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onSelectCityClickListener'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCityClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_city, "field 'imgDeleteCity' and method 'onDeleteCityClickListener'");
    target.imgDeleteCity = Utils.castView(view, R.id.img_delete_city, "field 'imgDeleteCity'", ImageView.class);
    imgDeleteCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCityClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // Guards against a second unbind; target is set to null right after the check, so a repeat
    // call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no views once its view is gone.
    target.btnEditProfile = null;
    target.etLastName = null;
    target.etFirstName = null;
    target.imgBack = null;
    target.imgProfile = null;
    target.tvState = null;
    target.imgDeleteState = null;
    target.tvCity = null;
    target.imgDeleteCity = null;

    // Each listener reaches the fragment through target, so removing them stops the views from
    // holding it.
    btnEditProfileView.setOnClickListener(null);
    btnEditProfileView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    imgDeleteStateView.setOnClickListener(null);
    imgDeleteStateView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    imgDeleteCityView.setOnClickListener(null);
    imgDeleteCityView = null;
  }
}
