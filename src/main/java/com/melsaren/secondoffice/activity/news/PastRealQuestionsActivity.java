/*
 * Lists nine fixed past-exam entries in a two-column grid, with text built from string resources.
 * setupViews must run before loadQuestions, because loadQuestions calls notifyDataSetChanged on
 * the adapter that setupViews creates. The adapter's holder is the nested ViewHolder, whose
 * TextViews onBindItem fills from each PastRealQuestionsBean. The back control calls exitApp.
 */
package com.melsaren.secondoffice.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.mode.PastRealQuestionsBean;

import java.util.ArrayList;
import java.util.List;

public class PastRealQuestionsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private BaseRecyclerAdapter<PastRealQuestionsBean> adapter;
    /**
     * This list is handed to the adapter before it is filled. loadQuestions then appends to it and
     * notifies the adapter.
     */
    private List<PastRealQuestionsBean> items = new ArrayList<>();

    private void loadQuestions() {
        // For i from 0 to 8, the title argument is i + 1 (1 to 9) and the count argument is 20 + i
        // (20 to 28). For example, i = 0 produces entry 1 with count 20.
        for (int i = 0; i < 9; i++) {
            // Each call appends to the list, so running loadQuestions again would add nine more
            // entries after the first nine.
            items.add(new PastRealQuestionsBean(getResources().getString(R.string.ms_office), getResources().getString(R.string.past_real_questions, i + 1),
                    getResources().getString(R.string.past_real_questions_num, 20 + i)));
        }
        adapter.notifyDataSetChanged();
    }


    private void setupViews() {
        titleText.setText(getResources().getString(R.string.past_real_questions_title));
        adapter = new BaseRecyclerAdapter<PastRealQuestionsBean>(this, items, R.layout.item_past_real_questions) {
            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                // Creating the nested ViewHolder here is what makes the cast in onBindItem valid.
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, PastRealQuestionsBean item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // For a null item, the three texts keep whatever this holder last showed.
                if (null != item) {
                    viewHolder.tvPastRealQuestionsTopDesc.setText(item.getTopTitle());
                    viewHolder.tvPastRealQuestionsTitle.setText(item.getPastRealQuestionsNumStr());
                    viewHolder.tvPastRealQuestionsNums.setText(item.getNum());
                }
                viewHolder.tvPastRealQuestionsDoExam.setOnClickListener(v -> {

                });

            }
        };
        // Two columns, so the nine entries fill four full rows and one half row.
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));

        recycleView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_real_questions);
        // Binding must precede setupViews, which uses titleText and recycleView.
        ButterKnife.bind(this);
        setupViews();
        loadQuestions();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        exitApp();
    }

    /**
     * Each holder binds its four TextViews from its own item view in its constructor.
     */
    static class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.tvPastRealQuestionsTopDesc)
        TextView tvPastRealQuestionsTopDesc;
        @BindView(R.id.tvPastRealQuestionsTitle)
        TextView tvPastRealQuestionsTitle;
        @BindView(R.id.tvPastRealQuestionsNums)
        TextView tvPastRealQuestionsNums;
        @BindView(R.id.tvPastRealQuestionsDoExam)
        TextView tvPastRealQuestionsDoExam;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
