package wang.relish.genos;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;

/**
 * Genos大脑
 */
public final class Genos extends Service {

    View mGenosWindow;

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind creates a new binder, but each one hands back this same service instance.
        return new GenosBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * getService is package-private, so only classes in wang.relish.genos can reach the running
     * service through this binder.
     */
    public class GenosBinder extends Binder {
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

    }

    /**
     * 完全激活Genos系统能力
     *
     * @param ctx 上下文，作为系统悬浮窗的宿主
     */
    public static void launch(Application ctx) {

    }
}
