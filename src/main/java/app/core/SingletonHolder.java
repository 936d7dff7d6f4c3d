/*
 * Process-wide holder for one ActivityHandler, null until assigned.
 */
package app.core;

import pay.manager.ActivityHandler;

public class SingletonHolder {

    public  static final SingletonHolder INSTANCE = new SingletonHolder();
    public  ActivityHandler settings = null;

}
