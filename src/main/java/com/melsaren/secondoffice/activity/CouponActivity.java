/*
 * Shows coupons on three pages, one CouponFragment per type 1, 2 and 3, held in a ViewPager under
 * three tab labels. selectTab is the single place that keeps the tabs and the page in step. A tab
 * click calls it with a 1-based index. A swipe reaches it through the page listener with position
 * + 1. It marks exactly one label as selected and moves the pager to index - 1.
 */
package com.melsaren.secondoffice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.adapter.ListFragmentAdapter;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.coupon_no_use)
    TextView couponNoUse;
    @BindView(R.id.coupon_used)
    TextView couponUsed;
    @BindView(R.id.coupon_expired)
    TextView couponExpired;
    @BindView(R.id.coupon_viewpager)
    ViewPager couponViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarTransparent(this);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        // Must run after binding, because it uses title, the tab labels and the pager.
        setupViewPager();
    }

    /**
     * One handler for back and the three tabs. Tab ids map to 1-based indexes for selectTab.
     */
    @OnClick({R.id.back, R.id.coupon_no_use, R.id.coupon_used, R.id.coupon_expired})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                exitApp();
                break;
            case R.id.coupon_no_use:
                selectTab(1);
                break;
            case R.id.coupon_used:
                selectTab(2);
                break;
            case R.id.coupon_expired:
                selectTab(3);
                break;
        }
    }

    /**
     * index is 1-based: 1 is unused, 2 is used, 3 is expired. Any other value changes no label but
     * still sets the page to index - 1.
     */
    private void selectTab(int index) {
        switch (index) {
            case 1:
                couponNoUse.setSelected(true);
                couponUsed.setSelected(false);
                couponExpired.setSelected(false);
                break;
            case 2:
                couponNoUse.setSelected(false);
                couponUsed.setSelected(true);
                couponExpired.setSelected(false);
                break;
            case 3:
                couponNoUse.setSelected(false);
                couponUsed.setSelected(false);
                couponExpired.setSelected(true);
                break;
        }
        // Converts to the pager's 0-based position. For example, tab 3 becomes page 2.
        couponViewpager.setCurrentItem(index - 1);
    }

    private void setupViewPager() {
        title.setText("优惠劵");
        List<Fragment> mFragments = new ArrayList<>();
        // i runs from 1 to 3, so fragment i receives "type" = i and sits at page i - 1, matching
        // selectTab's mapping.
        for (int i = 1; i < 4; i++) {
            Fragment fragment = new CouponFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

        ListFragmentAdapter listFragmentAdapter = new ListFragmentAdapter(getSupportFragmentManager(), mFragments);
        couponViewpager.setAdapter(listFragmentAdapter);
        // A limit of 3 covers every page, so all three fragments stay alive while swiping.
        couponViewpager.setOffscreenPageLimit(3);
        // Selects the first tab before the listener below is attached, so this initial call is not
        // driven by a page event.
        selectTab(1);

        // The listener only uses onPageSelected. Scroll progress and state changes are ignored.
        couponViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based position back to a tab index. For example, page 1
                // highlights the used tab (2).
                selectTab(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
