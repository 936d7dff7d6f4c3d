/*
 * Abstract activity base without a view model; it adds no members of its own.
 */
package lib.ahleen.ui.activity

import vector.design.ui.activity.SimpleActivityEx

abstract class BaseSimpleActivity : SimpleActivityEx()
