package com.pellerix.voice.viewmodel

import lib.ahleen.mvvm.viewmodel.BaseViewModel

/**
 * Declares no state beyond what BaseViewModel provides.
 */
class EmptyViewModel : BaseViewModel()
