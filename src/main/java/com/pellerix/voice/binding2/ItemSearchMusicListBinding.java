/*
 * Declares the typed binding for layout_item_search_music_list: it exposes the search EditText and
 * a bindable MusicPlayListDialog variable, whose setter a concrete subclass implements and
 * getDialog reads back. The static factories pass this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using DataBindingUtil's default
 * component when the caller gives none, and cast the result to this type.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.music.MusicPlayListDialog;

public abstract class ItemSearchMusicListBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MusicPlayListDialog mDialog;

    @NonNull
    public final EditText searchEditText;

    protected ItemSearchMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
              EditText searchEditText
            ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // Holding the EditText lets callers read or listen to the search text directly instead of
        // going through the bound dialog.
        this.searchEditText = searchEditText;
    }

    public abstract void setDialog(@Nullable MusicPlayListDialog Dialog);

    /**
     * Null until a subclass stores a dialog in mDialog.
     */
    public @Nullable MusicPlayListDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static ItemSearchMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated row is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSearchMusicListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_search_music_list,
                    root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSearchMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned root is detached.
        return (ItemSearchMusicListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_search_music_list, null, false, bindingComponent);
    }
    public static ItemSearchMusicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a hierarchy already inflated from layout_item_search_music_list. The single-argument
     * overload above supplies the default component.
     */
    @Deprecated
    public static ItemSearchMusicListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSearchMusicListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_item_search_music_list);
    }
}
