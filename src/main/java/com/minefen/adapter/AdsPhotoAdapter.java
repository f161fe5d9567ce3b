/*
 * Shows a fixed grid of photo slots in which a null entry is an empty slot with an add-photo icon,
 * and a non-null entry shows its image with a delete button. addPhoto fills the first empty slot
 * or appends one, and deletePhoto empties a slot rather than removing it, so later positions keep
 * their places. Taps reach the AdsPhotoListener as adapter positions, and each change refreshes
 * the whole list.
 */
package com.minefen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.BaseActivity;
import com.minefen.contract.AdsPhotoListener;
import com.minefen.model.Photo;

import java.util.ArrayList;
import java.util.List;

public class AdsPhotoAdapter extends RecyclerView.Adapter<AdsPhotoAdapter.ItemAdsPhotoViewHolder> {

    private List<Photo> photos;

    private AdsPhotoListener adsPhotoListener;

    public AdsPhotoAdapter(List<Photo> photos, AdsPhotoListener adsPhotoListener) {
        this.photos = photos;
        this.adsPhotoListener = adsPhotoListener;
    }

    @Override
    public AdsPhotoAdapter.ItemAdsPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_photo,
                parent, false);

        return new ItemAdsPhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdsPhotoAdapter.ItemAdsPhotoViewHolder holder, final int position) {
        // A null entry marks an empty slot, so the delete button is hidden and the add-photo icon
        // is shown instead.
        if (photos.get(position) != null) {
            holder.imgDeleteAdsPhoto.setVisibility(View.VISIBLE);
            ((BaseActivity) holder.itemView.getContext()).imageLoader.displayImage(photos.get(position).getFileUrl(), holder.imgAdsPhoto);
        } else {
            holder.imgDeleteAdsPhoto.setVisibility(View.GONE);
            holder.imgAdsPhoto.setImageDrawable(
                    holder.itemView.getResources()
                            .getDrawable(R.drawable.ic_add_photo));
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    class ItemAdsPhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_ads_photo)
        ImageView imgAdsPhoto;
        @BindView(R.id.img_delete_ads_photo)
        ImageView imgDeleteAdsPhoto;

        ItemAdsPhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.img_ads_photo)
        void onAdsPhotoClickListener() {
            adsPhotoListener.onPhotoClick(getAdapterPosition());
        }

        @OnClick(R.id.img_delete_ads_photo)
        void onDeletePhotoClickListener() {
            adsPhotoListener.onPhotoDeleteClick(getAdapterPosition());
        }
    }

    /**
     * With isNewPhoto false, the photo goes into the first null slot; for example [p1, null, null]
     * becomes [p1, photo, null]. If no slot is null, nothing is stored, but the list is still
     * refreshed.
     */
    public void addPhoto(Photo photo, boolean isNewPhoto) {
        if (!isNewPhoto) {
            // fill the first empty slot
            for (int i = 0; i < photos.size(); i++)
                if (photos.get(i) == null) {
                    photos.set(i, photo);
                    break;
                }
        } else {
            // Appending creates the list when none exists, so a first photo works with a null
            // list.
            if (photos != null)
                photos.add(photo);
            else {
                photos = new ArrayList<>();
                photos.add(photo);
            }
        }

        // A full refresh redraws every slot; no single item is tracked.
        notifyDataSetChanged();
    }

    /**
     * Sets the entry at position to null, so [p1, p2, p3] with position 1 becomes [p1, null, p3].
     * A position outside 0 to size-1 matches nothing and changes nothing, and no refresh is sent.
     */
    public void deletePhoto(int position) {

        for (int i = 0; i < photos.size(); i++)
            if (position == i) {
                photos.set(i, null);
                notifyDataSetChanged();
                break;
            }
    }
}
