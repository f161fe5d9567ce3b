/*
 * Shows a swipeable gallery of image strings passed in the launching intent, with a
 * "current/total" counter and a close button. onCreate binds the views and unwraps the list stored
 * in the extras under "key_images". init then sets the counter and builds the pager, and the
 * pager's scroll callback keeps the counter in step with the page shown.
 */
package com.minefen.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.adapter.PhotoPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class GalleryActivity extends BaseActivity {

    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;
    @BindView(R.id.gallery_view_pager)
    ViewPager galleryPager;
    @BindView(R.id.img_close)
    ImageView imgClose;
    private List<String> images;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_gallery);
        // Starts with an empty list so init still runs when the intent has no extras; the counter
        // then reads "1/0".
        images = new ArrayList<>();
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            images = Parcels.unwrap(bundle.getParcelable("key_images"));
        }
        init();
    }

    public void init() {
        // The first page is shown first, so the counter starts at 1; with 5 images it reads "1/5".
        tvPhotoCount.setText("1/" + images.size());
        setupGalleryPager();
    }

    public void setupGalleryPager() {
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), images,
                FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        galleryPager.setAdapter(photoPagerAdapter);
        galleryPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the first visible page here, so position is zero-based:
                // position 2 of 5 images shows "3/5". Mid-swipe the value stays on the left-hand
                // page until the next page becomes the first visible one.
                tvPhotoCount.setText(position + 1 + "/" + images.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.img_close)
    void onImageCloseClickListener() {
        // Closing only finishes this activity; it returns no result to the caller.
        finish();
    }
}
