/*
 * Banner adapter that renders one recent purchase per page: the buyer's avatar, a shortened name,
 * and a line made of the purchase time and the product name, with the time part colored. Each page
 * is inflated from one layout that is forced to fill its parent, and its views come from the
 * ButterKnife-bound ViewHolder. An avatar or name that is missing, empty or the literal text
 * "null" falls back to a default image or a fixed placeholder name.
 */
package com.melsaren.secondoffice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.mode.BuyMode;
import com.melsaren.secondoffice.util.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BuyInfoBannerAdapter extends BannerAdapter<BuyMode, BuyInfoBannerAdapter.ViewHolder> {
    /**
     * Passed to ImageLoader for every avatar load.
     */
    private Context mContext;

    public BuyInfoBannerAdapter(Context context, List<BuyMode> data) {
        super(data);
        mContext = context;
    }

    /**
     * 加载布局，并将其宽高强制设为 MATCH_PARENT
     */
    public static View inflateMatchParent(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        // Inflating against parent without attaching gives the root layout params of the parent's
        // type, which the code below then overwrites.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final ViewGroup.LayoutParams rootLayoutParams = rootView.getLayoutParams();
        if (rootLayoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT || rootLayoutParams.width != ViewGroup.LayoutParams
                .MATCH_PARENT) {
            rootLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rootLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rootView.setLayoutParams(rootLayoutParams);
        }
        return rootView;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(BuyInfoBannerAdapter.inflateMatchParent(parent, R.layout.item_buy_info));
    }

    @Override
    public void onBindView(BuyInfoBannerAdapter.ViewHolder holder, BuyMode data, int position, int size) {
        // An absent, empty or "null" avatar uses the bundled default head image, which also
        // replaces any image left on a recycled holder.
        if (data.getUserPic() != null && !TextUtils.isEmpty(data.getUserPic()) && !data.getUserPic().equals("null")) {
            ImageLoader.loadImageFromPathOrUrl(mContext, data.getUserPic(), holder.ivIcon);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.default_head);
        }
        String name = data.getUserName();
        if (data.getUserName() != null && !TextUtils.isEmpty(data.getUserName()) && !data.getUserName().equals("null")) {
            // A name over 10 characters keeps its first 7 plus an ellipsis, so a 12-character name
            // shows as 10 characters.
            if (name.length() > 10) {
                name = name.substring(0, 7) + "...";
            }
        } else {
            name = "计算机二级";
        }
        holder.tvName.setText(name);
        String desc = data.getTime() + "购买了" + data.getProductName();
        // The same scheme applies at 30: a 35-character line becomes its first 27 characters plus
        // "...".
        if (desc.length() > 30) {
            desc = desc.substring(0, 27) + "...";
        }

        // When the time is null the description is cleared, so a recycled holder does not keep
        // its previous text.
        if (data != null && data.getTime() != null) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(desc);
            // Only the characters of the time string, at the start of the text, get the fixed
            // highlight color.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#329CFB")), 0, data.getTime().length(), Spannable
                    .SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvDesc.setText(spannableString);
        } else {
            holder.tvDesc.setText("");
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDesc)
        TextView tvDesc;

        /**
         * ButterKnife.bind fills the three annotated fields through the matching ViewBinding
         * class.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
