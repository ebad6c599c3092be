/*
 * Full-screen popup over a translucent dark background that shows a five-column grid of numbered
 * question cells for a list of Exam items and reports the picked one. The constructor sets up the
 * window, then initView finds the list and initList builds the adapter, layout manager and click
 * handler. A cell is checked when the exam's first selected position is non-zero. In any mode
 * other than 2, a checked cell also turns red when that position does not match the answer letter.
 * Picking a cell calls the listener and closes the popup, and tapping the content area closes it
 * as well.
 */
package com.melsaren.secondoffice.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.mode.Exam;

import java.util.List;

/**
 * 类描述:题号选择
 */
public class TabPopWind extends PopupWindow {
    private View contentView;
    private PositionSelectListener listener;
    private BaseRecyclerAdapter adapter;
    private Context context;
    private XRecyclerView recyclerView;
    private List<Exam> exams;
    /**
     * 2 only marks answered cells; any other value also colours answered cells by correctness.
     */
    private int mode;
    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public TabPopWind(final Activity context, List<Exam>exams,int mode) {
        this.context = context;
        this.exams = exams;
        this.mode = mode;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.andswer_fragment, null);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        initView(contentView);
        AnimationUtils.loadAnimation(context,
                R.anim.quick_option_close);
        // 点击内容区域关闭弹出框
        contentView
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
    }

    public void initList(){
        adapter = new BaseRecyclerAdapter<Exam>(context, exams, R.layout.item_title_backgroud) {
            @Override
            protected ClickableViewHolder createItemViewHolder(View itemView, int viewType) {
                return new FuncationHodler(itemView);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Exam exam) {
                FuncationHodler hodler = (FuncationHodler) holder;
                if (exam!=null){
                    // Cells are numbered from 1, so position 0 shows "1".
                    hodler.mTvFunname.setText(""+(position+1));
                    if (mode==2){
                        // A non-zero first selected position means answered; zero means
                        // unanswered.
                        if (exam.getSelectPos()[0]!=0){
                            hodler.mTvFunname.setChecked(true);
                            hodler.mTvFunname.setTextColor(context.getResources().getColor(R.color.white));
                        }else {
                            hodler.mTvFunname.setChecked(false);
                            hodler.mTvFunname.setTextColor(context.getResources().getColor(R.color.custom_blue));
                        }
                    }else {
                        if (exam.getSelectPos()[0]!=0){
                            hodler.mTvFunname.setChecked(true);
                            hodler.mTvFunname.setTextColor(context.getResources().getColor(R.color.white));
                            int index=0;
                            // Answer letters A to D map to 1 to 4; any other answer leaves index
                            // 0, which a non-zero selection never equals, so that cell is red.
                            switch (exam.getAnswer()){
                                case "A":
                                    index=1;
                                    break;
                                case "B":
                                    index=2;
                                    break;
                                case "C":
                                    index=3;
                                    break;
                                case "D":
                                    index=4;
                                    break;
                            }
                            // With answer "C" (index 3), a selection of 3 stays white and a
                            // selection of 2 turns red.
                            if (exam.getSelectPos()[0]==index){
                                //正确
                                hodler.mTvFunname.setTextColor(context.getResources().getColor(R.color.white));
                            }else {
                                hodler.mTvFunname.setTextColor(context.getResources().getColor(R.color.red));
                            }
                        }else {
                            hodler.mTvFunname.setChecked(false);
                            hodler.mTvFunname.setTextColor(context.getResources().getColor(R.color.custom_blue));
                        }
                    }

                }
            }
        };


        // GridLayoutManager extends LinearLayoutManager; 5 gives five cells per row.
        LinearLayoutManager manager = new GridLayoutManager(context,5);
        manager.setReverseLayout(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off because the list is fixed at construction.
        recyclerView.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new ClickableViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                // The listener gets position - 1, so a click reported as position 3 arrives as 2;
                // there is no null check, so setListener must run before cells are tapped.
                listener.onPositionSelected(position-1);
                dismiss();
            }
        });

    }


    /**
     * Called from the constructor; recyclerView is found here before initList uses it.
     */
    public  void  initView(View view){
        recyclerView = view.findViewById(R.id.recyview);
        initList();
    }

    /**
     * Inner holder whose mTvFunname is filled through the generated
     * TabPopWind$FuncationHodler_ViewBinding.
     */
    class FuncationHodler extends ClickableViewHolder {

        @BindView(R.id.tv_title)
        CheckedTextView mTvFunname;

        public FuncationHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
    public void setListener(PositionSelectListener listener) {
        this.listener = listener;
    }

    public interface PositionSelectListener {
        void onPositionSelected(int pos);
    }
}
