package app.permission.request.impl.flyme

import app.permission.request.impl.BaseRequester

/** The requester chosen for this ROM version; it requests like [BaseRequester]. */
class FlymeSixRequester : BaseRequester()
