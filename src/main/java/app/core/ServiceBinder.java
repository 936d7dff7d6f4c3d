/*
 * Hands the IBinder from a service connection callback to one waiting thread. onServiceConnected
 * puts the binder into a one-slot queue, and takeBinder blocks until it arrives.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinder implements ServiceConnection {
    public final LinkedBlockingQueue<IBinder> blockingQueue = new LinkedBlockingQueue<>(1);
    public boolean bindState = false;

    public IBinder takeBinder() throws InterruptedException {
        // Each instance allows a single take; a second call throws IllegalStateException, even if
        // the first take was interrupted.
        if (this.bindState) {
            throw new IllegalStateException();
        } else {
            this.bindState = true;
            return this.blockingQueue.take();
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            this.blockingQueue.put(iBinder);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
