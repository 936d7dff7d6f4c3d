/*
 * Declares the binding type for the local music list dialog layout. It keeps public references to
 * the close and confirm buttons, the search input and three text views, plus a bindable dialog
 * variable that subclasses assign. The static inflate and bind methods create or attach the
 * binding for that layout, and the shorter overloads pass the default binding component.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.music.LocalMusicListDialog;

public abstract class DialogLocalMusicListBinding extends ViewDataBinding {
    @NonNull
    public final View closeButton;
    /**
     * Assigned only through the subclass's setDialog; getDialog just returns it, and it is null
     * until set.
     */
    @Bindable
    protected LocalMusicListDialog dialog;
    @NonNull
    public final View confirmButton;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView titleText;

    protected DialogLocalMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount, View closeButton2, View confirmButton2, EditText searchInput2, TextView titleText2, TextView emptyText2, TextView countText2) {
        // _localFieldCount tells the base class how many observable slots the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton2;
        this.confirmButton = confirmButton2;
        this.searchInput = searchInput2;
        this.titleText = titleText2;
        this.emptyText = emptyText2;
        this.countText = countText2;
    }

    public abstract void setDialog(@Nullable LocalMusicListDialog localMusicListDialog);

    @Nullable
    public LocalMusicListDialog getDialog() {
        return this.dialog;
    }

    @NonNull
    public static DialogLocalMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLocalMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding, which is why the cast
        // holds.
        return (DialogLocalMusicListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_local_music_list, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLocalMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLocalMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root comes back unattached, and the layout
        // params declared on it in the XML are not applied.
        return (DialogLocalMusicListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_local_music_list, null, false, component);
    }

    public static DialogLocalMusicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLocalMusicListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (DialogLocalMusicListBinding) ViewDataBinding.bind(component, view, R.layout.dialog_local_music_list);
    }
}
