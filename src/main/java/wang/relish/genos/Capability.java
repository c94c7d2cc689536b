package wang.relish.genos;

import android.content.Context;
import android.view.View;

/**
 * 能力接口，用于定义能力Item
 * <p/>
 * <p/>
 * genos.equip(capability, "aty1", "aty2", "aty3");
 */
public interface Capability {
    /**
     * 能力Item的名称，用于显示到Genos启动器上
     *
     * @return 能力名称
     */
    String capabilityName();

    /**
     * 能力生效，执行能力，当在Genos能力面板上点击此Item的时候系统会调用该方法，该Item可能为{@link SwitchableCapability}的实现，也可能为单纯的Button能力 <br/>
     * <p>当能力为Button的时候方法{@link #onCapabilityEmitted(View)}会被触发 <br/>
     * <p>当能力为Switch的时候方法{@link SwitchableCapability#onCapabilitySwitched(CompoundButton, boolean)}会被触发
     *
     * @param v 接受点击事件的View
     * @see SwitchableCapability
     */
    void onCapabilityEmitted(View v);

    /**
     * 能力被预载时调用
     *
     * @param context {@link GenosBrain}要执行能力的Null or Activity
     * @param brain   Genos面板对象
     */
    void onCapabilityPrepared(Context context, GenosBrain brain);
}
