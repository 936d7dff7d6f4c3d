/*
 * Shows a bottom-anchored dialog that lists the user's saved music, filters it by title, and
 * drives playback, volume and deletion through ImManager, MusicPlaylist and Db. onInit loads the
 * list in a main-thread coroutine, subscribes to two bus tags and starts the debounced search
 * collector. The list, search results, playing name, title color, volume and scroll target are
 * observable fields bound to the layout through the binding's dialog variable. Item, previous,
 * next and bus-driven plays all go through playMusic, which updates currentMusic, the adapter's
 * playing mark and playingState. Play, pause, choose, previous and next actions and the dialog's
 * showing also send analytics events.
 */
package com.pellerix.voice.design.ui.dialog.live.music

import android.Manifest
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.NullableString
import app.ObservableBoolean
import app.ObservableInt
import app.ObservableList
import com.pellerix.voice.R
import com.pellerix.voice.account.RoomPreferences
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.callback.CallbackFactory
import com.pellerix.voice.binding2.MusicPlayListDialogBinding
import com.pellerix.voice.db.Db
import com.pellerix.voice.ext.checkPermissions
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.floatroom.MusicPlaylist
import com.pellerix.voice.model.live.Music
import com.pellerix.voice.live.adapter.music.MusicPlayingAdapter
import com.lib.im.ImManager
import com.lib.im.rtc.PlayStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import lib.ahleen.ui.dialog.CommonDialog
import org.json.JSONObject
import vector.ext.toast
import vector.ext.showToast
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import lib.basic.bus.LiveBusObserver
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.anim.BottomDialogAnimation
import lib.basic.ui.dialog.anim.DialogAnimation
import vector.listener.ViewListeners
import vector.scroll.Providers.ScrollProviders
import vector.ext.ElseBlock
import vector.util.getResColor
import vector.util.getResString
import vector.util.obtainStatusBarHeight

/**
 * 播放列表
 */
class MusicPlayListDialog(context: Context) : BaseAhleenDialog(context) {

    /**
     * 状态栏高度
     */
    val statusBarHeight = obtainStatusBarHeight()

    /**
     * The track this dialog treats as current. initMyMusicList sets it from MusicPlaylist and
     * playMusic overwrites it. The report methods, the delete-then-stop check and
     * getCurrentMusicPosition all compare against its _id.
     */
    private var currentMusic: Music? = null

    /**
     * 搜索列表
     */
    val searchMusicList = ObservableList<Music>()

    /**
     * 我的音乐列表
     */
    val playMusicList = ObservableList<Music>()

    /**
     * 搜索框输入内容
     */
    val searchInputEtContent = NullableString("")

    /**
     * 当前播放歌曲 字体颜色
     */
    val currentMusicColor = ObservableInt(getResColor(R.color.color_b2b2b2))

    /**
     * 搜索框是否显示
     */
    val searchVisible = ObservableBoolean(false)

    /**
     * 当前播放歌曲，名字，显示内容
     */
    val playingMusicName = NullableString("")

    /**
     * 是否正在播放
     */
    val playingState = ObservableBoolean(false)

    /**
     * 音量
     */
    val musicVolume = ObservableInt(0)

    /**
     * 列表滚动到指定位置
     */
    val musicScrollTrigger = ScrollProviders.newScrollToPositionAction()

    /**
     * 搜索框输入
     */
    private val searchTextFlow = MutableStateFlow("")

    /**
     * 我的音乐播放适配器
     */
    val playingAdapter by lazy {
        // Adapter for the full list. playMusic and initMyMusicList mark the current track in it
        // through setPlaying.
        MusicPlayingAdapter(
            this
        )
    }

    /**
     * 搜索音乐播放适配器
     */
    val searchPlayingAdapter by lazy {
        // Same adapter type with the extra true argument. filterSearchResults sets its keyword
        // before each search.
        MusicPlayingAdapter(
            this, true
        )
    }

    // region Listener

    /**
     * 搜索框搜索点击
     */
    val onClickSearchAction = ViewListeners.EditorFactory.editorActionListener { v, actionId ->
        filterSearchResults()
        // Returning true reports the editor action as handled, after the search has already run
        // synchronously.
        true
    }

