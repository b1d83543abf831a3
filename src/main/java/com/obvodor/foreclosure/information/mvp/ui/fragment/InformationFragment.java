/*
 * Shows a paged list of Information items for one category type, built on a refresh/load-more base
 * fragment. newInstance stores the type in the arguments. initData reads the type back, installs
 * InformationListAdapter, routes item clicks to the detail screen and starts a first refresh.
 * getListData then sends the type with the current page and limit to the presenter, which
 * setupFragmentComponent injects through Dagger.
 */
package com.obvodor.foreclosure.information.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USUSRefreshLoadMoreFragment;
import com.obvodor.foreclosure.information.di.component.DaggerInformationComponent;
import com.obvodor.foreclosure.information.mvp.contract.InformationContract;
import com.obvodor.foreclosure.information.mvp.model.entity.Information;
import com.obvodor.foreclosure.information.mvp.presenter.InformationPresenter;
import com.obvodor.foreclosure.information.mvp.ui.adapter.InformationListAdapter;
import com.jess.arms.di.component.AppComponent;

public class InformationFragment extends USUSRefreshLoadMoreFragment<InformationPresenter, Information> implements InformationContract.View{

    /**
     * Cached root view, so a recreated view hierarchy reuses the same inflated layout.
     */
    private View mFragmentView;
    /**
     * The type goes into the arguments Bundle rather than a field because the framework restores
     * arguments when it recreates the fragment.
     */
    public static InformationFragment newInstance(int type) {
        InformationFragment fragment = new InformationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Category sent with every list request; it stays 0 until initData reads the argument.
     */
    private int type;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the contract view, then injects the presenter
        // into mPresenter.
        DaggerInformationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(mFragmentView == null){
            mFragmentView = inflater.inflate(R.layout.layout_pull_recycler, container, false);
        }else{
            // A view may have only one parent, so the cached view is detached from its old
            // container. Without this, adding it again would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) mFragmentView.getParent();
            if (parent != null) {
                parent.removeView(mFragmentView);
            }
        }
        return mFragmentView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        type = getArguments().getInt("type");
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.app_grayF4F5F8));
        setAdapter(new InformationListAdapter());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked position is used to look up the item in the adapter's current data.
                Information information = mAdapter.getItem(position);
                ARouter.getInstance().build("/information/detail")
                        .withString("id",information.getId())
                        .withInt("position", position)//item具体条目的位置
                        .navigation();
            }
        });
        // Loads the first page only after the type and the adapter are set, because getListData
        // reads the type and the results need an adapter to land in.
        onRefresh();
    }

    @Override
    public void getListData() {
        // If injection has not happened yet, no request is made.
        if(mPresenter!=null){
            mPresenter.getInformationList(type, page, limit);
        }
    }

    @Override
    public void setData(Object data) {

    }
}
