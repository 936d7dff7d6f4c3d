// Stand-in for Android-skin-support's skin.support.load.SkinPrefixBuildInLoader (loader strategy 2,
// a skin built into the app under a name prefix): no skin packages can be had here, so like
// SkinNoneLoader it serves no skin resources and the app's own ones stay in use.
package skin.support.load;

public class SkinPrefixBuildInLoader extends SkinNoneLoader {
    @Override
    public int getType() {
        return 2;
    }
}
