/*
 * Reads the article id from the launching intent, asks the presenter for that article in initData,
 * and fills the three text views when it arrives. The presenter is set by the component built in
 * setupActivityComponent, which must run before initData uses mPresenter.
 */
package com.obvodor.foreclosure.information.mvp.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.app.utils.USCommUtil;
import com.obvodor.foreclosure.information.di.component.DaggerInformationDetailComponent;
import com.obvodor.foreclosure.information.mvp.contract.InformationDetailContract;
import com.obvodor.foreclosure.information.mvp.model.entity.Information;
import com.obvodor.foreclosure.information.mvp.presenter.InformationDetailPresenter;

/**
 * One information article (extra "id"): its title, date and body.
 */
public class InformationDetailActivity extends USBaseActivity<InformationDetailPresenter> implements InformationDetailContract.View {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInformationDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.information_activity_information_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("资讯详情");
        // getStringExtra returns null when the intent has no "id" extra, and that null goes to the
        // presenter unchanged.
        mPresenter.getInformationDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void getInformationDetailSuccess(Information info) {
        tvTitle.setText(info.getTitle());
        tvTime.setText(USCommUtil.getFormatDate4(info.getCreateTime()));
        // A null body becomes empty text. Otherwise Html.fromHtml turns the markup into styled
        // text instead of showing the tags.
        tvContent.setText(info.getContent() == null ? "" : Html.fromHtml(info.getContent()));
    }

    /**
     * Failure changes nothing on screen; the text views keep their layout contents.
     */
    @Override
    public void getInformationDetailFail() {

    }
}
