/*
 * Shows one ad photo from a URL and opens a gallery of all the ad's photos when the image is
 * tapped. newInstance puts the URL and the URL list into the arguments bundle, and onCreate reads
 * them back. onCreateView inflates the layout and binds imgAdsPhoto, then onViewCreated loads the
 * image through the hosting activity's imageLoader. The host must be a BaseActivity, because init
 * casts to it.
 */
package com.minefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.BaseActivity;
import com.minefen.activity.GalleryActivity;

import java.util.List;

import org.parceler.Parcels;

public class PhotoFragment extends Fragment {
    public static final String TAG = "photo_fragment";
    private String url;
    private  List<String> imageUrls;

    public static PhotoFragment newInstance(String url ,List<String> imageUrls) {
        Bundle args = new Bundle();
        // The list is wrapped with Parceler so it fits in a Bundle. The same wrapped form is later
        // passed to GalleryActivity under the same key name.
        args.putParcelable("key_images", Parcels.wrap(imageUrls));
        args.putString("key_url" , url);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.img_ads_photo)
    ImageView imgAdsPhoto;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Only newInstance sets these arguments; a fragment created any other way keeps url and
        // imageUrls null.
        if(bundle != null) {
            url = bundle.getString("key_url");
            imageUrls =  Parcels.unwrap(bundle.getParcelable("key_images"));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // init runs here rather than in onCreate because imgAdsPhoto is only bound once
        // onCreateView has returned.
        init();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.photo_fragment, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    private void init() {
        BaseActivity baseActivity = (BaseActivity) requireActivity();
        baseActivity.imageLoader.displayImage(url, imgAdsPhoto);
    }

    @OnClick(R.id.img_ads_photo)
    void onAdsPhotoClickListener() {
        // The list is wrapped again for the intent extra, so GalleryActivity receives every URL,
        // not just the one shown.
        startActivity(new Intent(requireContext() , GalleryActivity.class).putExtra("key_images", Parcels.wrap(imageUrls)));
    }
}
