// Stand-in for the TBS JsBridge (no registry serves it): delivers a response to the other side
// of the bridge (the page's callback, or a native callHandler callback).
package com.hjhrq1991.library.tbs;

public interface CallBackFunction {
    void onCallBack(String data);
}
