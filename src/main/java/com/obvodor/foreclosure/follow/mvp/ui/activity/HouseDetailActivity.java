/*
 * Shows a house's detail page in a web view, reached through the ARouter path "/house/detail".
 * initData reads the house id and an optional message id, builds the page URL and sets up the view
 * and its listeners. It then asks the presenter for the house detail and, when there is a message
 * id, for the message detail. The house detail comes back through getHouseDetailSuc and is kept in
 * houseDetailEntity, which the share dialog and the link icon read. houseCollectStatusUpdate and
 * getMessageDetailSuc post EventBus events so that other screens can react.
 */
package com.obvodor.foreclosure.follow.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.ENVApi;
import com.obvodor.foreclosure.follow.di.component.DaggerHouseDetailComponent;
import com.obvodor.foreclosure.follow.mvp.contract.HouseDetailContract;
import com.obvodor.foreclosure.follow.mvp.model.entity.HouseDetailEntity;
import com.obvodor.foreclosure.follow.mvp.presenter.HouseDetailPresenter;
import com.obvodor.foreclosure.follow.mvp.ui.widget.HouseDetailDialog;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceRecordsEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageDetailEntity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.jess.arms.di.component.AppComponent;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import butterknife.BindView;

/**
 * @Description 房源详情
 */
@Route(path = "/house/detail")
public class HouseDetailActivity extends TBSWebViewActivity<HouseDetailPresenter>
        implements HouseDetailContract.View {
    private String id;
    private String messageId;
    private HouseDetailEntity houseDetailEntity;
    @BindView(R.id.ivLink)
    ImageView ivLink;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHouseDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.follow_activity_house_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // MyFollowFragment passes the house id under this "id" extra.
        id = getIntent().getStringExtra("id");
        messageId = getIntent().getStringExtra("messageId");
        // An id given as an extra wins. Only when the extra is missing is the "id" query parameter
        // of the intent's data URI used, as when the screen is opened from a link.
        if (id == null && getIntent().getData() != null) {
            id = getIntent().getData().getQueryParameter("id");
        }
        setTitle("房源详情");
        // initUrl sets the inherited url field before initWebView is called.
        initUrl();
        initWebView();
        toolbar_title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // A long press on the title copies the web view's current URL. Returning false
                // leaves the long click unconsumed.
                cm.setText(webView.getUrl());
                return false;
            }
        });

        ivRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HouseDetailDialog(HouseDetailActivity.this, houseDetailEntity, shareUrl).show();
            }
        });

        ivLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to open until getHouseDetailSuc has delivered the detail.
                if (houseDetailEntity == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Opens the detail's data URL in whatever app handles ACTION_VIEW for it.
                intent.setData(Uri.parse(houseDetailEntity.getDataUrl()));
                startActivity(intent);
            }
        });
        initBridge();

        // The presenter is set by setupActivityComponent. The null checks let initData finish
        // without sending any requests if it is missing.
        if (mPresenter != null) {
            mPresenter.getHouseDetail(id);
        }
        // TextUtils.isEmpty covers both a missing extra (null) and an empty one, so no message
        // request is sent in either case.
        if (!TextUtils.isEmpty(messageId) && mPresenter != null) {
            mPresenter.getMessageDetail(messageId);
        }
    }

    private void initUrl() {
        // Only the id is encoded, because it forms a path segment; an id of "a b" becomes
        // "houseDetail/a%20b". The user id and token are added as query parameters.
        url = ENVApi.H5_URL + "houseDetail/" + Uri.encode(id) + "?userId=" + LoginInfoManager.INSTANCE.getUserId() + "&token=" + LoginInfoManager.INSTANCE.getToken();
        // the token is left out of the log
        LogUtils.i("房源详情", ENVApi.H5_URL + "houseDetail/" + id + "  ");
    }

    /**
     * Each key is read in its own try block, so a missing "houseId" still posts the status, and a
     * missing "status" posts false. The posted entity carries only an id and a collection flag.
     * MyFollowFragment.refreshHouse matches it against its rows with contains and indexOf.
     */
    public void houseCollectStatusUpdate(JSONObject jsonObject) {
        String houseId = "";
        boolean status = false;
        try {
            houseId = jsonObject.getString("houseId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            status = jsonObject.getBoolean("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HouseResourceRecordsEntity updateHouseResourceRecordsEntity = new HouseResourceRecordsEntity();
        updateHouseResourceRecordsEntity.setId(houseId);
        updateHouseResourceRecordsEntity.setCollection(status);
        EventBus.getDefault().post(updateHouseResourceRecordsEntity, "extra_refresh_house_follow_status_change");
    }

    @Override
    public void getHouseDetailSuc(HouseDetailEntity houseDetailEntity) {
        this.houseDetailEntity = houseDetailEntity;
    }

    @Override
    public void getMessageDetailSuc(MessageDetailEntity messageDetailEntity) {
        // The message detail itself is not used; an empty string is posted on this tag as a
        // signal.
        EventBus.getDefault().post("", "extra_message_read_num_change");
    }
}
