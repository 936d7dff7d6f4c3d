// Stand-in for Android-skin-support's observable base (shrunk name a): e() would tell the
// skin's observers that it changed; the app adds none, so there is no one to tell.
package q.a.g;

public class a {
    public void e() {
    }
}