    /**
     * 搜索框内容改变
     */
    val onSearchAfterTextChange = ViewListeners.EditorFactory.editableWatcher { s ->
        searchTextFlow.value = s.toString()
    }

    /**
     * 点击添加音乐
     */
    val onClickAdd = ViewListeners.click {
        // Closes search before the permission check, so the local music picker opens over the
        // plain list.
        resetSearch()

        // Asks for both storage permissions. The callback gets one Boolean for the whole request.
        context.checkPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // The local picker opens only when the request succeeds. Otherwise only a tip toast is
            // shown.
            if (it) {
                // 获取本地音乐
                LocalMusicListDialog(context).showDialog()
            } else {
                showToast(R.string.music_read_local_music_permission_tip)
            }
        }
    }

    /**
     * 点击播放上一首音乐
     */
    val onClickPreMusic = ViewListeners.click {
        // previous() may return null, for example on an empty playlist, and then the click does
        // nothing.
        val pre = MusicPlaylist.previous()
        if (pre != null) {
            // The report runs before playMusic because reportPreMusic skips when the item matches
            // currentMusic, and playMusic assigns currentMusic; reporting afterwards would always
            // skip.
            reportPreMusic(pre)

            // needPlay starts the engine on the new path, and isScroll brings the track into view.
            playMusic(pre, true, true)
        }
    }

    /**
     * 点击播放下一首音乐
     */
    val onClickNextMusic = ViewListeners.click {
        // Mirrors the previous button. A null from next() leaves playback untouched, and the
        // report again precedes playMusic.
        val next = MusicPlaylist.next()
        if (next != null) {
            reportNextMusic(next)

            playMusic(next, true, true)
        }
    }

    /**
     * 点击播放
     */
    val onClickPlay = ViewListeners.click {
        // Takes the track from MusicPlaylist, while the reports and isPlaying flags below use the
        // currentMusic field.
        val music = MusicPlaylist.getCurrentMusic()
        if (music == null) {
            return@click
        }

        // The mic check comes before the status switch, so with the mic off no status is ever
        // read.
        if (!ImManager.isMicOn()) {
            // 未打开麦克风时提示
            toast(getResString(R.string.music_turn_on_mic_first))
            return@click
        }

        // Acts as a toggle driven by engine status: READY or FINISH starts the path from the
        // beginning, PLAYING pauses, PAUSE resumes, CANT_PLAY shows a dialog. Any other status is
        // ignored.
        when (ImManager.getPlayStatus()) {

            // 准备播放，播放完成
            PlayStatus.READY, PlayStatus.FINISH -> {
                ImManager.play(music.path)
                // reportPlayMusic returns early if currentMusic is null, so playback can start
                // without an event.
                reportPlayMusic(currentMusic)
                playingState.value = true
                currentMusic?.isPlaying = true
            }

            // 正在播放，就暂停
            PlayStatus.PLAYING -> {
                ImManager.pause()
                reportPauseMusic(currentMusic)
                playingState.value = false
                currentMusic?.isPlaying = false
            }

            // 暂停操作，就继续播放
            PlayStatus.PAUSE -> {
                ImManager.resume()
                reportPlayMusic(currentMusic)
                playingState.value = true
                currentMusic?.isPlaying = true
            }

            // 不能播放，就弹窗提示
            PlayStatus.CANT_PLAY -> {
                // A single-button notice: cancel is hidden, so only confirmation closes it.
                CommonDialog(context).apply {
                    setTitleRes(R.string.music_take_mic_first)
                    setCancelVisible(false)
                    showDialog()
                }
            }

            else -> {
            }
        }
    }

    /**
     * 点击搜索图标
     */
    val onClickSearch = ViewListeners.click {
        // Search opens with an empty result list until the user submits a search or clears the
        // box.
        searchVisible.value = true
        // 将搜索列表置空
        searchMusicList.value = arrayListOf()
    }

    /**
     * 清除搜索框内容
     */
    val onClickDeleteContent = ViewListeners.click {
        // 搜索内容清空
        searchInputEtContent.reset()

        // 播放列表恢复
        searchMusicList.value = playMusicList.value
    }

    /**
     * seekbar 滚动
     */
    val onSeekBarChange = CallbackFactory.IntCallbackFactory.create {
        // The seek bar value goes straight to the engine and is persisted. initMyMusicList reads
        // it back the next time the dialog opens.
        ImManager.setVolume(it)
        RoomPreferences.setRoomMusicVolume(it)
    }

    /**
     * 音乐item 长按
     */
    val onLongClickMusicItem = ViewListeners.RecyclerListenerFactory.viewIntBooleanListener { view, position ->
        val music = playMusicList.value?.getOrNull(position)

        // Looks up the position in playMusicList, so a long press always refers to the full list,
        // not search results.
        if (music != null) {
            CommonDialog(context).apply {
                setTitleRes(R.string.music_confirm_delete_music)
                // Inside one Db transaction, the confirm action deletes the database row, removes
                // the track from MusicPlaylist and stops the engine if that track was current. It
                // then reloads the list.
                onClickConfirm = {
                    Db.transaction {
                        deleteMusicById(music._id)
                        MusicPlaylist.removeById(music._id)

                        // 判断删除当前音乐 就停止播放
                        val id = music._id
                        // Compares ids rather than objects, so a reloaded copy of the current
                        // track still matches.
                        if (currentMusic?._id == id) {
                            ImManager.stop()
                        }
                    }
                    // 刷新我的音乐列表
                    initMyMusicList()
                }
            }.showDialog()
        }
        // The long press is consumed even when the position has no track.
        true
    }

    /**
     * 音乐item 点击
     */
    val onClickPlayingMusicItem = ViewListeners.ItemClick.create { view, position ->
        val music = playMusicList.value?.getOrNull(position)
        // Only tracks with isNormal set can be played. The id is saved to RoomPreferences before
        // the report and the play.
        if (music != null && music.isNormal) {
            // 点击条目 播放音乐
            RoomPreferences.setPlayingMusicId(music._id)
            // The report precedes playMusic for the same currentMusic comparison reason as the
            // previous and next buttons. A list click does not scroll.
            reportChooseMusic(music)
            playMusic(music, true, false)
        }
    }

    /**
     * 搜索音乐item 点击
     */
    val onClickSearchMusicItem = ViewListeners.ItemClick.create { view, position ->
        val music = searchMusicList.value?.getOrNull(position)
        // Search closes for any found item, even one that cannot be played.
        if (music != null) {
            // 搜索框 item 点击，播放音乐
            // 关闭搜索
            resetSearch()
            // Same play path as a list click, including saving the id and reporting first.
            if (music.isNormal) {
                RoomPreferences.setPlayingMusicId(music._id)
                reportChooseMusic(music)
                playMusic(music, true, false)
            }
        }
    }

    // endregion

    // 重写返回键，使其优先关闭搜索
    override fun onBackPress(): Boolean {
        // While search is visible, back only closes search and the dialog stays open.
        if (searchVisible.isTrue()) {
            resetSearch()
            // 返回 true 表示已消费返回事件
            return true
        }
        // 返回 false 表示不处理，让父类或系统继续处理
        return false
    }

    // 重置搜索
    private fun resetSearch() {
        // Hides the search box and clears its text. The search result list itself is left
        // unchanged.
        searchVisible.value = false
        searchInputEtContent.reset()
    }

    // 初始化列表
    private fun initMyMusicList() {
        // Runs in GlobalScope on the main dispatcher, so it is not cancelled when the dialog
        // closes. It suspends on reloadMusicList and then updates fields on the main thread.
        GlobalScope.launch(Dispatchers.Main) {

            // 获取列表
            val list = MusicPlaylist.reloadMusicList()

            // The list is assigned before currentMusic is resolved, so getCurrentMusicPosition
            // below scans the new list.
            playMusicList.value = list

            // 将列表数据更新到adapter
            currentMusic = MusicPlaylist.getCurrentMusic()
            // The adapter mark comes from MusicPlaylist's current track, which replaces any
            // earlier value of currentMusic.
            playingAdapter.setPlaying(currentMusic)

            // 设置当前播放音乐，是否正在播放
            currentMusic?.isPlaying = ImManager.getPlayStatus() == PlayStatus.PLAYING

            // 设置当前播放音乐，播放显示
            playingMusicName.value = currentMusic?.title ?: ""

            // 设置音量
            val volume = RoomPreferences.getRoomMusicVolume().let {
                // Clamps stored volume at zero: -5 becomes 0, and 40 stays 40.
                if (it <= 0) 0 else it
            }
            // The same value feeds the seek bar and the engine, so the UI and the audio agree on
            // open.
            musicVolume.value = volume
            ImManager.setVolume(volume)

            // playingState drives the title color through the observer in initObserve.
            playingState.value = (ImManager.getPlayStatus() == PlayStatus.PLAYING)

            // 等待列表数据更新后，滚动到当前播放音乐
            delay(200)
            // Waits 200 ms so the adapter has the new list, then scrolls. The position is 0 when
            // the current track is absent.
            musicScrollTrigger.dispatch(getCurrentMusicPosition(), true)
        }
    }

    // region Observer 列表刷新

    /**
     * 订阅消息总线
     */
    private fun observeBus() {

        // The subscription is tied to this dialog. Its lifecycleOwner and channel scope both
        // observers below.
        val binder = ActivityBus.subscribe(this)

        // 刷新我的音乐列表
        val refreshMyMusicObserver = RefreshMusicObserver(binder, "music_refresh_my_music", this)
        // Matches messages tagged music_refresh_my_music.
        LiveBusObserver.observe(binder.lifecycleOwner, binder.channel, refreshMyMusicObserver)

        // 播放下一首音乐
        val playMusicObserver = PlayNextObserver(binder, "music_play_next", this)
        // Matches messages tagged music_play_next.
        LiveBusObserver.observe(binder.lifecycleOwner, binder.channel, playMusicObserver)
    }

    /**
     * 刷新列表
     */
    class RefreshMusicObserver(
        private val subscription: BusSubscription, private val tag: String, private val dialog: MusicPlayListDialog
    ) : Observer<BusMessage> {
        /**
         * Skips messages once the owner is destroyed or the tag differs. Any Boolean payload, true
         * or false, triggers a reload; other payload types do nothing.
         */
        override fun onChanged(t: BusMessage) {
            // 页面销毁后不再处理
            val lifecycle = subscription.lifecycleOwner.lifecycle
            if (lifecycle.currentState != Lifecycle.State.DESTROYED && t.tag == tag) {
                (t.data as? Boolean)?.let {
                    // 刷新我的音乐列表
                    dialog.initMyMusicList()
                }
                ElseBlock()
            }
        }
    }

    /**
     * 播放下一首
     */
    class PlayNextObserver(
        private val subscription: BusSubscription, private val tag: String, private val dialog: MusicPlayListDialog
    ) : Observer<BusMessage> {
        /**
         * Applies the same destroyed-lifecycle and tag guard. A Music payload goes to playMusic
         * with needPlay false, so only the dialog state and scroll change and the engine is not
         * told to play.
         */
        override fun onChanged(t: BusMessage) {
            // 页面销毁后不再处理
            val lifecycle = subscription.lifecycleOwner.lifecycle
            if (lifecycle.currentState != Lifecycle.State.DESTROYED && t.tag == tag) {
                (t.data as? Music)?.let {
                    // 播放下一首音乐
                    dialog.playMusic(it, false, true)
                }
                ElseBlock()
            }
        }
    }

    // endregion

    // region Buryingpoint

    /**
     * 页面曝光
     */
    override fun onShown() {
        // 组装播放数据
        reportMusicListShown()

        // The report runs before super.onShown, using whatever playMusicList holds at that moment.
        super.onShown()
    }

    /**
     * 音乐列表页面曝光上报
     */
    private fun reportMusicListShown() {
        // Nothing is reported when the list is still null.
        playMusicList.value?.let {
            // Only tracks with isNormal set are counted and listed.
            val musics = arrayListOf<Music>().apply {
                it.forEach { n ->
                    if (n.isNormal) add(n)
                }
            }
            // Builds a JSON array by hand. The name is escaped with JSONObject.quote, but the
            // extension and size are inserted raw between quotes. Two tracks give "[{...},{...}]",
            // and none gives "[]".
            val s = SpannableStringBuilder().apply {
                append("[")

                musics.forEachIndexed { index, music ->
                    append("{\"item_name\":${JSONObject.quote("${music.displayName}")},\"audio_track_format\":\"${music.extension}\",\"vid_size\":\"${music.size}\"}")
                    // Adds a comma after every element except the last one.
                    if (index != musics.size - 1) {
                        append(",")
                    }
                }

                append("]")
            }

            // video_num is the number of tracks with isNormal set, matching the element count in
            // result.
            AnalyticsEvent("page_music_list").putParams(
                mapOf(
                    "result" to s.toString(),
                    "video_num" to musics.size.toString(),
                )
            )
        }
    }

    /**
     * 歌曲选择 音乐点击上报 btn_choose_music
     * 1. 当前点击歌曲不是播放中歌曲，若是，则不会上报
     */
    private fun reportChooseMusic(item: Music) {
        // No event is sent when the chosen track is already current.
        if (currentMusic?._id == item._id) return

        // 当前在房间内
        if (ImManager.isInRoom()) {
            // Inside a room, btn_choose_music is sent with playtime and room number. Outside a
            // room it falls back to btn_play_music.
            val rn = FloatRoomManager.getRoomNumId()
            AnalyticsEvent("btn_choose_music").putParams(
                mapOf(
                    "item_name" to item.displayName,
                    "playtime" to ImManager.getPlayTime().toString(),
                    "tag_id" to rn
                )
            )
        } else {
            reportPlayMusic(item)
        }
    }

    /**
     * 上一首 btn_pre_music
     * 1. 当前点击歌曲不是播放中歌曲，若是，则不会上报
     */
    private fun reportPreMusic(item: Music) {
        // Same rule as choosing: skip the current track, and outside a room fall back to
        // btn_play_music.
        if (currentMusic?._id == item._id) return

        // 当前在房间内
        if (ImManager.isInRoom()) {
            val rn = FloatRoomManager.getRoomNumId()
            AnalyticsEvent("btn_pre_music").putParams(
                mapOf(
                    "item_name" to item.displayName,
                    "playtime" to ImManager.getPlayTime().toString(),
                    "tag_id" to rn
                )
            )
        } else {
            reportPlayMusic(item)
        }
    }

    /**
     * 下一首 btn_next_music
     * 1. 当前点击歌曲不是播放中歌曲，若是，则不会上报
     */
    private fun reportNextMusic(item: Music) {
        // Same rule as previous, with an extra type value of 1 in the event.
        if (currentMusic?._id == item._id) return

        // 当前在房间内
        if (ImManager.isInRoom()) {
            val rn = FloatRoomManager.getRoomNumId()
            AnalyticsEvent("btn_next_music").putParams(
                mapOf(
                    "item_name" to item.displayName,
                    "type" to "1",
                    "playtime" to ImManager.getPlayTime().toString(),
                    "tag_id" to rn
                )
            )
        } else {
            reportPlayMusic(item)
        }
    }

    /**
     * 暂停播放上报
     */
    private fun reportPauseMusic(item: Music?) {
        // A null track sends nothing. Unlike the choose, previous and next reports, this one does
        // not check whether a room is joined.
        if (item == null) return

        val rn = FloatRoomManager.getRoomNumId()
        AnalyticsEvent("btn_pause_music").putParams(
            mapOf(
                "item_name" to item.displayName,
                "playtime" to ImManager.getPlayTime().toString(),
                "tag_id" to rn
            )
        )
    }

    /**
     * 播放上报
     */
    private fun reportPlayMusic(item: Music?) {
        // A null track sends nothing. There is no playtime field here.
        if (item == null) return

        val rn = FloatRoomManager.getRoomNumId()
        AnalyticsEvent("btn_play_music").putParams(
            mapOf(
                "item_name" to item.displayName,
                "tag_id" to rn
            )
        )
    }

    // endregion

    // region Function

    // 筛选搜索歌曲
    private fun filterSearchResults() {
        // Reads the box text rather than the debounced flow value, so a submit uses the latest
        // text.
        val sc = searchInputEtContent.valueOrEmpty()
        // 设置搜索关键字
        searchPlayingAdapter.keyword = sc

        // A blank query shows the whole list.
        if (sc.isBlank()) {
            searchMusicList.value = playMusicList.value
        } else {
            // 进行歌曲搜索
            val list = playMusicList.value?.filter { it.title.contains(sc) }?.toMutableList()
            // contains is case-sensitive: "love" does not match "Love Song". The result is null
            // while playMusicList is null.
            searchMusicList.value = list
        }
    }

    // 播放音乐
    private fun playMusic(item: Music, needPlay: Boolean, isScroll: Boolean) {

        // 关闭搜索框
        resetSearch()

        // The status is read before the mic check but is used only when the mic is on.
        val status = ImManager.getPlayStatus()
        if (!ImManager.isMicOn()) {
            toast(getResString(R.string.music_turn_on_mic_first))
        } else if (status == PlayStatus.CANT_PLAY) {
            CommonDialog(context).apply {
                setTitleRes(R.string.music_take_mic_first)
                setCancelVisible(false)
                showDialog()
            }
        } else {
            // Skips restarting when the item equals currentMusic and is already playing. Tapping
            // the playing track again changes nothing except currentMusic and the scroll.
            if (item != currentMusic || status != PlayStatus.PLAYING) {
                item.isPlaying = true
                // 修改状态
                playingAdapter.setPlaying(item)
                // 得到当前播放的名字
                playingMusicName.value = item.title

                playingState.value = true
                // With needPlay false, only the UI state changes and ImManager.play is not called.
                if (needPlay) ImManager.play(item.path)
            }

            // 赋值当前播放音乐
            currentMusic = item

            // 滚动
            if (isScroll) musicScrollTrigger.dispatch(getCurrentMusicPosition(), true)
        }
    }

    // 读取当前播放歌曲在我的音乐列表中的 position，找不到时为 0
    private fun getCurrentMusicPosition(): Int {
        // Keeps the last matching index. The result is 0 when there is no match or no list, which
        // is the same as the first row.
        var position = 0
        playMusicList.value?.forEachIndexed { index, music ->
            if (currentMusic?._id == music._id) {
                position = index
            }
        }
        return position
    }

    // endregion

    override fun onCreateBinding(): ViewDataBinding = MusicPlayListDialogBinding.inflate(layoutInflater, this, false).apply {
        // The layout reads this dialog's fields and listeners through the dialog variable.
        dialog = this@MusicPlayListDialog
    }

    /**
     * The dialog slides in from the bottom.
     */
    override fun onCreateAnimator(view: View): DialogAnimation? = BottomDialogAnimation(view)

    override fun onInit() {
        // Turns off background dimming and anchors the dialog to the bottom.
        setDimAmount(0f)
        setGravity(Gravity.BOTTOM)

        // 播放列表刷新
        initMyMusicList()

        // initMyMusicList only launches its coroutine, so the bus and observers are in place
        // before the list arrives.
        observeBus()
        // 初始化监听
        initObserve()
    }

    // 初始化监听
    @FlowPreview
    private fun initObserve() {
        // 监听 列表 播放状态
        playingState.observeValue(this) { playing ->
            // 根据播放状态 显示 不同的标题颜色
            currentMusicColor.value =
                if (playing) getResColor(R.color.color_808080) else getResColor(R.color.color_b2b2b2)
        }

        // 搜索输入防抖，过滤空内容后再筛选
        lifecycleScope.launch {
            // Waits 500 ms after the last keystroke, so typing "a" then "ab" quickly triggers one
            // search. Blank text is dropped, so clearing relies on the delete button to restore
            // the list.
            val filteredFlow = searchTextFlow.debounce(500).filter { it.isNotBlank() }
            // Ignores the emitted string and calls filterSearchResults, which reads the box text
            // directly.
            filteredFlow.collect { filterSearchResults() }
        }
    }
}
