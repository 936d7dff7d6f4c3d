/*
 * A bottom dialog that shows room function menus in a four-column grid and reports taps to a
 * caller. updateFunctions turns a map of menus into RoomFilterState items, and replacing
 * functionItems hands the new items to the bound adapter. A tap looks up the item at that position
 * and records its category text in RoomPreferences. It then passes the item to the callback set
 * with setOnClickMenu.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import android.view.Gravity
import app.ObservableList
import com.pellerix.voice.R
import com.pellerix.voice.binding2.DialogLiveRoomFunctionBinding
import com.pellerix.voice.live.adapter.RoomFunctionMenuAdapter
import com.pellerix.voice.model.live.FunctionMenu
import com.pellerix.voice.account.RoomPreferences
import lib.basic.ui.dialog.BaseAhleenDialog
import vector.util.BitmapHelper2
import vector.util.RecyclerLayouts
import vector.listener.ViewListeners

class RoomFunctionDialog(
    context: Context
) : BaseAhleenDialog(context) {

    /**
     * Positions refer to functionItems as updateFunctions last built it. A position with no item
     * is ignored, so neither the preferences nor the callback are touched.
     */
    private val functionItemClickListener = ViewListeners.RecyclerListenerFactory.viewIntListener { itemView, position ->

        functionItems.value?.getOrNull(position)?.let {
            RoomPreferences.setFunctionEnabled(it.category.text)
            // The preference is saved even when no callback has been set.
            getOnClickMenu()?.invoke(it)
        }
    }

    private val functionItems = ObservableList<RoomFilterState>()

    private var onClickMenuCallback: ((RoomFilterState) -> Unit)? = null

    private val listLayoutManager = RecyclerLayouts.createGridManager(4)


    val adapter by lazy {
        RoomFunctionMenuAdapter(this)
    }

    override fun createBinding(): DialogLiveRoomFunctionBinding {
        return DialogLiveRoomFunctionBinding.inflate(layoutInflater, this, false).also {
            it.dialog = this
            // Setting a lifecycle owner lets data binding observe lifecycle-aware values in the
            // layout for as long as this dialog lives.
            it.lifecycleOwner = this
        }
    }

    override fun initDialog() {
        setDimAmount(0f)
        setGravity(Gravity.BOTTOM)
    }

    // Menus are looked up by the text of their category.
    fun updateFunctions(functions: Map<String, FunctionMenu>, isPopularOpen: Boolean) {

        // Items are added in a fixed order: popular, music, push, then shark. Each is added only
        // when its entry exists with isShow == 1, so a missing key yields null and hides that
        // menu. For example, a map with popular (isShow 1, hasPermission 0) and push (isShow 1,
        // hasPermission 1, startTime 500) gives two items. The first is popular, with isOpen taken
        // from isPopularOpen and isEnable false. The second is push, with the selector drawable
        // and startTime 500.
        val popularEntry = RoomCategory.POPULAR
        val musicEntry = RoomCategory.MUSIC
        val pushEntry = RoomCategory.PUSH
        val sharkEntry = RoomCategory.SHARK


        val newList = buildList {

            if (functions[popularEntry.text]?.isShow == 1) {
                add(
                    createItem(
                        popularEntry,
                        R.drawable.selector_live_room_function_popular,
                        BitmapHelper2.getString(R.string.live_room_function_menu_popular),
                        isPopularOpen,
                        functions[popularEntry.text]?.hasPermission == 1,
                        null
                    )
                )
            }

            if (functions[musicEntry.text]?.isShow == 1) {
                add(
                    createItem(
                        musicEntry,
                        R.drawable.live_room_function_ic_music,
                        BitmapHelper2.getString(R.string.music),
                        false,
                        functions[musicEntry.text]?.hasPermission == 1,
                        null
                    )
                )
            }

            if (functions[pushEntry.text]?.isShow == 1) {
                // Only push chooses its icon by permission and carries a start time. The other
                // menus use a single icon and pass a null start time.
                val hasPermission = functions[pushEntry.text]?.hasPermission == 1
                add(
                    createItem(
                        pushEntry,
                        if (hasPermission) R.drawable.selector_live_room_function_push else R.drawable.live_room_function_ic_push_unable,
                        BitmapHelper2.getString(R.string.live_room_function_menu_push),
                        false,
                        hasPermission,
                        functions[pushEntry.text]?.startTime
                    )
                )
            }

            if (functions[sharkEntry.text]?.isShow == 1) {
                add(
                    createItem(
                        sharkEntry,
                        R.drawable.live_room_function_ic_shark_bite,
                        BitmapHelper2.getString(R.string.shark_bite),
                        false,
                        functions[sharkEntry.text]?.hasPermission == 1,
                        null
                    )
                )
            }

        }

        // The whole list is replaced in one step rather than edited in place, so menus that are no
        // longer in the map disappear.
        functionItems.value = newList
    }

    fun getListViewLm() = listLayoutManager

    fun getOnClickMenu() = onClickMenuCallback

    fun setOnClickMenu(onClickMenuCallback: ((RoomFilterState) -> Unit)?) {
        this.onClickMenuCallback = onClickMenuCallback
    }


    fun getFunctionData() = functionItems

    fun getFunctionItemClick() = functionItemClickListener

    /**
     * The fields are stored as they are named: drawable goes into page, isOpen into
     * onlyVerified, and isEnable into visible. A null startTime becomes 0L.
     */
    private fun createItem(
        type: RoomCategory,
        drawable: Int,
        content: String,
        isOpen: Boolean,
        isEnable: Boolean,
        startTime: Long?
    ): RoomFilterState = RoomFilterState().also {
        // Each call builds a fresh item, so no item object is shared between updates.
        it.category = type
        it.page = drawable
        it.content = content
        it.onlyVerified = isOpen
        it.lastUpdateTime = startTime ?: 0L
        it.visible = isEnable
    }
}
