/*
 * Banner adapter whose pages each show one user purchase entry: its content text and the user's
 * picture, loaded through ImageLoader. Holders are built from the item_banner layout and look up
 * their two views once, so each bind only sets content.
 */
package com.melsaren.secondoffice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.model.LimitedOffers;
import com.melsaren.secondoffice.util.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class LimitedOffersBannerAdapter extends BannerAdapter<LimitedOffers.UserPurchaseInfoBean, LimitedOffersBannerAdapter.BannerViewHolder> {
    private Context mContext;

    public LimitedOffersBannerAdapter(List<LimitedOffers.UserPurchaseInfoBean> users, Context context) {
        super(users);
        mContext = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, LimitedOffers.UserPurchaseInfoBean data, int position, int size) {
        // Each bind rewrites the text and starts a load of this entry's picture into the same
        // holder.
        holder.tvDesc.setText(data.getContent());
        ImageLoader.loadImageFromPathOrUrl(mContext, data.getUserPic(), holder.ivHead);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.item_banner));
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivHead;
        public TextView tvDesc;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            // The views are looked up once per holder, so later binds reuse the references.
            ivHead = view.findViewById(R.id.item_head);
            tvDesc = view.findViewById(R.id.item_desc);
        }
    }

}
