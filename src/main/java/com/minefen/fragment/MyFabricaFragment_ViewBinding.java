package com.minefen.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Connects MyFabricaFragment's fields to the inflated layout and attaches click listeners to four
 * text views. A click on tv_message, tv_favorite_ads, tv_edit_profile or tv_my_ads calls the
 * matching fragment method. imgProfile and tvUserName are bound as plain fields with no listener.
 * unbind clears the fields first, then the listeners, and refuses to run twice.
 */
public class MyFabricaFragment_ViewBinding implements Unbinder {
  private MyFabricaFragment target;

  /**
   * tvMessageView, tvFavoriteAdsView, tvEditProfileView and tvMyAdsView hold the tv_message,
   * tv_favorite_ads, tv_edit_profile and tv_my_ads views, in that order. unbind needs them to
   * detach the listeners.
   */
  private View tvMessageView;

  private View tvFavoriteAdsView;

  private View tvEditProfileView;

  private View tvMyAdsView;

  @UiThread
  public MyFabricaFragment_ViewBinding(final MyFabricaFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, cast for the field, and reused for the listener, so both refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onMessageClickListener'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before doClick calls
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorite_ads, "field 'tvFavoriteAds' and method 'onFavoriteAdsClickListener'");
    target.tvFavoriteAds = Utils.castView(view, R.id.tv_favorite_ads, "field 'tvFavoriteAds'", TextView.class);
    tvFavoriteAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteAdsClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_profile, "field 'tvEditProfile' and method 'onEditProfileClickListener'");
    target.tvEditProfile = Utils.castView(view, R.id.tv_edit_profile, "field 'tvEditProfile'", TextView.class);
    tvEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClickListener();
      }
    });
    // These two views carry no listener, so they are not kept in fields of their own.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_ads, "field 'tvMyAds' and method 'onMyAdsClickListener'");
    target.tvMyAds = Utils.castView(view, R.id.tv_my_ads, "field 'tvMyAds'", TextView.class);
    tvMyAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyAdsClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    MyFabricaFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvFavoriteAds = null;
    target.tvEditProfile = null;
    target.imgProfile = null;
    target.tvUserName = null;
    target.tvMyAds = null;

    // Removing each listener stops a click on a detached view from calling the fragment after its
    // fields have been cleared.
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvFavoriteAdsView.setOnClickListener(null);
    tvFavoriteAdsView = null;
    tvEditProfileView.setOnClickListener(null);
    tvEditProfileView = null;
    tvMyAdsView.setOnClickListener(null);
    tvMyAdsView = null;
  }
}
