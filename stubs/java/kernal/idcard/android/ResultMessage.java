// Stand-in for the Kernal ID-card OCR SDK (no registry serves it): one recognition result, the
// recognised fields as parallel name/value arrays (e.g. "姓名" -> "张三").
package kernal.idcard.android;

import java.io.Serializable;

public class ResultMessage implements Serializable {
    public int mainId;
    public String[] fieldNames;
    public String[] recogResults;

    public ResultMessage() {
    }

    public ResultMessage(int mainId, String[] fieldNames, String[] recogResults) {
        this.mainId = mainId;
        this.fieldNames = fieldNames;
        this.recogResults = recogResults;
    }
}
