/*
 * Lists numbered sets for one video type and opens ZjlxdetailActivity for the tapped one. The rows
 * are generated locally, one per set from 1 up to the "totalNum" extra, with no network call. The
 * click passes on the type, the set number and the total so the detail screen can load and gate
 * that set.
 */
package com.melsaren.secondoffice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 考点视频列表：extra "type" 的视频共 "totalNum" 套，点击一套打开其详情
 */
public class ZjlxListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_list);
        int type = getIntent().getIntExtra("type", 0);
        int totalNum = getIntent().getIntExtra("totalNum", 0);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(v -> exitApp());

        List<String> sets = new ArrayList<>();
        // With totalNum 0, which is also the default, the loop adds nothing and the list is empty;
        // totalNum 3 gives three rows formatted with 1, 2 and 3.
        for (int i = 1; i <= totalNum; i++) {
            sets.add(getString(R.string.past_real_questions, i));
        }
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(this, sets, R.layout.item_title) {
            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                return new ClickableViewHolder(view) {
                };
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, String item) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item);
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recyview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // 套号从 1 开始
        adapter.setOnItemClickListener((p, v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", sets.get(p));
            bundle.putInt("type", type);
            // Adapter positions start at 0, so position 0 opens set 1 and position 2 opens set 3.
            bundle.putInt("num", p + 1);
            // Passed on so the detail screen can name the total in its VIP message.
            bundle.putInt("totalNum", totalNum);
            openActivity(ZjlxdetailActivity.class, bundle);
        });
    }
}
