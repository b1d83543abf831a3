/*
 * Copies the "phone" string extra from the launching intent into ChangeBindActivity.phone each
 * time inject runs. The target is cast directly, so it must be a ChangeBindActivity. If the extra
 * is absent, phone becomes null.
 */
package com.obvodor.foreclosure.login.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangeBindActivity substitute = (ChangeBindActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
