/*
 * Empty FileProvider subclass; all behavior comes from FileProvider.
 */
package com.pellerix.feature.update.utils

import androidx.core.content.FileProvider

class UpdateFileProvider: FileProvider()
