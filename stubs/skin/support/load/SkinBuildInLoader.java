// Stand-in for Android-skin-support's skin.support.load.SkinBuildInLoader (loader strategy 1, a
// skin built into the app): no skin packages can be had here, so like SkinNoneLoader it serves no
// skin resources and the app's own ones stay in use.
package skin.support.load;

public class SkinBuildInLoader extends SkinNoneLoader {
    @Override
    public int getType() {
        return 1;
    }
}
