// Stand-in for the Kernal ID-card OCR SDK (vendor jar only, no registry serves it). A device
// stand-in for the card camera: started for a result, it hands back what a test gave it and
// finishes at once. nextResult (+ nextPicPath, copied into the configured save dir) -> RESULT_OK
// with the "resultbundle" extra ("resultMessage", "picpath"); nextError -> RESULT_OK with an
// "error" extra; nothing set -> RESULT_CANCELED. resultIntent() builds the same result intent
// for tests that feed it back with Robolectric's receiveResult.
package com.kernal.passportreader.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import kernal.idcard.android.ResultMessage;
import kernal.idcard.camera.CardOcrRecogConfigure;

public class CardsCameraActivity extends Activity {
    /** Test seam: the next recognition result (consumed); null = the user backs out. */
    public static volatile ResultMessage nextResult;
    /** Test seam: the card image that goes with nextResult. */
    public static volatile String nextPicPath;
    /** Test seam: when set, the next recognition fails with this message. */
    public static volatile String nextError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultMessage result = nextResult;
        String pic = nextPicPath, error = nextError;
        nextResult = null;
        nextPicPath = null;
        nextError = null;
        if (error != null) {
            setResult(RESULT_OK, new Intent().putExtra("error", error));
        } else if (result != null) {
            setResult(RESULT_OK, resultIntent(result, save(pic)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static String save(String pic) {
        CardOcrRecogConfigure config = CardOcrRecogConfigure.getInstance();
        if (pic == null || config.savePath == null || !new File(pic).exists()) return pic;
        File out = new File(config.savePath.getSaveDir(), System.currentTimeMillis() + ".jpg");
        try {
            Files.copy(new File(pic).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return out.getPath();
        } catch (Exception e) {
            return pic;
        }
    }

    public static Intent resultIntent(ResultMessage result, String picPath) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("resultMessage", result);
        bundle.putStringArray("picpath", new String[]{picPath});
        return new Intent().putExtra("resultbundle", bundle);
    }
}
