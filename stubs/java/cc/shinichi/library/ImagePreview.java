// Stand-in for BigImageViewPager (cc.shinichi.library; no registry serves it). Collects a
// preview request fluently; start() opens no screen here but records the request (context,
// index, image list, flags) as getLastRequest() and resets the builder for the next preview.
package cc.shinichi.library;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One shared builder keeps its settings between calls, so each chain should end with start().
 * start() freezes the settings into an unmodifiable Request and then restores the defaults: down
 * button shown, both drag-close flags off, index 0 and an empty list.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private static volatile Request lastRequest;

    private Context context;
    private int index;
    private boolean showDownButton = true, enableDragClose, enableUpDragClose;
    private List<String> imageList = new ArrayList<>();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        this.showDownButton = show;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        this.enableDragClose = enable;
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enable) {
        this.enableUpDragClose = enable;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<>() : new ArrayList<>(imageList);
        return this;
    }

    public void start() {
        lastRequest = new Request(context, index, imageList, showDownButton, enableDragClose, enableUpDragClose);
        context = null;
        index = 0;
        showDownButton = true;
        enableDragClose = false;
        enableUpDragClose = false;
        imageList = new ArrayList<>();
    }

    /** The last preview started, or null. */
    public static Request getLastRequest() {
        return lastRequest;
    }

    public static class Request {
        public final Context context;
        public final int index;
        public final List<String> imageList;
        public final boolean showDownButton, enableDragClose, enableUpDragClose;

        Request(Context context, int index, List<String> imageList, boolean showDownButton,
                boolean enableDragClose, boolean enableUpDragClose) {
            this.context = context;
            this.index = index;
            this.imageList = Collections.unmodifiableList(imageList);
            this.showDownButton = showDownButton;
            this.enableDragClose = enableDragClose;
            this.enableUpDragClose = enableUpDragClose;
        }
    }
}
