package q.a.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-skin-support's observable base (shrunk name a): {@code e()} tells every
 * added observer that the skin changed.
 */
public class a {
    private final List<Runnable> observers = new ArrayList<>();

    public synchronized void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void e() {
        List<Runnable> copy;
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        for (Runnable observer : copy) observer.run();
    }
}
