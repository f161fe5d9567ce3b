/*
 * Backs a view pager with one PhotoFragment page per string in the image list, each built on
 * demand when the pager asks for that position.
 */
package com.minefen.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.minefen.fragment.PhotoFragment;

import java.util.List;

public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> images;

    public PhotoPagerAdapter(FragmentManager fm, List<String> images, int behavior) {
        super(fm, behavior);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets the whole image list as well as its own entry.
        return PhotoFragment.newInstance(images.get(position), images);
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
