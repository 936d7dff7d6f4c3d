/*
 * A view model with no state or behaviour beyond BaseViewModel.
 */
package com.pellerix.voice.viewmodel

import vector.viewmodel.BaseViewModel
class EmptyViewModel : BaseViewModel()
