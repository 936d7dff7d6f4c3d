/*
 * Runs the check-in and task requests for the home screen and keeps their results and display
 * flags for data binding. loadCheckIn and loadTask each collect a repository flow into a Live
 * holder within viewModelScope and return the Binder2 to the caller. updateCheckInVisibility does
 * not read taskInfo itself; the caller passes in a TaskInfo.
 */
package com.pellerix.voice.design.viewModel.home

import android.view.View
import androidx.lifecycle.viewModelScope
import app.IntSelector
import app.ObservableBoolean
import com.pellerix.voice.data.remote.TaskRepository
import com.pellerix.voice.model.task.CheckInSuccess
import com.pellerix.voice.model.task.TaskInfo
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.viewmodel.BaseViewModel
class CheckInViewModel : BaseViewModel() {
    private val repository = TaskRepository()

    val checkInSuccess = Live<CheckInSuccess>()
    val taskInfo = Live<TaskInfo>()

    val loading = ObservableBoolean(false)
    val checkInVisibility = IntSelector(View.GONE)

    fun loadCheckIn() : Binder2<CheckInSuccess>{
        return repository.checkIn().bindFlow(checkInSuccess).bindIn(viewModelScope)
    }

    fun loadTask() : Binder2<TaskInfo>{
        return repository.getGlobalTaskInfo().bindFlow(taskInfo).bindIn(viewModelScope)
    }

    fun updateCheckInVisibility(info: TaskInfo){
        // Only a flag of exactly 1 hides the check-in view; a null checkInInfo or any other value
        // shows it.
        checkInVisibility.value = if(info.checkInInfo?.isCheckedInToday == 1) View.GONE else View.VISIBLE
    }
}
