// Stand-in for Fragmentation's (me.yokeyword.fragmentation) FragmentAnimator: a fragment's custom
// animations; the app's fragments set none, so it holds none.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
