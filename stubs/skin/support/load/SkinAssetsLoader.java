// Stand-in for Android-skin-support's skin.support.load.SkinAssetsLoader (loader strategy 0, a skin
// from the app's assets): no skin packages can be had here, so like SkinNoneLoader it serves no
// skin resources and the app's own ones stay in use.
package skin.support.load;

public class SkinAssetsLoader extends SkinNoneLoader {
    @Override
    public int getType() {
        return 0;
    }
}
