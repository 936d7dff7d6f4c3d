/*
 * Links the layout_item_music_play_list layout to a bindable MusicPlayListDialog and exposes four
 * widgets: a divider, a song name, a play list and a count label. Callers obtain instances through
 * the bind or inflate factories, which all delegate to ViewDataBinding, with the shorter overloads
 * inserting DataBindingUtil.getDefaultComponent(). The dialog variable is written through the
 * abstract setDialog of the concrete binding, and getDialog reads back the stored field.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.music.MusicPlayListDialog;
import com.pellerix.voice.view.MarqueeTextView;

import vector.view.scrollable.ListView;

public abstract class LayoutItemMusicPlayListBinding extends ViewDataBinding {

    /**
     * Null until setDialog stores a dialog; getDialog returns this reference.
     */
    @androidx.databinding.Bindable
    protected MusicPlayListDialog dialog;

    /**
     * Typed as a plain View, so callers get only View methods on it without a cast.
     */
    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final MarqueeTextView songName;

    /**
     * This is vector.view.scrollable.ListView, as the import decides, not android.widget.ListView.
     */
    @androidx.annotation.NonNull
    public final ListView playList;

    @androidx.annotation.NonNull
    public final TextView countText;

    /**
     * Widgets arrive in the order divider, songName, playList, countText, after the superclass
     * stores the component, root and local field count.
     */
    protected LayoutItemMusicPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, MarqueeTextView songName, ListView playList, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.songName = songName;
        this.playList = playList;
        this.countText = countText;
    }

    /**
     * Abstract; the concrete binding implements storing the dialog and updating the layout.
     */
    public abstract void setDialog(@androidx.annotation.Nullable MusicPlayListDialog dialog);

    @androidx.annotation.Nullable
    public MusicPlayListDialog getDialog() {
        return dialog;
    }

    public static LayoutItemMusicPlayListBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemMusicPlayListBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object _bindingComponent) {
        // The cast holds only for a root inflated from layout_item_music_play_list.
        return (LayoutItemMusicPlayListBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_item_music_play_list);
    }

    @androidx.annotation.NonNull
    public static LayoutItemMusicPlayListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static LayoutItemMusicPlayListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root is added to root; with false, root only provides
        // layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LayoutItemMusicPlayListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable
        Object _bindingComponent) {
        return (LayoutItemMusicPlayListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_music_play_list, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LayoutItemMusicPlayListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object _bindingComponent) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return (LayoutItemMusicPlayListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_music_play_list, null, false, _bindingComponent);
    }
}
