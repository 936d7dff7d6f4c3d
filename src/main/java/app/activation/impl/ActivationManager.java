/*
 * Runs device activation as a chain of network requests: once the channel has loaded, it fetches a
 * device id if none is stored, then signs in and arms a six-second wait after which an install
 * request may be sent. Install requests can also start from referrer callbacks, which are handled
 * on a background task, or from a sign-in reply that asks for a reinstall. All paths read and
 * write the shared ActivationStore and the flags waitingInstall, installing and signinInProgress,
 * which stop a second install or sign-in from starting while one is outstanding. init stores the
 * config whose optional callbacks receive every request outcome; startActivation begins the chain.
 */
package app.activation.impl;

import android.app.Application;
import android.text.TextUtils;

import com.pellerix.feature.activation.publish.entity.DidEntity;
import com.pellerix.feature.activation.publish.entity.SigninEntity;
import com.pellerix.feature.activation.request.ActivationException;
import com.pellerix.feature.activation.request.GetDidRequest;
import com.pellerix.feature.activation.request.InstallRequest;
import com.pellerix.feature.activation.request.SigninRequest;
import com.pellerix.feature.network.okhttp.ResponseCallback;
import com.pellerix.library.base.entity.BaseRequestEntity;

import app.activation.context.AppContextHolder;
import app.activation.listener.ActivationListener;
import app.activation.listener.config.ActivationConfig;
import app.activation.listener.config.DidCallback;
import app.activation.listener.config.InstallCallback;
import app.activation.listener.config.SigninCallback;
import app.activation.storage.ActivationStore;
import app.activation.storage.DelayedCallback;
import app.attribution.referrer.Referrer;
import app.channel.api.ChannelAttribution;
import app.channel.api.ReferrerReceiver;
import app.channel.finish.FinishCallback;
import f.m.feature.loader.ServiceLocator;
import f.m.feature.loader.log.PLog;
import app.util.task.TaskExecutor;

@lib.service.spi.core.annotation.ServiceImpl
public class ActivationManager implements ActivationListener, ReferrerReceiver {
    private static final String TAG = "Activation";
    private ActivationConfig config;
    /**
     * Set under the lock in invokeInstall and cleared when the install reply has been handled;
     * volatile because canInvokeInstall also reads it from the background task started by
     * dispatchInstallInfo.
     */
    private volatile boolean installing = false;
    /**
     * Read and set only inside the synchronized invokeSignin, and cleared at the start of both
     * reply paths so a later call can send a new sign-in.
     */
    private boolean signinInProgress = false;
    private static final int MAX_REINSTALL_COUNT = 5;
    /**
     * Incremented by every invokeInstall call, not only by reinstalls, so the cap of 5 in
     * reInstall counts all install attempts made by this instance; after five attempts a reinstall
     * request from sign-in is ignored.
     */
    private int reinstallCount = 0;
    /**
     * Cleared only when a sign-in reply carries data, so each instance signs in successfully at
     * most once, and failed attempts leave it true for a retry.
     */
    private boolean signinPending = true;
    private ChannelAttribution referrerService;
    /**
     * Holds the pending wait created in waitInvokeInstall; onWaitFinished sets it back to null
     * when the wait expires.
     */
    private DelayedCallback timer;
    /**
     * Starts true and is cleared in onWaitFinished, or at once when no timed install is needed.
     * Until then canInvokeInstall refuses every install.
     */
    private volatile boolean waitingInstall = true;

    private boolean needGetDid() {
        return ActivationStore.getInstance().getDid() == null;
    }

    /**
     * The checks run in a fixed order. Example with stored channel "a": incoming "b" gives true,
     * "a" gives false, and null or "UNKNOWN" gives false. A first open after an update, or an
     * empty stored channel, gives true whatever is passed. Callers that pass null therefore get
     * true only in those two cases.
     */
    private boolean needInstall(String channelInfo) {
        if (ActivationStore.getInstance().isFirstOpenAfterUpdate()) {
            PLog.debug("Activation", "needInstall: firstOpenAfterUpdate - true");
            return true;
        }
        String installedChannel = ActivationStore.getInstance().getInstallChannel();
        if (TextUtils.isEmpty(installedChannel)) {
            PLog.debug("Activation", "needInstall: hasInstalledChannel - " + installedChannel);
            return true;
        }
        // A missing or unknown incoming channel cannot be compared with the stored one, so it
        // never triggers an install on its own.
        if (TextUtils.isEmpty(channelInfo) || "UNKNOWN".equals(channelInfo)) {
            PLog.debug("Activation", "needInstall: newChannel - " + channelInfo);
            return false;
        }
        if (installedChannel.equals(channelInfo)) {
            PLog.debug("Activation", "needInstall: hasInstalledChannel - " + installedChannel + ", newChannel - " + channelInfo);
            return false;
        }
        return true;
    }

