/*
 * Robolectric tests of the Genos panel. host() starts the service and routes the application's
 * service binding to its binder, and each test's setup equips capabilities by activity class name,
 * launches Genos and starts an Activity. panel() flattens the window's touchables into "Class:text
 * " strings for comparison. The static top, brain and got record what the capabilities receive.
 */
package wang.relish.genos;

import android.app.*;
import android.content.Context;
import android.view.*;
import android.widget.*;
import java.util.*;
import java.util.function.Consumer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GenosTest {
    public static class B extends Activity {}

    static Context top;
    static GenosBrain brain;
    static final List<Object> got = new ArrayList<>();
    /**
     * x and y belong to Activity, z only to B; both buttons add the clicked View to got, and the
     * toggle adds its boolean.
     */
    static final Capability x = button("x", got::add), y = toggle("y", got::add), z = button("z", got::add);
    Genos genos;

    static Genos host() {
        Genos genos = Robolectric.setupService(Genos.class);
        // Makes the application's bindService calls receive this service's own binder.
        shadowOf(genos.getApplication()).setComponentNameAndServiceForBindService(null, genos.onBind(null));
        return genos;
    }

    static String panel(Genos genos) {
        String s = "";
        for (View item : genos.mGenosWindow.getTouchables()) s += item.getClass().getSimpleName() + ":" + ((TextView) item).getText() + " ";
        return s;
    }

    static Capability button(String name, Consumer<View> act) {
        return new Capability() {
            public String capabilityName() { return name; }
            public void onCapabilityEmitted(View v) { act.accept(v); }
            // Only button capabilities capture the context and brain; toggles ignore them.
            public void onCapabilityPrepared(Context c, GenosBrain b) { top = c; brain = b; }
        };
    }

    static Capability toggle(String name, Consumer<Boolean> act) {
        return new SwitchableCapability() {
            public String capabilityName() { return name; }
            public void onCapabilitySwitched(CompoundButton v, boolean on) { act.accept(on); }
            public void onCapabilityPrepared(Context c, GenosBrain b) {}
        };
    }

    @Before
    public void launch() {
        Genos.equip(x, Activity.class.getName());
        Genos.equip(y, Activity.class.getName());
        Genos.equip(z, B.class.getName());
        genos = host();
        Genos.launch(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();
    }

    @Test
    public void panelListsTheTopActivitysCapabilities() {
        assertEquals("Button:x Switch:y ", panel(genos));
        assertEquals(Activity.class, top.getClass());
        assertEquals(Activity.class.getName(), brain.getTopAtyFullName());
        // Starting B makes it the top activity, so the panel shows only z.
        Robolectric.buildActivity(B.class).setup();
        assertEquals("Button:z ", panel(genos));
    }

    @Test
    public void itemsActAndBrainRulesThePanel() {
        List<View> items = genos.mGenosWindow.getTouchables();
        items.get(0).performClick();
        items.get(1).performClick();
        // The button reports its own view; the switch starts off, so one click reports true.
        assertEquals(Arrays.asList(items.get(0), true), got);
        // Disabling x removes it from the panel; the unknown name changes nothing visible.
        brain.disable("x");
        brain.disable("unknown");
        assertEquals("Switch:y ", panel(genos));
        brain.enable("x");
        // After hide and show, the re-enabled x is back.
        brain.hide();
        assertFalse(brain.isShown());
        brain.show();
        assertEquals("Button:x Switch:y ", panel(genos));
    }
}
