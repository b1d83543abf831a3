// Stand-in for the ChinaUMS unify-pay plugin (com.chinaums; no registry serves it): the pay
// result ("0000" paid, "1003" wallet app missing, any other code not paid).
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultMsg);
}