    private boolean needSignin() {
        return this.signinPending;
    }

    private boolean hasNoChannel() {
        return TextUtils.isEmpty(ActivationStore.getInstance().getInstallChannel());
    }


    /**
     * Checks the attempt cap first, then goes through the same gates as every other install path.
     */
    private void reInstall() {
        if (this.reinstallCount >= MAX_REINSTALL_COUNT) {
            return;
        }
        PLog.debug("Activation", "reInstall");
        if (!canInvokeInstall()) {
            return;
        }
        invokeInstall();
    }

    /**
     * With no stored id the sign-in and install wait are started from the id request's success
     * path; otherwise both start at once.
     */
    private void startRequest() {
        PLog.debug("Activation", "startRequest");
        if (needGetDid()) {
            requestDid();
        } else {
            invokeSignin();
            waitInvokeInstall();
        }
    }

    /**
     * Arms a main-thread wait whose expiry calls onWaitFinished. Until then waitingInstall stays
     * true, so referrer-triggered installs are held back for the whole window.
     */
    private void waitInvokeInstall() {
        // No timed install is needed; the wait is cleared so later paths can still invoke an
        // install in this instance.
        if (!needInstall(null)) {
            waitingInstall = false;
            return;
        }
        PLog.debug("Activation", "waitInvokeInstall");
        // Length of the install wait in milliseconds.
        long delayed = 6000;
        timer = new DelayedCallback(delayed);
        timer.setCallback(() -> onWaitFinished());
        timer.schedule();
    }

    /**
     * The install is sent only if the referrer matches, the gates are open, the referrer source
     * differs from the stored channel, and the store's referrer check passes. The configured
     * ReferrerReceiver gets the referrer in every case, whether or not an install was sent.
     */
    private void dispatchInstallInfo(Referrer referrer) {
        TaskExecutor.execute(2, new Runnable() {
            @Override
            public void run() {
                if (matchesInstall(referrer) && canInvokeInstall() && needInstall(referrer.getSource())) {
                    if (ActivationStore.getInstance().checkInstallReferrer()) {
                        invokeInstall();
                    }
                }
                ReferrerReceiver receiver = getConfig().getReferrerReceiver();
                if (receiver != null) {
                    receiver.onReferrer(referrer);
                }
            }
        });
    }

    /**
     * Only inspects state and reserves nothing; two threads may both pass, and invokeInstall's own
     * check of installing under its lock lets just one of them send.
     */
    private boolean canInvokeInstall() {
        if (waitingInstall) {
            PLog.debug("Activation", "can not invokeInstall, waiter not null");
            return false;
        }
        if (installing) {
            PLog.debug("Activation", "can not invokeInstall, isInstalling is true");
            return false;
        }
        if (needGetDid()) {
            PLog.debug("Activation", "can not invokeInstall, needGetDid is true");
            return false;
        }
        return true;
    }

