/*
 * Holds the main player's song list, loaded from a ContentSource on the IO dispatcher and
 * delivered through LiveData, alongside a plain enabled flag and a counter that cycles through
 * five steps.
 */
package com.ss.galaxy.s21.music.player.ui.mainplayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ss.galaxy.s21.music.player.ConsumableValue
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.ContentSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainPlayerViewModel(
    private val songRepository: ContentSource
) : ViewModel() {
    private val songs = MutableLiveData<ConsumableValue<List<Song>>>()
    private var enabled = false
    private var cycleIndex = 0

    fun getSongs() = songs

    fun getSongRepository(): ContentSource = songRepository

    /** Current step of a five-step cycle (0-4). */
    val cycle: Int get() = cycleIndex

    /**
     * Wraps after step 4: 4 + 1 = 5, and 5 % 5 gives 0.
     */
    fun nextCycle() { cycleIndex = (cycleIndex + 1) % 5 }

    fun loadSongs() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue, not setValue, because this runs on an IO thread; LiveData hands the value
            // over to the main thread.
            songs.postValue(ConsumableValue(songRepository.getAllSongs()))
        }
    }

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object
}
