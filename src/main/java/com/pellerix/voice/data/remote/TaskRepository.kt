/*
 * Reads task info and performs a check-in, each as a Flow, through two different services built
 * per call.
 */
package com.pellerix.voice.data.remote

import com.pellerix.voice.model.task.CheckInSuccess
import com.pellerix.voice.model.task.TaskInfo
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.GlobalApi
import com.pellerix.voice.net.api.TaskApi

import kotlinx.coroutines.flow.Flow

class TaskRepository {
    /**
     * Task info comes from GlobalApi, while check-in goes through TaskApi's checkIn.
     */
    fun getGlobalTaskInfo(): Flow<TaskInfo> {
        return ApiFactory.create(GlobalApi::class.java, true).globalInfo()
    }

    /**
     * Unlike RoomRepository's calls, no user id or token is passed here.
     */
    fun checkIn(): Flow<CheckInSuccess> {
        return ApiFactory.create(TaskApi::class.java, true).checkIn()
    }
}
