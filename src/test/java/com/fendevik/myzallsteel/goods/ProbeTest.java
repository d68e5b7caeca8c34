package com.fendevik.myzallsteel.goods;

import android.app.Activity;
import android.content.Intent;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        String[] names = System.getProperty("probe", "").split(",");
        for (String n : names) {
            try (Backend backend = new Backend()) {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(n);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
                Activity a = Robolectric.buildActivity(c, intent).setup().get();
                Backend.idle();
                System.out.println("PROBE OK " + n + " " + Screens.texts(a.getWindow().getDecorView()));
            } catch (Throwable t) {
                System.out.println("PROBE FAIL " + n + " " + t);
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                for (StackTraceElement e : c.getStackTrace()) {
                    if (e.getClassName().startsWith("com.fendevik")) { System.out.println("   at " + e); }
                }
                System.out.println("   root " + c);
            }
        }
    }
}
