/*
 * Shows one SearchUser in a row with an avatar, the nickname, the display uid and a follow view.
 * The avatar is loaded from the user's head image URL. The nickname and uid are formatted by the
 * SearchFriendAdapter handler, which also supplies the avatar's size, scale type and image
 * options. setSearchUser and setSearchHandler each mark their own dirty bit and request a rebind.
 * Clicks on the follow view go through a BindingClickListener back into onClick, which hands the
 * current user to the handler.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.search.SearchUser;
import com.pellerix.voice.ui.message.adapter.SearchFriendAdapter;

import vector.binding.adapter.ImageBinder;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.util2.IntSize;

public class SearchUserItemBinding extends SearchFriendBinding2 implements BindingClickListener.ClickHandler  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = null;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final vector.network.image.NImageView avatarView;
    @androidx.annotation.NonNull
    private final android.widget.TextView nicknameView;
    @androidx.annotation.NonNull
    private final android.widget.TextView uidView;
    @androidx.annotation.NonNull
    private final android.widget.TextView followView;
    /**
     * Built once in the constructor with this binding and source id 1, and attached to followView
     * only on a full invalidation.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener followClickListener;
    /**
     * Bits: 0x1 new user, 0x2 new handler, 0x4 full invalidation.
     */
    private long dirtyFlags = -1;
    public SearchUserItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: root at 0, avatar at 1, nickname at 2, uid at 3, follow view at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private SearchUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (vector.network.image.NImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[2];
        this.nicknameView.setTag(null);
        this.uidView = (android.widget.TextView) bindings[3];
        this.uidView.setTag(null);
        this.followView = (android.widget.TextView) bindings[4];
        this.followView.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first
        // executeBindings, seeing bit 0x4, can attach it.
        followClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 10 selects the SearchUser and 1 the handler, the same ids the setters pass to
        // notifyPropertyChanged.
        if (10 == variableId) {

            setSearchUser((SearchUser) variable);
        }
        else if (1 == variableId) {

            setSearchHandler((SearchFriendAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }
    /**
     * Reads both fields at click time, so a click uses the current user and handler even while a
     * rebind is pending. With no handler the click does nothing, and a null user is still passed
     * to notifyClick. sourceId is ignored, which works because followClickListener is the only
     * BindingClickListener created here.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        com.pellerix.voice.model.search.SearchUser searchUser = this.searchUser;
        boolean javaLangObjectNull = false;
        com.pellerix.voice.ui.message.adapter.SearchFriendAdapter searchHandler = this.searchHandler;

        javaLangObjectNull = (searchHandler) != (null);
        if (javaLangObjectNull) {

            searchHandler.notifyClick(searchUser);
        }
    }
    @Override
    public void setSearchHandler(@androidx.annotation.Nullable SearchFriendAdapter SearchHandler) {
        this.searchHandler = SearchHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSearchUser(@androidx.annotation.Nullable SearchUser SearchUser) {
        this.searchUser = SearchUser;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.pellerix.voice.model.search.SearchUser searchUser = this.searchUser;
        com.pellerix.voice.ui.message.adapter.SearchFriendAdapter searchHandler = this.searchHandler;
        java.lang.String searchUserShowUid = null;
        java.lang.String searchUserHeadimgurl = null;
        java.lang.String searchUserNickname = null;
        IntSize searchHandlerImageSize = null;
        ImageScaleType searchHandlerScaleType = null;
        CircleShaper searchHandlerImageOptions = null;
        android.text.SpannableString searchHandlerFormatId = null;
        android.text.SpannableString searchHandlerHighlightText = null;
        // Mask 0x7 takes any bit, so a new user, a new handler or a full pass each reload the
        // avatar and both texts.
        if ((dirtyFlags & 0x7) != 0) {
            if (searchUser != null) {
                searchUserShowUid = searchUser.getShowUid();
                searchUserHeadimgurl = searchUser.getHeadimgurl();
                searchUserNickname = searchUser.getNickname();
            }
            if (searchHandler != null) {
                searchHandlerImageSize = searchHandler.getImageSize();
                searchHandlerScaleType = searchHandler.getScaleType();
                searchHandlerImageOptions = searchHandler.getImageOptions();
            }
            // formatId and highlightText run even when searchUser is null. Example:
            // setSearchUser(null) with a handler set calls formatId(null) and highlightText(null).
            if (searchHandler != null) {
                searchHandlerFormatId = searchHandler.formatId(searchUserShowUid);
                searchHandlerHighlightText = searchHandler.highlightText(searchUserNickname);
            }
        }
        if ((dirtyFlags & 0x7) != 0) {
                // The default circle avatar drawable is resolved from the avatar view's context on
                // each pass and handed to loadImage with the handler's scale type, options and
                // size. With a null handler, those three are null.
                ImageBinder.loadImage(this.avatarView, searchUserHeadimgurl, null, null, null, null,
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.default_ic_circle_avatar), null, null,
                        searchHandlerScaleType, null, searchHandlerImageOptions, searchHandlerImageSize, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, searchHandlerHighlightText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uidView, searchHandlerFormatId);
        }
        // Only 0x4 sets the listener, since followClickListener never changes after construction;
        // a user or handler change leaves it attached.
        if ((dirtyFlags & 0x4) != 0) {
            this.followView.setOnClickListener(followClickListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
