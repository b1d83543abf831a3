/*
 * Collects the feedback text and the media held by the inherited picture adapter, and hands them
 * to FeedbackPresenter on submit. DaggerFeedbackComponent is built with this activity as the view,
 * which is how the presenter's showLoading, hideLoading and killMyself calls reach this screen.
 */
package com.obvodor.foreclosure.mine.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.foreclosure.mine.di.component.DaggerFeedbackComponent;
import com.obvodor.foreclosure.mine.mvp.contract.FeedbackContract;
import com.obvodor.foreclosure.mine.mvp.presenter.FeedbackPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback: the text and the pictures (or one video) of the base class's grid (rvPic).
 */
public class FeedbackActivity extends PASelectImageActivity<FeedbackPresenter> implements FeedbackContract.View {
    /**
     * Assigned in initData before the submit listener is attached, so submit() never reads it as
     * null.
     */
    private EditText etContent;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFeedbackComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        etContent = findViewById(R.id.etContent);
        findViewById(R.id.tvSubmit).setOnClickListener(v -> submit());
    }

    private void submit() {
        List<String> paths = new ArrayList<>();
        boolean isVideo = false;
        // A single video among the items marks the whole submission as video.
        for (LocalMedia media : picAdapter.getData()) {
            isVideo |= PictureMimeType.isHasVideo(media.getMimeType());
            // Uses the compressed file first, then the Android Q copy path, then the original
            // path. An empty Q path counts as absent.
            paths.add(media.isCompressed() ? media.getCompressPath()
                    : TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
        }
        // The text is trimmed. An empty text or an empty media list is passed on without any check
        // here.
        mPresenter.feedback(etContent.getText().toString().trim(), paths, isVideo);
    }
}
