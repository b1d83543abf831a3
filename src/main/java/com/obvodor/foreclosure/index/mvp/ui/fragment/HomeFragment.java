/*
 * Runs the home screen. It sizes the top bar to sit under the status bar, builds five
 * house-category tabs backed by HouseTypeFragment pages, loads a banner and the current city's
 * district list through the presenter, and holds the state of a filter bar for region, price,
 * state, sort and a "more" group. Each filter button collapses the app bar and shows a popup
 * anchored under the divider view. Confirm or reset copies the popup's result back into the
 * matching field and posts a tag-only EventBus event. Dismissal recomputes from those same fields
 * whether the button should look selected. The public getters expose the filter state with empty
 * values in place of null.
 */
package com.obvodor.foreclosure.index.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.api.AppTypeTags;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.app.base.USBaseFragment;
import com.obvodor.foreclosure.app.utils.StatusBarUtils;
import com.obvodor.foreclosure.app.utils.USCommUtil;
import com.obvodor.foreclosure.app.widget.GlideImageLoader;
import com.obvodor.foreclosure.app.widget.NoScrollViewPager;
import com.obvodor.foreclosure.index.di.component.DaggerHomeComponent;
import com.obvodor.foreclosure.index.mvp.contract.HomeContract;
import com.obvodor.foreclosure.index.mvp.model.entity.AreaEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.BannerEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.ChooseEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.CityEntity;
import com.obvodor.foreclosure.index.mvp.presenter.HomePresenter;
import com.obvodor.foreclosure.index.mvp.ui.adapter.IndexTabAdapter;
import com.obvodor.foreclosure.index.mvp.ui.widget.ChooseMorePopup;
import com.obvodor.foreclosure.index.mvp.ui.widget.ChoosePopup;
import com.obvodor.foreclosure.index.mvp.ui.widget.ChoosePricePopup;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.WebManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * <p>首页</p>
 */
