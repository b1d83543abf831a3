// Stand-in for the TBS JsBridge (com.hjhrq1991.library.tbs; no registry serves it): a native
// handler the page calls by name; it answers through the CallBackFunction.
package com.hjhrq1991.library.tbs;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
