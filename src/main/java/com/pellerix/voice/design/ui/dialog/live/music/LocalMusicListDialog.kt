/*
 * Shows a bottom dialog listing music found on the device, where the user can search by title,
 * toggle selections and save the chosen tracks. loadLocalMusics fills allMusics, the master list.
 * localMusics is the displayed view, which searchMusic rebuilds from the keyword. Typed text goes
 * into searchFlow, which is debounced before it starts a search, while searchMusicContent drives
 * list visibility. Selection is stored on the shared Music objects, so a toggle made in a filtered
 * view also counts in allMusics, and onClickAdd saves whatever is selected in the current view.
 */
package com.pellerix.voice.design.ui.dialog.live.music

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.NullableString
import app.ObservableBoolean
import app.ObservableList
import com.pellerix.voice.R
import com.pellerix.voice.binding2.DialogLocalMusicListBinding
import com.pellerix.voice.db.Db
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.floatroom.LocalMusicLoader
import com.pellerix.voice.model.live.Music
import com.pellerix.voice.live.adapter.music.LocalMusicAdapter
import app.analytics.AnalyticsEvent
import app.emoji.AppLogger
import java.util.Locale
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.effect.DialogEffect
import lib.basic.ui.dialog.effect.ViewDialogEffect
import org.json.JSONObject
import vector.listener.EditableAction
import vector.listener.TextViewIntBooleanAction
import vector.listener.ViewClickAction
import vector.listener.ViewIntAction
import vector.listener.ViewListeners
import vector.util.BitmapHelper2
import vector.util.SystemBarSizes

class LocalMusicListDialog constructor(context: Context) : BaseAhleenDialog(context) {


    /**
     * Displayed list: it holds allMusics itself after a load, or a new filtered list after a
     * search.
     */
    val localMusics: ObservableList<Music> = ObservableList()
    val onClickSearchAction: TextViewIntBooleanAction = ViewListeners.EditorFactory.editorActionListener { _, _ ->
        searchMusic(false, false)
        true
    }
    /**
     * Master list of every loaded track; searches filter from it and never change it.
     */
    private val allMusics: MutableList<Music> = mutableListOf()

    private fun updateTotalText() {
        // Counts across allMusics rather than the visible view, so hidden selections still count;
        // for example, 3 selected tracks of which 1 matches the keyword still gives 3.
        val selectedCount = allMusics.count { it.isSelect }
        val format = BitmapHelper2.getString(R.string.music_total_nums)
        totalContent.value = String.format(Locale.CHINA, format, selectedCount.toString())
    }

    private fun loadLocalMusics() {
        lifecycleScope.launch {
            // Clears search text, search mode and selection flags before reloading, so a refresh
            // starts unfiltered and with allSelected false.
            searchMusicContent.reset()
            listViewVisible.reset()
            searching.reset()
            allSelected.reset()
            allMusics.clear()
            loading.value = true
            allMusics.addAll(LocalMusicLoader.loadLocalMusic())
            localMusics.value = allMusics
            // The loading indicator stays on for one more second after the tracks arrive.
            delay(1000)
            loading.value = false
            updateTotalText()
        }
    }

    @FlowPreview
    private fun initObserve() {
        lifecycleScope.launch {
            searchFlow
                .debounce(500)
                .filter { !it.isNullOrBlank() }
                .collect { searchMusic(false, false) }
        }
        searchMusicContent.observe(this@LocalMusicListDialog) {
            // Visible when not searching, or when searching with a non-blank keyword; entering
            // search mode with an empty field hides the list.
            listViewVisible.value = (it?.isNotBlank() == true && searching.isTrue()) or !searching.isTrue()
        }
    }

    private fun reportMusicsAdded(musics: List<Music>) {
        val result = SpannableStringBuilder()
        result.append("[")
        musics.forEachIndexed { index, it ->
            val item = "{\"item_name\":${JSONObject.quote("${it.displayName}")},\"audio_track_format\":${JSONObject.quote("${it.extension}")},\"vid_size\":\"${it.size}\"}"
            result.append(item)
            // A comma follows every entry but the last, which keeps the array well formed; an
            // empty list gives [].
            if (index != musics.size - 1) result.append(",")
        }
        result.append("]")
        AnalyticsEvent("btn_add_music").putParam("result", result.toString())
    }

