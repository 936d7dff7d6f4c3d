package app.permission.request.impl.miui

import app.permission.request.impl.BaseRequester

/** The requester chosen for this ROM version; it requests like [BaseRequester]. */
class MiuiV7Requester : BaseRequester()
