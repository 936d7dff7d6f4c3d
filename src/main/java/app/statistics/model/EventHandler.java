package app.statistics.model;

import java.util.HashMap;

/**
 * Receives custom client events; it reaches the config through the builder's setListener.
 */
public interface EventHandler {

    /**
     * Handle custom event in client
     *
     * @param event     用户事件
     * @param eventData 用户数据
     */
    void handleEvent(String event, HashMap<String, String> eventData);
}
