/*
 * Shows the signed-in user's profile page and handles its actions, reading profile values from
 * LoginInfoManager each time the page resumes. Tapping the avatar opens a single-image picker. The
 * chosen picture is uploaded through MinePresenter, uploadPicSuc then asks the presenter to save
 * the returned URL as avatarUrl, and updateInfoSuc stores and shows it. The other rows open
 * authorization, web or routed pages, or clear the cache and show the new size. Logout asks for
 * confirmation, unbinds push, and only after that call completes marks the user token invalid.
 */
package com.obvodor.foreclosure.index.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.app.utils.CacheUtils;
import com.obvodor.foreclosure.app.utils.ImgUtils;
import com.obvodor.foreclosure.app.utils.StatusBarUtils;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.app.widget.imagepickermanager.ImagePicker;
import com.obvodor.foreclosure.app.widget.imagepickermanager.PASImage;
import com.obvodor.foreclosure.app.widget.imagepickermanager.PASelectImageFragment;
import com.obvodor.foreclosure.index.di.component.DaggerMineComponent;
import com.obvodor.foreclosure.index.mvp.contract.MineContract;
import com.obvodor.foreclosure.index.mvp.presenter.MinePresenter;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.obvodor.foreclosure.usermanager.UserManager;
import com.obvodor.foreclosure.webviewmanager.mvp.model.entity.UploadPicEntity;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.WebManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Extending the image-selection fragment routes picked images into onSelectImageSuccessSingle. The
 * class serves as the MVP view for MinePresenter and as the one click handler for every clickable
 * row.
 */
public class MineFragment extends PASelectImageFragment<MinePresenter> implements MineContract.View, View.OnClickListener {

    /**
     * These views are filled in by binding before initData runs and are cleared again on unbind.
     */
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.tvJoinUs)
    TextView tvJoinUs;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;
    @BindView(R.id.tvAboutUs)
    TextView tvAboutUs;
    @BindView(R.id.llClearCache)
    LinearLayout llClearCache;
    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.tvLogout)
    TextView tvLogout;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection must run before mPresenter is used, because this component receives both the
        // app-wide component and this view.
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index_fragment_mine, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // All clickable rows share this fragment as their listener, and onClick tells them apart
        // by view ID; tvPhone has no listener.
        ivHead.setOnClickListener(this);
        tvJob.setOnClickListener(this);
        tvJoinUs.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        llClearCache.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        // The cache size is read once here and is read again only after a clear.
        tvCache.setText(CacheUtils.getTotalCacheSize(getContext()));
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    private void setUserData() {
        ImgUtils.loadHeader(getActivity(), LoginInfoManager.INSTANCE.getAvatarUrl(), ivHead);
        // Name and user name are joined with no separator.
        tvPhone.setText(LoginInfoManager.INSTANCE.getName() + LoginInfoManager.INSTANCE.getUserName());
        if (LoginInfoManager.INSTANCE.isAuth()) {
            // The job line is province>city>org, and a fourth part is added only when workDesc is
            // non-empty. For example, "A", "B", "C" and an empty workDesc give "A>B>C", while a
            // workDesc of "D" gives "A>B>C>D".
            tvJob.setText(String.format("%s>%s>%s%s",
                    LoginInfoManager.INSTANCE.getLoginEntity().getUserInfo().getProvinceName(),
                    LoginInfoManager.INSTANCE.getLoginEntity().getUserInfo().getCityName(),
                    LoginInfoManager.INSTANCE.getLoginEntity().getUserInfo().getOrgName(),
                    TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUserInfo().getWorkDesc()) ? "" : ">" + LoginInfoManager.INSTANCE.getLoginEntity().getUserInfo().getWorkDesc()));
        } else {
            // Without authorization the line shows a plain prefix followed by a second span in the
            // primary color at 16dp. Tapping it runs the authorization flow in onClick.
            tvJob.setText(new SpanUtils()
                    .append("未授权-")
                    .append("前往申请授权")
                    .setForegroundColor(getResources().getColor(R.color.app_primay))
                    .setFontSize(16, true).create());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the profile on every resume keeps the header in step with LoginInfoManager
        // whenever the page comes back to the front.
        setUserData();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        super.onFragmentVisibleChange(isVisibleToUser);
        // The status bar mode is set only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            StatusBarUtils.setStatusBarLightMode(getActivity(), false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHead:
                // The picked image comes back in onSelectImageSuccessSingle.
                ImagePicker.INSTANCE.initSingle(this, true);
                break;
            case R.id.tvJob:
                ((USBaseActivity) getActivity()).isAuthAndToAuth();
                break;
            case R.id.tvJoinUs:
                WebManager.INSTANCE.toWebViewNoShare(Api.JOIN_US, "加盟我们");
                break;
            case R.id.tvFeedback:
                ARouter.getInstance().build("/mine/feedback").navigation();
                break;
            case R.id.tvAboutUs:
                ARouter.getInstance().build("/mine/aboutus").navigation();
                break;
            case R.id.llClearCache://清理缓存
                // Clearing comes before re-reading the size, so the label shows what remains.
                CacheUtils.clearAllCache(getContext());
                ToasCustUtils.showText("清理完成", 1);
                tvCache.setText(CacheUtils.getTotalCacheSize(getContext()));
                break;
            case R.id.tvLogout:
                showTitleDialog("提示", "是否确认退出登录", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Local sign-out waits for onComplete of the push-unbind call, and any
                        // values delivered to onNextIntercept are ignored.
                        UserManager.INSTANCE.unbindJPush(getContext(), new InterceptErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                            @Override
                            public void onNextIntercept(Object t) {

                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // MineFragment.this is needed because a bare getContext here would
                                // resolve inside the anonymous subscriber.
                                UserManager.INSTANCE.userTokenInvalidStatus(MineFragment.this.getContext());
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * 选择单张图片完成回调
     */
    @Override
    public void onSelectImageSuccessSingle(PASImage image) {
        super.onSelectImageSuccessSingle(image);
        // The compressed copy is uploaded, not the original file.
        String path = image.getCompressPath();
        if (mPresenter != null) {
            mPresenter.uploadPic(path);
        }
    }

    @Override
    public void updateInfoSuc(String url) {
        // The URL is stored first, then the avatar is reloaded from the manager so the view and
        // the stored value match.
        LoginInfoManager.INSTANCE.setAvatarUrl(url);
        ImgUtils.loadHeader(getActivity(), LoginInfoManager.INSTANCE.getAvatarUrl(), ivHead);

    }

    @Override
    public void uploadPicSuc(UploadPicEntity data) {
        // A null upload result leaves the profile unchanged.
        if (data != null) {
            if (mPresenter != null) {
                // The uploaded file's URL is saved under the profile field name "avatarUrl".
                mPresenter.updateUserInfo("avatarUrl", data.getUrl());
            }
        }
    }
}
