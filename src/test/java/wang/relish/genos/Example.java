/*
 * Demo that equips a hello button and a night-mode toggle for Activity, launches Genos, starts
 * that activity, then prints the panel and clicks an item.
 */
package wang.relish.genos;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Genos genos = GenosTest.host();
        Genos.equip(GenosTest.button("Say hello", v -> System.out.println("Hello from Genos")), Activity.class.getName());
        Genos.equip(GenosTest.toggle("Night mode", on -> System.out.println("Night mode: " + on)), Activity.class.getName());
        Genos.launch(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();
        System.out.println("Panel: " + GenosTest.panel(genos));
        // Items follow equip order, so this clicks the hello button.
        genos.mGenosWindow.getTouchables().get(0).performClick();
    }
}
