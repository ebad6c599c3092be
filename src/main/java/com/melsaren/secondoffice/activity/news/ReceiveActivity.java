/*
 * Shows a grid of four practice-set rows for the saved level and, until the stored key has been
 * entered, a tip row and a key-entry row; entering the matching key unlocks the rows. refreshItems
 * rebuilds the shared items list from UserPreferences and the SecondExamDao table, then notifies
 * ReceiveAdapter, whose convert sends each view type to bindReceiveItem, bindTipItem or
 * bindCodeInput. Three places use the same unlock test: getInformation1 returns a non-empty value
 * and getInformation equals it. A correct entry is saved with setInformation and followed by
 * refreshItems, which drops the entry rows and switches the title. The adapter must exist before
 * the first refresh.
 */
package com.melsaren.secondoffice.activity.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.RandomSelectAct;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.mode.MyMultiItemEntity;
import com.melsaren.secondoffice.mode.ReceiveBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ReceiveActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private ReceiveAdapter adapter;
    /**
     * Backing list handed to the adapter; refreshItems clears and refills this same instance so
     * the activity and the adapter always share one list.
     */
    private List<MyMultiItemEntity> items = new ArrayList<>();
    /**
     * Last text typed into the key field, kept so the row buttons in bindReceiveItem can submit
     * it; stays null until the field is first edited.
     */
    private String inputCode;



    /**
     * Binds the key-entry row (view type 4): the text is mirrored into inputCode and the button
     * checks it against the stored key.
     */
    private void bindCodeInput(BaseViewHolder holder) {
        EditText editText = holder.itemView.findViewById(R.id.edReceiveType3);
        TextView btn = holder.itemView.findViewById(R.id.tvReceiveType3Btn);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Copies every edit into inputCode so a practice-row button can try the key
                // without reaching this EditText.
                inputCode = editText.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btn.setOnClickListener(v->{
            String sCode = editText.getText().toString();
            //验证输入密匙与凭证是否匹配，保存密匙至本地，更新界面
            if(!TextUtils.isEmpty(sCode)){
                String passCode = UserPreferences.getInformation1(this);
                if(!TextUtils.isEmpty(passCode)&&UserPreferences.getInformation1(this).equals(sCode)){
                    showToast(getResources().getString(R.string.success_ed_code));
                    // Saving the entered value makes getInformation equal getInformation1, which
                    // is exactly the unlocked test refreshItems checks next.
                    UserPreferences.setInformation(this,sCode);
                    refreshItems();
                }else {
                    showToast(getResources().getString(R.string.error_ed_code));
                }
            }else{
                showToast(getResources().getString(R.string.not_ed_code));
            }
        });
    }

    /**
     * Rebuilds the list in display order: one header (type 1), four practice rows (type 2), then
     * the tip (type 3) and key entry (type 4) only while locked, so 7 items when locked and 5 when
     * unlocked.
     */
    private void refreshItems() {
        items.clear();
        items.add(new MyMultiItemEntity(1, 8));

        int level = UserPreferences.getLevel2(this);
        for(int i=0;i<4;i++){
            // Row i counts SecondExamDao entries whose Num is i+1 at the saved level, e.g. i = 0
            // counts Num 1; that count fills the third string of the row.
            int sumExam = AppApplication.getDaoSession().getSecondExamDao().queryBuilder()
                    .where(SecondExamDao.Properties.Num.eq(i+1), SecondExamDao.Properties.Level.eq(level)).list().size();
            MyMultiItemEntity type1 = new MyMultiItemEntity(2, 8,
                    new ReceiveBean(getResources().getString(R.string.item_receive_multi_fun1,i + 1),
                            getResources().getString(R.string.item_receive_multi_fun2,i + 1),
                            getResources().getString(R.string.item_receive_multi_fun3,sumExam)));
            items.add(type1);
        }

        String passCode = UserPreferences.getInformation1(this);
        // Unlocked: the title changes and no entry rows are added.
        if(!TextUtils.isEmpty(passCode)&&UserPreferences.getInformation(this).equals(UserPreferences.getInformation1(this))){
            //密匙生效
            titleText.setText(R.string.multi_main1_type_4_fun2);
        }else {
            MyMultiItemEntity type2 = new MyMultiItemEntity(3, 8);
            items.add(type2);
            MyMultiItemEntity type3 = new MyMultiItemEntity(4, 8);
            items.add(type3);
            titleText.setText(R.string.receive_title);
        }

        // A full refresh is used because the list was rebuilt in place; adapter must already be
        // set, so initRecyclerView has to run first.
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        adapter = new ReceiveAdapter(items);
        // Each item's span comes from its getSize(); with the 8-span grid below, an item reporting
        // 8 fills a whole row.
        adapter.setGridSpanSizeLookup((gridLayoutManager, i, i1) -> items.get(i1).getSize());
        recycleView.setLayoutManager(new GridLayoutManager(this, 8));
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_receive);
        ButterKnife.bind(this);
        // Order matters: ButterKnife.bind fills recycleView and titleText, and initRecyclerView
        // creates adapter, both of which refreshItems uses.
        initRecyclerView();
        refreshItems();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        exitApp();
    }

    /**
     * Maps view types 1 to 4 to layouts; type 1 has no case in convert, so the header is only
     * inflated, never bound.
     */
    private class ReceiveAdapter extends BaseMultiItemQuickAdapter<MyMultiItemEntity,BaseViewHolder> {

        public ReceiveAdapter(List<MyMultiItemEntity> data) {
            super(data);
            addItemType(1, R.layout.item_s);
            addItemType(2, R.layout.item_receive_multi_type1);
            addItemType(3, R.layout.item_receive_multi_type2);
            addItemType(4, R.layout.item_receive_multi_type3);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, MyMultiItemEntity multiItemEntity) {
            switch (holder.getItemViewType()) {
                case 2:
                    bindReceiveItem(holder,(ReceiveBean) multiItemEntity.getObject());
                    break;
                case 3:
                    bindTipItem(holder);
                    break;
                case 4:
                    bindCodeInput(holder);
                    break;
            }
        }
    }

    /**
     * Binds one practice row: icons, texts, a button label chosen by the unlock state, and a click
     * that either opens practice or tries the typed key.
     */
    private void bindReceiveItem(BaseViewHolder holder, ReceiveBean multiItemEntity) {
        TextView mtextView = holder.itemView.findViewById(R.id.tvReceiveLeft);
        TextView receiveTitle = holder.itemView.findViewById(R.id.tvReceiveContentTop);
        TextView receiveDesc = holder.itemView.findViewById(R.id.tvReceiveContentBottom);
        TextView mButton = holder.itemView.findViewById(R.id.tvReceiveRightBtn);
        // Resource names are built from the adapter position; the header occupies position 0, so
        // the first practice row is position 1 and looks up ic_receive_top1_fun1.
        Drawable left = getDrawable(getResources().getIdentifier("ic_receive_top" + holder.getAdapterPosition() + "_fun1", "mipmap", getBaseContext().getPackageName()));
        if (left != null) {
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            mtextView.setCompoundDrawables(left, null, null, null);
        }

        mButton.setBackground(getDrawable(getResources().getIdentifier("ic_receive_top" + holder.getAdapterPosition() + "_fun2", "mipmap", getBaseContext().getPackageName())));

        if (multiItemEntity != null) {
            mtextView.setText(multiItemEntity.getReceiveTitle());
            receiveTitle.setText(multiItemEntity.getReceiveTitle2());
            receiveDesc.setText(multiItemEntity.getReceiveDesc());
        }

        //密匙生效
        String passCode = UserPreferences.getInformation1(this);
        // Unlocked rows show the start label; locked rows show the unlock label.
        if(!TextUtils.isEmpty(passCode)&&UserPreferences.getInformation(this).equals(UserPreferences.getInformation1(this))){
            mButton.setText(getResources().getString(R.string.do_start));
        }else {
            mButton.setText(getResources().getString(R.string.item_receive_multi_fun4));
        }

        mButton.setOnClickListener(v -> {
            //定位到随机模拟界面
            String passCode1 = UserPreferences.getInformation1(this);
            if(!TextUtils.isEmpty(passCode1)&&UserPreferences.getInformation(this).equals(UserPreferences.getInformation1(this))){
                Bundle msg = new Bundle();
                // receiveNum is the adapter position 1 to 4, which lines up with the Num value i+1
                // used for that row's count.
                msg.putInt("receiveNum",holder.getAdapterPosition());
                msg.putInt("type",9);
                startActivityWithBundle(RandomSelectAct.class,msg);
            }else if(!TextUtils.isEmpty(inputCode)){
                String passCode2 = UserPreferences.getInformation1(this);
                if(!TextUtils.isEmpty(passCode2)&&UserPreferences.getInformation1(this).equals(inputCode)){
                    showToast(getResources().getString(R.string.success_ed_code));
                    UserPreferences.setInformation(this,inputCode);
                    refreshItems();
                }else {
                    showToast(getResources().getString(R.string.error_ed_code));
                }
            }else{
                showToast(getResources().getString(R.string.not_ed_code));
            }

        });
    }

    /**
     * 领取激活码的提示
     */
    private void bindTipItem(BaseViewHolder holder) {
        // Builds the tip as HTML with coloured and bold spans and a blank line, rendered through
        // Html.fromHtml.
        TextView receiveTitle = holder.itemView.findViewById(R.id.tvReceiveType2);
        String title = "关注" +
                "<font color='#FE393F'>“示例学习助手”</font>" +
                "微信公众号回复" +
                "<font color='#FE393F'>“二级密卷”</font>" +
                "<br><br>" +
                "<b><font color='#FE393F'>免费</font></b>" + " 获取激活码";
        receiveTitle.setText(Html.fromHtml(title));
    }

}
