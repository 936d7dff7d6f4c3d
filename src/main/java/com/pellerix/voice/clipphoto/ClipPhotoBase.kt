/*
 * Empty view model that extends BaseViewModel and adds no state or behavior.
 */
package com.pellerix.voice.clipphoto

import vector.viewmodel.BaseViewModel
class ClipPhotoBase : BaseViewModel() {



}
