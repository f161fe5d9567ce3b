/*
 * Fills ad list rows from a list of Ads. Each row shows a photo, title, date and price, and in the
 * user's own list also a status and type section. Every bind sets or clears each view, because
 * RecyclerView reuses holders and old values would otherwise stay. Row taps reach the AdsListener
 * as an adapter position.
 */
package com.minefen.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.BaseActivity;
import com.minefen.contract.AdsListener;
import com.minefen.model.Ads;
import com.minefen.utils.Tools;

import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.ItemAdsViewHolder> {

    /**
     * Stored as given, not copied, so changes the caller makes to this list show up after a notify
     * call.
     */
    private List<Ads> ads;

    /**
     * When true, the status and type sections are shown and the status text is filled.
     */
    private boolean isUser;

    private AdsListener adsListener;

    public AdsAdapter(List<Ads> ads, boolean isUser, AdsListener adsListener) {
        this.ads = ads;
        this.isUser = isUser;
        this.adsListener = adsListener;
    }

    @Override
    public AdsAdapter.ItemAdsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads,
                parent, false);

        return new ItemAdsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdsAdapter.ItemAdsViewHolder holder, final int position) {
        // A null or empty image URL falls to the else branch instead of reaching the image loader.
        if (ads.get(position).getFeaturedImage() != null &&
                !ads.get(position).getFeaturedImage().equals("")) {
            Log.d("ads-dev", ads.get(position).getFeaturedImage());
            ((BaseActivity) holder.itemView.getContext()).imageLoader.displayImage(
                    ads.get(position).getFeaturedImage(),
                    holder.imgAdsPhoto
            );
        } else {
            ((BaseActivity) holder.itemView.getContext()).imageLoader.cancelDisplayTask(holder.imgAdsPhoto);
            // After the view's load task is cancelled, the drawable is cleared so a reused row
            // does not keep the previous ad's photo.
            holder.imgAdsPhoto.setImageDrawable(null);
        }

        if (ads.get(position).getTitle() != null &&
                !ads.get(position).getTitle().equals("")) {
            holder.tvTitle.setText(ads.get(position).getTitle());
        } else {
            // Empty text is set explicitly so a reused row does not show an old title.
            holder.tvTitle.setText("");
        }

        if (ads.get(position).getJalaliDate() != null &&
                !ads.get(position).getJalaliDate().equals("")) {
            holder.tvDate.setText(ads.get(position).getJalaliDate());
        } else {
            holder.tvDate.setText("");
        }

        // A price of 0 shows fixed text instead of a number. Otherwise, for example, 250000
        // becomes the string "250000", goes through Tools.makeSeparatedPrice, and gets a fixed
        // suffix.
        if (ads.get(position).getPrice() != 0L) {
            holder.tvPrice.setText(Tools.makeSeparatedPrice(
                    String.valueOf(ads.get(position).getPrice())
            ) + " تومان ");
        } else {
            holder.tvPrice.setText("تماس بگیرید");
        }

        // Both visibility branches are always set, again because holders are reused between lists
        // and rows.
        if (isUser) {

            holder.tvStatus.setText(ads.get(position).getAdStatus());
            holder.linearStatus.setVisibility(View.VISIBLE);
            holder.linearType.setVisibility(View.VISIBLE);
        } else {
            holder.linearStatus.setVisibility(View.GONE);
            holder.linearType.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (ads != null)
            return ads.size();

        return 0;
    }

    class ItemAdsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_item_ads)
        LinearLayout linearItemAds;
        @BindView(R.id.linear_status)
        LinearLayout linearStatus;
        @BindView(R.id.linear_type)
        LinearLayout linearType;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.img_ads_photo)
        ImageView imgAdsPhoto;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ItemAdsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.linear_item_ads)
        void onAdsClickListener() {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) if the row is tapped
            // during a data change; it is passed on unchanged.
            adsListener.onAdsClickListener(getAdapterPosition());
        }

    }
}
