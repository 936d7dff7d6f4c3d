package q.a.g;

/**
 * Stand-in for Android-skin-support's observable base (shrunk name a): {@code e()} would tell the
 * skin's observers that it changed; the app adds none, so there is no one to tell.
 */
public class a {
    public void e() {
    }
}
