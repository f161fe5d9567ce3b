/*
 * Connects DetailAdsFragment's annotated fields and click methods to the views of an inflated
 * layout, and undoes that on unbind. ButterKnife.bind in the fragment's onCreateView builds this
 * object. The constructor looks up each id in the source view, casts it to the field's type and
 * stores it in the fragment. For each of the nine clickable views, it also keeps the view in a
 * private field and installs a DebouncingOnClickListener that calls the matching handler. unbind
 * clears the fields and detaches those listeners, and it may run only once.
 */
package com.minefen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.R;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

/**
 * A null target marks a binding that has already been cleared.
 */
public class DetailAdsFragment_ViewBinding implements Unbinder {
    private DetailAdsFragment target;

    /**
     * The clickable views are kept only so that unbind can detach their listeners.
     */
    private View btnPriceSuggestionView;

    private View imgShareView;

    private View tvFavoriteAdsView;

    private View imgBackView;

    private View btnChatView;

    private View btnReportView;

    private View btnDeleteView;

    private View btnEditView;

    private View frameGalleryView;

    /**
     * Each lookup fails if the layout lacks the id or the view has the wrong type. The description
     * string names the field, and the method where there is one, so the failure points at the
     * annotation involved.
     */
    public DetailAdsFragment_ViewBinding(final DetailAdsFragment target, View source) {
        this.target = target;

        View view;
        // The description names both a field and a method because this one view serves both a
        // @BindView field and an @OnClick method.
        view = Utils.findRequiredView(source, R.id.btn_price_Suggestion, "field 'btnPriceSuggestion' and method 'onSuggestionClickListener'");
        target.btnPriceSuggestion = Utils.castView(view, R.id.btn_price_Suggestion, "field 'btnPriceSuggestion'", Button.class);
        btnPriceSuggestionView = view;
        // The debouncing listener ignores a rapid second tap, so a handler that sends a request is
        // not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSuggestionClickListener();
            }
        });
        // Bound as a field only; it gets no click listener.
        target.etPriceSuggestion = Utils.findRequiredViewAsType(source, R.id.et_price_suggestion, "field 'etPriceSuggestion'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onShareClickListener'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClickListener();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_favorite_ads, "field 'tvFavoriteAds' and method 'onFavoriteClickListener'");
        target.tvFavoriteAds = Utils.castView(view, R.id.tv_favorite_ads, "field 'tvFavoriteAds'", TextView.class);
        tvFavoriteAdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavoriteClickListener();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBackClickListener'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClickListener();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onChatClickListener'");
        target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
        btnChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChatClickListener();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onReportClickListener'");
        target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", Button.class);
        btnReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportClickListener();
            }
        });
        // The remaining display-only views are bound without listeners.
        target.adsRecycler = Utils.findRequiredViewAsType(source, R.id.ads_recycler, "field 'adsRecycler'", RecyclerView.class);
        target.linearIsPriceSuggestion = Utils.findRequiredViewAsType(source, R.id.linear_is_price_suggestion, "field 'linearIsPriceSuggestion'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.galleryPager = Utils.findRequiredViewAsType(source, R.id.gallery_pager, "field 'galleryPager'", AutoScrollViewPager.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.linearEdit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linearEdit'", LinearLayout.class);
        // The delete and edit buttons are bound and wired even when the fragment hides the edit
        // row.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onDeleteAdsClickListener'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteAdsClickListener();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onEditAdsClickListener'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
        btnEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditAdsClickListener();
            }
        });
        view = Utils.findRequiredView(source, R.id.frame_gallery, "field 'frameGallery' and method 'onFrameGalleryClickListener'");
        target.frameGallery = Utils.castView(view, R.id.frame_gallery, "field 'frameGallery'", FrameLayout.class);
        frameGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFrameGalleryClickListener();
            }
        });
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    }

    /**
     * Clears the stored target before anything else, so a second call hits the null check. It then
     * nulls every fragment field and removes each listener, so neither side keeps the other's
     * views reachable.
     */
    @Override
    public void unbind() {
        DetailAdsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnPriceSuggestion = null;
        target.etPriceSuggestion = null;
        target.imgShare = null;
        target.tvFavoriteAds = null;
        target.imgBack = null;
        target.btnChat = null;
        target.btnReport = null;
        target.adsRecycler = null;
        target.linearIsPriceSuggestion = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.tvPrice = null;
        target.tvDate = null;
        target.galleryPager = null;
        target.tvCity = null;
        target.tvState = null;
        target.tvUserName = null;
        target.linearEdit = null;
        target.btnDelete = null;
        target.btnEdit = null;
        target.frameGallery = null;
        target.tvCategory = null;

        // Detaching the listeners drops their references to the fragment held through target.
        btnPriceSuggestionView.setOnClickListener(null);
        btnPriceSuggestionView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
        tvFavoriteAdsView.setOnClickListener(null);
        tvFavoriteAdsView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        btnChatView.setOnClickListener(null);
        btnChatView = null;
        btnReportView.setOnClickListener(null);
        btnReportView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        btnEditView.setOnClickListener(null);
        btnEditView = null;
        frameGalleryView.setOnClickListener(null);
        frameGalleryView = null;
    }
}
