package com.pellerix.voice.clipphoto

import lib.ahleen.viewmodel.base.BaseViewModel

/**
 * Declares no members of its own, so it only carries what BaseViewModel provides.
 */
class ClipPhotoBase : BaseViewModel() {



}
