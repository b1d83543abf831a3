/*
 * When ARouter injects an EnlargePicActivity, copies the launching intent's serializable "listPic"
 * extra into its listPic field, after looking up the router's SerializationService.
 */
package com.obvodor.foreclosure.app.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class EnlargePicActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EnlargePicActivity substitute = (EnlargePicActivity)target;
        // Unchecked cast; a missing extra leaves listPic null.
        substitute.listPic = (ArrayList<String>)substitute.getIntent().getSerializableExtra("listPic");
    }
}
