/*
 * Shows a floating overlay panel of capability items that is rebuilt for whichever activity is in
 * front. equip stores each capability with its activity names in a static map. launch tracks the
 * resumed activity and binds this service, and both the bind callback and every resume call
 * refresh. The static fields sTopActivity and sGenos link those callbacks to the running service.
 * A capability appears only if it was equipped before the next refresh.
 */
package wang.relish.genos;

import android.app.*;
import android.content.*;
import android.graphics.PixelFormat;
import android.os.*;
import android.view.*;
import android.widget.*;

import java.util.*;

import static android.view.WindowManager.LayoutParams.*;

/**
 * Genos大脑
 */
public final class Genos extends Service implements GenosBrain {

    /**
     * LinkedHashMap keeps panel items in equip order; equipping the same capability again replaces
     * its activity list.
     */
    private static final Map<Capability, List<String>> sCapabilities = new LinkedHashMap<>();
    private static Activity sTopActivity;
    private static Genos sGenos;

    View mGenosWindow;

    @Override
    public IBinder onBind(Intent intent) {
        return new GenosBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mGenosWindow = new LinearLayout(this);
        ((LinearLayout) mGenosWindow).setOrientation(LinearLayout.VERTICAL);
        // The panel is added once, in onCreate, as a non-focusable overlay window, so key input
        // still reaches the app beneath.
        getSystemService(WindowManager.class).addView(mGenosWindow, new WindowManager.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT, TYPE_APPLICATION_OVERLAY, FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
    }

    /**
     * Rebuilds from scratch, so items hidden with disable become visible again on the next
     * refresh. Example: after equip(c, "a.Main"), resuming a.Main shows c, while resuming a.Other
     * leaves the panel empty.
     */
    private void refresh() {
        ((ViewGroup) mGenosWindow).removeAllViews();
        for (Capability capability : sCapabilities.keySet()) {
            if (!sCapabilities.get(capability).contains(getTopAtyFullName())) continue;
            // Switch is a Button subclass, so one variable holds either kind of item.
            Button item = capability instanceof SwitchableCapability ? new Switch(this) : new Button(this);
            if (item instanceof Switch) ((Switch) item).setOnCheckedChangeListener(((SwitchableCapability) capability)::onCapabilitySwitched);
            else item.setOnClickListener(capability::onCapabilityEmitted);
            item.setText(capability.capabilityName());
            // The tag is the name, so setEnabled can find the item; if two capabilities share a
            // name, only the first one found is toggled.
            item.setTag(capability.capabilityName());
            ((ViewGroup) mGenosWindow).addView(item);
            // Runs after the item is added, with the resumed activity, or null if none has resumed
            // yet.
            capability.onCapabilityPrepared(sTopActivity, this);
        }
    }

    private void setEnabled(String capabilityName, boolean enabled) {
        // Does nothing when no item with that name is currently on the panel.
        View item = mGenosWindow.findViewWithTag(capabilityName);
        if (item != null) item.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isShown() {
        return mGenosWindow.isShown();
    }

    @Override
    public void show() {
        mGenosWindow.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        mGenosWindow.setVisibility(View.GONE);
    }

    @Override
    public String getTopAtyFullName() {
        return sTopActivity == null ? null : sTopActivity.getClass().getName();
    }

    @Override
    public void enable(String capabilityName) {
        setEnabled(capabilityName, true);
    }

    @Override
    public void disable(String capabilityName) {
        setEnabled(capabilityName, false);
    }

    public class GenosBinder extends Binder {
        /**
         * Hands back the service object itself, which only works when the binding is in the same
         * process.
         */
        Genos getService() {
            return Genos.this;
        }
    }

    /**
     * 绑定能力域，设定在哪些{@link android.app.Activity}显示该{@link Capability}
     *
     * @param capability            Genos智能模块
     * @param filterActivityNameSet 指定要显示的Activity名称，需要Activity全路径名，例如：wang.relish.app.MainActivity
     */
    public static void equip(Capability capability, String... filterActivityNameSet) {
        // With no names, the list is empty, so the capability never appears.
        sCapabilities.put(capability, Arrays.asList(filterActivityNameSet));
    }

    /**
     * 完全激活Genos系统能力
     *
     * @param ctx 上下文，作为系统悬浮窗的宿主
     */
    public static void launch(Application ctx) {
        ctx.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Set before refresh so filtering uses the new activity; if the service is not
                // connected yet, onServiceConnected refreshes later instead.
                sTopActivity = activity;
                if (sGenos != null) sGenos.refresh();
            }

            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
        ctx.bindService(new Intent(ctx, Genos.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                sGenos = ((GenosBinder) binder).getService();
                sGenos.refresh();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing this stops later resumes from calling refresh on a disconnected
                // service.
                sGenos = null;
            }
        }, BIND_AUTO_CREATE);
    }
}
