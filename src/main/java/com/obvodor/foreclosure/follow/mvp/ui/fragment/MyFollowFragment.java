/*
 * Shows a paged, pull-to-refresh list of house records whose source is picked by the type given to
 * newInstance. Types 0 to 2 load general house lists, and types 3 to 7 load the user's followed
 * houses filtered by status. Tapping a row's follow button asks the presenter to follow or
 * unfollow the house. On success, followCollectSuc posts the changed row on an EventBus tag.
 * refreshHouse in each subscribed MyFollowFragment, and the same tag posted by
 * HouseDetailActivity, update or remove matching rows there.
 */
package com.obvodor.foreclosure.follow.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.AppTypeTags;
import com.obvodor.foreclosure.app.base.USUSRefreshLoadMoreFragment;
import com.obvodor.foreclosure.app.utils.USCommUtil;
import com.obvodor.foreclosure.follow.di.component.DaggerMyFollowComponent;
import com.obvodor.foreclosure.follow.mvp.contract.MyFollowContract;
import com.obvodor.foreclosure.follow.mvp.presenter.MyFollowPresenter;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceRecordsEntity;
import com.obvodor.foreclosure.index.mvp.ui.adapter.CategoryAdapter;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyFollowFragment extends USUSRefreshLoadMoreFragment<MyFollowPresenter, HouseResourceRecordsEntity>
        implements MyFollowContract.View {
    private View mFragmentView;
    private CategoryAdapter categoryAdapter;
    private int type = 0;
    private List<String> auctionStatus;
    /**
     * The type is stored in the fragment's arguments so that it is kept when the fragment is
     * recreated. initData reads it back.
     */
    public static MyFollowFragment newInstance(int type) {
        MyFollowFragment fragment = new MyFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyFollowComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and reused. On reuse it is first detached from its old
        // parent, because a view that already has a parent cannot be added again.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.layout_pull_recycler, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mFragmentView.getParent();
            if (parent != null) {
                parent.removeView(mFragmentView);
            }
        }
        return mFragmentView;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A fragment built without newInstance has no arguments, and this line then fails on null.
        type = getArguments().getInt("type");
        // These status values are only sent with the type 0 list request.
        auctionStatus = new ArrayList<>();
        auctionStatus.add("1");
        auctionStatus.add("2");

        refreshLayout.setBackgroundColor(getResources().getColor(R.color.app_grayF4F5F8));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        categoryAdapter = new CategoryAdapter();
        setAdapter(categoryAdapter);

        onRefresh();

        categoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvFollow) {
                    // This local int shadows the auctionStatus field. A status that cannot be
                    // parsed becomes 0, which blocks following the house but still allows
                    // unfollowing it.
                    int auctionStatus = 0;
                    try {
                        auctionStatus = Integer.parseInt(categoryAdapter.getData().get(position).getAuctionStatus());
                    } catch (Exception e) {
                        auctionStatus = 0;
                        e.printStackTrace();
                    }
                    // A house that is already followed can always be unfollowed, whatever its
                    // auction status. The third argument sends the row position back through
                    // followCollectSuc.
                    if (categoryAdapter.getItem(position).isCollection()) {
                        if (mPresenter != null)
                            mPresenter.followCollect(categoryAdapter.getItem(position).getId(), false, position);
                    } else {
                        // following is only possible for auction status 1 or 2
                        if (auctionStatus == AppTypeTags.HOUSE_RESOURCE_STATUS_NOT_START || auctionStatus == AppTypeTags.HOUSE_RESOURCE_STATUS_AUCTING) {
                            if (mPresenter != null)
                                mPresenter.followCollect(categoryAdapter.getItem(position).getId(), true, position);
                        }
                    }
                }
            }
        });

        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens HouseDetailActivity with the row's id, which that screen reads as its "id"
                // extra.
                ARouter.getInstance()
                        .build("/house/detail")
                        .withString("id", mAdapter.getItem(position).getId())
                        .navigation();
            }
        });
    }

    @Override
    public void getListData() {
        // page and limit come from the refresh/load-more base class. Types 0 to 2 each call their
        // own presenter method. Any other value goes to getFollowList, which sends no request for
        // types outside 3 to 7.
        if (type == 0) {
            if (mPresenter != null)
                mPresenter.getHouseResourceList(page, limit, "", true, LoginInfoManager.INSTANCE.getSelectCityId(), auctionStatus);
        } else if (type == 1) {
            if (mPresenter != null)
                mPresenter.getHouseResourceStartList(page, limit, LoginInfoManager.INSTANCE.getSelectCityId());
        } else if (type == 2) {
            if (mPresenter != null)
                mPresenter.getHouseResourceEndList(page, limit, LoginInfoManager.INSTANCE.getSelectCityId());
        } else {
            getFollowList();
        }
    }

    private void getFollowList() {
        if (mPresenter != null) {
            if (type == 3) {
                // Type 3 passes 0 instead of a status constant; types 4 to 7 each pass one status
                // constant.
                mPresenter.getFollowList(page, limit, 0);
            } else if (type == 4) {
                mPresenter.getFollowList(page, limit, AppTypeTags.HOUSE_RESOURCE_STATUS_AUCTING);
            } else if (type == 5) {
                mPresenter.getFollowList(page, limit, AppTypeTags.HOUSE_RESOURCE_STATUS_NOT_START);
            } else if (type == 6) {
                mPresenter.getFollowList(page, limit, AppTypeTags.HOUSR_RESOURCE_STATUS_END);
            } else if (type == 7) {
                mPresenter.getFollowList(page, limit, AppTypeTags.HOUSE_RESOUTCE_STATUS_OFF_THE_SHELF);
            }
        }
    }

    @Override
    public void followCollectSuc(boolean isCollection, int position) {
        // The posted object is the adapter's own item, already holding the new flag, so this
        // fragment's refreshHouse finds it by equals. The row is then redrawn, or removed from a
        // follow list. position must still point at the tapped row.
        HouseResourceRecordsEntity updateHouseResourceRecordsEntity = categoryAdapter.getData().get(position);
        updateHouseResourceRecordsEntity.setCollection(isCollection);
        EventBus.getDefault().post(updateHouseResourceRecordsEntity, "extra_refresh_house_follow_status_change");
    }

    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null) mLoadingLayout = getView().findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null) {
            // The general list types show a plain empty text. The follow list types swap in a
            // layout whose tvAddFollow button routes to the main index page; its listener is set
            // again on each call.
            if (type == 0 || type == 1 || type == 2) {
                mLoadingLayout.setEmptyText("暂无房源信息...").showEmpty();
            } else {
                mLoadingLayout.setEmpty(R.layout.fragment_follow_empty)
                        .setEmptyText("暂无跟进的房源...").showEmpty();
                mLoadingLayout.findViewById(R.id.tvAddFollow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        USCommUtil.routerJump(getActivity(), "fc://main/index", AppTypeTags.JUMP_ORDINARY);
                    }
                });
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_refresh_house_follow_status_change")
    private void refreshHouse(HouseResourceRecordsEntity updateHouseResourceRecordsEntity) {
        if (mAdapter == null) return;
        if (type == 0 || type == 1 || type == 2) {
            if (mAdapter.getData().isEmpty()) {
                return;
            }
            if (mAdapter.getData().contains(updateHouseResourceRecordsEntity)) {
                int position = mAdapter.getData().indexOf(updateHouseResourceRecordsEntity);
                // Only the flag is copied onto the list's own item. Posted entities can carry
                // nothing but an id and a flag, as HouseDetailActivity's do.
                HouseResourceRecordsEntity houseResourceRecordsEntity = mAdapter.getItem(position);
                houseResourceRecordsEntity.setCollection(updateHouseResourceRecordsEntity.isCollection());
                mAdapter.setData(position, houseResourceRecordsEntity);
            }
        } else {
            if (updateHouseResourceRecordsEntity.isCollection()) {//ADD
                // A newly followed house that is missing from a follow list cannot be added from
                // the event alone, so the whole list is reloaded.
                if (mAdapter.getData().isEmpty() || !mAdapter.getData().contains(updateHouseResourceRecordsEntity)) {
                    onRefresh();
                } else {
                    int position = mAdapter.getData().indexOf(updateHouseResourceRecordsEntity);
                    HouseResourceRecordsEntity houseResourceRecordsEntity = mAdapter.getItem(position);
                    houseResourceRecordsEntity.setCollection(updateHouseResourceRecordsEntity.isCollection());
                    mAdapter.setData(position, houseResourceRecordsEntity);
                }
            } else {//Remove
                if (mAdapter.getData().isEmpty()) {
                    return;
                }
                if (mAdapter.getData().contains(updateHouseResourceRecordsEntity)) {
                    // An unfollowed house is removed from a follow list. For example, rows [A, B]
                    // become [B] when A is unfollowed. Unfollowing B then leaves no rows, and the
                    // empty layout is shown.
                    int position = mAdapter.getData().indexOf(updateHouseResourceRecordsEntity);
                    HouseResourceRecordsEntity houseResourceRecordsEntity = mAdapter.getItem(position);
                    houseResourceRecordsEntity.setCollection(updateHouseResourceRecordsEntity.isCollection());
                    mAdapter.removeAt(position);
                    if (mAdapter.getData().isEmpty()) {
                        showEmptyLayout();
                    }
                }
            }
        }
    }
}
