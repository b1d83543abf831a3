/*
 * Shows the user's messages in a refreshable, paged list under a toolbar whose right icon offers
 * to mark every message read. initData fits the toolbar below the status bar, installs a GIF
 * refresh header and the adapter, wires row taps and starts the first load. getListData forwards
 * page and limit to the presenter. A tap marks the message read locally, then opens either a house
 * detail, using the id query parameter of the message's jump URL, or the message detail. A
 * successful read-all and the refresh bus event both reload the list.
 */
package com.obvodor.foreclosure.index.mvp.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USUSRefreshLoadMoreFragment;
import com.obvodor.foreclosure.app.utils.StatusBarUtils;
import com.obvodor.foreclosure.app.widget.CommonDialog;
import com.obvodor.foreclosure.app.widget.GifHeader;
import com.obvodor.foreclosure.index.di.component.DaggerMessageComponent;
import com.obvodor.foreclosure.index.mvp.contract.MessageContract;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageEntity;
import com.obvodor.foreclosure.index.mvp.presenter.MessagePresenter;
import com.obvodor.foreclosure.index.mvp.ui.adapter.MessageListAdapter;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * ================================================
 * 消息
 * ================================================
 */

public class MessageFragment extends USUSRefreshLoadMoreFragment<MessagePresenter,MessageEntity> implements MessageContract.View , View.OnClickListener {

    /**
     * Set by MessageFragment_ViewBinding before initData uses it, and nulled again on unbind.
     */
    Toolbar toolbar;

    ImageView ivRight;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMessageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index_fragment_message, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Makes the toolbar status-bar height plus 45dp tall, with top padding equal to the status
        // bar, so its content sits just below the status bar.
        toolbar.getLayoutParams().height = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(45);
        toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        ivRight.setOnClickListener(this);
        //使用自定义的Header
        GifHeader header = new GifHeader(getContext());
        header.setColor(getResources().getColor(R.color.gray_999999));
        refreshLayout.setRefreshHeader(header);
        setAdapter(new MessageListAdapter());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the message read in the list and rebinds the row before navigating, so the
                // unread mark clears without a reload.
                MessageEntity entity=mAdapter.getItem(position);
                entity.setReadStatus(true);
                mAdapter.setData(position,entity);
                // Type 2 messages point to a house. An empty jump URL makes the tap do nothing
                // further, and a URL without an id parameter passes a null id.
                if(entity.getType()==2){
                    String url = mAdapter.getItem(position).getExtend().getJumpUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        String houseId = uri.getQueryParameter("id");

                        ARouter.getInstance().build("/house/detail")
                                .withString("id", houseId)
                                .withString("messageId", entity.getId())
                                .navigation();
                    }
                }else {
                    ARouter.getInstance().build("/message/detail")
                            .withString("id", entity.getId())
                            .navigation();
                }

            }
        });
        onRefresh();
    }


    @Override
    public void getListData() {
        // Skipped while no presenter has been injected.
        if (mPresenter != null) {
            mPresenter.getMessageList(page,limit);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // After the base refresh, page 1 posts an empty event on the read-count tag so that
        // listeners can update the unread count.
        if(page==1){
            EventBus.getDefault().post("", "extra_message_read_num_change");
        }

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Switches the status bar to light mode each time this page becomes visible, since
            // other pages may have changed it.
            StatusBarUtils.setStatusBarLightMode(getActivity(), true);
        }
    }

    @Override
    public void messageReadAllSuc() {
        // Reloads after a successful mark-all-read, which also posts the read-count event.
        onRefresh();
    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivRight) {
            // The confirmation only appears when the list has items. Confirming asks the presenter
            // to mark all messages read.
            if (mAdapter.getData().size() > 0) {
                new CommonDialog.Builder(getContext())
                        .setContent("是否标记已读？")
                        .setConfirmButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mPresenter != null) {
                                    mPresenter.messageReadAll();
                                }
                            }
                        })
                        .create()
                        .show();
            }
        }
    }


    /**
     * Bus event that makes this list reload from the first page.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_refresh_messssage")
    private void refreshList(String msg) {
        onRefresh();
    }

    @Override
    public void setData(Object data) {

    }

}