public class HomeFragment extends USBaseFragment<HomePresenter> implements HomeContract.View, View.OnClickListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvCityName)
    TextView tvCityName;
    @BindView(R.id.llNewly)
    LinearLayout llNewly;
    @BindView(R.id.llLeak)
    LinearLayout llLeak;
    @BindView(R.id.llArea)
    LinearLayout llArea;
    @BindView(R.id.llJoinUs)
    LinearLayout llJoinUs;
    @BindView(R.id.llInformation)
    LinearLayout llInformation;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tbChoose)
    TabLayout tbChoose;
    /**
     * Pager for the category pages. initData turns its scroll animation off, so tab switches jump
     * straight to the page.
     */
    @BindView(R.id.vpChoose)
    NoScrollViewPager vpChoose;
    @BindView(R.id.llChoose)
    LinearLayout llChoose;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.tvMore)
    TextView tvMore;
    /**
     * Divider used as the anchor for every filter popup, so the popups drop down from just below
     * it.
     */
    @BindView(R.id.line)
    View line;
    /**
     * Its height and top padding are set at runtime in initData, so the bar's content clears the
     * status bar.
     */
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;

    /**
     * Tab titles, filled by initTab in the same order as fragmentLists, so the title at index i
     * labels page i.
     */
    private List<String> listCategory = new ArrayList<>();//tab分类
    private List<Fragment> fragmentLists;
    private IndexTabAdapter tabAdapter;

    /**
     * Stays empty until getAreaListSuc fills it, and that method rebuilds it on every district
     * response, including after a city change.
     */
    private List<ChooseEntity> listRegion = new ArrayList<>();//区域
    private List<ChooseEntity> listPrice = new ArrayList<>();//价格
    /**
     * getChooseData turns each label into a ChooseEntity whose id is its position plus one. "不限"
     * at index 0 gets id "1" and starts selected.
     */
    private String[] strPrice = new String[]{"不限","200万以下","200-300万","300-500万","500-800万","800-1000万","1000万以上"};
    private List<ChooseEntity> listHouseType = new ArrayList<>();//户型
    private String[] strHouseType = new String[]{"不限","一居室","二居室","三居室","四居室","五居室","五居室以上"};
    private List<ChooseEntity> listSort = new ArrayList<>();//排序
    /**
     * Sort has no "不限" entry, so setChooseData leaves every sort item unselected at first. The
     * dismiss handler for sort therefore treats any selected item as an active filter.
     */
    private String[] strSort = new String[]{"最新发布","起拍价格由低到高","起拍价格由高到低","折扣力度由大到小","折扣力度由小到大","房屋面积由大到小","房屋面积由小到大","开拍时间由近到远","开拍时间由远到近"};
    /**
     * Holds one single-key map per sub-filter in the fixed order area, stage, houseType, time,
     * nature. The dismiss handler in chooseMoreDialog reads them by these indexes 0 to 4 and keys,
     * so the order built in getChooseData must be kept.
     */
    private List<Map<String,List<ChooseEntity>>> listMore = new ArrayList<>();//更多
    private List<ChooseEntity> listArea = new ArrayList<>();
    private String[] strArea = new String[]{"不限","50㎡以下","50㎡-70㎡","70㎡-90㎡","90㎡-120㎡","120㎡-140㎡","140㎡-160㎡","160㎡-200㎡","200㎡以上"};
    private List<ChooseEntity> listStage = new ArrayList<>();
    private String[] strStage = new String[]{"不限","一拍","二拍","三拍","变卖"};
    private List<ChooseEntity> listState = new ArrayList<>();//状态
    private String[] strState = new String[]{"不限","正在拍卖","即将拍卖","已结束","已成交"};
    private List<ChooseEntity> listTime = new ArrayList<>();
    private String[] strTime = new String[]{"不限","近3天","近7天"};
    private List<ChooseEntity> listNature = new ArrayList<>();
    private String[] strNature = new String[]{"不限","司法拍卖","国有资产"};
    /**
     * Request code passed to ARouter when the city picker opens, so the picker's result can be
     * matched to this request.
     */
    private final int REQUEST_CITY = 12;//城市

    /**
     * Dagger injection supplies mPresenter. Until it has run, mPresenter stays null, which is why
     * getData and refreshData check for null.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index_fragment_home, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Order matters here. initTab must run before getChooseData and getData, so the pager and tabs
     * exist before any data comes back, and the listeners are attached last.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Example: with a 72 px status bar and 45 dp at density 3 (135 px), the bar becomes 207 px
        // tall. The top padding of 72 px leaves 135 px for the content.
        llTop.getLayoutParams().height = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(45);
        llTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // Shows the stored city name at once. The district list for the same stored city id is
        // requested in getData.
        tvCityName.setText(LoginInfoManager.INSTANCE.getSelectCityName());
        initTab();
        getChooseData();
        getData();
        tvCityName.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        llNewly.setOnClickListener(this);
        llLeak.setOnClickListener(this);
        llArea.setOnClickListener(this);
        llJoinUs.setOnClickListener(this);
        llInformation.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvState.setOnClickListener(this);
        tvSort.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        ivPhone.setOnClickListener(this);
    }

    private void getData() {
        if(mPresenter != null){
            mPresenter.getBannerList();
            // The response arrives in getAreaListSuc or getAreaListFail. A failure leaves
            // listRegion as it was.
            mPresenter.getAreaList(LoginInfoManager.INSTANCE.getSelectCityId());
        }
    }

    private void dialogPhone(){
        showDialog(getResources().getString(R.string.app_phone), "呼叫", "取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Dials the same app_phone string that the dialog shows as its message.
                PhoneUtils.dial(getResources().getString(R.string.app_phone));
            }
        });
    }

    /**
     * Builds every static filter list once. It is called only from initData, so calling it again
     * would append duplicate items to the lists and to listMore.
     */
    private void getChooseData(){
        setChooseData(listPrice, strPrice);
        setStateData(listState,strState);
        // The state button starts highlighted because setStateData preselects a real state instead
        // of "不限".
        tvState.setSelected(true);
        setChooseData(listSort, strSort);
        // Each map stores a reference to the list that setChooseData returns, so listArea and its
        // siblings are the same objects held inside listMore until a popup result replaces
        // listMore's contents.
        Map map = new HashMap<String,List<ChooseEntity>>();
        map.put("area",setChooseData(listArea, strArea));
        listMore.add(map);
        Map map1 = new HashMap<String,List<ChooseEntity>>();
        map1.put("stage",setChooseData(listStage, strStage));
        listMore.add(map1);
        Map map2 = new HashMap<String,List<ChooseEntity>>();
        map2.put("houseType",setChooseData(listHouseType, strHouseType));
        listMore.add(map2);
        Map map3 = new HashMap<String,List<ChooseEntity>>();
        map3.put("time",setChooseData(listTime, strTime));
        listMore.add(map3);
        Map map4 = new HashMap<String,List<ChooseEntity>>();
        map4.put("nature",setChooseData(listNature, strNature));
        listMore.add(map4);
    }

    /**
     * 设置筛选列表数据
     */
    private List<ChooseEntity> setChooseData(List<ChooseEntity> list,String[] str){
        // The loop appends to the list it is given and does not clear it, and it returns that same
        // list for chaining.
        for (int i = 0;i < str.length; i++){
            ChooseEntity item = new ChooseEntity();
            item.setAreaName(str[i]);
            item.setAreaId((i + 1) + "");
            if(str[i].equals("不限")){
                item.setSelect(true);
            }else{
                item.setSelect(false);
            }
            list.add(item);
        }
        return list;
    }

    /**
     * 设置状态列表数据
     */
    private List<ChooseEntity> setStateData(List<ChooseEntity> list,String[] str){
        // Same as setChooseData, except that the preselected entry is "正在拍卖" (index 1, id "2").
        // "不限" starts unselected here.
        for (int i = 0;i < str.length; i++){
            ChooseEntity item = new ChooseEntity();
            item.setAreaName(str[i]);
            item.setAreaId((i + 1) + "");
            if(str[i].equals("正在拍卖")){
                item.setSelect(true);
            }else{
                item.setSelect(false);
            }
            list.add(item);
        }
        return list;
    }

    /**
     * fragmentLists and listCategory are filled in parallel, and IndexTabAdapter receives both, so
     * each title pairs with the page at the same index.
     */
    private void initTab(){
        fragmentLists = new ArrayList<>();
        listCategory.add("全部");
        fragmentLists.add(HouseTypeFragment.newInstance(AppTypeTags.HOUSE_RESOURCE_TYPE_ALL));
        listCategory.add("住宅");
        fragmentLists.add(HouseTypeFragment.newInstance(AppTypeTags.HOUSE_RESOURCE_TYPE_APARTMENT));
        listCategory.add("商业");
        fragmentLists.add(HouseTypeFragment.newInstance(AppTypeTags.HOUSE_RESOURCE_TYPE_BUSINESS));
        listCategory.add("工业");
        fragmentLists.add(HouseTypeFragment.newInstance(AppTypeTags.HOUSE_RESOURCE_TYPE_INDUSTRY));
        listCategory.add("其他");
        fragmentLists.add(HouseTypeFragment.newInstance(AppTypeTags.HOUSE_RESOURCE_TYPE_OTHER));

        tabAdapter = new IndexTabAdapter(getChildFragmentManager(), listCategory, fragmentLists);
        vpChoose.setAdapter(tabAdapter);
        // setupWithViewPager creates one tab per adapter page. setupTabIcons must come after it,
        // or getTabAt would return no tab to style.
        tbChoose.setupWithViewPager(vpChoose);
        setupTabIcons();
        // Page 0 is made current to match getTabView, which draws tab 0 in the selected style.
        vpChoose.setCurrentItem(0);
        vpChoose.setHasScrollAnim(false);
        // The selected tab gets the dark colour, 20 sp text and a visible underline. An unselected
        // tab returns to the grey colour, 14 sp text and a hidden underline. This matches the
        // styles that getTabView sets up front.
        tbChoose.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab != null && tab.getCustomView() != null){
                    TextView tvContent = tab.getCustomView().findViewById(R.id.tvContent);
                    tvContent.setTextColor(getResources().getColor(R.color.app_gray33));
                    tvContent.setTextSize(20);
                    View line = tab.getCustomView().findViewById(R.id.line);
                    line.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab != null && tab.getCustomView() != null){
                    TextView tvContent = tab.getCustomView().findViewById(R.id.tvContent);
                    tvContent.setTextColor(getResources().getColor(R.color.app_gray66));
                    tvContent.setTextSize(14);
                    View line = tab.getCustomView().findViewById(R.id.line);
                    line.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupTabIcons() {
        for (int i = 0; i < listCategory.size(); i++) {
            tbChoose.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    /**
     * Inflates a tab view with no parent and styles it by position. Only position 0 starts in the
     * selected style, because the listener above restyles tabs only on later changes.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.index_tab_item, null);
        TextView tvContent = v.findViewById(R.id.tvContent);
        View line = v.findViewById(R.id.line);
        tvContent.setText(listCategory.get(position));
        if(position == 0){
            tvContent.setTextColor(getResources().getColor(R.color.app_gray33));
            tvContent.setTextSize(20);
            line.setVisibility(View.VISIBLE);
        }else{
            tvContent.setTextColor(getResources().getColor(R.color.app_gray66));
            tvContent.setTextSize(14);
            line.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvCityName://城市
                // The host activity is cast to USBaseActivity, so this fragment must live in one.
                // Each navigation happens only when isAuthAndToAuth returns true.
                if(((USBaseActivity) getActivity()).isAuthAndToAuth()){
                    ARouter.getInstance().build("/index/selectcity")
                            .withString("cityName", tvCityName.getText().toString())
                            .navigation(getActivity(), REQUEST_CITY);
                }
                break;
            case R.id.tvSearch:
                if(((USBaseActivity) getActivity()).isAuthAndToAuth()){
                    ARouter.getInstance().build("/index/search").navigation();
                }
                break;
            case R.id.llNewly:
                if(((USBaseActivity) getActivity()).isAuthAndToAuth()){
                    ARouter.getInstance().build("/threenew/neewly").navigation();
                }
                break;
            case R.id.llLeak:
                if(((USBaseActivity) getActivity()).isAuthAndToAuth()){
                    ARouter.getInstance().build("/leak/leakzone").navigation();
                }
                break;
            case R.id.llArea://地区报价
                if(((USBaseActivity) getActivity()).isAuthAndToAuth()){
                    ARouter.getInstance().build("/area/quotation").navigation();
                }
                break;
            case R.id.llInformation://资讯
                if(((USBaseActivity) getActivity()).isAuthAndToAuth()){
                    ARouter.getInstance().build("/information/all").navigation();
                }
                break;
            // Join-us and the phone button skip the auth check that the navigation entries above
            // use.
            case R.id.llJoinUs://加盟我们
                WebManager.INSTANCE.toWebViewNoShare(Api.JOIN_US, "加盟我们");
                break;
            case R.id.tvArea://区域
                // The filter buttons first collapse the header, so the filter bar sits at the top
                // before the popup drops below it. Each button is marked selected while its popup
                // is open, and the popup's dismiss handler then resets that state.
                scrollToTop();
                chooseDialog(listRegion, tvArea, false, false);
                tvArea.setSelected(true);
                break;
            case R.id.tvPrice://价格
                scrollToTop();
                choosePriceDialog(listPrice, tvPrice);
                tvPrice.setSelected(true);
                break;
            case R.id.tvState://状态
                scrollToTop();
                chooseDialog(listState, tvState,false,true);
                tvState.setSelected(true);
                break;
            case R.id.tvSort://排序
                scrollToTop();
                chooseDialog(listSort, tvSort,true,false);
                tvSort.setSelected(true);
                break;
            case R.id.tvMore://更多
                scrollToTop();
                chooseMoreDialog(listMore, tvMore);
                tvMore.setSelected(true);
                break;
            case R.id.ivPhone://电话
                dialogPhone();
                break;
        }
    }

    /**
     * 点击筛选时滚动到顶部
     */
    private void scrollToTop(){
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // Setting the offset to minus the collapsing toolbar's height moves the app bar up by
        // exactly that height, which hides the collapsible part. Example: a 600 px collapsing area
        // gets offset -600. If the layout has no AppBarLayout.Behavior, nothing moves.
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-collapsingToolbarLayout.getHeight());
        }
    }

    /**
     * The show is posted with a 10 ms delay, so it runs after the current click handling and after
     * the app bar offset has changed. The Handler takes the looper of the calling thread, here the
     * main thread.
     */
    private void setShowAsDrop(final PopupWindow choosePopup){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                choosePopup.showAsDropDown(line);
            }
        }, 10);
    }

    /**
     * 区域、状态、排序
     */
    private void chooseDialog(List<ChooseEntity> list, TextView textView,boolean singleChoose,boolean isState){
        ChoosePopup choosePopup = new ChoosePopup(getActivity(),list,singleChoose,isState);
        setShowAsDrop(choosePopup);
        choosePopup.setOnPopuListener(new ChoosePopup.OnPopuListener() {
            @Override
            public void onDismissClick() {
                // The button stays highlighted only when some item other than "不限" is selected.
                // Selecting only "不限" counts as no filter.
                if(textView.getText().toString().trim().equals("区域")){
                    boolean select = false;
                    for(ChooseEntity item : listRegion){
                        if(item.isSelect()){
                            if(TextUtils.equals("不限",item.getAreaName())){
                                continue;
                            }
                            select = true;
                            break;
                        }
                    }
                    textView.setSelected(select);
                }else if(textView.getText().toString().trim().equals("状态")){
                    boolean select = false;
                    for(ChooseEntity item : listState){
                        if(item.isSelect()){
                            if(TextUtils.equals("不限",item.getAreaName())){
                                continue;
                            }
                            select = true;
                            break;
                        }
                    }
                    textView.setSelected(select);
                }else if(textView.getText().toString().trim().equals("排序")){
                    boolean select = false;
                    for(ChooseEntity item : listSort){
                        if(item.isSelect()){
                            select = true;
                            break;
                        }
                    }
                    textView.setSelected(select);
                }
            }

            @Override
            public void onConfirmClick(List<ChooseEntity> listData) {
                // The popup's result replaces the contents of the shared list in place, so
                // references held elsewhere see the new selection. The refresh event carries an
                // empty payload, and only its tag matters.
                if(textView.getText().toString().trim().equals("区域")){
                    listRegion.clear();
                    listRegion.addAll(listData);
                }else if(textView.getText().toString().trim().equals("状态")){
                    listState.clear();
                    listState.addAll(listData);
                }else if(textView.getText().toString().trim().equals("排序")){
                    listSort.clear();
                    listSort.addAll(listData);
                }
                //刷新房源列表
                EventBus.getDefault().post("", "extra_refresh_house_index_screen_change");
            }

            @Override
            public void onResetClick(List<ChooseEntity> listData) {
                // Reset is handled like confirm: the reset list replaces the contents and the same
                // refresh tag is posted.
                if(textView.getText().toString().trim().equals("区域")){
                    listRegion.clear();
                    listRegion.addAll(listData);
                }else if(textView.getText().toString().trim().equals("状态")){
                    listState.clear();
                    listState.addAll(listData);
                }else if(textView.getText().toString().trim().equals("排序")){
                    listSort.clear();
                    listSort.addAll(listData);
                }
                EventBus.getDefault().post("", "extra_refresh_house_index_screen_change");
            }
        });
    }

    /**
     * Custom price bounds typed into the price popup. They are passed back into each new popup so
     * it reopens showing them, and reset sets both to "".
     */
    private String startPrice = "";
    private String endPrice = "";
    /**
     * 价格筛选弹窗
     */
    private void choosePriceDialog(List<ChooseEntity> list, TextView textView){
        ChoosePricePopup choosePricePopup = new ChoosePricePopup(getActivity(),list,startPrice,endPrice);
        setShowAsDrop(choosePricePopup);
        choosePricePopup.setOnPopuListener(new ChoosePricePopup.OnPopuListener() {
            @Override
            public void onDismissClick() {
                boolean select = false;
                // A typed start or end price counts as an active filter even when the list
                // selection is only "不限".
                if(!TextUtils.isEmpty(getStartPrice()) || !TextUtils.isEmpty(getEndPrice())){
                    select = true;
                }else{
                    for(ChooseEntity item : listPrice){
                        if(item.isSelect()){
                            if(TextUtils.equals("不限",item.getAreaName())){
                                continue;
                            }
                            select = true;
                            break;
                        }
                    }
                }
                textView.setSelected(select);
            }

            @Override
            public void onConfirmClick(List<ChooseEntity> listData,String start,String end) {
                listPrice.clear();
                listPrice.addAll(listData);
                // Stored only after confirm, so prices typed and then dismissed are not kept.
                startPrice = start;
                endPrice = end;
                //刷新房源列表
                EventBus.getDefault().post("", "extra_refresh_house_index_screen_change");
            }

            @Override
            public void onResetClick(List<ChooseEntity> listData) {
                listPrice.clear();
                listPrice.addAll(listData);
                startPrice = "";
                endPrice = "";
                EventBus.getDefault().post("", "extra_refresh_house_index_screen_change");
            }
        });
    }

    /**
     * Custom date range from the "more" popup, kept between openings in the same way as the price
     * bounds.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * 更多筛选弹窗
     */
    private void chooseMoreDialog(List<Map<String,List<ChooseEntity>>> list, TextView textView){
        ChooseMorePopup chooseMorePopup = new ChooseMorePopup(getActivity(),list,startDate,endDate);
        setShowAsDrop(chooseMorePopup);
        chooseMorePopup.setOnPopuListener(new ChooseMorePopup.OnPopuListener() {
            @Override
            public void onDismissClick() {
                boolean select = false;
                // The button is highlighted when a date bound is set, or when any of the five
                // sub-lists has a selected item other than "不限". Each loop can set select but
                // never clears it.
                if(!TextUtils.isEmpty(getStartDate()) || !TextUtils.isEmpty(getEndDate())){
                    select = true;
                }else{
                    // This relies on listMore's entries still being in the order area, stage,
                    // houseType, time, nature. A result list in a different order, or with fewer
                    // entries, would break these lookups.
                    List<ChooseEntity> listArea = getListMore().get(0).get("area");
                    for(ChooseEntity itemArea : listArea){
                        if(itemArea.isSelect()){
                            if(TextUtils.equals("不限",itemArea.getAreaName())){
                                continue;
                            }
                            select = true;
                            break;
                        }
                    }
                    List<ChooseEntity> listStage = getListMore().get(1).get("stage");
                    for(ChooseEntity itemStage : listStage){
                        if(itemStage.isSelect()){
                            if(TextUtils.equals("不限",itemStage.getAreaName())){
                                continue;
                            }
                            select = true;
                            break;
                        }
                    }
                    List<ChooseEntity> listHouseType = getListMore().get(2).get("houseType");
                    for(ChooseEntity itemHouseType : listHouseType){
                        if(itemHouseType.isSelect()){
                            if(TextUtils.equals("不限",itemHouseType.getAreaName())){
                                continue;
                            }
                            select = true;
                            break;
                        }
                    }
                    List<ChooseEntity> listTime = getListMore().get(3).get("time");
                    for(ChooseEntity itemTime : listTime){
                        if(itemTime.isSelect()){
                            if(TextUtils.equals("不限",itemTime.getAreaName())){
                                continue;
                            }
                            select = true;
                            break;
                        }
                    }
                    List<ChooseEntity> listNature = getListMore().get(4).get("nature");
                    for(ChooseEntity itemNature : listNature){
                        if(itemNature.isSelect()){
                            if(TextUtils.equals("不限",itemNature.getAreaName())){
                                continue;
                            }
                            select = true;
                            break;
                        }
                    }
                }
                textView.setSelected(select);
            }

            @Override
            public void onConfirmClick(String start, String end, List<Map<String, List<ChooseEntity>>> listData) {
                // listMore is cleared and refilled from the popup's maps, so the sub-lists read
                // here from then on are the popup's lists, not the original listArea and its
                // siblings.
                listMore.clear();
                listMore.addAll(listData);
                startDate = start;
                endDate = end;
                //刷新房源列表
                EventBus.getDefault().post("", "extra_refresh_house_index_screen_change");
            }

            @Override
            public void onResetClick(List<Map<String, List<ChooseEntity>>> listData) {
                listMore.clear();
                listMore.addAll(listData);
                startDate = "";
                endDate = "";
                EventBus.getDefault().post("", "extra_refresh_house_index_screen_change");
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if(isVisible){
            StatusBarUtils.setStatusBarLightMode(getActivity(), true);
        }
    }

    @Override
    public void getBannerListSuc(BannerEntity bannerEntity) {
        // The banner is shown only for a non-empty list. Null or empty data, like a failed
        // request, falls back to the static ivBanner image.
        if(bannerEntity != null && bannerEntity.getList() != null && bannerEntity.getList().size() > 0){
            ivBanner.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            // Click positions index into the same list given to setImages, so each position maps
            // to that item's target URL. The carousel loads images through Glide and advances
            // every 5000 ms.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    USCommUtil.routerJump(mContext, bannerEntity.getList().get(position).getTargetUrl(), AppTypeTags.JUMP_ORDINARY);
                }
            });
            //设置图片加载器
            banner.setImages(bannerEntity.getList()).setImageLoader(new GlideImageLoader())
                    .setDelayTime(5000).start();
        }else{
            ivBanner.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBannerListFail() {
        ivBanner.setVisibility(View.VISIBLE);
        banner.setVisibility(View.GONE);
    }

    @Override
    public void getAreaListSuc(AreaEntity areaEntity) {
        listRegion.clear();
        ChooseEntity item = new ChooseEntity();
        item.setAreaName("不限");
        item.setSelect(true);
        listRegion.add(item);
        if(areaEntity != null && areaEntity.getList() != null && areaEntity.getList().size() > 0){
            listRegion.addAll(areaEntity.getList());
        }
    }

    @Override
    public void getAreaListFail() {

    }

    /**
     * Runs on the main thread when an event tagged extra_change_city arrives. The payload is a
     * CityEntity in JSON, and an empty string is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_change_city")
    private void refreshData(String result){
        if(!TextUtils.isEmpty(result)){
            CityEntity cityEntity = new Gson().fromJson(result, CityEntity.class);
            tvCityName.setText(cityEntity.getAreaName());
            // Resets the current region selection to "不限" so the old city's districts stop
            // counting as a filter while the new list loads. getAreaListSuc then replaces the
            // list.
            for(ChooseEntity item : listRegion){
                if(item.getAreaName().equals("不限")){
                    item.setSelect(true);
                }else{
                    item.setSelect(false);
                }
            }
            if(mPresenter != null){
                mPresenter.getAreaList(cityEntity.getAreaId());
            }
        }
    }

    /**
     * The fields are initialised when declared, but these getters still guard against null, and
     * each one returns the live list rather than a copy.
     */
    public List<ChooseEntity> getListRegion() {
        return listRegion == null ? new ArrayList<>() : listRegion;
    }

    public List<ChooseEntity> getListPrice() {
        return listPrice == null ? new ArrayList<>() : listPrice;
    }

    public List<ChooseEntity> getListSort() {
        return listSort == null ? new ArrayList<>() : listSort;
    }

    public List<ChooseEntity> getListState() {
        return listState == null ? new ArrayList<>() : listState;
    }

    public List<Map<String, List<ChooseEntity>>> getListMore() {
        return listMore == null ? new ArrayList<>() : listMore;
    }

    /**
     * The bound fields take whatever a popup passes on confirm, which may be null. These getters
     * turn null into "", so callers can test them with TextUtils.isEmpty.
     */
    public String getStartPrice() {
        return startPrice == null ? "" : startPrice;
    }

    public String getEndPrice() {
        return endPrice == null ? "" : endPrice;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }
}
