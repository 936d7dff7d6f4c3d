package app.activation.listener;

import app.activation.listener.config.ActivationConfig;

/**
 * Device activation: init with a config, then start once the app runs; reset forgets what was stored.
 */
public interface ActivationListener {
    void init(ActivationConfig config);

    void startActivation();

    void reset();
}
