// Stand-in for Android-skin-support's skin.support.observe.SkinObservable: notifyUpdateSkin() would
// tell the skin's observers that it changed; the app adds none, so there is no one to tell.
package skin.support.observe;

public class SkinObservable {
    public void notifyUpdateSkin() {
    }
}
