/*
 * Copies the "shareMessage" string extra of the launching intent into a TBSWebViewActivity's
 * shareMessage field when ARouter autowiring calls inject, after fetching the registered
 * serialization service.
 */
package com.obvodor.foreclosure.webviewmanager.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TBSWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TBSWebViewActivity substitute = (TBSWebViewActivity)target;
    substitute.shareMessage = substitute.getIntent().getStringExtra("shareMessage");
  }
}