    /**
     * Example trace: an empty stored channel or "UNKNOWN" gives true at once; otherwise an install
     * flag of 60000 or 60001 gives false; otherwise a stored channel equal to one of the two
     * listed strings together with a referrer type of 60002 or 60006 gives true. Stored "(not
     * set)", flag 0 and type 60002 gives true; the same with any other type gives false.
     */
    private boolean matchesInstall(Referrer referrer) {
        String installChannel = ActivationStore.getInstance().getInstallChannel();
        int installFlag = ActivationStore.getInstance().getInstallFlag();
        String msg = "dispatch: who - " + referrer.getType() + ", referrer: " + referrer.getReferrerUrl() + ", installChannel: " + installChannel;
        PLog.debug("Activation", msg);
        if (TextUtils.isEmpty(installChannel) || "UNKNOWN".equals(installChannel)) {
            return true;
        }
        if (installFlag == 60001 || installFlag == 60000) {
           return false;
        }
        if ("google-play".equals(installChannel) || "(not set)".equals(installChannel)){
            if (60002 == referrer.getType() || 60006 == referrer.getType()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Resolves the registered ActivationListener service and casts it, so the cast fails if
     * another class is registered for that interface.
     */
    public static ActivationManager getInstance() {
        return (ActivationManager) ServiceLocator.load(ActivationListener.class);
    }


    /**
     * Returns at once if an id is already stored. No retry happens on failure; the failure goes
     * only to the DidCallback.
     */
    private void requestDid() {
        PLog.debug("Activation", "invokeGetDid");
        if (!needGetDid()) {
            return;
        }
        ResponseCallback<BaseRequestEntity<DidEntity>> callback = new ResponseCallback<BaseRequestEntity<DidEntity>>() {

            @Override
            public void onError(Exception e, Object o) {
                PLog.debug("Activation", "GetDidRequest, onResponseFailure msg: " + e.getMessage());
                if(config == null) {
                    return;
                }
                DidCallback cb = config.getDidCallback();
                if (cb != null) {
                    cb.onFailure(e);
                }
            }

            @Override
            public void onSuccess(BaseRequestEntity<DidEntity> data, Object o, boolean b) {
                // A reply that arrives but is unsuccessful or empty is reported as a failure, with
                // status -1 and message "unknown" when the reply itself is null.
                if (data == null || !data.isSuccess()  || data.getData() == null) {
                    PLog.debug("Activation", "GetDidRequest, onResponseSuccess onFailed");
                    if(config == null) {
                        return;
                    }
                    DidCallback cb = config.getDidCallback();
                    if (cb != null) {
                        cb.onFailure(new ActivationException(data == null ? -1 : data.getStatus(), data == null? "unknown" : data.getMsg()));
                    }
                    return;
                }
                PLog.debug("Activation", "GetDidRequest, onResponseSuccess: " + data.getData());
                // Must come before waitInvokeInstall and invokeSignin, because canInvokeInstall
                // refuses installs while needGetDid still finds no stored id.
                ActivationStore.getInstance().saveEntity(data.getData());
                waitInvokeInstall();
                invokeSignin();
                if(config == null) {
                    return ;
                }
                DidCallback cb = config.getDidCallback();
                if (cb != null) {
                    cb.onSuccess(data.getData());
                }
            }
        };
        GetDidRequest.create(callback, null).prepare();
    }

    /**
     * Synchronized together with the installing check, so only one install request is outstanding
     * per instance. On success it records the current version and channel as installed, after
     * which needInstall returns false for that same channel unless an update follows.
     */
    private synchronized void invokeInstall() {
        if (installing) {
            return;
        }
        installing = true;
        PLog.debug("Activation", "invokeInstall");
        reinstallCount++;
        ResponseCallback<BaseRequestEntity<DidEntity>> callback = new ResponseCallback<BaseRequestEntity<DidEntity>>() {
            @Override
            public void onError(Exception e, Object imeiFlag) {
                PLog.debug("Activation", "InstallRequest onResponseFailure: msg - " + e.getMessage());
                if(config == null) {
                    return;
                }
                InstallCallback cb = config.getInstallCallback();
                if (cb != null) {
                    cb.onFailure(e);
                }
                installing = false;
            }

            @Override
            public void onSuccess(BaseRequestEntity<DidEntity> data, Object imeiFlag, boolean b) {
                PLog.debug("Activation", "InstallRequest onResponseSuccess");
                if (data == null|| !data.isSuccess() || data.getData() == null) {
                    PLog.debug("Activation", "InstallRequest onResponseSuccess fail");
                    if(config == null) {
                        return;
                    }
                    InstallCallback cb = config.getInstallCallback();
                    if (cb != null) {
                        cb.onFailure(new ActivationException(data == null ? -1 : data.getStatus(), data == null ? "unknown" : data.getMsg()));
                    }
                    installing = false;
                    return;
                }
                PLog.debug("Activation", "InstallRequest onResponseSuccess success");
                // Storing the current channel as the install channel is what later needInstall and
                // matchesInstall calls compare against.
                ActivationStore.getInstance().setInstalledVersion(ActivationStore.getInstance().getCurrentVersion());
                ActivationStore.getInstance().setInstallChannel(ActivationStore.getInstance().getChannel());
                ActivationStore.getInstance().saveEntity(data.getData());
                if(config == null) {
                    return;
                }
                InstallCallback cb = config.getInstallCallback();
                if (cb != null) {
                    cb.onSuccess(data.getData());
                }
                installing = false;
            }
        };
        InstallRequest.create(callback, null).prepare();
    }

    /**
     * Sends nothing if a sign-in is already outstanding or one has already succeeded.
     */
    private synchronized void invokeSignin() {
        if (this.signinInProgress) {
            return ;
        }
        if (!this.needSignin()) {
            return ;
        }
        this.signinInProgress = true;
        PLog.debug("Activation", "invokeSignin");
        ResponseCallback<BaseRequestEntity<SigninEntity>> callback = new ResponseCallback<BaseRequestEntity<SigninEntity>>() {
            @Override
            public void onError(Exception e, Object imeiFlag) {
                PLog.debug("Activation", "SigninRequest onResponseFailure: msg - " + e.getMessage());
                signinInProgress = false;
                if(config == null) {
                    return;
                }
                SigninCallback cb = config.getSigninCallback();
                if (cb != null) {
                    cb.onFailure(e);
                }
            }

            @Override
            public void onSuccess(BaseRequestEntity<SigninEntity> data, Object imeiFlag, boolean isCache) {
                // Cleared before any other handling, so both outcomes allow a new sign-in attempt.
                signinInProgress = false;
                PLog.debug("Activation", "SigninRequest onResponseSuccess");
                if (data == null || data.getData() == null) {
                    PLog.debug("Activation", "SigninRequest onResponseSuccess: fail");
                    if(config == null) {
                        return;
                    }
                    SigninCallback cb = config.getSigninCallback();
                    if (cb != null) {
                        cb.onFailure(new ActivationException(data == null? -1 : data.getStatus(), data == null? "unknown" : data.getMsg()));
                    }
                    return;
                }
                PLog.debug("Activation", "SigninRequest onResponseSuccess: success");
                signinPending = false;
                ActivationStore.getInstance().saveEntity(data.getData());
                ActivationStore.getInstance().setIpCountry(data.getData().getIpcountry());
                // A reinstall value of 1 asks for another install, which reInstall still limits by
                // the attempt cap and the usual gates.
                if (1 == data.getData().getReinstall()) {
                    reInstall();
                }
                if(config == null) {
                    return;
                }
                SigninCallback cb = config.getSigninCallback();
                if (cb != null) {
                    cb.onSuccess(data.getData());
                }
            }
        };
        SigninRequest.create(callback, null).prepare();
    }


    /**
     * Runs on the main thread when the wait expires. It opens the gate first, so referrer paths
     * may send installs from then on even if this call sends none. The result of
     * checkInstallReferrer is not used here.
     */
    private void onWaitFinished() {
        timer = null;
        waitingInstall = false;
        if (!canInvokeInstall()) {
            return;
        }
        if (!needInstall(null)) return;
        ActivationStore.getInstance().checkInstallReferrer();
        invokeInstall();
    }

    @Override
    public synchronized void onReferrer(Referrer referrer) {
        if (null == referrer) {
            return;
        }
        if (TextUtils.isEmpty(referrer.getReferrerUrl())) {
            return ;
        }
        if (waitingInstall) {
            ActivationStore.getInstance().checkInstallReferrer();
        }
        dispatchInstallInfo(referrer);
    }

    @Override
    public void startActivation() {
        PLog.debug("Activation", "startActivation");
        ActivationStore.getInstance().loadChannel(new FinishCallback() {
            @Override
            public void onFinish(String message) {
                startRequest();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void init(ActivationConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("ActivationConfig must be init!");
        }
        this.config = config;

        this.referrerService = ServiceLocator.load(ChannelAttribution.class);
        if (config.isReferrerEnabled()) {
            if (hasNoChannel()) {
                referrerService.setCallback(this);
            }
            ActivationStore.getInstance().loadReferrer();
        }
        if (config.getLifecycleListener() != null) {
            ((Application) AppContextHolder.getContext()).registerActivityLifecycleCallbacks(new ActivationLifecycleCallbacks());
        }
    }

    @Override
    public void reset() {
        ActivationStore.getInstance().reset();
    }

    /**
     * Returns null until init has run.
     */
    public ActivationConfig getConfig() {
        return config;
    }

}
