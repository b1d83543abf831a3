/*
 * Shows one message. initData finds the three text views and asks the presenter for the message
 * whose id came in the intent extra "id". On success the title, the formatted date and the body
 * are filled in, and a read-change event is posted so MainActivity fetches its unread count again.
 * The class is opened through the router path on its annotation.
 */
package com.obvodor.foreclosure.index.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.index.di.component.DaggerMessageDetailComponent;
import com.obvodor.foreclosure.index.mvp.contract.MessageDetailContract;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageDetailEntity;
import com.obvodor.foreclosure.index.mvp.presenter.MessageDetailPresenter;

import org.simple.eventbus.EventBus;

/**
 * One message (extra "id"), opened from the messages tab; loading it marks it read.
 */
@Route(path = "/message/detail")
public class MessageDetailActivity extends USBaseActivity<MessageDetailPresenter> implements MessageDetailContract.View {
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMessageDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.index_activity_message_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The views are looked up before the request starts, so they exist by the time
        // getMessageDetailSuc runs.
        tvTitle = findViewById(R.id.tvTitle);
        tvTime = findViewById(R.id.tvTime);
        tvContent = findViewById(R.id.tvContent);
        // A missing extra gives null here, and it is passed to the presenter as is.
        mPresenter.getMessageDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void getMessageDetailSuc(MessageDetailEntity messageDetailEntity) {
        // Values go straight into the views; a null field shows as empty text.
        tvTitle.setText(messageDetailEntity.getTitle());
        tvTime.setText(messageDetailEntity.getFormatDate());
        tvContent.setText(messageDetailEntity.getText());
        // the message is read now: the unread count is fetched again
        EventBus.getDefault().post("", "extra_message_read_num_change");
    }
}
