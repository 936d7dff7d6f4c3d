package app.channel.finish;

/**
 * Told when loading the channel has finished or failed.
 */
public interface FinishCallback {
    void onFinish(String message);

    void onFailure();
}
