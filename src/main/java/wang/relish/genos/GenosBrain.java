package wang.relish.genos;

/**
 * Genos调度器，用于通用能力调度 <br/>
 * 负责{@link Capability}的启用和挂机
 */
public interface GenosBrain {
    /**
     * Capability Genos启动器是否显示
     *
     * @return Genos能力面板是否显示
     */
    boolean isShown();

    /**
     * 显示能力面板
     */
    void show();

    /**
     * 隐藏能力面板
     */
    void hide();

    /**
     * 获取栈顶Activity的全路径名
     *
     * @return The full name of the Activity
     */
    String getTopAtyFullName();

    /**
     * 启用Genos功能，若Genos中没有绑定该功能，则不会生效
     *
     * @param capabilityName Genos功能名称
     */
    void enable(String capabilityName);

    /** 禁用Genos功能，若Genos中没有绑定该功能，则不会生效
     * @param capabilityName Genos功能名称
     */
    void disable(String capabilityName);
}