    // requestAll lists every music for a blank keyword; localLoad shows the loading state while filtering.
    private fun searchMusic(requestAll: Boolean, localLoad: Boolean) {
        lifecycleScope.launch {
            val searchText = searchMusicContent.valueOrEmpty()
            adapter.keyword = searchText
            if (localLoad) {
                loading.value = true
            }
            if (searchText.isBlank()) {
                // A blank keyword shows every track only when requestAll is set; otherwise the
                // list is emptied, as happens when search mode opens.
                localMusics.value = (if (requestAll) allMusics else listOf()).toMutableList()
            } else {
                // Matches titles by case-sensitive substring.
                localMusics.value = allMusics.filter { it.title.contains(searchText) }.toMutableList()
            }
            updateTotalText()
            delay(1000)
            loading.value = false
        }
    }

    override fun createBinding(): ViewDataBinding = DialogLocalMusicListBinding.inflate(layoutInflater, this, false).apply {
        this.dialog = this@LocalMusicListDialog
    }

    override fun initDialog() {
        setDimAmount(0f)
        setGravity(Gravity.BOTTOM)
        // Observers are registered before the load, so the resets inside loadLocalMusics reach the
        // visibility observer.
        initObserve()
        loadLocalMusics()
    }

    override fun createEffect(view: View): DialogEffect? = ViewDialogEffect(view)

    // Back leaves search mode first and shows the whole list again.
    override fun onBackPressed(): Boolean {
        if (this.searching.isTrue()) {
            this.searching.value = false
            searchMusicContent.reset()
            // With the text just cleared, requestAll restores the full list.
            searchMusic(true, false)
            return true
        }
        return false
    }

    val onClickAdd: ViewClickAction = ViewListeners.onClick {
        lifecycleScope.launch {
            runCatching {
                // A null list ends the coroutine without saving or dismissing.
                val selectMusics = localMusics.value?.filter { it.isSelect } ?: return@launch
                reportMusicsAdded(selectMusics)
                // Dismissing and the refresh notice run inside the transaction block after the
                // insert; any exception is caught and logged below.
                Db.transaction {
                    insertMusics(selectMusics)
                    dismiss()
                    ActivityBus.post("music_refresh_my_music", true)
                }
            }.onFailure {
                AppLogger.logInfoTagged("LocalMusicListDialog", "insert music error: ${it.message}")
            }
        }
    }

    val onClickSearch: ViewClickAction = ViewListeners.onClick {
        this.searching.value = true
        // Hides the list until text is typed; the following search with blank text empties it.
        this.listViewVisible.value = false
        searchMusic(false, false)
    }

    val onClickRefresh: ViewClickAction = ViewListeners.onClick {
        loadLocalMusics()
    }

    val adapter: LocalMusicAdapter by lazy { LocalMusicAdapter(this) }

    val localMusicItemClick: ViewIntAction = ViewListeners.ItemClick.create { _, position ->
        localMusics.value?.getOrNull(position)?.let {
            it.isSelect = !it.isSelect
            // allSelected is true when any track is selected, not only when all of them are.
            allSelected.value = allMusics.any { item -> item.isSelect }
            updateTotalText()
        }
    }

    val onSearchAfterTextChange: EditableAction = ViewListeners.EditorFactory.editableWatcher {
        searchFlow.value = it.toString()
    }

    val loading: ObservableBoolean = ObservableBoolean(false)

    val searching: ObservableBoolean = ObservableBoolean(false)

    val allSelected: ObservableBoolean = ObservableBoolean(false)

    val statusBarHeight: Int = SystemBarSizes.getStatusBarHeight()

    val searchMusicContent: NullableString = NullableString("")
    val totalContent = NullableString()

    val listViewVisible: ObservableBoolean = ObservableBoolean(true)

    private val searchFlow: MutableStateFlow<String?> = MutableStateFlow(null)
}
