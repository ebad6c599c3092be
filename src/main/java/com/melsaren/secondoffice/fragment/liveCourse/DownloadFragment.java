/*
 * Shows course download details (a link and a code) to members and an upgrade prompt to everyone
 * else. The constructor's type picks which membership flag from UserPreferences is checked.
 * createContentView binds the views, and refreshContent then picks one of the two panels and fills
 * the link and code from the fragment arguments. The copy button puts the link on the clipboard,
 * and onDestroyView releases the bindings.
 */
package com.melsaren.secondoffice.fragment.liveCourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.EventBaseFragment;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.UserPreferences;

import java.util.Objects;

public class DownloadFragment extends EventBaseFragment {

    @BindView(R.id.download_link)
    TextView downloadLink;
    @BindView(R.id.download_code)
    TextView downloadCode;
    @BindView(R.id.liner_download)
    LinearLayout linerDownload;
    @BindView(R.id.download_title)
    TextView downloadTitle;
    /**
     * Returned by ButterKnife.bind in createContentView and released in onDestroyView; the bound
     * view fields are null after that.
     */
    Unbinder unbinder;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * These start empty so the copy check and the text views have non-null values until the
     * arguments are read.
     */
    private String link = "", code = "";
    private boolean isVip;
    /**
     * Course category, matched against 1 to 6 in refreshContent. Any other value, including the 0
     * left by the no-argument constructor, leaves isVip false.
     */
    private int type;

    public DownloadFragment(int type) {
        this.type = type;
    }

    // Used when the system recreates the fragment; type then stays 0.
    public DownloadFragment() {
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_fragment, null);
        // Binding has to come before refreshContent, which reads and changes the bound views.
        unbinder = ButterKnife.bind(this, view);
        refreshContent();
        return view;
    }

    /**
     * 更新页面
     */
    private void refreshContent() {
        // Example: type 3 reads isExcelVip, while type 0 matches no case, so the locked panel is
        // shown.
        switch (type) {
            case 1:
                isVip = UserPreferences.isVideoVip(getActivity());
                break;
            case 2:
                isVip = UserPreferences.isMultipleChoiceVip(getActivity());
                break;
            case 3:
                isVip = UserPreferences.isExcelVip(getActivity());
                break;
            case 4:
                isVip = UserPreferences.isWordVip(getActivity());
                break;
            case 5:
                isVip = UserPreferences.isPPTVip(getActivity());
                break;
            case 6:
                isVip = UserPreferences.isLiveVip(getActivity());
                break;
        }
        if (isVip) {
            noData.setVisibility(View.GONE);
            linerDownload.setVisibility(View.VISIBLE);
            downloadTitle.setVisibility(View.VISIBLE);
            // At this point link and code still hold their earlier values (empty on first
            // display); the arguments read below overwrite this text.
            downloadLink.setText(link);
            downloadCode.setText(code);
        } else {
            noData.setVisibility(View.VISIBLE);
            linerDownload.setVisibility(View.GONE);
            downloadTitle.setVisibility(View.GONE);
            noDataImage.setImageResource(R.mipmap.no_live_vip);
            noDataDesc.setText("解锁会员，立即下载资料");
        }
        // The arguments are applied to the text views whatever the membership, but those views are
        // only visible in the member panel.
        Bundle bundle = getArguments();
        if (bundle != null) {
            link = bundle.getString("link");
            code = bundle.getString("code");
            downloadLink.setText(link);
            downloadCode.setText(code);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.download_copy, R.id.no_data_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_copy:
                // An empty link shows a failure toast instead of copying; requireNonNull throws if
                // the fragment is not attached to an activity.
                if (!link.isEmpty())
                    CommonUtils.copyToClipboard(link, Objects.requireNonNull(getActivity()));
                else
                    showToast("复制失败");
                break;
        }
    }

}
