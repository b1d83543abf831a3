// Stand-in for the Kernal ID-card OCR SDK (vendor jar only, no registry serves it): the
// recognition settings the app sets before starting CardsCameraActivity.
package kernal.idcard.camera;

import android.content.Context;

import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;

public class CardOcrRecogConfigure {
    private static final CardOcrRecogConfigure INSTANCE = new CardOcrRecogConfigure();

    public Context context;
    public boolean saveCut;
    public int nMainId;   // 2 ID card, 1 bank card
    public int nSubID;
    public int flag;      // 1 front, 2 back
    public int nCropType;
    public DefaultPicSavePath savePath;

    public static CardOcrRecogConfigure getInstance() {
        return INSTANCE;
    }

    public CardOcrRecogConfigure initLanguage(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public CardOcrRecogConfigure setSaveCut(boolean saveCut) {
        this.saveCut = saveCut;
        return this;
    }

    public CardOcrRecogConfigure setnMainId(int nMainId) {
        this.nMainId = nMainId;
        return this;
    }

    public CardOcrRecogConfigure setnSubID(int nSubID) {
        this.nSubID = nSubID;
        return this;
    }

    public CardOcrRecogConfigure setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public CardOcrRecogConfigure setnCropType(int nCropType) {
        this.nCropType = nCropType;
        return this;
    }

    public CardOcrRecogConfigure setSavePath(DefaultPicSavePath savePath) {
        this.savePath = savePath;
        return this;
    }
}
