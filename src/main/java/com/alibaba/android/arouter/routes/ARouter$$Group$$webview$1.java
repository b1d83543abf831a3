/*
 * HashMap whose constructor pre-fills one entry, shareMessage mapped to 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

class ARouter$$Group$$webview$1 extends HashMap<String, Integer> {
  ARouter$$Group$$webview$1() {
    put("shareMessage", 8);
  }
}
