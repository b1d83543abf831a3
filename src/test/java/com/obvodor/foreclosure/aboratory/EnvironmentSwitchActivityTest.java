/*
 * Tries each of the four environment choices on the switch screen: each click must clear both
 * preference stores, store the choice's index under url_env_changed, start SplashActivity in a new
 * task and kill the process. As the JVM keeps running, envApiAfterRelaunch loads a second copy of
 * ENVApi whose static initializer runs again over the stored choice, and its three addresses are
 * compared with that choice's host path.
 */
package com.obvodor.foreclosure.aboratory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.aboratory.mvp.ui.activity.EnvironmentSwitchActivity;
import com.obvodor.foreclosure.app.api.ENVApi;
import com.obvodor.foreclosure.app.utils.USSPUtil;
import com.obvodor.foreclosure.login.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitchActivityTest {

    /**
     * ENVApi as the relaunched process sees it: its class loaded afresh (the real class bytes, its
     * static init run again over the current stores), everything else shared with this sandbox.
     */
    private static Class<?> envApiAfterRelaunch() throws Exception {
        String name = ENVApi.class.getName();
        ClassLoader sandbox = ENVApi.class.getClassLoader();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The bytes are read through the sandbox loader, so the copy matches the ENVApi the
        // sandbox already loaded.
        try (InputStream in = sandbox.getResourceAsStream(name.replace('.', '/') + ".class")) {
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, so the loop stops on any value that is not above
            // zero.
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        }
        byte[] b = bytes.toByteArray();
        // Passing true to forName runs the copy's static initializer at once, against the same
        // preference stores the test just wrote.
        return Class.forName(name, true, new ClassLoader(sandbox) {
            @Override
            protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                // Only ENVApi is defined from the copied bytes; every other name goes to the
                // sandbox. Overriding loadClass rather than findClass matters because parent-first
                // delegation would return the ENVApi already loaded.
                return n.equals(name) ? defineClass(n, b, 0, b.length) : super.loadClass(n, resolve);
            }
        });
    }

    @Test
    public void eachChoiceClearsTheStoresKeepsItsCodeAndRelaunchesIntoItsAddresses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int[] ids = {R.id.tvTestURL, R.id.tvPreURL, R.id.tvProURL, R.id.tvDevURL};
        String[] envs = {"test", "pre", "pro", "dev"};
        // code is at once the index into ids and envs and the value expected under
        // url_env_changed: clicking tvPreURL at code 1 should store 1 and point the copy's
        // addresses at the pre path.
        for (int code = 0; code < ids.length; code++) {
            // Both stores are filled before every click, so the assertions after it prove the
            // click cleared them on each pass.
            USSPUtil.putBoolean("app_privacy", true);
            SPUtils.getInstance().put("cached", "x");
            EnvironmentSwitchActivity screen = Robolectric.buildActivity(EnvironmentSwitchActivity.class,
                    new Intent(app, EnvironmentSwitchActivity.class)).setup().get();
            assertEquals("环境切换", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
            // Every pass still shows the pro addresses, because the ENVApi loaded here keeps what
            // its static init computed; only the fresh copy reflects the stored choice.
            assertEquals("当前地址：http://127.0.0.1:8642/pro/api/", ((TextView) screen.findViewById(R.id.tvCurrent)).getText().toString());
            assertEquals("当前h5地址：http://127.0.0.1:8642/pro/h5/", ((TextView) screen.findViewById(R.id.tvH5Current)).getText().toString());

            screen.findViewById(ids[code]).performClick();
            assertFalse(USSPUtil.getBoolean("app_privacy", false));
            assertFalse(SPUtils.getInstance().contains("cached"));
            assertEquals(code, USSPUtil.getInt("url_env_changed", -1));
            Intent relaunch = shadowOf(screen).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
            assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // Robolectric records the kill instead of ending the JVM; clearKilledProcesses at the
            // end of the pass resets that record so the next pass checks its own kill.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));

            Class<?> env = envApiAfterRelaunch();
            String host = "http://127.0.0.1:8642/" + envs[code];
            assertEquals(host + "/api/", env.getField("APP_URL").get(null));
            assertEquals(host + "/pic/", env.getField("APP_PIC").get(null));
            assertEquals(host + "/h5/", env.getField("H5_URL").get(null));
            ShadowProcess.clearKilledProcesses();
        }
    }
}
