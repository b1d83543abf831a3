/*
 * Shows a list of image URLs as swipeable pages with a tab indicator, opening on a chosen page.
 * Callers use toEnlargePic, which routes here with the URL list and start index as intent extras.
 * initData reads them back, gets the app's image loader, and joins the indicator and ViewPager
 * through the anonymous adapter. Each page inflates a TouchImageView layout and loads its URL
 * through that loader, so the adapter depends on listPic, inflate and mImageLoader being set
 * first.
 */
package com.obvodor.foreclosure.app.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;

/**
 * Description 点击图片进来放大浏览图片
 */
@Route(path = "/app/enlargepic")
public class EnlargePicActivity extends USBaseActivity {

    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Tabs and pages reuse convertView when one is given and inflate only on first use. The page
     * count is listPic's size, so listPic must be non-null before the adapter is attached.
     */
    private IndicatorViewPager.IndicatorPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.enlarge_pic_item, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.enlarge_pic_content, container, false);
            }
            TouchImageView imgPic = convertView.findViewById(R.id.tivPic);
            // The image request is issued on every page bind, including reused views, so a
            // recycled page is reloaded with the URL at its new position.
            mImageLoader.loadImage(EnlargePicActivity.this,
                    ImageConfigImpl.builder().url(listPic.get(position)).imageView(imgPic).build());
            return convertView;
        }

        @Override
        public int getCount() {
            return listPic.size();
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on a data-set change,
            // so all pages are rebuilt rather than kept.
            return PagerAdapter.POSITION_NONE;
        }
    };
    @Autowired
    ArrayList<String> listPic;
    private int position;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.enlarge_pic_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Overwrites any injected value with the string-list extra; the start page defaults to 0
        // when "position" is absent.
        listPic = intent.getStringArrayListExtra("listPic");
        position = intent.getIntExtra("position",0);
        ViewPager viewPager = findViewById(R.id.guideViewPager);
        Indicator indicator = (Indicator) findViewById(R.id.guideIndicator);

        mAppComponent = ArmsUtils.obtainAppComponentFromContext(this);
        mImageLoader = mAppComponent.imageLoader();

        // inflate and mImageLoader are assigned before setAdapter because the adapter's view
        // callbacks read them once pages are created.
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflate = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
    }

    public static void toEnlargePic(ArrayList<String> listPic, int position){
        ARouter.getInstance()
                .build("/app/enlargepic")
                .withStringArrayList("listPic",listPic)
                .withInt("position",position)
                .navigation();
    }
}
