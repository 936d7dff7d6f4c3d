package app.permission.request.impl.emui

import app.permission.request.impl.EmuiPermissionRequester

/** The requester chosen for this EMUI version; it checks the EMUI app-op like [EmuiPermissionRequester]. */
class EmotionUi30Requester : EmuiPermissionRequester()
