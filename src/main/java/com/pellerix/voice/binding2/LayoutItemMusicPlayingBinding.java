/*
 * Backs layout_item_music_playing with three binding variables, a MusicPlayingAdapter, a Music and
 * a separate String musicName, along with the title text view. Each variable lives in a protected
 * @Bindable field with a public getter and an abstract setter left to a subclass. The inflate
 * overloads create the item's views and bind wraps existing ones. The shorter forms pass
 * DataBindingUtil's default component along.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.Music;
import com.pellerix.voice.live.adapter.music.MusicPlayingAdapter;

public abstract class LayoutItemMusicPlayingBinding extends ViewDataBinding {
    @Bindable
    protected MusicPlayingAdapter playerHolder;
    @Bindable
    protected Music music;
    /**
     * Held as its own variable, so it can be set independently of music.
     */
    @Bindable
    protected String musicName;
    @NonNull
    public final TextView title;

    /**
     * The title view arrives already found in the view tree, and the remaining arguments go
     * straight to ViewDataBinding.
     */
    protected LayoutItemMusicPlayingBinding(Object _bindingComponent, View _root, int localFieldCount, TextView title) {
        super(_bindingComponent, _root, localFieldCount);
        this.title = title;
    }
    public abstract void setPlayerHolder(@Nullable MusicPlayingAdapter PlayerHolder);
    @Nullable
    public MusicPlayingAdapter getPlayerHolder() {
        return playerHolder;
    }
    public abstract void setMusic(@Nullable Music Music);
    @Nullable
    public Music getMusic() {
        return music;
    }
    public abstract void setMusicName(@Nullable String musicName);
    /**
     * All three getters read their fields directly, so each returns null until its field has been
     * assigned.
     */
    @Nullable
    public String getMusicName() {
        return musicName;
    }
    @NonNull
    public static LayoutItemMusicPlayingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemMusicPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutItemMusicPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutItemMusicPlayingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_music_playing, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LayoutItemMusicPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the root comes back detached and without a
        // parent's layout params.
        return (LayoutItemMusicPlayingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_music_playing, null, false, bindingComponent);
    }
    public static LayoutItemMusicPlayingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutItemMusicPlayingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Works only for a view from layout_item_music_playing, and any other binding type fails
        // the cast.
        return (LayoutItemMusicPlayingBinding)bind(bindingComponent, view, R.layout.layout_item_music_playing);
    }
}
