package wang.relish.genos;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 能力开关，该类用于定义开关功能 <p/>
 * 建议未注册的能力使用该开关进行控制，这样用户在不需要功能时可以随时隐藏自己
 * <p/>genos.equip(capability, "aty1", " aty2", "aty3");
 */
public abstract class SwitchableCapability implements Capability {

    /**
     * 开关,在SwitchableCapability里面放置一个switch的开关 <br/>
     * Switchable SwitchableCapability里面Switch代码实现,用户可通过此方法 <br/>
     * 能力生效，执行能力，当在Genos能力面板上点击此Item的时候系统会调用该方法 <br/>
     * 将开关拆开，采取独立的Item，使得用户能够通过开启|关闭开关来显示或隐藏Genos <br/>
     *
     * @param switched 开关打开为true，关闭为false
     * @param v        开关所在的View
     */
    public abstract void onCapabilitySwitched(CompoundButton v, boolean switched);

    /**
     * Final so switch items cannot also act as buttons: their toggles go to onCapabilitySwitched,
     * and any direct call here always throws IllegalArgumentException.
     */
    @Override
    public final void onCapabilityEmitted(View v) {
        throw new IllegalArgumentException("SwitchableCapability不支持#onCapabilityEmitted(View)");
    }

}
