/*
 * Opens the picture viewer through its static toEnlargePic with three picture addresses on the
 * stub server and start position 1, then checks that pager and dots agree. Tapping dot 2 must move
 * the pager, and moving the pager back to 0 must move the selection back, so the two follow each
 * other both ways.
 */
package com.obvodor.foreclosure.app.widget;

import static com.obvodor.foreclosure.webviewmanager.WebTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obvodor.foreclosure.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EnlargePicActivityTest {

    @Test
    public void picturesPageFromTheGivenPosition() {
        StubServer.start();
        String pic = StubServer.baseUrl("pro") + "pic/files/";
        // toEnlargePic starts the activity itself, so the activity is built from the next started
        // intent instead of one made here.
        EnlargePicActivity.toEnlargePic(new ArrayList<>(Arrays.asList(pic + "house4a.png", pic + "house4b.png", pic + "house4c.png")), 1);
        EnlargePicActivity enlarge = open(EnlargePicActivity.class, nextStarted(null));
        ViewPager pager = enlarge.findViewById(R.id.guideViewPager);
        FixedIndicatorView dots = enlarge.findViewById(R.id.guideIndicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(1).isSelected());
        assertTrue(pager.findViewById(R.id.tivPic) instanceof TouchImageView);

        dots.getChildAt(2).performClick();
        // Lets the posted page change run before the current item is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertTrue(dots.getChildAt(0).isSelected());
        assertFalse(dots.getChildAt(2).isSelected());
        assertEquals(View.VISIBLE, pager.getVisibility());
    }
}
