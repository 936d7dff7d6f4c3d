package app.statistics.model;

/**
 * StatisticsInitializer implements this; onInit must come before flush, which needs the config.
 */
public interface StatisticsListener {

    /**
     * 使用配置初始化 SDK
     */
    void onInit(StatisticsConfig config);

    /**
     * SDK 发送数据
     */
    void flush();

}
